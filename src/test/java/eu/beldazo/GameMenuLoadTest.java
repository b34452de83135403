/*
 * Robolectric tests of the in-game menu and of loading. The menu opens with the back key or the
 * settings image, and from it the sound is toggled, the menu closed, or the game quit or saved and
 * quit. Each test follows the started activities from game to main menu and back. A save is
 * recognised by the "firmHistories" key in the "preferences" shared preferences, and loaded state
 * is compared item by item with a snapshot taken before saving.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.fragment.FragmentPlayers;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.DialogBankClass;

/** Jobs 8 and 9: the game menu, and loading the saved game from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuLoadTest extends GameTestBase {

    /**
     * Only the presence of the key is checked, not its content.
     */
    private static boolean gameSaved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .contains("firmHistories");
    }

    /**
     * Saving goes through the settings image's menu; the game must be finishing and the main menu
     * must be the next activity.
     */
    private static MainActivity saveAndQuit(GameActivity game) {
        click(game, R.id.imgView_newSettings);
        click(dialog(), R.id.button_game_session_save_and_quit);
        assertTrue(game.isFinishing());
        return follow(game, MainActivity.class);
    }

    @Test
    public void menuCancelsFlipsTheSoundAndSavesAndQuits() throws Exception {
        GameActivity game = newGame(player("Ann", PlayerType.HUMAN), player("Bob", PlayerType.HUMAN));
        GameRepositoryImpl repository = repository();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        game.onBackPressed();
        Dialog menu = dialog();
        // The label names the state a click would bring: music starts off, so it reads "Sound on".
        assertEquals("Sound on", text(menu, R.id.button_sound_on_off));
        click(menu, R.id.button_sound_on_off);
        assertTrue(repository.getPlayMusic());
        assertEquals("Sound off", text(menu, R.id.button_sound_on_off));
        // Turning sound on starts BackgroundSoundService, and turning it off stops it.
        assertEquals(BackgroundSoundService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        click(menu, R.id.button_sound_on_off);
        assertFalse(repository.getPlayMusic());
        assertEquals(BackgroundSoundService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        click(menu, R.id.button_cancel);
        assertFalse(menu.isShowing());
        // Cancel only closes the menu; the game keeps running.
        assertFalse(game.isFinishing());

        saveAndQuit(game);
        assertTrue(gameSaved());
        // After the save the repository holds no players.
        assertEquals(0, repository.getPlayerCount());
    }

    @Test
    public void quitLeavesWithoutSavingAndTheNextGameStartsAfresh() throws Exception {
        GameActivity game = newGame(player("Ann", PlayerType.HUMAN), player("Bob", PlayerType.HUMAN));
        click(game, R.id.btn_gold);
        click(game, R.id.btn_gold_buy);
        click(dialog(), R.id.btn_buysell_all);
        click(dialog(), R.id.btn_dialog_accept);
        game.onBackPressed();
        click(dialog(), R.id.button_game_session_quit);
        assertTrue(game.isFinishing());
        // A plain quit writes no save, so Play goes straight to FragmentPlayers with no load
        // question.
        assertFalse(gameSaved());
        MainActivity main = follow(game, MainActivity.class);
        click(main, R.id.btn_play);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof FragmentPlayers);

        click(main, R.id.btn_next);
        click(main, R.id.btn_next);
        // Two Next clicks start a game with the default players, the first named Player #1.
        GameActivity next = follow(main, GameActivity.class);
        click(next, R.id.btn_nextturn);
        click(next, R.id.btn_nextturn);
        // A card may ask for a firm, so its dialog is accepted only when it appeared.
        if (DialogBankClass.firmDialogShown) {
            click(dialog(), R.id.btn_dialog_accept);
        }
        List<History> history = repository().getHistory();
        // The one entry is Player #1's card, so the gold bought before quitting left nothing
        // behind.
        assertEquals(1, history.size());
        assertEquals("Player #1", history.get(0).getPlayer().getPlayerName());
        assertTrue(history.get(0).getUsedCard() != null);
    }

    @Test
    public void loadRestoresTheSavedGame() throws Exception {
        Player ann = player("Ann", PlayerType.HUMAN);
        GameRepositoryImpl repository = setUpNewGame(ann, player("Bob", PlayerType.HUMAN));
        repository.enableProMode(true);
        repository.enableBankruptcyMode(true);
        GameActivity game = openGame();
        click(game, R.id.btn_gold);
        click(game, R.id.btn_gold_buy);
        ((NumberPicker) dialog().findViewById(R.id.numberPicker)).setValue(2);
        click(dialog(), R.id.btn_dialog_accept);
        click(game, R.id.btn_nextturn);
        click(game, R.id.btn_nextturn);
        if (DialogBankClass.firmDialogShown) {
            click(dialog(), R.id.btn_dialog_accept);
        }
        // Snapshot taken before saving: Ann's cash, gold and hand size, plus page, turn, history
        // size, gold price and gold buff.
        List<Object> state = Arrays.asList(ann.getMoney(), ann.getGold(), ann.getPlayerCards().size(), repository.getPage(),
                repository.getTurn(), repository.getHistory().size(), repository.getGoldPrice(), repository.getGoldBuff());
        ArrayList<History> history = repository.getHistory();

        MainActivity main = saveAndQuit(game);
        click(main, R.id.btn_play);
        // With a save present, Play asks whether to load, and Yes loads it.
        click(dialog(), R.id.btn_yes);
        GameActivity loaded = follow(main, GameActivity.class);

        Player current = repository.getCurrentPlayer();
        assertEquals("Ann", current.getPlayerName());
        assertEquals("Bob", repository.getPlayerById(2).getPlayerName());
        assertEquals(state, Arrays.asList(current.getMoney(), current.getGold(), current.getPlayerCards().size(), repository.getPage(),
                repository.getTurn(), repository.getHistory().size(), repository.getGoldPrice(), repository.getGoldBuff()));
        // The history is a new list read back from the save, and its first entry still names Ann.
        assertNotSame(history, repository.getHistory());
        assertEquals("Ann", repository.getHistory().get(0).getPlayer().getPlayerName());
        assertTrue(repository.getProMode() && repository.getBankruptcyMode());
        // Ann's gold trade in pro mode still counts after loading, so the gold button is
        // invisible.
        assertEquals(View.INVISIBLE, loaded.findViewById(R.id.btn_gold).getVisibility());
        assertEquals("Ann", text(dialog(), R.id.textView_player_name));
        click(loaded, R.id.btn_nextturn);
        // One click ends Ann's turn, and Bob follows.
        assertEquals("Bob", repository.getCurrentPlayer().getPlayerName());
    }

    @Test
    public void newFromTheLoadQuestionClearsTheSaveAndStartsOver() throws Exception {
        MainActivity main = saveAndQuit(newGame(player("Ann", PlayerType.HUMAN), player("Bob", PlayerType.HUMAN)));
        click(main, R.id.btn_play);
        // Choosing No leaves no save behind by the time the new game starts.
        click(dialog(), R.id.btn_no);
        click(main, R.id.btn_next);
        click(main, R.id.btn_next);
        assertFalse(gameSaved());
        follow(main, GameActivity.class);
        GameRepositoryImpl repository = repository();
        // A fresh game: turn 1, page 0, and Player #1 to play with 11 cards.
        assertEquals(Arrays.asList(1, 0, "Player #1", 11), Arrays.asList(repository.getTurn(), repository.getPage(),
                repository.getCurrentPlayer().getPlayerName(), repository.getCurrentPlayerCards().size()));
    }
}
