/*
 * Exercises the app's shared repository through GameTestBase, with Ann as a human and Bob as a
 * hard computer player. The tests cover ranking by wealth, how risk cards move prices and charge
 * holders, and how pages, players and turns advance. A save-and-load round trip is compared
 * through the state snapshot, which renders every field and player as plain values so that list
 * equality checks the whole game. The nextEvent helper advances turns until some player's scripted
 * event fires, consuming it on the way.
 */
package eu.beldazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eu.beldazo.models.Card;
import eu.beldazo.models.Card.CardType;
import eu.beldazo.models.Event;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;

/** The repository's rules: ranking, card effects on players, pages and turns, save and load. */
@RunWith(RobolectricTestRunner.class)
public class GameRepositoryTest extends GameTestBase {

    private final Player ann = player("Ann", PlayerType.HUMAN);
    private final Player bob = player("Bob", PlayerType.PC_HARD);

    /**
     * A RISK card that moves only the gold and oil prices, with all its other values zero.
     */
    private static Card risk(float gold, float oil) {
        return new Card(CardType.RISK, 0, gold, oil, 0, 0, 0);
    }

    @Test
    public void playersRankByWealthWithTiesInSeatOrder() throws Exception {
        Player cy = player("Cy", PlayerType.HUMAN);
        GameRepositoryImpl repository = setUpNewGame(ann, bob, cy);
        ann.setMoney(100);
        ann.setGold(4);
        bob.setMoney(700);
        for (Player player : Arrays.asList(ann, bob, cy)) {
            // With all four values at 100, Ann's 100 cash plus 4 gold comes to 500. That equals
            // Cy's untouched 500, so the tie keeps seat order and puts Ann before Cy, with Bob's
            // 700 first.
            player.calculateWealth(100, 100, 100, 100);
        }
        assertEquals(Arrays.asList(bob, ann, cy), repository.sortPlayers());
    }

    @Test
    public void aCardSettlesHoldersAtTheOldPricesAndReplacesTheBuffs() throws Exception {
        GameRepositoryImpl repository = setUpNewGame(ann, bob);
        ann.setGold(5);
        ann.setMoney(100);
        // The price goes from 100 to 30, and the buff is the change of -70. Since the price stays
        // above zero, Ann's 100 cash is untouched.
        repository.applyCard(risk(-70, 0));
        assertEquals(Arrays.asList(30, -70, 100L), Arrays.asList(repository.getGoldPrice(), repository.getGoldBuff(), ann.getMoney()));
        // From 30, a fall of 90 would reach -60, so gold stops at the floor of 10 and the buff is
        // replaced by -20. Oil rises from 100 to 120. Ann pays 60 on each of 5 units, and 300 is
        // more than her 100, so her cash stops at 0.
        repository.applyCard(risk(-90, 20));
        assertEquals(Arrays.asList(10, -20, 120, 20), Arrays.asList(repository.getGoldPrice(),
                repository.getGoldBuff(), repository.getOilPrice(), repository.getOilBuff()));
        assertEquals(0, ann.getMoney());
        // Bob holds no gold, so the card leaves his starting 500 alone.
        assertEquals(500, bob.getMoney());
        repository.enableBankruptcyMode(true);
        repository.applyCard(risk(-90, 0));
        // With bankruptcy mode on, 10 minus 90 gives a shortfall of 80 on each of 5 units, and
        // Ann's 0 cash falls to -400.
        assertEquals(-400, ann.getMoney());
    }

