/*
 * Stats screen that, after injection, applies two typefaces to its text views, shows the current
 * gold, oil, coffee and corn prices, and fills one row for each player index from 0 to 3. For each
 * such index it recalculates that player's wealth from the four current prices, makes the matching
 * row layout visible, and passes the row's seven text views to setValues in a fixed order.
 * setValues maps each position to a field: name, wealth, gold, oil, coffee, corn, then the
 * total-wealth label. Prices are read from the repository again for each player.
 */
package eu.beldazo.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class FragmentStats extends TradeFragment {
    /**
     * Injected at the start of onViewCreated; every price and player on this screen comes from it.
     */
    @Inject
    GameRepository repository;

    @BindView(R.id.textView_stats_label)
    TextView label;

    @BindView(R.id.textView_stats_name1)
    TextView name1;

    @BindView(R.id.textView_stats_name2)
    TextView name2;

    @BindView(R.id.textView_stats_name3)
    TextView name3;

    @BindView(R.id.textView_stats_name4)
    TextView name4;

    @BindView(R.id.textView_stats_gold)
    TextView statsGold;

    @BindView(R.id.textView_stats_oil)
    TextView statsOil;

    @BindView(R.id.textView_stats_coffee)
    TextView statsCoffee;

    @BindView(R.id.textView_stats_corn)
    TextView statsCorn;

    /**
     * Holding counts laid out as a grid, with one group of four commodity views for each player
     * row.
     */
    @BindView(R.id.textView_stats_player1_gold)
    TextView player1_gold;

    @BindView(R.id.textView_stats_player1_oil)
    TextView player1_oil;

    @BindView(R.id.textView_stats_player1_coffee)
    TextView player1_coffee;

    @BindView(R.id.textView_stats_player1_corn)
    TextView player1_corn;

    @BindView(R.id.textView_stats_player2_gold)
    TextView player2_gold;

    @BindView(R.id.textView_stats_player2_oil)
    TextView player2_oil;

    @BindView(R.id.textView_stats_player2_coffee)
    TextView player2_coffee;

    @BindView(R.id.textView_stats_player2_corn)
    TextView player2_corn;

    @BindView(R.id.textView_stats_player3_gold)
    TextView player3_gold;

    @BindView(R.id.textView_stats_player3_oil)
    TextView player3_oil;

    @BindView(R.id.textView_stats_player3_coffee)
    TextView player3_coffee;

    @BindView(R.id.textView_stats_player3_corn)
    TextView player3_corn;

    @BindView(R.id.textView_stats_player4_gold)
    TextView player4_gold;

    @BindView(R.id.textView_stats_player4_oil)
    TextView player4_oil;

    @BindView(R.id.textView_stats_player4_coffee)
    TextView player4_coffee;

    @BindView(R.id.textView_stats_player4_corn)
    TextView player4_corn;

    /**
     * The wealth amounts get the SF typeface, while the wealth*Txt views get the IBM typeface and
     * show the total-wealth label string.
     */
    @BindView(R.id.textView_stats_wealth1)
    TextView wealth1;

    @BindView(R.id.textView_stats_wealth2)
    TextView wealth2;

    @BindView(R.id.textView_stats_wealth3)
    TextView wealth3;

    @BindView(R.id.textView_stats_wealth4)
    TextView wealth4;

    @BindView(R.id.textView_stats_wealth1_txt)
    TextView wealth1Txt;

    @BindView(R.id.textView_stats_wealth2_txt)
    TextView wealth2Txt;

    @BindView(R.id.textView_stats_wealth3_txt)
    TextView wealth3Txt;

    @BindView(R.id.textView_stats_wealth4_txt)
    TextView wealth4Txt;

    /**
     * Row containers that are set visible only for the player indices the loop reaches.
     */
    @BindView(R.id.linearLayout_player1)
    LinearLayout linearLayout1;

    @BindView(R.id.linearLayout_player2)
    LinearLayout linearLayout2;

    @BindView(R.id.linearLayout_player3)
    LinearLayout linearLayout3;

    @BindView(R.id.linearLayout_player4)
    LinearLayout linearLayout4;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_stats, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getAppComponent().inject(this);

        // The IBM typeface covers labels, names and counts, and the SF typeface covers only the
        // four wealth amounts, so the two lists must stay disjoint for each view to keep its
        // intended font.
        Typeface tf = Utils.getIbmTypeface(getContext());
        Utils.setTypefaceForTextViews(tf, label, name1, name2, name3, name4, statsGold, statsOil,
                statsCoffee, statsCorn, player1_gold, player1_oil, player1_coffee, player1_corn,
                player2_gold, player2_oil, player2_coffee, player2_corn, player3_gold, player3_oil,
                player3_coffee, player3_corn, player4_gold, player4_oil, player4_coffee,
                player4_corn, wealth1Txt, wealth2Txt, wealth3Txt, wealth4Txt);

        tf = Utils.getSfTypeface(getContext());
        Utils.setTypefaceForTextViews(tf, wealth1, wealth2, wealth3, wealth4);

        // Prices go through setDollarColor, the same helper used for each player's wealth, so both
        // are formatted the same way.
        statsGold.setText(Utils.setDollarColor(getContext(), repository.getGoldPrice()));
        statsOil.setText(Utils.setDollarColor(getContext(), repository.getOilPrice()));
        statsCoffee.setText(Utils.setDollarColor(getContext(), repository.getCoffeePrice()));
        statsCorn.setText(Utils.setDollarColor(getContext(), repository.getCornPrice()));

        // The loop is bounded by getPlayerCount, but the switch only has cases 0 to 3, so a fifth
        // player or later has wealth recalculated yet is never shown. For example, with three
        // players rows one to three become visible and row four is left as it is.
        for (int i = 0; i < repository.getPlayerCount(); i++) {
            Player tempPlayer = repository.getPlayerByIndex(i);
            // Wealth is recalculated before display so the shown value reflects the prices read
            // just above.
            tempPlayer.calculateWealth(repository.getGoldPrice(), repository.getOilPrice(),
                    repository.getCoffeePrice(), repository.getCornPrice());
            switch (i) {
                case 0:
                    linearLayout1.setVisibility(View.VISIBLE);
                    // The array order must match the positions setValues expects: name, wealth,
                    // gold, oil, coffee, corn, label.
                    TextView[] textViewsArray1 =
                            {name1, wealth1, player1_gold, player1_oil, player1_coffee,
                                    player1_corn, wealth1Txt};
                    setValues(tempPlayer, textViewsArray1);
                    break;
                case 1:
                    linearLayout2.setVisibility(View.VISIBLE);
                    TextView[] textViewsArray2 =
                            {name2, wealth2, player2_gold, player2_oil, player2_coffee,
                                    player2_corn, wealth2Txt};
                    setValues(tempPlayer, textViewsArray2);
                    break;
                case 2:
                    linearLayout3.setVisibility(View.VISIBLE);
                    TextView[] textViewsArray3 =
                            {name3, wealth3, player3_gold, player3_oil, player3_coffee,
                                    player3_corn, wealth3Txt};
                    setValues(tempPlayer, textViewsArray3);
                    break;
                case 3:
                    linearLayout4.setVisibility(View.VISIBLE);
                    TextView[] textViewsArray4 =
                            {name4, wealth4, player4_gold, player4_oil, player4_coffee,
                                    player4_corn, wealth4Txt};
                    setValues(tempPlayer, textViewsArray4);
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setValues(Player tempPlayer, TextView... textViews) {
        // The index in the varargs array selects the field, so textViews[3] always receives oil.
        // With fewer than seven views the later fields are skipped; at position 6 the label is set
        // and the method returns, so views past the seventh are ignored.
        for (int i = 0; i < textViews.length; i++) {
            TextView tempTextView = textViews[i];
            switch (i) {
                case 0:
                    // Concatenating with "" turns the value into a String, and a null name shows
                    // as "null".
                    tempTextView.setText(tempPlayer.getPlayerName() + "");
                    break;
                case 1:
                    tempTextView
                            .setText(Utils.setDollarColor(getContext(), tempPlayer.getWealth()));
                    break;
                case 2:
                    tempTextView.setText(tempPlayer.getGold() + "");
                    break;
                case 3:
                    tempTextView.setText(tempPlayer.getOil() + "");
                    break;
                case 4:
                    tempTextView.setText(tempPlayer.getCoffee() + "");
                    break;
                case 5:
                    tempTextView.setText(tempPlayer.getCorn() + "");
                    break;
                case 6:
                    // The label comes from a string resource, so it follows the device locale
                    // rather than any player data.
                    tempTextView.setText(getContext().getResources()
                            .getString(R.string.total_wealth));
                    return;
                default:
                    return;
            }
        }
    }
}
