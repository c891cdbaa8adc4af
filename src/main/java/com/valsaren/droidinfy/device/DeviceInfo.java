package com.valsaren.droidinfy.device;

import android.os.Build;

public final class DeviceInfo {

    /**
     * The model alone when it already starts with the manufacturer, e.g. "Google Pixel 8",
     * otherwise "manufacturer model", e.g. "samsung SM-G991B".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }
}
