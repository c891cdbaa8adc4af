package com.valsaren.droidinfy.device;

import android.hardware.camera2.CameraCharacteristics;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

/**
 * Writes camera2 characteristics the way the old camera branch writes its parameters: one
 * "name = value" line per key that the camera reports, with array values shown element by
 * element, e.g. "android.lens.facing = 1\nandroid.lens.info.availableFocalLengths = 4.38, 5.1".
 */
final class CharacteristicsFormatter {

    /**
     * The keys are CameraCharacteristics' public Key fields; a key whose value is null is left
     * out. Any exception reaches the caller.
     */
    static String format(CameraCharacteristics characteristics) throws IllegalAccessException {
        StringBuilder sb = new StringBuilder();
        for (Field field : CameraCharacteristics.class.getFields()) {
            if (field.getType() != CameraCharacteristics.Key.class)
                continue;
            CameraCharacteristics.Key<?> key = (CameraCharacteristics.Key<?>) field.get(null);
            Object value = characteristics.get(key);
            if (value == null)
                continue;
            if (sb.length() > 0)
                sb.append("\n");
            sb.append(key.getName()).append(" = ");
            if (value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    sb.append(i > 0 ? ", " : "").append(Array.get(value, i));
                }
            } else {
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
