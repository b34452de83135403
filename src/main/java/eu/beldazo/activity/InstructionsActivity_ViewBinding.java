/*
 * Links an InstructionsActivity to ten views of its screen by resource id, casting each to the
 * type of the activity field it fills, and nulls those fields again on unbind. The one-argument
 * constructor searches the window's decor view, so setContentView must come first. Any missing or
 * mistyped view stops construction with an exception naming the field.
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

public class InstructionsActivity_ViewBinding implements Unbinder {
  private InstructionsActivity target;

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    // close must be an ImageButton in the layout. Any other widget type makes this cast fail.
    target.close = Utils.findRequiredViewAsType(source, R.id.img_btn_close, "field 'close'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.textView_instructionsMainTitle, "field 'mainTitle'", TextView.class);
    target.instructionsText = Utils.findRequiredViewAsType(source, R.id.textView_instructions_text, "field 'instructionsText'", TextView.class);
    target.instructionsTitle = Utils.findRequiredViewAsType(source, R.id.textView_title_instructions, "field 'instructionsTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // back and next are cast to ImageView, which matches the activity's fields even though their
    // ids call them buttons. The views behind these ids must be ImageView or a subclass of it.
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_instructions_back, "field 'back'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_instructions_next, "field 'next'", ImageView.class);
    target.buyBitcoin = Utils.findRequiredViewAsType(source, R.id.button_insrt_BuyBitcoin, "field 'buyBitcoin'", Button.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.imageView_instr_facebook, "field 'facebook'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.imageView_instr_twitter, "field 'twitter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsActivity target = this.target;
    // A repeat call fails here, because the next line has already cleared target on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A view added to the constructor needs a matching reset line here, or the activity keeps a
    // reference to it after unbind.
    target.close = null;
    target.mainTitle = null;
    target.instructionsText = null;
    target.instructionsTitle = null;
    target.radioGroup = null;
    target.back = null;
    target.next = null;
    target.buyBitcoin = null;
    target.facebook = null;
    target.twitter = null;
  }
}
