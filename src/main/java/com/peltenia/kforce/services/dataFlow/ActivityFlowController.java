/*
 * Drives an exercise as a timer-based state machine over sets, repetitions and rests, announcing
 * each step on its PublishSubjects. start resets the indexes and opens the first set; each set
 * begins with a countdown of setStartInterval seconds, after which repetitions alternate with
 * rests until the configured repetition count is reached, then the next set begins or the activity
 * ends. The single CountDownTimer's finish is dispatched on repetitionState, so that field decides
 * what a finished countdown means. setConfig must be called before the first repetition starts,
 * since repetition length, rest length and both counts are read from it.
 */
package com.peltenia.kforce.services.dataFlow;

import android.os.CountDownTimer;
import android.util.Log;

import com.peltenia.kforce.models.ExerciseConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Class to keep track of the repetitions and sets progress of an activity
 *
 * How to use:
 *  - Register repetition start predicates using `registerRepetitionStartPredicate`
 *  - Subscribe to the {@link PublishSubject} instances holding repetition and set indexes
 *  - Set the config
 *  - Call start()
 */
public class ActivityFlowController {
    /**
     * INVALID marks the set-start countdown, WAITING the wait for start predicates, DOING a
     * running repetition and REST the pause between repetitions.
     */
    public enum RepetitionState {
        INVALID, WAITING, DOING, REST
    }

    public enum ActivityState {
        IDLE, STARTED, STOPPED
    }

    private static final String TAG = ActivityFlowController.class.getSimpleName();

    public static Integer DEFAULT_SET_START_INTERVAL_SEC = 5;

    /**
     * Activity and rest subjects always emit 0; set and repetition subjects emit the zero-based
     * index.
     */
    public final PublishSubject<Integer> activityStarted = PublishSubject.create();
    public final PublishSubject<Integer> activityEnded = PublishSubject.create();

    public final PublishSubject<Integer> setStarted = PublishSubject.create();
    public final PublishSubject<Integer> setEnded = PublishSubject.create();
    public final PublishSubject<Integer> setCanceled = PublishSubject.create();

    public final PublishSubject<Integer> repetitionStarted = PublishSubject.create();
    public final PublishSubject<Integer> repetitionEnded = PublishSubject.create();
    public final PublishSubject<Integer> repetitionCanceled = PublishSubject.create();

    public final PublishSubject<Integer> restStarted = PublishSubject.create();
    public final PublishSubject<Integer> restEnded = PublishSubject.create();

    /**
     * Emits the milliseconds passed since the countdown start
     */
    public final PublishSubject<Integer> countdown = PublishSubject.create();

    /**
     * A way to cancel implicit subscribers
     */
    public final PublishSubject<Void> disposeSubject = PublishSubject.create();

    /**
     * Only the latest countdown is held here, so the cancel in stop and in the redo methods
     * reaches that one alone.
     */
    private CountDownTimer countDownTimer;

    private ActivityState activityState = ActivityState.IDLE;
    private RepetitionState repetitionState = RepetitionState.INVALID;

    // indexers
    private int currentSetIndex;
    private int currentRepetitionIndex;

    // timers
    private int setStartInterval = DEFAULT_SET_START_INTERVAL_SEC;

    // subscribers
    private final List<Observable<Void>> repetitionStartPredicates = new ArrayList<>();

    // config
    private ExerciseConfig config;

    public void start() {
        // A STOPPED activity may be started again; only a running one is refused.
        if (activityState.equals(ActivityState.STARTED)) {
            Log.w(TAG, "start: Already started");
            return;
        }

        reset();

        activityState = ActivityState.STARTED;
        activityStarted.onNext(0);

        startSet();
    }

    public void stop() {
        if ( countDownTimer != null ) {
            countDownTimer.cancel();
        }
        // Ends any pending predicate wait from startRepetition before activityEnded is sent.
        disposeSubject.onNext(null);

        activityEnded.onNext(0);

        // Returns to IDLE with both indexes at zero.
        reset();
    }

    private void reset() {
        activityState = ActivityState.IDLE;
        repetitionState = RepetitionState.INVALID;
        currentSetIndex = 0;
        currentRepetitionIndex = 0;
    }

    private void startSet() {
        Log.d(TAG, "startSet");
        setStarted.onNext(currentSetIndex);

        // This countdown finishes with repetitionState INVALID, so its end starts the next
        // repetition of the set.
        startCountDown(setStartInterval);
    }

