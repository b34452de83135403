/*
 * Tests the instructions and tips screens, both opened from the menu's instructions and tips page.
 * For each screen, the shared helpers page forward to the last page and back again, checking each
 * title, text, dot and button. They then check the link buttons and that both the close button and
 * the back key lead to the menu. The tips test also checks that the page's own back button returns
 * to the start page, and that the screen shows the tips heading.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.beldazo.activity.InstructionsActivity;
import eu.beldazo.activity.MainActivity;
import eu.beldazo.activity.TipsActivity;
import eu.beldazo.fragment.FragmentStart;
import eu.beldazo.utils.Utils;

/** Instructions and tips (job 5), reached through the menu's instructions & tips page. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTipsTest extends MenuScreens {

    @Test
    public void instructionsPageThroughAllPagesAndLeadBackToTheMenu() throws Exception {
        MainActivity menu = openMenu();
        // The instructions page must be opened first, since the instructions and tips buttons live
        // on it.
        click(menu, R.id.btn_instructions);
        click(menu, R.id.btn_instr);
        InstructionsActivity instructions = follow(menu, InstructionsActivity.class);

        assertPagesTurn(instructions, R.array.instructions_title, R.array.instructions_txt);
        assertLinks(instructions, R.id.imageView_instr_facebook, R.id.imageView_instr_twitter,
                R.id.button_insrt_BuyBitcoin);
        assertCloseAndBackKeyReturnToTheMenu(instructions);
    }

    @Test
    public void tipsPageThroughAllPagesAndLeadBackToTheMenu() throws Exception {
        MainActivity menu = openMenu();
        click(menu, R.id.btn_instructions);
        // Leaves the instructions page and opens it again before choosing tips, so that route back
        // to the start page is checked as well.
        click(menu, R.id.btn_instr_back);
        assertTrue(shown(menu) instanceof FragmentStart);
        click(menu, R.id.btn_instructions);
        click(menu, R.id.btn_tips);
        TipsActivity tips = follow(menu, TipsActivity.class);

        assertEquals(tips.getString(R.string.tips),
                ((TextView) tips.findViewById(R.id.textView_instructionsMainTitle)).getText().toString());
        assertPagesTurn(tips, R.array.tips_title, R.array.tips_txt);
        assertLinks(tips, R.id.imageView_instr_facebook, R.id.imageView_instr_twitter,
                R.id.button_insrt_BuyBitcoin);
        assertCloseAndBackKeyReturnToTheMenu(tips);
    }

    private static void assertCloseAndBackKeyReturnToTheMenu(Activity screen) {
        click(screen, R.id.img_btn_close);
        assertStarted(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
        // A real key press is a down and an up event, and both are sent before the menu is
        // expected to start again.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertStarted(screen, MainActivity.class);
    }

    /** Next to the last page, then back to the first, checking every page on the way. */
    private static void assertPagesTurn(Activity screen, int titles, int texts) {
        // The number of pages comes from the titles array, so a page added to the resources is
        // covered without changing the test.
        int last = screen.getResources().getStringArray(titles).length - 1;
        assertPage(screen, titles, texts, 0);
        for (int page = 1; page <= last; page++) {
            click(screen, R.id.btn_instructions_next);
            assertPage(screen, titles, texts, page);
        }
        // Goes back from the page before the last down to the first. With three titles this visits
        // pages 1 and 0 after the forward pass 0, 1, 2.
        for (int page = last - 1; page >= 0; page--) {
            click(screen, R.id.btn_instructions_back);
            assertPage(screen, titles, texts, page);
        }
    }

    private static void assertPage(Activity screen, int titles, int texts, int page) {
        String[] allTitles = screen.getResources().getStringArray(titles);
        String text = screen.getResources().getStringArray(texts)[page];
        assertEquals(allTitles[page],
                ((TextView) screen.findViewById(R.id.textView_title_instructions)).getText().toString());
        // The stored text holds markup, so it is compared with its rendered plain form rather than
        // with the raw string.
        assertEquals(Utils.getSpannedText(text).toString(),
                ((TextView) screen.findViewById(R.id.textView_instructions_text)).getText().toString());
        RadioGroup dots = screen.findViewById(R.id.radioGroup);
        // One dot per page, and only the current page's dot is checked.
        assertEquals(allTitles.length, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(page)).isChecked());
        // Back shows only after the first page and Next only before the last. With four titles,
        // page 3 shows Back but hides Next.
        assertEquals(page > 0, screen.findViewById(R.id.btn_instructions_back).isShown());
        assertEquals(page < allTitles.length - 1, screen.findViewById(R.id.btn_instructions_next).isShown());
    }
}
