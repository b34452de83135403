package eu.beldazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.DialogBankClass;

/** Drives a game the way a player does, for the mode tests. */
final class ModeGame {

    private ModeGame() {
    }

    /** Main menu: play, next past the default players, the option's view, next into the game. */
    static GameActivity startFromMenu(int optionId) {
        stepFramesByHand();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_play).performClick();
        idle();
        main.findViewById(R.id.btn_next).performClick();
        idle();
        main.findViewById(optionId).performClick();
        main.findViewById(R.id.btn_next).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        return open(Robolectric.buildActivity(GameActivity.class, game).setup().get());
    }

    /** A new game as MainActivity.setFragment starts it, once the players and modes are set. */
    static GameActivity startNewGame(GameRepositoryImpl repository) {
        repository.setPlayerDialogTime(4000L);
        repository.clearSavedGame();
        repository.startNewGame();
        stepFramesByHand();
        return open(Robolectric.buildActivity(GameActivity.class).setup().get());
    }

    /** Frames only as the clock moves: the marquee scrolls for ever and idle() would follow it. */
    private static void stepFramesByHand() {
        ShadowChoreographer.setPaused(true);
    }

    /** Closes the first-game tutorial, so the game goes on as after a player's close. */
    private static GameActivity open(GameActivity game) {
        DialogBankClass.firmDialogShown = false;
        View close = ShadowDialog.getLatestDialog().findViewById(R.id.img_btn_close_alert);
        if (close != null) {
            close.performClick();
        }
        idle();
        return game;
    }

    /** The current human's turn through its three pages, playing the first card. */
    static void passTurn(GameActivity game) {
        playCard(game);
        handOver(game);
    }

    /** Next to the card page, then use card, choosing the firm dialog's first market if it asks. */
    static void playCard(GameActivity game) {
        View next = game.findViewById(R.id.btn_nextturn);
        next.performClick();
        next.performClick();
        Dialog firm = ShadowDialog.getLatestDialog();
        if (firm.isShowing() && firm.findViewById(R.id.btn_dialog_accept) != null) {
            firm.findViewById(R.id.btn_dialog_accept).performClick();
        }
    }

    /** Next on the last page: the turn goes to the next player. */
    static void handOver(GameActivity game) {
        game.findViewById(R.id.btn_nextturn).performClick();
        idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Lets the main looper run a few frames' worth. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