    @Test
    public void pagesRunToTwoThenTheLastPlayerClosesTheTurn() throws Exception {
        GameRepositoryImpl repository = setUpNewGame(ann, bob);
        repository.enableProMode(true);
        // In pro mode there are pages to go through before a player can move on; the third
        // nextPage wraps back to 0 and sets outOfPages.
        repository.nextPage();
        repository.nextPage();
        assertFalse(repository.outOfPages());
        repository.nextPage();
        assertEquals(0, repository.getPage());
        assertTrue(repository.outOfPages());
        repository.setBoughtSoldResource(1);
        // Moving to the next player must clear the bought-or-sold flag and add a point to the
        // firm's gold history.
        repository.nextPlayer();
        assertSame(bob, repository.getCurrentPlayer());
        assertFalse(repository.getBoughtSoldResources()[1]);
        assertEquals(1, repository.getFirmHistory().getGoldList().size());
        repository.applyCard(risk(50, 0));
        repository.nextPlayer();
        assertSame(ann, repository.getCurrentPlayer());
        assertEquals(2, repository.getTurn());
        // Bob's move closes turn 1 and returns the turn to Ann. The second gold point records 150,
        // which is the starting 100 plus the card's 50.
        assertEquals(150, repository.getFirmHistory().getGoldList().get(1).getY(), 0);
    }

    /**
     * Only returns once some player's event turns up, so it needs event mode on. It also moves the
     * repository forward and uses up the event it returns.
     */
    private static Event nextEvent(GameRepositoryImpl repository) {
        while (true) {
            for (int i = 0; i < repository.getPlayerCount(); i++) {
                Event event = repository.getEventForPlayers(repository.getPlayerByIndex(i));
                if (event != null) {
                    return event;
                }
            }
            repository.nextTurn();
        }
    }

    private static List<Object> state(GameRepositoryImpl repository) {
        Gson gson = new Gson();
        // Arrays.toString is used for the flag array because list equality would compare the
        // arrays by identity. Gson turns the histories and players into strings that compare by
        // content.
        List<Object> state = new ArrayList<>(Arrays.asList(repository.getCurrentPlayerIndex(), repository.getPage(),
                repository.getTurn(), repository.getPickedCardNum(), repository.getGoldPrice(), repository.getOilPrice(),
                repository.getGoldBuff(), repository.getOilBuff(), repository.getEventMode(), repository.getProMode(),
                Arrays.toString(repository.getBoughtSoldResources()), gson.toJson(repository.getHistory()),
                gson.toJson(repository.getFirmHistory())));
        for (int i = 0; i < repository.getPlayerCount(); i++) {
            // Each player is keyed by its seat, so a load that renumbered seats would also differ.
            state.add(repository.getPlayers().keyAt(i) + gson.toJson(repository.getPlayerByIndex(i)));
        }
        return state;
    }

    @Test
    public void aSavedGameLoadsBackWithPlayersCardsHistoryAndEvents() throws Exception {
        GameRepositoryImpl repository = repository();
        repository.setPlayer(1, ann);
        // Seats 1 and 3 leave a gap, which checks that seat keys survive the round trip as set.
        repository.setPlayer(3, bob);
        repository.enableEventMode(true);
        repository.enableProMode(true);
        repository.startNewGame();
        ann.setGold(3);
        repository.nextPlayer();
        repository.nextPage();
        repository.setPickedCard(2);
        repository.setBoughtSoldResource(3);
        // Bob's first card is taken from his hand and aimed at oil, so both the shorter hand and
        // the new prices are part of what gets saved.
        Card used = bob.getPlayerCards().remove(0);
        used.chooseFirm(Resource.OIL);
        repository.applyCard(used);
        History trade = new History(3, 0, ann, Resource.GOLD, 100);
        trade.setUsedCard(used);
        repository.addHistoryElement(trade);
        repository.saveGame();
        List<Object> saved = state(repository);
        // Finds the next event after the save. This changes the live state, which is why the
        // snapshot is taken first.
        Event event = nextEvent(repository);

        repository.clearPlayers();
        repository.resetResources();
        // Clearing players and resetting prices first makes the comparison depend on what loadGame
        // restores, not on what was left in memory.
        repository.loadGame();
        assertEquals(saved, state(repository));
        // After loading, the same event must come next, with the same step, number, player and
        // effects, so the event schedule is restored too.
        Event loaded = nextEvent(repository);
        assertEquals(Arrays.asList(event.getStep(), event.getEventNum(), event.getPlayer().getPlayerName()),
                Arrays.asList(loaded.getStep(), loaded.getEventNum(), loaded.getPlayer().getPlayerName()));
        assertArrayEquals(event.getEffectOnResources(), loaded.getEffectOnResources());
    }
}
