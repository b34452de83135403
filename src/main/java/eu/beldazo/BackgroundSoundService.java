/*
 * Plays a looping music track as a started service. The integer extra "MediaPlayer" on each start
 * intent picks the action: 0 creates and starts the player, 1 pauses it and saves the position,
 * and 2 seeks back to that position and resumes. Activities send these codes through startService,
 * and onDestroy stops and releases the player.
 */
package eu.beldazo;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import eu.beldazo.repository.GameRepository;

import javax.inject.Inject;

public class BackgroundSoundService extends Service {

    @Inject
    GameRepository gameRepository;
    private static final String TAG = null;
    MediaPlayer mediaPlayer;
    /**
     * Position in milliseconds that action 1 saves and action 2 restores.
     */
    int playbackPosition;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    public void onCreate() {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without the extra reads as 0, which creates a new player.
        switch (intent.getIntExtra("MediaPlayer", 0)) {
            case 0:
                mediaPlayer = MediaPlayer.create(this, R.raw.merc_trailer_1_2_music_loop);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                break;
            case 1:
                mediaPlayer.pause();
                playbackPosition = mediaPlayer.getCurrentPosition();
                break;
            case 2:
                mediaPlayer.seekTo(playbackPosition);
                mediaPlayer.start();
                break;
        }

        // After the system kills the service, it is not recreated until a new start intent
        // arrives.
        return START_NOT_STICKY;
    }

    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    public void onLowMemory() {
    }

}
