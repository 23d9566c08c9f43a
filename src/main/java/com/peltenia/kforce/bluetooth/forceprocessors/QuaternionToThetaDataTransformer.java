/*
 * Measures how far a device has tilted from its starting orientation, in degrees, using
 * orientation quaternions. The first sample after construction or reset becomes the baseline and
 * yields null. Each later sample computes the rotation since that baseline and applies it to the
 * fixed axis (0, 0, −1). It then returns the angle between the rotated axis and the original one.
 */
package com.peltenia.kforce.bluetooth.forceprocessors;

import com.peltenia.kforce.utils.math.QuaternionUtils;
import com.peltenia.kforce.utils.math.VectorUtils;
import com.mbientlab.metawear.data.Quaternion;

public class QuaternionToThetaDataTransformer implements IDataTransformer<Quaternion, Float> {

    private static final float TOLERATED_PERCENTAGE_ERROR_OF_AXIS_OF_ROTATION = 0.05f;

    private Quaternion baselineQuaternion;
    private Quaternion lastQuaternion;

    @Override
    public synchronized Float add(Quaternion data) {
        // Only the newest quaternion is kept; earlier samples matter only as the baseline.
        lastQuaternion = data;
        return get();
    }

    @Override
    public synchronized Float get() {

        if (baselineQuaternion == null) {
            // The first sample seeds the baseline, so callers must accept a null result for it.
            baselineQuaternion = lastQuaternion;
            return null;
        }

        float[] pinRotationAxis = new float[] {0, 0, -1};

        // rotate the pin axis by the rotation since the baseline and measure its angle to the original axis
        Quaternion u1xu2reciprocal = QuaternionUtils.hamiltonProductOfTwoQuaternions(lastQuaternion, QuaternionUtils.quaternionReciprocal(baselineQuaternion));
        Quaternion basicallyThePinWithOnlyTheRotationSincePutUp = QuaternionUtils.hamiltonProductOfTwoQuaternions(u1xu2reciprocal, QuaternionUtils.hamiltonProductOfTwoQuaternions(QuaternionUtils.extendVectorToQuaternion(pinRotationAxis), QuaternionUtils.quaternionReciprocal(u1xu2reciprocal)));
        // The dot product is clamped to [−1, 1] so that rounding cannot push acos outside its
        // domain. Example: a rotated axis perpendicular to the original gives a dot of 0 and an
        // angle of 90 degrees.
        double thetaRadians = Math.acos(Math.max(-1.0, Math.min(1.0, VectorUtils.dotProductOfTwoVectors(QuaternionUtils.quaternionVectorPart(basicallyThePinWithOnlyTheRotationSincePutUp), pinRotationAxis))));
        float thetaDegrees = (float) Math.toDegrees(thetaRadians);
        return thetaDegrees;
    }

    @Override
    public synchronized void reset() {
        // Clearing the baseline makes the next add re-seed it and return null.
        baselineQuaternion = null;
        lastQuaternion = null;
    }
}
