/*
 * Decides whether a scanned BluetoothDevice is recognised and which device type it is.
 */
package com.peltenia.kforce.bluetooth;

import android.bluetooth.BluetoothDevice;

public abstract class ADeviceClassifier {
    public abstract boolean canClassify(BluetoothDevice bluetoothDevice);

    public abstract BluetoothDeviceType classify(BluetoothDevice bluetoothDevice);
}
