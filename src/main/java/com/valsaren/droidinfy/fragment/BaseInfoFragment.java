/*
 * Builds one info screen from screenIndex. onCreate(Bundle) picks a title, then either fills an
 * InfoListAdapter, hands a fresh adapter to an application-wide receiver, or sets url for a web
 * page. onResume() reports the title as a screen view and hides the progress indicator that
 * onCreate(Bundle) showed. ListInfoFragment, LocationFragment and WebViewFragment extend this
 * class and use the adapter, activity and url state set here.
 */
package com.valsaren.droidinfy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.valsaren.droidinfy.DroidInfy;
import com.valsaren.droidinfy.MainActivity;
import com.valsaren.droidinfy.monitor.BatteryReceiver;
import com.valsaren.droidinfy.monitor.NetworkReceiver;
import com.valsaren.droidinfy.helpers.AnalyticsHelper;
import com.valsaren.droidinfy.device.DeviceInfo;
import com.valsaren.droidinfy.device.DeviceInfoUtil;
import com.valsaren.droidinfy.device.SensorInfo;
import com.valsaren.droidinfy.device.SystemFeatureInfo;
import com.valsaren.droidinfy.device.TelephonyInfo;
import com.valsaren.droidinfy.ui.InfoListAdapter;

import java.util.ArrayList;

/**
 * Base for the info screens. screenIndex must be set before onCreate(Bundle) runs, because that method
 * picks the title, adapter and url from it. Subclasses read adapter, activity and url only after
 * calling super.onCreate(state).
 */
public class BaseInfoFragment extends Fragment {

    /* Screen=1, Battery=2, Connection=3, Camera=4, Location=5, Sensor=6, Telephone=7, Hardware=8, DeviceSpec=9, Features=10, anything else is Android System */
    public int screenIndex;
    /**
     * Null until onCreate(Bundle) runs; every branch of the switch assigns it, so afterwards
     * onResume() always has a screen name to report.
     */
    private String title;
    /**
     * Stays null for screens 5 and 9, whose branches build no adapter; ListInfoFragment swaps in
     * an empty adapter in that case.
     */
    protected InfoListAdapter adapter;
    protected MainActivity activity;
    /**
     * Only case 9 sets a value and the default branch clears it; WebViewFragment loads it when it
     * is non-empty.
     */
    protected String url;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The host must be a MainActivity or this cast throws ClassCastException; the reference is
        // kept so onResume() and subclasses can toggle the progress indicator.
        activity = (MainActivity) getActivity();
        // The progress indicator is turned on here and turned off in onResume().
        activity.setProgressVisible(true);
        // Starts empty; each branch that builds a list adapter replaces it with that screen's
        // rows.
        ArrayList deviceInfoList = new ArrayList<>();

        // For example, screenIndex 7 yields the telephony rows, while 0, 11 or -1 all fall to the
        // Android System branch.
        switch (screenIndex) {
            case 1:
                title = "MainActivity.Screen";
                deviceInfoList = DeviceInfoUtil.getDisplayInfo(getContext());
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
            case 2:
                title = "MainActivity.Battery";
                // Battery and Connection start with an empty adapter and take their rows from the
                // shared receiver kept on the application object.
                adapter = new InfoListAdapter(getContext());
                BatteryReceiver batteryReceiver = ((DroidInfy) getActivity().getApplication()).batteryReceiver;
                if (adapter != null) {
                    batteryReceiver.adapter = adapter;
                    // The adapter's items now refers to the same list object the receiver holds,
                    // and notifyDataSetChanged() redraws it with whatever the receiver has already
                    // gathered.
                    batteryReceiver.adapter.items = batteryReceiver.items;
                    batteryReceiver.adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                title = "MainActivity.Connection";
                adapter = new InfoListAdapter(getContext());
                NetworkReceiver networkReceiver = ((DroidInfy) getActivity().getApplication()).connectivityReceiver;
                if (adapter != null) {
                    networkReceiver.adapter = adapter;
                    networkReceiver.adapter.items = networkReceiver.items;
                    networkReceiver.adapter.notifyDataSetChanged();
                }
                break;
            case 4:
                title = "MainActivity.Camera";
                deviceInfoList = DeviceInfoUtil.getCameraInfo(getContext());
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
            case 5:
                title = "MainActivity.Location";
                // No adapter or url here; LocationFragment builds its own views.
                break;
            case 6:
                title = "MainActivity.Sensor";
                // The instance is created before the static describeSensors() call but is not
                // kept.
                new SensorInfo(getContext());
                deviceInfoList = SensorInfo.describeSensors();
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
            case 7:
                title = "MainActivity.Telephone";
                TelephonyInfo telephonyInfo = new TelephonyInfo(getActivity());
                deviceInfoList = telephonyInfo.describeTelephony();
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
            case 8:
                title = "MainActivity.Hardware";
                deviceInfoList = DeviceInfoUtil.getProcInfo();
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
            case 9:
                title = "MainActivity.DeviceSpec";
                // DeviceSpec builds no adapter, only a url for WebViewFragment.
                TelephonyManager tmManager = (TelephonyManager) getContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
                // Both checks must pass to look up by device ID; a CDMA phone or one with no ready
                // SIM falls back to a search by device name.
                if (tmManager.getSimState() == TelephonyManager.SIM_STATE_READY
                        && tmManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    // GSM phone with a ready SIM: look up by IMEI
                    url = "https://www.imei.info/?imei=" + tmManager.getDeviceId();
                } else {
                    url = "https://www.imei.info/qsearch?s=" + DeviceInfo.getDeviceName();
                }
                break;
            case 10:
                title = "MainActivity.Features";
                SystemFeatureInfo featureInfo = new SystemFeatureInfo(getActivity());
                deviceInfoList = featureInfo.getFeatureInfos();
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
            case 0:
            default:
                // Clearing url here means a default screen never carries a web address.
                url = null;
                title = "MainActivity.AndroidSystem";
                deviceInfoList = DeviceInfoUtil.getDeviceInfo(getContext());
                adapter = new InfoListAdapter(getContext(), deviceInfoList);
                break;
        }
        // Logs the chosen title at error level under this tag.
        Log.e("infyDialog_title", title);
    }

    @Override
    public final void onResume() {

        // title stays null only if onCreate(Bundle) has not run. Analytics are skipped when
        // AnalyticsHelper.enabled is false.
        if (title != null) {
            AnalyticsHelper analytics =
                    ((DroidInfy) getActivity().getApplication()).analytics;
            if (AnalyticsHelper.enabled) {
                // report a screen view under this screen's name
                analytics.tracker.set("&cd", title);
                analytics.tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }

        // Ends the progress indicator shown in onCreate(Bundle); for web pages
        // FragmentWebViewClient turns it on again when a page starts loading.
        activity.setProgressVisible(false);
        super.onResume();
    }
}
