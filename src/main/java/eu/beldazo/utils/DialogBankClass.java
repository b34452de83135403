/*
 * Static helpers that build, show and wire the game's modal dialogs: a buy/sell amount picker, the
 * next-player banner, the bankruptcy notice, a firm chooser, the paged tutorial with its end
 * prompt, the event card, the pause menu and two short notices. Each method inflates a layout into
 * a GameDialog, AlertDialog or plain Dialog, styles its views through Utils, attaches listeners
 * and shows it. User choices return through the small callback interfaces declared at the top,
 * mostly with option code 1 meaning the dialog finished. Two static fields carry state between
 * calls: page, the tutorial page index shared by the tutorial methods and reset by the event
 * dialog, and firmDialogShown, true while the firm chooser is open. Most dialogs are shown
 * unfocusable, given the activity window's system UI flags, then made focusable again.
 */
package eu.beldazo.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import eu.beldazo.BackgroundSoundService;
import eu.beldazo.R;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.fragment.TradeFragment;
import eu.beldazo.logic.GameLogic;
import eu.beldazo.models.Card;
import eu.beldazo.models.Event;
import eu.beldazo.models.GameDialog;
import eu.beldazo.models.Resource;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.repository.GameRepositoryImpl;

import java.util.ArrayList;

/**
 * All members declared here are static, so no instance of this fragment type is needed to call
 * them.
 */
public class DialogBankClass extends TradeFragment {

    /**
     * Set just before the firm chooser is built and cleared by that dialog's dismiss listener,
     * which also runs when the dialog is cancelled.
     */
    public static boolean firmDialogShown = false;

    /**
     * In this class the code passed is 1 when a dialog finishes or closes, and 2 when the tutorial
     * end prompt's instructions button is chosen.
     */
    public interface OnDialogOptions{
        void onOptions(int option);
    }

    /**
     * Tutorial page index, kept in the range 0 to 2 between calls. Being static, it survives
     * dialog dismissal, so a reopened tutorial starts at the page it was left on, unless
     * showEventDailog has reset it to 0.
     */
    private static int page = 0;

    /**
     * Called only when the bankruptcy dialog's OK button closes it.
     */
    public interface OnCloseBankruptcyDialog {
        void onClose();
    }

    /**
     * Receives true from either quit button and false from the cancel button.
     */
    public interface OnMenuDialogClose {
        void onClose(boolean quit);
    }

    /**
     * Receives true from the start-game button and false from the instructions button.
     */
    public interface OnOptionChoose {
        void startGame(boolean start);
    }

    /**
     * Receives one of the three coin codes in the firm chooser's list, or null at once for a RISK
     * card.
     */
    public interface OnResourceChooseListener {
        void onChosen(String res);
    }


    /**
     * The player picks an amount either directly, from 0 to maxAmount, or as a percentage step. On
     * accept, the chosen amount goes to GameLogic.operationBuySell, then options gets 1 and the
     * dialog closes. With buyOrSellOperation true, percentage amounts come from the player's money
     * and the firm cost. With false, they come from the quantity held.
     */
    public static void dialogNumberPickerOperation(boolean buyOrSellOperation, int maxAmount, Resource resource
            , Context context, GameRepositoryImpl mRepo, Window window, OnDialogOptions options) {
        GameDialog mDialog = new GameDialog(context);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_numpicker);
        // Showing the window unfocusable and copying the activity's system UI flags before
        // clearing it keeps the dialog from bringing back hidden system bars. The same order is
        // used in every dialog here.
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        EditText customName = mDialog.findViewById(R.id.editText_customName);
        // dialog_numpicker is also used by chooseFirmDialog. Its name field has no role here, so
        // it is hidden and disabled.
        customName.setEnabled(false);
        customName.setVisibility(View.GONE);
        Button btnPercentNumber = mDialog.findViewById(R.id.btn_buysell_amount);
        Button btnAll = mDialog.findViewById(R.id.btn_buysell_all);
        Button acceptDialog = mDialog.findViewById(R.id.btn_dialog_accept);

        Utils.setTypefaceForButtons(Utils.getSfTypeface(context), btnPercentNumber, btnAll, acceptDialog);

        btnPercentNumber.setEnabled(true);
        btnPercentNumber.setVisibility(View.VISIBLE);
        btnAll.setEnabled(true);
        btnAll.setVisibility(View.VISIBLE);

