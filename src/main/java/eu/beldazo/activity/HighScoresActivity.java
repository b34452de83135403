package eu.beldazo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.models.HighScoresAdapter;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

/**
 * Lists the saved high scores and lets the user delete them. Background music is paused or resumed
 * through BackgroundSoundService, driven by flags in the repository.
 */
public class HighScoresActivity extends TradeActivity {

    @Inject
    GameRepository repository;

    @BindView(R.id.recyclerview_scores)
    RecyclerView recyclerView;

    @BindView(R.id.btn_highscores_back)
    Button back;

    @BindView(R.id.imageView_recyclerBin)
    ImageView recyclerBin;

    @BindView(R.id.textView_highScored_title)
    TextView title;

    @BindView(R.id.imageView_highScores_facebook)
    ImageView facebook;

    @BindView(R.id.imageView_highScores_twitter)
    ImageView twitter;

    HighScoresAdapter scoresAdapter;

    /**
     * Go back to main menu
     */
    private void back(){
        // Leaves for the main menu. The enter-next-activity flag is set before finish, so the
        // onPause that follows sees it and signals the sound service.
        SoundBankClass.soundBack(repository, this);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.pop_enter, R.anim.exit);
        repository.setEnterNextActivity(true);
        finish();
    }

    /**
     * Create an intent to the service class
     * @param action 1 pauses the music, 2 resumes it
     */
    private void createIntent(int action){

        // The service reads the int under the key "MediaPlayer". This screen sends 1 from onPause
        // and 2 from onResume, and each startService call delivers the new value even if the
        // service is already running.
        Intent intent = new Intent(this, BackgroundSoundService.class);

        intent.putExtra("MediaPlayer", action);

        startService(intent);
    }

    /**
     * Show alert dialog asking for confirmation to delete high scores
     */
    private void showDialog(){

        SoundBankClass.soundErrorPopup(repository, this);                                              //Throw wrong click sound

        // Reuses the load-new-game dialog layout and only replaces its question text. That layout
        // must keep btn_yes, btn_no and textView_question, or findViewById returns null and the
        // calls below throw.
        final Dialog dialog = new Dialog(this);                                                         //Create an alert dialog

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);                            //Remove title bar

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));         //Make dialog backgraound's transparent

        dialog.setCancelable(true);                                                                    //Dismiss on back press

        dialog.setContentView(R.layout.dialog_load_new_game);           //Set layout

        Button btnYes = dialog.findViewById(R.id.btn_yes);                              //Find dialog's yes button

        Button btnNo = dialog.findViewById(R.id.btn_no);                                //Find dialog's no button

        TextView textQuestion = dialog.findViewById(R.id.textView_question);                //Find dialog's question textview

        textQuestion.setText(R.string.delete_highscores);                                               //Set text to textview

        btnNo.setOnClickListener(v -> dialog.dismiss());

        btnYes.setOnClickListener(v ->{                                                         //Set on click listener to the yes button

            // Scores are deleted before leaving. The list on screen is not reloaded, since back()
            // closes this screen right after.
            repository.deleteHighScores();                                                                            //Delete high scores

            dialog.dismiss();                                                                                    //Dismiss dialog

            back();                                                                                                   //Create another instance of main menu
        });

        dialog.show();                                                                                                  //Show dialog
    }

    //----------------------------------------------------------LIFE CYCLE METHODS...START----------------------------------------------------------------------------

    @Override
    public void onBackPressed(){
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_hightscores);

        getAppComponent().inject(this);

        Utils.setStatusBarGradiant(this);

        // Cleared on entry, so onPause signals the sound service only when the screen is left
        // through back(), not when the app is merely sent to the background.
        repository.setEnterNextActivity(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));                           //Set a linear layout manager to recyclerview

        // Scores are loaded once here. Later changes show only after the screen is created again.
        scoresAdapter = new HighScoresAdapter(repository.loadHighScores(), this);           //Instantiate the adapter

        recyclerView.setAdapter(scoresAdapter);                                                           //Set the adapter to the recyclerView

        recyclerBin.setOnClickListener(v -> showDialog());                                                           //Show dialog on click

        facebook.setOnClickListener(view ->                                              //Set on click listener to the facebook image
                Utils.openUrl(HighScoresActivity.this, Utils.SocialMedia.FACEBOOK));

        twitter.setOnClickListener(v ->                                                   //Set on click listener to the twitter image
                Utils.openUrl(HighScoresActivity.this, Utils.SocialMedia.TWITTER));

        title.setTypeface(Utils.getIbmTypeface(this));

        back.setTypeface(Utils.getSfTypeface(this));

        back.setOnClickListener(v -> back());                                       //Set on click listener to the button
    }

    @Override
    public void onPause() {                                                                 //On pause method
        super.onPause();

        // Needs both the music setting and the leave flag. The paused flag records that 1 was
        // sent, so a later onResume knows to send 2.
        if (repository.getPlayMusic() && repository.getEnterNextActivity()){

            createIntent(1);

            repository.setPaused(true);
        }
    }

    @Override
    public void onResume() {                                                                //On resume method
        super.onResume();

        // Resumes only after a recorded pause. The flag is cleared so repeated resumes do not send
        // 2 again.
        if (repository.getPlayMusic() && repository.getPaused()){                                      //If music is going to be played

            createIntent(2);

            repository.setPaused(false);
        }
    }

    //-----------------------------------------------------------LIFE CYCLE METHODS...END-----------------------------------------------------------------------------
}
