/*
 * Decides and runs the trades and card picks of computer players at easy, moderate and hard
 * levels, executing every trade through GameLogic.operationBuySell. Static fields carry state
 * between calls. Each move method clears operationCompleted, which GameLogic sets when a trade
 * changes cash; the useCard methods read it to log an empty History entry when no trade happened.
 * The hard level needs moveHardBuySell with half false before useCardHardPC, since that call fills
 * profitHardAiCard, pickHardAi and profitResource; a later half-true call sells pickHardAi units
 * of profitResource.
 */
package eu.beldazo.logic;

import eu.beldazo.models.Card;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;

import java.util.ArrayList;
import java.util.Random;

public class NPCLogic {
	public static boolean operationCompleted = false;
	private static Resource profitResource = null;
	private static int pickHardAi = 0;
	private static Card profitHardAiCard = null;
	/**
	 * Rows are player indices and columns resource indices (gold 0 to corn 3), so indices 0 to 3
	 * are covered; 250 is the starting reference price for every pair.
	 */
	private static int[][] profitNPC = new int[4][4];
	static {
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				profitNPC[i][j] = 250;
	}

	public static void moveEasyBuySell(int choice, Player player, GameRepositoryImpl repository){
		Random random = new Random();
		operationCompleted = false;
		boolean buy;
		int quantity = 0;
		// nextInt(3) yields 0 to 2, so this draw only ever picks gold, oil or coffee.
		Resource resource = getResourceByIndex(random.nextInt(3));
		int idResource = getIdBuyResource(resource);
		boolean[] resourcesSold = repository.getBoughtSoldResources();
		if (!resourcesSold[idResource]) {
			switch (choice) {
				case 0: {
					if (player.getMoney() <= 0) {
						return;
					}
					buy = true;
					// choice 0 buys with half the cash, rounded down: money 1000 at price 100
					// gives 1000 / 200 = 5 units.
					quantity = (int)((player.getMoney() / (repository.getFirmCostByName(resource) * 2)));
					break;
				}
				case 1: {
					// choice 1 sells half the holding, rounded down, so a holding of a single unit
					// gives 0.
					quantity = repository.getCurrentPlayerFirmQuantityByName(resource) / 2;
					buy = false;
					break;
                }
				default: {
					return; // Wait 1 turn
                }
			}
			GameLogic.operationBuySell(repository, buy, quantity, resource);
		}
        else {
			return;
		}
	}
	public static void moveModerateBuySell(int i, Player player, GameRepositoryImpl repository){
        operationCompleted = false;
		boolean buy;
		int quantity;
		int j = repository.getCurrentPlayerIndex();
		Resource resource = getResourceByIndex(i);
		int idResource = getIdBuyResource(resource);
		boolean[] resourcesSold = repository.getBoughtSoldResources();
        if (!resourcesSold[idResource]) {
			// Buys when the price has fallen below the remembered one, spending three quarters of
			// non-negative cash: money 1000 at price 100 gives 3000 / 400 = 7 units.
			if (profitNPC[j][i] > repository.getFirmCostByName(resource)) {
				buy = true;
				quantity = (int)(Math.max(player.getMoney(), 0)*3/(repository.getFirmCostByName(resource)*4));
				GameLogic.operationBuySell(repository, buy, quantity, resource);
				// Remembers the price read after the trade as the new reference for this player
				// and resource.
				profitNPC[j][i] = repository.getFirmCostByName(resource);
			}
			else if (((float) profitNPC[j][i]/repository.getFirmCostByName(resource))*100 <= 50) {
				quantity = repository.getCurrentPlayerFirmQuantityByName(resource);
				buy = false;
				GameLogic.operationBuySell(repository, buy, quantity, resource);
				profitNPC[j][i] = repository.getFirmCostByName(resource);
			}
			else {
				return;
			}
		}
        else {
			return;
		}
	}
	public static void moveHardBuySell(Player player, GameRepositoryImpl repository, boolean half) {
		operationCompleted = false;
		int cardsToExamine = 0;
		// Fewer cards are weighed on turns 10 and 11; every other turn looks at the first three
		// cards.
		switch (repository.getTurn()) {
			case 10: {
				cardsToExamine = 2;
                break;
			}
			case 11: {
				cardsToExamine = 1;
                break;
			}
			default: {
				cardsToExamine = 3;
                break;
			}
		}
		// While profitResource is null, getIdBuyResource maps it to index 0, so the gold flag
		// gates the move.
		int idResource = getIdBuyResource(profitResource);
		boolean[] resourcesSold = repository.getBoughtSoldResources();
		if (!resourcesSold[idResource]) {
			if (half) {
				//configure firm to be sold
				if (player.getResourceQuantityByName(profitResource) == 0) {
					return;
				}
				int quantity = pickHardAi;
				boolean buy = false;
				GameLogic.operationBuySell(repository, buy, quantity, profitResource);
			}
            else {
				//choose firm to buy
				Resource resource = getForHardEffFirm(repository, cardsToExamine, player);
				// The resource to buy is chosen and pickHardAi sized from cash before these sales,
				// so the proceeds of selling every other holding are not part of the unit count.
				if (player.getGold() != 0 && resource != Resource.GOLD) {
					boolean buy = false;
					int quantity = player.getGold();
					GameLogic.operationBuySell(repository, buy, quantity, Resource.GOLD);
				}
				if (player.getOil() != 0 && resource != Resource.OIL) {
					boolean buy = false;
					int quantity = player.getOil();
					GameLogic.operationBuySell(repository, buy, quantity, Resource.OIL);
				}
				if (player.getCoffee() != 0 && resource != Resource.COFFEE) {
					boolean buy = false;
					int quantity = player.getCoffee();
					GameLogic.operationBuySell(repository, buy, quantity, Resource.COFFEE);
				}
				if (player.getCorn() != 0 && resource != Resource.CORN) {
					boolean buy = false;
					int quantity = player.getCorn();
					GameLogic.operationBuySell(repository, buy, quantity, Resource.CORN);
				}
				int quantity = pickHardAi;
				boolean buy = true;
				GameLogic.operationBuySell(repository, buy, quantity, resource);
				profitResource = resource;
			}
		}
        else {
			return;
		}
	}
	/**
	 * For each of the first cardsToExamine cards, scores every resource at the most units cash
	 * affords, keeping the best resource per card and the best card overall; a resource cash can't
	 * buy one unit of scores 0. Both comparisons are strict, so ties go to the earlier resource
	 * and the earlier card. Sets pickHardAi and profitHardAiCard as side effects.
	 */
	private static Resource getForHardEffFirm(GameRepositoryImpl repository, int cardsToExamine, Player player) {
		int efficiency = -1000;
		Resource resource = Resource.GOLD;
		int pick = 0;
		int tmpEfficiency = -1000;
		for (int i = 0; i < cardsToExamine; i++) {
			Card card = player.getPlayerCards().get(i);
			Resource tmpResource = null;
			pick = 0;
			tmpEfficiency = -1000;
			for (int j = 0; j < 4; j++) {
				int tmpPick = 0;
				int resourceEfficiency = 0;
				switch (j) {
					case 0: {
						// Integer division of cash by price: money 1000 at a gold price of 300
						// gives 3 units.
						tmpPick = (int)(player.getMoney()/(repository.getGoldPrice()));
						if (tmpPick == 0) {
							break;
						}
						resourceEfficiency = card.getCardEfficiency(repository, Resource.GOLD, tmpPick);
						break;
					}
					case 1: {
						tmpPick = (int)(player.getMoney()/(repository.getOilPrice()));
						if (tmpPick == 0) {
							break;
						}
						resourceEfficiency = card.getCardEfficiency(repository, Resource.OIL, tmpPick);
						break;
					}
					case 2: {
						tmpPick = (int)(player.getMoney()/(repository.getCoffeePrice()));
						if (tmpPick == 0) {
							break;
						}
						resourceEfficiency = card.getCardEfficiency(repository, Resource.COFFEE, tmpPick);
						break;
					}
					case 3: {
						tmpPick = (int)(player.getMoney()/(repository.getCornPrice()));
						if (tmpPick == 0) {
							break;
						}
						resourceEfficiency = card.getCardEfficiency(repository, Resource.CORN, tmpPick);
						break;
					}
				}
				if (resourceEfficiency > tmpEfficiency) {
					tmpEfficiency = resourceEfficiency;
					tmpResource = getResourceByIndex(j);
					pick = tmpPick;
				}
			}
			if (efficiency < tmpEfficiency) {
				efficiency = tmpEfficiency;
				resource = tmpResource;
				pickHardAi = pick;
				profitHardAiCard = card;
			}
		}
		// A best score of exactly 0 falls back to buying whatever cash gets the most units of; a
		// negative best score takes no fallback.
		if (efficiency == 0) {
			//No available profits
			int goldUnits = (int)(player.getMoney()/(repository.getGoldPrice()));
			int oilUnits = (int)(player.getMoney()/(repository.getOilPrice()));
			int coffeeUnits = (int)(player.getMoney()/(repository.getCoffeePrice()));
			int cornUnits = (int)(player.getMoney()/(repository.getCornPrice()));
			// Each branch needs a strict maximum, so ties fall through to corn: with 1000 cash and
			// prices 100, 200, 50, 50, gold 10, oil 5, coffee 20 and corn 20 end on corn at 20.
			if (goldUnits > oilUnits && goldUnits > coffeeUnits && goldUnits > cornUnits) {
				pickHardAi = goldUnits;
				resource = Resource.GOLD;
			}
			else if (oilUnits > goldUnits && oilUnits > coffeeUnits && oilUnits > cornUnits) {
				pickHardAi = oilUnits;
				resource = Resource.OIL;
			}
			else if (coffeeUnits > goldUnits && coffeeUnits > oilUnits && coffeeUnits > cornUnits) {
				pickHardAi = coffeeUnits;
				resource = Resource.COFFEE;
			}
            else {
				pickHardAi = cornUnits;
				resource = Resource.CORN;
			}
			int fallbackEfficiency = -1000;
			// Picks the card that scores best for the fallback resource at that count, replacing
			// the card chosen above.
			for (int i = 0; i < cardsToExamine; i++) {
				Card card = player.getPlayerCards().get(i);
				tmpEfficiency = card.getCardEfficiency(repository, resource, pickHardAi);
				if (tmpEfficiency > fallbackEfficiency) {
					fallbackEfficiency = tmpEfficiency;
					profitHardAiCard = card;
				}
			}
		}
		// Cash at or below zero buys nothing, and the sell half then sells nothing either.
		pickHardAi = Math.max(pickHardAi, 0);
		return resource;
	}
    /**
     * Checks gold, oil, coffee and corn in that order for the first resource not flagged as traded
     * whose whole holding is worth at least the debt. It sells all of that resource, repays the
     * loan and recomputes wealth. With debt 500, 3 gold at 100 (300) fails and 2 oil at 300 (600)
     * qualifies, so both oil units are sold. If no resource qualifies, nothing changes.
     */
    public static void repayAi(GameRepositoryImpl repository, Player player) {
        int quantity;
        Resource resource;
        if (player.getBankDebt() <= player.getGold()*repository.getGoldPrice() && !repository.getBoughtSoldResources()[0]) {
            quantity = player.getGold();
            resource = Resource.GOLD;
        }
        else if (player.getBankDebt() <= player.getOil()*repository.getOilPrice()&& !repository.getBoughtSoldResources()[1]) {
            quantity = player.getOil();
            resource = Resource.OIL;
        }
        else if (player.getBankDebt() <= player.getCoffee()*repository.getCoffeePrice() && !repository.getBoughtSoldResources()[2]) {
            quantity = player.getCoffee();
            resource = Resource.COFFEE;
        }
        else if (player.getBankDebt() <= player.getCorn()*repository.getCornPrice() && !repository.getBoughtSoldResources()[3]) {
            quantity = player.getCorn();
            resource = Resource.CORN;
        }
        else {
            return;
        }
        GameLogic.operationBuySell(repository, false, quantity, resource);
        player.repayLoan();
        player.calculateWealth(repository.getGoldPrice(), repository.getOilPrice(), repository.getCoffeePrice(), repository.getCornPrice());
    }
    /**
     * Takes a loan only when no debt is outstanding, then recomputes wealth at current prices.
     */
    public static void takeLoanAi(GameRepositoryImpl repository, Player player) {
        if (player.getBankDebt() != 0) {
            return;
        }
        player.takeLoan();
        player.calculateWealth(repository.getGoldPrice(), repository.getOilPrice(), repository.getCoffeePrice(), repository.getCornPrice());
    }
	/**
	 * Picks index 0 or 1 of getResourceList, so the third resource in that list is never returned.
	 */
	private static Resource getRandomFirm(Card card) {
		Random random = new Random();
		ArrayList<Resource> resources = getResourceList(card);
		return resources.get(random.nextInt(2));
	}
	/**
	 * GAMING cards are scored for each resource outside their firm, and RISK cards once. Other
	 * types keep -1000. profitResource is set to the chosen card's best resource.
	 */
	private static Card getEfficiencyCard(GameRepositoryImpl repository, int cardsToExamine, Player player) {
		Card finalCard = null;
		int finalEfficiency = -1000;
		for (int i = 0; i < cardsToExamine; i++) {
			Card tmpCard = player.getPlayerCards().get(i);
			int efficiency = -1000;
			Resource cardResource = null;
			switch (tmpCard.getType()) {
				case GAMING_R:
				case GAMING_S: {
					// Each resource is scored with a quantity of 0; because of >=, a later
					// resource wins a tie.
					ArrayList<Resource> resources = getResourceList(tmpCard);
					for (Resource resource: resources) {
						int tmpEfficiency = tmpCard.getCardEfficiency(repository, resource, 0);
						if (tmpEfficiency >= efficiency) {
							cardResource = resource;
							efficiency = tmpEfficiency;
						}
					}
					break;
				}
				case RISK: {
					efficiency = tmpCard.getCardEfficiency(repository, null, 0);
					break;
				}
				default:
					break;
			}
			// The strict comparison keeps the earlier card on a tie, and profitResource stays null
			// when a RISK card is chosen.
			if (finalEfficiency < efficiency) {
				finalCard = tmpCard;
				finalEfficiency = efficiency;
				profitResource = cardResource;
			}
		}
		return finalCard;
	}
	/**
	 * Returns the three resources other than the card's firm, taking the first non-zero firm in
	 * gold, oil, coffee, corn order; a card with no firm gives an empty list.
	 */
	private static ArrayList<Resource> getResourceList(Card card) {
		ArrayList<Resource> resources = new ArrayList<Resource>();
		if (card.getFirmGold() != 0) {
			resources.add(Resource.OIL);
			resources.add(Resource.COFFEE);
			resources.add(Resource.CORN);
		}
		else if (card.getFirmOil() != 0) {
			resources.add(Resource.GOLD);
			resources.add(Resource.COFFEE);
			resources.add(Resource.CORN);
		}
		else if (card.getFirmCoffee() != 0) {
			resources.add(Resource.GOLD);
			resources.add(Resource.OIL);
			resources.add(Resource.CORN);
		}
		else if (card.getFirmCorn() != 0) {
			resources.add(Resource.GOLD);
			resources.add(Resource.OIL);
			resources.add(Resource.COFFEE);
		}
		return resources;
	}
	private static Resource getResourceByIndex(int i) {
		switch (i){
			case 0: return Resource.GOLD;
			case 1: return Resource.OIL;
			case 2: return Resource.COFFEE;
			case 3: return Resource.CORN;
			default: return null;
		}
	}
	private static int getIdBuyResource(Resource resource) {
		if (resource == null) return 0;
		switch (resource) {
			case GOLD: {
				return 0;
			}
			case OIL: {
				return 1;
			}
			case COFFEE: {
				return 2;
			}
			case CORN: {
				return 3;
			}
			default: return  0;
		}
	}
	public static Card useCardEasyPC(GameRepositoryImpl repository) {
		Random random = new Random();
		int pick = 0;
		// On turn 10 nextInt(1) always returns 0, so turns 10 and 11 both take the first card;
		// other turns take card 0 or 1 at random.
		switch (repository.getTurn()) {
			case 10: {
				pick = random.nextInt(1);
				break;
			}
			case 11: {
				pick = 0;
				break;
			}
			default: {
				pick = random.nextInt(2);
				break;
			}
		}
		repository.setPickedCard(pick);
		repository.clearBuffs();
		Card chooden = repository.getPickedCard();
		repository.setChoodenCard(chooden);
		// When no trade completed this turn, an empty History entry with zero quantities and no
		// resource is logged for the current player.
		if (!operationCompleted) {
			repository.addHistoryElement(new History(0, 0, repository.getCurrentPlayer(), null, 0));
		}
		Resource resource = getRandomFirm(chooden);
		chooden.chooseFirm(resource);
		return chooden;
	}
	public static Card useCardModeratePC(GameRepositoryImpl repository, Player player) {
        profitResource = null;
		int cardsToExamine = 0;
		switch (repository.getTurn()) {
			case 10: {
				cardsToExamine = 2;
				break;
			}
			case 11: {
				// On turn 11 the first card is returned at once, without clearing buffs, setting
				// the picked card or logging history.
				return player.getPlayerCards().get(0);
			}
			default: {
				cardsToExamine = 3;
				break;
			}
		}
		repository.clearBuffs();
		Card chooden = getEfficiencyCard(repository, cardsToExamine, player);
		// As in useCardEasyPC, the picked position is the chosen card's, so removeCard drops it.
		repository.setPickedCard(player.getPlayerCards().indexOf(chooden));
		if (!operationCompleted) {
			repository.addHistoryElement(new History(0, 0, repository.getCurrentPlayer(), null, 0));
		}
        // RISK cards get no firm; other cards take the resource that getEfficiencyCard stored.
        if (chooden.getType() != Card.CardType.RISK) {
            chooden.chooseFirm(profitResource);
        }
		return chooden;
	}
	/**
	 * Relies on profitHardAiCard from the last getForHardEffFirm run, reached through
	 * moveHardBuySell with half false; the card is looked up by its position in the current
	 * player's cards.
	 */
	public static Card useCardHardPC(GameRepositoryImpl repository) {
		repository.clearBuffs();
		repository.setPickedCard(repository.getCurrentPlayerCards().indexOf(profitHardAiCard));
		if (!operationCompleted) {
			repository.addHistoryElement(new History(0, 0, repository.getCurrentPlayer(), null, 0));
		}
		switch (profitHardAiCard.getType()) {
			case GAMING_R:
			case GAMING_S: {
				Resource resource;
				ArrayList<Resource> resources = getResourceList(profitHardAiCard);
				boolean isThere = false;
				for (Resource tmp: resources) {
					// profitResource is kept only if it is one of the card's three other
					// resources; otherwise one of the first two is picked at random.
					if (tmp.equals(profitResource)) {
						isThere = true;
						break;
					}
				}
				if (isThere) {
					resource = profitResource;
				}
				else {
					resource = getRandomFirm(profitHardAiCard);
				}
				profitHardAiCard.chooseFirm(resource);
				break;
			}
            default:
                break;
		}
		return profitHardAiCard;
	}

}