        ArrayList<String> percentList = new ArrayList<>();
        ArrayList<Integer> percentListInt = new ArrayList<>();
        NumberPicker amountPicker = mDialog.findViewById(R.id.numberPicker);
        // A negative maxAmount is clamped to 0 so the picker's range stays valid.
        amountPicker.setMaxValue(maxAmount < 0 ? 0 : maxAmount);
        amountPicker.setMinValue(0);
        NumberPicker percentPicker = mDialog.findViewById(R.id.numberPicker2);
        // Number of percentage steps, capped at 20. With maxAmount 50 there are 20 steps of 5%.
        // With maxAmount 4 there are 4 steps of 25%.
        int maxPercentValue = 20;

        if (maxAmount <= 0) {
            percentList.add("0%");
            percentListInt.add(0);
        } else {
            // Loop bounds are inclusive, so the lists get maxPercentValue+1 entries and index a
            // stands for a/maxPercentValue of the whole.
            maxPercentValue = (maxAmount >= maxPercentValue ? maxPercentValue : maxAmount);
            for (int a = 0; a <= maxPercentValue; a++) {
                // Integer division floors the label. With 3 steps the labels are 0%, 33%, 66%,
                // 100%.
                percentList.add((100 * a) / maxPercentValue + "%");
                if (buyOrSellOperation) {
                    // The amount is a/steps of what the money can buy at the firm cost, truncated.
                    // For money 1000, cost 30, 20 steps and a=10: 1000*10/(30*20) = 16.67, giving
                    // 16. The 100% entry is therefore the affordable amount, not maxAmount.
                    percentListInt.add((int) (mRepo.getCurrentPlayer().getMoney() * a / (mRepo.getFirmCostByName(resource)*maxPercentValue)));
                } else {
                    // A share of the held quantity, floored. For 45 held, 20 steps and a=10:
                    // 450/20 = 22.
                    percentListInt.add(mRepo.getCurrentPlayer().getResourceQuantityByName(resource) * a / maxPercentValue);
                }
            }
        }

        // Displayed values need exactly maxValue+1 entries. That is 1 entry when maxAmount is 0 or
        // below, otherwise maxPercentValue+1.
        percentPicker.setMaxValue(maxAmount <= 0 ? 0 : maxAmount <= 20 ? maxAmount : maxPercentValue);
        percentPicker.setMinValue(0);
        percentPicker.setDisplayedValues(percentList.toArray(new String[0]));

        // The button label is the only record of which picker is visible. "%" means the amount
        // picker shows and "#" means the percent picker shows. The accept handler reads the same
        // label to choose its source.
        btnPercentNumber.setOnClickListener(v -> {
            if (btnPercentNumber.getText().toString().equals("#")) {
                btnPercentNumber.setText("%");
                amountPicker.setVisibility(View.VISIBLE);
                percentPicker.setVisibility(View.GONE);
            } else {
                btnPercentNumber.setText("#");
                percentPicker.setVisibility(View.VISIBLE);
                amountPicker.setVisibility(View.GONE);
            }
        });

        // "All" first switches to the amount picker if needed, so the value set next is the one
        // accept will read.
        btnAll.setOnClickListener(v -> {
            if (btnPercentNumber.getText().toString().equals("#")) {
                btnPercentNumber.setText("%");
                amountPicker.setVisibility(View.VISIBLE);
                percentPicker.setVisibility(View.GONE);
            }
            amountPicker.setValue(maxAmount);
        });

