/*
 * Robolectric test of starting a first game from the main menu: Play, Next past the default
 * players, Next past the options, then the started GameActivity is built. It checks the dealt
 * hands, starting prices, progress bar and marquee order, then pages through the tutorial dialogs
 * or closes them. Each path must end on the first player's dialog or on the instructions screen.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.InstructionsActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.models.Card;
import eu.beldazo.repository.GameRepositoryImpl;

/** Job 1: Play, the players and options steps, Next; the first game opens with the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest extends GameTestBase {

    /**
     * Each Next is clicked with the default players and options, so the game has two players.
     */
    private static GameActivity newGameFromMenu() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.btn_play);
        click(main, R.id.btn_next);
        click(main, R.id.btn_next);
        return follow(main, GameActivity.class);
    }

    @Test
    public void nextFromOptionsDealsSetsPricesAndPagesThroughTheTutorial() throws Exception {
        GameActivity game = newGameFromMenu();
        GameRepositoryImpl repository = repository();

        // A set counts a card dealt to both players only once, so 22 (2 players × 11 cards) means
        // no card was dealt twice.
        Set<Card> dealt = new HashSet<>();
        for (int i = 0; i < repository.getPlayerCount(); i++) {
            assertEquals(11, repository.getPlayerByIndex(i).getPlayerCards().size());
            dealt.addAll(repository.getPlayerByIndex(i).getPlayerCards());
        }
        assertEquals(22, dealt.size());
        for (int id : new int[]{R.id.txt_gold_price, R.id.txt_oil_price, R.id.txt_coffee_price, R.id.txt_corn_price}) {
            assertEquals("$100", text(game, id));
        }
        ProgressBar progress = game.findViewById(R.id.progressBar);
        // The progress bar starts at 1, and its maximum of 11 equals the size of each hand.
        assertEquals(1, progress.getProgress());
        assertEquals(11, progress.getMax());
        RecyclerView marquee = game.findViewById(R.id.merquee);
        TextView firstName = marquee.getChildAt(0).findViewById(R.id.textView_recView_playerName);
        TextView secondName = marquee.getChildAt(1).findViewById(R.id.textView_recView_playerName);
        // The marquee rows follow the order that sortPlayers returns.
        assertEquals(repository.sortPlayers().get(0).getPlayerName(), firstName.getText().toString());
        assertEquals(repository.sortPlayers().get(1).getPlayerName(), secondName.getText().toString());

        Dialog tutorial = dialog();
        assertEquals("Welcome", text(tutorial, R.id.textView_title_instructions_alert));
        // Next and back step one page at a time. Two Nexts from "Welcome" reach "Play a card".
        click(tutorial, R.id.btn_instructions_next_alert);
        assertEquals("Trade", text(tutorial, R.id.textView_title_instructions_alert));
        click(tutorial, R.id.btn_instructions_back_alert);
        assertEquals("Welcome", text(tutorial, R.id.textView_title_instructions_alert));
        click(tutorial, R.id.btn_instructions_next_alert);
        click(tutorial, R.id.btn_instructions_next_alert);
        assertEquals("Play a card", text(tutorial, R.id.textView_title_instructions_alert));
        click(tutorial, R.id.btn_instructions_next_alert);
        // A further Next opens a separate end dialog, while the tutorial dialog stays showing
        // under it.
        Dialog end = dialog();
        assertNotSame(tutorial, end);
        assertTrue(tutorial.isShowing());

        // Starting the game closes both tutorial dialogs and shows the dialog for the first
        // player.
        click(end, R.id.btn_start_game_alert);
        assertFalse(tutorial.isShowing());
        assertFalse(end.isShowing());
        assertTrue(dialog().isShowing());
        assertEquals("Player #1", text(dialog(), R.id.textView_player_name));
    }

    @Test
    public void closingTheTutorialNamesThePlayer() {
        newGameFromMenu();
        Dialog tutorial = dialog();
        click(tutorial, R.id.img_btn_close_alert);
        assertFalse(tutorial.isShowing());
        assertEquals("Player #1", text(dialog(), R.id.textView_player_name));
    }

    @Test
    public void tutorialEndOffersTheInstructions() throws Exception {
        GameActivity game = newGameFromMenu();
        Dialog tutorial = dialog();
        // Three Nexts from "Welcome" reach the end dialog.
        for (int i = 0; i < 3; i++) {
            click(tutorial, R.id.btn_instructions_next_alert);
        }
        click(dialog(), R.id.btn_instructions_alert);
        assertTrue(game.isFinishing());
        follow(game, InstructionsActivity.class);
        // Leaving for the instructions finishes the game and leaves the repository with no
        // players.
        assertEquals(0, repository().getPlayerCount());
    }
}
