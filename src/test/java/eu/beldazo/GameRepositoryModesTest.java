/*
 * Checks GameRepositoryImpl rules on a repository built directly, with no screens involved. The
 * tests cover how a price event charges holders and how the floor on money depends on bankruptcy
 * mode. They also cover scripted events in event mode, loan interest in bank mode, and the test
 * for whether the game can end. The moneys helper joins every player's cash in index order, so one
 * string comparison checks all seats at once.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.beldazo.models.Event;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.repository.GameRepositoryImpl;

/** The repository's handling of events, interest and bankruptcy. */
@RunWith(RobolectricTestRunner.class)
public class GameRepositoryModesTest extends HostSetup {

    /**
     * Built with new rather than taken from the app's component, so each test's fresh instance
     * starts from its own empty repository.
     */
    private final GameRepositoryImpl repository = new GameRepositoryImpl();

    @Test
    public void eventSettlesEveryPlayerAtTheOldPricesAndFloorsMoneyOutsideBankruptcyMode() {
        for (int slot = 1; slot <= 4; slot++) {
            Player player = new Player();
            player.setGold(20);
            repository.setPlayer(slot, player);
        }
        // Resets prices to their starting values before any event, since the expected prices below
        // are traced from that start.
        repository.resetResources();

        // The expected values follow one rule: the new price is the old price plus the event
        // value, floored at 10. A unit is charged only for the part of the fall below zero. Here
        // 100 minus 90 gives 10 with no charge, so each player keeps the 500 cash that a new
        // Player shows.
        repository.applyEvent(EventTest.event(-90, 0, 0, 0));
        assertEquals(10, repository.getGoldPrice());
        assertEquals("500 500 500 500", moneys());
        // At 10 a fall of 40 costs 30 a unit, past the cash each player has.
        repository.applyEvent(EventTest.event(-40, 0, 0, 0));
        // Each player holds 20 gold, so 20 times 30 gives 600. That is more than the 500 in hand,
        // and outside bankruptcy mode the cash stops at 0.
        assertEquals("0 0 0 0", moneys());
        repository.enableBankruptcyMode(true);
        repository.applyEvent(EventTest.event(-40, 0, 0, 0));
        // In bankruptcy mode the same 600 is charged in full from 0, and nothing stops the cash
        // from going negative.
        assertEquals("-600 -600 -600 -600", moneys());
    }

    @Test
    public void scriptedEventsFireOnceEachOnTheirStepForTheirPlayer() {
        for (int slot = 1; slot <= 3; slot++) {
            repository.setPlayer(slot, GameTestBase.player("P" + slot, PlayerType.HUMAN));
        }
        // Scripted events fire only in event mode, which is why it is enabled before startNewGame.
        repository.enableEventMode(true);
        repository.startNewGame();
        List<Event> fired = new ArrayList<>();
        Set<Integer> numbers = new HashSet<>();
        // Walks every player's move through turn 11, asking for an event once per move before
        // handing on.
        while (repository.getTurn() <= 11) {
            Player current = repository.getCurrentPlayer();
            Event event = repository.getEventForPlayers(current);
            if (event != null) {
                assertEquals(repository.getTurn(), event.getStep());
                assertEquals(current.getPlayerName(), event.getPlayer().getPlayerName());
                // A second request on the same move must return null, so each event fires once.
                assertNull(repository.getEventForPlayers(current));
                if (!fired.isEmpty()) {
                    // Two events in a row must never go to the same player.
                    assertNotSame(fired.get(fired.size() - 1).getPlayer(), event.getPlayer());
                }
                fired.add(event);
                numbers.add(event.getEventNum());
            }
            repository.nextPlayer();
        }
        // Five events must fire across the game, and each must carry a different event number.
        assertEquals(5, fired.size());
        assertEquals(5, numbers.size());
    }

    @Test
    public void interestComesOnlyInBankModeToThePlayerWhoseTurnComes() {
        repository.setPlayer(1, new Player());
        repository.setPlayer(2, new Player());
        repository.startNewGame();
        repository.getPlayerById(1).takeLoan();
        repository.getPlayerById(2).takeLoan();

        // Bank mode is still off, so moving to player 2 must leave that player's 400 debt
        // untouched.
        repository.nextPlayer();
        assertEquals(400, repository.getPlayerById(2).getBankDebt());
        repository.enableBankMode(true);
        // With bank mode on, the turn returns to player 1, whose 400 debt grows by 8, that is 2
        // percent. Player 2, whose turn does not come, stays at 400.
        repository.nextPlayer();
        assertEquals(408, repository.getPlayerById(1).getBankDebt());
        assertEquals(400, repository.getPlayerById(2).getBankDebt());
    }

    @Test
    public void gameCanEndOnceAtMostOnePlayerIsSolvent() {
        Player broke = GameTestBase.player("Ann", PlayerType.HUMAN);
        broke.setMoney(-100);
        // Wealth is calculated with all four values at 0, so only cash and debt count, and -100
        // cash makes Ann bankrupt.
        broke.calculateWealth(0, 0, 0, 0);
        Player indebted = GameTestBase.player("PC", PlayerType.PC_EASY);
        // The loan with zero cash is expected to count as bankrupt too, which makes two of four.
        indebted.takeLoan();
        indebted.setMoney(0);
        indebted.calculateWealth(0, 0, 0, 0);
        Player solvent = GameTestBase.player("Bob", PlayerType.HUMAN);
        repository.setPlayer(1, broke);
        repository.setPlayer(2, indebted);
        repository.setPlayer(3, solvent);
        repository.setPlayer(4, GameTestBase.player("Cy", PlayerType.PC_HARD));

        // checkCanEnd must run before canEnd is read. With two solvent players left, Bob and Cy,
        // the game must not end.
        repository.checkCanEnd();
        assertFalse(repository.canEnd());
        assertEquals(2, repository.allPlayersIsBancrupt());

        solvent.setMoney(-1);
        // Bob's -1 leaves only Cy solvent, so three of four are bankrupt and the game may end.
        solvent.calculateWealth(0, 0, 0, 0);
        repository.checkCanEnd();
        assertTrue(repository.canEnd());
        assertEquals(3, repository.allPlayersIsBancrupt());
    }

    private String moneys() {
        StringBuilder moneys = new StringBuilder();
        for (int i = 0; i < repository.getPlayerCount(); i++) {
            moneys.append(i == 0 ? "" : " ").append(repository.getPlayerByIndex(i).getMoney());
        }
        return moneys.toString();
    }
}
