/*
 * Creates one KinesthesiaTargetModel per call. The sign of the speed depends on the orientation,
 * and the position ratio follows the selected pattern. targetCount grows with every call and
 * drives the sine and alternating patterns. setOrientationType and setTargetPattern must both be
 * called before createBasedOn, because it calls equals on both fields.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.util.Range;

import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.services.KinesthesiaTargetModel;

import java.util.Random;

public final class KinesthesiaTargetModelFactory {

    private static final String TAG = "KinesthesiaTargetModelFactory";

    private OrientationType orientationType;

    private final Random random = new Random();

    private KinesthesiaPattern targetPattern;

    /**
     * Phase advance, in radians, between consecutive targets in the sine pattern.
     */
    private float sineStep = 0.2f;

    private long targetCount;

    private Range<Float> ratioRange = new Range<>(0f,1f);

    /**
     * A range reaching below 0 or above 1 is ignored and the previous range stays in effect.
     */
    public void config(Range<Float> ratioRange){

        if(ratioRange.getLower() < 0){
            return;
        }
        if(ratioRange.getUpper() > 1){
            return;
        }
        KinesthesiaTargetModelFactory.this.ratioRange = ratioRange;
    }

    public KinesthesiaTargetModel createBasedOn(float targetSpeed) {

        KinesthesiaTargetModel model = new KinesthesiaTargetModel();

        if (orientationType.equals(OrientationType.HORIZONTAL)) {
            // Horizontal speed is negative so targets move left. An orientation other than the two
            // handled leaves the speed unset.
            model.setSpeed(-targetSpeed);
        } else if (orientationType.equals(OrientationType.VERTICAL)) {
            model.setSpeed(targetSpeed);
        }

        float positionRatio;

        if (targetPattern.equals(KinesthesiaPattern.RANDOM_BOWLING)) {
            // The random pattern ignores ratioRange and draws from [0, 1).
            positionRatio = random.nextFloat();
        } else if (targetPattern.equals(KinesthesiaPattern.SINE_SPRING)) {
            // The sine output, -1..1, is mapped to 0..1 and then into ratioRange. For the first
            // target (count 0), sin is 0, so the ratio is the middle of the range: 0.5 with the
            // default range.
            positionRatio = ((float) Math.sin(sineStep * targetCount) / 2f + 0.5f) * (this.ratioRange.getUpper()-this.ratioRange.getLower()) + this.ratioRange.getLower();
        } else {
            // Any other pattern alternates: targets 0–14 of every 30 get the upper bound and
            // targets 15–29 get the lower bound.
            positionRatio = ((targetCount % 30 < 15) ? 1f : 0f)  * (this.ratioRange.getUpper()-this.ratioRange.getLower()) + this.ratioRange.getLower();
        }
        if(orientationType.equals(OrientationType.HORIZONTAL)){
            // Horizontal ratios are squeezed into [0.12, 1]. For example, 0 becomes 0.12 and 0.5
            // becomes 0.56.
            positionRatio = 0.12f + positionRatio * 0.88f;
        }
        model.setPositionRatio(positionRatio);
        targetCount++;
        return model;
    }

    public void setTargetPattern(KinesthesiaPattern targetPattern) {
        this.targetPattern = targetPattern;
    }

    public void setOrientationType(OrientationType orientationType) {
        this.orientationType = orientationType;
    }

    public KinesthesiaPattern getTargetPattern() {
        return targetPattern;
    }

}
