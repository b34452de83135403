package eu.beldazo.activity;

import android.content.Intent;
import android.os.Bundle;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

/**
 * Splash screen that starts the music and opens MainActivity after a delay.
 */
public class WelcomeActivity extends TradeActivity {

    @Inject
    GameRepository repository;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getAppComponent().inject(this);

        Utils.setStatusBarGradiant(this);

        // The saved music setting must be loaded before getPlayMusic is read.
        repository.loadMusicFromGson();

        if(repository.getPlayMusic()) {
            // Sends action 0 to the sound service, only when music is on.
            createIntent();
        }


        //Ekran startowy i czasomierz do przejścia do MainActivity

        Thread timerThread = new Thread() {
            @Override
            public void run() {


                try {
                    super.run();
                    // Waits 3000 ms, i.e. three seconds. The finally block opens MainActivity even
                    // if the sleep is interrupted, unless the splash is gone by then: left, or
                    // turned, where the new splash runs its own timer.
                    sleep(3000);
                } catch (Exception ignored) {

                } finally {

                    if (!isDestroyed()) {
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.pop_exit);
                        // Finished so the splash is not left under MainActivity.
                        finish();
                    }
                }


            }
        };

        timerThread.start();


    }

    private void createIntent() {
        Intent serviceIntent = new Intent(WelcomeActivity.this, BackgroundSoundService.class);
        serviceIntent.putExtra("MediaPlayer", 0);

        startService(serviceIntent);
    }

}
