/*
 * Holds one player's game state: cash, holdings of four resources, name, colour, type, loan debt
 * and a stored wealth figure. Wealth changes only when calculateWealth is called with current
 * prices, or when calculateFinalWealth or makeBancrupt overwrite it. takeLoan, makeBankBancrupt
 * and calculateFinalWealth all read that stored value. takeLoan, addLoanInterest and repayLoan
 * move bankDebt and money, and calculateFinalWealth subtracts whatever debt remains. The two
 * bankruptcy methods wipe holdings and switch the type to a bankrupt value, after which both
 * methods return without acting.
 */
package eu.beldazo.models;

import eu.beldazo.R;

import java.util.ArrayList;

public class Player {
    private ArrayList<Card> playerCards;
    /**
     * Only consulted when the player is BANKRUPT_HUMAN.
     */
    private boolean showBankruptcyDialog;
    private long money;
    private int gold;
    private int oil;
    private int coffee;
    private int corn;
    private PlayerType playerType;
    private PlayerColor playerColor;
    private String playerName;
    private long wealth;
    private long oldWealth;
    /**
     * Outstanding loan, including interest added by addLoanInterest.
     */
    private long bankDebt;

    /**
     * Wealth and oldWealth start at 500, equal to the starting cash, so wealth is consistent
     * before the first calculateWealth; corn keeps Java's default of 0.
     */
    public Player() {
        playerCards = new ArrayList<>();
        showBankruptcyDialog = false;
        money = 500;
        gold = 0;
        oil = 0;
        coffee = 0;
        playerType = PlayerType.HUMAN;
        playerColor = PlayerColor.YELLOW;
        playerName = "";
        wealth = 500;
        oldWealth = 500;
        bankDebt = 0;
    }

    /**
     * Numbers 1 to 4 give "Player #n"; any other number gives an empty string.
     */
    public static String getDefaultPlayerName(int number) {
        switch (number) {
            case 1:
                return "Player #1";
            case 2:
                return "Player #2";
            case 3:
                return "Player #3";
            case 4:
                return "Player #4";
            default:
                return "";
        }
    }

    /**
     * Settles the loan against wealth. For example, wealth 700 and debt 900 leave -200, so the
     * player becomes BANKRUPT with money and wealth set to 0. The debt is cleared either way, and
     * this path sets BANKRUPT even for a human.
     */
    public void calculateFinalWealth() {
        this.wealth = this.wealth - bankDebt;
        bankDebt = 0;

        if (this.wealth < 0) {
            setPlayerType(PlayerType.BANKRUPT);
            setMoney(0);
            this.wealth = 0;
        }
    }

    /**
     * Prices pair with resources in Resource's ticker order: BTC gold, ETH oil, LTC coffee, XMR
     * corn. For example, 2 gold at 100, 3 oil at 50 and 500 cash give 200 + 150 + 500 = 850. The
     * four products and their sum are int arithmetic, widened to long only when money is added.
     */
    public void calculateWealth(int btcPrice, int ethPrice, int ltcPrice, int xmrPrice) {
        this.wealth = this.gold * btcPrice
                + this.oil * ethPrice
                + this.coffee * ltcPrice
                + this.corn * xmrPrice
                + this.money;
    }

    public long getBankDebt() {
        return bankDebt;
    }

    public int getCoffee() {
        return coffee;
    }

    public int getCorn() {
        return corn;
    }

    public int getGold() {
        return gold;
    }

    public long getMoney() {
        return money;
    }

    public int getOil() {
        return oil;
    }

    public long getOldWealth() {
        return oldWealth;
    }

    /**
     * Returns the stored list itself, so changes made by callers affect this player.
     */
    public ArrayList<Card> getPlayerCards() {
        return playerCards;
    }

    public PlayerColor getPlayerColor() {
        return playerColor;
    }

    public String getPlayerName() {
        return playerName;
    }

    public PlayerType getPlayerType() {
        return playerType;
    }

    /**
     * @param resource if null then return 0.
     * @return quantity of the resource held.
     */
    public int getResourceQuantityByName(Resource resource) {
        if (resource == null)
            return 0;
        switch (resource) {
            case GOLD:
                return gold;
            case OIL:
                return oil;
            case COFFEE:
                return coffee;
            case CORN:
                return corn;
        }
        return 0;
    }

    public boolean getShowBankruptcyDialog() {
        // True for every type except BANKRUPT_HUMAN; a bankrupt human returns true only after
        // setShowBankruptcyDialog has been called.
        return !(playerType == PlayerType.BANKRUPT_HUMAN) || showBankruptcyDialog;
    }

