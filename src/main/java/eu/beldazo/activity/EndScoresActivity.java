/*
 * Shows the final ranking of up to four players at the end of a game and offers a way back to the
 * main menu. onCreate injects the repository and binds the layout. It then walks the players in
 * the repository's sort order and fills each name, wealth and colour-image slot by position,
 * saving a high score for the first player. Returning to the menu resets the repository's game
 * state. onPause and onResume send the pause (1) and resume (2) codes to BackgroundSoundService,
 * coordinated through the repository's enter-next-activity and paused flags.
 */
package eu.beldazo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.models.Player;
import eu.beldazo.models.Scores;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class EndScoresActivity extends TradeActivity {

    @Inject
    GameRepository gameRepository;

    @BindView(R.id.txt_first)
    TextView tfirst;
    @BindView(R.id.txt_second)
    TextView tsecond;
    @BindView(R.id.txt_third)
    TextView tthird;
    @BindView(R.id.txt_fourth)
    TextView tfourth;

    @BindView(R.id.txt_first_wealth)
    TextView tfirstWealth;
    @BindView(R.id.txt_second_wealth)
    TextView tsecondWealth;
    @BindView(R.id.txt_third_wealth)
    TextView tthirdWealth;
    @BindView(R.id.txt_fourth_wealth)
    TextView tfourthWealth;

    @BindView(R.id.imageView_first)
    ImageView tfirstImage;
    @BindView(R.id.imageView_second)
    ImageView tsecondImage;
    @BindView(R.id.imageView_third)
    ImageView tthirdImage;
    @BindView(R.id.imageView_fourth)
    ImageView tfourthImage;

    @BindView(R.id.btn_back)
    Button back;
    @BindView(R.id.textView_highScored_title)
    TextView title;

    @BindView(R.id.imageView_endgame_twitter)
    ImageView twitter;

    @BindView(R.id.imageView_endgame_facebook)
    ImageView facebook;


    /**
     * Sends an action code to BackgroundSoundService through startService: 1 pauses the music and
     * 2 resumes it.
     */
    private void createIntent(int action) {
        Intent serviceIntent = new Intent(EndScoresActivity.this, BackgroundSoundService.class);
        serviceIntent.putExtra("MediaPlayer", action);
        startService(serviceIntent);
    }

    /**
     * Maps a 0-based position to its image slot; any index outside 0..3 gives null.
     */
    private ImageView getImageViewByIndex(int index) {
        switch (index) {
            case 0:
                return tfirstImage;
            case 1:
                return tsecondImage;
            case 2:
                return tthirdImage;
            case 3:
                return tfourthImage;
        }
        return null;
    }

    /**
     * For the same 0..3 position, true selects the name view and false the wealth view; other
     * indexes give null.
     */
    private TextView getNameWealthViewsByIndex(int index, boolean nameOrWealth) {
        if (nameOrWealth) {
            switch (index) {
                case 0:
                    return tfirst;
                case 1:
                    return tsecond;
                case 2:
                    return tthird;
                case 3:
                    return tfourth;
            }
        } else
            switch (index) {
                case 0:
                    return tfirstWealth;
                case 1:
                    return tsecondWealth;
                case 2:
                    return tthirdWealth;
                case 3:
                    return tfourthWealth;
            }

        return null;
    }

    /**
     * index is 1-based here, because the caller passes the position plus one.
     */
    private void setResourceToImage(ImageView image, Player player, int index, View... views) {
        image.setImageResource(player.getPlayerColor().getImageResource());
        // Only the first position saves a high score, and only when its wealth is positive.
        if (index == 1)
            if (player.getWealth() > 0)
                gameRepository.saveHighScores(new Scores(player.getWealth(), player.getPlayerName()));

        // views holds the third and fourth rows as name, image and wealth triples. (index - 2) * 3
        // therefore reveals the rows up to the current one: index 3 shows views[0..2], index 4
        // shows all six, and indexes 1 and 2 give a bound of zero or less and show nothing.
        for (int order = 0; order < (index - 2) * 3; order++) {
            views[order].setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTextToPlayerPosition(TextView nameText, TextView wealthText, Player player) {
        // Positive wealth is shown as formatted dollars. Zero or less shows a red BANKRUPT only in
        // bankruptcy mode; otherwise the wealth view is left unchanged.
        if (player.getWealth() > 0)
            wealthText.setText(Utils.setDollarColor(EndScoresActivity.this, player.getWealth()));
        else if (gameRepository.getBankruptcyMode()) {
            wealthText.setText("BANKRUPT");
            wealthText.setTextColor(Color.RED);
        }
        nameText.setText(player.getPlayerName());
    }

    /**
     * Plays the back sound and opens MainActivity with a custom transition. It then clears
     * resources, players and the saved game, so a new game starts from scratch. Setting the
     * enter-next-activity flag before finish makes this activity's onPause pause the music.
     */
    void returnToMainMenu() {
        SoundBankClass.soundBack(gameRepository, EndScoresActivity.this);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.pop_enter, R.anim.exit);
        gameRepository.resetResources();
        gameRepository.clearPlayers();
        gameRepository.clearSavedGame();
        gameRepository.setEnterNextActivity(true);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToMainMenu();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        setContentView(R.layout.activity_endgame);
        // While this flag is false, onPause sends no pause code; returnToMainMenu sets it back to
        // true.
        gameRepository.setEnterNextActivity(false);
        Utils.setStatusBarGradiant(this);

        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(this), title, tfirst, tsecond, tthird, tfourth);
        Utils.setTypefaceForTextViews(Utils.getSfTypeface(this), tfirstWealth, tsecondWealth, tthirdWealth, tfourthWealth);

        facebook.setOnClickListener((view) -> Utils.openUrl(this, Utils.SocialMedia.FACEBOOK));
        twitter.setOnClickListener((view) -> Utils.openUrl(this, Utils.SocialMedia.TWITTER));
        back.setOnClickListener((view) -> returnToMainMenu());

        gameRepository.allPlayersIsBancrupt();
        // Copied into a list so players can be read by position, where position 0 is first in the
        // repository's sort order.
        ArrayList<Player> playerList = new ArrayList<>(gameRepository.sortPlayers());
        // The bound comes from getPlayerCount. Rows three and four become visible only through
        // setResourceToImage, when a third or fourth player exists.
        for (int playerIndex = 0; playerIndex < gameRepository.getPlayerCount(); playerIndex++) {
            setTextToPlayerPosition(getNameWealthViewsByIndex(playerIndex, true),
                    getNameWealthViewsByIndex(playerIndex, false), playerList.get(playerIndex));

            // Passes the 1-based position, plus the third and fourth rows as triples for
            // setResourceToImage to reveal.
            setResourceToImage(getImageViewByIndex(playerIndex), playerList.get(playerIndex), playerIndex + 1,
                    tthird, tthirdImage, tthirdWealth, tfourth, tfourthImage, tfourthWealth);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when music is enabled and an in-app move has set the enter-next-activity
        // flag. The paused flag then lets a later onResume restart the music.
        if (gameRepository.getPlayMusic() && gameRepository.getEnterNextActivity()) {
            createIntent(1);
            gameRepository.setPaused(true);
        }
    }

    public void onResume() {
        super.onResume();
        if (gameRepository.getPlayMusic() && gameRepository.getPaused()) {
            createIntent(2);
            // Clearing the flag stops a second onResume from resuming the music twice.
            gameRepository.setPaused(false);
        }
    }

}
