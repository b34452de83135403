/*
 * Tests the main menu and the step navigation of MainActivity. The tests check where each menu
 * button leads, and that the volume button flips its icon, the music service and the saved
 * setting. They check that the links open a chooser, in Russian for the ru locale. They also cover
 * Next and Back between the players and options steps with their dots, the refusal to go on with
 * too few players, starting a new game, and continuing a saved one.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.HighScoresActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.fragment.FragmentInstructionsTips;
import eu.beldazo.fragment.FragmentOptions;
import eu.beldazo.fragment.FragmentPlayers;
import eu.beldazo.fragment.FragmentStart;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.repository.GameRepositoryImpl_MembersInjector;

/** The main menu (job 1) and the step navigation of MainActivity (job 4). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends MenuScreens {

    @Test
    public void menuButtonsGoWhereTheirCodeSays() throws Exception {
        // A fresh menu for each button, because the previous click has replaced the shown page or
        // finished the screen.
        MainActivity menu = openMenu();
        click(menu, R.id.btn_play);
        assertTrue(shown(menu) instanceof FragmentPlayers);

        menu = openMenu();
        click(menu, R.id.btn_instructions);
        assertTrue(shown(menu) instanceof FragmentInstructionsTips);

        menu = openMenu();
        click(menu, R.id.btn_scores);
        assertStarted(menu, HighScoresActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void volumeButtonFlipsTheSavedMusicSettingItsIconAndTheMusic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity menu = openMenu();
        View volume = menu.findViewById(R.id.img_btn_volume);
        ShadowApplication services = shadowOf(app);
        // Clears the services started while the menu opened, so only those from the clicks below
        // are read.
        services.clearStartedServices();
        // The first run turns music on.
        assertEquals(R.mipmap.sound_on, shadowOf(volume.getBackground()).getCreatedFromResId());

        volume.performClick();
        // The first click turns music off: the icon changes, the music service is stopped, and the
        // saved setting is false.
        assertEquals(R.mipmap.sound_off, shadowOf(volume.getBackground()).getCreatedFromResId());
        assertEquals(BackgroundSoundService.class.getName(),
                services.getNextStoppedService().getComponent().getClassName());
        assertFalse(savedMusicSetting(app));

        volume.performClick();
        // The second click undoes all three, starting the service again.
        assertEquals(R.mipmap.sound_on, shadowOf(volume.getBackground()).getCreatedFromResId());
        assertEquals(BackgroundSoundService.class.getName(),
                services.getNextStartedService().getComponent().getClassName());
        assertTrue(savedMusicSetting(app));
    }

    /** What the next start of the app reads back. */
    private static boolean savedMusicSetting(Application app) {
        // A separate repository that is given the app's context and reads the music setting from
        // storage. This shows what was saved, not what the menu's repository holds in memory.
        GameRepositoryImpl nextStart = new GameRepositoryImpl();
        GameRepositoryImpl_MembersInjector.injectContext(nextStart, app);
        nextStart.loadMusicFromGson();
        return nextStart.getPlayMusic();
    }

    @Test
    public void linksOpenTheChooser() throws Exception {
        assertLinks(openMenu(), R.id.img_btn_fb, R.id.img_btn_tw, R.id.btn_buy_bitcoin);
    }

    @Test
    @Config(qualifiers = "ru")
    public void buyBitcoinOpensTheRussianPageInRussian() throws Exception {
        MainActivity menu = openMenu();
        click(menu, R.id.btn_buy_bitcoin);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        // The button sends a chooser, and the link itself is carried inside it as EXTRA_INTENT.
        Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(link.getDataString().startsWith("https://exchange.example/ru?"));
    }

    @Test
    public void nextAndBackMoveBetweenTheStepsWithTheDots() throws Exception {
        MainActivity menu = openMenu();
        View back = menu.findViewById(R.id.btn_back);
        View next = menu.findViewById(R.id.btn_next);
        RadioButton dot1 = menu.findViewById(R.id.rb_step1);
        RadioButton dot2 = menu.findViewById(R.id.rb_step2);
        // On the start page, none of the step controls are shown.
        assertFalse(back.isShown() || next.isShown() || dot1.isShown());

        click(menu, R.id.btn_play);
        assertTrue(shown(menu) instanceof FragmentPlayers);
        assertTrue(back.isShown() && next.isShown() && dot1.isChecked() && !dot2.isChecked());

        click(menu, R.id.btn_next);
        assertTrue(shown(menu) instanceof FragmentOptions);
        assertTrue(dot2.isChecked() && !dot1.isChecked());

        click(menu, R.id.btn_back);
        assertTrue(shown(menu) instanceof FragmentPlayers);
        assertTrue(dot1.isChecked());

        click(menu, R.id.btn_back);
        assertTrue(shown(menu) instanceof FragmentStart);
        assertFalse(back.isShown() || next.isShown() || dot1.isShown() || dot2.isShown());
    }

    @Test
    public void nextWithFewerThanTwoPlayersShowsTheDialogAndStaysOnPlayers() throws Exception {
        MainActivity menu = openMenu();
        click(menu, R.id.btn_play);
        // The pick call is expected to leave fewer than two players chosen, so the following Next
        // is refused.
        pick(menu, 2, 4, "");

        click(menu, R.id.btn_next);
        assertTrue(dialog().isShowing());
        assertTrue(shown(menu) instanceof FragmentPlayers);
        // The first step's dot stays checked, showing the step did not advance.
        assertTrue(((RadioButton) menu.findViewById(R.id.rb_step1)).isChecked());
        click(dialog(), R.id.button_ok);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void nextFromOptionsStartsANewGame() throws Exception {
        MainActivity menu = openMenu();
        click(menu, R.id.btn_play);
        click(menu, R.id.btn_next);
        click(menu, R.id.btn_next);
        assertStarted(menu, GameActivity.class);
        // Next from the options step starts the game, and the current player must then hold 11
        // cards.
        assertEquals(11, repository(menu).getCurrentPlayerCards().size());
    }

    @Test
    public void playWithASavedGameAsksWhetherToContinueIt() throws Exception {
        MainActivity menu = openMenu();
        GameRepository repository = repository(menu);
        // Two blank players are enough to start a game that can be saved.
        for (int id = 1; id <= 2; id++)
            repository.setPlayer(id, new Player());
        repository.startNewGame();
        // One move puts the current player at index 1, which lets the continued game be told apart
        // from a new one.
        repository.nextPlayer();
        repository.saveGame();

        click(menu, R.id.btn_play);
        // No must discard the offer and go to choosing players.
        click(dialog(), R.id.btn_no);
        assertTrue(shown(menu) instanceof FragmentPlayers);

        // A fresh menu, since the last click left this one on the players step.
        menu = openMenu();
        click(menu, R.id.btn_play);
        click(dialog(), R.id.btn_yes);
        assertStarted(menu, GameActivity.class);
        // Yes must continue the saved game where it stopped, with the second player current.
        assertEquals(1, repository.getCurrentPlayerIndex());
    }
}
