/*
 * Runs a timed game that reports the live load on a left and a right force plate. start turns both
 * devices on and counts one tick per second; once the tick count reaches the duration, stop runs
 * and finishedSubject fires. Each plate's sample, the sum of its two force channels, is smoothed
 * by that plate's transformer and written into one shared Distribution, which is re-emitted after
 * every sample. The devices must be set before start or stop, because both calls pass the two
 * fields to the coordinator.
 */
package com.peltenia.kforce.services.dataFlow;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.models.Distribution;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class DualKinesthesiaGameFlowController extends AFlowController {
    private static final String TAG = DualKinesthesiaGameFlowController.class.getSimpleName();

    /**
     * Ends the device force subscriptions when dispose runs.
     */
    protected final PublishSubject<Void> disposeSubject = PublishSubject.create();

    /**
     * Smoothing floor for each plate, passed to setMinNonZeroValue.
     */
    private static final double MIN_FORCE_VALUE = 0.5D;

    private final ADataTransformer leftForceTransformer;
    private final ADataTransformer rightForceTransformer;

    private final PublishSubject<Void> finishedSubject;
    private final PublishSubject<Distribution> distributionSubject;

    private Subscription activeGameSubscription;

    private AKforceDevice leftDevice;
    private AKforceDevice rightDevice;
    private DeviceCoordinator deviceCoordinator;

    private boolean isActive;
    private int gameDuration;
    private boolean indeterminate;

    private int incrementalDuration;
    /**
     * A single instance is mutated and emitted each time, so subscribers always receive the same
     * object.
     */
    private final Distribution distribution;


    public DualKinesthesiaGameFlowController() {
        leftForceTransformer = new AverageDataTransformer();
        leftForceTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);

        rightForceTransformer = new AverageDataTransformer();
        rightForceTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);

        finishedSubject = PublishSubject.create();
        distributionSubject = PublishSubject.create();

        distribution = new Distribution();
    }

    public void init(DeviceCoordinator deviceCoordinator) {
        this.deviceCoordinator = deviceCoordinator;
    }

    public void start(int durationSeconds, boolean indeterminate) {
        this.gameDuration = durationSeconds;
        this.indeterminate = indeterminate;
        this.incrementalDuration = 0;

        isActive = true;

        deviceCoordinator.startDevice(Arrays.<ABleDevice>asList(leftDevice, rightDevice));

        // takeWhile ends the tick stream once stop clears isActive. skipWhile drops ticks while
        // indeterminate is true, so an indeterminate game never reaches the finish check and ends
        // only through stop. Example: a determinate game of 30 seconds finishes on the 30th tick.
        activeGameSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(tick -> isActive)
                .skipWhile(tick -> indeterminate)
                .subscribe(tick -> {
                    incrementalDuration++;
                    checkGameFinishCondition();
                }, e -> {
                    Log.e(TAG, "error occurred: ", e);
                });
    }

    private void initializeDevice(AKforceDevice device) {
        // skipWhile only drops samples until the first one seen while active; after that, samples
        // pass regardless of isActive.
        device.forceSubject
                .takeUntil(disposeSubject)
                .skipWhile(f -> !isActive)
                .subscribe(force -> {
                    if (device.is(BluetoothDeviceType.PLATES_LEFT)) {
                        // The left plate feeds the left-top load and the right plate feeds the
                        // right-bottom load.
                        distribution.setLeftTopLoad(leftForceTransformer.add(force.f1 + force.f2).floatValue());
                    } else if (device.is(BluetoothDeviceType.PLATES_RIGHT)) {
                        distribution.setRightBottomLoad(rightForceTransformer.add(force.f1 + force.f2).floatValue());
                    }

                    onForceReceived();
                }, e -> {
                    Log.e(TAG, "error occurred: ", e);
                });
    }

    private void checkGameFinishCondition() {
        // Compared with >= so a duration of 0 finishes on the first tick.
        if (incrementalDuration >= gameDuration) {
            stop();
            finishedSubject.onNext(null);
        }
    }

    private void onForceReceived() {
        distributionSubject.onNext(distribution);
    }

    public void stop() {
        deviceCoordinator.stopDevice(Arrays.<ABleDevice>asList(leftDevice, rightDevice));
        // Clearing the flag also makes takeWhile end the tick stream, even if the unsubscribe
        // below is skipped.
        isActive = false;
        if (activeGameSubscription != null) {
            activeGameSubscription.unsubscribe();
        }
    }

    public PublishSubject<Distribution> getDistributionSubject() {
        return distributionSubject;
    }

    public boolean isActive() {
        return isActive;
    }

    public void dispose() {
        stop();
        // Stops the game first, then ends both device subscriptions.
        disposeSubject.onNext(null);
    }

    public PublishSubject<Void> getFinishedSubject() {
        return finishedSubject;
    }

    public void setLeftDevice(AKforceDevice leftDevice) {
        this.leftDevice = leftDevice;
        initializeDevice(this.leftDevice);
    }

    public AKforceDevice getLeftDevice() {
        return leftDevice;
    }

    public void setRightDevice(AKforceDevice rightDevice) {
        this.rightDevice = rightDevice;
        initializeDevice(this.rightDevice);
    }

    public AKforceDevice getRightDevice() {
        return rightDevice;
    }
}
