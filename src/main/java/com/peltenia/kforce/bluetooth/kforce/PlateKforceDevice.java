/*
 * A force plate device, left or right according to the type passed in, with fixed physical size
 * constants. Once a baseline exists, its filter drops channel 3 and zeroes small combined readings
 * on channels 1 and 2.
 */
package com.peltenia.kforce.bluetooth.kforce;

import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

public class PlateKforceDevice extends AKforceDevice
{
    public static final float PHYSICAL_HEIGHT = 320f;
    public static final float PHYSICAL_WIDTH = 165f;
    public static final float HORIZONTAL_SENSOR_DISTANCE = 120f;
    public static final float VERTICAL_SENSOR_DISTANCE = 260f;
    private static final double MIN_NON_ZERO_FORCE = 0.5;

    public PlateKforceDevice(BluetoothDeviceType type, RxBleDevice bleDevice, Observable<ActivityEvent> lifecycle)
    {
        super(type, bleDevice, lifecycle);
    }

    @Override
    protected void filterForce(ForceSample forceSample)
    {
        // Samples are left unchanged until the configuration has a full baseline.
        if (!configuration.hasBaseline())
            return;

        forceSample.f3 = 0;
        // Only the sum is tested. For example, f1 = 0.2 and f2 = 0.2 give 0.4, so both become 0,
        // while f1 = 0.45 and f2 = 0.1 give 0.55, so both are kept.
        if (forceSample.f1 + forceSample.f2 < MIN_NON_ZERO_FORCE)
            forceSample.f1 = forceSample.f2  = 0;
    }
}
