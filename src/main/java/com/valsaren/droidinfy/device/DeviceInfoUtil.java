/*
 * Gathers device specifications into lists of InfoItem name/value pairs for display: kernel text
 * from /proc files, Build constants and identifiers, default-display metrics and per-camera
 * parameters. Each public method is static, builds a fresh ArrayList and fills it in a fixed
 * order, so entries appear in the order they are added. Values that depend on the platform level
 * are chosen by runtime checks on Build.VERSION.SDK_INT, and the class-level NewApi suppression
 * covers the newer calls made inside those checks. The only state shared between calls is the two
 * static formatter fields.
 */
package com.valsaren.droidinfy.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.valsaren.droidinfy.model.InfoItem;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Helper class for fetching hardware, display, camera and runtime system specifications.
 *
 */
@SuppressLint("NewApi")
public final class DeviceInfoUtil {
    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros, so 3.14159 formats
     * as "3.14" and 2.50 as "2.5".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("###.##");
    /**
     * Uses "HH", the 24-hour field, so 14:30:05 prints as "14:30:05".
     * SimpleDateFormat is not synchronized, so threads must not format through this shared
     * instance at the same time.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /**
     * Runs a shell command and returns its standard output as one string, read one char at a time
     * with the platform default charset until end of stream. Standard error is not read. If
     * starting the process or reading fails, the reader is closed when it was opened, the error is
     * logged under "InfoUtil", and whatever was read so far is returned, which may be empty, so an
     * IOException never reaches the caller.
     */
    private static String runCommand(String value) {

        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        try {
            Process process = Runtime.getRuntime().exec(value);
            inputStreamReader = new InputStreamReader(process.getInputStream());
            while (true) {
                int i = inputStreamReader.read();
                if (i == -1) {
                    break;
                }
                stringBuilder.append((char) i);
            }
            // The catch block repeats the close only for the failure path and swallows a second
            // failure, so the original error is the one that gets logged.
            inputStreamReader.close();
        } catch (IOException e) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e1) {

                }
            }
            Log.e("InfoUtil", e.toString());
        }
        return stringBuilder.toString();
    }

    /**
     * Each of the three reads is independent: a failed command yields an empty value but its item
     * is still added, so the list always holds CPU, Memory and Version in that order.
     */
    public static ArrayList getProcInfo() {
        ArrayList<InfoItem> infoItems = new ArrayList<>();
        String cpu = runCommand("cat /proc/cpuinfo");
        String mem = runCommand("cat /proc/meminfo");
        String ver = runCommand("cat /proc/version");
        infoItems.add(new InfoItem("CPU", cpu));
        infoItems.add(new InfoItem("Memory", mem));
        infoItems.add(new InfoItem("Version", ver));
        return infoItems;
    }

    public static ArrayList getDeviceInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The MAC address from this connection info feeds the second identifier below.
        WifiInfo wifiInf = wifiManager.getConnectionInfo();
        ArrayList<InfoItem> infoItems = new ArrayList<>();

