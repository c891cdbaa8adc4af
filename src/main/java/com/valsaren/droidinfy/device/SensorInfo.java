/*
 * Builds one text entry per hardware sensor the device reports, pairing each sensor's name with a
 * multi-line detail string in an InfoItem. A static initializer fills two lookup tables that turn
 * reporting-mode and sensor-type constants into readable names. The constructor caches the
 * SensorManager and the full sensor list in static fields, once per process. describeSensors then
 * walks that cached list, so a SensorInfo must be constructed before describeSensors is called.
 * Fields available only on newer API levels are added when the running platform supports them.
 */
package com.valsaren.droidinfy.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.SparseArray;

import com.valsaren.droidinfy.model.InfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Collect info of available sensors
 */
public final class SensorInfo {
    /**
     * Shared by every instance; only the constructor assigns it, and only while it is still null,
     * so the first context used fixes it for the process.
     */
    private static SensorManager sensorManager;
    /**
     * Raw list of every sensor found with Sensor.TYPE_ALL; it stays null until a SensorInfo is
     * constructed, and describeSensors needs it non-null to iterate.
     */
    private static List sensors;
    private Context context;

    /**
     * Map platform integer constants to display names; a constant missing from a table makes get
     * return null, which StringBuilder.append prints as the text null.
     */
    private static SparseArray reportingModeNames = null;
    private static SparseArray sensorTypeNames = null;

    static {
        if (reportingModeNames == null) {
            reportingModeNames = new SparseArray();

            reportingModeNames.put(Sensor.REPORTING_MODE_CONTINUOUS, "Continuous");
            reportingModeNames.put(Sensor.REPORTING_MODE_ON_CHANGE, "OnChange");
            reportingModeNames.put(Sensor.REPORTING_MODE_ONE_SHOT, "OneShot");
            reportingModeNames.put(Sensor.REPORTING_MODE_SPECIAL_TRIGGER, "SpecialTrigger");
        }

        if (sensorTypeNames == null) {
            sensorTypeNames = new SparseArray();

            sensorTypeNames.put(Sensor.TYPE_ACCELEROMETER, "Accelerometer");
            sensorTypeNames.put(Sensor.TYPE_AMBIENT_TEMPERATURE, "AmbientTemperature");
            sensorTypeNames.put(Sensor.TYPE_GAME_ROTATION_VECTOR, "GameRotationVector");
            sensorTypeNames.put(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, "GeomagneticRotationVector");
            sensorTypeNames.put(Sensor.TYPE_GRAVITY, "Gravity");
            sensorTypeNames.put(Sensor.TYPE_GYROSCOPE, "Gyroscope");
            sensorTypeNames.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, "GyroscopeUncalibrated");
            sensorTypeNames.put(Sensor.TYPE_HEART_RATE, "HeartRate");
            sensorTypeNames.put(Sensor.TYPE_LIGHT, "Light");
            sensorTypeNames.put(Sensor.TYPE_LINEAR_ACCELERATION, "LinearAcceleration");
            sensorTypeNames.put(Sensor.TYPE_MAGNETIC_FIELD, "MagneticField");
            sensorTypeNames.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, "MagneticFieldUncalibrated");
            sensorTypeNames.put(Sensor.TYPE_PRESSURE, "Pressure");
            sensorTypeNames.put(Sensor.TYPE_PROXIMITY, "Proximity");
            sensorTypeNames.put(Sensor.TYPE_RELATIVE_HUMIDITY, "RelativeHumidity");
            sensorTypeNames.put(Sensor.TYPE_ROTATION_VECTOR, "RotationVector");
            sensorTypeNames.put(Sensor.TYPE_SIGNIFICANT_MOTION, "SignificatMotion");
            sensorTypeNames.put(Sensor.TYPE_STEP_COUNTER, "StepCounter");
            sensorTypeNames.put(Sensor.TYPE_STEP_DETECTOR, "StepDetector");
        }
    }

    /**
     * Returns one InfoItem per cached sensor, titled with the sensor name, and an empty list when
     * the device reports no sensors; one StringBuilder is reused across the loop to build each
     * detail string.
     */
    public static ArrayList describeSensors() {
        ArrayList result = new ArrayList();
        StringBuilder details = new StringBuilder();

        for (Object testSensor_ : sensors) {
            Sensor testSensor = (Sensor) testSensor_;
            // Clearing the shared builder first keeps the previous sensor's lines out of this
            // sensor's details.
            details.delete(0, details.length());
            String title = testSensor.getName();

            details.append("Type = ");
            details.append(sensorTypeNames.get(testSensor.getType()));

            details.append("\nVersion = ");
            details.append(testSensor.getVersion());
            details.append("\nVendor = ");
            details.append(testSensor.getVendor());

            details.append("\nPower = ");
            details.append(testSensor.getPower());
            details.append("mA");
            details.append("\nMaxRange = ");
            details.append(testSensor.getMaximumRange());
            details.append("\nMinDelay = ");
            details.append(testSensor.getMinDelay());
            details.append("\nResolution = ");
            details.append(testSensor.getResolution());

            // Each block below adds only fields whose getters the running API level provides: 21
            // for reporting mode, max delay and wake-up flag, 20 for the string type, and 19 for
            // the FIFO counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                details.append("\nReportingMode = ");
                details.append(reportingModeNames.get(testSensor.getReportingMode()));
                details.append("\nMaxDelay = ");
                details.append(testSensor.getMaxDelay());
                details.append("\nIsWakeupSensor = ");
                details.append(testSensor.isWakeUpSensor());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                details.append("\nStringType = ");
                details.append(testSensor.getStringType());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                details.append("\nFIFO_MaxEventCount = ");
                details.append(testSensor.getFifoMaxEventCount());
                details.append("\nFIFO_ReservedEventCount = ");
                details.append(testSensor.getFifoReservedEventCount());
            }

            result.add(new InfoItem(title, details.toString()));
        }
        return result;
    }

    /**
     * Keeps the given context and, only on first use, fetches the sensor service and its sensor
     * list; later instances reuse those static copies even when given a different context.
     */
    public SensorInfo(Context context) {
        this.context = context;

        if (sensorManager == null)
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensors == null)
            sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
    }
}
