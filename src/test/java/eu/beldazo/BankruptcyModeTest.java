/*
 * Robolectric tests of bankruptcy mode. Players are built and set in the repository, the game
 * activity is opened over it, and turns are passed until the turn number moves. The bankrupt
 * dialog is read and then closed with its OK button. The tests count the dialogs that carry an
 * error text, follow the start of the end-scores screen and check that a bankrupt player cannot
 * buy.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import eu.beldazo.activity.EndScoresActivity;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;

/** Bankruptcy mode: bankrupt players, their dialog once each, the end when one is left. */
@RunWith(RobolectricTestRunner.class)
public class BankruptcyModeTest extends GameTestBase {

    @Test
    public void bankruptHumansAreToldOnceAndTheGameEndsWithOneSolventPlayer() throws Exception {
        GameRepositoryImpl repository = repository();
        Player ann = player("Ann", PlayerType.HUMAN);
        Player bob = player("Bob", PlayerType.HUMAN);
        repository.setPlayer(1, ann);
        repository.setPlayer(2, bob);
        repository.setPlayer(3, player("Cy", PlayerType.HUMAN));
        repository.enableBankruptcyMode(true);
        GameActivity game = ModeGame.startNewGame(repository);

        // Ann has lost more than she has: her wealth falls below zero.
        ann.setMoney(-1000);
        passRound(game, repository);
        assertEquals("Ann, you are bankrupt!", okBankruptDialog());
        // After her dialog Ann is skipped, so Bob is the one to play.
        assertEquals(bob, repository.getCurrentPlayer());

        // Bob borrows and loses the cash: his wealth falls below his debt.
        bob.takeLoan();
        bob.setMoney(0);
        passRound(game, repository);
        // Bob's dialog comes at the wrap into turn 3. With Ann and Bob both bankrupt, only Cy is
        // left, and that ends the game.
        assertEquals(3, repository.getTurn());
        assertEquals("Bob, you are bankrupt!", okBankruptDialog());
        assertEquals(EndScoresActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Ann was passed over on turn 3 without a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.textView_error) != null).count());
    }

    @Test
    public void bankruptPlayersFirstAfterTheLastTurnEndTheGameOnce() throws Exception {
        Player ann = player("Ann", PlayerType.HUMAN);
        Player pc = player("PC", PlayerType.PC_EASY);
        Player bob = player("Bob", PlayerType.HUMAN);
        GameRepositoryImpl repository = setUpNewGame(ann, pc, bob, player("Cy", PlayerType.HUMAN));
        repository.enableBankruptcyMode(true);
        repository.enableBankMode(true);
        // Ann and the computer player went bankrupt earlier on; Ann has been told.
        for (Player bankrupt : Arrays.asList(ann, pc)) {
            bankrupt.setMoney(-1000);
            // calculateWealth is called with four zeros, so the wealth comes from the −1000 cash
            // before the player is marked bankrupt.
            bankrupt.calculateWealth(0, 0, 0, 0);
            bankrupt.makeBancrupt();
        }
        ann.setShowBankruptcyDialog();
        bob.takeLoan();
        // Ten calls to nextTurn move the game forward before the activity opens, so the two turns
        // played below are the last ones.
        for (int turn = 1; turn < 11; turn++) {
            repository.nextTurn();
        }
        GameActivity game = openGame();
        playTurn(game);
        // Cash less debt is read between the two turns, once Bob has played.
        long bobAfterHisLastTurn = bob.getMoney() - bob.getBankDebt();
        playTurn(game);

        EndScoresActivity end = follow(game, EndScoresActivity.class);
        // No further activity follows the end scores, so the game ended only once.
        assertEquals(null, shadowOf(game).getNextStartedActivity());
        // Second place on the end screen shows Bob's cash less his loan, as read above.
        assertEquals("$" + bobAfterHisLastTurn, text(end, R.id.txt_second_wealth));
        assertEquals(1, repository.loadHighScores().size());
    }

    @Test
    public void buyingWithCashBelowZeroBuysNothing() throws Exception {
        Player ann = player("Ann", PlayerType.HUMAN);
        GameRepositoryImpl repository = setUpNewGame(ann, player("Bob", PlayerType.HUMAN));
        repository.enableBankruptcyMode(true);
        ann.setMoney(-2700);
        GameActivity game = openGame();
        click(game, R.id.btn_gold);
        click(game, R.id.btn_gold_buy);
        click(dialog(), R.id.btn_buysell_all);
        click(dialog(), R.id.btn_dialog_accept);
        // With cash at −2700, the buy-all order passes through the dialog, but neither cash nor
        // gold changes.
        assertEquals(-2700, ann.getMoney());
        assertEquals(0, ann.getResourceQuantityByName(Resource.GOLD));
    }

    /** The solvent players play their turns until the round wraps. */
    private static void passRound(GameActivity game, GameRepositoryImpl repository) {
        int turn = repository.getTurn();
        // At most three turns are passed, one per player, and each current player must be human.
        // The loop stops as soon as the turn number changes.
        for (int player = 0; player < 3 && repository.getTurn() == turn; player++) {
            assertEquals(PlayerType.HUMAN, repository.getCurrentPlayer().getPlayerType());
            ModeGame.passTurn(game);
        }
    }

    /** Clicks OK on the bankrupt dialog and returns what it said. */
    private static String okBankruptDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String said = ModeGame.text(dialog, R.id.textView_error);
        dialog.findViewById(R.id.button_ok).performClick();
        return said;
    }
}