        // In percent mode the picker's value, 0 to maxPercentValue, indexes percentListInt, which
        // has exactly that many entries plus one.
        acceptDialog.setOnClickListener(v -> {
            SoundBankClass.soundScrollOrClick(mRepo, context);
            int amount;
            if (btnPercentNumber.getText().toString().equals("#")) {
                amount = percentListInt.get(percentPicker.getValue());
            } else {
                amount = amountPicker.getValue();
            }
            // The trade runs before the callback, so the callback sees the updated repository
            // state.
            GameLogic.operationBuySell(mRepo, buyOrSellOperation, amount, resource);
            options.onOptions(1);
            mDialog.dismiss();
        });
        mDialog.show();
        mDialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The dialog shows the current player's name and closes itself after getPlayerDialogTime
     * milliseconds. It is returned so the caller can check or dismiss it earlier.
     */
    public static GameDialog nextPlayerAlertDialog(Context context, Window window, GameRepositoryImpl mRepo) {
        GameDialog dialog = new GameDialog(context);
        // Navigation is hidden on the activity window before its flags are copied into the dialog,
        // so the dialog inherits the hidden navigation bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.setContentView(R.layout.alert_dialog_next_player);
        TextView text = dialog.findViewById(R.id.textView_yourTurn);
        TextView playerName = dialog.findViewById(R.id.textView_player_name);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        Utils.setTypefaceForTextViews(Utils.getSfTypeface(context), playerName, text);

        playerName.setText(mRepo.getCurrentPlayer().getPlayerName());
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The no-argument Handler posts to the calling thread's Looper, so this must run on a
        // thread that has one. The isShowing check skips a dialog that is already closed.
        new Handler().postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, mRepo.getPlayerDialogTime());

        // The delay above has already read the current time, so only the next dialogs use the
        // shorter value. The first dialog at 4000 ms lowers it to 2000 ms for all later turns.
        if (mRepo.getPlayerDialogTime() == 4000) {
            mRepo.setPlayerDialogTime(2000);
        }

        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static void showBankruptDialog(GameRepositoryImpl mRepo, Context context, Window window, OnCloseBankruptcyDialog closeDialog) {
        if (!mRepo.getCurrentPlayer().getShowBankruptcyDialog()) {
            // The flag is set before the dialog is built, so a second call during this one returns
            // without showing anything.
            mRepo.getCurrentPlayer().setShowBankruptcyDialog();
            SoundBankClass.soundErrorPopup(mRepo, context);
            GameDialog dialog = new GameDialog(context);
            dialog.setContentView(R.layout.alert_dialog_player_count);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            Button btn = dialog.findViewById(R.id.button_ok);
            TextView err = dialog.findViewById(R.id.textView_error);

            btn.setTypeface(Utils.getSfTypeface(context));
            err.setTypeface(Utils.getSfTypeface(context));

            // The dialog cannot be cancelled, so only the OK button closes it and reaches
            // closeDialog.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // allPlayersIsBancrupt returns a count. When it equals the player count, the
            // all-bankrupt text is shown; otherwise the current player's name is shown with the
            // single-bankrupt text.
            err.setText(mRepo.allPlayersIsBancrupt() == (mRepo.getPlayerCount()) ?
                    context.getResources().getString(R.string.allbancrupt) :
                    mRepo.getCurrentPlayer().getPlayerName() + ", " + context.getResources().getString(R.string.bankrupt));

            btn.setOnClickListener(v -> {
                dialog.dismiss();
                closeDialog.onClose();
            });
        }
    }

