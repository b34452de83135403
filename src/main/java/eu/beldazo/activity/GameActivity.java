/*
 * Runs the portrait game screen of a turn-based trading game over four resources (gold, oil,
 * coffee, corn), with all game state held in an injected repository. onSelectFragment is the turn
 * driver: every human action, dialog callback and computer move ends by calling it again, and it
 * picks the view for the current page (0, 1 or 2) or plays computer and bankrupt players until a
 * human must act or the game ends. Click handlers open buy/sell pickers, switch between bank, card
 * grid and stats fragments, and advance pages. After each move the price and buff labels and each
 * player's wealth are refreshed. A self-rescheduling handler task keeps a horizontal marquee of
 * sorted players scrolling. The landscape orientation opens a separate history activity instead.
 */
package eu.beldazo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.fragment.IngameBankViewFragment;
import eu.beldazo.fragment.IngameGridCardViewFragment;
import eu.beldazo.fragment.IngamePlayerStatsFragment;
import eu.beldazo.logic.NPCLogic;
import eu.beldazo.models.Card;
import eu.beldazo.models.Event;
import eu.beldazo.models.GameDialog;
import eu.beldazo.models.History;
import eu.beldazo.models.MerqueeAdapter;
import eu.beldazo.models.Player;
import eu.beldazo.models.Player.PlayerType;
import eu.beldazo.models.Resource;
import eu.beldazo.models.SpeedyLinearLayoutManager;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.DialogBankClass;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

/**
 * Class representing the core engine of the game
 */
