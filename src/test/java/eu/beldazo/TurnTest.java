/*
 * Drives the game screen under Robolectric with two human players, Ann first and Bob second. The
 * screen is built and read through GameTestBase helpers. One test trades through the market
 * buttons and the amount dialog. Another plays a card from the card page, and then the next-turn
 * button walks both players through their pages until the round ends. The remaining tests check
 * that a destroyed game screen leaves no queued looper work, that a reused card cell is fully
 * redrawn, and that an empty hand gets an error dialog.
 */
package eu.beldazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.models.Card;
import eu.beldazo.models.CardPickerAdapter;
import eu.beldazo.models.Card.CardType;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;

/** Jobs 2 and 3: trading through the markets, the card page and passing the turn. */
@RunWith(RobolectricTestRunner.class)
public class TurnTest extends GameTestBase {

    /**
     * JUnit makes a new test instance for each test, so every test starts with fresh players.
     */
    private final Player ann = player("Ann", PlayerType.HUMAN);
    private final Player bob = player("Bob", PlayerType.HUMAN);

    /**
     * Returns a growable list because the game removes a used card from the hand, which the
     * fixed-size list from Arrays.asList would not allow.
     */
    private static ArrayList<Card> hand(Card... cards) {
        return new ArrayList<>(Arrays.asList(cards));
    }

    @Test
    public void marketButtonsTradeThroughTheAmountDialog() throws Exception {
        GameActivity game = newGame(ann, bob);
        GameRepositoryImpl repository = repository();

        click(game, R.id.btn_oil);
        assertEquals(View.VISIBLE, game.findViewById(R.id.layout_oil_buy_sell).getVisibility());
        click(game, R.id.btn_oil_buy);
        NumberPicker exact = dialog().findViewById(R.id.numberPicker);
        // The top of the picker is the most Ann can afford. Her 500 buys 5 at the oil price of
        // 100, and after she buys 3 she has 500 - 300 = 200 left.
        assertEquals(5, exact.getMaxValue());
        exact.setValue(3);
        click(dialog(), R.id.btn_dialog_accept);
        assertEquals(200, ann.getMoney());
        assertEquals(3, ann.getOil());
        // In the newest history entry, firmPrice holds the 3 bought, firmPrice_old holds the 0
        // held before, and firmValue holds the price of 100.
        History trade = repository.getHistory().get(repository.getHistory().size() - 1);
        assertEquals(Arrays.asList(3, 0, 100, Resource.OIL), Arrays.asList(trade.getFirmPrice(),
                trade.getFirmPrice_old(), trade.getFirmValue(), trade.getResource()));
        assertSame(ann, trade.getPlayer());
        assertEquals("$200", text(game, R.id.txt_cash));
        assertEquals(View.GONE, game.findViewById(R.id.layout_oil_buy_sell).getVisibility());

        click(game, R.id.btn_oil);
        click(game, R.id.btn_oil_sell);
        // The amount button swaps the exact picker for a percentage picker.
        click(dialog(), R.id.btn_buysell_amount);
        NumberPicker percent = dialog().findViewById(R.id.numberPicker2);
        assertEquals(View.VISIBLE, percent.getVisibility());
        assertArrayEquals(new String[]{"0%", "33%", "66%", "100%"}, percent.getDisplayedValues());
        // Index 2 is "66%". Of Ann's 3 oil this sells 2 at 100, so her money goes from 200 to 400
        // and she keeps 1.
        percent.setValue(2);
        click(dialog(), R.id.btn_dialog_accept);
        assertEquals(400, ann.getMoney());
        assertEquals(1, ann.getOil());

        click(game, R.id.btn_corn);
        click(game, R.id.btn_corn_buy);
        // Buy-all spends all 400 on corn at 100: 4 units, leaving 0.
        click(dialog(), R.id.btn_buysell_all);
        click(dialog(), R.id.btn_dialog_accept);
        assertEquals(0, ann.getMoney());
        assertEquals(4, ann.getCorn());
    }

    @Test
    public void cardPageUsesTheSnappedCardAndTheTurnPasses() throws Exception {
        GameActivity game = newGame(ann, bob);
        GameRepositoryImpl repository = repository();
        Card gaming = new Card(CardType.GAMING_S, -40, 60, 0, 0, 0, 0);
        ann.setPlayerCards(hand(new Card(CardType.RISK, 0, 50, 50, 50, 50, 0),
                new Card(CardType.RISK, 0, 60, 60, 60, 60, 0), gaming, new Card(CardType.RISK, 0, 80, 80, 80, 80, 0)));
        bob.setPlayerCards(hand(new Card(CardType.RISK, 0, -90, 10, -50, 10, 0),
                new Card(CardType.RISK, 0, -90, 10, -50, 10, 0), new Card(CardType.RISK, 0, -90, 10, -50, 10, 0)));

        // The first press moves from page 0 to the card page. It checks the second radio button
        // and relabels the button.
        click(game, R.id.btn_nextturn);
        assertEquals(1, repository.getPage());
        assertTrue(((RadioButton) game.findViewById(R.id.rb2)).isChecked());
        assertEquals("Use card", text(game, R.id.btn_nextturn));
        RecyclerView picker = game.findViewById(R.id.recyclerView_cardPicker);
        assertEquals(3, picker.getAdapter().getItemCount());
        // The helper step runs first. The picker is then scrolled and the main looper idled for 1
        // s so the scroll settles and snaps. The snapped position, 2, is the gaming card, and it
        // becomes the picked card.
        step();
        picker.smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, repository.getPickedCardNum());

