/*
 * Builds the app's main screen and keeps it in step with the drawer. onCreate lays out the
 * content, adds the banner ad, registers a connectivity receiver that lives as long as the
 * activity, wires the drawer adapter and selects screen 0, then may show the rate prompt. The
 * drawer adapter calls back into this activity through DrawerCallbacks: createItems supplies one
 * item per title, onItemSelected passes a chosen position back to the adapter, and bindItemView
 * draws each row. onDestroy unregisters the receiver that onCreate registered.
 */
package com.valsaren.droidinfy;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.valsaren.droidinfy.fragment.BaseInfoFragment;
import com.valsaren.droidinfy.fragment.ListInfoFragment;
import com.valsaren.droidinfy.fragment.LocationFragment;
import com.valsaren.droidinfy.fragment.WebViewFragment;
import com.valsaren.droidinfy.helpers.AdsManager;
import com.valsaren.droidinfy.helpers.AppInfo;
import com.valsaren.droidinfy.monitor.ConnectivityMonitor;
import com.valsaren.droidinfy.ui.drawer.DrawerCallbacks;
import com.valsaren.droidinfy.ui.drawer.DrawerItem;
import com.valsaren.droidinfy.ui.drawer.DrawerMenuAdapter;

/**
 * The start: a drawer listing the screens in BaseInfoFragment's order, the chosen screen, a
 * progress indicator above it and the banner below it.
 */
public final class MainActivity extends AppCompatActivity implements DrawerCallbacks {
    /** Drawer titles, indexed by BaseInfoFragment's screenIndex. */
    private static final String[] SCREEN_TITLES = {"Android System", "Screen", "Battery", "Connection",
            "Camera", "Location", "Sensor", "Telephone", "Hardware", "Device Spec", "Features"};

    /**
     * Public so the banner's visibility can be read from outside the activity, as AdsManagerTest
     * does after load failures and connectivity broadcasts.
     */
    public AdView adView;
    private View progressBar;
    private ConnectivityMonitor connectivityMonitor;
    private DrawerMenuAdapter drawerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progressBar);

        new AdsManager(this);
        adView = AdsManager.createBannerAd(this);
        ((LinearLayout) findViewById(R.id.content)).addView(adView);
        connectivityMonitor = new ConnectivityMonitor(this);
        // Registered on the activity rather than the Application, so it must be unregistered in
        // onDestroy. AdsManagerTest shows that this broadcast makes the banner load again while a
        // network is active.
        registerReceiver(connectivityMonitor.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        ListView drawerList = (ListView) findViewById(R.id.drawerList);
        drawerAdapter = new DrawerMenuAdapter(this, getSupportFragmentManager());
        // The adapter gets its list, drawer layout and callbacks before it is attached, so it is
        // fully set up by the time the list first asks it for rows or clicks.
        drawerAdapter.listView = drawerList;
        drawerAdapter.setup((DrawerLayout) findViewById(R.id.drawerLayout), this);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(drawerAdapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar and the title flag are set before item 0 is selected, so that first
        // selection can show "Android System" as the title, which the launch test expects at once.
        drawerAdapter.actionBar = getSupportActionBar();
        drawerAdapter.updateActionBarTitle = true;
        drawerAdapter.selectItem(0);

        // "dontshowagain" is written once the user picks Never in the rate dialog. After that,
        // later launches skip the prompt, as ratePromptAsksUntilToldNever checks.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getBoolean("dontshowagain", false))
            new AppInfo(this).showRateDialog(preferences.edit());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. The receivers that DroidInfy registers on the
        // Application are not touched here.
        unregisterReceiver(connectivityMonitor.receiver);
        super.onDestroy();
    }

    /** The action bar's home button toggles the drawer. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onClick(null) toggles the drawer: a first press opens it, a second closes it. Returning
        // true stops the home press from reaching the default up handling.
        if (item.getItemId() == android.R.id.home) {
            drawerAdapter.onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space above the screen.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public SparseArray createItems() {
        SparseArray<DrawerItem> items = new SparseArray<>();
        for (int i = 0; i < SCREEN_TITLES.length; i++) {
            // The position doubles as screenIndex and as the index into SCREEN_TITLES. Position 5
            // (Location) and position 9 (Device Spec) get their own fragment types; every other
            // position shows a plain info list.
            BaseInfoFragment fragment = i == 5 ? new LocationFragment()
                    : i == 9 ? new WebViewFragment() : new ListInfoFragment();
            fragment.screenIndex = i;
            DrawerItem item = new DrawerItem();
            item.title = SCREEN_TITLES[i];
            item.fragment = fragment;
            items.put(i, item);
        }
        return items;
    }

    @Override
    public void onItemSelected(int position, DrawerMenuAdapter adapter) {
        adapter.selectItem(position, true);
    }

    @Override
    public void bindItemView(View view, DrawerItem item, boolean selected, Drawable defaultHoverBackground) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
        // A row built with no view to reuse still reflects the current selection; after choosing
        // Hardware, row 8 is activated and row 0 is not.
        view.setActivated(selected);
    }
}
