/*
 * Robolectric test that calls GameLogic.operationBuySell directly on a two-player repository in
 * pro mode. It reads the history, Ann's cash and oil, the static operationCompleted flag and the
 * flags for traded markets.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.logic.GameLogic;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;

/** Trading: only a trade that moves money counts, and pro mode marks the markets traded on page 0. */
@RunWith(RobolectricTestRunner.class)
public class GameLogicTest extends GameTestBase {

    @Test
    public void onlyTradesThatMoveMoneyCountAndProModeMarksPageZeroTrades() throws Exception {
        Player ann = player("Ann", PlayerType.HUMAN);
        GameRepositoryImpl repository = setUpNewGame(ann, player("Bob", PlayerType.HUMAN));
        repository.enableProMode(true);
        GameLogic.operationBuySell(repository, true, 0, Resource.OIL);
        // Buying zero oil moves no money, so no history entry is written and nothing is flagged.
        assertEquals(0, repository.getHistory().size());
        assertFalse(GameActivity.operationCompleted || repository.getBoughtSoldResources()[1]);

        repository.nextPage();
        repository.nextPage();
        GameLogic.operationBuySell(repository, true, 2, Resource.OIL);
        // Two oil at 100 take Ann from $500 to $300; two pages in, the oil flag at index 1 stays
        // clear.
        assertEquals(Arrays.asList(1, 300L, 2), Arrays.asList(repository.getHistory().size(), ann.getMoney(), ann.getOil()));
        assertTrue(GameActivity.operationCompleted);
        assertFalse(repository.getBoughtSoldResources()[1]);

        repository.setOutOfPages();
        GameLogic.operationBuySell(repository, false, 1, Resource.OIL);
        assertEquals(Arrays.asList(2, 400L, 1), Arrays.asList(repository.getHistory().size(), ann.getMoney(), ann.getOil()));
        // Selling one oil at 100 brings cash back to $400, and after setOutOfPages the trade does
        // flag oil.
        assertTrue(repository.getBoughtSoldResources()[1]);
    }
}
