/*
 * A game card holds per-resource firm modifiers for gold, oil, coffee and corn, and turns market
 * prices read from GameRepositoryImpl into buffs, debts and efficiency scores. GAMING_S and RISK
 * cards add a firm to a price, while GAMING_R cards multiply the price by it; buffed prices are
 * clamped to 10..250 by normalizePrice, and a buff is the clamped price minus the raw price.
 * chooseFirm, for gaming cards only, moves firmValue onto a picked resource and zeroes the other
 * non-static firms. Buff, debt and efficiency results read those firm fields, so they change after
 * chooseFirm runs.
 */
package eu.beldazo.models;

import eu.beldazo.repository.GameRepositoryImpl;

import java.util.ArrayList;
import java.util.Random;

public class Card {

    /**
     * MAX_PRICE and MIN_PRICE bound prices in normalizePrice, and MAX_PRICE is also the threshold
     * in both debt helpers; MAX_BUFF and MIN_BUFF bound only the GAMING_R products in limit.
     */
    private static final int MAX_PRICE = 250;
    private static final int MAX_BUFF = 250;
    private static final int MIN_PRICE = 10;
    private static final int MIN_BUFF = -250;

    /**
     * GAMING_S adds its firm to a price and GAMING_R multiplies the price by it. RISK uses the
     * additive rule but is skipped by chooseFirm and getHeldFirmIndex.
     */
    public enum CardType {
        GAMING_S,
        GAMING_R,
        RISK
    }

    /**
     * Written only by chooseFirm and null until then.
     */
    private Resource pickedResource = null;
    private CardType type;
    private float firmGold;
    private float firmOil;
    private float firmCoffee;
    private float firmCorn;
    /**
     * chooseFirm never zeroes the firm field of this resource and never leaves it as the picked
     * one.
     */
    private Resource staticResource;
    /**
     * chooseFirm copies this into the picked resource's firm field, and getBuffEff uses it
     * directly as the GAMING_S offset or GAMING_R multiplier.
     */
    private float firmValue;

    public Card(CardType type, float firmValue, float firmGold, float firmOil,
                float firmCoffee, float firmCorn, float staticResourceIndex) {
        this.firmValue = firmValue;
        this.type = type;
        this.firmGold = firmGold;
        this.firmOil = firmOil;
        this.firmCoffee = firmCoffee;
        this.firmCorn = firmCorn;
        // The float index is truncated, so 2.7 becomes 2 and maps to COFFEE. Indices outside 0..3
        // give a null static resource.
        this.staticResource = getResourceByIndex((int) staticResourceIndex);
        this.pickedResource = null;
    }
    
    /**
     * Returns the part of price plus firm that falls outside 1..250. A non-positive sum comes back
     * as is (30 + -50 gives -20), a sum over 250 returns the excess (200 + 80 gives 30), and
     * anything else gives 0.
     */
    private int calculateResourseDept(int resourceAmount, int firmValue) {
        int tmp = resourceAmount + firmValue;
        if (tmp <= 0) {
            return tmp;
        } else if (tmp > MAX_PRICE){
            return tmp - MAX_PRICE;
        } else {
            return 0;
        }
    }
    
    /**
     * For each of the four resources, it adds (market price + this card's display buff) times the
     * player's quantity. With gold at 100, firmGold 20 and 3 units held, gold contributes 120 × 3
     * = 360.
     */
    private int countRiskCardEff(GameRepositoryImpl gre) {
        return (gre.getGoldPrice() + getDisplayBuff(Resource.GOLD, gre.getGoldPrice()))
                * gre.getCurrentPlayerFirmQuantityByName(Resource.GOLD) +
                (gre.getOilPrice() + getDisplayBuff(Resource.OIL, gre.getOilPrice()))
                * gre.getCurrentPlayerFirmQuantityByName(Resource.OIL) +
                (gre.getCoffeePrice() + getDisplayBuff(Resource.COFFEE, gre.getCoffeePrice()))
                * gre.getCurrentPlayerFirmQuantityByName(Resource.COFFEE) +
                (gre.getCornPrice() + getDisplayBuff(Resource.CORN, gre.getCornPrice()))
                * gre.getCurrentPlayerFirmQuantityByName(Resource.CORN);
    }