        click(game, R.id.btn_nextturn);
        Dialog firm = dialog();
        NumberPicker markets = firm.findViewById(R.id.numberPicker);
        // The gaming card asks for a market to hit. BTC is not offered.
        assertArrayEquals(new String[]{"ETH", "LTC", "XMR"}, markets.getDisplayedValues());
        // Index 1 is LTC, the coffee price. The card's -40 takes it from 100 to 60, and its +60
        // takes BTC (gold) from 100 to 160. The market buttons show these changes.
        markets.setValue(1);
        click(firm, R.id.btn_dialog_accept);
        assertEquals(Arrays.asList(160, 100, 60, 100), Arrays.asList(repository.getGoldPrice(),
                repository.getOilPrice(), repository.getCoffeePrice(), repository.getCornPrice()));
        assertEquals("+$60", text(game, R.id.btn_gold));
        assertEquals("-$40", text(game, R.id.btn_coffee));
        // The used card leaves Ann's hand, so it goes from 4 cards to 3.
        assertEquals(3, ann.getPlayerCards().size());
        assertFalse(ann.getPlayerCards().contains(gaming));
        assertEquals(2, repository.getPage());
        // Trading is open again on page 2.
        click(game, R.id.btn_gold);
        assertEquals(View.VISIBLE, game.findViewById(R.id.layout_gold_buy_sell).getVisibility());

        // The third press passes the turn, and a dialog names the next player. The gold history
        // still holds one point because a point is added only when the round ends.
        click(game, R.id.btn_nextturn);
        assertSame(bob, repository.getCurrentPlayer());
        assertEquals("Bob", text(dialog(), R.id.textView_player_name));
        assertEquals(1, repository.getFirmHistory().getGoldList().size());
        click(game, R.id.btn_nextturn);
        Dialog beforeCard = dialog();
        // Bob's risk card is used with no market dialog, so the newest dialog is still the one
        // shown before. The card takes gold from 160 to 70 (-90), oil from 100 to 110 (+10),
        // coffee from 60 to 10 (-50) and corn from 100 to 110 (+10).
        click(game, R.id.btn_nextturn);
        assertSame(beforeCard, dialog());
        assertEquals(2, bob.getPlayerCards().size());
        assertEquals(Arrays.asList(70, 110, 10, 110), Arrays.asList(repository.getGoldPrice(),
                repository.getOilPrice(), repository.getCoffeePrice(), repository.getCornPrice()));

        // Bob's last press ends the round. It goes back to Ann, counts turn 2, moves the progress
        // bar, and adds a gold point at the new price of 70.
        click(game, R.id.btn_nextturn);
        assertSame(ann, repository.getCurrentPlayer());
        assertEquals(2, repository.getTurn());
        assertEquals(2, ((ProgressBar) game.findViewById(R.id.progressBar)).getProgress());
        assertEquals(2, repository.getFirmHistory().getGoldList().size());
        assertEquals(70, repository.getFirmHistory().getGoldList().get(1).getY(), 0);
        assertEquals("Ann", text(dialog(), R.id.textView_player_name));
    }

    @Test
    public void aClosedGameScreenStopsItsMarquee() throws Exception {
        setUpNewGame(ann, bob);
        // The controller walks the screen through its whole lifecycle down to destroy.
        Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(5));
        // A zero next-task time means nothing is left queued on the main looper, so destroying the
        // screen stopped the marquee's repeating work.
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }

    @Test
    public void aCardCellLastUsedForAGamingCardShowsARiskCardWhole() throws Exception {
        GameActivity game = newGame(ann, bob);
        CardPickerAdapter cards = new CardPickerAdapter(hand(new Card(CardType.GAMING_S, -40, 0, 0, 0, 60, 3),
                new Card(CardType.RISK, 0, 50, -10, 20, -30, 0)), game);
        // The FrameLayout only serves as the parent for inflating the cell.
        CardPickerAdapter.ViewHolder cell = cards.onCreateViewHolder(new FrameLayout(game), 0);
        // The same cell is bound first to the gaming card and then to the risk card. The risk
        // card's four market values (+50, -10, +20, -30) must all show, including any slots that
        // the gaming card's binding left hidden.
        cards.onBindViewHolder(cell, 0);
        cards.onBindViewHolder(cell, 1);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.textView_BTC_card_txt, R.id.textView_BTC_card_value, R.id.textView_ETH_card_txt,
                R.id.textView_ETH_card_value, R.id.textView_LTC_card_txt, R.id.textView_LTC_card_value,
                R.id.textView_XMR_card_txt, R.id.textView_XMR_card_value}) {
            TextView slot = cell.itemView.findViewById(id);
            // A hidden slot is written as "hidden", so a view that the earlier binding left hidden
            // breaks the expected text.
            shown.append(' ').append(slot.getVisibility() == View.VISIBLE ? slot.getText().toString() : "hidden");
        }
        assertEquals(" BTC +$50 ETH -$10 LTC +$20 XMR -$30", shown.toString());
    }

    @Test
    public void cardsWithAnEmptyHandShowsTheEndOfCardsDialog() throws Exception {
        GameActivity game = newGame(ann, bob);
        ann.getPlayerCards().clear();
        click(game, R.id.btn_cards_stats);
        assertTrue(dialog().isShowing());
        assertEquals("You have no cards left.", text(dialog(), R.id.textView_error));
        // The button label stays "Cards", so the screen did not move to the card page.
        assertEquals("Cards", text(game, R.id.btn_cards_stats));
        click(dialog(), R.id.button_ok);
        assertFalse(dialog().isShowing());
    }
}
