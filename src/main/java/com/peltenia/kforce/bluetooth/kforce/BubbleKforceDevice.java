package com.peltenia.kforce.bluetooth.kforce;

import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

public class BubbleKforceDevice extends AKforceDevice {
    private static final double MIN_NON_ZERO_FORCE = 0.2f;

    public BubbleKforceDevice(RxBleDevice rxBleDevice, Observable<ActivityEvent> lifecycle) {
        super(BluetoothDeviceType.BUBBLE, rxBleDevice, lifecycle);
    }

    @Override
    protected void filterForce(ForceSample fsIn) {
        // ignore data before baseline calculation is completed
        if (!this.configuration.hasBaseline()) {
            return;
        }
        // XY and z-force is set to ZERO for bubble device
        // for current firmware add workaround to handle poor resolution at low forces
        fsIn.f2 = 0.f;
        fsIn.f3 = 0.f;
        // Values below the threshold, including negatives, become 0; for example 0.15 gives 0 and
        // 0.25 is kept.
        if (fsIn.f1 < MIN_NON_ZERO_FORCE) {
            fsIn.f1 = 0.f;
        }
    }

}
