/*
 * Records a timed two-plate standing test and stores the result. init attaches one repetition to
 * the exercise and chooses the analyzer. setPlateLeft and setPlateRight subscribe to each plate's
 * force stream. start resets the buffers, measurements and exporter, starts both plates and emits
 * the full countdown. The first sample after that starts the CountDownTimer, and every sample goes
 * into the repetition and into a per-plate buffer for CSV export. When the timer finishes, stop
 * ends the subscriptions and stops the plates; the first measurements are then analyzed, the
 * exercise is stored, and exerciseFinishedSubject fires, so a later start must subscribe again.
 */
package com.peltenia.kforce.services.dataFlow;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.annimon.stream.Optional;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.services.CsvExporter;
import com.peltenia.kforce.services.dataAnalyzers.AStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.DataAnalyzerFactory;
import com.peltenia.kforce.services.dataAnalyzers.HeelTipStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.RegularStandingEvaluationDataAnalyzer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

@SuppressWarnings("unchecked")
public class StandingEvaluationFlowController extends AFlowController {

    private static final String TAG = StandingEvaluationFlowController.class.getSimpleName();

    /**
     * Emits the remaining milliseconds: the full duration once from start, then a value on every
     * 10 ms timer tick.
     */
    private PublishSubject<Long> countDownSubject = PublishSubject.create();
    private PublishSubject<Void> exerciseFinishedSubject = PublishSubject.create();
    /**
     * Each emission completes every force subscription made by initializeDevice, through
     * takeUntil.
     */
    protected final PublishSubject<Void> disposeSubject = PublishSubject.create();

    private boolean active;
    /**
     * Set by stop, so the next start subscribes both plates again before starting them.
     */
    private boolean devicesDisposed;

    private ADb db;
    private AKforceDevice plateLeft;
    private AKforceDevice plateRight;
    private Excercise exercise;
    private CsvExporter csvExporter;
    private DeviceCoordinator deviceCoordinator;
    private CountDownTimer timer;
    private AStandingEvaluationDataAnalyzer dataAnalyzer;
    private ExcerciseRep currentRepetition;

    /**
     * Raw samples kept only for saveToFile; start clears them, so an export holds just the latest
     * run.
     */
    private final List<ForceSample> leftPlateForceBuffer = new ArrayList<>();
    private final List<ForceSample> rightPlateForceBuffer = new ArrayList<>();

    /**
     * Must run before start, because start reads exercise, currentRepetition and csvExporter. The
     * factory result is cast, so a template whose analyzer is not a standing-evaluation analyzer
     * throws ClassCastException here.
     */
    public void init(Excercise exercise, DeviceCoordinator deviceCoordinator, Context applicationContext, ADb db) {
        this.deviceCoordinator = deviceCoordinator;
        this.csvExporter = new CsvExporter(applicationContext);
        this.exercise = exercise;
        this.db = db;

        // create one repetition for all of the measurements
        ExcerciseRep rep = new ExcerciseRep(0);
        // BOTH, because samples from both plates are stored in this single repetition.
        rep.setBodyPartSide(BodyPartSide.BOTH);
        rep.setStartTime(System.currentTimeMillis());
        exercise.getReps().add(rep);
        this.currentRepetition = rep;

        dataAnalyzer = (AStandingEvaluationDataAnalyzer) DataAnalyzerFactory.create(exercise.getExerciseTemplate());
    }

    /**
     * Does nothing unless both plates are set. The timer is not started here; the first sample
     * that arrives while active starts it. Example: durationInSecons 30 stores 30 in the
     * configuration and emits 30000 on the countdown subject.
     */
    public void start(int durationInSecons) {
        if (plateLeft == null || plateRight == null) {
            Log.w(TAG, "start. no devices");
            return;
        }

        // A previous stop ended the subscriptions, and without this no samples would be recorded.
        if (devicesDisposed) {
            initializeDevice(plateLeft);
            initializeDevice(plateRight);
            devicesDisposed = false;
        }

        exercise.setStartTime(new Date());
        exercise.getConfiguration().realmSet$duration(durationInSecons);
        currentRepetition.setStartTime(exercise.getStartTime().getTime());
        // Measurements are emptied in place rather than removed, so the repetition keeps its
        // measurement objects across runs.
        for (Measurement measurement : currentRepetition.getMeasurements()) {
            measurement.clear();
        }
        leftPlateForceBuffer.clear();
        rightPlateForceBuffer.clear();
        csvExporter.reset();

        deviceCoordinator.startDevice(Arrays.<ABleDevice>asList(plateLeft, plateRight));

        // Lets the UI show the full time before the first sample arrives and the timer begins
        // ticking.
        countDownSubject.onNext(durationInSecons * 1000L);

        // Until this flag is set, samples are ignored by the subscription in initializeDevice.
        active = true;
    }

