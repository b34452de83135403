/*
 * Robolectric tests in which computer players take their turns as soon as the game opens. usedCard
 * scans the history for the last card a given player used, comparing players by identity. The
 * tests then check cash, hands and the turn counter once play reaches a human player or the end.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import eu.beldazo.activity.EndScoresActivity;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.models.Card;
import eu.beldazo.models.Card.CardType;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.repository.GameRepositoryImpl;

/** Job 4: computer players move on their own when their turn comes. */
@RunWith(RobolectricTestRunner.class)
public class ComputerPlayersTest extends GameTestBase {

    /**
     * Later entries overwrite earlier ones, so the last card used wins; the result is null if the
     * player never used one.
     */
    private static Card usedCard(GameRepositoryImpl repository, Player player) {
        Card used = null;
        for (History entry : repository.getHistory()) {
            if (entry.getPlayer() == player && entry.getUsedCard() != null) {
                used = entry.getUsedCard();
            }
        }
        return used;
    }

    @Test
    public void computerPlayersTradePlayACardAndPassOnToTheHuman() throws Exception {
        Player hard = player("Hard", PlayerType.PC_HARD);
        Player easy = player("Easy", PlayerType.PC_EASY);
        Player moderate = player("Moderate", PlayerType.PC_MODERATE);
        Player ann = player("Ann", PlayerType.HUMAN);
        GameRepositoryImpl repository = setUpNewGame(hard, easy, moderate, ann);
        // The hard player scores the gold card best: five BTC at 100 + 60.
        Card fall = new Card(CardType.RISK, 0, -80, -80, -80, -80, 0);
        Card goldUp = new Card(CardType.GAMING_S, -40, 60, 0, 0, 0, 0);
        Card crash = new Card(CardType.RISK, 0, -80, -80, -80, -80, 0);
        hard.setPlayerCards(new ArrayList<>(Arrays.asList(fall, goldUp, crash)));
        openGame();

        // All three computer players have moved before Ann, the human, is asked to play, still on
        // turn 1.
        assertSame(ann, repository.getCurrentPlayer());
        assertEquals(1, repository.getTurn());
        assertEquals("Ann", text(dialog(), R.id.textView_player_name));
        // $800 is five gold sold at 160 after the gold card lifted the price, and only goldUp left
        // the hard player's hand.
        assertEquals(800, hard.getMoney());
        assertEquals(Arrays.asList(fall, crash), hard.getPlayerCards());
        assertSame(goldUp, usedCard(repository, hard));
        for (Player pc : new Player[]{easy, moderate}) {
            assertNotNull(usedCard(repository, pc));
            // Each hand drops from eleven cards to ten, and the used card is gone from it.
            assertEquals(10, pc.getPlayerCards().size());
            assertFalse(pc.getPlayerCards().contains(usedCard(repository, pc)));
        }
    }

    @Test
    public void aGameOfComputerPlayersRunsToTheEnd() throws Exception {
        GameActivity game = newGame(player("Easy", PlayerType.PC_EASY),
                player("Moderate", PlayerType.PC_MODERATE), player("Hard", PlayerType.PC_HARD));
        GameRepositoryImpl repository = repository();
        // Eleven turns with eleven cards each leave the counter at 12 and every hand empty, and
        // the finishing activity hands on to the end scores.
        assertEquals(12, repository.getTurn());
        for (int i = 0; i < 3; i++) {
            assertTrue(repository.getPlayerByIndex(i).getPlayerCards().isEmpty());
        }
        assertTrue(game.isFinishing());
        follow(game, EndScoresActivity.class);
    }
}
