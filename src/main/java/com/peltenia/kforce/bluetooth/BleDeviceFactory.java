/*
 * Builds the concrete device object for a device type, passes it the activity's lifecycle stream,
 * and then sets the research-mode flag on its config.
 */
package com.peltenia.kforce.bluetooth;

import com.peltenia.kforce.bluetooth.kforce.BubbleKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.GripKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.MuscleKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.PlateKforceDevice;
import com.peltenia.kforce.bluetooth.mbient.SensDevice;
import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BleDeviceFactory {
    public static ABleDevice create(BluetoothDeviceType deviceType, RxBleDevice rxBleDevice
            , RxAppCompatActivity activity, boolean researchMode){

        ABleDevice aBleDevice;
        switch (deviceType){
            case KFORCE_GRIP:{
                aBleDevice = new GripKforceDevice(rxBleDevice, activity.lifecycle());
                break;
            }
            case MUSCLE_CONTROLLER:{
                aBleDevice = new MuscleKforceDevice(rxBleDevice, activity.lifecycle());
                break;
            }
            // Both plate sides share one class, so the type is passed in to tell left from right.
            case PLATES_LEFT:{
                aBleDevice = new PlateKforceDevice(deviceType, rxBleDevice, activity.lifecycle());
                break;
            }
            case PLATES_RIGHT:{
                aBleDevice = new PlateKforceDevice(deviceType, rxBleDevice, activity.lifecycle());
                break;
            }
            case BUBBLE:{
                aBleDevice = new BubbleKforceDevice(rxBleDevice, activity.lifecycle());
                break;
            }
            case SENS: {
                // This is the only type that also receives a Context, taken from the activity's
                // base context.
                aBleDevice = new SensDevice(rxBleDevice, activity.lifecycle(), activity.getBaseContext());
                break;
            }
            // ANY, and any type without a case above, has no device class and is rejected.
            default:throw new IllegalArgumentException("Cannot create device of type:"+deviceType);
        }

        // The flag is set after construction, so constructors still see the DeviceConfig default
        // of false.
        aBleDevice.getConfig().setResearchMode(researchMode);

        return aBleDevice;
    }
}
