/*
 * Connects the sixteen view fields of a HistoryHorizontalAdapter.ViewHolder to children of the
 * item view, and disconnects them again. The constructor resolves each id in the source view with
 * findRequiredViewAsType, checking it against the stated class. It stores the result directly in
 * the holder's package-visible field. The holder is kept so that unbind nulls exactly the same set
 * of fields, and only once.
 */
package eu.beldazo.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class HistoryHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryHorizontalAdapter.ViewHolder target;

  @UiThread
  public HistoryHorizontalAdapter$ViewHolder_ViewBinding(HistoryHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both panels are looked up as ConstraintLayout despite their field names; the class given
    // here must match the view in the layout, or the lookup fails.
    target.linearLayoutCard = Utils.findRequiredViewAsType(source, R.id.linearLayout_card_info, "field 'linearLayoutCard'", ConstraintLayout.class);
    target.linearLayoutFirm = Utils.findRequiredViewAsType(source, R.id.linearLayout_firm_info, "field 'linearLayoutFirm'", ConstraintLayout.class);
    // The four price texts pair with the four card icons bound below. The adapter hides, shows or
    // refills them as rows.
    target.gold = Utils.findRequiredViewAsType(source, R.id.textView_gridView_card_item_price_gold, "field 'gold'", TextView.class);
    target.oil = Utils.findRequiredViewAsType(source, R.id.textView_gridView_card_item_price_oil, "field 'oil'", TextView.class);
    target.coffee = Utils.findRequiredViewAsType(source, R.id.textView_gridView_card_item_price_coffee, "field 'coffee'", TextView.class);
    target.corn = Utils.findRequiredViewAsType(source, R.id.textView_gridView_card_item_price_corn, "field 'corn'", TextView.class);
    target.firm = Utils.findRequiredViewAsType(source, R.id.textView_gridView_item_price, "field 'firm'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageView_gridView_item, "field 'image'", ImageView.class);
    target.imageBTC = Utils.findRequiredViewAsType(source, R.id.imageView_card_BTC, "field 'imageBTC'", ImageView.class);
    target.imageETH = Utils.findRequiredViewAsType(source, R.id.imageView_card_ETH, "field 'imageETH'", ImageView.class);
    target.imageLTC = Utils.findRequiredViewAsType(source, R.id.imageView_card_LTC, "field 'imageLTC'", ImageView.class);
    target.imageXMR = Utils.findRequiredViewAsType(source, R.id.imageView_card_XMR, "field 'imageXMR'", ImageView.class);
    // The four letter labels are bound here, but the adapter only sets their typeface.
    target.cardC = Utils.findRequiredViewAsType(source, R.id.textView_cards_C, "field 'cardC'", TextView.class);
    target.cardA = Utils.findRequiredViewAsType(source, R.id.textView_cards_A, "field 'cardA'", TextView.class);
    target.cardR = Utils.findRequiredViewAsType(source, R.id.textView_cards_R, "field 'cardR'", TextView.class);
    target.cardD = Utils.findRequiredViewAsType(source, R.id.textView_cards_D, "field 'cardD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHorizontalAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the item's views be released even while the holder object is still
    // referenced.
    target.linearLayoutCard = null;
    target.linearLayoutFirm = null;
    target.gold = null;
    target.oil = null;
    target.coffee = null;
    target.corn = null;
    target.firm = null;
    target.image = null;
    target.imageBTC = null;
    target.imageETH = null;
    target.imageLTC = null;
    target.imageXMR = null;
    target.cardC = null;
    target.cardA = null;
    target.cardR = null;
    target.cardD = null;
  }
}
