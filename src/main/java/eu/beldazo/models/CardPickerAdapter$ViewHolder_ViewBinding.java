/*
 * Connects the nine text views of a card-picker row to the holder's fields, and later clears them.
 * The constructor looks up each view by id in the inflated row and assigns it to the target
 * holder. unbind nulls the same fields and drops the holder reference, so it works once per
 * binding.
 */
package eu.beldazo.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class CardPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardPickerAdapter.ViewHolder target;

  @UiThread
  public CardPickerAdapter$ViewHolder_ViewBinding(CardPickerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.cardNumView = Utils.findRequiredViewAsType(source, R.id.textView_cardNum_view, "field 'cardNumView'", TextView.class);
    target.txtBTC = Utils.findRequiredViewAsType(source, R.id.textView_BTC_card_txt, "field 'txtBTC'", TextView.class);
    target.txtETH = Utils.findRequiredViewAsType(source, R.id.textView_ETH_card_txt, "field 'txtETH'", TextView.class);
    target.txtLTC = Utils.findRequiredViewAsType(source, R.id.textView_LTC_card_txt, "field 'txtLTC'", TextView.class);
    target.txtXMR = Utils.findRequiredViewAsType(source, R.id.textView_XMR_card_txt, "field 'txtXMR'", TextView.class);
    target.valBTC = Utils.findRequiredViewAsType(source, R.id.textView_BTC_card_value, "field 'valBTC'", TextView.class);
    target.valETH = Utils.findRequiredViewAsType(source, R.id.textView_ETH_card_value, "field 'valETH'", TextView.class);
    target.valLTC = Utils.findRequiredViewAsType(source, R.id.textView_LTC_card_value, "field 'valLTC'", TextView.class);
    target.valXMR = Utils.findRequiredViewAsType(source, R.id.textView_XMR_card_value, "field 'valXMR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPickerAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumView = null;
    target.txtBTC = null;
    target.txtETH = null;
    target.txtLTC = null;
    target.txtXMR = null;
    target.valBTC = null;
    target.valETH = null;
    target.valLTC = null;
    target.valXMR = null;
  }
}
