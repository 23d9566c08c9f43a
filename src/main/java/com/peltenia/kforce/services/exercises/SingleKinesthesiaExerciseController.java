/*
 * Runs a kinesthesia exercise that uses a single device, either a Kforce force device or an angle
 * sensor. addDevice subscribes to that device's data and to its state, and starts the device
 * through the coordinator whenever it reports READY. While the flow controller is STARTED, force
 * samples use channel f1, and sensor quaternions are converted to an angle. Either value is
 * averaged and emitted on inputSubject. beginActivity applies the config and resets the angle
 * conversion. dispose stops the device, then the flow, and ends all the subscriptions.
 */
package com.peltenia.kforce.services.exercises;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.QuaternionToThetaDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.mbient.SensDevice;
import com.peltenia.kforce.models.KinesthesiaConfig;
import com.peltenia.kforce.services.dataFlow.ActivityFlowController;

import rx.subjects.PublishSubject;

@SuppressWarnings("unchecked")
public class SingleKinesthesiaExerciseController extends AExerciseController {

    /**
     * Passed to the averaging transformer as its minimum non-zero value: 0.5 for force, 0 for
     * angles.
     */
    private static final double MIN_FORCE_VALUE = 0.5;
    private static final double MIN_ANGLE_VALUE = 0;

    private static final String TAG = SingleKinesthesiaExerciseController.class.getSimpleName();

    private ABleDevice device;
    private final PublishSubject<Float> inputSubject = PublishSubject.create();
    private KinesthesiaConfig kinesthesiaConfig;
    /**
     * Shared by both device kinds; addDevice sets its threshold to match the device it receives.
     */
    private final ADataTransformer dataTransformer = new AverageDataTransformer();
    private QuaternionToThetaDataTransformer quaternionToThetaDataTransformer;

    @Override
    public void beginActivity() {
        if (kinesthesiaConfig.playForever) {
            // effectively unlimited duration
            kinesthesiaConfig.config.realmSet$duration(2147483);
        }
        flowController.setConfig(kinesthesiaConfig.config);
        flowController.setSetStartInterval(0);

        // Null until a sensor device is added, so force devices skip this step.
        if (quaternionToThetaDataTransformer != null) {
            quaternionToThetaDataTransformer.reset();
        }

        flowController.start();
    }

    @Override
    public void stopActivity() {
        flowController.stop();
    }

    @Override
    public void addDevice(ABleDevice device) {
        // Anything that is not a Kforce device is cast to SensDevice, so any other type throws
        // ClassCastException.
        this.device = device;
        if (device instanceof AKforceDevice) {
            initKForceDevice();
        } else {
            initSensDevice();
        }
        // startWith emits the current state first, so a device that is already READY starts at
        // once instead of waiting for a change.
        device.stateSubject
                .takeUntil(disposeSubject)
                .startWith(device.getState())
                .subscribe(state -> {
                    if (state.equals(BleDeviceState.READY)) {
                        deviceCoordinator.startDevice(device);
                    }
                }, e -> Log.e(TAG, "addDevice: state", e));
    }

    private void initKForceDevice() {
        dataTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);
        ((AKforceDevice) device).forceSubject
                .takeUntil(disposeSubject)
                .filter(forceSample -> flowController.is(ActivityFlowController.ActivityState.STARTED))
                .subscribe(forceSample -> {
                    // Only channel f1 is used for single-device force input.
                    float value = dataTransformer.add(forceSample.f1).floatValue();
                    inputSubject.onNext(value);
                }, e -> Log.e(TAG, "initKForceDevice. force", e));
    }

    private void initSensDevice() {
        dataTransformer.setMinNonZeroValue(MIN_ANGLE_VALUE);
        quaternionToThetaDataTransformer = new QuaternionToThetaDataTransformer();
        ((SensDevice) device).quaternionsSubject
                .takeUntil(disposeSubject)
                .filter(quaternion -> flowController.is(ActivityFlowController.ActivityState.STARTED))
                .subscribe(quaternion -> {
                    Float angle = quaternionToThetaDataTransformer.add(quaternion);
                    // The converter can return null for a quaternion; no value is emitted then.
                    if (angle == null) return;
                    angle = dataTransformer.add((double) angle).floatValue();
                    inputSubject.onNext(angle);
                    Log.d(TAG, "initSensDevice: angle:" + angle);
                }, e -> Log.e(TAG, "initSensDevice: angle", e));
    }

    @Override
    public boolean areAllDevicesPresent() {
        return device != null;
    }

    @Override
    public boolean areAllDevicesReady() {
        return device != null && device.is(BleDeviceState.READY);
    }

    @Override
    public void dispose() {
        // turn off sensors on finish
        deviceCoordinator.stopDevice(device);

        flowController.stop();
        disposeSubject.onNext(null);
    }

    public PublishSubject<Float> getInputSubject() {
        return inputSubject;
    }

    public ABleDevice getDevice() {
        return device;
    }

    public void setKinesthesiaConfig(KinesthesiaConfig kinesthesiaConfig) {
        this.kinesthesiaConfig = kinesthesiaConfig;
    }
}
