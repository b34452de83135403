/*
 * Carries out one buy or sell for the repository's current player and records its effects. Success
 * is judged only by a change in the player's cash. After a successful trade a History entry is
 * added. A human player hears a buy or sell sound and sets GameActivity's flag, while any other
 * player sets NPCLogic's flag. In pro mode on page 0 the resource is also marked as traded.
 */
package eu.beldazo.logic;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.models.History;
import eu.beldazo.models.Player;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.SoundBankClass;

public class GameLogic {
	/**
	 * buy true buys and false sells. quantity is the unit count.
	 */
	public static void operationBuySell(GameRepositoryImpl repository, boolean buy, int quantity, Resource resource) {
		Player currentPlayer = repository.getCurrentPlayer();
		int currentPrice = repository.getFirmCostByName(resource);
		// Read before the trade so the History entry can hold both the old and the new quantity.
		int previousQuantity = repository.getCurrentPlayerFirmQuantityByName(resource);
		long money = currentPlayer.getMoney();
		repository.setCurrentPlayerFirmBuySell(resource, quantity, buy, currentPrice);
		// When the trade leaves cash unchanged, nothing is recorded and neither flag is set.
		if ((valuesChanged(repository, money))) {
			repository.addHistoryElement(new History(repository.getCurrentPlayerFirmQuantityByName(resource), previousQuantity, currentPlayer, resource, currentPrice));
			// If operation is completed, the flag is changed
			if (currentPlayer.getPlayerType() == Player.PlayerType.HUMAN) {
				if (buy) {
					SoundBankClass.soundBuy(repository, repository.getContext());
				}
				else {
					SoundBankClass.soundSell(repository, repository.getContext());
				}
				GameActivity.operationCompleted = true;
			}
			else {
				NPCLogic.operationCompleted = true;
			}
			if (repository.getProMode() == true && repository.getPage() == 0) {
				repository.setBoughtSoldResource(getIdBuyResource(resource));
			}
		}
	}
	/**
	 * Same gold 0, oil 1, coffee 2, corn 3 order that NPCLogic uses to index
	 * getBoughtSoldResources; any other value gives -1.
	 */
	private static int getIdBuyResource(Resource resource) {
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
			default: return  -1;
		}
	}
	private static boolean valuesChanged(GameRepositoryImpl repository, long money) {
		return (money != repository.getCurrentPlayer().getMoney());
	}
}
