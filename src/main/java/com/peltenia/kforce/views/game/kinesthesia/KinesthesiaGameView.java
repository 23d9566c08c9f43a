/*
 * Game view for the kinesthesia game. start(maxForce) sizes the player and targets from the
 * current view height and adds the player, so it needs a laid-out view and a theme already set.
 * Targets come in through addTarget and are kept both in targets and in gameObjects.
 * checkCollisions removes a target from both lists when the player touches it, playing a sound and
 * emitting on targetGatheredSubject. It does the same when the target has left the screen,
 * emitting on targetPassedSubject instead. The HUD shows the score message and a time that counts
 * up or down.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.Distribution;
import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.services.KinesthesiaTargetModel;
import com.peltenia.kforce.views.game.GameView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * GameView used in the kinesthesia game!
 */
public class KinesthesiaGameView extends GameView {

    private static final String TAG = "KinesthesiaGameView";

    private final PublishSubject<KinesthesiaTargetModel> targetGatheredSubject = PublishSubject.create();
    private final PublishSubject<KinesthesiaTargetModel> targetPassedSubject = PublishSubject.create();
    /**
     * Guarded by its own lock. When both locks are held, targets is taken before gameObjects, both
     * in stop and in checkCollisions via removeGameObject.
     */
    private final List<KinesthesiaTarget> targets;
    /**
     * The force that maps to the top of the player's range; start() replaces it.
     */
    private float maxForce = 15;
    private KinesthesiaGamePlayer player;
    private OrientationType orientation;
    private int playerSize;
    private int targetSize;
    private Paint gameStatsHudPaint;
    private Paint timeHudPaint;
    private int elapsedSeconds;
    private String topRightMessage;
    private boolean indeterminate;
    private int totalRunTime;
    private float targetSpeed;
    private MediaPlayer soundGathered;
    private KinesthesiaTheme theme;
    private GameState gameState = GameState.IDLE;


