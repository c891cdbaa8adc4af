package com.valsaren.droidinfy;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.valsaren.droidinfy.helpers.AnalyticsHelper;
import com.valsaren.droidinfy.monitor.BatteryReceiver;
import com.valsaren.droidinfy.monitor.NetworkReceiver;

/**
 * Keeps the battery and network rows up to date for as long as the app runs, and the analytics
 * that every screen reports to.
 */
public final class DroidInfy extends Application {
    public BatteryReceiver batteryReceiver = new BatteryReceiver();
    public NetworkReceiver connectivityReceiver = new NetworkReceiver();
    public AnalyticsHelper analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = new AnalyticsHelper(this);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
