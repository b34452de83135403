/*
 * Keeps one game session in memory and saves it and the app settings to SharedPreferences as Gson
 * JSON. The session holds market prices for gold, oil, coffee and corn, the per-turn price changes
 * ("buffs"), the players keyed by id, the turn and page counters and the mode flags. startNewGame
 * sets prices to 100, seeds the price history, builds events when event mode is on, builds a
 * 55-card deck and deals 11 cards to each player, so players must be added with setPlayer first.
 * During play, applyCard and applyEvent settle each player's holdings against the current prices
 * and then move those prices; nextPlayer rotates the current player and, on each wrap, records
 * prices, advances the turn and checks whether the game can end. history and firmHistories are
 * static, so every instance of this class shares them.
 */
package eu.beldazo.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import eu.beldazo.models.Card;
import eu.beldazo.models.Event;
import eu.beldazo.models.EventsScenario;
import eu.beldazo.models.FirmGraphHistory;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Resource;
import eu.beldazo.models.Scores;
import eu.beldazo.models.SparseArrayTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.inject.Inject;

public class GameRepositoryImpl implements GameRepository {
    /**
     * Used for every SharedPreferences access here, so any persistence method needs injection to
     * have happened first.
     */
    @Inject
    Context context;
    /**
     * Starts at 1 in startNewGame and grows by one each time nextPlayer wraps back to the first
     * player; it tags firm history entries and is compared with event steps.
     */
    private int turn;
    /**
     * Runs 0, 1, 2 under nextPage; reaching 3 resets it to 0 through setOutOfPages.
     */
    private int page;
    private boolean canEnd;
    private boolean outPages;
    /**
     * Index into the current player's hand, read by getPickedCard and removeCard; it is not
     * range-checked here.
     */
    private int pickedCard;
    private Card chosenCard;
    private int gold;
    private int oil;
    private int coffee;
    private int corn;
    private int goldBuff;
    private int oilBuff;
    private int coffeeBuff;
    private int cornBuff;
    private Player currentPlayer;
    /**
     * One flag per resource, indices 0 to 3, matching the four saved keys; nextPlayer clears them
     * only in pro mode.
     */
    private boolean[] boughtSoldResources = new boolean[]{false, false, false, false};
    /**
     * Static, so it is shared across instances; it stays null until startNewGame or loadGame
     * assigns it, and addFirmHistoryElement dereferences it.
     */
    private static FirmGraphHistory firmHistories;
    private static ArrayList<History> history = new ArrayList<>();
    private boolean eventMode = false;
    private boolean bankMode = false;
    private boolean bankruptcyMode = false;
    private boolean proMode = false;
    private boolean playMusic = false;
    private boolean played = false;
    private boolean loaded = false;
    /**
     * Index of the next entry in events to fire; getEventForPlayers only looks while it is below
     * 5.
     */
    private int eventNum =0;
    /**
     * Keyed by player id; SparseArray keeps keys in ascending order, so valueAt order, and
     * therefore turn order, follows ascending ids.
     */
    private SparseArray<Player> players = new SparseArray<>();
    /**
     * Deck rebuilt by initCards and shrunk by randomizePlayerCards, which removes each dealt card.
     */
    private ArrayList<Card> cards = new ArrayList<>();
    private Event[] events;
    private boolean paused = false;
    private boolean enter = true;
    private long playerDialogTime;

    //region initializers

    @Inject
    public GameRepositoryImpl() {
    }

    /**
     * Called after the buffs are computed, so each price moves by exactly its buff, e.g. gold 100
     * with goldBuff -20 becomes 80; the buffs stay set for display until clearBuffs or the next
     * card or event.
     */
    private void addBuffs(){
        gold += goldBuff;
        oil += oilBuff;
        coffee += coffeeBuff;
        corn += cornBuff;
    }
    @Override
    public void resetResources() {
        // Puts all four prices back to 100 and all buffs to 0; startNewGame relies on this before
        // seeding firm history with these prices.
        gold = 100;
        oil = 100;
        coffee = 100;
        corn = 100;
        goldBuff = 0;
        oilBuff = 0;
        coffeeBuff = 0;
        cornBuff = 0;
    }