    private void startRepetition() {
        Log.d(TAG, "startRepetition");
        repetitionState = RepetitionState.WAITING;

        // With no predicates the repetition starts at once; otherwise zip emits only after every
        // predicate has emitted at least once, and take(1) acts on that first combined emission
        // alone.
        if (repetitionStartPredicates.isEmpty()) {
            repetitionState = RepetitionState.DOING;
            // Repetition and rest lengths come from the config in seconds, since startCountDown
            // multiplies by 1000.
            startCountDown(config.realmGet$duration());
            repetitionStarted.onNext(currentRepetitionIndex);
        } else {
            Observable.zip(repetitionStartPredicates, i -> 1)
                    .takeUntil(disposeSubject)
                    .take(1).subscribe(zip -> {
                repetitionState = RepetitionState.DOING;
                startCountDown(config.realmGet$duration());
                repetitionStarted.onNext(currentRepetitionIndex);
            });
        }
    }

    private void startRest() {
        Log.d(TAG, "startRest");
        repetitionState = RepetitionState.REST;
        startCountDown(config.realmGet$rest());

        restStarted.onNext(0);
    }

    private void startCountDown(final int duration) {
        Log.d(TAG, "startCountDown");

        // CountDownTimer needs a looper thread; creating it on the main thread delivers its
        // callbacks there.
        Observable.just(0).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    countDownTimer = new CountDownTimer(1000 * duration, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Elapsed milliseconds, ticking every 100 ms; for a 5 s countdown with
                            // 3200 ms left this emits 1800.
                            countdown.onNext((int) (duration * 1000 - millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // startRepetition starts no countdown while in WAITING, so a finish in
                            // that state does nothing.
                            if (repetitionState.equals(RepetitionState.INVALID)) {
                                startRepetition();
                            } else if (repetitionState.equals(RepetitionState.DOING)) {
                                onRepetitionFinished();
                            } else if (repetitionState.equals(RepetitionState.REST)) {
                                onRestFinished();
                            }
                        }
                    }.start();
                });
    }

    private void onRepetitionFinished() {
        Log.d(TAG, "onRepetitionFinished");
        repetitionEnded.onNext(currentRepetitionIndex);

        // With 3 repetitions configured, indexes 0 and 1 are each followed by a rest and index 2
        // ends the set.
        if (hasMoreRepetitions()) {
            startRest();
        } else {
            onSetFinished();
        }
    }

    private void onSetFinished() {
        Log.d(TAG, "onSetFinished");

        // Resetting to INVALID makes the next set-start countdown begin a repetition when it
        // finishes.
        currentRepetitionIndex = 0;
        repetitionState = RepetitionState.INVALID;

        setEnded.onNext(currentSetIndex);

        if (hasMoreSets()) {
            advanceSet();
        } else {
            onActivityFinished();
        }
    }

    private void onRestFinished() {
        Log.d(TAG, "onRestFinished");
        restEnded.onNext(0);

        // The index advances only after a rest, so a redone repetition keeps its index.
        currentRepetitionIndex++;
        startRepetition();
    }

    private void onActivityFinished() {
        Log.d(TAG, "onActivityFinished");
        // STOPPED differs from the IDLE that stop leaves, but both let start run again.
        activityState = ActivityState.STOPPED;

        repetitionState = RepetitionState.INVALID;
        activityEnded.onNext(0);
    }

    private boolean hasMoreRepetitions() {
        return currentRepetitionIndex + 1 < config.realmGet$repetitions();
    }

    private boolean hasMoreSets() {
        // Only the number of configured sets is used here, not their contents.
        return currentSetIndex + 1 < config.realmGet$sets().size();
    }

    private void advanceSet() {
        Log.d(TAG, "advanceSet");

        currentSetIndex++;
        startSet();
    }

    /**
     * Predicates must be registered before a repetition starts; each one is zipped in for every
     * later repetition.
     */
    public void registerRepetitionStartPredicate(final Observable<Void> observable) {
        repetitionStartPredicates.add(observable);
    }

    /**
     * Stop the current repetition and redo it
     */
    public void redoRepetition() {
        repetitionCanceled.onNext(currentRepetitionIndex);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The canceled repetition's index is reused, and with predicates registered the new start
        // waits for them again.
        startRepetition();
    }

    /**
     * Stop the current set and redo it
     */
    public void redoSet() {
        setCanceled.onNext(currentSetIndex);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Resetting to INVALID lets the set-start countdown lead back into the first repetition.
        currentRepetitionIndex = 0;
        repetitionState = RepetitionState.INVALID;
        startSet();
    }

    public void setConfig(ExerciseConfig config) {
        this.config = config;
    }

    /**
     * Seconds, read at each set start.
     */
    public void setSetStartInterval(int setStartInterval) {
        this.setStartInterval = setStartInterval;
    }

    /**
     * Compares with the current activity state.
     */
    public boolean is(ActivityState activityState) {
        return this.activityState.equals(activityState);
    }
}
