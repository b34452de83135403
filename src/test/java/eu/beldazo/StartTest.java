/*
 * Runs the app's launch path under Robolectric. The manifest's launcher intent must name the
 * splash screen, and the splash's timer must record a start of the main screen. That screen must
 * then show the start fragment with a visible play button. A second test checks that a recreated
 * splash and a destroyed splash together record exactly one start.
 */
package eu.beldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.beldazo.activity.MainActivity;
import eu.beldazo.activity.WelcomeActivity;
import eu.beldazo.fragment.FragmentStart;

/**
 * Starts the app as Android would: the manifest's launcher activity, then the main menu it opens
 * after its timer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends HostSetup {

    @Test
    public void launcherOpensTheMainMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("eu.beldazo");
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        // Robolectric records started intents but does not follow them, so the splash's timer is
        // awaited by polling. It polls up to 100 times at 100 ms, about 10 s of real time. If
        // nothing arrives, next stays null and the check below throws a NullPointerException.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        assertTrue(shown instanceof FragmentStart);
        assertTrue(shown.getView().findViewById(R.id.btn_play).isShown());
    }

    @Test
    public void aSplashTurnedOrLeftBeforeItsTimerOpensTheMenuOnceOrNot() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup().recreate();
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        // Real time passes here, so both splash timers can run out before the started intents are
        // counted.
        Thread.sleep(5000);
        int opened = 0;
        // getNextStartedActivity removes the intent it returns, so this loop drains the queue and
        // then ends.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            opened++;
        }
        assertEquals(1, opened);
    }
}
