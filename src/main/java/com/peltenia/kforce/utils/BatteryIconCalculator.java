package com.peltenia.kforce.utils;

import com.peltenia.kforce.R;

public class BatteryIconCalculator {

    private static int[] ICONS = new int[]{
            R.drawable.ic_battery_alert_black_24dp,
            R.drawable.ic_battery_20_black_24dp,
            R.drawable.ic_battery_30_black_24dp,
            R.drawable.ic_battery_50_black_24dp,
            R.drawable.ic_battery_60_black_24dp,
            R.drawable.ic_battery_80_black_24dp,
            R.drawable.ic_battery_90_black_24dp,
            R.drawable.ic_battery_full_black_24dp
    };

    /**
     * With 8 icons each step covers 12.5%. For example, 50 gives round(4) - 1 = 3, the 50% icon,
     * and 100 gives 7, the full icon.
     */
    public static int getIcon(byte battery) {
        // Separate battery level range in as many intervals as icons based on how many of them are
        // in the array
        int index = (int) Math.round(battery / (100D / ICONS.length)) - 1;
        // Protect against out of bounds
        if (index < 0) {
            // Levels below about 6% and negative bytes round to -1 and clamp to the alert icon.
            index = 0;
        } else if (index >= ICONS.length) {
            index = ICONS.length - 1;
        }

        return ICONS[index];
    }
}
