/*
 * Shared Robolectric helpers for the menu tests. They open the main menu the way the splash screen
 * starts it, click views in activities and dialogs, and follow the intents a screen starts. Every
 * click runs the main looper until it is idle, so fragment changes and dialogs it posts are in
 * place before the test looks. pick drives a player slot's dialog, and assertLinks pairs the link
 * views with SocialMedia values in declaration order.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import eu.beldazo.activity.MainActivity;
import eu.beldazo.activity.MenuRepository;
import eu.beldazo.activity.WelcomeActivity;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils.SocialMedia;

/** What the menu tests share: opening screens, clicking their views, following what they start. */
public abstract class MenuScreens extends HostSetup {

    /**
     * Indexed by slot number minus one, so slot 1 maps to btn_players_first. pick and the
     * slot-text helpers rely on this order.
     */
    static final int[] SLOTS = {R.id.btn_players_first, R.id.btn_players_second,
            R.id.btn_players_third, R.id.btn_players_fourth};

    static void idle() {
        // Runs every task already queued on the main looper, then returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main menu as the launcher's splash screen opens it after its timer. */
    static MainActivity openMenu() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent toMenu = null;
        // Thread.sleep lets real time pass so the splash timer can fire. The loop stops at the
        // first started intent, giving up after 100 tries of 100 ms each. If none appears, toMenu
        // stays null and the menu is built with it anyway.
        for (int i = 0; i < 100 && toMenu == null; i++) {
            Thread.sleep(100);
            toMenu = shadowOf(welcome).getNextStartedActivity();
        }
        // Builds the menu from the splash screen's own intent, so any extras it set reach
        // MainActivity.
        return Robolectric.buildActivity(MainActivity.class, toMenu).setup().get();
    }

    static GameRepository repository(MainActivity menu) {
        return MenuRepository.of(menu);
    }

    static Fragment shown(MainActivity menu) {
        // Idles first so a pending fragment transaction is committed; otherwise the lookup could
        // still return the previous fragment.
        idle();
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static Dialog dialog() {
        // Returns whichever dialog was shown last, so callers use it right after the click that
        // opens the dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that screen started, as Android would, and checks it is of type. */
    static <T extends Activity> T follow(Activity screen, Class<T> type) {
        // Takes the intent off the started-activity queue, so the next call sees the one after it.
        // If nothing was started, next is null and the following line throws NullPointerException.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Opens the slot's picker, turns it to entry, types name and presses OK. Returns the entry the
     * picker showed when it opened.
     */
    static String pick(MainActivity menu, int slot, int entry, String name) {
        click(menu, SLOTS[slot - 1]);
        Dialog picker = dialog();
        NumberPicker wheel = picker.findViewById(R.id.numberPicker);
        // Read before the wheel is turned, so it reports the entry the picker opened on.
        String opened = wheel.getDisplayedValues()[wheel.getValue()];
        // Only entries 1 to 4 have fixed text, for example "PC EASY #3" to "Nobody" for slot 3.
        // Entry 0 is not compared because it shows a human's name, which changes.
        assertEquals(Arrays.asList("PC EASY #" + slot, "PC MODERATE #" + slot, "PC HARD #" + slot, "Nobody"),
                Arrays.asList(wheel.getDisplayedValues()).subList(1, 5));
        // Entry indexes follow the list checked above: 1 easy, 2 moderate, 3 hard, 4 nobody, and 0
        // the human entry.
        wheel.setValue(entry);
        ((EditText) picker.findViewById(R.id.editText_customName)).setText(name);
        click(picker, R.id.btn_dialog_accept);
        // Accepting must close the picker, so a later dialog() call does not return it.
        assertFalse(picker.isShowing());
        return opened;
    }

    static void assertStarted(Activity screen, Class<? extends Activity> type) {
        // Consumes the next started intent, just as follow does.
        assertEquals(type.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks each link view and checks that a chooser opens with that link's URL. */
    static void assertLinks(Activity screen, int facebook, int twitter, int buyBitcoin) {
        int[] ids = {facebook, twitter, buyBitcoin};
        // The first three SocialMedia values must be declared in the same order as facebook,
        // twitter and buyBitcoin, because links[i] is paired with ids[i].
        SocialMedia[] links = SocialMedia.values();
        for (int i = 0; i < ids.length; i++) {
            click(screen, ids[i]);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The link is not started directly; it is wrapped as a VIEW intent inside the
            // chooser's EXTRA_INTENT.
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i].getUrl(screen), view.getDataString());
        }
    }
}