    // Adds the value of the two resources that are neither held nor picked.
    private int currentNPCWealth(GameRepositoryImpl gre, Resource holded, Resource picked, int wealth) {
        // A picked resource equal to the held one matches no inner case; the passed-in wealth is
        // returned as it is.
        switch (holded) {
            case GOLD:{
                switch (picked) {
                    case OIL:
                        return wealth + getSumByPicked(gre, Resource.COFFEE, Resource.CORN);
                    case COFFEE:
                        return wealth + getSumByPicked(gre, Resource.OIL, Resource.CORN);
                    case CORN:
                        return wealth + getSumByPicked(gre, Resource.COFFEE, Resource.OIL);
                }
                break;
            }
            case OIL: {
                switch (picked) {
                    case GOLD:
                        return wealth + getSumByPicked(gre, Resource.COFFEE, Resource.CORN);
                    case COFFEE:
                        return wealth + getSumByPicked(gre, Resource.GOLD, Resource.CORN);
                    case CORN:
                        return wealth + getSumByPicked(gre, Resource.COFFEE, Resource.GOLD);
                }
                break;
            }
            case COFFEE: {
                switch (picked) {
                    case GOLD:
                        return wealth + getSumByPicked(gre, Resource.OIL, Resource.CORN);
                    case OIL:
                        return wealth + getSumByPicked(gre, Resource.GOLD, Resource.CORN);
                    case CORN:
                        return wealth + getSumByPicked(gre, Resource.OIL, Resource.GOLD);
                }
                break;
            }
            case CORN:{
                switch (picked) {
                    case GOLD:
                        return wealth + getSumByPicked(gre, Resource.COFFEE, Resource.OIL);
                    case OIL:
                        return wealth + getSumByPicked(gre, Resource.COFFEE, Resource.GOLD);
                    case COFFEE:
                        return wealth + getSumByPicked(gre, Resource.GOLD, Resource.OIL);
                }
                break;
            }
        }
        return wealth;
    }
    
    /**
     * A zero multiplier means the card has no firm here. It returns 0 instead of clamping 0 up to
     * MIN_PRICE, which would give 10 minus the price. With price 100 and firm 1.5 the result is
     * 150 - 100 = 50; with firm 3 it is 300, clamped to 250, giving 150.
     */
    private int gamingRbuff(int resourcePrice, float firmValue) {
        if (firmValue == 0.0f) {
            return 0;
        } else {
            return (int) normalizePrice(resourcePrice * firmValue) - resourcePrice;
        }
    }

    /**
     * Uses the card-wide firmValue rather than a per-resource firm, and RISK cards get no buff
     * here. For GAMING_S with firmValue 30 and price 240, the sum 270 clamps to 250, so the buff
     * is 10.
     */
    private int getBuffEff(int price) {
        switch (this.type) {
            case GAMING_S:
                return (int) normalizePrice(this.firmValue + price) - price;
            case GAMING_R:
                return gamingRbuff(price, this.firmValue);
            default:
                return 0;
        }
    }
    
    // Picks one of the three resources other than the static one.
    private Resource getRandomResource() {
        // Each case lists the three resources other than the static one, so nextInt picks from
        // indices 0..2.
        ArrayList<Resource> res = new ArrayList<>();
        switch (this.staticResource) {
            case GOLD:{
                res.add(Resource.OIL);
                res.add(Resource.COFFEE);
                res.add(Resource.CORN);
                break;
            }
            case OIL: {
                res.add(Resource.GOLD);
                res.add(Resource.COFFEE);
                res.add(Resource.CORN);
                break;
            }
            case COFFEE: {
                res.add(Resource.OIL);
                res.add(Resource.GOLD);
                res.add(Resource.CORN);
                break;
            }
            case CORN:{
                res.add(Resource.OIL);
                res.add(Resource.COFFEE);
                res.add(Resource.GOLD);
                break;
            }
        }
        // A fresh unseeded Random is made on each call, so picks cannot be reproduced.
        Random r = new Random();
        return res.get(r.nextInt(res.size()));
    }

    /**
     * The index order gold, oil, coffee, corn matches the order used by getHeldFirmIndex.
     */
    private Resource getResourceByIndex(int index) {
        switch (index) {
            case 0:
                return Resource.GOLD;
            case 1:
                return Resource.OIL;
            case 2:
                return Resource.COFFEE;
            case 3:
                return Resource.CORN;
        }
        return null;
    }
    
