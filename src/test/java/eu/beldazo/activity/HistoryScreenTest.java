/*
 * Checks the sideways history screen that a game in progress opens. Each test sets up players
 * through the main menu's repository, plays moves through GameLogic and the repository, then opens
 * the game screen under a landscape qualifier. That screen records a start of
 * GameActivityLandscape, which the test builds from that intent. The graph, history and stats
 * pages, the tabs and the way back to the game are each read into plain text and compared with
 * expected strings. Images are named by the drawable resource they were created from, and texts
 * are trimmed and joined with single spaces.
 */
package eu.beldazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import eu.beldazo.HostSetup;
import eu.beldazo.R;
import eu.beldazo.fragment.FragmentStats;
import eu.beldazo.logic.GameLogic;
import eu.beldazo.models.Card;
import eu.beldazo.models.History;
import eu.beldazo.models.HistoryHorizontalAdapter;
import eu.beldazo.models.Player;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;

/**
 * The history screen: a game in progress turned sideways shows the graph, history and stats pages;
 * the back key or turning upright goes back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest extends HostSetup {

    /** Picture and value views of a used card's four rows: BTC, ETH, LTC, XMR. */
    private static final int[][] CARD_ROWS = {
            {R.id.imageView_card_BTC, R.id.textView_gridView_card_item_price_gold},
            {R.id.imageView_card_ETH, R.id.textView_gridView_card_item_price_oil},
            {R.id.imageView_card_LTC, R.id.textView_gridView_card_item_price_coffee},
            {R.id.imageView_card_XMR, R.id.textView_gridView_card_item_price_corn}};

    /**
     * Set by newGame. Every test that reads it calls newGame first.
     */
    private GameRepositoryImpl repository;

    @Test
    public void graphDrawsEachMarketsPricePerFinishedTurn() {
        GraphView graph = turnSideways(playATurnAndAHalf()).get().findViewById(R.id.graphview);

        Viewport axes = graph.getViewport();
        // These are the visible bounds, not the data's bounds: 0 to 11 turns across and 0 to 250
        // up.
        assertEquals("0.0..11.0 x 0.0..250.0",
                axes.getMinX(false) + ".." + axes.getMaxX(false) + " x " + axes.getMinY(false) + ".." + axes.getMaxY(false));
        int[] colours = {R.color.greenBTC, R.color.purpleETH, R.color.blueLTC, R.color.yellowXMR};
        // Each value is the start price of 100 plus the risk card's change from playATurnAndAHalf:
        // BTC 100+60, ETH 100-40, LTC 100-20, XMR 100+80.
        int[] endOfTurn1 = {160, 60, 80, 180};
        assertEquals(4, graph.getSeries().size());
        for (int i = 0; i < 4; i++) {
            Series<?> series = graph.getSeries().get(i);
            assertEquals(graph.getContext().getColor(colours[i]), series.getColor());
            // The start prices, then one point for the one finished turn; turn 2 is under way.
            assertEquals("[0.0/100.0][1.0/" + endOfTurn1[i] + ".0]", points(series));
        }
    }

    @Test
    public void historyShowsEachPlayersRunOfTradesAndCards() {
        GameActivityLandscape screen = turnSideways(playATurnAndAHalf()).get();
        tapTab(screen, 1);

        RecyclerView rows = screen.findViewById(R.id.recyclerView_history);
        // There are three rows: player 1's first turn, player 2's first turn and player 1's second
        // turn. Player 3 only passed and has no row.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The card's values sit in the XMR entry, with no "|" before them, because useCard marks
        // the newest entry. The last row sells 1 BTC at the moved price of 160.
        assertEquals("Player #1 circle_green | btc_green_big 2 x $100 | xmr_yellow_big 1 x $100"
                        + " btc_green +60 eth_purple -40 ltc_blue -20 xmr_yellow +80",
                describe(row(rows, 0)));
        assertEquals("Player #2 circle_purple | eth_purple_big 1 x $60", describe(row(rows, 1)));
        assertEquals("Player #1 circle_green | btc_green_big -1 x $160", describe(row(rows, 2)));
    }

    @Test
    public void newGameShowsAnEmptyHistory() {
        GameActivityLandscape screen = turnSideways(newGame(2)).get();
        tapTab(screen, 1);

        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView_history)).getChildCount());
    }

    @Test
    public void cardsPlayedWithoutTradeShowOnlyTheirValuesByTheCardRules() {
        Intent game = newGame(2);
        // None of these cards has a chosen market, and the expected text shows none of their first
        // values.
        Card[] cards = {
                new Card(Card.CardType.GAMING_R, 2.0f, 0, 0, 0.5f, 0, 2),
                new Card(Card.CardType.GAMING_R, 0.5f, 2.0f, 0, 0, 0, 0),
                new Card(Card.CardType.GAMING_S, -40, 0, 0, 0, -60, 3)};
        for (Card card : cards) {
            // As the game screen records a card played with no trade before it.
            repository.addHistoryElement(new History(0, 0, repository.getCurrentPlayer(), null, 0));
            useCard(card);
        }
        GameActivityLandscape screen = turnSideways(game).get();
        tapTab(screen, 1);

        // A lone value shows in a middle row with its market's picture: 0.5 shows /2, 2 shows x2.
        assertEquals("Player #1 circle_green | ltc_blue /2 | btc_green x2 | xmr_yellow -60",
                describe(row(screen.findViewById(R.id.recyclerView_history), 0)));
    }

    @Test
    public void aReusedEntryShowsOnlyTheNextCardsValues() {
        Card chosen = new Card(Card.CardType.GAMING_S, -40, 0, 0, 0, -60, 3);
        chosen.chooseFirm(Resource.GOLD);
        // One cell is reused for every entry. After the chosen gaming card has filled BTC with
        // -40, the second risk card must refill all four rows. The unchosen gaming card must then
        // show only XMR, so BTC's +50 from the risk card must be cleared.
        Card[] cards = {new Card(Card.CardType.RISK, 0, 50, -10, 20, -30, 0), chosen,
                new Card(Card.CardType.RISK, 0, 50, -10, 20, -30, 0),
                new Card(Card.CardType.GAMING_S, -40, 0, 0, 0, -60, 3)};
        List<History> entries = new ArrayList<>();
        for (Card card : cards) {
            // The null resource gives an entry with no trade. Only the card part is read.
            History entry = new History(0, 0, new Player(), null, 0);
            entry.setUsedCard(card);
            entries.add(entry);
        }
        Context context = RuntimeEnvironment.getApplication();
        HistoryHorizontalAdapter adapter = new HistoryHorizontalAdapter(entries, context);
        HistoryHorizontalAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < cards.length; i++) {
            adapter.onBindViewHolder(holder, i);
            shown.append(" |");
            describeEntry(shown, holder.itemView);
        }
        assertEquals(" | btc_green +50 eth_purple -10 ltc_blue +20 xmr_yellow -30 | btc_green -40 xmr_yellow -60"
                        + " | btc_green +50 eth_purple -10 ltc_blue +20 xmr_yellow -30 | xmr_yellow -60",
                shown.toString());
    }

    @Test
    public void statsShowPricesAndEachPlayersHoldingsAndWealth() {
        GameActivityLandscape screen = turnSideways(playATurnAndAHalf()).get();
        tapTab(screen, 2);
        View stats = shownPage(screen).getView();

        // The sale at 160 leaves prices as the card set them.
        assertEquals("$160 $60 $80 $180", texts(stats, R.id.textView_stats_gold,
                R.id.textView_stats_oil, R.id.textView_stats_coffee, R.id.textView_stats_corn));
        // Player 1 has 500 - 200 - 100 + 160 = 360 in cash, plus 1 BTC at 160 and 1 XMR at 180,
        // which makes 700. Only this row's "Total wealth" label is read.
        assertEquals("Player #1 1 0 0 1 Total wealth $700", texts(stats, R.id.textView_stats_name1,
                R.id.textView_stats_player1_gold, R.id.textView_stats_player1_oil, R.id.textView_stats_player1_coffee,
                R.id.textView_stats_player1_corn, R.id.textView_stats_wealth1_txt, R.id.textView_stats_wealth1));
        // Player 2 has 500 - 60 = 440 in cash plus 1 ETH at 60, which makes 500.
        assertEquals("Player #2 0 1 0 0 $500", texts(stats, R.id.textView_stats_name2,
                R.id.textView_stats_player2_gold, R.id.textView_stats_player2_oil, R.id.textView_stats_player2_coffee,
                R.id.textView_stats_player2_corn, R.id.textView_stats_wealth2));
        assertEquals("Player #3 0 0 0 0 $500", texts(stats, R.id.textView_stats_name3,
                R.id.textView_stats_player3_gold, R.id.textView_stats_player3_oil, R.id.textView_stats_player3_coffee,
                R.id.textView_stats_player3_corn, R.id.textView_stats_wealth3));
        // Only three players are set, so the fourth player's row is hidden.
        assertEquals(View.GONE, stats.findViewById(R.id.linearLayout_player4).getVisibility());
    }

    @Test
    public void tabsAndSwipesTurnThePages() {
        GameActivityLandscape screen = turnSideways(newGame(2)).get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.pager);

        // A swipe to the left over 60 ms.
        pager.beginFakeDrag();
        // Six drags of a tenth of the width each, moving left.
        for (int step = 0; step < 6; step++) {
            // Idling advances the clock by 10 ms before each drag, so the drag has a duration and
            // a speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            pager.fakeDragBy(-pager.getWidth() * 0.1f);
        }
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        tapTab(screen, 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(shownPage(screen) instanceof FragmentStats);

        // The screen must report that its options menu is to be shown.
        assertTrue(screen.onCreateOptionsMenu(new PopupMenu(screen, pager).getMenu()));
    }

    @Test
    public void backKeyOrTurningUprightReturnsToTheGame() {
        Intent game = newGame(2);
        GameActivityLandscape screen = turnSideways(game).get();
        screen.onBackPressed();
        assertReturnedToGame(screen);

        ActivityController<GameActivityLandscape> turned = turnSideways(game);
        // The qualifier is changed first, so the configuration change hands the activity a
        // portrait configuration.
        RuntimeEnvironment.setQualifiers("+port");
        assertReturnedToGame(turned.configurationChange().get());
    }

    /**
     * Starts a new game as the main menu does, with human players set as the players page sets
     * them; returns the intent that opens the game screen.
     */
    private Intent newGame(int playerCount) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's injected repository field can be read here because this test sits in the
        // same package.
        repository = (GameRepositoryImpl) main.repository;
        Player.PlayerColor[] colours = {Player.PlayerColor.GREEN, Player.PlayerColor.PURPLE,
                Player.PlayerColor.BLUE, Player.PlayerColor.YELLOW};
        // Player ids start at 1. The colours array holds four entries, so playerCount must be
        // between 1 and 4.
        for (int id = 1; id <= playerCount; id++) {
            Player player = new Player();
            player.setPlayerType(Player.PlayerType.HUMAN);
            player.setPlayerName("Player #" + id);
            player.setPlayerColor(colours[id - 1]);
            repository.setPlayer(id, player);
        }
        main.setFragment(3);
        // setFragment(3) records the game screen's start. The intent is returned so the caller can
        // build that screen itself.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Turn 1: player 1 buys 2 BTC and 1 XMR at 100 and plays a risk card (BTC +60, ETH -40,
     * LTC -20, XMR +80), player 2 buys 1 ETH at 60, player 3 passes. Turn 2: player 1 sells 1 BTC
     * at 160.
     */
    private Intent playATurnAndAHalf() {
        Intent game = newGame(3);
        // GOLD is the BTC market and CORN is the XMR market. Each buy is at the start price of
        // 100.
        GameLogic.operationBuySell(repository, true, 2, Resource.GOLD);
        GameLogic.operationBuySell(repository, true, 1, Resource.CORN);
        Card card = new Card(Card.CardType.RISK, 0, 60, -40, -20, 80, 0);
        // applyCard moves the prices, while useCard only records the card in the history. The game
        // screen does both.
        repository.applyCard(card);
        useCard(card);
        // The three nextPlayer calls pass to player 2, then to player 3, then back to player 1.
        // The last call ends turn 1 and records the graph points.
        repository.nextPlayer();
        GameLogic.operationBuySell(repository, true, 1, Resource.OIL);
        repository.nextPlayer();
        repository.nextPlayer();
        GameLogic.operationBuySell(repository, false, 1, Resource.GOLD);
        return game;
    }

    /** As the game screen records a played card: on the newest history entry. */
    private void useCard(Card card) {
        // The history must not be empty, or get(-1) throws. That is why the loop in the card test
        // adds an entry before each card.
        repository.getHistory().get(repository.getHistory().size() - 1).setUsedCard(card);
    }

    /**
     * Opens the game screen in landscape and follows it to the history screen. The game screen is
     * only created: its onCreate turns to the history screen, and a shown game screen's marquee
     * would keep the looper busy.
     */
    private static ActivityController<GameActivityLandscape> turnSideways(Intent game) {
        // The landscape qualifier stays in force for the rest of the test.
        RuntimeEnvironment.setQualifiers("+land");
        Intent sideways = shadowOf(Robolectric.buildActivity(GameActivity.class, game).create().get())
                .getNextStartedActivity();
        assertEquals(GameActivityLandscape.class.getName(), sideways.getComponent().getClassName());
        // The history screen is built from the intent the game screen recorded, so it receives
        // whatever the game screen put in it.
        return Robolectric.buildActivity(GameActivityLandscape.class, sideways).setup();
    }

    private static void assertReturnedToGame(GameActivityLandscape screen) {
        // Both ways back must finish the history screen and record a start of the game screen.
        assertTrue(screen.isFinishing());
        assertEquals(GameActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tapTab(GameActivityLandscape screen, int position) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownPage(GameActivityLandscape screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Among the fragment manager's fragments, the shown page is the one whose user-visible
            // hint is set. If none has it set, the method returns null.
            if (page.getUserVisibleHint()) {
                return page;
            }
        }
        return null;
    }

    private static View row(RecyclerView rows, int position) {
        // Scrolling and then idling binds and lays out the row. Without a holder at that position,
        // the next line throws.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A history row as text: name and colour, then per entry the trade (market picture, change x
     * price) and the used card's shown rows (picture, value).
     */
    private static String describe(View row) {
        StringBuilder text = new StringBuilder(texts(row, R.id.textView_history_playerName))
                .append(' ').append(picture(row, R.id.imageView_firmColor));
        RecyclerView entries = row.findViewById(R.id.recyclerView_horizontal);
        // Only entry views attached to the horizontal list are read, in their child order.
        for (int i = 0; i < entries.getChildCount(); i++) {
            text.append(" |");
            describeEntry(text, entries.getChildAt(i));
        }
        return text.toString();
    }

    /** One entry: the trade (market picture, change x price), then the used card's shown rows. */
    private static void describeEntry(StringBuilder text, View entry) {
        if (entry.findViewById(R.id.linearLayout_firm_info).getVisibility() == View.VISIBLE) {
            text.append(' ').append(picture(entry, R.id.imageView_gridView_item))
                    .append(' ').append(texts(entry, R.id.textView_gridView_item_price));
        }
        for (int[] cardRow : CARD_ROWS) {
            // A card row is read only if the card section is visible, its picture is visible and
            // its value text is not blank.
            if (entry.findViewById(R.id.linearLayout_card_info).getVisibility() == View.VISIBLE
                    && entry.findViewById(cardRow[0]).getVisibility() == View.VISIBLE
                    && !texts(entry, cardRow[1]).isEmpty()) {
                text.append(' ').append(picture(entry, cardRow[0])).append(' ').append(texts(entry, cardRow[1]));
            }
        }
    }

    private static String picture(View root, int id) {
        ImageView image = root.findViewById(id);
        // The drawable's source resource id is turned back into its entry name, such as
        // "btc_green".
        return root.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static String texts(View root, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // Each text is trimmed and the texts are joined with single spaces, so the result can
            // be compared with a one-line expected string.
            text.append(' ').append(((TextView) root.findViewById(id)).getText().toString().trim());
        }
        return text.toString().trim();
    }

    private static String points(Series<?> series) {
        StringBuilder text = new StringBuilder();
        // The points are read for x from 0 to 11, the same range as the viewport. Each is appended
        // in its "[x/y]" string form.
        for (Iterator<?> point = series.getValues(0, 11); point.hasNext(); ) {
            text.append(point.next());
        }
        return text.toString();
    }
}
