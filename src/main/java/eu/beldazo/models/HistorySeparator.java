/*
 * Pairs one Player with that player's list of History entries; HistoryGradeAdapter shows one row
 * per instance. The constructor replaces the default empty list with the list passed in.
 */
package eu.beldazo.models;

import java.util.ArrayList;

public class HistorySeparator {

    private Player player;
    private ArrayList<History> histories = new ArrayList<>();

    public HistorySeparator(Player player, ArrayList<History> histories) {
        this.player = player;
        this.histories = histories;
    }

    public ArrayList<History> getHistories() {
        return histories;
    }

    public Player getPlayer() {
        return player;
    }
}
