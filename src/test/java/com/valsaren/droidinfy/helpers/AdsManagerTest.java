/*
 * Checks that the banner under each screen follows ad loads and connectivity, and that test
 * devices go into ad requests only in test mode. Each ad request leaves a log entry under the
 * "Ads" tag, so requests are counted and inspected through ShadowLog. Test mode is static on
 * AdsManager, so it is switched off after every test to keep it from leaking into the next.
 */
package com.valsaren.droidinfy.helpers;

import static com.valsaren.droidinfy.ScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.valsaren.droidinfy.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @After
    public void leaveTestMode() {
        // testMode is a static field, so without this reset a test that sets it would change later
        // tests.
        AdsManager.disableTestMode();
    }

    private static List<ShadowLog.LogItem> loads() {
        return ShadowLog.getLogsForTag("Ads");
    }

    @Test
    public void bannerShowsOnceAnAdLoadsAtStartAndAfterAConnectivityChange() {
        MainActivity activity = start();
        ShadowLooper.idleMainLooper();
        // After launch and an idle, the first load has succeeded and the banner is visible.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        // A load failure hides the banner. The next connectivity broadcast asks for a new load,
        // and its success shows the banner again.
        new BannerAdListener().onAdFailedToLoad(0);
        assertEquals(View.GONE, activity.adView.getVisibility());
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        new BannerAdListener().onAdFailedToLoad(0);

        // No load is asked for while disconnected.
        int asked = loads().size();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(asked, loads().size());
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void testDevicesGoIntoTheRequestOnlyInTestMode() {
        start();
        AdsManager.addTestDevice("PHONE-7");
        AdsManager.loadAd();
        // Outside test mode the request lists no test devices, even after one was added.
        assertTrue(loads().get(loads().size() - 1).msg.endsWith("test devices []"));
        AdsManager.testMode = true;
        AdsManager.loadAd();
        // In test mode the request lists the emulator followed by the added device.
        assertTrue(loads().get(loads().size() - 1).msg.endsWith("test devices [EMULATOR, PHONE-7]"));
    }
}
