/*
 * Reports which known Android system features the device declares, using a table from feature-name
 * strings to labeled InfoItem entries. getFeatureInfos first fills that table, adding each key
 * only when Build.VERSION.SDK_INT reaches the level checked around it, then walks
 * PackageManager.getSystemAvailableFeatures and emits the matching item for each declared name in
 * the order the system returns them. Declared names with no table entry are gathered into one
 * trailing OtherFeatures item. The instance holds the Context used to reach the package manager,
 * while the static getAppNameVersion works only from the Context passed to it.
 */
package com.valsaren.droidinfy.device;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valsaren.droidinfy.model.InfoItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class SystemFeatureInfo {
    /**
     * Set once in the constructor and read only by getFeatureInfos.
     */
    private Context context;

    public SystemFeatureInfo(Context context) {
        this.context = context;
    }


    /**
     * Looks up this app's own package with no extra flags, takes its label from the package
     * manager, and joins it with the version name as "label-vversion", so label "Info" with
     * versionName "1.2" gives "Info-v1.2".
     */
    public static String getAppNameVersion(Context context) {
        String name = "Default";
        PackageInfo info = null;
        PackageManager pm = context.getPackageManager();
        try {
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (info != null) {
            name = (String) pm.getApplicationLabel(info.applicationInfo);
        }

        return name + "-v" + info.versionName;
    }


    /**
     * The table is rebuilt on every call, so it always matches the running SDK level and each call
     * returns a new list. Each registered item uses the three-argument InfoItem form with a
     * display name, an empty second argument and a description string, some of them empty.
     */
    public final ArrayList getFeatureInfos() {
        HashMap<String, InfoItem> featureHashMap = new HashMap<>();

        // All blocks write into one HashMap and no key string is added twice, so the order of the
        // blocks does not change the result. A key whose level check fails is simply absent, and
        // if the device still declares that name it lands in OtherFeatures instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            featureHashMap.put("android.software.connectionservice", new InfoItem("ConnectionService", "", ""));
            featureHashMap.put("android.hardware.audio.output", new InfoItem("AudioOutput", "", "device have audio output among speakers, audio jack or streaming over bluetooth"));
            featureHashMap.put("android.hardware.camera.capability.manual_post_processing", new InfoItem("Camera-ManualPostProcessing", "", "At least one of the cameras on the device supports the manual post-processing capability level"));
            featureHashMap.put("android.hardware.camera.capability.manual_sensor", new InfoItem("Camera-ManualSensor", "", "At least one of the cameras on the device supports the manual sensor capability level"));
            featureHashMap.put("android.hardware.camera.capability.raw", new InfoItem("Camera-RAW", "", "At least one of the cameras on the device supports the RAW capability level"));
            featureHashMap.put("android.hardware.faketouch.multitouch.jazzhand", new InfoItem("FakeMultitouch-5 more", "", "Support touch emulation for basic events and tracking a hand of fingers (5 or more fingers) fully independently"));
            featureHashMap.put("android.hardware.gamepad", new InfoItem("GamePad", "", "Has all of the inputs necessary to be considered a compatible game controller"));
            featureHashMap.put("android.software.leanback", new InfoItem("Leanback", "", "Can show UI on a television"));
            featureHashMap.put("android.software.live_tv", new InfoItem("LiveTv", "", "Supports live TV and can display contents from TV inputs"));
            featureHashMap.put("android.hardware.opengles.aep", new InfoItem("OpenGLES", "", "Supports the OpenGL ES Android Extension Pack"));
            featureHashMap.put("android.software.managed_users", new InfoItem("ManagedUsers", "", "Supports creating secondary users and managed profiles via DevicePolicyManager"));
            featureHashMap.put("android.software.securely_removes_users", new InfoItem("SecurelyRemovesUsers", "", ""));
            featureHashMap.put("android.hardware.sensor.ambient_temperature", new InfoItem("TemperatureSensor", "", "The device includes an ambient temperature sensor"));
            featureHashMap.put("android.hardware.sensor.heartrate.ecg", new InfoItem("ECGSensor", "", "The heart rate sensor on this device is an Electrocardiogram"));
            featureHashMap.put("android.hardware.sensor.relative_humidity", new InfoItem("HumiditySensor", "", ""));
            featureHashMap.put("android.software.verified_boot", new InfoItem("VerifiedBoot", "", ""));
            featureHashMap.put("android.hardware.camera.level.full", new InfoItem("CameraLevelFull", "", "At least one of the cameras on the device supports the full hardware capability level"));
        }
        // KITKAT_WATCH is level 20, so on a level 19 device these six keys are not registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            featureHashMap.put("android.hardware.type.watch", new InfoItem("Watch", "", "Can show UI on a smart watch"));
            featureHashMap.put("android.software.webview", new InfoItem("WebView", "", "Supports  built-in webkit for browser"));
            featureHashMap.put("android.software.backup", new InfoItem("Backup", "", "Can perform backup and restore operations on installed applications"));
            featureHashMap.put("android.hardware.camera.external", new InfoItem("ExternalCamera", "", "Can connect external camera"));
            featureHashMap.put("android.software.print", new InfoItem("Printing", "", ""));
            featureHashMap.put("android.hardware.sensor.heartrate", new InfoItem("HeartRateMonitor", "", ""));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            featureHashMap.put("android.hardware.sensor.stepcounter", new InfoItem("StepCounterSensor", "", "The device includes a hardware step counter"));
            featureHashMap.put("android.hardware.sensor.stepdetector", new InfoItem("StepDetectorSensor", "", "The device includes a hardware step detector"));
            featureHashMap.put("android.hardware.consumerir", new InfoItem("InfraRed", "", ""));
            featureHashMap.put("android.software.device_admin", new InfoItem("DeviceAdmin", "", "The device supports device policy enforcement via device admins"));
            featureHashMap.put("android.hardware.nfc.hce", new InfoItem("NFC_HostCardEmulation", "", ""));
        }
        // Registered from level 18 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            featureHashMap.put("android.hardware.bluetooth_le", new InfoItem("LowEnergyBluetooth", "", "Use low energy radio while communicating with other devices via Bluetooth"));
            featureHashMap.put("android.software.app_widgets", new InfoItem("AppWidgets", "", "Supports app widgets on the home screen"));
            featureHashMap.put("android.software.home_screen", new InfoItem("HomeScreenReplicable", "", "Supports a home screen that is replaceable by third party apps"));
            featureHashMap.put("android.software.input_methods", new InfoItem("InputMethods", "", "supports adding new input methods"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            featureHashMap.put("android.hardware.camera.any", new InfoItem("Camera-Any", "", "The device has at least one camera pointing in some direction, or can support an external camera being connected to it"));
        }
        // The upper bound is inclusive, so on Lollipop both this key and android.software.leanback
        // are registered under the same name "Leanback"; a device declaring both names gets two
        // items with that name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            featureHashMap.put("android.hardware.type.television", new InfoItem("Leanback", "", "Can show UI on a television"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            featureHashMap.put("android.hardware.wifi.direct", new InfoItem("WIFI_Direct", "", "Supports Wi-Fi Direct networking"));
        }
        // Registered from level 13 upward; the two screen keys carry no description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            featureHashMap.put("android.hardware.faketouch.multitouch.distinct", new InfoItem("FakeMultitouch-2 more", "", "Support touch emulation for basic events and distinct tracking of two or more fingers"));
            featureHashMap.put("android.hardware.screen.landscape", new InfoItem("ScreenLandscape", "", ""));
            featureHashMap.put("android.hardware.screen.portrait", new InfoItem("ScreenPortrait", "", ""));
        }
        // Registered from level 12 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            featureHashMap.put("android.hardware.usb.accessory", new InfoItem("USBAccessory", "", "Supports connecting to USB accessories"));
            featureHashMap.put("android.hardware.usb.host", new InfoItem("USBHost", "", "Supports connecting to USB devices as the USB host"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            featureHashMap.put("android.hardware.faketouch", new InfoItem("FakeTouch", "", "Support touch emulation for basic events"));
        }
        // Entries from here down are registered on every SDK level, with no version check.
        featureHashMap.put("android.hardware.audio.low_latency", new InfoItem("AudioLowLatancy", "", "The device's audio pipeline is low-latency, more suitable for audio applications sensitive to delays or lag in sound input or output"));
        featureHashMap.put("android.hardware.bluetooth", new InfoItem("Bluetooth", "", ""));
        featureHashMap.put("android.hardware.camera", new InfoItem("Camera-Back", "", ""));
        featureHashMap.put("android.hardware.camera.autofocus", new InfoItem("Camera-Autofocus", "", ""));
        featureHashMap.put("android.hardware.camera.flash", new InfoItem("FlashLight", "", "The device's camera supports flash"));
        featureHashMap.put("android.hardware.camera.front", new InfoItem("Camera-Front", "", ""));
        featureHashMap.put("android.software.live_wallpaper", new InfoItem("LiveWallpaper", "", ""));
        featureHashMap.put("android.hardware.location", new InfoItem("LocationReporter", "", "The device supports one or more methods of reporting current location"));
        featureHashMap.put("android.hardware.location.gps", new InfoItem("GPS", "", "The device has a Global Positioning System receiver and can report precise location"));
        featureHashMap.put("android.hardware.location.network", new InfoItem("NetworkBasedLocation", "", "Can report location with coarse accuracy using a network-based geolocation syste"));
        featureHashMap.put("android.hardware.microphone", new InfoItem("Microphone", "", "Can record audio via a microphone"));
        featureHashMap.put("android.hardware.nfc", new InfoItem("NFC", "", "Supports Near Field Communication"));
        featureHashMap.put("android.hardware.sensor.accelerometer", new InfoItem("Accelerometer", "", ""));
        featureHashMap.put("android.hardware.sensor.barometer", new InfoItem("BarometerSensor", "", "The device includes a barometer (air pressure sensor)"));
        featureHashMap.put("android.hardware.sensor.compass", new InfoItem("CompassSensor", "", "The device includes a compass (magnetometer)"));
        featureHashMap.put("android.hardware.sensor.gyroscope", new InfoItem("Gyroscope", "", ""));
        featureHashMap.put("android.hardware.sensor.light", new InfoItem("LightSensor", "", ""));
        featureHashMap.put("android.hardware.sensor.proximity", new InfoItem("ProximitySensor", "", ""));
        featureHashMap.put("android.software.sip", new InfoItem("SIP", "", ""));
        featureHashMap.put("android.software.sip.voip", new InfoItem("SIP_VOIP", "", "Supports SIP-based VOIP communication"));
        featureHashMap.put("android.hardware.telephony", new InfoItem("Telephony", "", "The device has a telephony radio with data communication support"));
        featureHashMap.put("android.hardware.telephony.cdma", new InfoItem("CDMA", "", "The device has a CDMA telephony stack"));
        featureHashMap.put("android.hardware.telephony.gsm", new InfoItem("GSM", "", "The device has a GSM telephony stack"));
        featureHashMap.put("android.hardware.touchscreen", new InfoItem("TouchScreen", "", "The device's display has a touch screen"));
        // The three multitouch keys are separate entries, so a device declaring all three gets
        // three items.
        featureHashMap.put("android.hardware.touchscreen.multitouch", new InfoItem("Multitouch-2", "", "Supports 2 fingers"));
        featureHashMap.put("android.hardware.touchscreen.multitouch.distinct", new InfoItem("Multitouch-2 or More", "", "Touch screen is capable of tracking 2 or more fingers fully independently"));
        featureHashMap.put("android.hardware.touchscreen.multitouch.jazzhand", new InfoItem("Multitouch-5 or More", "", "Youch screen is capable of tracking a full hand of fingers(5 or more) fully independently"));
        featureHashMap.put("android.hardware.wifi", new InfoItem("WIFI", "", "Supports WiFi (802.11) networking"));

        // features keeps matched items in the order the system lists them; others gathers leftover
        // names, each ending in a newline.
        ArrayList<InfoItem> features = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        // An entry here may have a null name, which the platform uses for the OpenGL ES version
        // feature.
        FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
        StringBuilder others = new StringBuilder();

        for (FeatureInfo featureInfo : featureInfos) {
            // A name is matched only when it is non-null, non-empty and a table key; if the system
            // lists a name more than once, the same InfoItem object is added once per occurrence.
            if (featureInfo.name != null && !featureInfo.name.equals("") && featureHashMap.containsKey(featureInfo.name)) {
                features.add(featureHashMap.get(featureInfo.name));
            } else {
                // Null names add nothing, while an empty name adds a bare "\n"; unmatched names
                // "a.b" and "c.d" build "a.b\nc.d\n".
                others.append(featureInfo.name != null ? featureInfo.name + "\n" : "");
            }
        }
        // The leftover entry goes last and only when at least one character was gathered; its
        // value keeps the trailing newline and uses the two-argument InfoItem form.
        if (others.length() > 0)
            features.add(new InfoItem("OtherFeatures", others.toString()));
        // When the system reports no features, the returned list is empty.
        return features;
    }


}
