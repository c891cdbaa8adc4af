/*
 * Drives each drawer screen of a freshly started MainActivity under Robolectric. A test first sets
 * up shadowed system state (Build fields, display rotation, battery and connectivity broadcasts,
 * cameras, locations, sensors, telephony, system features), then opens a screen through the
 * drawer. It then reads either the name-to-value rows of listViewInfo or, for the location and web
 * screens, their views. start, choose, rows and text are shared with MainActivityTest and
 * AdsManagerTest. Because choose idles the main looper after each click, the screen swap has
 * finished before anything is read.
 */
package com.valsaren.droidinfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valsaren.droidinfy.device.DeviceInfoUtil;
import com.valsaren.droidinfy.ui.InfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** Each screen, chosen from the drawer of MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    public static MainActivity start() {
        // setup() carries the activity through create, start, resume and visible, so onCreate's
        // drawer and first screen are in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Chooses the screen's drawer row as a user does. */
    public static void choose(MainActivity activity, int screen) {
        ((ListView) activity.findViewById(R.id.drawerList)).performItemClick(null, screen, screen);
        // The drawer click only schedules work; idling runs it so the chosen screen is shown
        // before rows are read.
        ShadowLooper.idleMainLooper();
    }

    /** The rows the shown list draws, name to value. */
    static Map<String, String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listViewInfo);
        // A LinkedHashMap keeps the adapter's row order for checks such as the hardware key list.
        // A repeated name would keep only the last value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing no view to reuse makes the adapter build and bind each row from its current
            // data.
            View row = list.getAdapter().getView(i, null, list);
            rows.put(text(row, R.id.infoListItemTextView_Name), text(row, R.id.infoListItemTextView_Value));
        }
        return rows;
    }

    static Map<String, String> open(MainActivity activity, int screen) {
        choose(activity, screen);
        return rows(activity);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void androidSystemShowsBuildFieldsAndDeviceName() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Rocket 3");
        // The model does not start with the manufacturer, so DeviceInfo.getDeviceName joins them
        // with a space, giving "Acme Rocket 3".
        Map<String, String> rows = open(start(), 0);
        assertEquals("Acme Rocket 3", rows.get("DeviceName"));
        assertEquals(Build.ID, rows.get("BuildID"));
        // Only the first supported ABI and the "; " that follows it are checked, because the
        // list's length depends on the runtime.
        assertTrue(rows.get("Supported_ABI").startsWith(Build.SUPPORTED_ABIS[0] + "; "));
        assertTrue(rows.get("UniqueIDs").startsWith("AndroidID = "));
    }

    @Test
    public void screenShowsDisplayMetrics() {
        MainActivity activity = start();
        Map<String, String> rows = open(activity, 1);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Only the start, "<width> px * ", is compared, since the height part depends on how the
        // rows are built.
        assertTrue(rows.get("DisplaySize").startsWith(width + " px * "));
        assertEquals("ON", rows.get("State"));
        assertTrue(rows.get("RefreshRate").endsWith(" fps"));

        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // The rotation is set after screen 1 was built, so screen 0 is opened first to make
        // reopening screen 1 read the display again. Rotation 90 shows as "90°" and rotation 270
        // as "270°".
        open(activity, 0);
        assertEquals("90\u00B0", open(activity, 1).get("ScreenRotation"));
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        open(activity, 0);
        assertEquals("270\u00B0", open(activity, 1).get("ScreenRotation"));
    }

    @Test
    public void batteryRowsFollowEachBroadcast() {
        MainActivity activity = start();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra("level", 80).putExtra("scale", 100).putExtra("temperature", 345)
                .putExtra("voltage", 4200).putExtra("present", true).putExtra("technology", "Li-ion");
        // Sent before the screen opens; the Application registers a BatteryReceiver for this
        // action in DroidInfy.onCreate, so the values are waiting when screen 2 builds its rows. A
        // temperature of 345 appears as "34.5 °C", so it is read in tenths of a degree.
        activity.sendBroadcast(battery);
        Map<String, String> rows = open(activity, 2);
        assertEquals("GOOD", rows.get("Health"));
        assertEquals("CHARGING", rows.get("Status"));
        assertEquals("USB", rows.get("PluggedInVia"));
        assertEquals("80 %", rows.get("Level"));
        assertEquals("34.5 \u00B0C", rows.get("Temperature"));
        assertEquals("YES", rows.get("IsPresent"));

        // Missing extras fall back to their defaults, and the shown list follows.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("technology", "NiMH"));
        ShadowLooper.idleMainLooper();
        rows = rows(activity);
        assertEquals("UNKNOWN", rows.get("Health"));
        assertEquals("DISCHARGING", rows.get("Status"));
        assertEquals("UNPLUGGED", rows.get("PluggedInVia"));
        assertEquals("NiMH", rows.get("TechnologyUsed"));
    }

    @Test
    public void connectionListsEachNetworkByType() {
        MainActivity activity = start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing first makes the rows match only the networks added here.
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), network(ConnectivityManager.TYPE_WIFI, "WIFI"));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // One row per network, keyed by its type name, with a value beginning "State :".
        Map<String, String> rows = open(activity, 3);
        assertEquals(1, rows.size());
        assertTrue(rows.get("WIFI").startsWith("State :"));

        // A second network added after the screen is shown only appears once the connectivity
        // broadcast is handled, hence the broadcast and idle.
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(2), network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows(activity).size());

        // A network that goes between listing and lookup has no info, and gets no row.
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(3), null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows(activity).size());
    }

    private static NetworkInfo network(int type, String typeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        // The row's name comes from the type name, which the shadow factory's arguments do not
        // set, so it is written into the field directly.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Test
    public void cameraShowsEachCamerasCharacteristics() {
        MainActivity activity = start();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "0" reports back-facing and two focal lengths; camera "1" reports nothing.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.38f, 5.1f});
        shadowOf(manager).addCamera("0", back);
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        Map<String, String> rows = open(activity, 4);
        assertEquals("android.hardware.camera2", rows.get("API"));
        // LENS_FACING_BACK shows as its raw value 1, and the float array is written element by
        // element as "4.38, 5.1", as CharacteristicsFormatter does.
        assertTrue(rows.get("BackCamera").contains("android.lens.facing = 1"));
        assertTrue(rows.get("BackCamera").contains("android.lens.info.availableFocalLengths = 4.38, 5.1"));
        // A camera that reports no characteristics still gets its own row.
        assertTrue(rows.containsKey("FrontCamera"));
    }

    @Test
    public void locationFillsTheBlockOfEachFixesProvider() {
        MainActivity activity = start();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        choose(activity, 5);
        View network = activity.findViewById(R.id.layoutNetwork);
        View gps = activity.findViewById(R.id.layoutGPS);
        // Before any location arrives, the network block already names its provider.
        assertEquals("NETWORK", text(network, R.id.textViewProvider));

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setAccuracy(12);
        // Built in the default time zone, so the expected "04/03/2021 15:06:07" holds in any zone
        // as long as the screen also formats in local time.
        fix.setTime(new GregorianCalendar(2021, Calendar.MARCH, 4, 15, 6, 7).getTimeInMillis());
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("48.85", text(network, R.id.textViewLatitude));
        assertEquals("2.35", text(network, R.id.textViewLongitude));
        assertEquals("12.0 m", text(network, R.id.textViewAccuracy));
        assertEquals("04/03/2021 15:06:07", text(network, R.id.textViewTime));
        // A network location leaves the GPS block at its initial 0.0.
        assertEquals("0.0", text(gps, R.id.textViewLatitude));

        Location gpsFix = new Location(LocationManager.GPS_PROVIDER);
        gpsFix.setLatitude(10.5);
        shadowOf(manager).simulateLocation(gpsFix);
        ShadowLooper.idleMainLooper();
        assertEquals("10.5", text(gps, R.id.textViewLatitude));

        // Turning GPS off while the screen listens brings up an InfoDialog naming the provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        InfoDialog alert = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("Disabled new provider gps", text(alert.getWindow().getDecorView(), R.id.textViewInfyDialogContent));

        // Leaving the screen removes the updates: a later fix changes nothing.
        choose(activity, 0);
        // The same Location object is changed and sent again. The old view still shows 48.85,
        // because leaving the screen removed its listener.
        fix.setLatitude(1.25);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("48.85", text(network, R.id.textViewLatitude));
    }

    @Test
    public void sensorListsEachSensor() {
        MainActivity activity = start();
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Accel A1");
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        // Only the added sensor is listed, keyed by its name, and its value starts with a readable
        // type line.
        Map<String, String> rows = open(activity, 6);
        assertEquals(1, rows.size());
        assertTrue(rows.get("Accel A1").startsWith("Type = Accelerometer\n"));
    }

    @Test
    public void telephoneShowsTelephonyOrItsAbsence() throws Exception {
        MainActivity activity = start();
        // Without the telephony feature the screen shows a single row explaining its absence.
        assertEquals("Oops! I don't have Telephoney", open(activity, 7).get("Telephony"));

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(manager).setSimState(TelephonyManager.SIM_STATE_READY);
        // A cell seen now, stamped in nanoseconds since boot, shows the wall-clock time of now.
        shadowOf(manager).setAllCellInfo(java.util.Collections.singletonList(
                CellInfoGsmBuilder.newBuilder().setTimeStampNanos(SystemClock.elapsedRealtimeNanos()).build()));
        // The current time cut to whole seconds, e.g. 1700000123456 ms becomes 1700000123000,
        // because the shown timestamp carries no milliseconds; this is the lower bound for the
        // parsed time.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // Opening screen 0 first forces screen 7 to be rebuilt with the telephony state set above.
        open(activity, 0);
        Map<String, String> rows = open(activity, 7);
        assertEquals("GSM", rows.get("PhoneType"));
        assertTrue(rows.get("SIM").endsWith("State = Ready"));
        assertTrue(rows.containsKey("isSMSCapable"));
        String cell = rows.get("AllCellInfo");
        assertTrue(cell.startsWith("Type = GSM; Timestamp = ") && cell.endsWith("; isRegistered = false\n"));
        // "Type = GSM; Timestamp = " is 24 characters long, so the substring from there to ";
        // isRegistered" is the date text, parsed with the app's own dateFormat.
        long seen = DeviceInfoUtil.dateFormat.parse(cell.substring(24, cell.indexOf("; isRegistered"))).getTime();
        assertTrue(now <= seen && seen <= System.currentTimeMillis());
    }

    @Test
    public void hardwareReadsProc() {
        Map<String, String> rows = open(start(), 8);
        // Exactly these three rows, in this order.
        assertEquals("[CPU, Memory, Version]", rows.keySet().toString());
        assertTrue(rows.get("Version").startsWith("Linux"));
    }

    @Test
    public void deviceSpecLooksUpByImeiOrByName() {
        MainActivity activity = start();
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(manager).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(manager).setDeviceId("490154203237518");
        choose(activity, 9);
        WebView web = activity.findViewById(R.id.webView);
        // With a ready SIM and a device id, the screen looks the device up by its IMEI.
        assertEquals("https://www.imei.info/?imei=490154203237518", shadowOf(web).getLastLoadedUrl());

        View progress = activity.findViewById(R.id.progressBar);
        // The web client drives the shared progress indicator: shown when a page starts, hidden
        // when it finishes.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.imei.info/", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.imei.info/");
        assertEquals(View.GONE, progress.getVisibility());

        ShadowBuild.setManufacturer("Acme");
        // The model already starts with the manufacturer, so getDeviceName returns the model
        // alone. With the SIM now absent, the lookup goes by that name instead of the IMEI.
        ShadowBuild.setModel("Acme Rocket");
        shadowOf(manager).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        choose(activity, 0);
        choose(activity, 9);
        // Reopening the screen builds a new WebView, so the view is looked up again.
        web = activity.findViewById(R.id.webView);
        assertEquals("https://www.imei.info/qsearch?s=Acme Rocket", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void featuresNameKnownOnesAndHelpExplainsThem() {
        MainActivity activity = start();
        // One feature the screen knows by name and two it does not. The known one gets its own
        // row, and the unknown ones share a single OtherFeatures row.
        for (String name : new String[] {"android.hardware.wifi", "com.acme.teleport", "com.acme.fly"}) {
            FeatureInfo feature = new FeatureInfo();
            feature.name = name;
            shadowOf(activity.getPackageManager()).addSystemAvailableFeature(feature);
        }
        Map<String, String> rows = open(activity, 10);
        assertTrue(rows.containsKey("WIFI"));
        assertEquals(2, rows.size());
        // The order of the unknown features inside OtherFeatures is not fixed, so the lines are
        // sorted before comparing.
        assertEquals("com.acme.fly\ncom.acme.teleport\n", sortedLines(rows.get("OtherFeatures")));

        ListView list = activity.findViewById(R.id.listViewInfo);
        // The WIFI row may be first or second, so its position is found before using it.
        int wifi = "WIFI".equals(text(list.getAdapter().getView(0, null, list), R.id.infoListItemTextView_Name)) ? 0 : 1;
        View row = list.getAdapter().getView(wifi, null, list);
        // Only rows with help text show the help icon; OtherFeatures has none.
        assertEquals(View.GONE, list.getAdapter().getView(1 - wifi, null, list).findViewById(R.id.infoListItemImageView_Help).getVisibility());
        row.findViewById(R.id.infoListItemImageView_Help).performClick();
        View help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("WIFI", text(help, R.id.textViewInfyDialogTitle));
        assertEquals("Supports WiFi (802.11) networking", text(help, R.id.textViewInfyDialogContent));
        // The help dialog shows the feature's name and explanation, with no cancel button.
        assertEquals(View.GONE, help.findViewById(R.id.buttonInfyDialogCancel).getVisibility());
    }

    private static String sortedLines(String text) {
        String[] lines = text.split("\n");
        java.util.Arrays.sort(lines);
        // The trailing newline mirrors the OtherFeatures value, whose lines each end in "\n".
        return String.join("\n", lines) + "\n";
    }
}
