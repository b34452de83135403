/*
 * Base for these activities. getAppComponent casts the Application to TradeApplication to reach
 * the injection component, and setContentView binds @BindView fields right after inflating, so
 * subclasses must call it before touching bound views.
 */
package eu.beldazo.activity;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import eu.beldazo.TradeApplication;
import eu.beldazo.core.AppComponent;

public abstract class TradeActivity extends AppCompatActivity {

    public AppComponent getAppComponent() {
        return ((TradeApplication)
                this.getApplication()).getComponent();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(int resourceLayoutID) {
        super.setContentView(resourceLayoutID);
        ButterKnife.bind(this);

    }

}
