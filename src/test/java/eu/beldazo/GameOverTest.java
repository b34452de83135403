/*
 * Plays a three-seat game to its end and checks what follows. The seats go Bob, Ann, then an easy
 * computer player, in that order. The shared repository is moved on to the last turn and saved,
 * and then GameActivity plays two turns by clicks. EndScoresActivity must then rank the players by
 * final wealth, show the bankrupt one as BANKRUPT, and store the best score. Its Back button must
 * lead to the menu with the players and the saved firm histories cleared.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import eu.beldazo.activity.EndScoresActivity;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.models.Scores;
import eu.beldazo.repository.GameRepositoryImpl;

/** Job 10: after turn 11 the end screen ranks the players by final wealth. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest extends GameTestBase {

    @Test
    public void theLastTurnEndsInTheRankedScores() throws Exception {
        Player ann = player("Ann", PlayerType.HUMAN);
        Player bob = player("Bob", PlayerType.HUMAN);
        Player pc = player("Easy", PlayerType.PC_EASY);
        GameRepositoryImpl repository = setUpNewGame(bob, ann, pc);
        // With bankruptcy mode on, Easy's zero cash is expected to rank last as BANKRUPT rather
        // than as a wealth.
        repository.enableBankruptcyMode(true);
        ann.setMoney(600);
        bob.takeLoan();
        pc.setMoney(0);
        // Ten calls to nextTurn carry the game to turn 11, so the screen opens on the last turn.
        for (int turn = 1; turn < 11; turn++) {
            repository.nextTurn();
        }
        repository.saveGame();
        GameActivity game = openGame();
        // One played turn must leave the game running; only the second must finish the screen.
        playTurn(game);
        assertFalse(game.isFinishing());
        playTurn(game);
        assertTrue(game.isFinishing());

        EndScoresActivity end = follow(game, EndScoresActivity.class);
        // Seating was Bob, Ann, Easy, but the expected rows are ordered by wealth, so Ann's 600
        // comes before Bob's 500.
        assertEquals(Arrays.asList("Ann", "$600", "Bob", "$500", "Easy", "BANKRUPT"), Arrays.asList(
                text(end, R.id.txt_first), text(end, R.id.txt_first_wealth),
                text(end, R.id.txt_second), text(end, R.id.txt_second_wealth),
                text(end, R.id.txt_third), text(end, R.id.txt_third_wealth)));
        Scores best = repository.loadHighScores().get(0);
        assertEquals(Arrays.asList("Ann", 600L), Arrays.asList(best.getName(), best.getMoney()));

        click(end, R.id.btn_back);
        assertTrue(end.isFinishing());
        follow(end, MainActivity.class);
        // Leaving the end screen must empty the players and drop the firmHistories key from the
        // app's preferences.
        assertEquals(0, repository.getPlayerCount());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .contains("firmHistories"));
    }
}
