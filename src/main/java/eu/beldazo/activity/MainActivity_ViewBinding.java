/*
 * Looks up each view MainActivity marks with @BindView inside the given root and stores it in the
 * matching field, and clears them all again on unbind. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType fails with an exception naming the field when an id
 * is absent or the view has another type, so the layout must contain all nine ids.
 */
package eu.beldazo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", Button.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.rb_step1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.rb_step2, "field 'radioButton2'", RadioButton.class);
    target.fbButton = Utils.findRequiredViewAsType(source, R.id.img_btn_fb, "field 'fbButton'", Button.class);
    target.twButton = Utils.findRequiredViewAsType(source, R.id.img_btn_tw, "field 'twButton'", Button.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.img_btn_volume, "field 'volume'", Button.class);
    target.buyBitcoin = Utils.findRequiredViewAsType(source, R.id.btn_buy_bitcoin, "field 'buyBitcoin'", Button.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.back = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.fbButton = null;
    target.twButton = null;
    target.volume = null;
    target.buyBitcoin = null;
    target.background = null;
  }
}
