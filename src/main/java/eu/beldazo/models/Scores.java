/*
 * Pairs a name with a final money amount for the high-score list.
 */
package eu.beldazo.models;

import android.support.annotation.NonNull;

public class Scores implements Comparable<Scores> {
    private long money;
    private String name;

    public Scores(long money, String name) {
        this.money = money;
        this.name = name;
    }

    @Override
    public int compareTo(@NonNull Scores scores) {
        // Orders by money descending, so sorting puts 900 before 500; equal amounts compare as 0.
        return scores.money < this.money ? -1 : (scores.money == this.money ? 0 : 1);
    }

    public long getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }
}
