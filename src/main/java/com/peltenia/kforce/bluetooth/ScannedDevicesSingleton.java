/*
 * Process-wide record of the MAC address chosen for each device type. The instance is created on
 * the first call to instance() and reused afterwards. The first address stored for a type is kept
 * until remove clears it. getScannedDeviceMacs returns the live map itself, so changes made by a
 * caller through it affect the singleton.
 */
package com.peltenia.kforce.bluetooth;

import java.util.HashMap;
import java.util.Map;

public class ScannedDevicesSingleton {

    private static ScannedDevicesSingleton instance;

    public static ScannedDevicesSingleton instance() {
        if (instance == null) {
            instance = new ScannedDevicesSingleton();
        }

        return instance;
    }

    private Map<BluetoothDeviceType, String> scannedDeviceMacs = new HashMap<>();

    public Map<BluetoothDeviceType, String> getScannedDeviceMacs() {
        return scannedDeviceMacs;
    }

    /**
     * Duplicate adds for a type are ignored, so a newer address replaces the stored one only after
     * remove.
     */
    public void addScannedDeviceMac(BluetoothDeviceType type, String mac) {
        if (!scannedDeviceMacs.containsKey(type)) {
            scannedDeviceMacs.put(type, mac);
        }
    }

    /**
     * Returns null for a type with no stored address.
     */
    public String getMac(BluetoothDeviceType type) {
        if (scannedDeviceMacs.containsKey(type)) {
            return scannedDeviceMacs.get(type);
        }

        return null;
    }

    public boolean isDeviceTypeScanned(BluetoothDeviceType type) {
        return scannedDeviceMacs.containsKey(type);
    }

    public void remove(BluetoothDeviceType type) {
        scannedDeviceMacs.remove(type);
    }
}
