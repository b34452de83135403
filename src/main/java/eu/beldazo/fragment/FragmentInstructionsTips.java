/*
 * Shows three buttons, each of which plays a forward sound and then asks the host to open
 * instructions, open tips or return to the menu. The host is captured in onAttach and must
 * implement OnInstructions, or attaching throws. onViewCreated injects the repository, which is
 * passed to the sound helper, sets one typeface on the buttons and wires the click handlers.
 */
package eu.beldazo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.repository.GameRepositoryImpl;
import eu.beldazo.utils.SoundBankClass;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class FragmentInstructionsTips extends TradeFragment {

    @BindView(R.id.btn_instr) Button instructions;
    @BindView(R.id.btn_tips) Button tips;
    @BindView(R.id.btn_instr_back) Button back;

    @Inject GameRepositoryImpl repository;

    private OnInstructions miListener;

    /**
     * Callbacks the attaching context implements. Each button calls exactly one of them after
     * playing its sound.
     */
    public interface OnInstructions {
        void instructions();

        void tips();

        void backToMenu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach time, means the click handlers can cast-free call miListener
        // later without checking the host type.
        if (context instanceof OnInstructions) {
            miListener = (OnInstructions) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnInstructions");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_instructions_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getAppComponent().inject(this);

        Utils.setTypefaceForButtons(Utils.getSfTypeface(getContext()), instructions, tips, back);

        instructions.setOnClickListener((View v) -> {
            // The repository is handed to the sound helper on every click, so the inject call
            // above must run before any button can be pressed.
            SoundBankClass.soundForward(repository, getContext());
            miListener.instructions();
        });
        tips.setOnClickListener((View v) -> {
            SoundBankClass.soundForward(repository, getContext());
            miListener.tips();
        });
        back.setOnClickListener((View v) -> {
            SoundBankClass.soundForward(repository, getContext());
            miListener.backToMenu();
        });
    }
}
