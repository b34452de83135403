/*
 * Keeps four price histories, one per commodity, as graph points with the step on x and the value
 * on y. The constructor records a starting point for all four at the same step, and the add
 * methods append more. The getters return the live lists, not copies.
 */
package eu.beldazo.models;

import com.jjoe64.graphview.series.DataPoint;

import java.util.ArrayList;

public class FirmGraphHistory {
    private ArrayList<DataPoint> goldList = new ArrayList<>();
    private ArrayList<DataPoint> oilList = new ArrayList<>();
    private ArrayList<DataPoint> coffeeList = new ArrayList<>();
    private ArrayList<DataPoint> cornList = new ArrayList<>();

    public FirmGraphHistory(int gold, int oil, int coffee, int corn, int step){
        addGold(gold, step);
        addOil(oil, step);
        addCoffee(coffee, step);
        addCorn(corn, step);
    }

    public void addCoffee(int val, int step) {
        // Points are appended in call order, and nothing sorts them by step.
        coffeeList.add(new DataPoint(step, val));
    }

    public void addCorn(int val, int step) {
        cornList.add(new DataPoint(step, val));
    }

    public void addGold(int val, int step) {
        goldList.add(new DataPoint(step, val));
    }

    public void addOil(int val, int step) {
        oilList.add(new DataPoint(step, val));
    }

    public ArrayList<DataPoint> getCoffeeList() {
        return coffeeList;
    }

    public ArrayList<DataPoint> getCornList() {
        return cornList;
    }

    public ArrayList<DataPoint> getGoldList() {
        return goldList;
    }

    public ArrayList<DataPoint> getOilList() {
        return oilList;
    }
}
