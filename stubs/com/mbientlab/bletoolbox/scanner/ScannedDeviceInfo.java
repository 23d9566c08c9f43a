// Stand-in for com.mbientlab.bletoolbox.scanner.ScannedDeviceInfo (MbientLab bletoolbox scanner,
// not served): a device found by a scan with its signal strength.
package com.mbientlab.bletoolbox.scanner;

import android.bluetooth.BluetoothDevice;

public class ScannedDeviceInfo {
    public final BluetoothDevice btDevice;
    public int rssi;

    public ScannedDeviceInfo(BluetoothDevice btDevice, int rssi) {
        this.btDevice = btDevice;
        this.rssi = rssi;
    }
}