    private void startCountdown(int durationInSeconds) {
        // Ticks every 10 ms. Example: 30 seconds gives 30000 ms, which is about 3000 onTick calls
        // before onFinish.
        timer = new CountDownTimer(durationInSeconds * 1000, 10) {
            @Override
            public void onTick(long milisUntilFinish) {
                countDownSubject.onNext(milisUntilFinish);
            }

            @Override
            public void onFinish() {
                // Stopping first ends the subscriptions, so no sample is added to the repetition
                // while it is being analyzed and saved.
                stop();

                prepareExerciseFinished();
                // Fires even when prepareExerciseFinished returned early because a plate's
                // measurement was missing.
                exerciseFinishedSubject.onNext(null);
            }
        };

        timer.start();
    }

    private void prepareExerciseFinished() {
        Optional<Measurement> firstLeftMeasurement = currentRepetition.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT);
        Optional<Measurement> firstRightMeasurement = currentRepetition.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT);
        // Without a measurement from each plate, nothing is analyzed and the exercise is not
        // written to the database.
        if (!firstLeftMeasurement.isPresent() || !firstRightMeasurement.isPresent()) {
            Log.e(TAG, "prepareExerciseFinished. Measurements are missing");
            return;
        }

        dataAnalyzer.analyze(firstLeftMeasurement.get(), firstRightMeasurement.get());
        // The value stored as the max left ratio depends on the analyzer: the left-limb mean for
        // the regular test, the tip-of-the-foot mean for the heel/tip test. Any other analyzer
        // leaves it unset.
        if (dataAnalyzer instanceof RegularStandingEvaluationDataAnalyzer) {
            currentRepetition.setMaxLeftRatio(((RegularStandingEvaluationDataAnalyzer) dataAnalyzer).getLeftLimbMean());
        } else if (dataAnalyzer instanceof HeelTipStandingEvaluationDataAnalyzer) {
            currentRepetition.setMaxLeftRatio(((HeelTipStandingEvaluationDataAnalyzer) dataAnalyzer).getTipOfTheFootMean());
        }

        db.addExercise(exercise);
    }

    /**
     * Stops without analysis or saving, and exerciseFinishedSubject does not fire.
     */
    public void interrupt() {
        stop();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Also works when the timer never started, for example when no sample arrived before an
     * interrupt.
     */
    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        active = false;

        disposeSubject.onNext(null);
        devicesDisposed = true;
        deviceCoordinator.stopDevice(Arrays.<ABleDevice>asList(plateLeft, plateRight));
    }

    private void initializeDevice(AKforceDevice device) {
        // Samples are handled on the main thread, so the CountDownTimer created here, the flags
        // and the buffers are only touched there.
        device.forceSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposeSubject)
                .subscribe(sample -> {
                    if (!active) {
                        return;
                    }

                    // the countdown starts with the first sample received
                    if (timer == null) {
                        startCountdown(exercise.getConfiguration().realmGet$duration());
                    }

                    // Both plates write into the same repetition, tagged with their device type;
                    // only channels f1 and f2 are stored.
                    currentRepetition.addForceData(sample.timestamp.getTime(), device.getDeviceType(), (float) sample.f1, (float) sample.f2, null, null);

                    if (device.is(BluetoothDeviceType.PLATES_LEFT)) {
                        leftPlateForceBuffer.add(sample);
                    } else if (device.is(BluetoothDeviceType.PLATES_RIGHT)) {
                        rightPlateForceBuffer.add(sample);
                    }
                }, Throwable::printStackTrace);
    }

    public void saveToFile() {
        // The left plate's sample interval is used for both buffers.
        this.csvExporter.savePlatesExerciseData(exercise, plateLeft.getConfiguration().getFrequencyType().getSampleInterval(), leftPlateForceBuffer, rightPlateForceBuffer);
    }

    public PublishSubject<Long> getCountDownSubject() {
        return countDownSubject;
    }

    public PublishSubject<Void> getExerciseFinishedSubject() {
        return exerciseFinishedSubject;
    }

    public AStandingEvaluationDataAnalyzer getDataAnalyzer() {
        return dataAnalyzer;
    }

    /**
     * Call once per plate: every call adds another subscription to the device's force stream, which
     * is removed when the exercise stops.
     */
    public void setPlateLeft(AKforceDevice plateLeft) {
        this.plateLeft = plateLeft;
        initializeDevice(plateLeft);
    }

    public void setPlateRight(AKforceDevice plateRight) {
        this.plateRight = plateRight;
        initializeDevice(plateRight);
    }

    public boolean areBothDevicesReady() {
        return plateLeft != null && plateLeft.is(BleDeviceState.READY) &&
                plateRight != null && plateRight.is(BleDeviceState.READY);
    }

    public AKforceDevice getPlateLeft() {
        return plateLeft;
    }

    public AKforceDevice getPlateRight() {
        return plateRight;
    }

    public boolean getSavedToFile() {
        return csvExporter.getSaved();
    }

    public PublishSubject<String> getSaveStatusSubject() {
        return csvExporter.getStatusSubject();
    }
}
