/*
 * Wires the twelve TextViews of an IngamePlayerStatsFragment layout to the fragment's fields and
 * later clears them. The constructor looks up each view by id in the given source view and casts
 * it to TextView. unbind drops its own target reference first and then nulls every field, so each
 * binding can be unbound once.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class IngamePlayerStatsFragment_ViewBinding implements Unbinder {
  private IngamePlayerStatsFragment target;

  @UiThread
  public IngamePlayerStatsFragment_ViewBinding(IngamePlayerStatsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.cash = Utils.findRequiredViewAsType(source, R.id.txt_cash, "field 'cash'", TextView.class);
    target.hgold_txt = Utils.findRequiredViewAsType(source, R.id.txt_gold_var, "field 'hgold_txt'", TextView.class);
    target.hoil_txt = Utils.findRequiredViewAsType(source, R.id.txt_oil_var, "field 'hoil_txt'", TextView.class);
    target.hcoffee_txt = Utils.findRequiredViewAsType(source, R.id.txt_coffee_var, "field 'hcoffee_txt'", TextView.class);
    target.hcorn_txt = Utils.findRequiredViewAsType(source, R.id.txt_corn_var, "field 'hcorn_txt'", TextView.class);
    target.wealth = Utils.findRequiredViewAsType(source, R.id.txt_wealth, "field 'wealth'", TextView.class);
    target.txtCash = Utils.findRequiredViewAsType(source, R.id.textView_txtCash, "field 'txtCash'", TextView.class);
    target.txtWealth = Utils.findRequiredViewAsType(source, R.id.textView_txtWealth, "field 'txtWealth'", TextView.class);
    target.txtBTCStats = Utils.findRequiredViewAsType(source, R.id.textView_txtBTCStats, "field 'txtBTCStats'", TextView.class);
    target.txtETHStats = Utils.findRequiredViewAsType(source, R.id.textView_txtETHStats, "field 'txtETHStats'", TextView.class);
    target.txtLTCStats = Utils.findRequiredViewAsType(source, R.id.textView_txtLTCStats, "field 'txtLTCStats'", TextView.class);
    target.txtXMRStats = Utils.findRequiredViewAsType(source, R.id.textView_txtXMRStats, "field 'txtXMRStats'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngamePlayerStatsFragment target = this.target;
    // A second unbind on the same binding reaches this check because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the fragment once unbinding
    // has begun.
    this.target = null;

    target.cash = null;
    target.hgold_txt = null;
    target.hoil_txt = null;
    target.hcoffee_txt = null;
    target.hcorn_txt = null;
    target.wealth = null;
    target.txtCash = null;
    target.txtWealth = null;
    target.txtBTCStats = null;
    target.txtETHStats = null;
    target.txtLTCStats = null;
    target.txtXMRStats = null;
  }
}
