package com.peltenia.kforce.utils.math;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * Round to 6 decimal places in java
     * @param value the original double value
     * @return the rounded value
     */
    public static double toSixPlaces(double value) {
        // BigDecimal(double) takes the exact binary value, so a decimal half that the double
        // stores slightly low rounds down.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Middle value of the given array, which is expected to be sorted.
     * @param values the sorted values
     * @return the median
     */
    public static double median(int[] values) {
        // The array must be sorted and non-empty. Length 5 returns index 2, length 4 averages
        // indices 1 and 2, and an empty array throws on index -1.
        int middle = values.length/2;
        if (values.length%2 == 1) {
            return values[middle];
        } else {
            return (values[middle-1] + values[middle]) / 2.0;
        }
    }

    /**
     * Follows the same rule as the int version; null elements throw when unboxed.
     */
    public static float median(Float[] values) {
        int middle = values.length/2;
        if (values.length%2 == 1) {
            return values[middle];
        } else {
            return (values[middle-1] + values[middle]) / 2.0f;
        }
    }

    public static double median(Double[] values) {
        int middle = values.length/2;
        if (values.length%2 == 1) {
            return values[middle];
        } else {
            return (values[middle-1] + values[middle]) / 2.0;
        }
    }

    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x1-x2, 2) + Math.pow(y1 - y2, 2));
    }

    public static String formatPercentage(double dividend, double divisor) {
        // The default locale picks the decimal separator. (1, 4) gives "25.0%", and a zero divisor
        // gives Infinity or NaN.
        return String.format("%.1f%%", dividend/divisor*100.0);
    }

    public static int unsignByte(byte someByte) {
        // Sign extension is masked off, so (byte) -1 gives 255.
        return 0xFF & (int) someByte;
    }


}
