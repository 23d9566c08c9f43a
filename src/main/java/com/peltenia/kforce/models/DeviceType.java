/*
 * Five device types, each with a name string and an icon; BUBBLE reuses the SENS icon.
 * isKforceDevice sorts the types into two sets.
 */
package com.peltenia.kforce.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

@SuppressWarnings("WeakerAccess")
public enum DeviceType {
    GRIP(R.string.device_grip_name, R.drawable.ic_device_grip_black_48dp),
    MUSCLE_TESTER(R.string.device_muscleTester_name, R.drawable.ic_device_muscle_black_48dp),
    PLATES(R.string.device_plates_name, R.drawable.ic_device_plates_black_48dp),
    SENS(R.string.device_sens_name, R.drawable.ic_device_sens_black_48dp),
    BUBBLE(R.string.device_bubble_name, R.drawable.ic_device_sens_black_48dp);

    @StringRes
    public final int nameResId;
    @DrawableRes public final int icon;

    DeviceType(@StringRes int nameResId, @DrawableRes int icon) {
        this.nameResId = nameResId;
        this.icon = icon;
    }

    /**
     * Checked case by case, this is true for GRIP, MUSCLE_TESTER, PLATES and BUBBLE and false only
     * for SENS. A null argument throws NullPointerException, because equals is called on it.
     */
    public static boolean isKforceDevice(@NonNull DeviceType deviceType) {
        return deviceType.equals(GRIP) || deviceType.equals(MUSCLE_TESTER) || deviceType.equals(PLATES) || deviceType.equals(BUBBLE);
    }
}