public class GameActivity extends TradeActivity {
    /**
     * Turn limit: onSelectFragment ends the game once the repository turn exceeds this, so turn 12
     * ends a game; it is also the progress bar maximum.
     */
    private static final int MAX_GAME_TURNS = 11;
    /**
     * Static, so it outlives this activity instance; it is cleared when the turn passes and in
     * killActivity. When it is still false as a card is used, an empty history entry is added
     * first so the card has an entry to be recorded in.
     */
    public static boolean operationCompleted;
    @BindView(R.id.btn_bank)
    Button bank;
    @BindView(R.id.btn_cards_stats)
    Button cards_stats;
    @BindView(R.id.btn_nextturn)
    Button next;
    @BindView(R.id.btn_gold)
    Button gold;
    @BindView(R.id.btn_gold_buy)
    Button gold_buy;
    @BindView(R.id.btn_gold_sell)
    Button gold_sell;
    @BindView(R.id.btn_oil)
    Button oil;
    @BindView(R.id.btn_oil_buy)
    Button oil_buy;
    @BindView(R.id.btn_oil_sell)
    Button oil_sell;
    @BindView(R.id.btn_coffee)
    Button coffee;
    @BindView(R.id.btn_coffee_buy)
    Button coffee_buy;
    @BindView(R.id.btn_coffee_sell)
    Button coffee_sell;
    @BindView(R.id.btn_corn)
    Button corn;
    @BindView(R.id.btn_corn_buy)
    Button corn_buy;
    @BindView(R.id.btn_corn_sell)
    Button corn_sell;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_gold_price)
    TextView currentGoldPriceDisplay;
    @BindView(R.id.txt_oil_price)
    TextView currentOilPriceDisplay;
    @BindView(R.id.txt_coffee_price)
    TextView currentCoffeePriceDisplay;
    @BindView(R.id.txt_corn_price)
    TextView currentCornPriceDisplay;
    @BindView(R.id.layout_gold_buy_sell)
    ConstraintLayout layoutGoldBuySell;
    @BindView(R.id.layout_oil_buy_sell)
    ConstraintLayout layoutOilBuySell;
    @BindView(R.id.layout_corn_buy_sell)
    ConstraintLayout layoutCornBuySell;
    @BindView(R.id.layout_coffee_buy_sell)
    ConstraintLayout layoutCoffeeBuySell;
    @BindView(R.id.linearLayout_game)
    LinearLayout mainLayout;
    @BindView(R.id.merquee)
    RecyclerView merquee;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.imgView_newSettings)
    ImageView settings;
    @BindView(R.id.txt_nameCof)
    TextView txtCoffee;
    @BindView(R.id.txt_nameCrn)
    TextView txtCorn;
    @BindView(R.id.txt_nameG)
    TextView txtGold;
    @BindView(R.id.txt_nameO)
    TextView txtOil;
    /**
     * Shows the players list below and is refreshed after wealth changes.
     */
    private MerqueeAdapter merqueeAdapter;
    @Inject
    GameRepository repository;
    /**
     * Held so onDestroy can dismiss it if it is still showing.
     */
    private GameDialog nextPlayerDialog;
    @Inject
    Context context;
    // Initialize Handler
    private Handler handler = new Handler();
    /**
     * Shared with the marquee adapter. The runnable appends to it, so it grows while the screen
     * stays open.
     */
    ArrayList<Player> players = new ArrayList<>();
    /**
     * The resource button currently swapped for its buy/sell panel, or null before any was picked.
     * changeButtonState sets both fields together and changeOldButton restores them.
     */
    Button activeButton;
    ConstraintLayout activeButtonLayout;
    // Define the task that will be executed
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Set the task to run again after a certain delay (in milliseconds)
            handler.postDelayed(runnable, 300); // 300 ms delay
            // Scroll towards the end of the marquee
            merquee.smoothScrollToPosition(merqueeAdapter.getItemCount());
            // When the last item is reached, append the players again so the marquee keeps running
            if (merqueeAdapter.getPosition() == merqueeAdapter.getItemCount() - 1) {
                // Appends a fresh sorted copy so the list never runs out while the marquee keeps
                // scrolling.
                players.addAll(repository.sortPlayers());
                merqueeAdapter.setItems(players);
            }
        }
    };
    /**
     * Builds a fresh instance of the given fragment class through its no-argument constructor and
     * swaps it into the game holder. Each call makes a new instance, so fragment state is not
     * carried between switches.
     */
    private void changeFragment(Class<? extends Fragment> fragmentClass) {
        Fragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_gameholder, fragment).commit();
    }
    /**
     * Starts the background sound service with an action code in the "MediaPlayer" extra. onPause
     * sends 1 and onResume sends 2.
     */
    private void createIntent(int action) {
        Intent intent = new Intent(GameActivity.this, BackgroundSoundService.class);
        intent.putExtra("MediaPlayer", action);
        startService(intent);
    }
    /**
     * Opens the quantity picker bounded by maxNumber. Once the trade dialog reports back, it
     * returns to the stats view, resets the bank label and folds the open buy/sell panel back into
     * its resource button.
     */
    private void dialogNumberPicker(boolean buy, int maxNumber, Resource resource) {
        DialogBankClass.dialogNumberPickerOperation(buy, maxNumber, resource, this, (GameRepositoryImpl) repository, getWindow(), option -> {
            changeFragment(IngamePlayerStatsFragment.class);
            bank.setText(getResources().getString(R.string.bank));
            changeOldButton(activeButton, activeButtonLayout);
        });
    }

    /**
     * Refreshes the price and buff labels and recomputes wealth after an event. The cash sound and
     * marquee refresh happen only when a human's wealth went up in this recompute.
     */
    private void eventOperations() {
            updateDisplays();
            updateWealth();
            if (repository.getCurrentPlayer().getWealth() > repository.getCurrentPlayer().getOldWealth() && isHuman()) {
                SoundBankClass.soundCashReg(repository, this);
                merqueeAdapter.notifyDataSetChanged();
            }
    }
    /**
     * Final wealth is computed before leaving. The enter-next-activity flag is set so the onPause
     * caused by finish pauses the music.
     */
    private void gameOver() {
        Intent intent = new Intent(GameActivity.this, EndScoresActivity.class);
        repository.calculateFinalWealth();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.pop_exit);
        repository.setEnterNextActivity(true);
        GameActivity.this.finish();
    }
    /**
     * Checks the current player only, so the answer changes as the repository moves between
     * players.
     */
    private boolean isHuman() {
        return repository.getCurrentPlayer().getPlayerType() == PlayerType.HUMAN;
    }
    /**
     * Resets the repository so a later game starts fresh, then leaves: 1 goes to the main screen
     * and 2 to the instructions. Any other value only resets.
     */
    private void killActivity(int button) {
        repository.resetResources();
        repository.clearPlayers();
        repository.setPlayed(false);
        // A trade of the game left behind must not count for the next game's first card.
        operationCompleted = false;
        switch (button) {
            case 1:
                Utils.changeActivity(GameActivity.this, repository, this, MainActivity.class, false);
                break;
            case 2:
                Utils.changeActivity(GameActivity.this, repository, this, InstructionsActivity.class, false);
                break;
        }
    }
    /**
     * Easy computer player: 1 to 3 random trades (nextInt(3) gives 0 to 2, plus 1), then a card
     * chosen by NPCLogic, then 1 to 3 more trades. Each trade gets a random 0 or 1 as its first
     * argument.
     */
    private void moveEasyPC() {
        Player currentNPC = repository.getCurrentPlayer();
        Random random = new Random();
        int randomNumber = random.nextInt(3) + 1;
        for (int s = 0; s < randomNumber; s++) {
            NPCLogic.moveEasyBuySell(random.nextInt(2), currentNPC,(GameRepositoryImpl) repository);
        }
        usePickedCard(NPCLogic.useCardEasyPC((GameRepositoryImpl) repository));
        // Prices and buffs are redrawn and the picked card is reset before wealth is recomputed,
        // so the new wealth uses the prices after the card.
        updateDisplays();
        repository.setPickedCard(0);
        updateWealth();
        int moreRandomRounds = random.nextInt(3) + 1;
        for (int s = 0; s < moreRandomRounds; s++) {
            NPCLogic.moveEasyBuySell(random.nextInt(2), currentNPC,(GameRepositoryImpl) repository);
        }
    }
    /**
     * Hard computer player: may take a loan in bank mode, trades, plays a card, trades again with
     * the flag set to true, and may repay in bank mode. Loans are considered on every turn here.
     */
    private void moveHardPC() {
        Player currentNPC = repository.getCurrentPlayer();
        if ( repository.getBankMode()) {
            NPCLogic.takeLoanAi((GameRepositoryImpl) repository,currentNPC);
        }
        NPCLogic.moveHardBuySell(currentNPC, (GameRepositoryImpl) repository, false);
        usePickedCard(NPCLogic.useCardHardPC((GameRepositoryImpl) repository));
        updateDisplays();
        repository.setPickedCard(0);
        updateWealth();
        NPCLogic.moveHardBuySell(currentNPC, (GameRepositoryImpl) repository, true);
        if ( repository.getBankMode()) {
            NPCLogic.repayAi((GameRepositoryImpl) repository,currentNPC);
        }
    }
    /**
     * Moderate computer player: in bank mode it may borrow only on turns 1 and 6 and repay only on
     * turns 4 and 10. Trading passes each index 0 to 3 once, both before and after the card.
     */
    private void moveModeratePC() {
        Player currentNPC = repository.getCurrentPlayer();
        if (
                ( repository.getTurn() == 1
                        || repository.getTurn() == 6
                ) && repository.getBankMode()) {
            NPCLogic.takeLoanAi((GameRepositoryImpl) repository,currentNPC);
        }
        for (int s = 0; s < 4; s++) {
            NPCLogic.moveModerateBuySell(s, currentNPC,(GameRepositoryImpl) repository);
        }
        usePickedCard(NPCLogic.useCardModeratePC((GameRepositoryImpl) repository,currentNPC));
        updateDisplays();
        repository.setPickedCard(0);
        updateWealth();
        for (int s = 0; s < 4; s++) {
            NPCLogic.moveModerateBuySell(s, currentNPC,(GameRepositoryImpl) repository);
        }
        if (
                ( repository.getTurn() == 4
                        || repository.getTurn() == 10
                ) && repository.getBankMode()) {
            NPCLogic.repayAi((GameRepositoryImpl) repository,currentNPC);
        }
    }
    /**
     * Copies each player's current wealth into old wealth. This must run before newWealth so the
     * later "wealth > old wealth" checks measure only this recompute.
     */
    private void newOldWealth() {
        for (int i = 0; i < repository.getPlayerCount(); i++) {
            repository.getPlayerByIndex(i).setOldWealth(repository.getPlayerByIndex(i).getWealth());
        }
    }
    /**
     * Recomputes wealth at the current four prices for every player who is not bankrupt. Bankrupt
     * players keep their value, which then equals their old wealth.
     */
    private void newWealth() {
        for (int i = 0; i < repository.getPlayerCount(); i++) {
            if ( repository.getPlayerByIndex(i).getPlayerType() != PlayerType.BANKRUPT) {
                repository.getPlayerByIndex(i).calculateWealth(
                        repository.getGoldPrice(),
                        repository.getOilPrice(),
                        repository.getCoffeePrice(),
                        repository.getCornPrice()
                );
            }
        }
    }
    /**
     * Portrait mode: sets up the game window
     */
    private void onDisplayGameWindow() {
        // The button label is the state: "bank" opens the bank fragment, and "back" returns to
        // whichever view the cards/stats label shows is active.
        bank.setOnClickListener(v -> {
            if (bank.getText().equals(getResources().getString(R.string.bank))) {
                SoundBankClass.soundBank(repository, this);
                changeFragment(IngameBankViewFragment.class);
                bank.setText(getResources().getString(R.string.back));
            } else if (bank.getText().equals(getResources().getString(R.string.back))) {
                SoundBankClass.soundScrollOrClick(repository, this);
                bank.setText(getResources().getString(R.string.bank));
                // A cards_stats label of "cards" means the stats view was showing, so that is the
                // view to go back to.
                changeFragment(cards_stats.getText().equals(getResources().getString(R.string.cards))
                        ? IngamePlayerStatsFragment.class : IngameGridCardViewFragment.class);
            }
        });
        mainLayout.setOnClickListener(v -> {
            changeOldButton(activeButton, activeButtonLayout);
        });
        // Shows a dialog instead when the current player has no cards left. Otherwise it toggles
        // between the card grid and stats, with the label naming the view the next click switches
        // to.
        cards_stats.setOnClickListener(view -> {
            if (repository.getCurrentPlayerCards().isEmpty()) {
                DialogBankClass.showEndCardsDialog(
                        this, getWindow(),
                        (GameRepositoryImpl) repository
                );
            } else {
                SoundBankClass.soundScrollOrClick(repository, this);
                bank.setText(getResources().getString(R.string.bank));
                if (cards_stats.getText().equals(getResources().getString(R.string.cards))) {
                    changeFragment(IngameGridCardViewFragment.class);
                    cards_stats.setText(getResources().getString(R.string.stats));
                } else if (cards_stats.getText().equals(getResources().getString(R.string.stats))) {
                    changeFragment(IngamePlayerStatsFragment.class);
                    cards_stats.setText(getResources().getString(R.string.cards));
                }
            }
            // Reapplies immersive mode, which the dialog or fragment switch may have cleared.
            onWindowFocusChanged(true);
        });
        // Advances the turn's pages. On page 1 it plays the picked card through the firm dialog,
        // and on other pages it just moves to the next page.
        next.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            hideBuySellButtons();
            bank.setText(getResources().getString(R.string.bank));
            if (repository.getPage() == 1) {
                // Buffs are cleared and their labels redrawn before the card is applied, so the
                // new card's buffs replace the old ones.
                repository.clearBuffs();
                updateBuffDisplay();
                Card card = repository.getPickedCard();
                repository.setChoodenCard(card);
                // Guards against opening a second firm dialog while one is up.
                if (!DialogBankClass.firmDialogShown) {
                    DialogBankClass.chooseFirmDialog(
                            card, this, getWindow(),
                            resourceName -> {
                                if (!operationCompleted) {
                                    // Gives usePickedCard a history entry to write to when the
                                    // player made no trade this turn. It reads the last entry, so
                                    // an empty history list would fail there.
                                    repository.addHistoryElement(new History(0, 0, repository.getCurrentPlayer(), null, 0));
                                }
                                card.chooseFirm(Resource.convert(resourceName));
                                usePickedCard(card);
                                updateDisplays();
                                repository.nextPage();
                                repository.setPickedCard(0);
                                next.setText(getResources().getString(R.string.next));
                                cards_stats.setText(getResources().getString(R.string.cards));
                                updateWealth();
                                if (repository.getCurrentPlayer().getWealth() > repository.getCurrentPlayer().getOldWealth()) {
                                    SoundBankClass.soundCashReg(repository, this);
                                }
                                merqueeAdapter.notifyDataSetChanged();
                                onSelectFragment();
                            }
                    );
                }
            } else {
                repository.nextPage();
            }
            // Labels are set from the page as it is now. On page 1 the firm dialog's callback has
            // not advanced it yet, so "use card" is shown until a firm is chosen.
            if (repository.getPage() == 1) {
                next.setText(getResources().getString(R.string.use_card));
                cards_stats.setText(getResources().getString(R.string.stats));
            } else {
                next.setText(getResources().getString(R.string.next));
                cards_stats.setText(getResources().getString(R.string.cards));
            }
            onSelectFragment();
        });
        // The resource label shows the buff, not the name, so it is drawn before the handlers are
        // attached.
        visualityButton(gold, repository.getGoldBuff());
        gold.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            changeOldButton(activeButton, activeButtonLayout);
            changeButtonState(gold, layoutGoldBuySell);
        });
        gold_sell.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    false,
                    repository.getCurrentPlayer().getGold(),
                    Resource.GOLD
            );
        });
        gold_buy.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    true,
                    (int) (repository.getCurrentPlayer().getMoney() / repository.getGoldPrice()),
                    Resource.GOLD
            );
        });
        visualityButton(oil, repository.getOilBuff());
        oil.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            changeOldButton(activeButton, activeButtonLayout);
            changeButtonState(oil, layoutOilBuySell);
        });
        oil_sell.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    false,
                    repository.getCurrentPlayer().getOil(),
                    Resource.OIL
            );
        });
        oil_buy.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    true,(int) (repository.getCurrentPlayer().getMoney() / repository.getOilPrice()),
                    Resource.OIL
            );
        });
        visualityButton(coffee, repository.getCoffeeBuff());
        coffee.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            changeOldButton(activeButton, activeButtonLayout);
            changeButtonState(coffee, layoutCoffeeBuySell);
        });
        coffee_sell.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    false,
                    repository.getCurrentPlayer().getCoffee(),
                    Resource.COFFEE
            );
        });
        coffee_buy.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    true, (int) (repository.getCurrentPlayer().getMoney() / repository.getCoffeePrice()),
                    Resource.COFFEE
            );
        });
        visualityButton(corn, repository.getCornBuff());
        corn.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            changeOldButton(activeButton, activeButtonLayout);
            changeButtonState(corn, layoutCornBuySell);
        });
        corn_sell.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    false,
                    repository.getCurrentPlayer().getCorn(),
                    Resource.CORN
            );
        });
        corn_buy.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(repository, this);
            dialogNumberPicker(
                    true,
                    (int) (repository.getCurrentPlayer().getMoney() / repository.getCornPrice()),
                    Resource.CORN
            );
        });
        // A restored game shows the next-player dialog once here, and the flag is cleared so a
        // later recreation does not show it again.
        if (repository.loaded()) {
            nextPlayerDialog = DialogBankClass.nextPlayerAlertDialog(
                    this, getWindow(),
                    (GameRepositoryImpl) repository
            );
            repository.setLoaded(false);
        }
        // Renders the current page or plays computer turns right after the handlers are set.
        onSelectFragment();
    }
    /**
     * Landscape mode: opens the history screen
     */
    private void onDisplayHistoryWindow() {
        // The flag lets onPause send the music pause while the history screen is in front.
        Intent intent = new Intent(GameActivity.this, GameActivityLandscape.class);
        repository.setEnterNextActivity(true);
        startActivity(intent);
    }
    /**
     * The back key opens the in-game menu instead of leaving the game.
     */
    @Override
    public void onBackPressed() {
        showMenu();
    }
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game);
        // hide bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Injection must come before any repository use below, starting with the next line.
        getAppComponent().inject(this);
        // Cleared so pauses while this screen stays in front do not stop the music.
        repository.setEnterNextActivity(false);
        progressBar.setMax(MAX_GAME_TURNS);
        // The animated setProgress overload needs API 24 (N). Older devices jump straight to the
        // value.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(repository.getTurn(), true);
        } else {
            progressBar.setProgress(repository.getTurn());
        }
        merquee.setLayoutManager(new SpeedyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, getWindowManager()));
        // The marquee starts from one sorted copy of the players, and the runnable adds more
        // copies later.
        players.addAll(repository.sortPlayers());
        merqueeAdapter = new MerqueeAdapter(players, GameActivity.this);
        merquee.setAdapter(merqueeAdapter);
        // Starts the self-rescheduling marquee loop, which is stopped in onDestroy.
        handler.post(runnable);
        settings.setOnClickListener(view -> showMenu());
        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(this), txtGold, txtOil, txtCoffee, txtCorn, currentGoldPriceDisplay, currentOilPriceDisplay, currentCoffeePriceDisplay, currentCornPriceDisplay);
        Utils.setTypefaceForButtons(Utils.getIbmTypeface(this), gold, oil, coffee, corn);
        Utils.setTypefaceForButtons(Utils.getSfTypeface(this), gold_buy, oil_buy, coffee_buy, corn_buy, gold_sell, oil_sell, coffee_sell, corn_sell, bank, next, cards_stats);
        updatePriceDisplay();
        radioButtons(repository.getPage(), rb1, rb2, rb3);
        // The bank button is shown only in bank mode; otherwise it keeps its layout visibility.
        if (repository.getBankMode()) {
            bank.setVisibility(View.VISIBLE);
        }
        // The game itself is set up only in portrait. Landscape opens the history activity, and
        // the portrait handlers are not attached.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            onDisplayGameWindow();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onDisplayHistoryWindow();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The marquee loop would otherwise go on rescheduling itself for the closed screen.
        handler.removeCallbacks(runnable);
        // Dismissing here keeps a dialog from outliving the window it was attached to.
        if (nextPlayerDialog != null && nextPlayerDialog.isShowing()) {
            nextPlayerDialog.dismiss();
        }
    }
    public void onInstructions() {
        killActivity(2);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Music is paused only when the game is leaving for another screen. The paused flag
        // records this so onResume sends the resume action only after such a pause.
        if (repository.getPlayMusic() && repository.getEnterNextActivity()) {
            createIntent(1);
            repository.setPaused(true);
        }
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (repository.getPlayMusic() && repository.getPaused()) {
            createIntent(2);
            repository.setPaused(false);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes a fixed false under "util" into every saved state.
        outState.putBoolean("util", false);
    }
    @SuppressLint("SetTextI18n")
    public void onSelectFragment() {
        // Runs in a fixed order: pass the turn if the pages are used up, stop at the turn limit,
        // handle bankrupt players, then apply any event and let the current player act. Several
        // branches call this method again, so a chain of computer or bankrupt players is worked
        // through recursively until a human's turn or the end of the game; each such branch
        // returns then, as the call it made has dealt with the player who is current now.
        if ( repository.outOfPages()) {
            // A new player's turn starts with no trade recorded.
            operationCompleted = false;
            repository.nextPlayer();
            // The bar tracks the repository turn after the hand-off, out of MAX_GAME_TURNS.
            progressBar.setProgress(repository.getTurn());
            repository.setOutOfPage(false);
        }
        if (repository.getTurn() > MAX_GAME_TURNS) {
            gameOver();
            return;
        }
        // A bankrupt computer player is skipped at once: the game ends if the repository allows
        // it, otherwise its pages are marked used and the next player is handled recursively.
        if ( repository.currentNPCPlayerIsBankrupt()) {
            if ( repository.canEnd()) {
                gameOver();
                finish();
            } else {
                repository.setOutOfPages();
                onSelectFragment();
            }
            return;
        }
        if (repository.currentPlayerIsBankrupt()) {
            // A bankrupt human whose flag is set is skipped without a dialog. Otherwise the
            // bankruptcy dialog's callback either ends the game or passes the turn.
            if ( repository.getCurrentPlayer().getShowBankruptcyDialog() ) {
                repository.setOutOfPages();
                onSelectFragment();
                return;
            } else {
                DialogBankClass.showBankruptDialog((GameRepositoryImpl) repository, this, getWindow(), () -> {
                    if ( repository.canEnd()) {
                        gameOver();
                        finish();
                    } else {
                        repository.setOutOfPages();
                        onSelectFragment();
                    }
                });
            }
        }
        // Any event for the current player is applied here for humans and computers alike. Humans
        // also see its dialog on page 0.
        Event event = repository.getEventForPlayers(repository.getCurrentPlayer());
        if (event != null) {
            eventOperations();
        }
        if (isHuman()) {
            radioButtons(repository.getPage(), rb1, rb2, rb3);
            // Page 0: stats with trading enabled. The next-player dialog, tutorial and event
            // dialogs appear only while the played flag is false, so they show once per turn.
            if (repository.getPage() == 0) {
                repository.setPickedCard(0);
                merqueeAdapter.notifyDataSetChanged();
                changeFragment(IngamePlayerStatsFragment.class);
                toggleResourceButtons(
                        true, gold,
                        oil, coffee, corn
                );
                if (!repository.getPlayed()) {
                    if (repository.getCurrentPlayer().getWealth() > repository.getCurrentPlayer().getOldWealth()) {
                        SoundBankClass.soundCashReg(repository, this);
                    }
                    if (repository.showTutorial()) {
                        DialogBankClass.showTutorialDialog(
                                this, getWindow(), this,
                                (GameRepositoryImpl) repository,
                                option -> {
                                // Option 1 continues into the game, showing the event dialog first
                                // when there is one. Any other option leaves for the instructions.
                                if (option == 1) {
                                    if (event != null) {
                                        DialogBankClass.showEventDailog(
                                                this, getWindow(), event,
                                                (GameRepositoryImpl) repository,
                                                eventOption -> showPlayerDialog()
                                        );
                                    } else {
                                        showPlayerDialog();
                                    }
                                } else {
                                    onInstructions();
                                }
                            }
                        );
                    } else if (event != null) {
                        DialogBankClass.showEventDailog(
                                this, getWindow(), event,
                                (GameRepositoryImpl) repository,
                                eventOption -> showPlayerDialog()
                        );
                    } else {
                        showPlayerDialog();
                    }
                }
            } else if (repository.getPage() == 1) {
                repository.setPlayed(false);
                changeFragment(IngameGridCardViewFragment.class);
                toggleResourceButtons(
                        false, gold,
                        oil,coffee, corn
                );
            } else if (repository.getPage() == 2) {
                updateDisplays();
                changeFragment(IngamePlayerStatsFragment.class);
                toggleResourceButtons(
                        true, gold, oil,
                        coffee, corn
                );
                proModeClickedButton();
            }
            onWindowFocusChanged(true);
        } else {
            // Any player type other than the three computer levels stops the chain here without
            // passing the turn.
            if (repository.getCurrentPlayer().getPlayerType() == PlayerType.PC_EASY) {
                moveEasyPC();
            } else if (repository.getCurrentPlayer().getPlayerType() == PlayerType.PC_MODERATE) {
                moveModeratePC();
            } else if (repository.getCurrentPlayer().getPlayerType() == PlayerType.PC_HARD) {
                // In pro mode without the bank, a hard player plays with the moderate logic.
                if (repository.getProMode() && !repository.getBankMode()) {
                    moveModeratePC();
                } else {
                    moveHardPC();
                }
            } else {
                return;
            }
            // The computer player is done, hand over to the next player
            repository.setOutOfPages();
            onSelectFragment();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called by the system and manually after dialogs and fragment switches, to restore hidden
        // navigation.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    /**
     * In pro mode, hides and disables the button of each resource already bought or sold this
     * turn. Array indices 0 to 3 map to gold, oil, coffee and corn, and only the first four
     * entries are read.
     */
    public void proModeClickedButton() {
        if (repository.getProMode()) {
            for (int s = 0; s < 4; s++) {
                if (repository.getBoughtSoldResources()[s]) {
                    switch (s) {
                        case 0:
                            gold.setEnabled(false);
                            gold.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            oil.setEnabled(false);
                            oil.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            coffee.setEnabled(false);
                            coffee.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            corn.setEnabled(false);
                            corn.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
    /**
     * Checks only the button whose index equals phase. For example, page 1 checks rb2 and clears
     * rb1 and rb3, while a phase outside the array leaves all unchecked.
     */
    public void radioButtons(int phase, RadioButton... rdbArr) {
        for (int i = 0; i < rdbArr.length; i++) {
            RadioButton rdb = rdbArr[i];
            if (i == phase) {
                rdb.setChecked(true);
            } else {
                rdb.setChecked(false);
            }
        }
    }
    /**
     * The null check keeps the menu from opening without a window. A quit answer goes back to the
     * main screen through killActivity, which resets the game.
     */
    public void showMenu() {
        if (getWindow() != null) {
            DialogBankClass.showMenuDialog(
                    (GameRepositoryImpl) repository, this, getWindow(),
                    quit -> {
                        if (quit) {
                            killActivity(1);
                        }
                    }
            );
        }
    }
    /**
     * Marks the turn as played so onSelectFragment does not open this dialog again on the same
     * page-0 visit. The focus call reapplies the dialog's window settings.
     */
    private void showPlayerDialog() {
        nextPlayerDialog = DialogBankClass.nextPlayerAlertDialog(
                GameActivity.this, getWindow(),
                (GameRepositoryImpl) repository
        );
        repository.setPlayed(true);
        nextPlayerDialog.onWindowFocusChanged(true);
    }
    /**
     * Besides enabling, sets background alpha to 255 or 100 so disabled buttons look dimmed. It
     * always makes the buttons visible, undoing any pro-mode hiding.
     */
    private void toggleResourceButtons(boolean enabled, Button... btnArr) {
        for (Button button : btnArr) {
            button.setEnabled(enabled);
            button.getBackground().setAlpha(enabled ? 255 : 100);
            button.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The resource buttons' labels are their buffs, so this is called whenever buffs change.
     */
    private void updateBuffDisplay() {
        visualityButton(gold, repository.getGoldBuff());
        visualityButton(oil, repository.getOilBuff());
        visualityButton(coffee, repository.getCoffeeBuff());
        visualityButton(corn, repository.getCornBuff());
    }
    @SuppressLint("SetTextI18n")
    private void updatePriceDisplay() {
        currentGoldPriceDisplay.setText(Utils.setDollarColor(this, repository.getGoldPrice()));
        currentOilPriceDisplay.setText(Utils.setDollarColor(this, repository.getOilPrice()));
        currentCoffeePriceDisplay.setText(Utils.setDollarColor(this, repository.getCoffeePrice()));
        currentCornPriceDisplay.setText(Utils.setDollarColor(this, repository.getCornPrice()));
    }
    /**
     * Order matters: the snapshot comes first, then the recompute, as explained at newOldWealth.
     */
    private void updateWealth() {
        newOldWealth();
        newWealth();
    }
    /**
     * Applies the card, records it on the last history entry, then removes it from the player. The
     * history must already hold an entry, which the firm-dialog path ensures with its empty
     * History. The use-card sound plays only for humans.
     */
    private void usePickedCard(Card card) {
            if (repository.getCurrentPlayer().getPlayerType() == PlayerType.HUMAN) {
                SoundBankClass.soundUseCard(repository, this);
            }
        repository.applyCard(card);
        repository.getHistory().get((repository.getHistory().size() - 1)).setUsedCard(card);
        repository.removeCard();
    }
    /**
     * Formats a buff on a resource button. A negative buff shows a coloured minus and the absolute
     * value (for example -3 gives minus and "3"), zero shows dots with extra bottom padding, and a
     * positive buff shows a coloured plus and the value.
     */
    private void visualityButton(Button button, int buff) {
        button.setPadding(0, 0, 0, 0);
        final CharSequence text;
        if (buff < 0) {
            text = Html.fromHtml(Utils.MathOperationsText.SUBTRACT.getColoredText(this) + Math.abs(buff) + "");
        } else if (buff <= 0) {
            button.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dots_padding));
            text = getResources().getString(R.string.dots);
        } else {
            text = Html.fromHtml(Utils.MathOperationsText.ADD.getColoredText(this) + buff + "");
        }
        button.setText(text);
    }
    /**
     * Swaps a resource button for its buy/sell panel and remembers both, so changeOldButton can
     * later undo exactly this pair.
     */
    public void changeButtonState(Button button, ConstraintLayout layout) {
        button.setVisibility(View.INVISIBLE);
        button.setEnabled(false);
        layout.setVisibility(View.VISIBLE);
        activeButton = button;
        activeButtonLayout = layout;
    }
    /**
     * Restores a remembered button and collapses its panel. The null check covers the case where
     * no resource was picked yet. On page 2 pro-mode hiding is reapplied, since restoring could
     * show an already-traded resource.
     */
    public void changeOldButton(Button button, ConstraintLayout layout) {
        if (button != null && layout != null) {
            button.setEnabled(true);
            button.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
        if ( repository.getPage() == 2) {
            proModeClickedButton();
        }
    }
    /**
     * Shows all four resource buttons and collapses every buy/sell panel, used before a page
     * change. activeButton is left as it was, which changeOldButton tolerates.
     */
    public void hideBuySellButtons() {
        gold.setVisibility(View.VISIBLE);
        oil.setVisibility(View.VISIBLE);
        coffee.setVisibility(View.VISIBLE);
        corn.setVisibility(View.VISIBLE);
        layoutGoldBuySell.setVisibility(View.GONE);
        layoutOilBuySell.setVisibility(View.GONE);
        layoutCoffeeBuySell.setVisibility(View.GONE);
        layoutCornBuySell.setVisibility(View.GONE);
        if ( repository.getPage() == 2) {
            proModeClickedButton();
        }
    }
    /**
     * Redraws buff labels and prices together after anything that can change either.
     */
    public void updateDisplays() {
        updateBuffDisplay();
        updatePriceDisplay();
    }
}
