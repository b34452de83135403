/*
 * Plain JUnit checks of Card after a firm is chosen. getDisplayBuff gives the price change the
 * market shows, held to 10..250. calculatePlayerResourseDebt gives what a holding owes for the
 * part of the change that would pass beyond that range.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import eu.beldazo.models.Card;
import eu.beldazo.models.Card.CardType;
import eu.beldazo.models.Resource;

/** Card effects: the prices a card sets stay within 10..250, and holders settle what lies beyond. */
public class CardTest {

    @Test
    public void gamingCardsMoveTheChosenAndTheFixedMarketWithinTheRange() {
        Card shift = new Card(CardType.GAMING_S, -40, 60, 0, 0, 0, 0);
        shift.chooseFirm(Resource.OIL);
        assertEquals(60, shift.getDisplayBuff(Resource.GOLD, 100));
        assertEquals(-40, shift.getDisplayBuff(Resource.OIL, 100));
        assertEquals(0, shift.getDisplayBuff(Resource.CORN, 100));
        // Gold at 200 plus 60 stops at 250, a change of 50; oil at 30 minus 40 stops at 10, a
        // change of −20.
        assertEquals(50, shift.getDisplayBuff(Resource.GOLD, 200));
        assertEquals(-20, shift.getDisplayBuff(Resource.OIL, 30));
        // Gold at 200 plus 60 would reach 260, 10 past the top, so four units owe 40. Oil would
        // reach −10, so each unit owes −10, the part below zero rather than below 10.
        assertEquals(4 * 10, shift.calculatePlayerResourseDebt(4, 200, Resource.GOLD));
        assertEquals(3 * -10, shift.calculatePlayerResourseDebt(3, 30, Resource.OIL));
        assertEquals(0, shift.calculatePlayerResourseDebt(3, 100, Resource.OIL));

        // Choosing the fixed market picks one of the other three instead.
        shift.chooseFirm(Resource.GOLD);
        assertEquals(60, shift.getFirmGold(), 0);
        assertEquals(-40, shift.getFirmOil() + shift.getFirmCoffee() + shift.getFirmCorn(), 0);

        Card multiply = new Card(CardType.GAMING_R, 0.5f, 2.0f, 0, 0, 0, 0);
        multiply.chooseFirm(Resource.CORN);
        assertEquals(0, multiply.getFirmOil(), 0);
        // 200 × 2 = 400 is held to 250, a change of 50; corn 15 × 0.5 = 7.5 is held to 10, a
        // change of −5; two gold owe 2 × (400 − 250).
        assertEquals(50, multiply.getDisplayBuff(Resource.GOLD, 200));
        assertEquals(-5, multiply.getDisplayBuff(Resource.CORN, 15));
        assertEquals(0, multiply.getDisplayBuff(Resource.OIL, 100));
        assertEquals(2 * 150, multiply.calculatePlayerResourseDebt(2, 200, Resource.GOLD));
    }

    @Test
    public void riskCardsMoveEveryMarketWithoutAChoice() {
        Card risk = new Card(CardType.RISK, 0, 100, -10, -10, -120, 0);
        risk.chooseFirm(null);
        assertEquals(100, risk.getFirmGold(), 0);
        assertEquals(50, risk.getDisplayBuff(Resource.GOLD, 200));
        assertEquals(-10, risk.getDisplayBuff(Resource.OIL, 100));
        // Corn at 100 − 120 = −20 is shown as 10, a change of −90, while five units owe 5 × −20.
        assertEquals(-90, risk.getDisplayBuff(Resource.CORN, 100));
        assertEquals(5 * 50, risk.calculatePlayerResourseDebt(5, 200, Resource.GOLD));
        assertEquals(5 * -20, risk.calculatePlayerResourseDebt(5, 100, Resource.CORN));
    }
}
