/*
 * Attaches to one device at a time; setDevice resets then runs init, and start is left to
 * subclasses.
 */
package com.peltenia.kforce.bluetooth;

public abstract class ADeviceMaintainer<DeviceType extends ABleDevice> {
    protected DeviceType device;

    public void setDevice(DeviceType device) {
        this.device = device;
        reset();
        init();
    }

    protected abstract void init();

    public abstract void reset();

    protected abstract void start();
}