//for 2 unique id's
        String id1 = "AndroidID = " + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id2 = "WIFIMacAddress = " + wifiInf.getMacAddress();
        // Both identifiers share one item, giving a two-line value of the form "AndroidID =
        // <id>\nWIFIMacAddress = <mac>".
        infoItems.add(new InfoItem("UniqueIDs", id1 + "\n" + id2));


        infoItems.add(new InfoItem("DeviceName", DeviceInfo.getDeviceName()));
        infoItems.add(new InfoItem("IndustrialDesignName", android.os.Build.DEVICE));
        infoItems.add(new InfoItem("DeviceBrand", android.os.Build.BRAND));
        infoItems.add(new InfoItem("HardwareSuppliedBy", android.os.Build.HARDWARE));
        infoItems.add(new InfoItem("BuildID", android.os.Build.ID));
        infoItems.add(new InfoItem("HardwareSerial", android.os.Build.SERIAL));
        // Build.TIME is milliseconds since the epoch, formatted through the shared dateFormat in
        // the device's default time zone.
        infoItems.add(new InfoItem("OsBuiltTime", dateFormat.format(new Date(android.os.Build.TIME))));


        StringBuilder sbOsVer = new StringBuilder();
        sbOsVer.append("Code = " + android.os.Build.VERSION.CODENAME);
        sbOsVer.append("\nIncremental = " + Build.VERSION.INCREMENTAL);
        sbOsVer.append("\nRelese = " + Build.VERSION.RELEASE);
        sbOsVer.append("\nSDKInt = " + Build.VERSION.SDK_INT);

        infoItems.add(new InfoItem("OsBuildVersion", sbOsVer.toString()));

        infoItems.add(new InfoItem("BuildIdentifier", android.os.Build.FINGERPRINT));
        infoItems.add(new InfoItem("BootLoader", android.os.Build.BOOTLOADER));
        infoItems.add(new InfoItem("Display", android.os.Build.DISPLAY));
        infoItems.add(new InfoItem("Product", android.os.Build.PRODUCT));
        infoItems.add(new InfoItem("BuildHost", android.os.Build.HOST));
        infoItems.add(new InfoItem("BuildTags", android.os.Build.TAGS));

        infoItems.add(new InfoItem("BuildUser", android.os.Build.USER));
        infoItems.add(new InfoItem("BuiltFor", android.os.Build.TYPE));

        StringBuilder sb = new StringBuilder();
        // Below Lollipop the two legacy ABI fields are joined as "a; b" with no trailing
        // separator; from Lollipop on, each SUPPORTED_ABIS entry is followed by "; ", so
        // {"arm64-v8a", "armeabi-v7a"} becomes "arm64-v8a; armeabi-v7a; ".
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            sb.append(android.os.Build.CPU_ABI);
            sb.append("; ");
            sb.append(android.os.Build.CPU_ABI2);
        } else {
            for (String s : android.os.Build.SUPPORTED_ABIS) {
                sb.append(s);
                sb.append("; ");
            }
        }
        infoItems.add(new InfoItem("Supported_ABI", sb.toString()));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StringBuilder sb32 = new StringBuilder();
            for (String s : android.os.Build.SUPPORTED_32_BIT_ABIS) {
                sb32.append(s);
                sb32.append("; ");
            }
            StringBuilder sb64 = new StringBuilder();
            for (String s : android.os.Build.SUPPORTED_64_BIT_ABIS) {
                sb64.append(s);
                sb64.append("; ");
            }
            // A list is added only when non-empty, so a device with no 64-bit ABIs gets no
            // Supported_64_bit_ABI entry at all.
            if (sb32.toString().length() > 0)
                infoItems.add(new InfoItem("Supported_32_bit_ABI", sb32.toString()));
            if (sb64.toString().length() > 0)
                infoItems.add(new InfoItem("Supported_64_bit_ABI", sb64.toString()));

        }


        return infoItems;
    }

    public static ArrayList getDisplayInfo(Context mContext) {
        ArrayList<InfoItem> infoItems = new ArrayList<>();
        WindowManager windowManager = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place, so it has to run before any metric field below is
        // read.
        display.getMetrics(outMetrics);

        infoItems.add(new InfoItem("DefaultDisplayId", String.valueOf(Display.DEFAULT_DISPLAY)));
        infoItems.add(new InfoItem("DisplayId", String.valueOf(display.getDisplayId())));
        infoItems.add(new InfoItem("DisplaySize", outMetrics.widthPixels + " px * " + outMetrics.heightPixels + " px"));


        float density = outMetrics.density;
        int densityDpi = outMetrics.densityDpi;
        float xdpi = outMetrics.xdpi;
        String ydpi = outMetrics.ydpi + " dpi";


        // density is the scale relative to 160 dpi, so densityDpi 320 pairs with a density of 2.0;
        // xdpi and ydpi are physical pixels per inch along each axis.
        infoItems.add(new InfoItem("DisplayMetrices", "DensityScalingFactor: " + density + "\nDensity: " + densityDpi + " dpi\n" +
                "Density_X: " + xdpi + " dpi\nDensity_Y: " + ydpi));

        // getRotation returns an index from 0 to 3, and multiplying by 90 gives degrees, so index
        // 3 prints "270°".
        infoItems.add(new InfoItem("ScreenRotation", display.getRotation() * 90 + "\u00B0"));

        infoItems.add(new InfoItem("RefreshRate", display.getRefreshRate() + " fps"));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            infoItems.add(new InfoItem("DisplayName", display.getName()));
            infoItems.add(new InfoItem("IsValid", String.valueOf(display.isValid())));
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            String st;
            // Any state value not matched by a named case, STATE_UNKNOWN included, is reported as
            // "UNKNOWN".
            switch (display.getState()) {
                case Display.STATE_OFF:
                    st = "OFF";
                    break;
                case Display.STATE_ON:
                    st = "ON";
                    break;
                case Display.STATE_DOZE:
                    st = "DOZE";
                    break;
                case Display.STATE_DOZE_SUSPEND:
                    st = "DOZE_SUSPEND";
                    break;
                case Display.STATE_UNKNOWN:
                default:
                    st = "UNKNOWN";
                    break;
            }
            infoItems.add(new InfoItem("State", st));
        }

        return infoItems;
    }

    /**
     * Collects camera details via android.hardware.camera below Lollipop and via android.hardware.camera2 otherwise.
     */
    public static ArrayList getCameraInfo(Context mContext) {

        ArrayList<InfoItem> infoItems = new ArrayList<>();

        StringBuilder sb = new StringBuilder();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            infoItems.add(new InfoItem("API", "android.hardware.camera"));
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                // Each camera is opened and released within one iteration, so at most one camera
                // is held at a time.
                Camera mCamera = Camera.open(i);
                Camera.Parameters params = mCamera.getParameters();
                String paramss = params.flatten();
                // flatten returns "key=value;key=value" text, turned here into one pair per line,
                // e.g. "zoom=0;flash-mode=off" becomes "zoom = 0\nflash-mode = off".
                paramss = paramss.replace(";", "\n").replace("=", " = ");

                InfoItem infoItem = new InfoItem();
                // Front-facing gives FrontCamera; any other facing value gives BackCamera.
                infoItem.name = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "FrontCamera" : "BackCamera";
                infoItem.value = paramss;
                infoItems.add(infoItem);
                mCamera.release();
            }

        } else {
            infoItems.add(new InfoItem("API", "android.hardware.camera2"));
            CameraManager mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);

            try {

                String[] cameraArray = mCameraManager.getCameraIdList();
                for (String i : cameraArray) {
                    CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(i);
                    // Here the label comes from the id instead: id "0" is labeled BackCamera and
                    // every other id FrontCamera, while the value text is built by
                    // CharacteristicsFormatter.
                    infoItems.add(new InfoItem(i.equalsIgnoreCase("0") ? "BackCamera" : "FrontCamera", CharacteristicsFormatter.format(characteristics)));
                }

            } catch (Exception e) {
                // An exception from any id ends the loop, but items already added, the API entry
                // included, are still returned.
                Log.e("InfoUtil", e.toString());
            }
        }

        return infoItems;
    }
}
