/*
 * Chooses a maintainer for a connected device: Kforce devices of the left or right plate type get
 * a KForceDeviceMaintainer. Any other device, or another Kforce type, gets null, so callers must
 * handle that case.
 */
package com.peltenia.kforce.bluetooth;

import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.KForceDeviceMaintainer;

public class DeviceMaintainerFactory {
    public static ADeviceMaintainer forDevice(ABleDevice bleDevice) {
        ADeviceMaintainer maintainer = null;

        if (bleDevice instanceof AKforceDevice) {
            AKforceDevice kforceDevice = (AKforceDevice) bleDevice;

            // Both plate sides share one maintainer class; any other type leaves the result null.
            switch (kforceDevice.deviceType) {
                case PLATES_RIGHT:
                case PLATES_LEFT:
                    maintainer = new KForceDeviceMaintainer();
                    break;
            }
        }

        return maintainer;
    }
}
