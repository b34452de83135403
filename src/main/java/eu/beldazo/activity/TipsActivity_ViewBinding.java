/*
 * Finds each view TipsActivity marks with @BindView inside a root view and stores it in the
 * matching field, and nulls them all again on unbind. The one-argument constructor uses the
 * window's decor view as the root. findRequiredViewAsType throws, naming the field, when an id is
 * missing or the view is of another type, so layout_instructions must hold all ten ids. back and
 * next are bound as ImageView and close as ImageButton, and these must match the views in the
 * layout.
 */
package eu.beldazo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class TipsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private TipsActivity target;

  @UiThread
  public TipsActivity_ViewBinding(TipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsActivity_ViewBinding(TipsActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.img_btn_close, "field 'close'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.textView_instructionsMainTitle, "field 'mainTitle'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.textView_instructions_text, "field 'tipText'", TextView.class);
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.textView_title_instructions, "field 'tipTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_instructions_back, "field 'back'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_instructions_next, "field 'next'", ImageView.class);
    target.buyBitcoin = Utils.findRequiredViewAsType(source, R.id.button_insrt_BuyBitcoin, "field 'buyBitcoin'", Button.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.imageView_instr_facebook, "field 'facebook'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.imageView_instr_twitter, "field 'twitter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.mainTitle = null;
    target.tipText = null;
    target.tipTitle = null;
    target.radioGroup = null;
    target.back = null;
    target.next = null;
    target.buyBitcoin = null;
    target.facebook = null;
    target.twitter = null;
  }
}
