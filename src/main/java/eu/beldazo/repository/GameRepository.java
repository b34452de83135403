/*
 * Declares the access point for game state: players by id and by index, the current player, turn
 * and page, resource prices, buffs and firm costs, cards and events, history and graph data, and
 * high scores. It also covers the bank, bankruptcy, event and pro modes, music and tutorial
 * settings, and saving and loading a game. Implementations hold this state; callers query and
 * change it only through these methods.
 */
package eu.beldazo.repository;

import android.content.Context;
import android.util.SparseArray;

import eu.beldazo.models.Card;
import eu.beldazo.models.Event;
import eu.beldazo.models.FirmGraphHistory;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Resource;
import eu.beldazo.models.Scores;

import java.util.ArrayList;

public interface GameRepository {
    /**
     * Takes one int per resource in the order gold, oil, coffee, corn, the same order as
     * Player.calculateWealth's price arguments.
     */
    void addFirmHistoryElement(int gold, int oil, int coffee, int corn);

    void addHistoryElement(History h);

    int allPlayersIsBancrupt();

    void applyCard(Card card);

    void applyEvent(Event event);

    void calculateFinalWealth();

    boolean canEnd();

    void checkCanEnd();

    void clearBuffs();

    void clearPlayers();

    void clearSavedGame();

    boolean currentNPCPlayerIsBankrupt();

    boolean currentPlayerIsBankrupt();

    void deleteHighScores();

    void enableBankMode(boolean isBank);

    void enableBankruptcyMode(boolean isBankruptcy);

    void enableEventMode(boolean isEvent);

    void enableProMode(boolean pro);

    boolean getBankMode();

    boolean getBankruptcyMode();

    boolean[] getBoughtSoldResources();

    int getCoffeeBuff();

    int getCoffeePrice();

    Context getContext();

    int getCornBuff();

    int getCornPrice();

    Player getCurrentPlayer();

    ArrayList<Card> getCurrentPlayerCards();

    int getCurrentPlayerFirmQuantityByName(Resource resource);

    int getCurrentPlayerIndex();

    boolean getEnterNextActivity();

    Event getEventForPlayers(Player trader);

    boolean getEventMode();

    int getFirmCostByName(Resource resource);

    FirmGraphHistory getFirmHistory();

    int getGoldBuff();

    /**
     * The four price getters return int, the type Player.calculateWealth takes for each price.
     */
    int getGoldPrice();

    ArrayList<History> getHistory();

    int getOilBuff();

    int getOilPrice();

    int getPage();

    boolean getPaused();

    Card getPickedCard();

    int getPickedCardNum();

    boolean getPlayMusic();

    boolean getPlayed();

    Player getPlayerById(int playerId);

    Player getPlayerByIndex(int playerIndex);

    int getPlayerCount();

    long getPlayerDialogTime();

    /**
     * Players are held in a SparseArray, keyed by int like the ids taken by getPlayerById,
     * removePlayer and setPlayer.
     */
    SparseArray<Player> getPlayers();

    boolean getProMode();

    int getTurn();

    void loadGame();

    ArrayList<Scores> loadHighScores();

    void loadMusicFromGson();

    boolean loaded();

    void nextPage();

    void nextPlayer();

    void nextTurn();

    boolean outOfPages();

    /**
     * picks random cards for player.
     *
     * @return the picked cards.
     */
    ArrayList<Card> randomizePlayerCards();

    void removeCard();

    void removePlayer(int playerId);

    void resetResources();

    void saveGame();

    void saveHighScores(Scores scores);

    void setBoughtSoldResource(int num);

    void setChoodenCard(Card card);

    /**
     * updates number of resources and set boolean flag is action was sell or buy.
     *
     * @param resourceName resource name.
     * @param amount       number of units.
     * @param buy          true if it was buying, false for selling.
     * @param cost         price of one unit.
     */
    void setCurrentPlayerFirmBuySell(Resource resourceName, int amount, boolean buy, int cost);

    void setEnterNextActivity(boolean enterNextActivity);

    void setLoaded(boolean loaded);

    void setOutOfPage(boolean outOfPage);

    void setOutOfPages();

    void setPaused(boolean paused);

    void setPickedCard(int position);

    void setPlayed(boolean played);

    void setPlayer(int id, Player player);

    void setPlayerDialogTime(long playerDialogTime);

    boolean showTutorial();

    ArrayList<Player> sortPlayers();

    void startNewGame();

    void turnOnOffMusic();
}
