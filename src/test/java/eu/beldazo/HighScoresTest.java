/*
 * Tests the high scores screen as reached from the main menu. Scores are saved through the menu's
 * own repository before the Scores button is pressed, so the screen reads them as it would after
 * finished games. One test checks that the list runs best first and that Back returns to the menu.
 * The other checks that the bin asks for confirmation, keeps the scores on No, and on Yes deletes
 * every score and returns to the menu. It then checks that a later score starts a fresh list.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.beldazo.activity.HighScoresActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.models.Scores;
import eu.beldazo.repository.GameRepository;

/** The high scores screen (job 6), reached from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class HighScoresTest extends MenuScreens {

    /**
     * Set by openHighScores, so the tests can read back what the screen has deleted or kept.
     */
    private GameRepository repository;

    /** Saves the scores as the end of a game does, then opens high scores from the menu. */
    private HighScoresActivity openHighScores(Scores... scores) throws Exception {
        MainActivity menu = openMenu();
        repository = repository(menu);
        for (Scores score : scores)
            repository.saveHighScores(score);
        // The scores are saved before the screen opens, so its list is built from them.
        click(menu, R.id.btn_scores);
        HighScoresActivity highScores = follow(menu, HighScoresActivity.class);
        // Lets pending work run so the list's rows are laid out before their children are read.
        idle();
        return highScores;
    }

    /**
     * Reads a text view inside one list row, trimmed, since the rows hold the position, name and
     * amount.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void scoresAreListedBestFirstAndBackReturnsToTheMenu() throws Exception {
        HighScoresActivity highScores = openHighScores(new Scores(300, "Ann"), new Scores(900, "Bob"),
                new Scores(500, "Cid"));
        RecyclerView list = highScores.findViewById(R.id.recyclerview_scores);
        // Saved as 300, 900, 500, the scores must show highest first, numbered from 1, with a
        // dollar sign before each amount.
        String[][] rows = {{"1", "Bob", "$900"}, {"2", "Cid", "$500"}, {"3", "Ann", "$300"}};
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], text(row, R.id.textView_highscores_position));
            assertEquals(rows[i][1], text(row, R.id.textView_highscores_name));
            assertEquals(rows[i][2], text(row, R.id.textView_highscores_result));
        }

        click(highScores, R.id.btn_highscores_back);
        assertStarted(highScores, MainActivity.class);
        assertTrue(highScores.isFinishing());
    }

    @Test
    public void binAsksFirstThenNoKeepsTheScoresAndYesDeletesThemAll() throws Exception {
        HighScoresActivity highScores = openHighScores(new Scores(300, "Ann"), new Scores(900, "Bob"));
        click(highScores, R.id.imageView_recyclerBin);
        Dialog confirm = dialog();
        assertEquals(highScores.getString(R.string.delete_highscores),
                ((TextView) confirm.findViewById(R.id.textView_question)).getText().toString());
        click(confirm, R.id.btn_no);
        // No must close the dialog while the high scores screen stays open.
        assertFalse(confirm.isShowing() || highScores.isFinishing());
        assertEquals(2, repository.loadHighScores().size());

        click(highScores, R.id.imageView_recyclerBin);
        // Yes must delete every score, not just one, and leave the screen for the menu.
        click(dialog(), R.id.btn_yes);
        assertTrue(repository.loadHighScores().isEmpty());
        assertStarted(highScores, MainActivity.class);
        assertTrue(highScores.isFinishing());

        // After a full delete, a new score must form a list of one.
        repository.saveHighScores(new Scores(100, "Dan"));
        assertEquals("Dan", repository.loadHighScores().get(0).getName());
        assertEquals(1, repository.loadHighScores().size());
    }
}
