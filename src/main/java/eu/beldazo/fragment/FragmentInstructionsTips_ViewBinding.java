/*
 * Binds FragmentInstructionsTips' three buttons by id under a root view and later releases them.
 * Each lookup checks that the view exists and is a Button, failing with the quoted field name
 * otherwise.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class FragmentInstructionsTips_ViewBinding implements Unbinder {
  private FragmentInstructionsTips target;

  @UiThread
  public FragmentInstructionsTips_ViewBinding(FragmentInstructionsTips target, View source) {
    this.target = target;

    target.instructions = Utils.findRequiredViewAsType(source, R.id.btn_instr, "field 'instructions'", Button.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'tips'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_instr_back, "field 'back'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    FragmentInstructionsTips target = this.target;
    // unbind nulls the target before clearing the fields, so a repeated call throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructions = null;
    target.tips = null;
    target.back = null;
  }
}
