package com.peltenia.kforce.bluetooth.kforce.data;

import java.util.Date;

/**
 * K-FORCE FORCE SAMPLE
 *
 * Forces of the three channels of one data package, with the time the sample was taken.
 */
public class ForceSample {
    public double f1;
    public double f2;
    public double f3;
    public Date timestamp = new Date();

    public ForceSample() {
    }

    public ForceSample(double f1, double f2, double f3) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }
}
