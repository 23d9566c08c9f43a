/*
 * Base for per-type setup of a new device: canInitialize selects by type, and initialize runs the
 * setup. Completion is announced on a subject typed for kforce devices.
 */
package com.peltenia.kforce.bluetooth;

import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;

import rx.subjects.PublishSubject;

public abstract class ADeviceInitializer<Device extends ABleDevice> {
    public abstract boolean canInitialize(BluetoothDeviceType bluetoothDeviceType);
    public abstract void initialize(Device newDevice);

    public final PublishSubject<AKforceDevice> initializationCompletedSubject;

    protected ADeviceInitializer(){
        initializationCompletedSubject = PublishSubject.create();
    }
}
