/*
 * Records one firm price change: the new and previous price, the owning player, the resource and
 * the firm value. An optional card stays null unless setUsedCard is called.
 */
package eu.beldazo.models;

public class History {
    private int firmPrice;
    private int firmPrice_old;
    private int firmValue;
    private Player player;
    Resource resource;
    /**
     * Stays null for changes made without a card, so readers of getUsedCard must handle null.
     */
    private Card card = null;

    public History(int price, int price_old, Player ownerPlayer, Resource res, int value){
        firmPrice = price;
        firmPrice_old = price_old;
        player = ownerPlayer;
        resource = res;
        firmValue = value;
    }

    public int getFirmPrice() {
        return firmPrice;
    }

    public void setUsedCard(Card usedCard){
        card = usedCard;
    }

    public int getFirmPrice_old() {
        return firmPrice_old;
    }

    public int getFirmValue() {
        return firmValue;
    }

    public Player getPlayer() {
        return player;
    }

    public Resource getResource() {
        return resource;
    }

    public Card getUsedCard() {
        return card;
    }
}
