/*
 * Drives a kinesthesia round on a KinesthesiaGameView. start() wires RxJava intervals that add a
 * target every 250 ms and report elapsed seconds once a second. It also subscribes to the view's
 * gathered and passed subjects to count score and misses. All these streams end when
 * disposeSubject emits, which reset() and stop() both do, so a second start() first tears down the
 * previous round. The setup order matters: setOrientation before setGameView, which forwards the
 * stored orientation, then setTheme and setMaxForce before start.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.util.Log;
import android.util.Range;

import com.peltenia.kforce.models.Distribution;
import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.services.KinesthesiaTargetModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Manager of the game, handles how the targets are generated.
 */
public class KinesthesiaGameManager {

    private static final String TAG = "KinesthesiaGameManager";

    private static final float BASE_TARGET_MODEL_SPEED = 7.5f;

    private static final float SPEED_BASE_BOOST = 0.2f;

    /**
     * One emission completes every stream built with takeUntil(disposeSubject).
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    private final PublishSubject<KinesthesiaTargetModel> targetsSubject = PublishSubject.create();
    private final KinesthesiaTargetModelFactory targetModelFactory;
    private KinesthesiaGameView gameView;
    private Subscription targetSubscription;
    private Subscription gameDurationSubscription;
    private int score;
    private int missed;
    private OrientationType gameOrientation;
    private float maxForce;

    public KinesthesiaGameManager() {
        this.targetModelFactory = new KinesthesiaTargetModelFactory();
    }

    public void setGameView(KinesthesiaGameView gameView) {
        this.gameView = gameView;
        this.gameView.setOrientation(gameOrientation);
    }

    public void updatePlayerPositionTarget(float value) {
        gameView.updatePlayerPositionTarget(value);
    }

    public void updatePlayerPositionTarget(Distribution distribution) {
        gameView.updatePlayerPosition(distribution);
    }


    public void start() {
        reset();
        // observeOn puts target creation on the main thread. onBackpressureDrop discards ticks
        // that arrive while it is still busy.
        targetSubscription = Observable.interval(250, TimeUnit.MILLISECONDS)
                .takeUntil(disposeSubject)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> gameView.addTarget(targetModelFactory.createBasedOn(BASE_TARGET_MODEL_SPEED)), e -> Log.e(TAG, "error occurred while producing target:: ", e));


        // There is no observeOn, so setElapsedSeconds runs on the interval's scheduler. i starts
        // at 0, so the first tick, one second in, shows 1.
        gameDurationSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil(disposeSubject)
                .subscribe(i -> gameView.setElapsedSeconds(i.intValue() + 1), e -> Log.e(TAG, "error occurred: ", e));

        gameView
                .getTargetGatheredSubject()
                .takeUntil(disposeSubject)
                .subscribe(model -> {
                    // This subscriber has no observeOn, so it runs on the thread that emits, which
                    // is the game loop thread in checkCollisions.
                    score++;
                    updateStats();
                    // Speed rises at scores 10, 20, 30 and so on.
                    boolean increaseDifficulty = score % 10 == 0;
                    if (increaseDifficulty) {
                        increaseSpeed();
                    }
                });
        gameView
                .getTargetPassedSubject()
                .takeUntil(disposeSubject)
                .subscribe(model -> {
                    missed++;
                    updateStats();
                });
        // The modifier starts at 1.0 because score is 0 here.
        score = 0;
        gameView.setTargetSpeed(getCurrentSpeedModifier());
        updateStats();
        gameView.start(maxForce);
    }

    private void reset() {
        // Ends the previous round's streams before new ones are subscribed, so counts are not
        // updated twice.
        disposeSubject.onNext(null);
        score = 0;
        missed = 0;
    }

    private void updateStats() {
        gameView.setTopRightMessage(String.format("Score: %s Missed: %d", score, missed));
    }

    public void stop() {
        disposeSubject.onNext(null);
        gameView.stop();
        if (targetSubscription != null && !targetSubscription.isUnsubscribed()) {
            targetSubscription.unsubscribe();
        }
    }

    public void setTargetPattern(KinesthesiaPattern targetPattern) {
        this.targetModelFactory.setTargetPattern(targetPattern);
    }

    public KinesthesiaPattern getTargetPattern() {
        return this.targetModelFactory.getTargetPattern();
    }

    public void setTheme(KinesthesiaTheme theme) {
        this.gameView.setTheme(theme);
    }

    public void setMaxForce(float maxForce) {
        this.maxForce = maxForce;
    }

    private void increaseSpeed() {
        gameView.setTargetSpeed(getCurrentSpeedModifier());
    }

    private float getCurrentSpeedModifier() {
        // score / 10 is integer division, so the modifier rises in steps. Scores 0 to 9 give 1.0,
        // 10 to 19 give 1.2 and 25 gives 1.4.
        return 1f + (SPEED_BASE_BOOST * (score / 10));
    }

    public int getMissed() {
        return missed;
    }

    public int getScore() {
        return score;
    }

    public void setOrientation(OrientationType orientation) {
        // Kept for setGameView and also passed to the factory that builds target models.
        this.gameOrientation = orientation;
        this.targetModelFactory.setOrientationType(orientation);
    }

    public KinesthesiaGameView getGameView() {
        return gameView;
    }

    public void configTargetTrajectory(Range<Float> trajectory) {
        this.targetModelFactory.config(trajectory);
    }
}
