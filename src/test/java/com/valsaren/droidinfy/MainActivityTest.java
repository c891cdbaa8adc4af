/*
 * Robolectric checks of MainActivity's launch state, drawer toggling and selection, progress
 * indicator and rate prompt, plus the app name and version label. Each test starts its own
 * activity through ScreensTest.start and picks screens with ScreensTest.choose. Dialogs and toasts
 * are read back through Robolectric's shadows. Preferences persist across the several start()
 * calls in one test, which the rate-prompt test depends on.
 */
package com.valsaren.droidinfy;

import static com.valsaren.droidinfy.ScreensTest.choose;
import static com.valsaren.droidinfy.ScreensTest.start;
import static com.valsaren.droidinfy.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.valsaren.droidinfy.device.SystemFeatureInfo;
import com.valsaren.droidinfy.ui.drawer.DrawerCallbacks;
import com.valsaren.droidinfy.ui.drawer.DrawerItem;
import com.valsaren.droidinfy.ui.drawer.DrawerMenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsDrawerAndFirstScreen() {
        MainActivity activity = start();
        assertNotNull(((DroidInfy) activity.getApplication()).analytics);
        ListView drawer = activity.findViewById(R.id.drawerList);
        // One drawer row per SCREEN_TITLES entry, so 11, with index 10 being the last title,
        // "Features".
        assertEquals(11, drawer.getAdapter().getCount());
        assertEquals("Features", ((DrawerItem) drawer.getAdapter().getItem(10)).title);
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.LEFT));
        // "DeviceName" is a row of screen 0, so its presence shows that selectItem(0) in onCreate
        // put the first screen up.
        assertTrue(ScreensTest.rows(activity).containsKey("DeviceName"));
        assertEquals("Android System", activity.getSupportActionBar().getTitle());
    }

    /** Slides the drawer to where it is heading, as the frames of a second would; Robolectric draws none. */
    private static void settle(DrawerLayout layout) {
        // Idling for a second first makes the drawer's posted animation steps due. computeScroll
        // then moves the drawer to where it is heading, and the last idle runs whatever that step
        // posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerTogglesAndChoosesScreens() {
        MainActivity activity = start();
        ListView drawer = activity.findViewById(R.id.drawerList);
        DrawerLayout layout = activity.findViewById(R.id.drawerLayout);
        // Two home presses must open and then close the drawer, since onOptionsItemSelected only
        // toggles it.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(layout);
        assertTrue(layout.isDrawerOpen(Gravity.LEFT));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(layout);
        assertFalse(layout.isDrawerOpen(Gravity.LEFT));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(layout);
        // The drawer is open when a row is chosen, and choosing must close it again, which the
        // next settle lets finish.
        choose(activity, 8);
        settle(layout);
        assertFalse(layout.isDrawerOpen(Gravity.LEFT));
        assertEquals("Hardware", activity.getSupportActionBar().getTitle());
        assertTrue(ScreensTest.rows(activity).containsKey("CPU"));
        // getView with no view to reuse builds a fresh row, so isActivated reflects only what
        // bindItemView set from the current selection.
        assertTrue(drawer.getAdapter().getView(8, null, drawer).isActivated());
        assertFalse(drawer.getAdapter().getView(0, null, drawer).isActivated());
        assertEquals("Hardware", text(drawer.getAdapter().getView(8, null, drawer), android.R.id.text1));

        DrawerMenuAdapter adapter = (DrawerMenuAdapter) drawer.getAdapter();
        adapter.useBackStack = true;
        adapter.backStack = new Stack();
        choose(activity, 2);
        choose(activity, 3);
        // Stack extends Vector, so it equals any List holding the same elements in the same order.
        assertEquals(Arrays.asList(0, 2), adapter.backStack);
    }

    @Test
    public void drawerRowWithoutFragmentOnlyToasts() {
        MainActivity activity = start();
        // A second adapter shares the activity's drawer layout but supplies one item with no
        // fragment. Selecting it must only show a toast and leave screen 0 in place, which is why
        // DeviceName is still listed afterwards.
        DrawerMenuAdapter adapter = new DrawerMenuAdapter(activity, activity.getSupportFragmentManager());
        adapter.setup(((DrawerMenuAdapter) ((ListView) activity.findViewById(R.id.drawerList)).getAdapter()).drawerLayout,
                new DrawerCallbacks() {
                    public SparseArray createItems() {
                        SparseArray<DrawerItem> items = new SparseArray<>();
                        items.put(0, new DrawerItem());
                        return items;
                    }

                    public void onItemSelected(int position, DrawerMenuAdapter drawerAdapter) {
                    }

                    public void bindItemView(View view, DrawerItem item, boolean selected, android.graphics.drawable.Drawable background) {
                    }
                });
        adapter.selectItem(0);
        // Idling lets the toast and any posted work run before the toast text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Drawer Item Not Added", ShadowToast.getTextOfLatestToast());
        assertTrue(ScreensTest.rows(activity).containsKey("DeviceName"));
    }

    @Test
    public void progressIndicatorGoesOffOnceAScreenShows() {
        MainActivity activity = start();
        View progress = activity.findViewById(R.id.progressBar);
        // GONE straight after launch shows that putting up the first screen switched the indicator
        // off.
        assertEquals(View.GONE, progress.getVisibility());
        activity.setProgressVisible(true);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Turning the indicator on by hand and then choosing another screen shows that each screen
        // hides it once shown.
        choose(activity, 1);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void ratePromptAsksUntilToldNever() {
        MainActivity activity = start();
        // A fresh run has no "dontshowagain" preference, so launching shows the rate dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the message only thanks the user and keeps the dialog open. Rate opens the store
        // page for this package and closes the dialog.
        dialog.findViewById(R.id.textViewRateMessage).performClick();
        assertEquals("Thanks, Keep in touch", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonRate).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.valsaren.droidinfy", market.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for your support!", ShadowToast.getTextOfLatestToast());

        // Later closes the dialog without storing anything, so a relaunch shows it again.
        start();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonLater).performClick();
        assertFalse(dialog.isShowing());

        start();
        dialog = ShadowDialog.getLatestDialog();
        // Never stores "dontshowagain" as true. The next start() therefore shows no dialog, and
        // the latest dialog is still this same instance.
        dialog.findViewById(R.id.buttonNever).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dontshowagain", false));
        start();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void appNameVersionJoinsLabelAndVersion() {
        // Expects the app label, then "-v", then the version name.
        assertEquals("DroidInfy-v1.0", SystemFeatureInfo.getAppNameVersion(RuntimeEnvironment.getApplication()));
    }
}
