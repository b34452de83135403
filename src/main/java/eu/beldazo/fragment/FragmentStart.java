/*
 * Start screen fragment that inflates the main menu layout, requires its host activity to
 * implement three callback interfaces, and forwards button taps to them. Tapping play reads a
 * saved JSON history from shared preferences. If that history parses to a non-null object, a
 * dialog asks whether to load it or start fresh; otherwise a new game starts at once. The
 * instructions and high-scores buttons play a forward sound through the injected repository before
 * calling their callbacks. Injection and font setup happen in onViewCreated, so the repository is
 * only set from that point on.
 */
package eu.beldazo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import eu.beldazo.R;
import eu.beldazo.models.FirmGraphHistory;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class FragmentStart extends TradeFragment {

    /**
     * Callbacks cast from the host activity in onAttach; mListener covers both starting a new game
     * and loading a saved one.
     */
    private OnStart mListener;
    private OnInstructionsTips miListener;
    private OnHighScores mhListener;

    @Inject
    GameRepositoryImpl repository;

    @BindView(R.id.btn_play)
    Button start;

    @BindView(R.id.btn_instructions)
    Button instructionsTips;

    @BindView(R.id.btn_scores)
    Button highScores;

    /**
     * Recomputed on every play tap from whether a saved history was found, and it picks between
     * starting directly and showing the load dialog.
     */
    private boolean load = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so the exception names the first one the host
        // lacks, and attaching to such a host fails right away rather than on a later tap.
        if (context instanceof OnStart) {
            mListener = (OnStart) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnStart");
        }
        if (context instanceof OnInstructionsTips) {
            miListener = (OnInstructionsTips) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnInstructions");
        }

        if (context instanceof OnHighScores) {
            mhListener = (OnHighScores) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnHighScores");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repository is injected before any click listener is set, so the sound calls inside
        // the listeners read a filled field.
        getAppComponent().inject(this);

        Typeface tf = Utils.getSfTypeface(getContext());
        Utils.setTypefaceForButtons(tf, start, instructionsTips, highScores);

        start.setOnClickListener(v -> {
            SharedPreferences preferences =
                    getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            FirmGraphHistory savedHistory;
            Gson gson = new Gson();
            // Defaults to null when the key is absent, and Gson returns null for null input, which
            // sends the tap down the new-game path.
            String json = preferences.getString("firmHistories", null);
            savedHistory = gson.fromJson(json, FirmGraphHistory.class);
            if (savedHistory != null) {
                load = true;
            } else {
                load = false;
            }
            // For example, with no "firmHistories" entry savedHistory is null, load is false and
            // start() runs; with an entry that parses to an object, the dialog is shown.
            if (!load) {
                mListener.start();
            } else {
                showDialog();
            }
        });


        instructionsTips.setOnClickListener(v -> {
            SoundBankClass.soundForward(repository, getContext());
            miListener.instructionsTips();
        });


        highScores.setOnClickListener(v -> {
            SoundBankClass.soundForward(repository, getContext());
            mhListener.highScores();
        });
    }

    /**
     * Builds the dialog on the activity with no title and a transparent window background, so only
     * the custom layout is drawn; being cancelable, a back press closes it without calling either
     * callback.
     */
    private void showDialog() {
        SoundBankClass.soundErrorPopup(repository, getContext());
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_load_new_game);

        Button mYes = dialog.findViewById(R.id.btn_yes);
        Button mNo = dialog.findViewById(R.id.btn_no);
        TextView textView = dialog.findViewById(R.id.textView_question);

        Typeface tf = Utils.getSfTypeface(getContext());
        Utils.setTypefaceForButtons(tf, mYes, mNo);
        textView.setTypeface(tf);

        // No starts a new game and Yes loads the saved one; each dismisses the dialog after its
        // callback has run.
        mNo.setOnClickListener(v -> {
            mListener.start();
            dialog.dismiss();
        });

        mYes.setOnClickListener(v -> {
            mListener.load();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Implemented by the host; start begins a new game, and load is only reached from the dialog's
     * yes button.
     */
    public interface OnStart {
        void start();

        void load();
    }

    public interface OnInstructionsTips {
        void instructionsTips();
    }

    public interface OnHighScores {
        void highScores();
    }
}
