package com.peltenia.kforce.utils.math;

import com.peltenia.kforce.utils.data.AxisAngleRepresentation;
import com.mbientlab.metawear.data.Quaternion;

/**
 * Quaternion components are passed to the constructor scalar first, as (w, x, y, z).
 */
public final class QuaternionUtils {

    private QuaternionUtils() {}

    /**
     * Extract the scalar part of a quaternion (w).
     * @param quaternion the quaternion whose scalar part we want to extract
     * @return the float value representing the scalar part of the given quaternion
     */
    public static float quaternionScalarPart(final Quaternion quaternion) {
        return quaternion.w();
    }

    /**
     * Extract the vector part of a quaternion (vector=[x,y,z]).
     * @param quaternion the quaternion whose vector part we want to extract
     * @return the [x,y,z] float array of the vector part of the given quaternion
     */
    public static float[] quaternionVectorPart(final Quaternion quaternion) {
        return new float[]{
                quaternion.x(),
                quaternion.y(),
                quaternion.z(),
        };
    }

    /**
     * Calculate the Euclidean norm (or magnitude) of a quaternion.
     * @param quaternion the quaternion whose magnitude is to be calculated
     * @return the magnitude of the given quaternion
     */
    public static float quaternionEuclideanNorm(final Quaternion quaternion) {
        // Computed in double and narrowed to float.
        return (float) Math.sqrt(Math.pow(quaternion.w(), 2) +
                Math.pow(quaternion.x(), 2) +
                Math.pow(quaternion.y(), 2) +
                Math.pow(quaternion.z(), 2));
    }

    /**
     * Normalize quaternion (in the sense of the size function).
     * @param quaternion the quaternion to be normalized
     * @return a new normalized Quaternion object
     */
    public static Quaternion quaternionNormalization(final Quaternion quaternion) {
        final float qSize = quaternionEuclideanNorm(quaternion);
        // The float comparison is exact, so a norm within rounding of 1 is still divided. A zero
        // quaternion gives NaN components.
        if (qSize != 1.0f) {
            return new Quaternion(
                    quaternion.w() / qSize,
                    quaternion.x() / qSize,
                    quaternion.y() / qSize,
                    quaternion.z() / qSize
            );
        } else {
            // Returns the same instance when the norm is exactly 1.
            return quaternion;
        }
    }

    /**
     * Compute the conjugate of a quaternion. For a quaternion in the form
     * [w,(x,y,z)], its conjugate is the same quaternion with the signs of the
     * vector part's terms reversed, i.e. [w,(-x,-y,-z)].
     * @param quaternion the quaternion we want the conjugate of
     * @return a new Quaternion object representing the given quaternion's conjugate
     */
    public static Quaternion quaternionConjugate(Quaternion quaternion) {
        return new Quaternion(
                quaternion.w(),
                quaternion.x() * -1.0f,
                quaternion.y() * -1.0f,
                quaternion.z() * -1.0f
        );
    }

    /**
     * Calculate the reciprocal of a quaternion. For a unit quaternion,
     * its recipocal is the same as its conjugate; otherwise the conjugate
     * is divided by the squared norm.
     * @param quaternion the quaternion we want to find the reciprocal of
     * @return a new Quaternion representing the reciprocal of the given quaternion
     */
    public static Quaternion quaternionReciprocal(Quaternion quaternion) {
        // The conjugate is divided by the squared norm only when the norm differs from 1 by more
        // than 0.0001; otherwise the plain conjugate is returned.
        if (Math.abs(quaternionEuclideanNorm(quaternion) - 1.0f) > 0.0001) {
            final float fNormSquared = (float) Math.pow(quaternionEuclideanNorm(quaternion), 2);
            final Quaternion oConjugate = quaternionConjugate(quaternion);
            return new Quaternion(
                    oConjugate.w() / fNormSquared,
                    oConjugate.x() / fNormSquared,
                    oConjugate.y() / fNormSquared,
                    oConjugate.z() / fNormSquared
            );
        } else {
            return quaternionConjugate(quaternion);
        }
    }

    /**
     * Introduce a zero scalar part to a vector, transforming it into a quaternion
     * @param vector the vector (i.e. purely imaginary quaternion)
     * @return the equivalent of the given vector composed as a statndard quaternion
     */
    public static Quaternion extendVectorToQuaternion(final float[] vector) {
        // Uses the first three elements; a zero scalar part lets a vector take part in Hamilton
        // products as a pure quaternion.
        return new Quaternion(
                0.0f,
                vector[0],
                vector[1],
                vector[2]
        );
    }

    /**
     * Reduce a quaternion to a vector by discarding the scalar part which
     * is always zero in the case of a vector
     * @param quaternion the quaternion to reduce to a vector
     * @return a 3D vector (stored as a hree-element array) composed by the vector part of the given quaternion
     */
    public static float[] reduceQuaternionToVector(final Quaternion quaternion) {
        return new float[]{
                quaternion.x(),
                quaternion.y(),
                quaternion.z()
        };
    }

