/*
 * Picks the setup object for a device type: every kforce type shares one KforceDeviceInitializer
 * carrying the research-mode flag.
 */
package com.peltenia.kforce.bluetooth;

import com.peltenia.kforce.bluetooth.kforce.KforceDeviceInitializer;

public class DeviceInitializerFactory {
    public static ADeviceInitializer create(BluetoothDeviceType deviceType, boolean researchMode){
        ADeviceInitializer result;
        switch (deviceType){
            case KFORCE_GRIP:
            case MUSCLE_CONTROLLER:
            case PLATES_LEFT:
            case PLATES_RIGHT:
            case BUBBLE:{
                result = new KforceDeviceInitializer(researchMode);
                break;
            }
            // SENS and ANY get null, so callers must check before initializing.
            default: {
                result = null;
                break;
            }
        }
        return result;
    }
}