    private void initCards() {
        cards.clear();
        // Each row gives the six float arguments of the Card constructor in order; in the rows of
        // both gaming tables, the last value is 0 to 3 in blocks of four and moves in step with
        // which of the second to fifth values is non-zero.
        float gamingScards[][] = new float[][]{
                {-40, 60, 0, 0, 0, 0},
                {-40, 60, 0, 0, 0, 0},
                {40, -60, 0, 0, 0, 0},
                {40, -60, 0, 0, 0, 0},
                {-40, 0, 60, 0, 0, 1},
                {-40, 0, 60, 0, 0, 1},
                {40, 0, -60, 0, 0, 1},
                {40, 0, -60, 0, 0, 1},
                {-40, 0, 0, 60, 0, 2},
                {-40, 0, 0, 60, 0, 2},
                {40, 0, 0, -60, 0, 2},
                {40, 0, 0, -60, 0, 2},
                {-40, 0, 0, 0, 60, 3},
                {-40, 0, 0, 0, 60, 3},
                {40, 0, 0, 0, -60, 3},
                {40, 0, 0, 0, -60, 3}};
        float gamingRcards[][] = new float[][]{
                {0.5f, 2.0f, 0, 0, 0, 0},
                {0.5f, 2.0f, 0, 0, 0, 0},
                {2.0f, 0.5f, 0, 0, 0, 0},
                {2.0f, 0.5f, 0, 0, 0, 0},

                {0.5f, 0, 2.0f, 0, 0, 1},
                {0.5f, 0, 2.0f, 0, 0, 1},
                {2.0f, 0, 0.5f, 0, 0, 1},
                {2.0f, 0, 0.5f, 0, 0, 1},

                {0.5f, 0, 0, 2.0f, 0, 2},
                {0.5f, 0, 0, 2.0f, 0, 2},
                {2.0f, 0, 0, 0.5f, 0, 2},
                {2.0f, 0, 0, 0.5f, 0, 2},

                {0.5f, 0, 0, 0, 2.0f, 3},
                {0.5f, 0, 0, 0, 2.0f, 3},
                {2.0f, 0, 0, 0, 0.5f, 3},
                {2.0f, 0, 0, 0, 0.5f, 3}};
        // 23 rows, versus 16 in each gaming table, giving a deck of 55 cards in total.
        float riskCards[][] = new float[][]{
                {0, 100, -10, -10, -10, 0},
                {0, 100, -10, -10, -10, 0},
                {0, -10, 100, -10, -10, 0},
                {0, -10, 100, -10, -10, 0},
                {0, -10, -10, 100, -10, 0},
                {0, -10, -10, 100, -10, 0},
                {0, -10, -10, -10, 100, 0},
                {0, -10, -10, -10, 100, 0},
                {0, -90, 10, -50, 10, 0},
                {0, -90, 30, -50, -70, 0},
                {0, -90, -30, -50, -70, 0},
                {0, -80, -80, -80, -80, 0},
                {0, 80, 80, 80, 80, 0},
                {0, 30, -80, -40, -60, 0},
                {0, -30, -50, -90, -70, 0},
                {0, 60, -40, -20, 80, 0},
                {0, 60, 60, 60, 60, 0},
                {0, 50, 50, 50, 50, 0},
                {0, -50, -70, 20, -50, 0},
                {0, -50, -70, -30, -90, 0},
                {0, -40, 50, 80, -90, 0},
                {0, 20, -60, -90, 30, 0},
                {0, -70, -90, -50, -30, 0}
        };

        // Cards are appended in table order, and randomizePlayerCards picks by random index, so
        // this order only affects which positions are drawn.
        for (float value[] : gamingScards) {
            cards.add(new Card(Card.CardType.GAMING_S, value[0], value[1], value[2], value[3], value[4], value[5]));
        }
        for (float value[] : gamingRcards) {
            cards.add(new Card(Card.CardType.GAMING_R, value[0], value[1], value[2], value[3], value[4], value[5]));
        }
        for (float value[] : riskCards) {
            cards.add(new Card(Card.CardType.RISK, value[0], value[1], value[2], value[3], value[4], value[5]));
        }
    }
    /**
     * When event mode is off, events keeps whatever it held before; getEventForPlayers tests
     * eventMode first, so it does not read it. EventsScenario is given the current players, so
     * players must be set before this runs.
     */
    private void initEvents() {
        //initialization of EVENTS
        if (eventMode) {
            EventsScenario eventsScenario = new EventsScenario(players);
            events = eventsScenario.getEvents();
        }
    }
    //endregion

