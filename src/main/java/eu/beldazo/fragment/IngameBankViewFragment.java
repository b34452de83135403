/*
 * Shows the current player's cash, bank debt and loan ceiling, and lets the player take or repay a
 * loan. onViewCreated injects the repository and reads the current player once. It keeps that
 * Player for both click handlers, which change it, refresh the texts and recompute its wealth from
 * the repository's four prices. Button state is switched through showButton, and the shown code
 * never leaves both buttons enabled at once.
 */
package eu.beldazo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class IngameBankViewFragment extends TradeFragment {

    /**
     * Assigned by getAppComponent().inject in onViewCreated and null before that call.
     */
    @Inject GameRepository repository;

    @BindView(R.id.txtView_bank) TextView txtBank;
    @BindView(R.id.txtView_cash_amount) TextView cashAmount;
    @BindView(R.id.textView_cashAmount) TextView txtCashAmount;
    @BindView(R.id.txtView_max_loan) TextView maxLoan;
    @BindView(R.id.textView_maxLoan) TextView txtMaxLoan;
    @BindView(R.id.txtView_current_loan) TextView currentLoan;
    @BindView(R.id.textView_currentLoan) TextView txtCurrentLoan;
    @BindView(R.id.btn_repay_loan) Button repayLoan;
    @BindView(R.id.btn_take_loan) Button takeLoan;
    @BindView(R.id.textView_caanotTakeLoan) TextView txtCannotTakeLoan;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_game_option3, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the first repository access below.
        getAppComponent().inject(this);
        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(getContext()),
                                      cashAmount, currentLoan, maxLoan, txtBank, txtCashAmount, txtCurrentLoan, txtMaxLoan, txtCannotTakeLoan);
        Utils.setTypefaceForButtons(Utils.getIbmTypeface(getContext()), repayLoan, takeLoan);
        final Player player = repository.getCurrentPlayer();

        // With no debt, a loan up to the ceiling is offered. With debt, no new loan is allowed,
        // the ceiling shows $0 and repayment is offered.
        if (player.getBankDebt() == 0) {
            showButton(repayLoan, false);
            maxLoan.setText(maxLoan(player));
        } else {
            showButton(takeLoan, false);
            maxLoan.setText(setDollarColor(0));
            showButton(repayLoan, true);
        }

        // These checks run after the branch above and can only disable, so they override it.
        // Repayment needs cash covering the whole debt, and a new loan needs cashAllowsLoan to
        // pass.
        if (player.getMoney() < player.getBankDebt()) {
            showButton(repayLoan, false);
        }
        if (!cashAllowsLoan(player)) {
            showButton(takeLoan, false);
            txtCannotTakeLoan.setVisibility(View.VISIBLE);
        }

        currentLoan.setText(setDollarColor(player.getBankDebt()));
        cashAmount.setText(setDollarColor(player.getMoney()));

        // The debt text is set to $0 without rereading it. Wealth is recomputed before the ceiling
        // is redrawn, so the new maximum reflects the repayment.
        repayLoan.setOnClickListener(v -> {
            SoundBankClass.soundRepayLoan(repository, getContext());
            player.repayLoan();

            currentLoan.setText(setDollarColor(0));
            cashAmount.setText(setDollarColor(player.getMoney()));

            showButton(repayLoan, false);
            showButton(takeLoan, cashAllowsLoan(player));
            player.calculateWealth(repository.getGoldPrice(), repository.getOilPrice(), repository.getCoffeePrice(), repository.getCornPrice());

            maxLoan.setText(maxLoan(player));
        });

        // Only one loan can exist at a time, so taking one zeroes the shown ceiling and swaps
        // which button is enabled.
        takeLoan.setOnClickListener(v -> {
            SoundBankClass.soundCashReg(repository, getContext());
            player.takeLoan();

            maxLoan.setText(setDollarColor(0));
            currentLoan.setText(setDollarColor(player.getBankDebt()));
            cashAmount.setText(setDollarColor(player.getMoney()));

            showButton(repayLoan, true);
            showButton(takeLoan, false);
            player.calculateWealth(repository.getGoldPrice(), repository.getOilPrice(), repository.getCoffeePrice(), repository.getCornPrice());
        });
    }

    /**
     * Passes while 80% of cash is at most 1,000,000, which means cash up to 1,250,000. For
     * example, 1,250,000 gives 1,000,000 and passes, while 1,300,000 gives 1,040,000 and fails.
     */
    private boolean cashAllowsLoan(final Player player) {
        return (player.getMoney() * 0.8f) <= 1000000f;
    }

    /**
     * Returns 80% of the player's current wealth, truncated toward zero; for example, wealth
     * 12,345 gives 9,876.
     */
    private Spanned maxLoan(final Player player) {
        return setDollarColor((long) (player.getWealth() * 0.8f));
    }

    /**
     * Prefixes the amount with a " $" inside a font tag coloured from R.color.txtSlot, then parses
     * the result with Html.fromHtml. The colour is written as the integer that getColor returns.
     */
    private Spanned setDollarColor(final long money) {
        String stringColor = "<font color='" + getResources().getColor(R.color.txtSlot) + "'> $</font>";
        return Html.fromHtml(stringColor + money);
    }

    /**
     * A disabled button is also dimmed to alpha 100 out of 255, so its state is visible as well as
     * enforced.
     */
    private void showButton(final Button button, final boolean enabled) {
        button.getBackground().setAlpha(enabled ? 255 : 100);
        button.setEnabled(enabled);
    }
}
