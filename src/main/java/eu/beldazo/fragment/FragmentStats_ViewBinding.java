/*
 * Wires a FragmentStats instance to the views of an inflated stats layout and later releases them.
 * The constructor looks up thirty-seven views by resource id inside the given source view and
 * stores each one directly into a field of the target, so those fields must stay reachable from
 * this package. unbind then clears every one of those fields and the stored target. The two calls
 * must happen in that order and only once each, because a second unbind throws.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class FragmentStats_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private FragmentStats target;

  /**
   * Must run on the UI thread, like any view lookup. Each lookup searches the source view's
   * hierarchy for the id and casts the result. If the id is absent or the view is not the
   * requested TextView or LinearLayout, it throws, and the quoted field description goes into the
   * exception message so the failing field can be identified.
   */
  @UiThread
  public FragmentStats_ViewBinding(FragmentStats target, View source) {
    this.target = target;

    // The four overall commodity totals come first, followed by a single label view.
    target.statsGold = Utils.findRequiredViewAsType(source, R.id.textView_stats_gold, "field 'statsGold'", TextView.class);
    target.statsOil = Utils.findRequiredViewAsType(source, R.id.textView_stats_oil, "field 'statsOil'", TextView.class);
    target.statsCoffee = Utils.findRequiredViewAsType(source, R.id.textView_stats_coffee, "field 'statsCoffee'", TextView.class);
    target.statsCorn = Utils.findRequiredViewAsType(source, R.id.textView_stats_corn, "field 'statsCorn'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.textView_stats_label, "field 'label'", TextView.class);
    // Four per-player slots follow in parallel sets indexed 1 to 4: names, then wealth values,
    // then wealth captions, so index n in each set belongs to the same slot.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.textView_stats_name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.textView_stats_name2, "field 'name2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.textView_stats_name3, "field 'name3'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.textView_stats_name4, "field 'name4'", TextView.class);
    target.wealth1 = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth1, "field 'wealth1'", TextView.class);
    target.wealth2 = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth2, "field 'wealth2'", TextView.class);
    target.wealth3 = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth3, "field 'wealth3'", TextView.class);
    target.wealth4 = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth4, "field 'wealth4'", TextView.class);
    target.wealth1Txt = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth1_txt, "field 'wealth1Txt'", TextView.class);
    target.wealth2Txt = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth2_txt, "field 'wealth2Txt'", TextView.class);
    target.wealth3Txt = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth3_txt, "field 'wealth3Txt'", TextView.class);
    target.wealth4Txt = Utils.findRequiredViewAsType(source, R.id.textView_stats_wealth4_txt, "field 'wealth4Txt'", TextView.class);
    // A four-by-four grid of per-player holdings, filled one commodity at a time: gold for players
    // 1 to 4, then oil, coffee and corn in the same player order.
    target.player1_gold = Utils.findRequiredViewAsType(source, R.id.textView_stats_player1_gold, "field 'player1_gold'", TextView.class);
    target.player2_gold = Utils.findRequiredViewAsType(source, R.id.textView_stats_player2_gold, "field 'player2_gold'", TextView.class);
    target.player3_gold = Utils.findRequiredViewAsType(source, R.id.textView_stats_player3_gold, "field 'player3_gold'", TextView.class);
    target.player4_gold = Utils.findRequiredViewAsType(source, R.id.textView_stats_player4_gold, "field 'player4_gold'", TextView.class);
    target.player1_oil = Utils.findRequiredViewAsType(source, R.id.textView_stats_player1_oil, "field 'player1_oil'", TextView.class);
    target.player2_oil = Utils.findRequiredViewAsType(source, R.id.textView_stats_player2_oil, "field 'player2_oil'", TextView.class);
    target.player3_oil = Utils.findRequiredViewAsType(source, R.id.textView_stats_player3_oil, "field 'player3_oil'", TextView.class);
    target.player4_oil = Utils.findRequiredViewAsType(source, R.id.textView_stats_player4_oil, "field 'player4_oil'", TextView.class);
    target.player1_coffee = Utils.findRequiredViewAsType(source, R.id.textView_stats_player1_coffee, "field 'player1_coffee'", TextView.class);
    target.player2_coffee = Utils.findRequiredViewAsType(source, R.id.textView_stats_player2_coffee, "field 'player2_coffee'", TextView.class);
    target.player3_coffee = Utils.findRequiredViewAsType(source, R.id.textView_stats_player3_coffee, "field 'player3_coffee'", TextView.class);
    target.player4_coffee = Utils.findRequiredViewAsType(source, R.id.textView_stats_player4_coffee, "field 'player4_coffee'", TextView.class);
    target.player1_corn = Utils.findRequiredViewAsType(source, R.id.textView_stats_player1_corn, "field 'player1_corn'", TextView.class);
    target.player2_corn = Utils.findRequiredViewAsType(source, R.id.textView_stats_player2_corn, "field 'player2_corn'", TextView.class);
    target.player3_corn = Utils.findRequiredViewAsType(source, R.id.textView_stats_player3_corn, "field 'player3_corn'", TextView.class);
    target.player4_corn = Utils.findRequiredViewAsType(source, R.id.textView_stats_player4_corn, "field 'player4_corn'", TextView.class);
    // These four are bound as LinearLayout rather than TextView, so a view with one of these ids
    // that is not a LinearLayout makes the lookup throw.
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout_player1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout_player2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout_player3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout_player4, "field 'linearLayout4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the guard can test it and the fields can still be cleared after
    // this.target is nulled.
    FragmentStats target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any further call hits the guard above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so afterwards the fragment holds no
    // reference to the old views. A field added to the constructor needs a matching line in this
    // list.
    target.statsGold = null;
    target.statsOil = null;
    target.statsCoffee = null;
    target.statsCorn = null;
    target.label = null;
    target.name1 = null;
    target.name2 = null;
    target.name3 = null;
    target.name4 = null;
    target.wealth1 = null;
    target.wealth2 = null;
    target.wealth3 = null;
    target.wealth4 = null;
    target.wealth1Txt = null;
    target.wealth2Txt = null;
    target.wealth3Txt = null;
    target.wealth4Txt = null;
    target.player1_gold = null;
    target.player2_gold = null;
    target.player3_gold = null;
    target.player4_gold = null;
    target.player1_oil = null;
    target.player2_oil = null;
    target.player3_oil = null;
    target.player4_oil = null;
    target.player1_coffee = null;
    target.player2_coffee = null;
    target.player3_coffee = null;
    target.player4_coffee = null;
    target.player1_corn = null;
    target.player2_corn = null;
    target.player3_corn = null;
    target.player4_corn = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
  }
}
