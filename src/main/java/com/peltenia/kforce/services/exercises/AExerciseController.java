/*
 * Base for exercise controllers that collect Bluetooth devices, report when they are present and
 * ready, and start or stop an activity. Each instance owns its own ActivityFlowController.
 * Subclasses end their stream subscriptions by emitting on disposeSubject.
 */
package com.peltenia.kforce.services.exercises;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.services.dataFlow.ActivityFlowController;

import rx.subjects.PublishSubject;

public abstract class AExerciseController {

    public final ActivityFlowController flowController;

    /**
     * Subclasses use it with takeUntil, so one emission in dispose ends all their subscriptions.
     */
    protected final PublishSubject<Void> disposeSubject = PublishSubject.create();
    protected DeviceCoordinator deviceCoordinator;

    protected AExerciseController() {
        flowController = new ActivityFlowController();
    }

    public void setDeviceCoordinator(DeviceCoordinator deviceCoordinator) {
        this.deviceCoordinator = deviceCoordinator;
    }

    public abstract void addDevice(ABleDevice device);

    public abstract boolean areAllDevicesPresent();

    public abstract boolean areAllDevicesReady();

    public abstract void beginActivity();

    public abstract void stopActivity();

    public abstract void dispose();
}