    public long getWealth() {
        return wealth;
    }

    public boolean isBankrupt() {
        return (this.playerType == PlayerType.BANKRUPT) || (this.playerType == PlayerType.BANKRUPT_HUMAN);
    }

    public void addLoanInterest() {
        // Adds 2% of the debt through float, truncated toward zero: 400 becomes 408, while a debt
        // under 50 gains nothing.
        this.bankDebt += (long) (this.bankDebt * 0.02f);
    }

    /**
     * Does nothing for a player already bankrupt or with wealth of zero or more. Otherwise it
     * zeroes holdings and cash, and picks BANKRUPT_HUMAN for a human and BANKRUPT for any computer
     * type. It also sets wealth to -1, which keeps it negative.
     */
    public void makeBancrupt() {
        if (this.playerType == PlayerType.BANKRUPT || this.playerType == PlayerType.BANKRUPT_HUMAN)
            return;

        if (this.wealth < 0) {

            setGold(0);
            setOil(0);
            setCorn(0);
            setCoffee(0);

            if (this.playerType != PlayerType.HUMAN)
                this.playerType = PlayerType.BANKRUPT;
            else
                this.playerType = PlayerType.BANKRUPT_HUMAN;

            this.money = 0;
            this.wealth = -1;
        }
    }

    /**
     * Same wipe as makeBancrupt, but it triggers when wealth is below bankDebt, e.g. wealth 300
     * against debt 408; wealth and bankDebt are left unchanged.
     */
    public void makeBankBancrupt() {
        if (this.playerType == PlayerType.BANKRUPT || this.playerType == PlayerType.BANKRUPT_HUMAN)
            return;

        if (this.wealth < bankDebt) {

            setGold(0);
            setOil(0);
            setCorn(0);
            setCoffee(0);

            if (this.playerType != PlayerType.HUMAN)
                this.playerType = PlayerType.BANKRUPT;
            else
                this.playerType = PlayerType.BANKRUPT_HUMAN;

            this.money = 0;
        }
    }

    public void removePlayerCard(int cardNum) {
        // Removes by index, shifting later cards down; an out-of-range index throws
        // IndexOutOfBoundsException.
        playerCards.remove(cardNum);
    }

    public void repayLoan() {
        // Cash goes negative when it is smaller than the debt; wealth is not recomputed here.
        this.money -= bankDebt;
        this.bankDebt = 0;
    }

    public void setCoffee(int coffee) {
        this.coffee = coffee;
    }

    public void setCorn(int corn) {
        this.corn = corn;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOil(int oil) {
        this.oil = oil;
    }

    public void setOldWealth(long oldWealth) {
        this.oldWealth = oldWealth;
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public void setPlayerCards(ArrayList<Card> playerCards) {
        this.playerCards = playerCards;
    }

    public void setPlayerColor(PlayerColor playerColor) {
        this.playerColor = playerColor;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public void setShowBankruptcyDialog() {
        this.showBankruptcyDialog = true;
    }

    public void takeLoan() {
        // Replaces any existing debt with 80% of the stored wealth, truncated: wealth 500 gives
        // debt 400 and adds 400 cash. Wealth itself is not updated.
        this.bankDebt = (long) (wealth * 0.8f);
        this.money += bankDebt;
    }

    @Override
    public String toString() {
        return playerName == null ? "" : playerName;
    }

    public enum PlayerColor {
        YELLOW,
        BLUE,
        PURPLE,
        GREEN;

        /**
         * Maps each colour to its circle drawable; the final 0 is reached only by a constant
         * missing from the switch.
         */
        public int getImageResource() {
            switch (this) {
                case GREEN:
                    return R.drawable.circle_green;
                case BLUE:
                    return R.drawable.circle_blue;
                case PURPLE:
                    return R.drawable.circle_purple;
                case YELLOW:
                    return R.drawable.circle_yellow;
            }
            return 0;
        }
    }

    public enum PlayerType {
        HUMAN,
        PC_EASY,
        PC_MODERATE,
        PC_HARD,
        BANKRUPT,
        BANKRUPT_HUMAN;

        @Override
        public String toString() {
            // Only computer types have a label; human and both bankrupt types print as empty.
            switch (this) {
                case HUMAN:
                    return "";
                case PC_EASY:
                    return "PC EASY";
                case PC_MODERATE:
                    return "PC MODERATE";
                case PC_HARD:
                    return "PC HARD";
                case BANKRUPT:
                    return "";
                case BANKRUPT_HUMAN:
                    return "";
            }
            return "";
        }
    }
}