    /**
     * Values two resources at their firm cost times the player's quantity, without any card buff.
     */
    private int getSumByPicked(GameRepositoryImpl gre, Resource r1, Resource r2) {
        return gre.getFirmCostByName(r1) * gre.getCurrentPlayerFirmQuantityByName(r1) + 
                gre.getFirmCostByName(r2) * gre.getCurrentPlayerFirmQuantityByName(r2);
    }

    /**
     * Clamps to -250..250, so a GAMING_R product of 300 becomes 250.
     */
    private float limit(float multiplyResult) {
        return Math.max(Math.min(multiplyResult, MAX_BUFF), MIN_BUFF);
    }
    
    /**
     * This is the multiplicative form of calculateResourseDept. The product is truncated before
     * MAX_PRICE is subtracted: 200 × 1.5 = 300 gives 50, 100 × -0.5 gives -50, and a zero
     * multiplier gives 0.
     */
    private int multiplyResourceDept(int resourceAmount, float firmValue) {
        float tmp = resourceAmount * firmValue;
        if (tmp <= 0) {
            return (int) tmp;
        } else if (tmp > MAX_PRICE){
            return (int) tmp - MAX_PRICE;
        } else {
            return 0;
        }
    }
    /**
     * Clamps to MIN_PRICE..MAX_PRICE, so 5 becomes 10 and 300 becomes 250.
     */
    private float normalizePrice(float price) {
        if (price > MAX_PRICE) {
            return MAX_PRICE;
        } else if (price < MIN_PRICE) {
            return MIN_PRICE;
        } else {
            return price;
        }
    }

    // Index of the first non-zero firm for gaming cards, -1 otherwise.
    int getHeldFirmIndex(){
        if (this.type == CardType.GAMING_R || this.type == CardType.GAMING_S){
            if (this.firmGold != 0.0f){
                return 0;
            }
            if (this.firmOil != 0.0f){
                return 1;
            }
            if (this.firmCoffee != 0.0f){
                return 2;
            }
            if (this.firmCorn != 0.0f){
                return 3;
            }
        }
        return -1;
    }
    
    /**
     * With no coffee firm, the price passes through unchanged. A GAMING_R card returns the clamped
     * product (price 120 × 2.5 = 300 becomes 250), and other types return the stored firm itself
     * rather than a price.
     */
    public float calculateNewFirmCoffeeValue(int coffeePrice) {
        if (this.firmCoffee == 0) {
            return coffeePrice;
        }
        if (this.type == CardType.GAMING_R) {
            return limit(coffeePrice * this.firmCoffee);
        }
        return this.firmCoffee;
    }

    /**
     * Follows the same three-way rule as the coffee variant, applied to corn.
     */
    public float calculateNewFirmCornValue(int cornPrice) {
        if (this.firmCorn == 0) {
            return cornPrice;
        }
        if (this.type == CardType.GAMING_R) {
            return limit(cornPrice * this.firmCorn);
        }
        return this.firmCorn;
    }

    /**
     * Follows the same three-way rule as the coffee variant, applied to gold.
     */
    public float calculateNewFirmGoldValue(int goldPrice) {
        if (this.firmGold == 0) {
            return goldPrice;
        }
        if (this.type == CardType.GAMING_R) {
            return limit(goldPrice * this.firmGold);
        }
        return this.firmGold;
    }

    /**
     * Follows the same three-way rule as the coffee variant, applied to oil.
     */
    public float calculateNewFirmOilValue(int oilPrice) {
        if (this.firmOil == 0) {
            return oilPrice;
        }
        if (this.type == CardType.GAMING_R) {
            return limit(oilPrice * this.firmOil);
        }
        return this.firmOil;
    }

    /**
     * The per-unit debt is scaled by the amount held. For example, 3 units at price 240 with an
     * additive firm of 20 give 260, which is 10 over the cap, so the debt is 30.
     */
    public int calculatePlayerResourseDebt(int resourceAmount, int resourcePrice, Resource resource) {
        int firm;
        float multiplier;
        int debtPerUnit;
        switch (type) {
            case RISK:
            case GAMING_S:
                switch (resource) {
                    case GOLD:
                        // The float firm is truncated for the additive rule, so 12.9 counts as 12.
                        firm = (int) firmGold;
                        break;
                    case OIL:
                        firm = (int) firmOil;
                        break;
                    case COFFEE:
                        firm = (int) firmCoffee;
                        break;
                    case CORN:
                        firm = (int) firmCorn;
                        break;
                    default:
                        return 0;
                }
                debtPerUnit = calculateResourseDept(resourcePrice,firm);
                return resourceAmount * debtPerUnit;
            case GAMING_R:
                switch (resource) {
                    case GOLD:
                        multiplier = firmGold;
                        break;
                    case OIL:
                        multiplier = firmOil;
                        break;
                    case COFFEE:
                        multiplier = firmCoffee;
                        break;
                    case CORN:
                        multiplier = firmCorn;
                        break;
                    default:
                        return 0;
                }
                // GAMING_R keeps the fractional multiplier and truncates only the product.
                debtPerUnit = multiplyResourceDept(resourcePrice, multiplier);
                return resourceAmount * debtPerUnit;
        }
        return 0;
    }

