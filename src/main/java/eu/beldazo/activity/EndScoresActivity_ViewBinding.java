/*
 * Connects EndScoresActivity's view fields to the views of its layout and later disconnects them.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root and casts the view to the field's type. unbind sets
 * every bound field and the stored target to null, so the views are no longer held through the
 * activity.
 */
package eu.beldazo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class EndScoresActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private EndScoresActivity target;

  @UiThread
  public EndScoresActivity_ViewBinding(EndScoresActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndScoresActivity_ViewBinding(EndScoresActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the error message. A layout change that drops or retypes one of
    // these views therefore fails here, when the binding is created, not later when the field is
    // used.
    target.tfirst = Utils.findRequiredViewAsType(source, R.id.txt_first, "field 'tfirst'", TextView.class);
    target.tsecond = Utils.findRequiredViewAsType(source, R.id.txt_second, "field 'tsecond'", TextView.class);
    target.tthird = Utils.findRequiredViewAsType(source, R.id.txt_third, "field 'tthird'", TextView.class);
    target.tfourth = Utils.findRequiredViewAsType(source, R.id.txt_fourth, "field 'tfourth'", TextView.class);
    target.tfirstWealth = Utils.findRequiredViewAsType(source, R.id.txt_first_wealth, "field 'tfirstWealth'", TextView.class);
    target.tsecondWealth = Utils.findRequiredViewAsType(source, R.id.txt_second_wealth, "field 'tsecondWealth'", TextView.class);
    target.tthirdWealth = Utils.findRequiredViewAsType(source, R.id.txt_third_wealth, "field 'tthirdWealth'", TextView.class);
    target.tfourthWealth = Utils.findRequiredViewAsType(source, R.id.txt_fourth_wealth, "field 'tfourthWealth'", TextView.class);
    target.tfirstImage = Utils.findRequiredViewAsType(source, R.id.imageView_first, "field 'tfirstImage'", ImageView.class);
    target.tsecondImage = Utils.findRequiredViewAsType(source, R.id.imageView_second, "field 'tsecondImage'", ImageView.class);
    target.tthirdImage = Utils.findRequiredViewAsType(source, R.id.imageView_third, "field 'tthirdImage'", ImageView.class);
    target.tfourthImage = Utils.findRequiredViewAsType(source, R.id.imageView_fourth, "field 'tfourthImage'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_highScored_title, "field 'title'", TextView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.imageView_endgame_twitter, "field 'twitter'", ImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.imageView_endgame_facebook, "field 'facebook'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndScoresActivity target = this.target;
    // A second unbind call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.tfirst = null;
    target.tsecond = null;
    target.tthird = null;
    target.tfourth = null;
    target.tfirstWealth = null;
    target.tsecondWealth = null;
    target.tthirdWealth = null;
    target.tfourthWealth = null;
    target.tfirstImage = null;
    target.tsecondImage = null;
    target.tthirdImage = null;
    target.tfourthImage = null;
    target.back = null;
    target.title = null;
    target.twitter = null;
    target.facebook = null;
  }
}
