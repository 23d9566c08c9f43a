package com.peltenia.kforce.models;

import java.util.Date;

/**
 * One force sample of a device on the exercise timeline.
 */
public class TimelineDeviceData {
    private Date   when;
    private double f1;
    private double f2;
    private double f3;

    public void setWhen(Date when) {
        this.when = when;
    }

    public void setF1(double f1) {
        this.f1 = f1;
    }

    public void setF2(double f2) {
        this.f2 = f2;
    }

    public void setF3(double f3) {
        this.f3 = f3;
    }
}
