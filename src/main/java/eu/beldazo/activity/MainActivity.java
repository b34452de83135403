/*
 * Runs the setup flow: a start page, then players and options pages, shown as fragments in one
 * container and moved through with the back and next arrows or the callbacks the fragments invoke.
 * currentStep picks the page. setFragment maps it to a fragment class, and a step with no class
 * (3) leaves for GameActivity after either loading the saved game or starting a new one.
 * changeFragment compares previousStep with currentStep to choose the slide direction. Music is
 * toggled from the volume button, and around activity changes it is paused or resumed through
 * BackgroundSoundService using flags in GameRepository.
 */
package eu.beldazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.fragment.FragmentInstructionsTips;
import eu.beldazo.fragment.FragmentOptions;
import eu.beldazo.fragment.FragmentPlayers;
import eu.beldazo.fragment.FragmentStart;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.DialogBankClass;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class MainActivity extends TradeActivity implements FragmentInstructionsTips.OnInstructions, FragmentStart.OnHighScores, FragmentStart.OnInstructionsTips, FragmentStart.OnStart {

    @Inject
    GameRepository repository;

    @BindView(R.id.rb_step1)
    RadioButton radioButton1;
    @BindView(R.id.rb_step2)
    RadioButton radioButton2;

    @BindView(R.id.btn_next)
    Button next;
    @BindView(R.id.btn_back)
    Button back;
    @BindView(R.id.img_btn_fb)
    Button fbButton;
    @BindView(R.id.img_btn_tw)
    Button twButton;
    @BindView(R.id.img_btn_volume)
    Button volume;
    @BindView(R.id.btn_buy_bitcoin)
    Button buyBitcoin;
    @BindView(R.id.layout_main)
    LinearLayout background;

    /**
     * currentStep is the page index (0 start, 1 players, 2 options, 3 leave for the game).
     * previousStep holds the index last shown, so changeFragment can tell a forward move from a
     * backward one.
     */
    int previousStep, currentStep;

    /**
     * Set only by load(). setFragment reads it once the step runs past the last page, to choose
     * loading the saved game over a fresh one.
     */
    boolean loadRequested = false;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // setContentView in TradeActivity binds the @BindView fields and inject fills repository,
        // and both must run before any view or repository use below.
        setContentView(R.layout.layout_main);
        getAppComponent().inject(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs one SELECT_CONTENT event whose item id and name carry a random number, so each
        // launch reports different values.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id" + Math.random());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Test " +  Math.random());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        Utils.setStatusBarGradiant(this);

        // Cleared here so onPause leaves the music service alone unless some path sets the flag
        // before leaving.
        repository.setEnterNextActivity(false);

        setFragment(0);



        fbButton.setOnClickListener(view -> Utils.openUrl(this, Utils.SocialMedia.FACEBOOK));
        twButton.setOnClickListener(view -> Utils.openUrl(this, Utils.SocialMedia.TWITTER));

        buyBitcoin.setTypeface(Utils.getSfTypeface(this));

        buyBitcoin.setOnClickListener(view -> Utils.openUrl(this, Utils.SocialMedia.WUNDERBIT));


        // The arrows only move currentStep by one and setFragment decides what that step shows;
        // for example, next on step 2 gives step 3, which opens the game.
        back.setOnClickListener(view -> {

            SoundBankClass.soundBack(repository, this);
            setFragment(--currentStep);
        });
        next.setOnClickListener(view -> {
            SoundBankClass.soundForward(repository, this);
            setFragment(++currentStep);

        });

        previousStep = currentStep;
        pageButtons(currentStep, back, next);


        // Passes false so startup only shows the matching icon and leaves the service as it is.
        setMusicEnabled(repository.getPlayMusic(), false);

        volume.setOnClickListener(view -> {


            // The toggle runs first, so the value read back is the new setting, which then starts
            // or stops the service.
            repository.turnOnOffMusic();
            setMusicEnabled((repository.getPlayMusic()), true);

        });


    }

    void setMusicEnabled(boolean enabled, boolean controlService) {
        // Turn on // turn off
        if (enabled) {
            volume.setBackgroundResource(R.mipmap.sound_on);
            if (controlService) {
                startService(new Intent(MainActivity.this, BackgroundSoundService.class));
            }
        } else {
            volume.setBackgroundResource(R.mipmap.sound_off);
            if (controlService) {
                stopService(new Intent(MainActivity.this, BackgroundSoundService.class));
            }
        }

    }

    /**
     * Wracamy z fragmentu wskazówek do strony głównej
     */
    @Override

    public void backToMenu() {
        // Setting 0 before changeFragment makes a move from step 1 count as backward, so the
        // reverse animation plays.
        currentStep = 0;
        SoundBankClass.soundForward(repository, this);
        changeFragment(FragmentStart.class);
    }

    /**
     * Wracamy z fragmentu "START" na stronę "Instructions" aktywność = InstructionsActivity
     */
    @Override
    public void instructions() {

        Utils.changeActivity(this, repository, this, InstructionsActivity.class, true);

    }

    /**
     * Wracamy z fragmentu "START" na stronę "TIPS" ==== Activity = TipsActivity
     */
    @Override
    public void tips() {

        Utils.changeActivity(this, repository, this, TipsActivity.class, true);

    }

    /**
     * Wracamy ze strony "MAIN MENU" na stronę "highscores" aktywnosc = HighScoresActivity
     */
    @Override
    public void highScores() {

        Utils.changeActivity(this, repository, this, HighScoresActivity.class, true);
    }

    /**
     * Przechodzimy ze strony menu głównego do fragmentu "FragmentInstructionsTips"
     */
    @Override
    public void instructionsTips() {
        // Shows the tips fragment without calling pageButtons or dotStep, so the arrows and dots
        // keep their current state.
        currentStep = 1;
        SoundBankClass.soundForward(repository, this);
        changeFragment(FragmentInstructionsTips.class);
    }

    @Override
    public void start() {
        SoundBankClass.soundForward(repository, this);
        currentStep = 1;
        setFragment(currentStep);

    }

    @Override
    public void load() {
        loadRequested = true;
        // Step 3 has no fragment class, so setFragment goes straight to GameActivity with
        // loadRequested set.
        currentStep = 3;
        setFragment(currentStep);
    }


    /**
     * Any id outside 0 to 2 yields null, which setFragment treats as leaving for the game.
     */
    private Class<? extends Fragment> getFragmentClassByID(int id) {
        switch (id) {
            case 0:
                return FragmentStart.class;
            case 1:
                return FragmentPlayers.class;
            case 2:
                return FragmentOptions.class;
            default:
                return null;
        }
    }

    private void changeFragment(Class<? extends Fragment> fragmentType) {
        Fragment fragment = null;

        try {
            fragment = fragmentType.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A forward move uses enter/exit and a backward move swaps the pairs. Equal steps, as
        // after the too-few-players redirect, get no custom animation.
        if (previousStep < currentStep)
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        else if (previousStep > currentStep)
            transaction.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit, R.anim.enter, R.anim.exit);

        previousStep = currentStep;
        transaction.replace(R.id.fragment_placeholder, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    public void setFragment(int id) {

        // With fewer than two players the options page is refused: a dialog shows, and both id and
        // currentStep fall back to 1, so FragmentPlayers is shown again.
        if (id == 2 && repository.getPlayers().size() < 2) {
            DialogBankClass.showNeedMorePlayersDialog(this, repository);
            id = currentStep = 1;
        }

        Class<? extends Fragment> fragmentType = getFragmentClassByID(id);


        if (fragmentType == null) {
            repository.setPlayerDialogTime(4000L);

            if (loadRequested) {
                repository.setLoaded(true);
                repository.loadGame();
            } else {
                repository.clearSavedGame();
                repository.startNewGame();
            }

            Utils.changeActivity(this, repository, this, GameActivity.class, true);
        } else {
            changeFragment(fragmentType);
            pageButtons(id, back, next);
            dotStep(id, radioButton1, radioButton2);
        }

    }

    private void pageButtons(int id, Button... buttons) {
        for (Button button : buttons) {
            // Step 0 hides and disables both arrows, and any other step shows and enables them.
            button.setEnabled(id > 0);
            if (id == 0)
                button.setVisibility(View.INVISIBLE);
            else
                button.setVisibility(View.VISIBLE);
        }
    }

    private void dotStep(int id, RadioButton... buttons) {
        for (int i = 0; i < buttons.length; i++) {
            if (id == 0)
                buttons[i].setVisibility(View.INVISIBLE);
            else {
                // Dot i is checked when id is i + 1, so step 1 checks the first dot and step 2 the
                // second.
                buttons[i].setChecked((id - 1) == i);
                buttons[i].setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Has no body, so the back key neither pops the entries changeFragment adds to the back stack
     * nor closes the activity.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }


    private void createIntent(int action) {
        Intent serviceIntent = new Intent(this, BackgroundSoundService.class);
        serviceIntent.putExtra("MediaPlayer", action);
        startService(serviceIntent);


    }

    ////////////METODY PAUSE I RESUME ORAZ CREATE INTENT ZA TO ODPOWIEDZIALNE//////
    @Override
    public void onPause() {
        super.onPause();


        // Sends code 1 and marks the repository paused only when music is on and the
        // enter-next-activity flag is set. onResume then sends code 2 and clears the mark.
        if(repository.getPlayMusic() && repository.getEnterNextActivity()) {
            createIntent(1);
            repository.setPaused(true);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        if(repository.getPlayMusic() && repository.getPaused()) {

            createIntent(2);
            repository.setPaused(false);

        }
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
