/*
 * Binds the three menu buttons of FragmentStart by view id, failing with the quoted field name if
 * a required view is missing or has the wrong type. unbind clears those fields and the stored
 * target, so a second unbind throws instead of silently running again.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class FragmentStart_ViewBinding implements Unbinder {
  private FragmentStart target;

  @UiThread
  public FragmentStart_ViewBinding(FragmentStart target, View source) {
    this.target = target;

    target.start = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'start'", Button.class);
    target.instructionsTips = Utils.findRequiredViewAsType(source, R.id.btn_instructions, "field 'instructionsTips'", Button.class);
    target.highScores = Utils.findRequiredViewAsType(source, R.id.btn_scores, "field 'highScores'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStart target = this.target;
    // The target is copied into a local before the field is cleared, so the button fields can
    // still be nulled after this binding stops referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.instructionsTips = null;
    target.highScores = null;
  }
}
