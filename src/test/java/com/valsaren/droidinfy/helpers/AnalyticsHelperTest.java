/*
 * Tests that the analytics helper sends one screen-view hit per screen shown, skips hits when its
 * enabled flag is cleared or it is disabled, and reports an uncaught exception before passing it
 * on. Hits are read back from the "Analytics" log, where the tracker writes each one it sends. The
 * helper's enabled flag and opt-out are static, so they carry over between tests, and optBackIn
 * resets both after each test.
 */
package com.valsaren.droidinfy.helpers;

import static com.valsaren.droidinfy.ScreensTest.choose;
import static com.valsaren.droidinfy.ScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valsaren.droidinfy.DroidInfy;
import com.valsaren.droidinfy.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    @After
    public void optBackIn() {
        AnalyticsHelper.enable();
        // enable() alone is not relied on to clear the opt-out, so it is cleared directly;
        // otherwise a tracker built in a later test would stay quiet.
        ReflectionHelpers.setStaticField(AnalyticsHelper.class, "optOut", false);
    }

    private static List<String> hits(String type) {
        List<String> hits = new ArrayList<>();
        // The tracker logs each hit as "hit " plus its field map, so "&t=screenview" matches the
        // hit-type field.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.startsWith("hit ") && item.msg.contains("&t=" + type))
                hits.add(item.msg);
        }
        return hits;
    }

    @Test
    public void eachScreenShownSendsOneScreenView() {
        MainActivity activity = start();
        assertEquals(1, hits("screenview").size());
        choose(activity, 1);
        assertEquals(2, hits("screenview").size());
        // The second view is the screen chosen, so its screen name starts with
        // MainActivity.Screen.
        assertEquals(true, hits("screenview").get(1).contains("&cd=MainActivity.Screen"));
    }

    @Test
    public void enabledFlagSkipsScreenViews() {
        MainActivity activity = start();
        // Setting the flag directly, rather than calling disable(), leaves the opt-out unset, so
        // this checks the flag on its own.
        AnalyticsHelper.enabled = false;
        choose(activity, 1);
        assertEquals(1, hits("screenview").size());
        AnalyticsHelper.enable();
        choose(activity, 2);
        assertEquals(2, hits("screenview").size());
    }

    @Test
    public void disableStopsScreenViewsAndOptsOutTheTrackerBuiltAfterIt() {
        MainActivity activity = start();
        AnalyticsHelper.disable();
        choose(activity, 1);
        assertEquals(1, hits("screenview").size());

        // With the flag set again, only the opt-out keeps the next tracker quiet.
        AnalyticsHelper.enabled = true;
        DroidInfy app = (DroidInfy) RuntimeEnvironment.getApplication();
        // This tracker is built after disable(), so the opt-out it picks up is what silences it.
        app.analytics = new AnalyticsHelper(app);
        choose(activity, 2);
        assertEquals(1, hits("screenview").size());
    }

    @Test
    public void uncaughtExceptionIsReportedThenHandedOn() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before the helper is built, so the exception reporter captures it as the
        // handler to pass the crash on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            new AnalyticsHelper(RuntimeEnvironment.getApplication());
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, hits("exception").size());
            // The exception field holds the throwable's toString, which includes the message
            // "boom".
            assertEquals(true, hits("exception").get(0).contains("boom"));
            assertSame(crash, handedOn.get(0));
        } finally {
            // Restores the real handler even when an assertion fails, so later tests are
            // unaffected.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