    /**
     * A RISK card gets no dialog: the listener receives null at once. Otherwise the offered codes
     * are the three of BTC, ETH, LTC and XMR left after excluding the one paired with the card's
     * firm: gold excludes BTC, oil ETH, coffee LTC and corn XMR. The first non-zero firm field in
     * that order decides.
     */
    public static void chooseFirmDialog(Card card, Context context, Window window, OnResourceChooseListener resourceChooseListener) {
        if (card.getType() == Card.CardType.RISK) {
            resourceChooseListener.onChosen(null);
        } else {
            ArrayList<String> commodityList = new ArrayList<>();
            if (card.getFirmGold() != 0) {
                commodityList.add("ETH");
                commodityList.add("LTC");
                commodityList.add("XMR");
            } else if (card.getFirmOil() != 0) {
                commodityList.add("BTC");
                commodityList.add("LTC");
                commodityList.add("XMR");
            } else if (card.getFirmCoffee() != 0) {
                commodityList.add("BTC");
                commodityList.add("ETH");
                commodityList.add("XMR");
            } else if (card.getFirmCorn() != 0) {
                commodityList.add("BTC");
                commodityList.add("ETH");
                commodityList.add("LTC");
            }

            // Cancelling by back press or outside touch closes the dialog without calling
            // onChosen, but the dismiss listener still clears this flag.
            firmDialogShown = true;
            GameDialog customDialog = new GameDialog(context);
            // Window features must be requested before setContentView, so this call must stay
            // above it.
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customDialog.setCancelable(true);
            customDialog.setContentView(R.layout.dialog_numpicker);
            customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            EditText text = customDialog.findViewById(R.id.editText_customName);
            text.setTypeface(Utils.getSfTypeface(context));
            text.setVisibility(View.GONE);
            final NumberPicker firmPicker = customDialog.findViewById(R.id.numberPicker);
            // The range 0 to 2 assumes the list above holds three codes, which needs one of the
            // four firm fields to be non-zero.
            firmPicker.setMaxValue(2);
            firmPicker.setMinValue(0);
            firmPicker.setDisplayedValues(commodityList.toArray(new String[commodityList.size()]));
            Button acceptDialog = customDialog.findViewById(R.id.btn_dialog_accept);
            acceptDialog.setTypeface(Utils.getSfTypeface(context));

            acceptDialog.setOnClickListener(v -> {
                // The picker value, 0 to 2, indexes commodityList directly.
                resourceChooseListener.onChosen(commodityList.get(firmPicker.getValue()));
                customDialog.dismiss();
            });

            customDialog.setOnDismissListener(dialog -> firmDialogShown = false);

            customDialog.show();
            customDialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
            customDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * This prompt appears when the tutorial runs past its last page. The instructions button sends
     * startGame(false) and the start button sends startGame(true), and both close the prompt. A
     * back-press cancel closes it without either call.
     */
    private static void showTutorialEndDialog(Context context, Window window, GameActivity activity
            , GameRepositoryImpl mRepo, OnOptionChoose option) {
        SoundBankClass.soundErrorPopup(mRepo, context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = activity.getLayoutInflater().inflate(R.layout.tutorial_end_layout, null);
        builder.setView(layout);
        builder.setCancelable(true);

        Button btnInstructions = layout.findViewById(R.id.btn_instructions_alert);
        Button btnStartGame = layout.findViewById(R.id.btn_start_game_alert);

        Utils.setTypefaceForButtons(Utils.getSfTypeface(context), btnInstructions, btnStartGame);

        AlertDialog dialog = builder.create();
        // The window exists once create() has run, so flags can be set before show().
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();


        btnInstructions.setOnClickListener(v -> {
            soundBack(mRepo, context);
            option.startGame(false);
            dialog.dismiss();
        });

        btnStartGame.setOnClickListener(v -> {
            soundNext(mRepo, context);
            option.startGame(true);
            dialog.dismiss();
        });

        dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The dialog renders the page held in the static page field. Next and back move through pages
     * 0 to 2, and the close button sends 1 while keeping the page. Going past page 2 opens the end
     * prompt through offerTutorialEnd.
     */
    public static void showTutorialDialog(Context context, Window window, GameActivity activity, GameRepositoryImpl mRepo, OnDialogOptions option) {
        SoundBankClass.soundErrorPopup(mRepo, context);
        GameDialog dialog = new GameDialog(context);
        dialog.setContentView(R.layout.tutorial_layout);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        ImageButton closeBtn = dialog.findViewById(R.id.img_btn_close_alert);
        TextView textInstruktion = dialog.findViewById(R.id.textView_instructions_alert);
        TextView textTitle = dialog.findViewById(R.id.textView_title_instructions_alert);
        TextView quickTutorialText = dialog.findViewById(R.id.textView_quickTutorial);
        RadioGroup radio = dialog.findViewById(R.id.radioGroup_alert);
        ImageView btnBack = dialog.findViewById(R.id.btn_instructions_back_alert);
        ImageView btnNext = dialog.findViewById(R.id.btn_instructions_next_alert);

        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(context), textTitle, quickTutorialText);
        textInstruktion.setTypeface(Utils.getSfTypeface(context));
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The page is not reset here, so a reopened tutorial resumes where it stopped.
        showTutorialPage(context, page, textInstruktion, radio, textTitle);

        btnNext.setOnClickListener(v -> {
            soundNext(mRepo, context);
            // Trace: 0→1 and 1→2 render the page and reveal the back arrow, while 2→3 opens the
            // end prompt, which puts page back to 2. Page is therefore never left at 3.
            page++;

            // past the last page: offer to start the game or to stay on the tutorial
            if (page == 3) {
                offerTutorialEnd(context, window, activity, mRepo, option, dialog);
            } else {
                if (page > 2) {
                    buttonVisibility(btnNext, false, View.INVISIBLE);
                } else if ((page - 1) >= 0) {
                    buttonVisibility(btnBack, true, View.VISIBLE);
                }
                showTutorialPage(context, page, textInstruktion, radio, textTitle);
            }
        });

        // Trace: 1→0 hides and disables the back arrow and reveals next. The hidden arrow is what
        // stops page from going below 0.
        btnBack.setOnClickListener(v -> {
            soundBack(mRepo, context);
            page--;
            if (page <= 0) {
                buttonVisibility(btnBack, false, View.INVISIBLE);
            }
            if ((page + 1) <= 2) {
                buttonVisibility(btnNext, true, View.VISIBLE);
            }
            showTutorialPage(context, page, textInstruktion, radio, textTitle);
        });

        // Closing keeps page as it is, so the next tutorial opens on the same page.
        closeBtn.setOnClickListener(v -> {
            option.onOptions(1);
            dialog.dismiss();
        });
    }

    /**
     * Past the last tutorial page: offers the end dialog instead of advancing.
     */
    private static void offerTutorialEnd(Context context, Window window, GameActivity activity,
            GameRepositoryImpl mRepo, OnDialogOptions option, GameDialog dialog) {
        // Choosing start sends 1 and closes the tutorial. Choosing instructions sends 2 and leaves
        // the tutorial open.
        showTutorialEndDialog(context, window, activity, mRepo, isStart -> {
            if (isStart) {
                option.onOptions(1);
                dialog.dismiss();
            } else option.onOptions(2);
        });
        // This runs as soon as the prompt is shown, not when it is answered, so page is back in
        // range before any further next or back tap.
        page = 2;
    }

    /**
     * Checking one RadioButton in a RadioGroup unchecks the others, so exactly the current page's
     * dot stays marked.
     */
    @SuppressLint("SetTextI18n")
    private static void showTutorialPage(Context context, int pageIndex, TextView text, RadioGroup radio, TextView title) {
        // pageIndex must be a valid index into both string arrays and the radio group's children.
        text.setText(Utils.getSpannedText(context.getResources().getStringArray(R.array.tutorial_text)[pageIndex]));
        title.setText(context.getResources().getStringArray(R.array.tutorial_title)[pageIndex]);
        ((RadioButton) radio.getChildAt(pageIndex)).setChecked(true);
    }

    /**
     * Visibility and enabled state are always set together here, so a hidden arrow is also
     * disabled.
     */
    private static void buttonVisibility(ImageView targetImg, boolean isEnable, int visibility) {
        targetImg.setVisibility(visibility);
        targetImg.setEnabled(isEnable);
    }


    @SuppressLint("SetTextI18n")
    public static void showEventDailog(Context context, Window window, Event ev, GameRepositoryImpl mRepo, OnDialogOptions options) {
        // Resetting the shared tutorial index here means a tutorial opened after an event starts
        // from its first page.
        page = 0;

        SoundBankClass.soundErrorPopup(mRepo, context);
        GameDialog dialog = new GameDialog(context);
        dialog.setContentView(R.layout.event_layout);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        Button btnEventDismiss = dialog.findViewById(R.id.btn_eventDismiss);
        Button btnEventMore = dialog.findViewById(R.id.btn_eventMore);
        TextView eventTextOfCardName = dialog.findViewById(R.id.textView_eventName);
        TextView eventTextOfCardInfo = dialog.findViewById(R.id.textView_eventInfo);
        TextView eventBTC = dialog.findViewById(R.id.textView_eventBTC);
        TextView eventETH = dialog.findViewById(R.id.textView_eventETH);
        TextView eventLTC = dialog.findViewById(R.id.textView_eventLTC);
        TextView eventXMR = dialog.findViewById(R.id.textView_eventXMR);
        TextView eventBTCtxt = dialog.findViewById(R.id.textView_event_BTCtxt);
        TextView eventETHtxt = dialog.findViewById(R.id.textView_event_ETHtxt);
        TextView eventLTCtxt = dialog.findViewById(R.id.textView_event_LTCtxt);
        TextView eventXMRtxt = dialog.findViewById(R.id.textView_event_XMRtxt);

        Utils.setTypefaceForTextViews(Utils.getSfTypeface(context), eventTextOfCardName, eventTextOfCardInfo, eventBTC, eventETH, eventLTC, eventXMR);
        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(context), eventBTCtxt, eventETHtxt, eventLTCtxt, eventXMRtxt);

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        int num = ev.getEventNum();
        String eventCardName = context.getResources().getStringArray(R.array.events_effect_name)[num];
        String eventCardDescription = context.getResources().getStringArray(R.array.events_effect_short_explonation)[num];
        String eventCardMoreDesription = context.getResources().getStringArray(R.array.events_effect_full_explonation)[num];
        eventTextOfCardName.setText(eventCardName);
        eventTextOfCardInfo.setText(eventCardDescription);

        // A zero effect is skipped by showEffect, so that field keeps the layout's own text.
        showEffect(context, eventBTC, ev.getEffectOnResources()[0]);
        showEffect(context, eventETH, ev.getEffectOnResources()[1]);
        showEffect(context, eventLTC, ev.getEffectOnResources()[2]);
        showEffect(context, eventXMR, ev.getEffectOnResources()[3]);

        btnEventMore.setOnClickListener(v -> {
            String txt;
            // The button label records the state. While it reads "more", a tap hides the effect
            // rows and shows the full text; otherwise the rows and short text come back.
            if (btnEventMore.getText().equals(context.getString(R.string.more))) {
                setEventEffectsVisibility(dialog, View.GONE);
                eventTextOfCardInfo.setText(eventCardMoreDesription);
                txt = context.getString(R.string.less);
            } else {
                setEventEffectsVisibility(dialog, View.VISIBLE);
                eventTextOfCardInfo.setText(eventCardDescription);
                txt = context.getString(R.string.more);
            }
            btnEventMore.setText(txt);
        });

        btnEventDismiss.setOnClickListener(v -> {
            options.onOptions(1);
            dialog.dismiss();
        });
    }

    /**
     * Hides or shows the four coin labels, their four values and the stocks header as one group.
     */
    private static void setEventEffectsVisibility(GameDialog dialog, int visibility) {
        dialog.findViewById(R.id.textView_event_BTCtxt).setVisibility(visibility);
        dialog.findViewById(R.id.textView_event_ETHtxt).setVisibility(visibility);
        dialog.findViewById(R.id.textView_event_LTCtxt).setVisibility(visibility);
        dialog.findViewById(R.id.textView_event_XMRtxt).setVisibility(visibility);
        dialog.findViewById(R.id.textView_eventBTC).setVisibility(visibility);
        dialog.findViewById(R.id.textView_eventETH).setVisibility(visibility);
        dialog.findViewById(R.id.textView_eventLTC).setVisibility(visibility);
        dialog.findViewById(R.id.textView_eventXMR).setVisibility(visibility);
        dialog.findViewById(R.id.textView_eventStocks).setVisibility(visibility);
    }

    /**
     * The pause menu offers save-and-quit, which saves and then sends true; quit without saving,
     * which sends true; a music toggle; and cancel, which sends false. A back-press cancel closes
     * the menu without any callback.
     */
    public static void showMenuDialog(GameRepositoryImpl mRepo, Context context, Window window, OnMenuDialogClose onCloseCallback) {
        SoundBankClass.soundMenuShowUp(mRepo, context);
        GameDialog dialog = new GameDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_dialog_on_back_pressed);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        Button btnGameSessionSaveAndQuit = dialog.findViewById(R.id.button_game_session_save_and_quit);
        Button btnGameSessionQuit = dialog.findViewById(R.id.button_game_session_quit);
        Button btnSound = dialog.findViewById(R.id.button_sound_on_off);
        Button btnCancel = dialog.findViewById(R.id.button_cancel);

        Utils.setTypefaceForButtons(Utils.getSfTypeface(context),
                btnGameSessionSaveAndQuit, btnGameSessionQuit, btnSound, btnCancel);

        // The label names the action a tap would take, so "sound off" is shown while music plays.
        btnSound.setText(mRepo.getPlayMusic() ? R.string.sound_off : R.string.sound_on);

        btnGameSessionSaveAndQuit.setOnClickListener(v -> {
            mRepo.saveGame();
            dialog.dismiss();
            onCloseCallback.onClose(true);
        });

        btnGameSessionQuit.setOnClickListener((v) -> {
            dialog.dismiss();
            onCloseCallback.onClose(true);
        });

        btnSound.setOnClickListener((v) -> {
            // The toggle runs first. The new state then decides the label and whether the
            // background music service is started or stopped.
            mRepo.turnOnOffMusic();
            if (mRepo.getPlayMusic()) {
                btnSound.setText(context.getResources().getString(R.string.sound_off));
                context.startService(new Intent(context, BackgroundSoundService.class));
            } else {
                btnSound.setText(context.getResources().getString(R.string.sound_on));
                context.stopService(new Intent(context, BackgroundSoundService.class));
            }
            SoundBankClass.soundScrollOrClick(mRepo, context);
        });

        btnCancel.setOnClickListener((v) -> {
            SoundBankClass.soundPause(mRepo, context);
            onCloseCallback.onClose(false);
            dialog.dismiss();
        });

        // The animation style must be set before show() to apply to the opening animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Reuses the player-count notice layout with the no-cards text. OK only closes it; no callback
     * is made.
     */
    public static void showEndCardsDialog(GameActivity activity, Window window, GameRepositoryImpl mRepo) {
        SoundBankClass.soundErrorPopup(mRepo, activity);
        GameDialog dialog = new GameDialog(activity);
        dialog.setContentView(R.layout.alert_dialog_player_count);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        Button btn = dialog.findViewById(R.id.button_ok);
        TextView err = dialog.findViewById(R.id.textView_error);

        // Button extends TextView, so the button can be passed to the TextView typeface helper.
        Utils.setTypefaceForTextViews(Utils.getSfTypeface(activity), btn, err);
        err.setText(R.string.no_cards);

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        btn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The tutorial's next-page step on the views handed in: past the last page it offers the end
     * dialog and stays on that page, otherwise it shows the next page's text and dot.
     */
    public static void showNextTutorialPage(GameRepositoryImpl mRepo, Context context, Window window, GameActivity activity,
            OnDialogOptions option, GameDialog dialog, ImageView ivTutIcon, ImageView ivShape, TextView btnNext,
            RadioGroup radioGroup, TextView txtPopUpDescrTutorial, View view) {
        soundNext(mRepo, context);
        page++;
        // Trace: from page 2 the increment reaches 3, the end prompt opens and page returns to 2.
        // From 0 or 1, the next page's text is rendered and its dot checked.
        if (page == 3) {
            offerTutorialEnd(context, window, activity, mRepo, option, dialog);
        } else {
            txtPopUpDescrTutorial.setText(Utils.getSpannedText(context.getResources().getStringArray(R.array.tutorial_text)[page]));
            ((RadioButton) radioGroup.getChildAt(page)).setChecked(true);
        }
    }

    /**
     * Unlike the other dialogs, this plain Dialog copies no system UI flags and skips the
     * unfocusable step, and it needs only the GameRepository interface. Its message is the
     * layout's own text.
     */
    public static void showNeedMorePlayersDialog(Context context, GameRepository mRepo) {
        SoundBankClass.soundErrorPopup(mRepo, context);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_dialog_player_count);
        Button btn = dialog.findViewById(R.id.button_ok);
        dialog.show();
        btn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The menu sounds play only while music is enabled. Each call creates a new MediaPlayer,
     * released when the sound ends.
     */
    private static void soundBack(GameRepositoryImpl mRepo, Context context){
        SoundBankClass.soundBack(mRepo, context);
    }

    /**
     * Forward counterpart of soundBack, delegating to SoundBankClass.soundForward.
     */
    private static void soundNext(GameRepositoryImpl mRepo, Context context){
        SoundBankClass.soundForward(mRepo, context);
    }

    /**
     * Writes a coloured sign followed by the magnitude as HTML. For -3 it writes the SUBTRACT text
     * and "3"; for 5, the ADD text and "5". A zero returns early and leaves the view untouched.
     */
    private static void showEffect(Context context, TextView tv, int value) {
        String html;
        if (value < 0) {
            html = Utils.MathOperationsText.SUBTRACT.getColoredText(context) + Math.abs(value);
        } else if (value > 0) {
            html = Utils.MathOperationsText.ADD.getColoredText(context) + value;
        } else {
            return;
        }
        tv.setText(Html.fromHtml(html));
    }
}
