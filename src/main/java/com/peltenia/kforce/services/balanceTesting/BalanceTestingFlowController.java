/*
 * Runs a balance exercise on a left and a right force plate. It combines each plate's front and
 * back force into a balance point and shows a timed sequence of markers. It scores markers that
 * are reached, records the run so it can be replayed, and computes and saves the run's efficiency.
 * Three force feeds can write the four shared force fields: plate subscriptions, the 33 ms timer
 * in beginTest and the replay timer. processMeasurements reads those fields together and publishes
 * the point. Call init and set both plates first, then beginExercise or beginTest. Call
 * beginReplay only after such a run has ended through stop.
 */
package com.peltenia.kforce.services.balanceTesting;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.BalancePattern;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.services.BalanceTestingDifficultyParametersCalculator;
import com.peltenia.kforce.services.CsvExporter;
import com.peltenia.kforce.services.Marker;
import com.peltenia.kforce.services.dataFlow.AFlowController;
import com.peltenia.kforce.services.mock.MockSquatPackages;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.utils.math.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class BalanceTestingFlowController extends AFlowController {

    private static final String TAG = BalanceTestingFlowController.class.getSimpleName();
    /**
     * Length of each marker's countdown. It is also passed to the points calculation, so changing
     * it changes scoring.
     */
    private static final int MARKER_DISPLAY_SECONDS = 10;

    /**
     * Used in this fixed order by getRandomIcon, wrapping back to the first after the last.
     */
    private static int[] VEGETABLE_ICONS = {
            R.drawable.ic_butter,
            R.drawable.ic_vegetable_carrot,
            R.drawable.ic_vegetable_potatoes,
            R.drawable.ic_vegetable_pumpkin,
            R.drawable.ic_rice
    };

    /**
     * Set by each begin method and cleared by stop. The force feeds do not check it.
     */
    private boolean active = false;
    private SoundEffects soundEffects;
    private int iconIndex;
    private Excercise exercise;
    /**
     * The marker now on display. hideMarker always acts on this one, not on the marker passed to
     * collidedWithMarker.
     */
    private Marker currentMarker;
    private CountDownTimer currentCountDownTimer;
    private DeviceCoordinator deviceCoordinator;
    /**
     * Recording of the last exercise run. beginTest and beginExercise create a new one, and
     * beginReplay reuses it.
     */
    private BalanceTestingReplay replay;
    /**
     * Decides whether forces are recorded, where markers come from and what finishing a run does.
     */
    private Mode mode;
    private Subscription replaySubscription;
    private CsvExporter csvExporter;
    private Subscription deviceForceSubscription;
    private final CompositeSubscription plateSubscriptions = new CompositeSubscription();
    private ExerciseProgressWrapper exerciseProgressWrapper;

    /**
     * Latest value per sensor. Whichever feed is running overwrites it, and processMeasurements
     * reads all four together.
     */
    private double forceRightFront;
    private double forceRightBack;
    private double forceLeftFront;
    private double forceLeftBack;

    /**
     * One averaging transformer per sensor smooths plate samples. beginExercise resets them so
     * averages start fresh.
     */
    private final ADataTransformer leftFrontForceTransformer = new AverageDataTransformer();
    private final ADataTransformer leftBackForceTransformer = new AverageDataTransformer();
    private final ADataTransformer rightFrontForceTransformer = new AverageDataTransformer();
    private final ADataTransformer rightBackForceTransformer = new AverageDataTransformer();

    /**
     * Raw plate samples kept only for CSV export by saveToFile.
     */
    private final ArrayList<ForceSample> leftPlateForceData = new ArrayList<>();
    private final ArrayList<ForceSample> rightPlateForceData = new ArrayList<>();

    private final PublishSubject<BalanceTestingForcesWrapper> forceSubject = PublishSubject.create();
    private final PublishSubject<Marker> markerSubject = PublishSubject.create();
    private final PublishSubject<ExerciseProgressWrapper> exerciseProgressSubject = PublishSubject.create();

    /**
     * Markers hidden in the current run, in order. stop copies them into the replay in EXERCISE
     * mode, then clears the list.
     */
    private final List<Marker> shownMarkers = new ArrayList<>();

    private AKforceDevice leftPlate;
    private AKforceDevice rightPlate;
    private final BalanceTestingMarkerPositionFinder positionFinder = new BalanceTestingMarkerPositionFinder();

    /**
     * Must run before any begin, stop or dispose call, since those use the coordinator, sound
     * effects and exporter set here.
     */
    public void init(Context context, DeviceCoordinator deviceCoordinator) {
        this.deviceCoordinator = deviceCoordinator;
        soundEffects = new SoundEffects(context);
        csvExporter = new CsvExporter(context);
    }

    /**
     * Asks the coordinator to start both plates again. It is called at the end of each marker
     * countdown in EXERCISE mode.
     */
    private void ping() {
        deviceCoordinator.startDevice(Arrays.asList(new ABleDevice[]{leftPlate, rightPlate}));
    }

    /**
     * Runs an exercise without starting the plates: forces come from a MockSquatPackages sequence,
     * with f2 read as front and f1 as back. Unlike beginExercise it does not reset the
     * transformers, raw data, exporter or icon order.
     */
    public void beginTest(Difficulty difficulty, BalancePattern pattern, int numOfTargets) {
        mode = Mode.EXERCISE;
        exercise = new Excercise();
        exercise.getConfiguration().realmSet$numOfTargets(numOfTargets);
        exercise.getConfiguration().setDifficulty(difficulty);
        exercise.getConfiguration().setBalancePattern(pattern);
        positionFinder.init(pattern, numOfTargets);
        replay = new BalanceTestingReplay();
        resetProgressWrapper();

        MockSquatPackages packages = new MockSquatPackages();
        // Packages are read on the interval's computation thread, and processing is moved to the
        // main thread.
        deviceForceSubscription = Observable.interval(33, TimeUnit.MILLISECONDS)
                .doOnNext(x -> {
                    final ForceSample nextLeftPackage = packages.getNextLeftPackage();
                    final ForceSample nextRightPackage = packages.getNextRightPackage();
                    // Once either sequence runs out, the last forces are kept and processed again
                    // on each tick, so the point stays where it is.
                    if (nextLeftPackage != null && nextRightPackage != null) {
                        forceLeftFront = nextLeftPackage.f2;
                        forceLeftBack = nextLeftPackage.f1;
                        forceRightFront = nextRightPackage.f2;
                        forceRightBack = nextRightPackage.f1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                            processMeasurements();
                        },
                        throwable -> Log.e(TAG, "beginTest", throwable));

        active = true;
        showMarker();

    }

    /**
     * Needs a finished earlier run, because it reuses that run's exercise and recording and the
     * left plate's sample interval. reset rewinds both cursors, so the same recording can be
     * replayed any number of times.
     */
    public void beginReplay() {
        mode = Mode.REPLAY;
        resetProgressWrapper();
        exerciseProgressWrapper.isReplay = true;
        replay.reset();
        // Feeds one recorded reading per tick at the plate sample interval. Processing stays on
        // the computation scheduler, so forceSubject emits there in this mode.
        replaySubscription = Observable.interval((long) leftPlate.getConfiguration().getFrequencyType().getSampleInterval(), TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .subscribe(l -> {
                            final BalanceTestingForcesWrapper forcesWrapper = replay.getNextForcesWrapper();
                            // After the recording is used up, ticks only log a null reading until
                            // stop unsubscribes.
                            if (forcesWrapper != null) {
                                forceLeftFront = forcesWrapper.leftFront;
                                forceLeftBack = forcesWrapper.leftBack;
                                forceRightFront = forcesWrapper.rightFront;
                                forceRightBack = forcesWrapper.rightBack;
                                processMeasurements();
                            }

                            Log.d(TAG, String.format("replay tick: forces:%1$s", forcesWrapper));
                        },
                        throwable -> Log.e(TAG, "replay", throwable));
        active = true;
        // A run stopped before its first marker was hidden recorded none, so its replay ends at
        // once.
        if (shouldShowMoreMarkers()) {
            showMarker();
        } else {
            stop();
        }
    }


    /**
     * Starts a run on the plates with the given exercise. It clears the exporter, raw samples and
     * averages so that export and smoothing cover only this run.
     */
    public void beginExercise(Excercise exercise) {
        mode = Mode.EXERCISE;
        iconIndex = 0;
        this.exercise = exercise;
        this.exercise.setStartTime(new Date());
        positionFinder.init(exercise.getConfiguration().getBalancePattern(),
                exercise.getConfiguration().realmGet$numOfTargets());
        replay = new BalanceTestingReplay();
        resetProgressWrapper();
        exerciseProgressWrapper.isReplay = false;

        csvExporter.reset();
        leftPlateForceData.clear();
        rightPlateForceData.clear();

        leftFrontForceTransformer.reset();
        leftBackForceTransformer.reset();
        rightFrontForceTransformer.reset();
        rightBackForceTransformer.reset();

        deviceCoordinator.startDevice(Arrays.asList(new ABleDevice[]{leftPlate, rightPlate}));

        active = true;
        showMarker();
    }

    /**
     * Needs exercise to be set. The marker text starts as "0/N", for example "0/8" for eight
     * targets.
     */
    private void resetProgressWrapper() {
        exerciseProgressWrapper = new ExerciseProgressWrapper();
        exerciseProgressWrapper.collectedMarkersText = "0/" + exercise.getConfiguration().realmGet$numOfTargets();
        exerciseProgressWrapper.points = 0;
        exerciseProgressWrapper.timeEllapsed = 0;
    }

    /**
     * Builds the point from the latest four forces. x is the right plate's share of the total and
     * y the front sensors' share. Example: LF 10, LB 10, RF 30, RB 50 give a total of 100, so x =
     * 0.8 and y = 0.4. A total of zero or less gives (0, 0).
     */
    private void processMeasurements() {

        BalanceTestingForcesWrapper wrapper = new BalanceTestingForcesWrapper();
        wrapper.leftFront = forceLeftFront;
        wrapper.leftBack = forceLeftBack;
        wrapper.rightFront = forceRightFront;
        wrapper.rightBack = forceRightBack;

        final double totalForce = getTotalForce();
        wrapper.totalForce = getTotalForce();
        wrapper.x = totalForce > 0 ? (forceRightBack + forceRightFront) / totalForce : 0;
        wrapper.y = totalForce > 0 ? (forceLeftFront + forceRightFront) / totalForce : 0;

        // Only an exercise is recorded, so a replay never appends to the recording it is playing.
        if (mode == Mode.EXERCISE) {
            replay.forces.add(wrapper);
        }

        forceSubject.onNext(wrapper);
    }

    /**
     * Runs before stop in markerCycleEnded, while shownMarkers still holds this run's markers for
     * calculateEfficiency.
     */
    private void prepareExerciseFinished() {
        exerciseProgressWrapper.exerciseStopped = true;

        if (mode == Mode.EXERCISE) {
            deviceCoordinator.stopDevice(Arrays.asList(new ABleDevice[]{leftPlate, rightPlate}));
            // Efficiency is computed before saving, so the stored exercise carries both distances.
            calculateEfficiency();
            saveExercise();
            soundEffects.play(SoundType.EXERCISE_FINISHED, 500L);
        } else {
            // A replay shows the efficiency from the exercise's stored values and recomputes
            // nothing.
            updateAndFireEfficiencyProgress();
        }
    }

    /**
     * Compares the path of the balance point with the path between markers. It needs at least two
     * readings and two markers. Otherwise it only logs, the distances are left as they were, and
     * no efficiency is emitted from here.
     */
    private void calculateEfficiency() {
        if (replay.forces.size() > 1 && shownMarkers.size() > 1) {

            // calculate total distance travelled. Sum of euclidean distances between consecutive force points
            double travelled = 0;
            // Example: readings at (0.5, 0.5), (0.5, 0.8) and (0.9, 0.8) add 0.3 + 0.4 = 0.7 to
            // the travelled distance.
            for (int i = 1; i <= replay.forces.size() - 1; i++) {
                BalanceTestingForcesWrapper prevWrapper = replay.forces.get(i - 1);
                BalanceTestingForcesWrapper currentWrapper = replay.forces.get(i);

                travelled += MathUtils.distance(prevWrapper.x, prevWrapper.y, currentWrapper.x, currentWrapper.y);
            }
            exercise.setDistanceTravelled(travelled);

            // calculate total distance of markers. First marker starts not at 0,0 but 0.5, 0.5
            // also make marker point values compatible with forces
            double distance = MathUtils.distance(0.5, 0.5,
                    convertMarkerPoint(shownMarkers.get(0).getX()),
                    convertMarkerPoint(shownMarkers.get(0).getY()));

            // Each hop is measured after conversion. For example, markers at (0, 0) and (1, 0)
            // become (0.5, 0.5) and (1, 0.5), a distance of 0.5.
            for (int i = 1; i <= shownMarkers.size() - 1; i++) {
                Marker prevMarker = shownMarkers.get(i - 1);
                Marker currentMarker = shownMarkers.get(i);

                distance += MathUtils.distance(
                        convertMarkerPoint(prevMarker.getX()),
                        convertMarkerPoint(prevMarker.getY()),
                        convertMarkerPoint(currentMarker.getX()),
                        convertMarkerPoint(currentMarker.getY()));
            }

            exercise.setMarkersDistance(distance);
            updateAndFireEfficiencyProgress();
        } else {
            Log.i(TAG, "calculateEfficiency: " + shownMarkers.size() + ", " + replay.forces.size());
        }
    }

    private void updateAndFireEfficiencyProgress() {
        // efficiency can be above 1
        final int efficiency = Math.min(100, (int) (exercise.getEfficiency() * 100));
        exerciseProgressWrapper.efficiency = efficiency + "%";
        fireExerciseProgressSubject();
    }

    private void saveExercise() {
        RealmDb.instance().addExercise(exercise);
    }

    private double getTotalForce() {
        return forceLeftFront + forceLeftBack + forceRightFront + forceRightBack;
    }

    /**
     * Each subscription and the timer is checked before release, so stop also works when some
     * feeds were never started.
     */
    public void stop() {
        deviceCoordinator.stopDevice(Arrays.asList(new ABleDevice[]{leftPlate, rightPlate}));

        // the replay subscription feeds the forces during a replay,
        // so it is the counterpart of the device force feed
        if (replaySubscription != null && !replaySubscription.isUnsubscribed()) {
            replaySubscription.unsubscribe();
        }

        if (deviceForceSubscription != null && !deviceForceSubscription.isUnsubscribed()) {
            deviceForceSubscription.unsubscribe();
        }

        if (currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
        }

        // Copied before the clear below, because replay mode counts against this list. In REPLAY
        // mode nothing is copied, so the recording stays as it was.
        if (replay != null && mode == Mode.EXERCISE) {
            replay.shownMarkers.addAll(shownMarkers);
        }
        shownMarkers.clear();
        active = false;

        // A final emission with exerciseStopped set lets subscribers see that the run has ended.
        if (exerciseProgressWrapper != null) {
            exerciseProgressWrapper.exerciseStopped = true;
            fireExerciseProgressSubject();
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Emits the marker with show set to true and restarts the countdown, so each marker gets the
     * full MARKER_DISPLAY_SECONDS.
     */
    private void showMarker() {
        Log.i(TAG, "showMarker: Showing marker");
        currentMarker = createMarker();
        markerSubject.onNext(currentMarker);
        startCountdown(MARKER_DISPLAY_SECONDS);
    }

    /**
     * The same Marker object is emitted again with show set to false. Adding it here makes
     * shownMarkers' size the number of finished marker cycles.
     */
    private void hideMarker() {
        Log.i(TAG, "hideMarker: Hiding marker " + shownMarkers.size());
        currentMarker.setShow(false);
        shownMarkers.add(currentMarker);
        markerSubject.onNext(currentMarker);
    }

    /**
     * In REPLAY mode the recorded Marker objects are reused and reset by getNextMarker. In
     * EXERCISE mode each call uses up the next template position.
     */
    private Marker createMarker() {
        final Marker marker;
        if (mode == Mode.REPLAY) {
            marker = replay.getNextMarker();
        } else {
            marker = new Marker();
            adjustPositionDifficultyAndPopulate(marker, positionFinder.getNext());
            marker.setCollidingMillisThreshold(BalanceTestingDifficultyParametersCalculator
                    .getCollisionDuration(exercise.getConfiguration().getDifficulty()));
            marker.setIcon(getRandomIcon());
            marker.setShow(true);
            marker.setCreatedAt(System.currentTimeMillis());
        }

        Log.d(TAG, String.format("create marker. mode:%1$s, marker:%2$s", mode.toString(), marker));

        return marker;
    }

    /**
     * The difficulty's X modifier scales both coordinates.
     */
    private void adjustPositionDifficultyAndPopulate(Marker marker, PositionType positionType) {
        final float difficultyXModifier = BalanceTestingDifficultyParametersCalculator
                .getDifficultyXModifier(exercise.getConfiguration().getDifficulty());
        marker.setX(positionType.x * difficultyXModifier);
        marker.setY(positionType.y * difficultyXModifier);
    }

    /**
     * Needs a running countdown, because it cancels currentCountDownTimer. Cancelling before
     * markerCycleEnded stops that timer's onFinish from ending the same cycle a second time.
     */
    public void collidedWithMarker(Marker collidedMarker) {
        collidedMarker.setAchieved(true);
        collidedMarker.setAchievedAt(System.currentTimeMillis());
        exerciseProgressWrapper.points += BalanceTestingDifficultyParametersCalculator.calculatePoints(exercise.getConfiguration().getDifficulty(),
                collidedMarker.getCollidingMillisThreshold(),
                MARKER_DISPLAY_SECONDS,
                collidedMarker.getTimeNeededToAchieve());

        // For example, the third collected marker of eight gives "3/8".
        exerciseProgressWrapper.collectedMarkers++;
        exerciseProgressWrapper.collectedMarkersText = exerciseProgressWrapper.collectedMarkers + "/" + exercise.getConfiguration().realmGet$numOfTargets();
        exercise.setPoints(exerciseProgressWrapper.points);

        currentCountDownTimer.cancel();
        markerCycleEnded();
        soundEffects.play(SoundType.MOVING_TARGET_ACQUIRED);

        fireExerciseProgressSubject();
    }

    /**
     * Exports the raw samples gathered since the last beginExercise. The left plate's sample
     * interval is used for both plates.
     */
    public void saveToFile() {
        csvExporter.savePlatesExerciseData(exercise,
                leftPlate.getConfiguration().getFrequencyType().getSampleInterval(),
                leftPlateForceData,
                rightPlateForceData);
    }

    private void fireExerciseProgressSubject() {
        exerciseProgressSubject.onNext(exerciseProgressWrapper);
    }

    /**
     * Not random: the icons cycle. With five icons the index runs 0 to 4, and after 4 is used it
     * becomes 5, which resets it to 0.
     */
    private int getRandomIcon() {
        final int randomIcon = VEGETABLE_ICONS[iconIndex++];
        if (iconIndex > VEGETABLE_ICONS.length - 1) iconIndex = 0;
        return randomIcon;
    }

    private void startCountdown(int seconds) {

        // Only one timer may drive the cycle, so any earlier timer is cancelled first.
        if (currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
        }

        // Runs seconds × 1000 ms with a tick each second. timeEllapsed grows once per tick and
        // once more at finish.
        currentCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i(TAG, "onTick " + millisUntilFinished);
                exerciseProgressWrapper.timeEllapsed++;
                fireExerciseProgressSubject();
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "finished");
                exerciseProgressWrapper.timeEllapsed++;
                // When a marker times out in EXERCISE mode, the plates are asked to start again
                // before the next cycle.
                if (mode == Mode.EXERCISE) ping();
                markerCycleEnded();
                fireExerciseProgressSubject();
            }
        };
        currentCountDownTimer.start();
    }

    /**
     * Ends one marker cycle, by timeout or by collision. prepareExerciseFinished must come before
     * stop, because stop clears shownMarkers and moves them into the replay.
     */
    private void markerCycleEnded() {
        hideMarker();
        if (shouldShowMoreMarkers()) {
            showMarker();
        } else {
            prepareExerciseFinished();
            stop();
        }
    }

    /**
     * EXERCISE continues while template positions remain. REPLAY continues until all recorded
     * markers have been hidden.
     */
    private boolean shouldShowMoreMarkers() {
        boolean haveMoreMarkers;

        if (mode == Mode.EXERCISE) {
            haveMoreMarkers = positionFinder.haveNext();
        } else {
            // A replay shows exactly as many markers as the exercise hid.
            if (shownMarkers.size() < replay.shownMarkers.size())
                haveMoreMarkers = true;
            else
                haveMoreMarkers = false;
        }

        Log.d(TAG, "haveMoreMarkers:" + haveMoreMarkers);
        return haveMoreMarkers;
    }


    /**
     * Each call adds a subscription that lasts until dispose. The f2 value is stored as front and
     * f1 as back, averaged per sensor, and the raw sample is kept for export.
     */
    private void initializeDevice(AKforceDevice device) {
        // onBackpressureBuffer queues samples when processing lags instead of failing with a
        // backpressure error.
        plateSubscriptions.add(device.forceSubject.onBackpressureBuffer()
                .subscribe(sample -> {

                    // Every sample triggers processMeasurements, so each point pairs this plate's
                    // new average with the other plate's last value. A device of neither type
                    // still triggers processing with unchanged forces.
                    if (device.is(BluetoothDeviceType.PLATES_LEFT)) {
                        this.forceLeftFront = leftFrontForceTransformer.add(sample.f2).doubleValue();
                        this.forceLeftBack = leftBackForceTransformer.add(sample.f1).doubleValue();
                        leftPlateForceData.add(sample);

                    } else if (device.is(BluetoothDeviceType.PLATES_RIGHT)) {
                        this.forceRightFront = rightFrontForceTransformer.add(sample.f2).doubleValue();
                        this.forceRightBack = rightBackForceTransformer.add(sample.f1).doubleValue();
                        rightPlateForceData.add(sample);
                    }
                    processMeasurements();
                }, Throwable::printStackTrace));
    }

    /**
     * Plates must be set before beginExercise, beginReplay or saveToFile, which all use them.
     * Calling this again adds another subscription.
     */
    public void setLeftPlate(AKforceDevice leftPlate) {
        this.leftPlate = leftPlate;
        initializeDevice(leftPlate);
    }

    public void setRightPlate(AKforceDevice rightPlate) {
        this.rightPlate = rightPlate;
        initializeDevice(rightPlate);
    }

    /**
     * True only when both plates are set and both report READY.
     */
    public boolean areBothDevicesReady() {
        return leftPlate != null && leftPlate.is(BleDeviceState.READY)
           && rightPlate != null && rightPlate.is(BleDeviceState.READY);
    }

    public AKforceDevice getLeftPlate() {
        return leftPlate;
    }

    public AKforceDevice getRightPlate() {
        return rightPlate;
    }

    public PublishSubject<BalanceTestingForcesWrapper> getForceSubject() {
        return forceSubject;
    }

    public PublishSubject<Marker> getMarkerSubject() {
        return markerSubject;
    }

    public PublishSubject<ExerciseProgressWrapper> getExerciseProgressSubject() {
        return exerciseProgressSubject;
    }

    public PublishSubject<String> getSaveStatusSubject() {
        return csvExporter.getStatusSubject();
    }

    public boolean getSavedToFile() {
        return csvExporter.getSaved();
    }

    /**
     * clear() unsubscribes the plate feeds but leaves the CompositeSubscription usable, so plates
     * can be set again later.
     */
    public void dispose() {
        plateSubscriptions.clear();
        soundEffects.dispose();
    }

    public enum Mode {EXERCISE, REPLAY}

    /**
     * Maps -1..1 onto the 0..1 range of the force point: -1 gives 0, 0 gives 0.5 and 1 gives 1.
     */
    private double convertMarkerPoint(float markerPoint) {
        return markerPoint / 2f + .5f;
    }

    /**
     * Records the forces and markers of an exercise so that it can be replayed
     */
    public class BalanceTestingReplay {
        public List<BalanceTestingForcesWrapper> forces = new ArrayList<>();
        public List<Marker> shownMarkers = new ArrayList<>();
        /**
         * Cursors that the getNext methods advance and reset rewinds. The lists themselves are
         * never cleared here.
         */
        private int currentMarkerIndex = 0;
        private int currentForcesWrapperIndex = 0;

        public void reset() {
            currentForcesWrapperIndex = 0;
            currentMarkerIndex = 0;
        }

        /**
         * Has no bounds check: callers rely on shouldShowMoreMarkers, and an index past the list
         * throws IndexOutOfBoundsException. It clears the achieved state so the marker can be
         * collected again during the replay.
         */
        public Marker getNextMarker() {
            final Marker marker = shownMarkers.get(currentMarkerIndex++);
            marker.setCreatedAt(System.currentTimeMillis());
            marker.setAchievedAt(0);
            marker.setAchieved(false);
            marker.setShow(true);
            return marker;
        }

        public BalanceTestingForcesWrapper getNextForcesWrapper() {
            // Returns null once every recorded reading has been used.
            return currentForcesWrapperIndex < forces.size() ? forces.get(currentForcesWrapperIndex++) : null;
        }
    }

    /**
     * One combined reading. x and y are as computed in processMeasurements, and toString is used
     * for logging.
     */
    public class BalanceTestingForcesWrapper {
        public double totalForce;
        public double leftFront;
        public double leftBack;
        public double rightFront;
        public double rightBack;
        public double x;
        public double y;

        @Override
        public String toString() {
            return String.format("X: %1$.3f, Y: %2$.3f, LF: %3$.2f, LB: %4$.2f, RF: %5$.2f, RB: %6$.2f",
                    x, y, leftFront, leftBack, rightFront, rightBack);
        }
    }

    /**
     * Progress snapshot. One instance is changed in place and emitted again each time until
     * resetProgressWrapper makes a new one.
     */
    public class ExerciseProgressWrapper {
        public String collectedMarkersText;
        public String efficiency;
        public int collectedMarkers;
        public int points;
        public int timeEllapsed;
        public boolean exerciseStopped;
        public boolean isReplay;
    }

}
