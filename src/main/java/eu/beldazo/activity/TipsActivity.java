/*
 * Pages through tips read from two parallel string arrays, one title and one text per index, with
 * one radio dot per tip marking the current page. page holds the index. Next and back move it by
 * one and hide and disable the arrow that would step past either end. The close button or the back
 * key returns to MainActivity, and as in MainActivity the music service is paused and resumed
 * around that move through flags in the repository.
 */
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
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class TipsActivity extends TradeActivity {

    private int page = 0;

    @Inject
    GameRepositoryImpl repository;

    @BindView(R.id.img_btn_close)
    ImageButton close;
    @BindView(R.id.textView_instructionsMainTitle)
    TextView mainTitle;
    @BindView(R.id.textView_instructions_text)
    TextView tipText;
    @BindView(R.id.textView_title_instructions)
    TextView tipTitle;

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
     * Both arrays are read at the same index, so tips_txt needs at least as many entries as
     * tips_title. The child of radioGroup at that index must be a RadioButton.
     */
    @SuppressLint("SetTextI18n")
    private void change(int index) {

        tipText.setText(Utils.getSpannedText(getResources().getStringArray(R.array.tips_txt)[index]));
        tipTitle.setText(getResources().getStringArray(R.array.tips_title)[index]);

        RadioButton button = (RadioButton) radioGroup.getChildAt(index);
        button.setChecked(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_instructions);

        getAppComponent().inject(this);

        facebook.setOnClickListener((view) -> Utils.openUrl(this, Utils.SocialMedia.FACEBOOK));
        twitter.setOnClickListener((view) -> Utils.openUrl(this, Utils.SocialMedia.TWITTER));

        close.setOnClickListener(view -> returnToMenu());
        mainTitle.setText(getResources().getString(R.string.tips));

        //status bar
        Utils.setStatusBarGradiant(this);


        // One dot is added per title, so the dot count equals the page count and change can index
        // dots by page.
        int size = getResources().getStringArray(R.array.tips_title).length;
        Utils.addRadioButtons(this, radioGroup, size);

        tipText.setTypeface(Utils.getSfTypeface(this));
        buyBitcoin.setTypeface(Utils.getSfTypeface(this));

        buyBitcoin.setOnClickListener((view) -> Utils.openUrl(this, Utils.SocialMedia.WUNDERBIT));
        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(this), mainTitle, tipTitle);


        // Cleared so that a pause for any reason other than returnToMenu leaves the music service
        // alone.
        repository.setEnterNextActivity(false);

        change(page);

        close.setOnClickListener(view -> returnToMenu());

        next.setOnClickListener(view -> {
            page++;

            // With five tips, moving from page 3 to page 4 hides next, and moving from page 0 to
            // page 1 shows back.
            if(page >= size - 1) {
                updateNavButton(next, false, View.INVISIBLE);
            } else if(page - 1 >= 0) {
                updateNavButton(back, true, View.VISIBLE);
            }
            change(page);
        });

        back.setOnClickListener(view -> {
            page--;
            // With five tips, going back from page 4 to page 3 shows next again, and reaching page
            // 0 hides back.
            if(page <= 0) {
                updateNavButton(back, false, View.INVISIBLE);
            }

            if(page + 1 <= size - 1) {
                updateNavButton(next, true, View.VISIBLE);
            }
            change(page);

        });
    }


    void updateNavButton(ImageView imageView, boolean enabled, int visibility) {
        imageView.setVisibility(visibility);
        imageView.setEnabled(enabled);
    }


    /**
     * The flag is set before finish, so this activity's onPause, which runs before MainActivity is
     * created, sends code 1 and marks the repository paused. MainActivity.onCreate then clears the
     * flag, and its onResume sends code 2.
     */
    void returnToMenu() {
        soundBack();
        startActivity(new Intent(TipsActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.pop_enter, R.anim.exit);
        repository.setEnterNextActivity(true);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToMenu();
    }

    ////////////DŹWIĘKI///////////

    private void soundBack(){

        // Each press creates a new one-off MediaPlayer, released when the sound ends, only while
        // the music setting is on.
        SoundBankClass.soundBack(repository, this);

    }

    private void soundNext(){

        SoundBankClass.soundForward(repository, this);
    }

    ////////////METODY PAUSE I RESUME ORAZ CREATE INTENT ZA TO ODPOWIEDZIALNE//////
    @Override
    public void onPause() {
        super.onPause();

        // Same rule as MainActivity: acts only when music is on and the flag is set.
        if (repository.getPlayMusic() && repository.getEnterNextActivity()) {
            createIntent(1);
            repository.setPaused(true);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        if (repository.getPlayMusic() && repository.getPaused()) {

            createIntent(2);
            repository.setPaused(false);

        }
    }
    /**
     * Starts BackgroundSoundService with the given code in the "MediaPlayer" extra.
     */
    private void createIntent(int action) {
        Intent serviceIntent = new Intent(this, BackgroundSoundService.class);
        serviceIntent.putExtra("MediaPlayer", action);
        startService(serviceIntent);


    }
}
