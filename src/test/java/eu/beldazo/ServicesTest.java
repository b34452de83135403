/*
 * Robolectric tests of BackgroundSoundService as screens start, pause and resume it, of
 * MyGcmListenerService posting notifications, and of MainActivity's startup. Robolectric does not
 * run services from started intents, so each test takes the recorded intent and delivers it by
 * hand with a rising start id. The music test keeps one service and its MediaPlayer across the
 * splash, menu and high-scores screens, then checks the player is released.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import eu.beldazo.activity.HighScoresActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.activity.WelcomeActivity;
import eu.beldazo.fragment.FragmentStart;

/** The background music service, the push-message listener and the menu's analytics event. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends HostSetup {

    /**
     * The test application, whose shadow records the services it starts and stops.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next intent a screen started a service with, checked to be for the music service. */
    private Intent nextMusicIntent() {
        // Consumes the recorded intent, so each call returns the next service start.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void musicStartsPausesResumesAndStops() {
        // Stored before the splash screen is built, after which nextMusicIntent expects a start of
        // the music service.
        app.getSharedPreferences("prefVolume", Context.MODE_PRIVATE).edit().putString("volume", "true").commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ServiceController<BackgroundSoundService> music =
                Robolectric.buildService(BackgroundSoundService.class, nextMusicIntent()).create().startCommand(0, 1);
        ShadowMediaPlayer player = shadowOf(music.get().mediaPlayer);
        assertEquals(R.raw.merc_trailer_1_2_music_loop, player.getSourceResId());
        assertTrue(music.get().mediaPlayer.isPlaying());
        assertTrue(music.get().mediaPlayer.isLooping());

        // The menu's high-scores button leaves the menu: its pause sends action 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        menu.get().findViewById(R.id.btn_scores).performClick();
        menu.pause();
        music.get().onStartCommand(nextMusicIntent(), 0, 2);
        assertEquals(State.PAUSED, player.getState());
        int position = music.get().mediaPlayer.getCurrentPosition();
        assertTrue(position >= 40);

        // The high-scores screen resumes with action 2, from the same position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        Robolectric.buildActivity(HighScoresActivity.class).setup();
        music.get().onStartCommand(nextMusicIntent(), 0, 3);
        assertEquals(State.STARTED, player.getState());
        assertEquals(position, music.get().mediaPlayer.getCurrentPosition());

        // Terminating the application stops the service, which stops and releases the player.
        app.onTerminate();
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service must leave the player in END, the state after release.
        music.destroy();
        assertEquals(State.END, player.getState());
    }

    @Test
    public void pushMessagePostsItsNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The "from" extra becomes the title and "message" becomes the text.
        Notification full = receive(manager, new Intent().putExtra("from", "bank").putExtra("message", "Gold up"));
        assertEquals("bank", full.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Gold up", full.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Notification bare = receive(manager, new Intent().putExtra("from", "market"));
        assertEquals("market", bare.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(bare.extras.getCharSequence(Notification.EXTRA_TEXT));
        // Both messages are posted under the same notification id, so the second replaces the
        // first and only one remains.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void menuLogsThroughFirebaseAndShows() {
        // Firebase Analytics writes under "FA" as onCreate logs the select-content event to it.
        ShadowLog.clear();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(ShadowLog.getLogsForTag("FA").isEmpty());
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof FragmentStart);
    }

    private Notification receive(NotificationManager manager, Intent message) {
        // The message intent is the service's start intent. The notification is read back under
        // the listener's fixed id.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
        return shadowOf(manager).getNotification(MyGcmListenerService.MESSAGE_NOTIFICATION_ID);
    }
}
