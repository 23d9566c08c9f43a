/*
 * Extends the exercise flow controller to read two force plates, each reporting a front and a back
 * channel. Setting a plate subscribes to its force stream; each reading is checked against a
 * threshold, smoothed through a six-sample trimmed mean, stored in the four per-channel fields and
 * followed by onDataReceived, so subclasses read the latest values through the force getters.
 * beginReps and stopReps wrap the parent versions by starting and stopping both plates through the
 * device coordinator, and releasePlates ends the subscriptions when the plates should stop feeding
 * this controller.
 */
package com.peltenia.kforce.services.dataFlow;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.common.collect.EvictingQueue;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.db.ADb;

import java.util.Arrays;

import rx.subscriptions.CompositeSubscription;

/**
 * Base {@link ExerciseFlowController} for exercises using a left and a right plate.
 */
public abstract class AbstractPlatesFlowController extends ExerciseFlowController {
    /**
     * Threshold in the plates' force units: a plate whose two channels sum to no more than this is
     * read as zero, and sampling starts only once all four channels together exceed it.
     */
    private static final double MIN_PLATES_FORCE = 2.5;
    private static final String TAG = AbstractPlatesFlowController.class.getSimpleName();
    /**
     * Window size for the trimmed mean in preProcessForce; at this size exactly three middle
     * samples are averaged.
     */
    private static final int PREPROCESS_SAMPLE_COUNT = 6;

    protected AKforceDevice plateLeft, plateRight;
    /**
     * Latest smoothed force per plate channel, written by the subscription callbacks and read by
     * the getters; zero while a plate is under the threshold.
     */
    protected double forceLeftFront, forceLeftBack, forceRightFront, forceRightBack;
    protected DeviceCoordinator deviceCoordinator;

    // samples used to pre-process the noisy forces
    private final EvictingQueue<Double> preProcessedLeftFrontForces = EvictingQueue.create(PREPROCESS_SAMPLE_COUNT);
    private final EvictingQueue<Double> preProcessedLeftBackForces = EvictingQueue.create(PREPROCESS_SAMPLE_COUNT);
    private final EvictingQueue<Double> preProcessedRightFrontForces = EvictingQueue.create(PREPROCESS_SAMPLE_COUNT);
    private final EvictingQueue<Double> preProcessedRightBackForces = EvictingQueue.create(PREPROCESS_SAMPLE_COUNT);
    private final CompositeSubscription plateSubscriptions = new CompositeSubscription();

    protected AbstractPlatesFlowController() {
    }

    /**
     * The coordinator is stored before the parent init runs, so it is in place for the later start
     * and stop calls.
     */
    public void init(Context context, DeviceCoordinator coordinator, ADb db) {
        this.deviceCoordinator = coordinator;
        super.init(context, db);
    }

    @Override
    public void beginReps() {
        // Without both plates ready, neither plate is started and the parent beginReps is not
        // called.
        if (!areBothDevicesReady()) {
            Log.w(TAG, "device missing or not ready");
            return;
        }

        deviceCoordinator.startDevice(Arrays.asList(plateLeft, plateRight));

        super.beginReps();
    }

    @Override
    protected void ping() {
    }

    @Override
    protected void prepareNewRep() {
    }

    @Override
    protected void prepareRepFinished() {
    }

    @Override
    protected void prepareExerciseFinished() {
        // Both plates are stopped at the end of the exercise, mirroring the start in beginReps.
        deviceCoordinator.stopDevice(Arrays.asList(plateLeft, plateRight));
    }

    @Override
    protected boolean shouldStartSampling() {
        return getTotalForce() > MIN_PLATES_FORCE;
    }

    protected double getTotalForce() {
        return forceLeftFront +
                forceLeftBack +
                forceRightFront +
                forceRightBack;
    }

    protected double getLeftForce() {
        return forceLeftFront + forceLeftBack;
    }

    protected double getRightForce() {
        return forceRightFront + forceRightBack;
    }

    /**
     * Each call adds a new force subscription for the device; earlier ones stay active until
     * releasePlates.
     */
    public void setPlateLeft(AKforceDevice device) {
        plateLeft = device;
        initializeDevice(device);
    }