    /**
     * Only GAMING_R and GAMING_S cards change; a RISK card keeps its firms as given.
     */
    public void chooseFirm(Resource res) {
        if ((this.type == CardType.GAMING_R || this.type == CardType.GAMING_S)) {
            if (res == null) {
                res = getRandomResource();
            }
            // A requested resource equal to the static one is replaced by a random other resource.
            // getRandomResource never returns the static resource, so the pick always differs from
            // it.
            if (this.staticResource == res) {
                res = getRandomResource();
            }
            this.pickedResource = res;
            if (this.pickedResource == Resource.GOLD) {
                this.firmGold = this.firmValue;
            } else if (this.staticResource != Resource.GOLD) {
                if (this.firmGold != 0) {
                    this.firmGold = 0;
                }
            }
            if (this.pickedResource == Resource.OIL) {
                this.firmOil = this.firmValue;
            } else if (this.staticResource != Resource.OIL) {
                if (this.firmOil != 0) {
                    this.firmOil = 0;
                }
            }
            if (this.pickedResource == Resource.COFFEE) {
                this.firmCoffee = this.firmValue;
            } else if (this.staticResource != Resource.COFFEE) {
                if (this.firmCoffee != 0) {
                    this.firmCoffee = 0;
                }
            }
            if (this.pickedResource == Resource.CORN) {
                this.firmCorn = this.firmValue;
            } else if (this.staticResource != Resource.CORN) {
                if (this.firmCorn != 0) {
                    this.firmCorn = 0;
                }
            }
        }
    }
    
