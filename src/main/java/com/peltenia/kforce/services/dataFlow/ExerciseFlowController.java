/*
 * Drives a timed repetition exercise as a state machine that subclasses complete with
 * device-specific hooks. beginReps moves the state from IDLE to PENDING. Each incoming sample goes
 * through onDataReceived, which starts a rep once shouldStartSampling agrees and times it with a
 * countdown of the configured duration. When that countdown ends, the controller either finishes
 * the exercise or saves it and starts a rest countdown, after which the next qualifying sample
 * begins the following rep. Progress is published through PublishSubjects for start, rep start and
 * finish, exercise finish, messages, elapsed ticks and state. init must run first, because it
 * creates the sound player and the ten-second ping stream used while a rep is timed.
 */
package com.peltenia.kforce.services.dataFlow;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.annotation.CallSuper;
import android.support.v4.util.Pair;
import android.util.Log;

import com.peltenia.kforce.R;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.models.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public abstract class ExerciseFlowController extends AFlowController {
    private static final String TAG = ExerciseFlowController.class.getSimpleName();
    /**
     * Tick period of the countdown in milliseconds, so elapsed-time events arrive about ten times
     * a second.
     */
    private static final int COUNTDOWN_INTERVAL = 100;

    private final PublishSubject<Excercise> excerciseStartedSubject = PublishSubject.create();
    private final PublishSubject<Excercise> exerciseFinishedSubject = PublishSubject.create();
    private final PublishSubject<Pair<Excercise, ExcerciseRep>> repStartedSubject = PublishSubject.create();
    private final PublishSubject<Excercise> repFinishedSubject = PublishSubject.create();
    private final PublishSubject<Message> messageSubject = PublishSubject.create();
    /**
     * Emits elapsed milliseconds paired with the current state on every tick, for both rep and
     * rest countdowns.
     */
    private PublishSubject<Pair<Long, ExerciseState>> intervalSubject = PublishSubject.create();
    /**
     * Emitted by stopReps and exerciseFinished; any stream bound with takeUntil on it completes at
     * that point and is not restarted here.
     */
    protected final PublishSubject<Void> disposeSubject = PublishSubject.create();
    private final PublishSubject<ExerciseState> stateSubject = PublishSubject.create();

    private MediaPlayer player;
    protected Excercise exercise;
    protected ExcerciseRep currentRep;
    protected Measurement currentMeasurement;
    /**
     * Subclasses append to this list; nothing in this class clears it.
     */
    protected final List<Measurement> measurements = new ArrayList<>();
    private CountDownTimer currentCountDownTimer;
    private ADb db;
    public static final int MAX_PERCENT_THRESHOLD = 97;
    private Subscription pingSubscription;
    private Observable<Long> pingObservable;
    /**
     * True from beginReps until stopReps or reset; while true, beginReps and resetReps return
     * without doing anything.
     */
    private boolean isActive;
    /**
     * Written in setState and read in is, both under the instance lock.
     */
    private ExerciseState currentRepState;

    public ExerciseFlowController() {
        setState(ExerciseState.IDLE);
    }

    public enum ExerciseState {
        IDLE, PENDING, PAUSED, PAUSED_WAITING, STARTED, STOPPED, FINISHED
    }

    /**
     * Releases any previous player before creating a new one, so repeated init calls do not leave
     * two players open. playClaps, pauseClaps and stopReps call methods on player directly, so
     * they need this to have run. The interval is cold: each subscription starts its own
     * ten-second timer.
     */
    protected void init(Context context, ADb db) {
        this.db = db;

        if (player != null) {
            player.release();
            player = null;
        }
        player = MediaPlayer.create(context, R.raw.clapping);
        player.setLooping(true);
        pingObservable = Observable.interval(10, TimeUnit.SECONDS);
    }

    /**
     * Only stores the exercise and stamps its start time; state, isActive and measurements are
     * left as they are.
     */
    public void initNewExercise(Excercise exercise) {
        Log.i(TAG, "initNewExercise");

        this.exercise = exercise;

        Log.d(TAG, "initNewExercise:" + exercise);

        exercise.setStartTime(new Date());
    }

    public void beginReps() {
        Log.i(TAG, "beginReps");

        if (isActive) {
            Log.i(TAG, "Cannot beginReps while I am active");
            return;
        }

        // Empty hook here, run before every fresh start so subclasses can drop earlier force data.
        clearForces();

        isActive = true;
        setState(ExerciseState.PENDING);
        // The event is sent after the state becomes PENDING, so an observer calling getState
        // already sees PENDING.
        excerciseStartedSubject.onNext(exercise);
        Log.i(TAG, "beginReps: excerciseStartedSubject");
    }

    public void stopReps() {
        Log.i(TAG, "stopReps");

        // Ends takeUntil-bound sample streams; any sample that still arrives is ignored by
        // onDataReceived once the state is STOPPED.
        disposeSubject.onNext(null);
        setState(ExerciseState.STOPPED);

        stopDevicePing();
        pauseClaps();

        messageSubject.onNext(new Message(Message.Style.ERROR, R.string.exercise_notification_stopped));

        // Null if no countdown has been created yet.
        if (currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
        }

        isActive = false;
    }

    /**
     * Deletes every rep of one side from the database and from the exercise, using Iterator.remove
     * so the list can shrink during iteration. Afterwards the exercise is saved again if reps
     * remain, or deleted when none are left.
     */
    public void resetReps(BodyPartSide side) {
        if (isActive) {
            return;
        }

        Iterator<ExcerciseRep> repIterator = exercise.getReps().iterator();
        while (repIterator.hasNext()) {
            ExcerciseRep rep = repIterator.next();
            if (rep.getBodyPartSide().equals(side)) {
                db.deleteRepetition(rep);
                repIterator.remove();
            }
        }

        if (exercise.getReps().size() > 0) {
            saveExercise();
        } else {
            db.deleteExercise(exercise);
        }
    }

    protected abstract void prepareNewRep();

    /**
     * STARTED is checked and set under the lock, before prepareNewRep, so a second sample arriving
     * meanwhile (each device notifies on a thread of its own) cannot start another rep.
     */
    private synchronized void startNewRep() {
        // The order matters: prepareNewRep must set currentRep before it is published on
        // repStartedSubject. The countdown then runs for the configured duration in seconds.
        Log.i(TAG, "startNewRep");

        if (is(ExerciseState.STARTED)) {
            Log.d(TAG, "startNewRep: avoid double starting rep");
            return;
        }

        setState(ExerciseState.STARTED);

        prepareNewRep();

        startDevicePing();

        startCountdown(exercise.getConfiguration().realmGet$duration());
        repStartedSubject.onNext(new Pair<>(exercise, currentRep));
        Log.i(TAG, "startNewRep: repStartedSubject");
    }

    protected abstract void prepareRepFinished();

    private void repFinished() {
        Log.i(TAG, "repFinished");

        stopDevicePing();
        prepareRepFinished();

        saveExercise();
        pauseExercise();
        repFinishedSubject.onNext(exercise);
        Log.i(TAG, "repFinished: repFinishedSubject");
    }

    /**
     * CountDownTimer posts its callbacks through a Handler, so it is built on the main thread. As
     * a result, currentCountDownTimer is assigned asynchronously, after this method returns.
     */
    private void startCountdown(final int seconds) {
        Log.d(TAG, String.format(Locale.US, "startCountdown: %1$ds", seconds));

        // just do on main thread
        Observable.just(null).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            currentCountDownTimer = new CountDownTimer(seconds * 1000, COUNTDOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed time is derived from the remaining time. For example, a 5 s
                    // countdown reporting 3200 ms left gives 5000 − 3200 = 1800 ms elapsed.
                    intervalSubject.onNext(Pair.create(((seconds * 1000) - millisUntilFinished), currentRepState));
                }

                @Override
                public void onFinish() {
                    // The state when the timer ends decides what follows. STARTED ends a rep, and
                    // PAUSED ends a rest. Any other state, such as STOPPED or FINISHED, does
                    // nothing.
                    switch (currentRepState) {
                        case STARTED:
                            // The last rep ends the whole exercise with no rest countdown.
                            if (isTheLastRep()) {
                                exerciseFinished();
                            } else {
                                repFinished();
                            }
                            break;
                        case PAUSED:
                            // From PAUSED_WAITING, the next sample that passes shouldStartSampling
                            // starts a rep.
                            setState(ExerciseState.PAUSED_WAITING);
                            break;
                    }
                }
            }.start();
        });
    }

    protected abstract boolean isTheLastRep();

    /**
     * Called by subclasses once per sample. Samples are dropped in PAUSED, FINISHED and STOPPED.
     * In IDLE a sample passes the guard but has no effect, because a rep neither starts nor is
     * running.
     */
    protected void onDataReceived() {
        if (is(ExerciseState.PAUSED) || is(ExerciseState.FINISHED) || is(ExerciseState.STOPPED)) {
            return;
        }

        if (shouldStartNewRep()) {
            if (shouldStartSampling()) {
                startNewRep();
            } else {
                // A sample too weak to start a rep only posts a prompt, so a steady stream of weak
                // samples posts one message each.
                messageSubject.onNext(new Message(Message.Style.AFFIRMATIVE, R.string.exercise_notification_start));
                return;
            }
        }

        // Any Throwable from the subclass is logged and swallowed, so it never reaches the caller
        // that delivered the sample.
        try {
            if (is(ExerciseState.STARTED)) {
                processMeasurements();
            }
        } catch (Throwable e) {
            Log.e(TAG, "onDataReceived: processMeasurements failed", e);
        }
    }

    protected abstract void processMeasurements();

    /**
     * Rest lasts the configured rest seconds and ends in PAUSED_WAITING through the countdown's
     * onFinish.
     */
    private void pauseExercise() {
        Log.i(TAG, "pauseExercise");

        messageSubject.onNext(new Message(Message.Style.ERROR, R.string.exercise_notification_rest));
        setState(ExerciseState.PAUSED);
        pauseClaps();
        startCountdown(exercise.getConfiguration().realmGet$rest());
    }

    /**
     * Emits disposeSubject and sets FINISHED before the subclass hook runs. This stops further
     * samples from reaching processMeasurements while the final rep is closed.
     */
    private void exerciseFinished() {
        Log.i(TAG, "exerciseFinished");

        disposeSubject.onNext(null);
        setState(ExerciseState.FINISHED);

        prepareExerciseFinished();

        exerciseFinishedSubject.onNext(exercise);
        messageSubject.onNext(new Message(Message.Style.NEUTRAL, R.string.exercise_notification_finished));
        stopDevicePing();
        pauseClaps();
        saveExercise();
        reset();
    }

    protected abstract void prepareExerciseFinished();

    @CallSuper
    protected void reset() {
        isActive = false;
    }

    /**
     * The field is replaced with whatever addExercise returns, so later saves and deletes use that
     * instance.
     */
    private void saveExercise() {
        exercise = db.addExercise(exercise);

        Log.d(TAG, "saveExercise:" + exercise);
    }

    /**
     * Uses the same monitor as the synchronized startNewRep, so its check-and-set of STARTED
     * cannot interleave with other reads and writes.
     */
    public boolean is(ExerciseState state) {
        synchronized (this) {
            return Objects.equals(currentRepState, state);
        }
    }

    protected abstract boolean shouldStartSampling();

    protected void clearForces() {

    }

    /**
     * A rep starts only from PENDING, for the first rep, or from PAUSED_WAITING, after a rest.
     */
    private boolean shouldStartNewRep() {
        return is(ExerciseState.PENDING) || is(ExerciseState.PAUSED_WAITING);
    }

    /**
     * Pings once right away and then on every interval tick. Observable.interval emits on RxJava's
     * computation scheduler, so later pings run off the main thread.
     */
    private void startDevicePing() {
        Log.i(TAG, "startDevicePing");

        ping();

        pingSubscription = pingObservable.subscribe(aLong -> ping());
    }

    private void stopDevicePing() {
        if (pingSubscription != null && !pingSubscription.isUnsubscribed()) {
            Log.i(TAG, "stopDevicePing");
            pingSubscription.unsubscribe();
        }
    }

    protected abstract void ping();

    /**
     * Caps over-target time at the rep duration. For example, with a duration of 10, an input of
     * 12000 ms returns 10000. The 1000L makes the product a long.
     */
    protected long adjustOverTargetMilis(long ms) {
        if (exercise != null && ms > exercise.getConfiguration().realmGet$duration() * 1000L) {
            return exercise.getConfiguration().realmGet$duration() * 1000L;
        } else {
            return ms;
        }
    }

    /**
     * Counts reps of the given side across the whole exercise. For example, reps LEFT, RIGHT, LEFT
     * give 2 for LEFT.
     */
    public int countRepsBy(BodyPartSide side) {
        int i = 0;
        for (ExcerciseRep r : exercise.getReps()) {
            if (r.getBodyPartSide().equals(side)) {
                i++;
            }
        }
        return i;
    }

    /**
     * Starts playback only when it is not already playing, so repeated calls from each sample are
     * harmless.
     */
    protected void playClaps() {
        if (!player.isPlaying()) {
            player.start();
        }
    }

    protected void pauseClaps() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void discardExercise() {
        if (exercise != null) {
            db.deleteExercise(exercise);
        }
    }

    public boolean isActive() {
        return isActive;
    }

    public ExerciseConfig getExerciseConfig() {
        return exercise.getConfiguration();
    }

    public ExerciseState getState() {
        return currentRepState;
    }

    public PublishSubject<Excercise> getExcerciseStartedSubject() {
        return excerciseStartedSubject;
    }

    public ExcerciseRep getCurrentRep() {
        return currentRep;
    }

    public Excercise getExercise() {
        return exercise;
    }

    public PublishSubject<Excercise> getExerciseFinishedSubject() {
        return exerciseFinishedSubject;
    }

    public PublishSubject<Pair<Excercise, ExcerciseRep>> getRepStartedSubject() {
        return repStartedSubject;
    }

    public PublishSubject<Excercise> getRepFinishedSubject() {
        return repFinishedSubject;
    }

    public PublishSubject<Message> getMessageSubject() {
        return messageSubject;
    }

    public PublishSubject<Pair<Long, ExerciseState>> getIntervalSubject() {
        return intervalSubject;
    }

    public List<Measurement> getMeasurements() {
        return measurements;
    }

    /**
     * The lock covers only the write. Observers are notified outside it on the calling thread, and
     * they are notified even when the state is unchanged.
     */
    private void setState(ExerciseState state) {
        synchronized (this) {
            Log.d(TAG, "state: " + state);
            currentRepState = state;
        }
        stateSubject.onNext(state);
    }

    public PublishSubject<ExerciseState> getStateSubject() {
        return stateSubject;
    }
}