    public void setPlateRight(AKforceDevice device) {
        plateRight = device;
        initializeDevice(device);
    }

    public boolean areBothDevicesReady() {
        return plateLeft != null &&
                plateLeft.is(BleDeviceState.READY) &&
                plateRight != null &&
                plateRight.is(BleDeviceState.READY);
    }

    private void initializeDevice(AKforceDevice device) {
        Log.d(TAG, "initializeDevice: " + device);
        // Readings are buffered rather than dropped when the consumer falls behind; an error is
        // only printed, and it ends this subscription.
        plateSubscriptions.add(device.forceSubject.onBackpressureBuffer().subscribe(r -> {
            // For each plate the f2 channel is taken as front and f1 as back.
            if (device.is(BluetoothDeviceType.PLATES_LEFT)) {
                if (hasEnoughForce(r.f2, r.f1)) {
                    forceLeftFront = preProcessForce(preProcessedLeftFrontForces, r.f2);
                    forceLeftBack = preProcessForce(preProcessedLeftBackForces, r.f1);
                } else {
                    // Below the threshold both channels read zero, but their smoothing queues keep
                    // their earlier samples, so later readings still average with them.
                    forceLeftFront = 0;
                    forceLeftBack = 0;
                }
            } else if (device.is(BluetoothDeviceType.PLATES_RIGHT)) {
                if (hasEnoughForce(r.f2, r.f1)) {
                    forceRightFront = preProcessForce(preProcessedRightFrontForces, r.f2);
                    forceRightBack = preProcessForce(preProcessedRightBackForces, r.f1);
                } else {
                    forceRightFront = 0;
                    forceRightBack = 0;
                }
            }

            // Called after every reading from either plate, whichever branch ran.
            onDataReceived();
        }, Throwable::printStackTrace));
    }

    /**
     * Ends the plates' force subscriptions. The plates outlive the screen, so the screen calls
     * this when it is destroyed.
     */
    public void releasePlates() {
        plateSubscriptions.clear();
    }

    /**
     * Adds the raw value to its window and returns the plain mean while fewer than six samples are
     * held; with a full window it sorts a copy, drops the smallest and the two largest values and
     * averages the rest, e.g. 1, 2, 3, 4, 5, 9 leaves 2, 3, 4 and returns 3. The window is never
     * empty here, since a value was just added.
     */
    private double preProcessForce(EvictingQueue<Double> preProcessedQueue, double rawForce) {
        // add new raw force to pre-process queue
        preProcessedQueue.add(rawForce);

        // get array of double to compute average of pre-processed data
        Double[] preProcessedData = preProcessedQueue.toArray(new Double[]{});

        // if the array is length enough - get the mean value of last PREPROCESS_SAMPLE_COUNT number of samples
        if (preProcessedData.length >= PREPROCESS_SAMPLE_COUNT) {
            // sort the data
            Arrays.sort(preProcessedData);

            // exclude the smallest and the two largest numbers
            preProcessedData = Arrays.copyOfRange(
                    preProcessedData,
                    1,
                    preProcessedQueue.size() - 2);
        }

        // mean value of the remaining data
        return Stream.of(preProcessedData).mapToDouble(i -> i).average().getAsDouble();
    }

    @Override
    protected void clearForces() {
        // Emptying the windows makes smoothing restart from fresh samples.
        preProcessedLeftBackForces.clear();
        preProcessedLeftFrontForces.clear();
        preProcessedRightBackForces.clear();
        preProcessedRightFrontForces.clear();
        forceLeftFront = 0;
        forceLeftBack = 0;
        forceRightFront = 0;
        forceRightBack = 0;
    }

    @Override
    public void stopReps() {
        // Plates stop before the parent stopReps runs.
        deviceCoordinator.stopDevice(Arrays.asList(plateLeft, plateRight));

        super.stopReps();
    }

    public AKforceDevice getPlateLeft() {
        return plateLeft;
    }

    public AKforceDevice getPlateRight() {
        return plateRight;
    }

    /**
     * Takes the front and back channel of one plate and compares their sum with the threshold.
     */
    private boolean hasEnoughForce(double left, double right) {
        return left + right > MIN_PLATES_FORCE;
    }
}