    /**
     * When affordableUnits is positive, this returns only the value of resource r times
     * affordableUnits, using the card's own buff when it has a non-zero firm for r. Otherwise
     * gaming cards add the buffed holdings of r, the buffed holdings of their first non-zero firm
     * (in gold, oil, coffee, corn order) and the unbuffed holdings of the other two, while RISK
     * cards ignore r and value all four.
     */
    public int getCardEfficiency(GameRepositoryImpl gre, Resource r, int affordableUnits) {
        // This is the player's holdings of r valued with the card-wide buff from getBuffEff, or 0
        // when r is null. Only the gaming branch below uses it.
        int heldPrice = (r != null)
                        ? (gre.getFirmCostByName(r) + getBuffEff(gre.getFirmCostByName(r)))
                        * gre.getCurrentPlayerFirmQuantityByName(r)
                        : 0;
        if (affordableUnits > 0) {
            Resource firmResource;
            int buff;
            int price;
            // These checks use the market getters, while the fallback below prices with
            // getFirmCostByName. For example, GAMING_S with firmGold 20, gold at 100 and 2
            // affordable units gives (20 + 100) × 2 = 240.
            if ((this.firmGold != 0.0f) && (r == Resource.GOLD)) {
                firmResource = Resource.GOLD;
                buff = getDisplayBuff(firmResource, gre.getGoldPrice());
                price = gre.getGoldPrice();
                return (buff + price) * affordableUnits;
            } else if ((this.firmOil != 0.0f) && (r == Resource.OIL)) {
                firmResource = Resource.OIL;
                buff = getDisplayBuff(firmResource, gre.getOilPrice());
                price = gre.getOilPrice();
                return (buff + price) * affordableUnits;
            } else if ((this.firmCoffee != 0.0f) && (r == Resource.COFFEE)) {
                firmResource = Resource.COFFEE;
                buff = getDisplayBuff(firmResource, gre.getCoffeePrice());
                price = gre.getCoffeePrice();
                return (buff + price) * affordableUnits;
            } else if ((this.firmCorn != 0.0f) && (r == Resource.CORN)) {
                firmResource = Resource.CORN;
                buff = getDisplayBuff(firmResource, gre.getCornPrice());
                price = gre.getCornPrice();
                return (buff + price) * affordableUnits;
            }
            return (gre.getFirmCostByName(r) + getBuffEff(gre.getFirmCostByName(r))) * affordableUnits;
        }
        switch (this.type) {
            case GAMING_S:
            case GAMING_R:
                int preHoldedEff;
                int heldEff;
                Resource heldResource;
                // The first non-zero firm in gold, oil, coffee, corn order becomes the held
                // resource. Its buffed holdings are added to heldPrice before currentNPCWealth
                // adds the remaining two resources.
                if (this.firmGold != 0.0f) {
                    heldResource = Resource.GOLD;
                    preHoldedEff = (getDisplayBuff(heldResource, gre.getGoldPrice()) + gre.getGoldPrice())
                            * gre.getCurrentPlayerFirmQuantityByName(heldResource);
                    heldEff = heldPrice + preHoldedEff;
                    return currentNPCWealth(gre, heldResource, r, heldEff);
                } else if (this.firmOil != 0.0f) {
                    heldResource = Resource.OIL;
                    preHoldedEff = (getDisplayBuff(heldResource, gre.getOilPrice()) + gre.getOilPrice())
                            * gre.getCurrentPlayerFirmQuantityByName(heldResource);
                    heldEff = heldPrice + preHoldedEff;
                    return currentNPCWealth(gre, heldResource, r, heldEff);
                } else if (this.firmCoffee != 0.0f) {
                    heldResource = Resource.COFFEE;
                    preHoldedEff = (getDisplayBuff(heldResource, gre.getCoffeePrice()) + gre.getCoffeePrice())
                            * gre.getCurrentPlayerFirmQuantityByName(heldResource);
                    heldEff = heldPrice + preHoldedEff;
                    return currentNPCWealth(gre, heldResource, r, heldEff);
                } else if (this.firmCorn != 0.0f) {
                    heldResource = Resource.CORN;
                    preHoldedEff = (getDisplayBuff(heldResource, gre.getCornPrice()) + gre.getCornPrice())
                            * gre.getCurrentPlayerFirmQuantityByName(heldResource);
                    heldEff = heldPrice + preHoldedEff;
                    return currentNPCWealth(gre, heldResource, r, heldEff);
                }
                // A gaming card whose four firms are all zero falls through to the final return of
                // 0.
                break;
            case RISK: {
                return countRiskCardEff(gre);
            }
        }
        return 0;
    }

    /**
     * Unlike getBuffEff, this uses the per-resource firm field. For a RISK card with firmOil -30
     * and price 30, the sum 0 clamps up to 10, so the buff is -20; a zero firm on an additive card
     * gives 0 whenever the price is already within 10..250.
     */
    public int getDisplayBuff(Resource r, int resourcePrice) {
        switch (this.type) {
            case GAMING_S:
            case RISK: {
                switch (r) {
                    case GOLD:
                        return (int) normalizePrice(this.firmGold + resourcePrice) - resourcePrice;
                    case OIL:
                        return (int) normalizePrice(this.firmOil + resourcePrice) - resourcePrice;
                    case COFFEE:
                        return (int) normalizePrice(this.firmCoffee + resourcePrice) - resourcePrice;
                    case CORN:
                        return (int) normalizePrice(this.firmCorn + resourcePrice) - resourcePrice;
                    default:
                        return 0;
                }
            }
            // GAMING_R uses the multiplier rule, so a zero firm yields 0 through gamingRbuff's
            // early return.
            case GAMING_R:
                switch (r) {
                    case GOLD:
                        return gamingRbuff(resourcePrice, this.firmGold);

                    case OIL:
                        return gamingRbuff(resourcePrice, this.firmOil);

                    case COFFEE:
                        return gamingRbuff(resourcePrice, this.firmCoffee);

                    case CORN:
                        return gamingRbuff(resourcePrice, this.firmCorn);

                }
        }
        return 0;
    }
    
    public float getFirmCoffee() {
        return this.firmCoffee;
    }

    public float getFirmCorn() {
        return this.firmCorn;
    }

    public float getFirmGold() {
        return this.firmGold;
    }

    public float getFirmOil() {
        return this.firmOil;
    }

    public float getFirmValue() {
        return this.firmValue;
    }

    public CardType getType() {
        return this.type;
    }
    
}
