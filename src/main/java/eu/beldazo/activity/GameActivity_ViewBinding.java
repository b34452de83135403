/*
 * Connects a GameActivity to the views of its current screen and later undoes that link. The
 * two-argument constructor looks up each view by resource id under a given root, casts it to the
 * field's declared type, and writes it straight into the activity's fields, so those fields must
 * be visible from this package. The one-argument form passes the window's decor view as that root.
 * unbind reverses the work by nulling the same fields. Build the binding only after the layout is
 * set, and call unbind at most once.
 */
package eu.beldazo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the bindings as already cleared,
   * and unbind checks for that first.
   */
  private GameActivity target;

  /**
   * Uses the whole window as the search root, so setContentView must already have run. If it has
   * not, the lookups below find nothing and the first one throws.
   */
  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call either returns the view with that id, cast to the requested
   * class, or throws with the quoted field text in the message. For example, it throws if
   * R.id.btn_gold is absent or is not a Button. Construction stops at the first failing lookup, so
   * fields assigned before it stay set and later ones stay untouched.
   */
  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    // The container must be a LinearLayout in the layout, because the cast here has to succeed for
    // the binding to finish.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_game, "field 'mainLayout'", LinearLayout.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.btn_gold, "field 'gold'", Button.class);
    target.gold_sell = Utils.findRequiredViewAsType(source, R.id.btn_gold_sell, "field 'gold_sell'", Button.class);
    target.gold_buy = Utils.findRequiredViewAsType(source, R.id.btn_gold_buy, "field 'gold_buy'", Button.class);
    target.oil = Utils.findRequiredViewAsType(source, R.id.btn_oil, "field 'oil'", Button.class);
    target.oil_sell = Utils.findRequiredViewAsType(source, R.id.btn_oil_sell, "field 'oil_sell'", Button.class);
    target.oil_buy = Utils.findRequiredViewAsType(source, R.id.btn_oil_buy, "field 'oil_buy'", Button.class);
    target.coffee = Utils.findRequiredViewAsType(source, R.id.btn_coffee, "field 'coffee'", Button.class);
    target.coffee_sell = Utils.findRequiredViewAsType(source, R.id.btn_coffee_sell, "field 'coffee_sell'", Button.class);
    target.coffee_buy = Utils.findRequiredViewAsType(source, R.id.btn_coffee_buy, "field 'coffee_buy'", Button.class);
    target.corn = Utils.findRequiredViewAsType(source, R.id.btn_corn, "field 'corn'", Button.class);
    target.corn_sell = Utils.findRequiredViewAsType(source, R.id.btn_corn_sell, "field 'corn_sell'", Button.class);
    target.corn_buy = Utils.findRequiredViewAsType(source, R.id.btn_corn_buy, "field 'corn_buy'", Button.class);
    target.txtGold = Utils.findRequiredViewAsType(source, R.id.txt_nameG, "field 'txtGold'", TextView.class);
    target.txtOil = Utils.findRequiredViewAsType(source, R.id.txt_nameO, "field 'txtOil'", TextView.class);
    target.txtCoffee = Utils.findRequiredViewAsType(source, R.id.txt_nameCof, "field 'txtCoffee'", TextView.class);
    target.txtCorn = Utils.findRequiredViewAsType(source, R.id.txt_nameCrn, "field 'txtCorn'", TextView.class);
    target.currentGoldPriceDisplay = Utils.findRequiredViewAsType(source, R.id.txt_gold_price, "field 'currentGoldPriceDisplay'", TextView.class);
    target.currentOilPriceDisplay = Utils.findRequiredViewAsType(source, R.id.txt_oil_price, "field 'currentOilPriceDisplay'", TextView.class);
    target.currentCoffeePriceDisplay = Utils.findRequiredViewAsType(source, R.id.txt_coffee_price, "field 'currentCoffeePriceDisplay'", TextView.class);
    target.currentCornPriceDisplay = Utils.findRequiredViewAsType(source, R.id.txt_corn_price, "field 'currentCornPriceDisplay'", TextView.class);
    // Bound as a RecyclerView, so the widget with this id must be a RecyclerView or a subclass of
    // it.
    target.merquee = Utils.findRequiredViewAsType(source, R.id.merquee, "field 'merquee'", RecyclerView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.imgView_newSettings, "field 'settings'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // All four buy/sell containers are cast to ConstraintLayout. If their layout type in XML
    // changes, the class passed here and the activity's field type must change with it.
    target.layoutGoldBuySell = Utils.findRequiredViewAsType(source, R.id.layout_gold_buy_sell, "field 'layoutGoldBuySell'", ConstraintLayout.class);
    target.layoutOilBuySell = Utils.findRequiredViewAsType(source, R.id.layout_oil_buy_sell, "field 'layoutOilBuySell'", ConstraintLayout.class);
    target.layoutCoffeeBuySell = Utils.findRequiredViewAsType(source, R.id.layout_coffee_buy_sell, "field 'layoutCoffeeBuySell'", ConstraintLayout.class);
    target.layoutCornBuySell = Utils.findRequiredViewAsType(source, R.id.layout_corn_buy_sell, "field 'layoutCornBuySell'", ConstraintLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_nextturn, "field 'next'", Button.class);
    target.cards_stats = Utils.findRequiredViewAsType(source, R.id.btn_cards_stats, "field 'cards_stats'", Button.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.btn_bank, "field 'bank'", Button.class);
  }

  /**
   * CallSuper requires any subclass that overrides this method to still call it, so the field
   * clearing below always runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second call ends here. The activity was copied into a local first, so the rest of the
    // method can still reach it after the field is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before resetting the fields makes any later unbind fail at the check
    // above instead of repeating the work.
    this.target = null;

    // This nulls each field the constructor set, so the activity keeps no view references after
    // unbind. A view added to the constructor needs a matching reset line here.
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.mainLayout = null;
    target.gold = null;
    target.gold_sell = null;
    target.gold_buy = null;
    target.oil = null;
    target.oil_sell = null;
    target.oil_buy = null;
    target.coffee = null;
    target.coffee_sell = null;
    target.coffee_buy = null;
    target.corn = null;
    target.corn_sell = null;
    target.corn_buy = null;
    target.txtGold = null;
    target.txtOil = null;
    target.txtCoffee = null;
    target.txtCorn = null;
    target.currentGoldPriceDisplay = null;
    target.currentOilPriceDisplay = null;
    target.currentCoffeePriceDisplay = null;
    target.currentCornPriceDisplay = null;
    target.merquee = null;
    target.settings = null;
    target.progressBar = null;
    target.layoutGoldBuySell = null;
    target.layoutOilBuySell = null;
    target.layoutCoffeeBuySell = null;
    target.layoutCornBuySell = null;
    target.next = null;
    target.cards_stats = null;
    target.bank = null;
  }
}
