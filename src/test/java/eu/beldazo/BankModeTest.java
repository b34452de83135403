/*
 * Robolectric tests that drive the bank through its on-screen view. They open it with the Bank
 * button, read cash, debt and loan ceiling as one string, click the loan buttons and pass turns
 * through ModeGame. The figures fit a ceiling of 80% of cash rounded down and interest of 2% each
 * time the turn comes back.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.fragment.IngameBankViewFragment;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepositoryImpl;

/** Bank mode: the Bank button's view, taking and repaying a loan, interest on each turn. */
@RunWith(RobolectricTestRunner.class)
public class BankModeTest extends GameTestBase {

    @Test
    public void bankLendsRepaysAndChargesInterestWhenTheTurnComesBack() throws Exception {
        // Started from the menu with the bank box ticked, so the default players play, and the
        // first begins with $500 and a $400 ceiling.
        GameActivity game = ModeGame.startFromMenu(R.id.cb_bank);
        GameRepositoryImpl repository = repository();

        View bank = openBank(game);
        assertEquals("$500 $0 $400", amounts(bank));
        assertFalse(bank.findViewById(R.id.btn_repay_loan).isEnabled());

        bank.findViewById(R.id.btn_take_loan).performClick();
        // The whole $400 ceiling is lent at once, which leaves nothing more to borrow while the
        // debt stands.
        assertEquals("$900 $400 $0", amounts(bank));
        assertFalse(bank.findViewById(R.id.btn_take_loan).isEnabled());
        assertTrue(bank.findViewById(R.id.btn_repay_loan).isEnabled());

        ModeGame.passTurn(game);
        assertEquals(2, repository.getTurn());
        assertEquals("Player #1", repository.getCurrentPlayer().getPlayerName());
        bank = openBank(game);
        // Interest is added when the turn comes back: 400 plus 2% is 408, while cash stays at 900.
        assertEquals("$900 $408 $0", amounts(bank));

        bank.findViewById(R.id.btn_repay_loan).performClick();
        // Repaying takes the full 408, so 900 − 408 = 492, and the new ceiling 393 is 80% of 492
        // (393.6) rounded down.
        assertEquals("$492 $0 $393", amounts(bank));
        assertTrue(bank.findViewById(R.id.btn_take_loan).isEnabled());
    }

    @Test
    public void bankRefusesTheRichALoanAndTheShortARepayment() throws Exception {
        GameRepositoryImpl repository = repository();
        repository.setPlayer(1, player("Ann", Player.PlayerType.HUMAN));
        repository.setPlayer(2, player("Bob", Player.PlayerType.HUMAN));
        repository.enableBankMode(true);
        GameActivity game = ModeGame.startNewGame(repository);
        Player ann = repository.getCurrentPlayer();

        ann.setMoney(1300000);
        View bank = openBank(game);
        assertFalse(bank.findViewById(R.id.btn_take_loan).isEnabled());
        // At $1,300,000 the bank view shows its can't-take-loan text instead of offering a loan.
        assertTrue(bank.findViewById(R.id.textView_caanotTakeLoan).isShown());

        ann.setMoney(0);
        ann.takeLoan();
        // After the $400 loan, cash is cut to $100, which is too little to repay, while the open
        // loan blocks a second one.
        ann.setMoney(100);
        game.findViewById(R.id.btn_bank).performClick();
        bank = openBank(game);
        assertEquals("$100 $400 $0", amounts(bank));
        assertFalse(bank.findViewById(R.id.btn_take_loan).isEnabled());
        assertFalse(bank.findViewById(R.id.btn_repay_loan).isEnabled());

        // Cash still above 1,250,000 once the debt is paid: no new loan.
        ann.setMoney(1300400);
        // The extra click comes before openBank's own click, whose result openBank checks, so the
        // bank view is shown again with the changed cash.
        game.findViewById(R.id.btn_bank).performClick();
        bank = openBank(game);
        bank.findViewById(R.id.btn_repay_loan).performClick();
        // Repaying 400 out of 1,300,400 leaves 1,300,000, and the ceiling shown, 1,040,000, is 80%
        // of it.
        assertEquals("$1300000 $0 $1040000", amounts(bank));
        assertFalse(bank.findViewById(R.id.btn_take_loan).isEnabled());
    }

    /** Clicks the Bank button and returns the bank view it shows. */
    private static View openBank(GameActivity game) {
        View button = game.findViewById(R.id.btn_bank);
        assertTrue(button.isShown());
        button.performClick();
        ModeGame.idle();
        Fragment shown = game.getSupportFragmentManager().findFragmentById(R.id.fragment_gameholder);
        assertTrue(shown instanceof IngameBankViewFragment);
        return shown.getView();
    }

    /** Cash, current debt and maximum loan as the bank view shows them. */
    private static String amounts(View bank) {
        // Texts are trimmed and joined by single spaces, e.g. "$900 $400 $0".
        return shown(bank, R.id.txtView_cash_amount) + " " + shown(bank, R.id.txtView_current_loan)
                + " " + shown(bank, R.id.txtView_max_loan);
    }

    private static String shown(View bank, int id) {
        return ((TextView) bank.findViewById(id)).getText().toString().trim();
    }
}
