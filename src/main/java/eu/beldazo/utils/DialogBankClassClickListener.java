/*
 * Lets a view click advance a tutorial dialog to its next page without the caller rebuilding that
 * page's context. The constructor captures everything the page handler needs: the repository,
 * context, window, activity, dialog options, dialog model and the tutorial widgets. onClick passes
 * all of it, plus the clicked view, to DialogBankClass.showNextTutorialPage. The listener has no
 * logic of its own, and its fields are final and read only in onClick.
 */
package eu.beldazo.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import eu.beldazo.activity.GameActivity;
import eu.beldazo.models.GameDialog;
import eu.beldazo.repository.GameRepositoryImpl;

/**
     * Click listener that forwards clicks to the tutorial dialog handler.
     */
    public final class DialogBankClassClickListener implements View.OnClickListener {

        private final GameRepositoryImpl repository;

        private final Context context;

        private final Window window;

        private final GameActivity activity;

        private final DialogBankClass.OnDialogOptions options;

        private final GameDialog dialog;

        private final ImageView ivTutIcon;
        private final ImageView ivShape;

        private final TextView btnNext;
        private final RadioGroup radioGroup;
        private final TextView txtPopUpDescrTutorial;

        /**
         * Stores each argument unchanged. The same listener instance can be attached to several
         * views, since each click supplies its own view.
         */
        public DialogBankClassClickListener(
            GameRepositoryImpl repository, Context context, Window window, GameActivity activity,
            DialogBankClass.OnDialogOptions options, GameDialog dialog, ImageView ivTutIcon,
            ImageView ivShape, TextView btnNext, RadioGroup radioGroup,
            TextView txtPopUpDescrTutorial)
        {
            this.repository = repository;
            this.context = context;
            this.window = window;
            this.activity = activity;
            this.options = options;
            this.dialog = dialog;
            this.ivTutIcon = ivTutIcon;
            this.ivShape = ivShape;
            this.btnNext = btnNext;
            this.radioGroup = radioGroup;
            this.txtPopUpDescrTutorial = txtPopUpDescrTutorial;
        }

        @Override
        public final void onClick(View view) {
            // The argument order must match showNextTutorialPage's parameters. The clicked view is
            // appended last, after the captured state.
            DialogBankClass.showNextTutorialPage(this.repository,
                this.context,
                this.window,
                this.activity,
                this.options,
                this.dialog,
                this.ivTutIcon,
                this.ivShape,
                this.btnNext,
                this.radioGroup,
                this.txtPopUpDescrTutorial,
            view);
        }
    }