    @Override
    public ArrayList<History> getHistory() {
        return history;
    }

    @Override
    public void addHistoryElement(History element) {
        history.add(element);
    }

    @Override
    public FirmGraphHistory getFirmHistory() {
        return firmHistories;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startNewGame() {
        // Needs at least one player; valueAt(0) is the player with the lowest id.
        this.currentPlayer = this.players.valueAt(0);
        turn = 1;
        page = 0;
        canEnd = false;
        outPages = false;
        eventNum = 0;
        history.clear();
        resetResources();
        // Seeds the price history with the reset prices at turn 0, so the first entry is always
        // 100 for each resource.
        firmHistories = new FirmGraphHistory(gold, oil, coffee, corn, 0);
        initEvents();
        // Must come before the dealing loop, because randomizePlayerCards draws from the rebuilt
        // deck.
        initCards();
        for (int index = 0; index < players.size(); index++) {
            this.players.valueAt(index).setPlayerCards(randomizePlayerCards());
        }
    }

    private void commitVolume(boolean volume) {
        // Stores the flag as JSON text ("true" or "false") in its own preferences file; commit
        // writes synchronously.
        SharedPreferences.Editor prefsVolumeEditor = context.getSharedPreferences("prefVolume", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        prefsVolumeEditor.putString("volume", gson.toJson(volume));
        prefsVolumeEditor.commit();
    }


    /**
     * Writes the marker on the first call, so only the very first call across app runs returns
     * true; calling showTutorial twice on a fresh install gives true and then false.
     */
    private boolean firstTimeGameOrNot(){
        SharedPreferences prefs = context.getSharedPreferences("prefFirstGame", Context.MODE_PRIVATE);

        /* Read from the prefs file first to see if the pref has already been set.*/
        String first_pref = prefs.getString("firstGame", "");

        /* An empty value means the preference has not been set yet. */
        if(first_pref.equals("")){
            /* First time running the program, do something different. */
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("firstGame", "firstGame");
            editor.commit();
            return true;
        }
        else{
            /* not the first time */
            return false;
        }
    }

    //region getters
    @Override
    public int getTurn() {
        return turn;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public boolean showTutorial() {
        return firstTimeGameOrNot();
    }

    @Override
    public boolean outOfPages() {
        return outPages;
    }

    @Override
    public ArrayList<Scores> loadHighScores() {
        // Reads keys hc1, hc2, … in order and stops at the first missing one, so entries after a
        // gap are not loaded; the result is sorted by Scores' natural ordering.
        SharedPreferences preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        ArrayList<Scores> scoresArrayList = new ArrayList<>();
        Gson gson = new Gson();
        int i = 1;
        while (true) {
            String json = preferences.getString("hc" + i, "");
            if (!json.equals("")) {
                Scores scores = gson.fromJson(json, Scores.class);
                scoresArrayList.add(scores);
                i++;
                if (json.equals("")) {
                    Collections.sort(scoresArrayList);
                    return scoresArrayList;
                }
            } else {
                break;
            }
        }
        Collections.sort(scoresArrayList);
        return scoresArrayList;
    }

    @Override
    public void saveHighScores(Scores scores) {
        SharedPreferences preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // Finds the lowest empty slot starting at hc1, e.g. with hc1 and hc2 filled the new score
        // goes to hc3, matching the numbering loadHighScores reads.
        int i = 0;
        // find the first free "hc" slot
        do {
            i++;
        } while (!preferences.getString("hc" + i, "").equals(""));
        editor.putString("hc" + i, gson.toJson(scores));
        editor.commit();
    }

    @Override
    public Card getPickedCard() {
        // Valid only while pickedCard is inside the current player's hand, which shrinks after
        // removeCard.
        return getCurrentPlayer().getPlayerCards().get(pickedCard);
    }

    @Override
    public int getPickedCardNum() {
        return pickedCard;
    }

    @Override
    public int getFirmCostByName(Resource name) {
        // Returns the current market price of the resource; a constant with no case here falls
        // through to 0.
        switch (name) {
            case GOLD:
                return getGoldPrice();
            case OIL:
                return getOilPrice();
            case COFFEE:
                return getCoffeePrice();
            case CORN:
                return getCornPrice();
        }
        return 0;
    }

    @Override
    public int getGoldPrice() {
        return gold;
    }

    @Override
    public int getOilPrice() {
        return oil;
    }

    @Override
    public int getCoffeePrice() {
        return coffee;
    }

    @Override
    public int getCornPrice() {
        return corn;
    }

    @Override
    public int getGoldBuff() {
        return goldBuff;
    }

    @Override
    public int getOilBuff() {
        return oilBuff;
    }

    @Override
    public int getCoffeeBuff() {
        return coffeeBuff;
    }

    @Override
    public int getCornBuff() {
        return cornBuff;
    }

    @Override
    public ArrayList<Card> getCurrentPlayerCards() {
        return getCurrentPlayer().getPlayerCards();
    }

    @Override
    public int getCurrentPlayerFirmQuantityByName(Resource firmName) {
        return getCurrentPlayer().getResourceQuantityByName(firmName);
    }

    @Override
    public boolean getEventMode() {
        return eventMode;
    }

    @Override
    public boolean getBankMode() {
        return bankMode;
    }

    @Override
    public boolean getProMode() {
        return proMode;
    }

    @Override
    public boolean getBankruptcyMode() {
        return bankruptcyMode;
    }

    @Override
    public boolean getPlayMusic() {
        return playMusic;
    }

    @Override
    public boolean getPlayed() {
        return played;
    }

    @Override
    public boolean[] getBoughtSoldResources() {
        return boughtSoldResources;
    }

    @Override
    public boolean getEnterNextActivity() {
        return enter;
    }

    @Override
    public Player getPlayerById(int playerId) {
        // Looks up by id, not by position, and returns null for an unknown id.
        return this.players.get(playerId, null);
    }

    @Override
    public int getPlayerCount() {
        return this.players.size();
    }

    @Override
    public long getPlayerDialogTime() {
        return playerDialogTime;
    }

    @Override
    public Player getPlayerByIndex(int index) {
        // Guards only the upper bound; an index at or past the size gives null, while a negative
        // index reaches valueAt.
        return index >= players.size() ? null : players.valueAt(index);
    }

    @Override
    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    @Override
    public int getCurrentPlayerIndex() {
        // SparseArray.indexOfValue compares by reference, so this is -1 when currentPlayer is no
        // longer in the array, for example after removePlayer on it.
        return this.players.indexOfValue(currentPlayer);
    }

    @Override
    public SparseArray<Player> getPlayers() {
        return this.players;
    }

    //endregion

    //region setters
    @Override
    public void clearBuffs() {
        goldBuff = 0;
        oilBuff = 0;
        coffeeBuff = 0;
        cornBuff = 0;
    }

    @Override
    public void setPlayer(int id, Player player) {
        players.put(id, player);
    }

    @Override
    public boolean currentPlayerIsBankrupt(){
        return currentPlayer.getPlayerType()== Player.PlayerType.BANKRUPT_HUMAN;
    }
    @Override
    public boolean currentNPCPlayerIsBankrupt(){
        return currentPlayer.getPlayerType()== Player.PlayerType.BANKRUPT;
    }
    @Override
    public void clearPlayers() {
        players.clear();

    }

    @Override
    public void removePlayer(int playerId) {
        players.remove(playerId);
    }

    @Override
    public void setChoodenCard(Card card) {
        chosenCard = card;
    }

    @Override
    public void setPickedCard(int position) {
        pickedCard = position;
    }

    @Override
    public void setCurrentPlayerFirmBuySell(Resource resourceName, int amount, boolean buy, int cost) {
        // Money changes by amount times cost and the holding by amount; buying 3 gold at 120 takes
        // 360 money and adds 3 gold, and selling reverses both signs. No funds or holding limits
        // are checked here.
        Player currentPlayer = getCurrentPlayer();
        if (buy) {
            currentPlayer.setMoney(currentPlayer.getMoney() - amount * cost);
            switch (resourceName) {
                case GOLD:
                    currentPlayer.setGold(currentPlayer.getGold() + amount);
                    break;
                case OIL:
                    currentPlayer.setOil(currentPlayer.getOil() + amount);
                    break;
                case COFFEE:
                    currentPlayer.setCoffee(currentPlayer.getCoffee() + amount);
                    break;
                case CORN:
                    currentPlayer.setCorn(currentPlayer.getCorn() + amount);
                    break;
            }
        } else {
            currentPlayer.setMoney(currentPlayer.getMoney() + amount * cost);
            switch (resourceName) {
                case GOLD:
                    currentPlayer.setGold(currentPlayer.getGold() - amount);
                    break;
                case OIL:
                    currentPlayer.setOil(currentPlayer.getOil() - amount);
                    break;
                case COFFEE:
                    currentPlayer.setCoffee(currentPlayer.getCoffee() - amount);
                    break;
                case CORN:
                    currentPlayer.setCorn(currentPlayer.getCorn() - amount);
                    break;
            }
        }
    }

    @Override
    public void enableEventMode(boolean eventMode) {
        this.eventMode = eventMode;
    }

    @Override
    public void enableBankMode(boolean bankMode) {
        this.bankMode = bankMode;
    }

    @Override
    public void enableProMode(boolean proMode) {
        this.proMode = proMode;
    }

    @Override
    public void enableBankruptcyMode(boolean bankruptcyMode) {
        this.bankruptcyMode = bankruptcyMode;
    }

    @Override
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void setPlayed(boolean played) {
        this.played = played;
    }

    @Override
    public void setBoughtSoldResource(int index) {
        // Index must be 0 to 3, one per resource, as saveGame and loadGame use four entries.
        boughtSoldResources[index] = true;
    }
    @Override
    public void setEnterNextActivity(boolean enter) {
        this.enter = enter;

    }
    @Override
    public void setPlayerDialogTime(long playerDialogTime) {
        this.playerDialogTime = playerDialogTime;
    }
    //endregion

    @Override
    public void turnOnOffMusic() {
        // Flips the flag and persists it immediately, so the stored value always matches the
        // in-memory one after a toggle.
        playMusic = !playMusic;
        commitVolume(playMusic);
    }

    @Override
    public void loadMusicFromGson() {
        SharedPreferences prefs = context.getSharedPreferences("prefVolume", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        /* Read from the prefs file first to see if the pref has already been set.*/
        String sharedPrefsJSON = prefs.getString("volume", "");

        /* An empty value means the preference has not been set yet. */
        if(sharedPrefsJSON.equals("")){
            // With no stored value, the toggle turns a fresh instance's false flag to true and
            // saves it, so music starts on by default.
            turnOnOffMusic();
        }else{
            playMusic = gson.fromJson(sharedPrefsJSON, Boolean.class);
        }
    }

    @Override
    public void addFirmHistoryElement(int gold, int oil, int coffee, int corn) {
        // Each price is tagged with the current turn; nextPlayer calls this before nextTurn, so
        // the entry belongs to the turn that just ended.
        firmHistories.addGold(gold, turn);
        firmHistories.addOil(oil, turn);
        firmHistories.addCoffee(coffee, turn);
        firmHistories.addCorn(corn, turn);
    }

    @Override
    public int allPlayersIsBancrupt() {
        int bancrupsCount = 0;

        for (int i = 0; i < getPlayerCount(); i++) {
            getPlayerByIndex(i).makeBancrupt();
            getPlayerByIndex(i).makeBankBancrupt();
            if (getPlayerByIndex(i).isBankrupt()) {
                bancrupsCount++;
            }
        }
        return bancrupsCount;
    }

    @Override
    public void nextTurn() {
        turn++;
    }

    @Override
    public void removeCard() {
        getCurrentPlayer().removePlayerCard(pickedCard);
    }

    @Override
    public boolean canEnd() {
        return canEnd;
    }

    @Override
    public void checkCanEnd() {
        // Counts players still solvent after updating their bankruptcy state; with 3 players and 2
        // bankrupt the count is 1 and canEnd becomes true. Only startNewGame sets it back to
        // false.
        int num = 0;
        for (int i = 0; i < getPlayerCount(); i++) {
            players.valueAt(i).makeBankBancrupt();
            players.valueAt(i).makeBancrupt();
            if (!players.valueAt(i).isBankrupt()) {
                num++;
            }
        }
        if (num <= 1) {
            canEnd = true;
        }
    }

    @Override
    public ArrayList<Player> sortPlayers() {
        ArrayList<Player> sortedPlayers = new ArrayList<>();
        // The reversed TreeMap orders wealth from high to low, and players with equal wealth keep
        // index order; wealth 500, 800, 500 gives the 800 player, then the first and then the
        // second 500 player.
        Map<Long, ArrayList<Player>> treeMap = new TreeMap<>(Collections.reverseOrder());
        for (int i = 0; i < getPlayerCount(); i++) {
            Player player = getPlayerByIndex(i);
            if (treeMap.containsKey(player.getWealth())) {
                ArrayList<Player> temp = treeMap.get(player.getWealth());
                temp.add(player);
            } else {
                treeMap.put(player.getWealth(), new ArrayList<>(Collections.singletonList(player)));
            }
        }
        for (Map.Entry<Long, ArrayList<Player>> pair : treeMap.entrySet()) {
            sortedPlayers.addAll(pair.getValue());
        }
        return sortedPlayers;
    }

    @Override
    public void deleteHighScores() {
        SharedPreferences preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int i = 1;
        // Removes hc1, hc2, … up to and including the first empty key, then commits once; like
        // loading, it stops at the first gap.
        while (true) {
            String json = preferences.getString("hc" + i, "");
            editor.remove("hc" + i);
            i++;
            if (json.equals("")) {

                editor.commit();
                return;
            }
        }
    }

    @Override
    public void applyCard(Card card) {
        Player player;
        for (int i = 0; i < getPlayerCount(); i++) {
            player = getPlayerByIndex(i);
            if (player != null) {
                // Each player's money grows by the card's result for all four holdings, computed
                // at the prices before this card moves them, plus the current money.
                player.setMoney(card.calculatePlayerResourseDebt(player.getGold(), gold, Resource.GOLD)
                        + card.calculatePlayerResourseDebt(player.getOil(), oil, Resource.OIL)
                        + card.calculatePlayerResourseDebt(player.getCoffee(), coffee, Resource.COFFEE)
                        + card.calculatePlayerResourseDebt(player.getCorn(), corn, Resource.CORN) + player.getMoney());
                // Without bankruptcy mode, money is floored at 0; with it, a negative balance is
                // kept so the bankruptcy checks can see it.
                if (!bankruptcyMode && player.getMoney() < 0) {
                    player.setMoney(0);
                }
            }
        }
        // Buffs are also computed from the pre-card prices, and only then does addBuffs change the
        // prices, so settlement and price moves use the same baseline.
        goldBuff = card.getDisplayBuff(Resource.GOLD,gold);
        oilBuff = card.getDisplayBuff(Resource.OIL,oil);
        coffeeBuff = card.getDisplayBuff(Resource.COFFEE,coffee);
        cornBuff = card.getDisplayBuff(Resource.CORN,corn);

        addBuffs();
    }

    @Override
    public void applyEvent(Event event) {
        Player player;
        for (int i = 0; i < getPlayerCount(); i++) {
            player = getPlayerByIndex(i);
            if (player != null) {
                // Same settlement, flooring and price move as applyCard, driven by the event's
                // values instead of a card's.
                player.setMoney(event.calculatePlayerResourseDebt(player.getGold(), gold, Resource.GOLD)
                        + event.calculatePlayerResourseDebt(player.getOil(), oil, Resource.OIL)
                        + event.calculatePlayerResourseDebt(player.getCoffee(), coffee, Resource.COFFEE)
                        + event.calculatePlayerResourseDebt(player.getCorn(), corn, Resource.CORN) + player.getMoney());
                if (!bankruptcyMode && player.getMoney() < 0) {
                    player.setMoney(0);
                }
            }
        }
        goldBuff = event.getDisplayBuff(Resource.GOLD,gold);
        oilBuff = event.getDisplayBuff(Resource.OIL,oil);
        coffeeBuff = event.getDisplayBuff(Resource.COFFEE,coffee);
        cornBuff = event.getDisplayBuff(Resource.CORN,corn);

        addBuffs();

    }

    @Override
    public void setOutOfPage(boolean value) {
        outPages = value;
    }

    @Override
    public void saveGame() {
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // The index is saved instead of the player object, so loadGame can point currentPlayer at
        // the matching element of the freshly loaded array.
        editor.putString("currentPlayerIndex", gson.toJson(getCurrentPlayerIndex()));
        editor.putString("page", gson.toJson(this.page));
        editor.putString("turn", gson.toJson(this.turn));
        editor.putString("outPages", gson.toJson(this.outPages));
        editor.putString("pickedCard", gson.toJson(this.pickedCard));
        editor.putString("chosenCard", gson.toJson(this.chosenCard));
        editor.putString("firmHistories", gson.toJson(firmHistories));
        editor.putString("gold", gson.toJson(this.gold));
        editor.putString("goldBuff", gson.toJson(this.goldBuff));
        editor.putString("oil", gson.toJson(this.oil));
        editor.putString("oilBuff", gson.toJson(this.oilBuff));
        editor.putString("coffee", gson.toJson(this.coffee));
        editor.putString("coffeeBuff", gson.toJson(this.coffeeBuff));
        editor.putString("corn", gson.toJson(this.corn));
        editor.putString("cornBuff", gson.toJson(this.cornBuff));
        editor.putString("players", gson.toJson(this.players));
        editor.putString("history", gson.toJson(history));
        editor.putString("bankMode", gson.toJson(this.bankMode));
        editor.putString("proMode", gson.toJson(this.proMode));
        editor.putString("bankruptcyMode", gson.toJson(this.bankruptcyMode));
        for (int i = 0; i < 4; i++) {
            editor.putString("boughtSoldResources" + i, gson.toJson(this.boughtSoldResources[i]));
        }
        editor.putString("eventMode", gson.toJson(this.eventMode));
        // Events and their position are written only in event mode, and loadGame reads them only
        // under the same condition.
        if(eventMode){
            editor.putString("events", gson.toJson(new ArrayList<>(Arrays.asList(this.events))));
            editor.putString("eventNum", gson.toJson(this.eventNum));
        }
        editor.commit();
    }

    @Override
    public void loadGame() {
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Each key must have been written by saveGame; for an empty string Gson returns null, and
        // unboxing that into an int or boolean field throws NullPointerException.
        page = gson.fromJson(preferences.getString("page", ""), Integer.class);
        turn = gson.fromJson(preferences.getString("turn", ""), Integer.class);
        outPages = gson.fromJson(preferences.getString("outPages", ""), Boolean.class);
        pickedCard = gson.fromJson(preferences.getString("pickedCard", ""), Integer.class);
        chosenCard = gson.fromJson(preferences.getString("chosenCard", ""), Card.class);
        firmHistories = gson.fromJson(preferences.getString("firmHistories", ""), FirmGraphHistory.class);
        gold = gson.fromJson(preferences.getString("gold", ""), Integer.class);
        goldBuff = gson.fromJson(preferences.getString("goldBuff", ""), Integer.class);
        oil = gson.fromJson(preferences.getString("oil", ""), Integer.class);
        oilBuff = gson.fromJson(preferences.getString("oilBuff", ""), Integer.class);
        coffee = gson.fromJson(preferences.getString("coffee", ""), Integer.class);
        coffeeBuff = gson.fromJson(preferences.getString("coffeeBuff", ""), Integer.class);
        corn = gson.fromJson(preferences.getString("corn", ""), Integer.class);
        cornBuff = gson.fromJson(preferences.getString("cornBuff", ""), Integer.class);
        String json = preferences.getString("players", "");

        SparseArray<Player> players;
        // SparseArray needs the custom adapter registered for this exact generic type to be
        // rebuilt from JSON.
        Gson gsonPlayers = new GsonBuilder().registerTypeAdapter(new TypeToken<SparseArray<Player>>() {}.getType(), new SparseArrayTypeAdapter<>(Player.class)).create();
        players =  gsonPlayers.fromJson(json, new TypeToken<SparseArray<Player>>() {}.getType());
        this.players = players;

        int currentPlayerIndex = gson.fromJson(preferences.getString("currentPlayerIndex", ""), Integer.class);
        // Uses the loaded array, so currentPlayer refers to an object inside the new players
        // collection.
        currentPlayer = players.valueAt(currentPlayerIndex);

        // Replaces the shared static list, so a list obtained earlier from getHistory no longer
        // receives new entries.
        history = gson.fromJson(preferences.getString("history", ""), new TypeToken<ArrayList<History>>() {
        }.getType());

        bankMode = gson.fromJson(preferences.getString("bankMode", ""), Boolean.class);

        proMode = gson.fromJson(preferences.getString("proMode", ""), Boolean.class);

        bankruptcyMode = gson.fromJson(preferences.getString("bankruptcyMode", ""), Boolean.class);

        for (int i = 0; i < 4; i++) {
            boughtSoldResources[i] = gson.fromJson(preferences.getString("boughtSoldResources" + i, ""), Boolean.class);
        }

        eventMode = gson.fromJson(preferences.getString("eventMode", ""), Boolean.class);
        if(eventMode){
            ArrayList array =gson.fromJson(preferences.getString("events", ""), new TypeToken<ArrayList<Event>>(){}.getType());
            // getEventForPlayers reads events by index up to 4, so the loaded list is turned back
            // into an array.
            events = (Event[]) array.toArray(new Event[5]);
            eventNum = gson.fromJson(preferences.getString("eventNum", ""), Integer.class);
        }

    }

    @Override
    public void clearSavedGame() {
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clears only the saved-game file; high scores and the volume setting live in other
        // preference files.
        editor.clear();
        editor.commit();
    }

    @Override
    public void nextPlayer() {
        int playerIndex = getCurrentPlayerIndex();

        // Moves to the next position while one exists; the last player, or a current player not
        // found (-1), takes the wrap branch.
        if (playerIndex > -1  && playerIndex < players.size() - 1)
            this.currentPlayer = players.valueAt(playerIndex+1);
        else {
            // On wrap, with 3 players and index 2: prices are recorded for this turn, the turn
            // advances, play returns to index 0, and the end condition is checked.
            addFirmHistoryElement(getGoldPrice(), getOilPrice(), getCoffeePrice(), getCornPrice());
            nextTurn();
            this.currentPlayer = this.players.valueAt(0);
            checkCanEnd();
        }
        // In pro mode, the bought or sold flags reset on every change of player, not only on a new
        // turn.
        if (proMode)
            for (int i = 0; i < 4; i++)
                boughtSoldResources[i] = false;
        // Runs after currentPlayer has changed, so the interest goes to the player whose move
        // begins.
        if (bankMode) {
            // Loan interest is added for the player who has just become current.
            currentPlayer.addLoanInterest();
        }
    }

    @Override
    public ArrayList<Card> randomizePlayerCards() {
        Random r = new Random();
        ArrayList<Card> playerRandCards = new ArrayList<>();
        // Draws 11 distinct cards and removes each from the deck, so hands never share a card;
        // with 55 cards only five players can be dealt, and a sixth reaches nextInt(0), which
        // throws IllegalArgumentException.
        for(int i = 0; i < 11; i++) {
            int rand = r.nextInt(cards.size());
            playerRandCards.add(cards.get(rand));
            cards.remove(rand);
        }
        return playerRandCards;
    }

    @Override
    public void calculateFinalWealth() {
        for (int i = 0; i < players.size(); i++) {
            getPlayerByIndex(i).calculateFinalWealth();
        }
    }

    @Override
    public Event getEventForPlayers(Player player) {
        // Events fire strictly in array order; the next one fires only when its player's name
        // matches and its step equals the current turn, otherwise null. Matching by name rather
        // than reference still works after loadGame creates new Player objects.
        if (eventMode && eventNum < 5 && events[eventNum].getPlayer().getPlayerName().equals(player.getPlayerName()) && events[eventNum].getStep() == getTurn()) {
            applyEvent(events[eventNum]);
            eventNum++;
            return events[eventNum - 1];
        }
        return null;
    }

    @Override
    public boolean loaded() {
        // Page 0 always clears the flag, so a loaded state is reported only while page is 1 or 2.
        if(page==0){
            loaded=false;
        }
        return loaded;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused=paused;
    }

    @Override
    public boolean getPaused() {
        return paused;
    }

    @Override
    public void nextPage() {
        page++;
        // From page 0, two calls reach page 2, and the third goes to 3, which immediately becomes
        // 0 with outPages set.
        if (page > 2) {
            setOutOfPages();
        }
    }

    @Override
    public void setOutOfPages() {
        // outPages stays true until setOutOfPage(false) or loadGame changes it, or startNewGame
        // resets it.
        outPages = true;
        page = 0;
    }
}
