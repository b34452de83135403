/*
 * A title-less dialog with a transparent window background that the user can cancel. Each time it
 * gains focus, it reapplies sticky immersive mode with the navigation bar hidden.
 */
package eu.beldazo.models;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

public class GameDialog extends Dialog {
    public GameDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature only works before content is set, so it must stay ahead of any
        // setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // This runs on every focus gain, not just once, so the navigation bar is hidden again
            // whenever the dialog regains focus.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