    public KinesthesiaGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        targets = new ArrayList<>();
    }

    public KinesthesiaGameView(Context context) {
        this(context, null);
    }

    public KinesthesiaGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KinesthesiaGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public void start(float maxForce) {
        // The player is 10% of the view height and targets are 60% of the player. For example, a
        // height of 720 gives playerSize 72 and targetSize 43.
        this.playerSize = (int) Math.round(this.getHeight() * (10f * 0.01));
        this.targetSize = Math.round(playerSize * 0.6f);

        this.player = new KinesthesiaGamePlayer(this, this.theme.player, playerSize);
        this.maxForce = maxForce;
        this.addGameObject(this.player);
        this.gameState = GameState.PLAYING;
    }

    @Override
    protected void onSurfaceCreated() {
        if (soundGathered == null) {
            soundGathered = MediaPlayer.create(getContext(), R.raw.coins_1);
        }
        this.gameStatsHudPaint = new Paint();
        this.gameStatsHudPaint.setTextSize(40);
        this.gameStatsHudPaint.setColor(Color.BLACK);
        this.gameStatsHudPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        this.timeHudPaint = new Paint();
        this.timeHudPaint.setTextSize(40);
        this.timeHudPaint.setColor(Color.BLACK);
        this.timeHudPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    /**
     * A catch is checked before leaving the screen, so a target that does both counts as gathered.
     * iterator.remove keeps the loop valid while items are removed.
     */
    @Override
    protected void checkCollisions() {
        synchronized (targets) {
            Iterator<KinesthesiaTarget> iterator = targets.iterator();
            while (iterator.hasNext()) {
                KinesthesiaTarget target = iterator.next();
                if (player.collidesWith(target)) {
                    Log.d(TAG, "target collided");
                    removeGameObject(target);
                    iterator.remove();
                    // A sound still playing is not restarted, so quick catches overlap into one
                    // sound.
                    if (!soundGathered.isPlaying()) {
                        soundGathered.start();
                    }
                    this.targetGatheredSubject.onNext(target.getTargetModel());
                } else if (target.hasLeftScreen()) {
                    Log.d(TAG, "target left screen");
                    removeGameObject(target);
                    iterator.remove();
                    this.targetPassedSubject.onNext(target.getTargetModel());
                }

            }
        }
    }

    public void stop() {
        gameState = GameState.IDLE;
        synchronized (targets) {
            synchronized (gameObjects) {
                gameObjects.clear();
                targets.clear();
            }
        }
        elapsedSeconds = 0;
    }


    @Override
    protected void drawHud(Canvas canvas) {
        // Nothing is drawn before start or after stop.
        if (gameState == GameState.IDLE) {
            return;
        }
        if (topRightMessage != null) {
            canvas.drawText(topRightMessage, getWidth() - 380, 35, gameStatsHudPaint);
        }
        canvas.drawText(getTimeFormatted(), getWidth() - 300, getHeight() - 10, gameStatsHudPaint);

    }

    private String getTimeFormatted() {
        // In indeterminate mode the elapsed time counts up; otherwise the remaining time is shown.
        // The format depends on the total. A total of 90 with 30 elapsed gives "Time: 01m:00s",
        // and a total of 45 with 5 elapsed gives "Time: 40s".
        return indeterminate ? getFormatted(elapsedSeconds, elapsedSeconds) : getFormatted(totalRunTime, totalRunTime - elapsedSeconds);
    }

    private String getFormatted(int totalSeconds, int toBeFormatted) {
        if (totalSeconds < 60) {
            return String.format("Time: %01ds", toBeFormatted);
        } else {
            return convertElapsedToMMSS(toBeFormatted);
        }
    }

    public void addTarget(KinesthesiaTargetModel targetModel) {
        KinesthesiaTarget target = new KinesthesiaTarget(this, targetModel, theme.target, targetSize);
        // A new target takes the current speed, so it matches the difficulty reached so far.
        target.setSpeedModifier(targetSpeed);
        synchronized (targets) {
            targets.add(target);
        }
        addGameObject(target);
    }


    public void updatePlayerPositionTarget(Float newYAxisResultantForce) {

        // Force is mapped so that more force moves the player higher. With maxForce 15, a force of
        // 7.5 gives 0.5, then 0.5 * 0.88 + 0.12 = 0.56. A force of 0 gives 1.0 and a force of 15
        // gives 0.12. A force of 30 goes below zero and is clamped to 0.
        float positionRatio = 1f - (newYAxisResultantForce / maxForce);
        positionRatio = positionRatio * 0.88f + 0.12f;

        positionRatio = positionRatio < 0 ? 0f : positionRatio;

        this.player.updatePositionRatio(positionRatio);
    }

    public void updatePlayerPosition(Distribution distribution) {
        // Left distribution in percent, inverted. For example, 30 gives 0.7 and 100 gives 0.
        float positionRatio = 1f - (distribution.getLeftDistribution() / 100f);
        this.player.updatePositionRatio(positionRatio);
    }

    private String convertElapsedToMMSS(int timeInSeconds) {
        // For example, 125 seconds gives 02m:05s. Whole hours are dropped by the % 3600.
        int minutes = timeInSeconds % 3600 / 60;
        int seconds = timeInSeconds % 60;
        return String.format("Time: %02dm:%02ds", minutes, seconds);
    }

    public void setTheme(KinesthesiaTheme theme) {
        this.theme = theme;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public void setTotalRunTime(int totalRunTime) {
        this.totalRunTime = totalRunTime;
    }

    public OrientationType getOrientation() {
        return orientation;
    }

    public void setOrientation(OrientationType orientation) {
        this.orientation = orientation;
    }

    /**
     * orientation must have been set, for example by the manager's setGameView, before the player
     * is built or updated.
     */
    public boolean is(OrientationType orientationType) {
        return this.orientation.equals(orientationType);
    }

    public void setElapsedSeconds(int seconds) {
        this.elapsedSeconds = seconds;
    }

    /**
     * Applies to targets already on screen and is stored for later ones.
     */
    public void setTargetSpeed(float targetSpeed) {
        this.targetSpeed = targetSpeed;
        synchronized (targets) {
            for (KinesthesiaTarget target : targets) {
                target.setSpeedModifier(this.targetSpeed);
            }
        }
    }

    public PublishSubject<KinesthesiaTargetModel> getTargetPassedSubject() {
        return targetPassedSubject;
    }

    public PublishSubject<KinesthesiaTargetModel> getTargetGatheredSubject() {
        return targetGatheredSubject;
    }

    public void setTopRightMessage(String topRightMessage) {
        this.topRightMessage = topRightMessage;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released on detach; onSurfaceCreated recreates it if it is null.
        if (soundGathered != null) {
            soundGathered.release();
            soundGathered = null;
        }
    }

    @Override
    protected void onSurfaceDestroyed() {

    }
}
