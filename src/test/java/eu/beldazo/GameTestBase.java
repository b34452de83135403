package eu.beldazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.fragment.IngameGridCardViewFragment;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.DialogBankClass;

/**
 * Drives the game as a player does. The marquee of GameActivity scrolls for ever, so frames are
 * drawn only while a step moves the clock on (50 ms, well inside the next-player dialog's time).
 */
public abstract class GameTestBase extends HostSetup {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    @Before
    public void stepFramesByHand() {
        ShadowChoreographer.setPaused(true);
    }

    /** Closes the screens, so no frame of a still scrolling marquee runs on into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            screen.close();
        }
        OPEN.clear();
    }

    /** Static state the app keeps from one game to the next, as a fresh start has it. */
    @Before
    @After
    public void forgetTheLastGame() throws Exception {
        DialogBankClass.firmDialogShown = false;
        GameActivity.operationCompleted = false;
        IngameGridCardViewFragment.cardNum = -1;
        Field page = DialogBankClass.class.getDeclaredField("page");
        page.setAccessible(true);
        page.setInt(null, 0);
    }

    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        step();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        step();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The app's one repository, as the Dagger component of TradeApplication hands it out. */
    static GameRepositoryImpl repository() throws Exception {
        MainActivity holder = new MainActivity();
        ((TradeApplication) RuntimeEnvironment.getApplication()).getComponent().inject(holder);
        Field field = MainActivity.class.getDeclaredField("repository");
        field.setAccessible(true);
        return (GameRepositoryImpl) field.get(holder);
    }

    static Player player(String name, Player.PlayerType type) {
        Player player = new Player();
        player.setPlayerName(name);
        player.setPlayerType(type);
        return player;
    }

    /** Sets a new game up the way MainActivity.setFragment does, past the first-game tutorial. */
    static GameRepositoryImpl setUpNewGame(Player... players) throws Exception {
        GameRepositoryImpl repository = repository();
        repository.showTutorial();
        for (int i = 0; i < players.length; i++) {
            repository.setPlayer(i + 1, players[i]);
        }
        repository.setPlayerDialogTime(4000L);
        repository.clearSavedGame();
        repository.startNewGame();
        return repository;
    }

    static GameActivity newGame(Player... players) throws Exception {
        setUpNewGame(players);
        return openGame();
    }

    /** Next to the card page, Use card (taking the market the firm dialog offers first), Next. */
    static void playTurn(GameActivity game) {
        click(game, R.id.btn_nextturn);
        click(game, R.id.btn_nextturn);
        if (DialogBankClass.firmDialogShown) {
            click(dialog(), R.id.btn_dialog_accept);
        }
        click(game, R.id.btn_nextturn);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString().trim();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(screen);
        step();
        return screen.get();
    }

    static GameActivity openGame() {
        return open(GameActivity.class, null);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }
}
