/*
 * Robolectric tests of how the computer players trade and pick a card. Each test starts with
 * setUpNewGame using a computer player and a human, sets the computer's cash, holdings and hand
 * directly, and calls an NPCLogic move. It then checks the player's money and holdings, or the
 * card that was returned and stored in the repository. All gold prices start at 100 and are moved
 * only by applyCard with risk cards.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import eu.beldazo.logic.NPCLogic;
import eu.beldazo.models.Card;
import eu.beldazo.models.Card.CardType;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.repository.GameRepositoryImpl;

/** How the computer players trade and choose their card. */
@RunWith(RobolectricTestRunner.class)
public class NPCLogicTest extends GameTestBase {

    /**
     * JUnit creates a new test instance for every test, so each test gets a new player. It is a
     * moderate player, but the easy and hard moves are also run on it.
     */
    private final Player pc = player("PC", PlayerType.PC_MODERATE);

    /**
     * Only the gold argument is set. As the tests use it, applyCard(risk(-60)) moves the gold
     * price from 100 to 40, and risk(40) then moves it from 40 to 80.
     */
    private static Card risk(float gold) {
        return new Card(CardType.RISK, 0, gold, 0, 0, 0, 0);
    }

    @Test
    public void easyBuysWithHalfItsMoneySellsHalfAHoldingOrWaits() throws Exception {
        GameRepositoryImpl repository = setUpNewGame(pc, player("Ann", PlayerType.HUMAN));
        pc.setMoney(1000);
        // Spends half of the 1000, so 500 buys 5 units at 100 each and leaves 500.
        NPCLogic.moveEasyBuySell(0, pc, repository);
        assertEquals(Arrays.asList(500L, 5), Arrays.asList(pc.getMoney(), pc.getGold() + pc.getOil() + pc.getCoffee()));
        pc.setGold(4);
        pc.setOil(4);
        pc.setCoffee(4);
        // The two calls together sell 2 of the 12 units at 100 each: 500 + 200 = 700, and 12 - 2 =
        // 10.
        NPCLogic.moveEasyBuySell(2, pc, repository);
        NPCLogic.moveEasyBuySell(1, pc, repository);
        assertEquals(Arrays.asList(700L, 10), Arrays.asList(pc.getMoney(), pc.getGold() + pc.getOil() + pc.getCoffee()));
        repository.enableProMode(true);
        for (int market = 0; market < 3; market++) {
            // Marks each of the three markets as traded. With pro mode on, the easy player then
            // makes no trade and its money stays at 700.
            repository.setBoughtSoldResource(market);
        }
        NPCLogic.moveEasyBuySell(0, pc, repository);
        assertEquals(700, pc.getMoney());
    }

    @Test
    public void moderateBuysAfterAFallAndSellsAllOnceThePriceDoubles() throws Exception {
        GameRepositoryImpl repository = setUpNewGame(pc, player("Ann", PlayerType.HUMAN));
        pc.setMoney(0);
        // With nothing to spend this only sets the price it compares with next, at most 100.
        NPCLogic.moveModerateBuySell(0, pc, repository);
        pc.setMoney(1000);
        repository.applyCard(risk(-60));
        // At price 40, 18 gold costs 720, leaving 1000 - 720 = 280.
        NPCLogic.moveModerateBuySell(0, pc, repository);
        assertEquals(Arrays.asList(280L, 18), Arrays.asList(pc.getMoney(), pc.getGold()));
        repository.applyCard(risk(40));
        // The price is now 80, twice the 40 paid, so all 18 gold are sold: 280 + 18 × 80 = 1720.
        NPCLogic.moveModerateBuySell(0, pc, repository);
        assertEquals(Arrays.asList(1720L, 0), Arrays.asList(pc.getMoney(), pc.getGold()));
    }

    @Test
    public void noComputerPlayerBuysWithCashBelowZero() throws Exception {
        GameRepositoryImpl repository = setUpNewGame(pc, player("Ann", PlayerType.HUMAN));
        // Gold falls, so the moderate player's rule says buy.
        repository.applyCard(risk(-60));
        pc.setMoney(-2700);
        // The three moves run one after another on the same state. Each must leave the -2700 cash
        // and the empty holdings unchanged, even though the moderate player's rule would say buy.
        for (Runnable move : Arrays.<Runnable>asList(
                () -> NPCLogic.moveEasyBuySell(0, pc, repository),
                () -> NPCLogic.moveModerateBuySell(0, pc, repository),
                () -> NPCLogic.moveHardBuySell(pc, repository, false))) {
            move.run();
            assertEquals(Arrays.asList(-2700L, 0), Arrays.asList(pc.getMoney(),
                    pc.getGold() + pc.getOil() + pc.getCoffee() + pc.getCorn()));
        }
    }

    @Test
    public void theModeratePlayersChosenCardIsTheOnePlayed() throws Exception {
        GameRepositoryImpl repository = setUpNewGame(pc, player("Ann", PlayerType.HUMAN));
        pc.setGold(5);
        Card best = risk(50);
        pc.setPlayerCards(new ArrayList<>(Arrays.asList(risk(-80), best, risk(-80))));
        assertSame(best, NPCLogic.useCardModeratePC(repository, pc));
        // The choice is also stored as the repository's picked card, and the same object is
        // returned.
        assertSame(best, repository.getPickedCard());

        // The best card takes its own best market (LTC, where the coffee is), not the one a later,
        // weaker card scored best with (ETH).
        pc.setGold(0);
        pc.setCoffee(10);
        Card coffeeShift = new Card(CardType.GAMING_S, 40, 60, 0, 0, 0, 0);
        pc.setPlayerCards(new ArrayList<>(Arrays.asList(coffeeShift,
                new Card(CardType.GAMING_S, -40, 0, 0, 0, 60, 3), risk(0))));
        assertSame(coffeeShift, NPCLogic.useCardModeratePC(repository, pc));
        // Choosing the card writes its firm values: 40 now sits in firmCoffee, and firmOil is 0.
        assertEquals(Arrays.asList(0f, 40f), Arrays.asList(coffeeShift.getFirmOil(), coffeeShift.getFirmCoffee()));
    }

    @Test
    public void theHardPlayerWithoutCashValuesACardOnTheMarketItHolds() throws Exception {
        Player hard = player("PC", PlayerType.PC_HARD);
        GameRepositoryImpl repository = setUpNewGame(hard, player("Ann", PlayerType.HUMAN));
        // Cash below every price: the hard player falls back to XMR and weighs each card on it.
        hard.setMoney(5);
        hard.setCorn(10);
        Card onCorn = new Card(CardType.GAMING_S, 40, 0, 0, 0, 60, 3);
        Card goldDown = new Card(CardType.GAMING_S, -40, 60, 0, 0, 0, 0);
        hard.setPlayerCards(new ArrayList<>(Arrays.asList(goldDown, onCorn, goldDown)));
        NPCLogic.moveHardBuySell(hard, repository, false);
        // useCardHardPC takes only the repository and is called after moveHardBuySell, the order
        // this test uses. It must return the corn card, not either gold-down card.
        assertSame(onCorn, NPCLogic.useCardHardPC(repository));
    }
}
