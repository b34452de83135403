package eu.beldazo;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import eu.beldazo.models.Event;
import eu.beldazo.models.Resource;

/** An event's effect on the prices and on what the players hold. */
public class EventTest {

    private final Event event = event(30, -30, 20, 0);

    @Test
    public void holdersSettleWhatThePriceWouldPassBeyondTheMarketsBounds() {
        assertEquals(5 * 20, event.calculatePlayerResourseDebt(5, 240, Resource.GOLD));
        assertEquals(0, event.calculatePlayerResourseDebt(5, 220, Resource.GOLD));
        assertEquals(5 * -10, event.calculatePlayerResourseDebt(5, 20, Resource.OIL));
        assertEquals(0, event.calculatePlayerResourseDebt(5, 30, Resource.OIL));
        assertEquals(0, event.calculatePlayerResourseDebt(5, 100, Resource.COFFEE));
    }

    @Test
    public void priceChangeStopsAtTheMarketsBounds() {
        assertEquals(30, event.getDisplayBuff(Resource.GOLD, 100));
        assertEquals(10, event.getDisplayBuff(Resource.GOLD, 240));
        assertEquals(-20, event.getDisplayBuff(Resource.OIL, 30));
        assertEquals(0, event.getDisplayBuff(Resource.CORN, 100));
    }

    /** An event as a saved game holds it, with its effect on gold, oil, coffee and corn. */
    static Event event(int... effects) {
        return new Gson().fromJson("{\"effectOnResources\":" + new Gson().toJson(effects) + "}", Event.class);
    }
}
