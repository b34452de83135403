/*
 * Shows the active player's cash, wealth and holdings of four commodities. onViewCreated injects
 * the repository and applies the typeface from Utils.getIbmTypeface to all twelve bound text
 * views. It then moves the repository past bankrupt players and fills the texts from whichever
 * player is current.
 */
package eu.beldazo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class IngamePlayerStatsFragment extends TradeFragment {

    @Inject GameRepository repository;

    @BindView(R.id.txt_cash) TextView cash;
    @BindView(R.id.txt_wealth) TextView wealth;
    @BindView(R.id.txt_gold_var) TextView hgold_txt;
    @BindView(R.id.txt_oil_var) TextView hoil_txt;
    @BindView(R.id.txt_coffee_var) TextView hcoffee_txt;
    @BindView(R.id.txt_corn_var) TextView hcorn_txt;
    @BindView(R.id.textView_txtCash) TextView txtCash;
    @BindView(R.id.textView_txtWealth) TextView txtWealth;
    @BindView(R.id.textView_txtBTCStats) TextView txtBTCStats;
    @BindView(R.id.textView_txtETHStats) TextView txtETHStats;
    @BindView(R.id.textView_txtLTCStats) TextView txtLTCStats;
    @BindView(R.id.textView_txtXMRStats) TextView txtXMRStats;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_game_option1, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the repository is used below.
        getAppComponent().inject(this);
        // requireContext throws if the fragment is not attached, instead of passing null on.
        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(requireContext()),
                                      txtCash, txtWealth, txtBTCStats, txtETHStats, txtLTCStats, txtXMRStats, cash, wealth,
                                      hgold_txt, hoil_txt, hcoffee_txt, hcorn_txt
        );

        // Skip players that are already bankrupt
        while (repository.getCurrentPlayer().getPlayerType() == Player.PlayerType.BANKRUPT) {
            // This changes the repository's current player for every other reader, not only for
            // this screen.
            repository.nextPlayer();
        }

        // Read after the loop, so every figure belongs to the first non-bankrupt player.
        final Player player = repository.getCurrentPlayer();
        cash.setText(Utils.setDollarColor(requireContext(), player.getMoney()));

        // Holdings are shown as plain integers; only cash and wealth get the coloured dollar
        // prefix.
        hgold_txt.setText(Integer.toString(player.getGold()));
        hoil_txt.setText(Integer.toString(player.getOil()));
        hcoffee_txt.setText(Integer.toString(player.getCoffee()));
        hcorn_txt.setText(Integer.toString(player.getCorn()));

        wealth.setText(Utils.setDollarColor(requireContext(), player.getWealth()));
    }
}
