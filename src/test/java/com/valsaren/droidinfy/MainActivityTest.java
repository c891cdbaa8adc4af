package com.valsaren.droidinfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsDrawerAndFirstScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView drawer = activity.findViewById(R.id.drawerList);
        assertEquals(11, drawer.getAdapter().getCount());
        ListView list = activity.findViewById(R.id.listViewInfo);
        assertTrue(list.getAdapter().getCount() > 5);
        assertEquals("Android System", activity.getActionBar().getTitle());
    }
}
