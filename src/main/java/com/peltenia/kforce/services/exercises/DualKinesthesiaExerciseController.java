/*
 * Runs a kinesthesia exercise that uses a left and a right force plate. addDevice keeps only
 * Kforce plates and subscribes to their force streams. While the flow controller is STARTED, each
 * sample's two channels are summed and smoothed per plate. The left value is written as the
 * distribution's left-top load and the right value as its right-bottom load, and the distribution
 * is emitted after every sample. beginActivity starts both plates and the flow. The plates are
 * stopped either by stopActivity or when the flow controller reports the activity ended, and
 * dispose ends all the subscriptions.
 */
package com.peltenia.kforce.services.exercises;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.models.Distribution;
import com.peltenia.kforce.models.KinesthesiaConfig;
import com.peltenia.kforce.services.dataFlow.ActivityFlowController;

import java.util.Arrays;

import rx.subjects.PublishSubject;

@SuppressWarnings("unchecked")
public class DualKinesthesiaExerciseController extends AExerciseController {

    private static final String TAG = DualKinesthesiaExerciseController.class.getSimpleName();

    private ABleDevice leftDevice;
    private ABleDevice rightDevice;
    private final PublishSubject<Distribution> distributionSubject = PublishSubject.create();
    private KinesthesiaConfig kinesthesiaConfig;
    private final ADataTransformer leftDeviceDataTransformer = new AverageDataTransformer();
    private final ADataTransformer rightDeviceDataTransformer = new AverageDataTransformer();
    private final Distribution distribution = new Distribution();

    /**
     * Subscribed once per instance, so the plates stop whenever the flow ends on its own, not only
     * through stopActivity.
     */
    public DualKinesthesiaExerciseController() {
        flowController.activityEnded
                .takeUntil(disposeSubject)
                .subscribe(setNumber -> {
                    // turn off sensors on finish
                    deviceCoordinator.stopDevice(Arrays.asList(leftDevice, rightDevice));
                }, e -> Log.e(TAG, "activityEnded", e));
    }

    @Override
    public void beginActivity() {
        // The config object passed in is changed in place, so its caller sees the new duration
        // too.
        if (kinesthesiaConfig.playForever) {
            // effectively unlimited duration
            kinesthesiaConfig.config.realmSet$duration(2147483);
        }
        flowController.setConfig(kinesthesiaConfig.config);
        flowController.setSetStartInterval(0);

        deviceCoordinator.startDevice(Arrays.asList(leftDevice, rightDevice));

        flowController.start();
    }

    @Override
    public void stopActivity() {
        flowController.stop();
        deviceCoordinator.stopDevice(Arrays.asList(leftDevice, rightDevice));
    }

    @Override
    public void addDevice(ABleDevice device) {
        // Devices that are not Kforce, or that are neither the left nor the right plate, are
        // ignored.
        if (!(device instanceof AKforceDevice)) return;
        if (device.is(BluetoothDeviceType.PLATES_LEFT)) {
            leftDevice = device;
            initKforceDevice((AKforceDevice) device, BluetoothDeviceType.PLATES_LEFT);
        } else if (device.is(BluetoothDeviceType.PLATES_RIGHT)) {
            rightDevice = device;
            initKforceDevice((AKforceDevice) device, BluetoothDeviceType.PLATES_RIGHT);
        }
    }

    private void initKforceDevice(AKforceDevice device, BluetoothDeviceType deviceType) {
        // Samples arriving outside the STARTED state are dropped, so the averages only take in
        // activity data.
        device.forceSubject
                .takeUntil(disposeSubject)
                .filter(forceSample -> flowController.is(ActivityFlowController.ActivityState.STARTED))
                .subscribe(forceSample -> {
                    if (deviceType.equals(BluetoothDeviceType.PLATES_LEFT)) {
                        // Summing f1 and f2 gives the plate's total load, which is then averaged
                        // by the plate's own transformer.
                        float leftSum = leftDeviceDataTransformer.add(forceSample.f1 + forceSample.f2).floatValue();
                        distribution.setLeftTopLoad(leftSum);
                    } else if (deviceType.equals(BluetoothDeviceType.PLATES_RIGHT)) {
                        float rightSum = rightDeviceDataTransformer.add(forceSample.f1 + forceSample.f2).floatValue();
                        distribution.setRightBottomLoad(rightSum);
                    }
                    Log.d(TAG, "distribution:" + distribution);
                    // The same Distribution instance is changed and emitted each time, so
                    // subscribers that keep it see later values.
                    distributionSubject.onNext(distribution);

                }, e -> Log.e(TAG, "initKForceDevice. force", e));
    }

    @Override
    public boolean areAllDevicesPresent() {
        return !(leftDevice == null || rightDevice == null);
    }

    @Override
    public boolean areAllDevicesReady() {
        return areAllDevicesPresent() && leftDevice.is(BleDeviceState.READY) && rightDevice.is(BleDeviceState.READY);
    }

    @Override
    public void dispose() {
        // The flow is stopped before the subscriptions end. The plates are not stopped here.
        flowController.stop();
        disposeSubject.onNext(null);
    }

    public PublishSubject<Distribution> getDistributionSubject() {
        return distributionSubject;
    }

    public ABleDevice getLeftDevice() {
        return leftDevice;
    }

    public ABleDevice getRightDevice() {
        return rightDevice;
    }

    public void setKinesthesiaConfig(KinesthesiaConfig kinesthesiaConfig) {
        this.kinesthesiaConfig = kinesthesiaConfig;
    }
}
