/*
 * Binds the bank fragment's ten views by id at construction and nulls them again on unbind. unbind
 * may be called only once.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class IngameBankViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private IngameBankViewFragment target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the field from its description string,
   * if the id is missing or the view is not the requested TextView or Button.
   */
  @UiThread
  public IngameBankViewFragment_ViewBinding(IngameBankViewFragment target, View source) {
    this.target = target;

    target.cashAmount = Utils.findRequiredViewAsType(source, R.id.txtView_cash_amount, "field 'cashAmount'", TextView.class);
    target.currentLoan = Utils.findRequiredViewAsType(source, R.id.txtView_current_loan, "field 'currentLoan'", TextView.class);
    target.maxLoan = Utils.findRequiredViewAsType(source, R.id.txtView_max_loan, "field 'maxLoan'", TextView.class);
    // Both loan actions are bound as Button, because the fragment changes their background alpha
    // and enabled state.
    target.repayLoan = Utils.findRequiredViewAsType(source, R.id.btn_repay_loan, "field 'repayLoan'", Button.class);
    target.takeLoan = Utils.findRequiredViewAsType(source, R.id.btn_take_loan, "field 'takeLoan'", Button.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txtView_bank, "field 'txtBank'", TextView.class);
    target.txtCashAmount = Utils.findRequiredViewAsType(source, R.id.textView_cashAmount, "field 'txtCashAmount'", TextView.class);
    target.txtCurrentLoan = Utils.findRequiredViewAsType(source, R.id.textView_currentLoan, "field 'txtCurrentLoan'", TextView.class);
    target.txtMaxLoan = Utils.findRequiredViewAsType(source, R.id.textView_maxLoan, "field 'txtMaxLoan'", TextView.class);
    // The id is matched exactly as it is spelled in the layout resource.
    target.txtCannotTakeLoan = Utils.findRequiredViewAsType(source, R.id.textView_caanotTakeLoan, "field 'txtCannotTakeLoan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngameBankViewFragment target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are cleared, leaving the fragment with no references
    // to these views.
    target.cashAmount = null;
    target.currentLoan = null;
    target.maxLoan = null;
    target.repayLoan = null;
    target.takeLoan = null;
    target.txtBank = null;
    target.txtCashAmount = null;
    target.txtCurrentLoan = null;
    target.txtMaxLoan = null;
    target.txtCannotTakeLoan = null;
  }
}
