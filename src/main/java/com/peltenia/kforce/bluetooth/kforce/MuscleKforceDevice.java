/*
 * A muscle controller device whose force filter, once a baseline exists, keeps only channel 1 and
 * zeroes small readings on it.
 */
package com.peltenia.kforce.bluetooth.kforce;

import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

public class MuscleKforceDevice extends AKforceDevice
{
    private static final double MIN_NON_ZERO_FORCE = 0.2f;

    public MuscleKforceDevice(RxBleDevice bleDevice, Observable<ActivityEvent> lifecycle)
    {
        super(BluetoothDeviceType.MUSCLE_CONTROLLER, bleDevice, lifecycle);
    }

    @Override
    protected void filterForce(ForceSample forceSample)
    {
        // Samples pass through unchanged until all three baseline channels have been measured.
        if (!configuration.hasBaseline())
            return;

        forceSample.f2 = 0.0;
        forceSample.f3 = 0;
        // Example: an f1 of 0.15 becomes 0.0, while 0.3 is kept.
        if (forceSample.f1 < MIN_NON_ZERO_FORCE)
            forceSample.f1 = 0.0;
    }
}
