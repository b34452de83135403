/*
 * Builds a random schedule of five events when constructed. It picks one of seven step patterns,
 * then for each event chooses a player stored under keys 0 to 4, never the same player twice in a
 * row. It also draws an effect set from twelve, with no effect set used twice.
 */
package eu.beldazo.models;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class EventsScenario {
    private Event[] events = new Event[5];

    public Event[] getEvents() {
        return events;
    }

    public EventsScenario(SparseArray<Player> players){
        // Each row lists five ascending steps, one per event, in the order the events are created.
        int[][] eventSteps = {{2, 4, 5, 7, 11},
                {1, 3, 6, 8, 10}, {2, 5, 6, 9, 10}, {1, 4, 6, 7, 10}, {2, 3, 5, 7, 9},
                {4, 6, 8, 10, 11}, {1, 3, 7, 9, 11}};
        // The twelve rows come in pairs where the second row negates the first. The event number
        // indexes this list.
        Integer[][] resourceEffectContainer = { {20, 15, 20, 10}, {-20, -15, -20, -10}, {30, 50, 30, 15}, {-30, -50, -30, -15}, {10, 20, 10, 15},
                {-10, -20, -10, -15}, {30, 30, 20, 10}, {-30, -30, -20, -10}, {30, 40, 30, 10}, {-30, -40, -30, -10},
                {10, 30, 10, 10}, {-10, -30, -10, -10}};
        Random r = new Random();
        int eventsStepsNum = r.nextInt(eventSteps.length);

        int[] stepsArray = eventSteps[eventsStepsNum];
        // The rows themselves are handed to Event, so events share these arrays.
        ArrayList<Integer[]> eventResourcesArray = new ArrayList<>(Arrays.asList(resourceEffectContainer));
        int eventSize = 5;
        int[] usedEventNums = new int[]{-1,-1,-1,-1,-1};

        Player previousPlayer = null;

        for(int i = 0; i<eventSize; i++){
            Player randomPlayer;
            do {
                // Only keys 0 to 4 are drawn. The loop needs at least one non-null player there
                // for the first event, and at least two for the later ones, or it never ends.
                randomPlayer = players.get(r.nextInt(5));
                } while (randomPlayer == previousPlayer || randomPlayer == null);
            boolean isDuplicate = true;
            int eventNum = 0;
            // Redraws until the number is unused. The used numbers start at -1, which no draw can
            // match.
            while(isDuplicate) {
                isDuplicate = false;
                eventNum = r.nextInt(12);
                for(int j:usedEventNums){
                    if (j == eventNum){
                        isDuplicate = true;
                        break;
                    }
                }
            }
            // Recording the number blocks it from the draws for the later events.
            usedEventNums[i] = eventNum;
            events[i] = new Event(stepsArray[i], eventNum, eventResourcesArray.get(eventNum), randomPlayer);
            previousPlayer = randomPlayer;
        }}
}
