package eu.beldazo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

/**
 * Pages through the instruction texts with next and back arrows, plus one radio button per page as
 * an indicator.
 */
public class InstructionsActivity extends TradeActivity {

    @Inject
    GameRepository repository;

    @BindView(R.id.img_btn_close)
    ImageButton close;

    @BindView(R.id.textView_instructionsMainTitle)
    TextView mainTitle;

    @BindView(R.id.textView_instructions_text)
    TextView instructionsText;

    @BindView(R.id.textView_title_instructions)
    TextView instructionsTitle;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.btn_instructions_back)
    ImageView back;

    @BindView(R.id.btn_instructions_next)
    ImageView next;

    @BindView(R.id.button_insrt_BuyBitcoin)
    Button buyBitcoin;

    @BindView(R.id.imageView_instr_facebook)
    ImageView facebook;

    @BindView(R.id.imageView_instr_twitter)
    ImageView twitter;

    /**
     * Index of the shown page into both string arrays and the radio group. It must stay within 0
     * to noOfPages - 1, or change() throws.
     */
    private int page = 0;

    @SuppressLint("SetTextI18n")
    private void change(int i){
        // The same index i reads both arrays and the radio group. So instructions_txt needs at
        // least as many entries as instructions_title, and the group needs a child per page, since
        // getChildAt returns null past the end.
        instructionsText.setText(Utils.getSpannedText(getResources().getStringArray(R.array.instructions_txt)[i]));             //get text from the string array

        instructionsTitle.setText(getResources().getStringArray(R.array.instructions_title)[i]);       //get instruction title

        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);                       //find the selected radioButton

        radioButton.setChecked(true);                                                               //set selected radiobutton to checked
    }

    private void createIntent(int action){

        Intent intent = new Intent(this, BackgroundSoundService.class);

        intent.putExtra("MediaPlayer", action);

        startService(intent);
    }

    /**
     * Plays only when the music setting is on; that same flag also governs the background music.
     */
    private void soundBack(){

        SoundBankClass.soundBack(repository, this);                            //Throw sound, if user has set sounds on
    }

    private void soundNext(){

        SoundBankClass.soundForward(repository, this);                            //Throw sound, if user has set sounds on
    }

    /**
     * visibility is a constant such as View.VISIBLE or View.INVISIBLE, not a page index.
     */
    void updateNavButton(ImageView btn, boolean isEnabled, int visibility){
        btn.setVisibility(visibility);
        btn.setEnabled(isEnabled);
    }

    //-------------------------------------------------------------------ON CLICK LISTENERS.....START-------------------------------------------------

    void returnToMainMenu(){
        soundBack();                                                                                        //Play sound

        startActivity(new Intent(this, MainActivity.class));                              //Create another instance of main menu

        overridePendingTransition(R.anim.pop_enter, R.anim.exit);         //Override default transition

        // Set before finish so the onPause that follows signals the sound service, as in the other
        // screens.
        repository.setEnterNextActivity(true);

        finish();                                                                                           //Destroy this instance
    }

    //-------------------------------------------------------------------ON CLICK LISTENERS.....END-------------------------------------------------

    @Override
    public void onBackPressed(){
        returnToMainMenu();
    }

    //--------------------------------------------------------------LIFE CYCLE METHODS.......START------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_instructions);

        getAppComponent().inject(this);

        // The page count comes from the titles array; the text array and radio buttons must match
        // it.
        int noOfPages = getResources().getStringArray(R.array.instructions_title).length;                       //Get length of instructions titles

        Utils.addRadioButtons(this, radioGroup, noOfPages);//Add radio button to the
                                                                                                                        //RadioGroup

        facebook.setOnClickListener(view ->                                              //Set on click listener to the facebook image
                Utils.openUrl(InstructionsActivity.this, Utils.SocialMedia.FACEBOOK));

        twitter.setOnClickListener(v ->                                                   //Set on click listener to the twitter image
                Utils.openUrl(InstructionsActivity.this, Utils.SocialMedia.TWITTER));

        Utils.setStatusBarGradiant(this);//Set gradient

        instructionsText.setTypeface(Utils.getSfTypeface(this));

        buyBitcoin.setTypeface(Utils.getSfTypeface(this));

        buyBitcoin.setOnClickListener(v ->                                              //Set on click listener to buy bitcoin
                Utils.openUrl(InstructionsActivity.this, Utils.SocialMedia.WUNDERBIT));

        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(this),                       //Set typeface for textviews

                mainTitle, instructionsTitle);

        // Cleared so only a return to the main menu makes onPause signal the sound service.
        repository.setEnterNextActivity(false);

        // Shows the first page and checks its radio button before the arrows become usable.
        change(page);

        close.setOnClickListener(v -> returnToMainMenu());                                          //Go back to the main menu on click

        next.setOnClickListener(v -> {                                         //Set on click listener to the next button

            // Incremented before the checks, so they test the new page. With 4 pages, going from 2
            // to 3 hides next because 3 >= 3, and going from 0 to 1 shows back.
            page ++;

            if (page >= noOfPages - 1) {
                updateNavButton(next, false, View.INVISIBLE);                                       //Hide and disable the next button on the last page
            } else if (page - 1 >= 0) {
                updateNavButton(back, true, View.VISIBLE);                            //Enable the back button
            }

            change(page);                                                                             //call a method that applies the changes
        });

        back.setOnClickListener(v -> {                                         //Set on click listener to the back button
            // Decremented before the checks. With 4 pages, going from 1 to 0 hides back. Any step
            // back leaves page at most noOfPages - 2, so next is always shown again.
            page--;

            if (page <= 0)
                updateNavButton(back, false, View.INVISIBLE);                                       //Hide and disable the back button on the first page

            if (page + 1 <= noOfPages - 1)
                updateNavButton(next, true, View.VISIBLE);                            //Enable the next button

            change(page);                                                                                   //call a method that applies the changes
        });
    }

    @Override
    public void onPause() {                                                                 //On pause change
        super.onPause();

        // Signals the service with 1 only when leaving through returnToMainMenu with music on, and
        // records the pause for onResume.
        if (repository.getPlayMusic() && repository.getEnterNextActivity()){

            createIntent(1);

            repository.setPaused(true);
        }
    }

    @Override
    public void onResume() {                                                                //On resume change
        super.onResume();

        // Sends 2 only after a recorded pause, then clears the flag so the next resume does not
        // repeat it.
        if (repository.getPlayMusic() && repository.getPaused()){

            createIntent(2);

            repository.setPaused(false);
        }
    }

    //--------------------------------------------------------------LIFE CYCLE METHODS.......END------------------------------------------------
}
