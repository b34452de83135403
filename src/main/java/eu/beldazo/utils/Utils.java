/*
 * Static, stateless UI helpers shared by activities. They build outbound link URLs and open them
 * through an app chooser, and switch activities with a sound and slide transition. They also load
 * bundled fonts, build HTML-coloured text, fill radio groups with small non-clickable buttons and
 * make the system bars transparent over a gradient. Every font or drawable helper loads its
 * resource anew on each call, so callers that reuse a typeface should keep the result.
 */
package eu.beldazo.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import eu.beldazo.R;
import eu.beldazo.activity.GameActivity;
import eu.beldazo.activity.TradeActivity;
import eu.beldazo.repository.GameRepository;

public class Utils {

    public enum SocialMedia {
        FACEBOOK,
        TWITTER,
        WUNDERBIT;

        /**
         * Maps each constant to a fixed outbound URL that openUrl then hands to a browser.
         */
        public String getUrl(Context ctx) {
            switch (this) {
                case FACEBOOK:
                    return "https://www.facebook.com/examplepage/";
                case TWITTER:
                    return "https://twitter.com/example_handle";
                case WUNDERBIT:
                    // The exchange link picks the Russian page only when the device locale
                    // language is "ru". For example, ru_RU gives the /ru URL, while en_US or de_DE
                    // give /en.
                    if (ctx.getResources().getConfiguration().locale.getLanguage().equals("ru"))
                        return "https://exchange.example/ru?utm_source=game-android&utm_medium=button&utm_campaign=launch&utm_term=buy_bitcoin";
                    else
                        return "https://exchange.example/en?utm_source=game-android&utm_medium=button&utm_campaign=launch&utm_term=buy_bitcoin";
                // A switch statement over an enum is not exhaustive to the compiler, so this
                // branch supplies the required return. No current constant reaches it.
                default:
                    return "";
            }
        }
    }

    public static void changeActivity(Context ctx, GameRepository repository, TradeActivity curActivity, Class<? extends Activity> activityToStart,
                                      boolean animationDirectionForward) {
        // Entering GameActivity plays the start-game sound. Every other target plays the forward
        // sound.
        if (activityToStart == GameActivity.class)
            SoundBankClass.soundStartGame(repository, ctx);
        else
            SoundBankClass.soundForward(repository, ctx);

        ctx.startActivity(new Intent(curActivity, activityToStart));
        // overridePendingTransition must be called right after startActivity to apply to this
        // switch. Forward uses enter/pop_exit and backward uses pop_enter/exit.
        if (animationDirectionForward)
            curActivity.overridePendingTransition(R.anim.enter, R.anim.pop_exit);
        else
            curActivity.overridePendingTransition(R.anim.pop_enter, R.anim.exit);
        // Set before finish so the repository records that the activity change was intentional.
        repository.setEnterNextActivity(true);
        // Finishing removes the current activity from the back stack, so pressing back will not
        // return to it.
        curActivity.finish();
    }

    public static void openUrl(Context context, SocialMedia socialMedia) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialMedia.getUrl(context)));
        browserIntent.setData(Uri.parse(socialMedia.getUrl(context)));
        // The chooser titled "Choose app" lets the user pick which installed app opens the link.
        context.startActivity(Intent.createChooser(browserIntent, "Choose app"));
    }

    public static Typeface getSfBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/sf_compact_text_bold.otf");
    }

    public static Typeface getSfTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/sf_compact_text.otf");
    }

    public static Typeface getIbmTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/ibm_plex_mono_regular.ttf");
    }

    /**
     * The flag-taking fromHtml overload exists only from API 24 (N). Older devices use the
     * single-argument form, and FROM_HTML_MODE_LEGACY keeps the older parsing behaviour.
     */
    public static Spanned getSpannedText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(text);
    }

    /**
     * Appends the requested number of buttons to the group. Zero or a negative count adds none.
     * The buttons have no text, are drawn at half scale and ignore taps, so their checked state
     * can only change through code.
     */
    public static void addRadioButtons(Context context, RadioGroup radioGroup, int numberOfRdaiotButtons) {
        for (int i = 0; i < numberOfRdaiotButtons; i++) {
            final RadioButton rdbtn = new RadioButton(context);
            rdbtn.setText("");
            rdbtn.setButtonDrawable(R.drawable.radiobutton_background);
            rdbtn.setPadding(4, 0, 4, 0);
            rdbtn.setClickable(false);
            rdbtn.setScaleX(0.5f);
            rdbtn.setScaleY(0.5f);
            radioGroup.addView(rdbtn);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarGradiant(Activity activity) {
        // The runtime check guards setStatusBarColor and setNavigationBarColor, which exist from
        // API 21. @TargetApi only silences lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.nav_bar_gradient);
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores the bar colours. The
            // transparent bars then let the gradient window background show through.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    public enum MathOperationsText {
        MULTIPLIE,
        DIVIDE,
        SUBTRACT,
        ADD;

        /**
         * Returns an HTML fragment holding the operator symbol in a resource colour. Multiply and
         * add use txtSlot, while divide and subtract use txtAlertColor. Add and subtract include a
         * dollar sign, and every symbol has a leading space.
         */
        public String getColoredText(Context context) {
            switch (this) {
                case MULTIPLIE:
                    return "<font color='" + context.getResources().getColor(R.color.txtSlot) + "'> x</font>";
                case DIVIDE:
                    return "<font color='" + context.getResources().getColor(R.color.txtAlertColor) + "'> /</font>";
                case SUBTRACT:
                    return "<font color='" + context.getResources().getColor(R.color.txtAlertColor) + "'> -$</font>";
                case ADD:
                    return "<font color='" + context.getResources().getColor(R.color.txtSlot) + "'> +$</font>";
                default:
                    return "";
            }
        }
    }

    public static Spanned setDollarColor(Context context, long money) {
        // Colours only the " $" prefix and appends the amount as plain, unformatted digits. For
        // example, 1500 renders as " $1500" with just the dollar sign coloured.
        return Html.fromHtml("<font color='" + context.getResources().getColor(R.color.nativeDollar) + "'> $</font>" + money);
    }

    public static void setTypefaceForTextViews(Typeface typeface, TextView... arrTextViews) {
        // Applies one typeface to every view passed. A call with no views does nothing.
        for (TextView textView : arrTextViews)
            textView.setTypeface(typeface);
    }

    public static void setTypefaceForButtons(Typeface typeface, Button... arrButtons) {
        for (Button button : arrButtons)
            button.setTypeface(typeface);
    }

}