    /**
     * Convert a quaternion into an axis-angle representation
     * @param quaternion the quaternion to be converted
     * @return the AxisAngleRepresentation object representing the given quaternion
     */
    public static AxisAngleRepresentation quaternionToAxisAngleRepresentation(final Quaternion quaternion) {
        Quaternion oNormalizedQuaternion = new Quaternion(1.0f, 0.0f, 0.0f, 0.0f);
        Quaternion oNullQuaternion = new Quaternion(0.0f,0.0f,0.0f,0.0f);
        float[] aRotationAxis = {
                0.0f,   // x
                0.0f,   // y
                0.0f,   // z
        };
        float fRotationAngle = 0.0f; // theta in DEGREES (NOT radians)
        // Input equal to the identity or the all-zero quaternion skips conversion and yields axis
        // (0,0,0) with angle 0.
        if (!quaternion.equals(oNormalizedQuaternion) && !quaternion.equals(oNullQuaternion)) {
            final float[] fQuaternionVector = QuaternionUtils.quaternionVectorPart(quaternion);
            final float fQuaternionScalar = QuaternionUtils.quaternionScalarPart(quaternion);
            final float fQuaternionVectorNorm = VectorUtils.vectorEuclideanNorm(fQuaternionVector);
            // atan2 depends only on the ratio, so the input need not be normalized first. The half
            // angle lies in [0, pi], so theta lies in [0, 360] degrees. For example, w = cos 45°,
            // v = (0, 0, sin 45°) gives theta 90 and axis (0, 0, 1).
            final double dHalfTheta = Math.atan2(fQuaternionVectorNorm, fQuaternionScalar);
            fRotationAngle = (float) Math.toDegrees(2*dHalfTheta);
            // Skips dividing by a zero vector norm; a zero vector part leaves the axis at (0,0,0).
            if (fQuaternionVectorNorm != 0.0f) {
                aRotationAxis[0] = fQuaternionVector[0]/fQuaternionVectorNorm;
                aRotationAxis[1] = fQuaternionVector[1]/fQuaternionVectorNorm;
                aRotationAxis[2] = fQuaternionVector[2]/fQuaternionVectorNorm;
            }
        }
        return new AxisAngleRepresentation(
                aRotationAxis,
                fRotationAngle
        );
    }

    /**
     * Convert an axis-angle representation into a quaternion
     * @param oAxisAngleRepresentation the 3D axis-angle representation to be converted
     * @return the quaternion representing the given axis-angle rotation
     */
    public static Quaternion axisAngleRepresentationToQuaternion(final AxisAngleRepresentation oAxisAngleRepresentation) {
        // Theta is in degrees and is halved after conversion. A unit axis gives a unit quaternion,
        // so 180 degrees about (1,0,0) gives about (0, 1, 0, 0).
        final float fSinHalfTheta = (float) Math.sin(Math.toRadians(oAxisAngleRepresentation.theta())/2);
        return new Quaternion(
                (float) Math.cos(Math.toRadians(oAxisAngleRepresentation.theta()) / 2),
                oAxisAngleRepresentation.u()[0] * fSinHalfTheta,
                oAxisAngleRepresentation.u()[1] * fSinHalfTheta,
                oAxisAngleRepresentation.u()[2] * fSinHalfTheta
        );
    }

    /**
     * Convert a quaternion into a rotation matrix
     * @param quaternion the quaternion to be coverted
     * @return the rotation matrix corresponding to the given quaternion
     */
    public static float[][] quaternionToRotationMatrix(final Quaternion quaternion) {
        final float[][] aRotMatrix = new float[][]{
                {0.0f,0.0f,0.0f},
                {0.0f,0.0f,0.0f},
                {0.0f,0.0f,0.0f},
        };
        // This matrix is a pure rotation only for a unit quaternion. Entries are indexed
        // [row][column], and the identity quaternion gives the identity matrix.
        aRotMatrix[0][0] = 1.0f-(float)(2 * (Math.pow(quaternion.y(),2) + Math.pow(quaternion.z(),2)));
        aRotMatrix[0][1] = 2 * (quaternion.x() * quaternion.y() - quaternion.z() * quaternion.w());
        aRotMatrix[0][2] = 2 * (quaternion.x() * quaternion.z() + quaternion.y() * quaternion.w());
        aRotMatrix[1][0] = 2 * (quaternion.x() * quaternion.y() + quaternion.z() * quaternion.w());
        aRotMatrix[1][1] = 1.0f-(float)(2 * (Math.pow(quaternion.x(),2) + Math.pow(quaternion.z(),2)));
        aRotMatrix[1][2] = 2 * (quaternion.y() * quaternion.z() - quaternion.x() * quaternion.w());
        aRotMatrix[2][0] = 2 * (quaternion.x() * quaternion.z() - quaternion.y() * quaternion.w());
        aRotMatrix[2][1] = 2 * (quaternion.y() * quaternion.z() + quaternion.x() * quaternion.w());
        aRotMatrix[2][2] = 1.0f-(float)(2 * (Math.pow(quaternion.x(),2) + Math.pow(quaternion.y(),2)));
        return aRotMatrix;
    }

    /**
     * Calculate the product of two quaternions
     * @param lhs first quaternion
     * @param rhs second quaternion
     * @return the product between lhs and rhs.
     */
    public static Quaternion hamiltonProductOfTwoQuaternions(final Quaternion lhs, final Quaternion rhs) {
        // Order matters: i*j = k but j*i = -k, so swapping lhs and rhs generally changes the
        // result.
        float w = (lhs.w()*rhs.w() - lhs.x()*rhs.x() - lhs.y()*rhs.y() - lhs.z()*rhs.z());
        float x = (lhs.w()*rhs.x() + lhs.x()*rhs.w() + lhs.y()*rhs.z() - lhs.z()*rhs.y());
        float y = (lhs.w()*rhs.y() - lhs.x()*rhs.z() + lhs.y()*rhs.w() + lhs.z()*rhs.x());
        float z = (lhs.w()*rhs.z() + lhs.x()*rhs.y() - lhs.y()*rhs.x() + lhs.z()*rhs.w());
        return new Quaternion(w, x, y, z);
    }

}
