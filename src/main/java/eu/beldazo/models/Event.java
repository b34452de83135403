/*
 * Holds one scheduled market event: the step it fires on, its number, the player it targets and
 * its effect on four resources. calculatePlayerResourseDebt and getDisplayBuff both pick the
 * effect for a given resource and apply it to the current price. The first measures how far the
 * result falls outside the price range, and the second reports the clamped change.
 */
package eu.beldazo.models;

public class Event {
    private static final int MAX_PRICE = 250;
    private static final int MIN_PRICE = 10;
    private int eventNum;
    private int step;
    /**
     * The array is kept as passed in; index 0 to 3 follow the order noted here.
     */
    private Integer[] effectOnResources; //gold, oil, coffee, corn
    private Player player;


    Event(int step, int num, Integer[] resContainer, Player player){
        this.step = step;
        this.eventNum = num;
        this.player = player;
        this.effectOnResources = resContainer;
    }

    public int getStep() {
        return step;
    }

    public int getEventNum() {
        return eventNum;
    }

    public Player getPlayer() {
        return player;
    }

    public Integer[] getEffectOnResources() {
        return effectOnResources;
    }

    /**
     * Returns the part of price plus effect above 250, or the sum itself when it is zero or below,
     * and 0 otherwise. For example, 240+30 gives 20, 20-30 gives -10 and 100+20 gives 0. The lower
     * bound here is 0, not MIN_PRICE.
     */
    private int calculateResourseDept(int price, int dept) {
        int x = price + dept;
        if (x <= 0){
            return x;
        } else if (x > MAX_PRICE) {
            x = x - MAX_PRICE;
        } else {
            x = 0;
        }
        return x;
    }

    /**
     * Clamps to the range 10 to 250; for example, 270 becomes 250 and 5 becomes 10.
     */
    private float normalizePrice(float x){
        float targetPrice = x;
        if (x > MAX_PRICE){
            targetPrice = MAX_PRICE;
        } else if (x < MIN_PRICE){
            targetPrice = MIN_PRICE;
        }
        return targetPrice;
    }

    /**
     * Multiplies the per-unit overshoot by size; for example, size 3 at price 240 with effect 30
     * gives 3*20 = 60. Any resource outside the four cases yields 0.
     */
    public int calculatePlayerResourseDebt(int size, int currentPrice, Resource resource){
        int resourceDept;
        switch (resource){
            case GOLD:
                resourceDept = effectOnResources[0];
            break;
            case OIL:
                resourceDept = effectOnResources[1];
                break;

            case COFFEE:
                resourceDept = effectOnResources[2];
                break;

            case CORN:
                resourceDept = effectOnResources[3];
                break;
            default:
                return 0;
        }
        return size*calculateResourseDept(currentPrice, resourceDept);
    }

    public int getDisplayBuff(Resource resource, int currentPrice){
        int resourceDept;
        switch (resource){
            case GOLD:
                resourceDept = effectOnResources[0];
                break;
            case OIL:
                resourceDept = effectOnResources[1];
                break;

            case COFFEE:
                resourceDept = effectOnResources[2];
                break;

            case CORN:
                resourceDept = effectOnResources[3];
                break;
            default:
                return 0;
        }
        // The visible change after clamping. For example, price 240 with effect 30 gives 250-240 =
        // 10, and price 15 with effect -20 clamps -5 up to 10, giving -5.
        return (int)normalizePrice(resourceDept +currentPrice) - currentPrice;

    }
}
