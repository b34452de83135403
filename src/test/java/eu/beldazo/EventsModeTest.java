/*
 * Robolectric test of events mode with two human players. Turns are played and handed over until
 * an event dialog shows, and the prices just before each hand-over are kept. The dialog's name,
 * texts and four effect values are then checked against the string arrays and the new prices, and
 * its More and Dismiss buttons are tried.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.models.Player;
import eu.beldazo.repository.GameRepositoryImpl;

/** Events mode: the first scripted event fires, moves the prices and shows its dialog. */
@RunWith(RobolectricTestRunner.class)
public class EventsModeTest extends GameTestBase {

    /**
     * Effect views in the same order as prices(): gold, oil, coffee, corn.
     */
    private static final int[] EFFECT_VIEWS = {R.id.textView_eventBTC, R.id.textView_eventETH,
            R.id.textView_eventLTC, R.id.textView_eventXMR};

    @Test
    public void eventMovesThePricesAndShowsItsNameEffectsAndMoreText() throws Exception {
        GameRepositoryImpl repository = repository();
        repository.setPlayer(1, player("Ann", Player.PlayerType.HUMAN));
        repository.setPlayer(2, player("Bob", Player.PlayerType.HUMAN));
        repository.enableEventMode(true);
        int[] before = {100, 100, 100, 100};
        GameActivity game = ModeGame.startNewGame(repository);
        // Bank mode is off, so the Bank button is not shown.
        assertFalse(game.findViewById(R.id.btn_bank).isShown());
        // The first event fires on turn 4 at the latest, at the start of its player's turn.
        Dialog event = shownEvent();
        for (int turns = 0; event == null && turns < 7; turns++) {
            ModeGame.playCard(game);
            // Prices are taken after the card is played but before the hand-over, so any later
            // difference comes from the event alone.
            before = prices(repository);
            ModeGame.handOver(game);
            event = shownEvent();
        }
        assertNotNull(event);
        assertEquals(0, repository.getPage());

        Resources res = game.getResources();
        // The event is found by its shown name, and its short and full texts are read from the
        // arrays at the same index.
        int num = Arrays.asList(res.getStringArray(R.array.events_effect_name))
                .indexOf(ModeGame.text(event, R.id.textView_eventName));
        String shortText = res.getStringArray(R.array.events_effect_short_explonation)[num];
        assertEquals(shortText, ModeGame.text(event, R.id.textView_eventInfo));
        int[] after = prices(repository);
        for (int market = 0; market < 4; market++) {
            int effect = Integer.parseInt(ModeGame.text(event, EFFECT_VIEWS[market]).trim().replace("$", ""));
            assertTrue(effect != 0);
            // Each new price is the old one plus the shown effect, held to 10..250: 240 with +30
            // gives 250.
            assertEquals(Math.max(10, Math.min(250, before[market] + effect)), after[market]);
        }

        Button more = event.findViewById(R.id.btn_eventMore);
        more.performClick();
        assertEquals(res.getStringArray(R.array.events_effect_full_explonation)[num],
                ModeGame.text(event, R.id.textView_eventInfo));
        // The full text hides the effect values and turns the button to "less"; a second click
        // restores both.
        assertEquals(View.GONE, event.findViewById(R.id.textView_eventBTC).getVisibility());
        assertEquals(res.getString(R.string.less), more.getText().toString());
        more.performClick();
        assertEquals(shortText, ModeGame.text(event, R.id.textView_eventInfo));
        assertEquals(View.VISIBLE, event.findViewById(R.id.textView_eventBTC).getVisibility());
        assertEquals(res.getString(R.string.more), more.getText().toString());

        event.findViewById(R.id.btn_eventDismiss).performClick();
        assertFalse(event.isShowing());
        // Dismissing leads on to the dialog that names the current player.
        assertEquals(repository.getCurrentPlayer().getPlayerName(),
                ModeGame.text(ShadowDialog.getLatestDialog(), R.id.textView_player_name));
    }

    private static Dialog shownEvent() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Returns null unless the newest dialog is still showing and has an event-name field.
        return latest.isShowing() && latest.findViewById(R.id.textView_eventName) != null ? latest : null;
    }

    private static int[] prices(GameRepositoryImpl repository) {
        return new int[]{repository.getGoldPrice(), repository.getOilPrice(),
                repository.getCoffeePrice(), repository.getCornPrice()};
    }
}
