/*
 * Landscape game screen that shows three tabs, graph, history and stats, in a ViewPager backed by
 * PageAdapter, with the navigation bar hidden in sticky immersive mode. Tab selections and page
 * swipes are linked both ways, and selecting a tab plays a click sound. The back button, or being
 * created in portrait orientation, returns to GameActivity after setting the enter-next-activity
 * flag. onPause and onResume send the pause (1) and resume (2) codes to BackgroundSoundService
 * through the repository's flags.
 */
package eu.beldazo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.models.PageAdapter;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class GameActivityLandscape extends TradeActivity {

    @Inject
    GameRepository gameRepository;
    /**
     * Holds this activity so the anonymous tab listener can pass it to the sound bank.
     */
    Context context;

    private void createIntent(int action){
        Intent serviceIntent = new Intent(this, BackgroundSoundService.class);
        serviceIntent.putExtra("MediaPlayer", action);
        startService(serviceIntent);
    }

    /**
     * The flag is set before finish, so this activity's onPause sees it and pauses the music while
     * switching to the portrait screen.
     */
    private void goBack(){
        this.startActivity(new Intent(this, GameActivity.class));
        gameRepository.setEnterNextActivity(true);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_landscape);
        // Injection must run before any of the code below that reads gameRepository.
        getAppComponent().inject(this);
        context = this;

        // Hides the navigation bar; with IMMERSIVE_STICKY, a swipe shows the bar briefly and it
        // then hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Utils.setStatusBarGradiant(this);
        // While this flag is false, onPause sends no pause code; goBack sets it to true again.
        gameRepository.setEnterNextActivity(false);

        TabLayout tabLayout = this.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.graph)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.history)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.stats)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final ViewPager viewPager = findViewById(R.id.pager);
        // PageAdapter receives the tab count, which is three here.
        final PageAdapter adapter = new PageAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Swiping a page moves the tab indicator; the listener below does the reverse and moves
        // the pager when a tab is selected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SoundBankClass.soundScrollOrClick(gameRepository, context);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //when the screen is rotated to portrait, go back to the portrait game screen
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // This check runs after the tabs are set up, so a portrait creation builds the screen
            // and then leaves it at once.
            goBack();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Music pauses only when it is enabled and goBack has set the enter-next-activity flag.
        if(gameRepository.getPlayMusic() && gameRepository.getEnterNextActivity()){
            createIntent(1);
            gameRepository.setPaused(true);

        }
    }

    public void onResume() {
        super.onResume();

        // Resumes music that an earlier onPause stopped, and clears the flag so the music is not
        // resumed twice.
        if(gameRepository.getPlayMusic() && gameRepository.getPaused()){
             createIntent(2);
             gameRepository.setPaused(false);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // Re-applies the same flags as onCreate each time the window regains focus, so the
            // navigation bar is hidden again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
