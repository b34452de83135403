/*
 * Shows four game-option toggles, each a checkbox paired with a button, plus an info button for
 * each option. After the view exists, injection supplies the repository, setChecked paints the
 * stored state, and the listeners are attached. A checkbox and its paired button share one path:
 * checkUncheckCheckBox flips both controls and returns the new value, which the listener writes
 * back through the matching enable call on the repository. Info buttons open a transparent,
 * cancelable dialog that shows a title string and an explanation string.
 */
package eu.beldazo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class FragmentOptions extends TradeFragment {

  /**
   * Game settings store, read for each mode's current value and written on every toggle. It is
   * filled during onViewCreated, so it is still null while onCreateView runs.
   */
  @Inject
  GameRepository repository;

  /**
   * Checkboxes for the four modes; each one pairs with the btn field of the same mode, whose
   * background mirrors the box.
   */
  @BindView(R.id.cb_events) CheckBox cb_events;
  @BindView(R.id.cb_bancrupcy) CheckBox cb_bancrupcy;
  @BindView(R.id.cb_promode) CheckBox cb_promode;
  @BindView(R.id.cb_bank) CheckBox cb_bank;

  /**
   * Info buttons; each opens showDialog with its own title and text string.
   */
  @BindView(R.id.img_btn_info_events) Button infoEvents;
  @BindView(R.id.img_btn_info_bancrupcy) Button infoBancrupcy;
  @BindView(R.id.img_btn_info_bank) Button infoBank;
  @BindView(R.id.img_btn_info_promode) Button infoPromode;

  /**
   * Labelled buttons that act as a second click target for the mode beside them and show its state
   * by turning green when it is on.
   */
  @BindView(R.id.btn_options_events) Button btnEvents;
  @BindView(R.id.btn_options_bancrupcy) Button btnBancrupcy;
  @BindView(R.id.btn_options_bank) Button btnBank;
  @BindView(R.id.btn_options_promode) Button btnPromode;

  /**
   * Screen heading, given the same custom typeface as the buttons.
   */
  @BindView(R.id.textView2) TextView options;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.activity_options, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection has to come before setChecked and the listeners below, since both read repository.
    getAppComponent().inject(this);

    Typeface typeface = Utils.getSfTypeface(getContext());

    Utils.setTypefaceForButtons(typeface, btnEvents, btnBancrupcy, btnBank, btnPromode);
    options.setTypeface(Utils.getSfTypeface(getContext()));

    // Sync the controls to the stored modes before any listener can fire.
    setChecked();

    // By the time this listener runs the click has already toggled the box; checkUncheckCheckBox
    // overwrites that with the negation of the stored value, so the box always follows the
    // repository, and the result is then saved.
    cb_events.setOnClickListener(v -> repository.enableEventMode(
        checkUncheckCheckBox(cb_events, btnEvents, repository.getEventMode())));

    cb_bancrupcy.setOnClickListener(v -> repository.enableBankruptcyMode(
        checkUncheckCheckBox(cb_bancrupcy, btnBancrupcy, repository.getBankruptcyMode())));

    cb_bank.setOnClickListener(v -> repository.enableBankMode(
        checkUncheckCheckBox(cb_bank, btnBank, repository.getBankMode())));

    cb_promode.setOnClickListener(v -> repository.enableProMode(
        checkUncheckCheckBox(cb_promode, btnPromode, repository.getProMode())));

    // Each info button passes its mode's title and explanation resources, and neither touches the
    // stored settings.
    infoEvents.setOnClickListener(
        v -> showDialog(R.string.events, R.string.event_info));

    infoBancrupcy.setOnClickListener(
        v -> showDialog(R.string.bancrupcy, R.string.bankruptcy_info));

    infoBank.setOnClickListener(
        v -> showDialog(R.string.bank, R.string.bank_info));

    infoPromode.setOnClickListener(
        v -> showDialog(R.string.promode, R.string.promode_info));

    // The paired button runs exactly the same toggle as its checkbox, so tapping either control
    // flips the option once.
    btnEvents.setOnClickListener(v -> repository.enableEventMode(
        checkUncheckCheckBox(cb_events, btnEvents, repository.getEventMode())));

    btnBancrupcy.setOnClickListener(v -> repository.enableBankruptcyMode(
        checkUncheckCheckBox(cb_bancrupcy, btnBancrupcy, repository.getBankruptcyMode())));

    btnBank.setOnClickListener(v -> repository.enableBankMode(
        checkUncheckCheckBox(cb_bank, btnBank, repository.getBankMode())));

    btnPromode.setOnClickListener(v -> repository.enableProMode(
        checkUncheckCheckBox(cb_promode, btnPromode, repository.getProMode())));
  }

  /**
   * Takes the stored value before the click, plays the click sound, sets the box to the opposite
   * value, restyles the button and returns that new value for the caller to persist.
   */
  private boolean checkUncheckCheckBox(CheckBox chb, Button btn, Boolean checkFlag) {
    SoundBankClass.soundScrollOrClick(repository, getContext());
    chb.setChecked(!checkFlag);
    // Example: event mode stored false, so the box becomes checked, the button turns green and
    // true is returned; stored true gives an unchecked box, the plain frame and false.
    btn.setBackgroundResource(checkFlag ? R.drawable.button_frame : R.drawable.button_green);
    return !checkFlag;
  }

  /**
   * Only switches controls on for modes that are enabled; modes that are off keep the state and
   * background they were inflated with.
   */
  private void setChecked() {
    if (repository.getEventMode()) {
      cb_events.setChecked(true);
      btnEvents.setBackgroundResource(R.drawable.button_green);
    }
    if (repository.getBankruptcyMode()) {
      cb_bancrupcy.setChecked(true);
      btnBancrupcy.setBackgroundResource(R.drawable.button_green);
    }
    if (repository.getProMode()) {
      cb_promode.setChecked(true);
      btnPromode.setBackgroundResource(R.drawable.button_green);
    }
    if (repository.getBankMode()) {
      cb_bank.setChecked(true);
      btnBank.setBackgroundResource(R.drawable.button_green);
    }
  }

  /**
   * Both arguments are string resource ids; the click sound plays before the dialog is built.
   */
  private void showDialog(int title, int text) {
    SoundBankClass.soundInfo(repository, getContext());//audio feedback
    final Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // A transparent window background lets the shape drawn by dialog_info show with no default
    // frame around it.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Back or an outside tap closes the dialog, just like OK.
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dialog_info);

    Button ok = dialog.findViewById(R.id.btn_ok);
    TextView txtTitle = dialog.findViewById(R.id.txtView_title);
    TextView txtInfo = dialog.findViewById(R.id.txtView_text);

    Typeface typeface = Utils.getSfTypeface(getContext());
    ok.setTypeface(typeface);
    Utils.setTypefaceForTextViews(typeface, txtTitle, txtInfo);

    dialog.show();

    // The title and text are looked up from resources here, so an invalid id fails when this line
    // runs, after the dialog is already showing.
    txtTitle.setText(getResources().getString(title));
    txtInfo.setText(getResources().getString(text));

    ok.setOnClickListener(e -> dialog.dismiss());
  }
}
