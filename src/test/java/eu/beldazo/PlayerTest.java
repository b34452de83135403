/*
 * Plain JUnit tests, with no Android runner, of Player's money rules: loan size and interest, the
 * two bankruptcy checks, and final wealth. A new Player has 500 in cash. calculateWealth values
 * holdings at the given prices and adds cash without taking off the debt. calculateFinalWealth
 * then pays the debt, once. withDebt builds each player with a type and, if asked, one loan.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;

/** A player's loans, interest and bankruptcy. */
public class PlayerTest {

    @Test
    public void loanLendsFourFifthsOfWealthChargesTwoPercentAndIsRepaidWhole() {
        Player player = new Player();
        player.takeLoan();
        // From 500 of wealth, four fifths is lent, which is 400, so cash becomes 500 + 400 = 900.
        assertEquals(400, player.getBankDebt());
        assertEquals(900, player.getMoney());
        player.addLoanInterest();
        assertEquals(408, player.getBankDebt());
        player.addLoanInterest();
        assertEquals(416, player.getBankDebt()); // 8.16 is cut to 8

        player.setMoney(100);
        player.repayLoan();
        // Repaying takes the whole debt even when cash is short: 100 - 416 = -316.
        assertEquals(-316, player.getMoney());
        assertEquals(0, player.getBankDebt());
        player.addLoanInterest();
        // With no debt, interest adds nothing.
        assertEquals(0, player.getBankDebt());
    }

    @Test
    public void playerGoesBankruptWhenWealthFallsBelowZeroOrBelowTheDebt() {
        Player solvent = withDebt(PlayerType.HUMAN, 400);
        // Neither check fires here: no negative wealth has been calculated, and the player is not
        // below its debt.
        solvent.makeBancrupt();
        solvent.makeBankBancrupt();
        assertEquals(PlayerType.HUMAN, solvent.getPlayerType());

        // Wealth holds the cash already: 3 gold at 50 less 100 owed is still worth 50.
        Player owing = withDebt(PlayerType.HUMAN, 0);
        owing.setGold(3);
        owing.setMoney(-100);
        owing.calculateWealth(50, 0, 0, 0);
        owing.makeBancrupt();
        assertEquals(PlayerType.HUMAN, owing.getPlayerType());

        Player human = withDebt(PlayerType.HUMAN, 0);
        human.setGold(3);
        human.setMoney(-400);
        // 3 gold at 100 is 300, and 300 - 400 in cash gives -100. That is below zero, so
        // makeBancrupt turns the player bankrupt and clears its gold and cash.
        human.calculateWealth(100, 0, 0, 0);
        human.makeBancrupt();
        assertEquals(PlayerType.BANKRUPT_HUMAN, human.getPlayerType());
        assertEquals("0 0 -1", human.getGold() + " " + human.getMoney() + " " + human.getWealth());
        // A bankrupt human is told once: the flag is down until the dialog raises it.
        assertFalse(human.getShowBankruptcyDialog());
        human.setShowBankruptcyDialog();
        assertTrue(human.getShowBankruptcyDialog());

        Player computer = withDebt(PlayerType.PC_HARD, 400);
        computer.setOil(2);
        computer.setMoney(0);
        // 2 oil at 150 is 300, which is less than the 400 debt, so makeBankBancrupt applies. It
        // clears the oil and cash but leaves the debt at 400.
        computer.calculateWealth(0, 150, 0, 0);
        computer.makeBankBancrupt();
        assertEquals(PlayerType.BANKRUPT, computer.getPlayerType());
        assertEquals("0 0 400", computer.getOil() + " " + computer.getMoney() + " " + computer.getBankDebt());
    }

    @Test
    public void finalWealthPaysTheDebtOnceAndBankruptsWhoCannotPay() {
        Player payer = withDebt(PlayerType.HUMAN, 400);
        payer.calculateWealth(0, 0, 0, 0);
        // The second call finds no debt left, so the 900 cash stays paid down once to 500.
        payer.calculateFinalWealth();
        payer.calculateFinalWealth();
        assertEquals(500, payer.getWealth());
        assertEquals(0, payer.getBankDebt());

        Player debtor = withDebt(PlayerType.PC_EASY, 400);
        debtor.setMoney(300);
        debtor.calculateWealth(0, 0, 0, 0);
        // 300 - 400 = -100, which cannot pay the debt, so the player is made bankrupt with wealth
        // and cash at 0.
        debtor.calculateFinalWealth();
        assertEquals(PlayerType.BANKRUPT, debtor.getPlayerType());
        assertEquals("0 0", debtor.getWealth() + " " + debtor.getMoney());
    }

    /** A new player of that type who has taken a loan of the given size, 0 for none. */
    private static Player withDebt(PlayerType type, long debt) {
        Player player = new Player();
        player.setPlayerType(type);
        // takeLoan decides its own size, so debt does not set the loan. It only states the size
        // expected, which is 400 for a new player.
        if (debt > 0) {
            player.takeLoan();
            assertEquals(debt, player.getBankDebt());
        }
        return player;
    }
}
