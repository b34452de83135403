/*
 * Robolectric tests of the menu's players step and options step, built on the MenuScreens helpers.
 * openPlayers opens the menu as the splash screen would, keeps the menu's repository and clicks
 * Play. Each slot change made through pick is checked both on the repository's player and on the
 * slot's button. The options tests toggle each mode by its box and its button, open each info
 * dialog, and check that stored modes show again after going back and returning.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import eu.beldazo.activity.MainActivity;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerColor;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.repository.GameRepository;

/** The players step (job 2) and the options step (job 3) of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayersOptionsTest extends MenuScreens {

    /**
     * BOXES and BUTTONS are index-aligned with each other and with the modes, infos and texts
     * arrays: events, bankruptcy, bank, pro mode.
     */
    private static final int[] BOXES = {R.id.cb_events, R.id.cb_bancrupcy, R.id.cb_bank, R.id.cb_promode};
    private static final int[] BUTTONS = {R.id.btn_options_events, R.id.btn_options_bancrupcy,
            R.id.btn_options_bank, R.id.btn_options_promode};

    /**
     * Set by openPlayers at the start of each test.
     */
    private MainActivity menu;
    private GameRepository repository;

    private void openPlayers() throws Exception {
        menu = openMenu();
        repository = repository(menu);
        click(menu, R.id.btn_play);
    }

    private String slotText(int slot) {
        return ((Button) menu.findViewById(SLOTS[slot - 1])).getText().toString();
    }

    private void assertPlayer(int slot, PlayerType type, String name, PlayerColor colour) {
        // getPlayerById takes the slot number, 1 to 4, not a list index.
        Player player = repository.getPlayerById(slot);
        assertEquals(type, player.getPlayerType());
        assertEquals(name, player.getPlayerName());
        assertEquals(colour, player.getPlayerColor());
        assertEquals(name, slotText(slot));
    }

    @Test
    public void slotsPickAHumanAComputerOrNobody() throws Exception {
        openPlayers();
        // Each slot has its own colour: green, purple, blue and yellow for slots 1 to 4.
        assertPlayer(1, PlayerType.HUMAN, "Player #1", PlayerColor.GREEN);
        assertPlayer(2, PlayerType.PC_MODERATE, "PC MODERATE #2", PlayerColor.PURPLE);
        assertEquals("Nobody", slotText(3));

        // With no name typed, a computer entry gives the default name, here "PC HARD #3".
        pick(menu, 3, 3, "");
        assertPlayer(3, PlayerType.PC_HARD, "PC HARD #3", PlayerColor.BLUE);

        // Entry 2 is the moderate entry, yet with "Ann" typed the test expects a human named Ann.
        pick(menu, 4, 2, "Ann");
        assertPlayer(4, PlayerType.HUMAN, "Ann", PlayerColor.YELLOW);

        // The Nobody entry removes slot 2's player, leaving slots 1, 3 and 4, a count of 3.
        pick(menu, 2, 4, "");
        assertNull(repository.getPlayerById(2));
        assertEquals("Nobody", slotText(2));
        assertEquals(3, repository.getPlayerCount());
    }

    @Test
    public void defaultsFillSlotsOneAndTwoOnlyWhenFewerThanTwoPlayersAreSet() throws Exception {
        openPlayers();
        pick(menu, 1, 4, "");
        // Going back and pressing Play again, with only slot 2 set, refills slot 1 with its
        // default human.
        click(menu, R.id.btn_back);
        click(menu, R.id.btn_play);
        assertPlayer(1, PlayerType.HUMAN, "Player #1", PlayerColor.GREEN);

        pick(menu, 1, 4, "");
        // Slots 2 and 3 now hold players, two in all, so the return to the players step leaves
        // slot 1 empty.
        pick(menu, 3, 1, "");
        click(menu, R.id.btn_back);
        click(menu, R.id.btn_play);
        assertEquals("Nobody", slotText(1));
        assertNull(repository.getPlayerById(1));
    }

    @Test
    public void pickerStartsOnTheSlotsTypeAndTheHumanEntryKeepsAHumansName() throws Exception {
        openPlayers();
        pick(menu, 1, 3, "Ann");
        // The picker opens on the human entry, whose text is the human's name, and the slot keeps
        // "Ann".
        assertEquals("Ann", pick(menu, 1, 0, ""));
        assertPlayer(1, PlayerType.HUMAN, "Ann", PlayerColor.GREEN);

        Player moderate = repository.getPlayerById(2);
        assertEquals("PC MODERATE #2", pick(menu, 2, 0, ""));
        assertPlayer(2, PlayerType.HUMAN, "Player #2", PlayerColor.PURPLE);
        // The slot's Player object is changed in place, not replaced.
        assertSame(moderate, repository.getPlayerById(2));

        // An empty slot's picker opens on the human entry, which shows "Player #3".
        assertEquals("Player #3", pick(menu, 3, 1, ""));
        assertPlayer(3, PlayerType.PC_EASY, "PC EASY #3", PlayerColor.BLUE);
    }

    /** Drawn as on a small phone, where the info dialogs must still show all their text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void modeBoxesButtonsAndInfoKeepInStepWithTheRepository() throws Exception {
        openPlayers();
        click(menu, R.id.btn_next);
        BooleanSupplier[] modes = {repository::getEventMode, repository::getBankruptcyMode,
                repository::getBankMode, repository::getProMode};
        for (int i = 0; i < modes.length; i++) {
            CheckBox box = menu.findViewById(BOXES[i]);
            // The box turns the mode on, and the button then turns the same mode off, so both
            // views control one repository flag.
            click(menu, BOXES[i]);
            assertTrue(modes[i].getAsBoolean() && box.isChecked());
            click(menu, BUTTONS[i]);
            assertFalse(modes[i].getAsBoolean() || box.isChecked());
        }

        int[] infos = {R.id.img_btn_info_events, R.id.img_btn_info_bancrupcy, R.id.img_btn_info_bank,
                R.id.img_btn_info_promode};
        int[][] texts = {{R.string.events, R.string.event_info}, {R.string.bancrupcy, R.string.bankruptcy_info},
                {R.string.bank, R.string.bank_info}, {R.string.promode, R.string.promode_info}};
        for (int i = 0; i < infos.length; i++) {
            click(menu, infos[i]);
            Dialog info = dialog();
            assertEquals(menu.getString(texts[i][0]), ((TextView) info.findViewById(R.id.txtView_title)).getText());
            TextView text = info.findViewById(R.id.txtView_text);
            assertEquals(menu.getString(texts[i][1]), text.getText());
            // With native graphics, the text is laid out for real. Its height must fit inside the
            // view minus its padding, or part of the text would be cut off on this screen size.
            assertTrue(text.getLayout().getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
            click(info, R.id.btn_ok);
            assertFalse(info.isShowing());
        }
    }

    @Test
    public void optionsShowTheStoredModesWhenOpenedAgain() throws Exception {
        openPlayers();
        click(menu, R.id.btn_next);
        click(menu, R.id.btn_options_events);
        click(menu, R.id.cb_bank);
        click(menu, R.id.btn_back);
        click(menu, R.id.btn_next);
        // The expected state follows from the clicks above: the events button and the bank box
        // were turned on, and the other two were left off.
        boolean[] on = {true, false, true, false};
        for (int i = 0; i < on.length; i++) {
            assertEquals(on[i], ((CheckBox) menu.findViewById(BOXES[i])).isChecked());
            int background = shadowOf(menu.findViewById(BUTTONS[i]).getBackground()).getCreatedFromResId();
            // A mode that is on shows the green button background, and one that is off shows the
            // frame.
            assertEquals(on[i] ? R.drawable.button_green : R.drawable.button_frame, background);
        }
    }
}
