package com.peltenia.kforce.bluetooth.kforce.data;

import android.util.Log;

import java.util.Date;

/**
 * K-FORCE PLATE RAW FORCE DATA PACKAGE
 *
 * Raw Force Data package is a set of 11 values coming from K-FORCE PLATE Bluetooth Device.
 *
 * Each channel value is built from two values (high, low):
 * Channel 1 - indexes 3, 4.
 * Channel 2 - indexes 5, 6.
 * Channel 3 - indexes 7, 8.
 * Channel 4 (battery) - indexes 9, 10.
 */
public class RawForceDataPackage {
    /**
     * Set when the package is built, which happens when its trailing delimiter has arrived.
     */
    public final Date timestamp = new Date();
    private final Integer[] data;

    public RawForceDataPackage(Integer[] data) {
        this.data = data;
    }

    public int getChannel1Value() {
        return calculateValue(3, 4);
    }
    public int getChannel2Value() {
        return calculateValue(5, 6);
    }
    public int getChannel3Value() {
        return calculateValue(7, 8);
    }
    public int getChannel4Value() {
        return calculateValue(9, 10);
    }

    /**
     * Combines high and low bytes: 3 and 232 give 3*256+232 = 1000, for a range of 0..65535. A
     * channel beyond a short package's length reads 0.
     */
    private int calculateValue(int index1, int index2) {
        if ((data.length-1) < index1 || (data.length-1) < index2) {
            Log.i("DATA PACKAGE", "calculateValue: length is " + data.length + " and asked for " + index1 + ", " + index2);
            return 0;
        }
        return (data[index1] * 256) + data[index2];
    }

    public int size() {
        return data.length;
    }

    @Override
    public String toString() {
        return String.format("%1$d %2$d %3$d %4$d",
                getChannel1Value(),
                getChannel2Value(),
                getChannel3Value(),
                getChannel4Value());
    }
}
