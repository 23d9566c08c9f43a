package com.peltenia.kforce.utils.math;

/**
 * Vectors are float arrays whose first three elements are used; any extra elements are ignored.
 */
public final class VectorUtils {

    private VectorUtils() {}

    /**
     * Calculate the Euclidean norm (or magnitude) of a vector.
     * @param u a 3D vector represented by a three-float array
     * @return the scalar value representing u's magnitude
     */
    public static float vectorEuclideanNorm(final float[] u) {
        // Computed in double and narrowed to float; (3, 4, 0) gives 5.
        return (float) Math.sqrt(Math.pow(u[0], 2) + Math.pow(u[1], 2) + Math.pow(u[2], 2));
    }

    /**
     * Calculate the dot product of two vectors represented as float arrays.
     * @param lhs the "left-hand side" vector
     * @param rhs the "right-hand side" vector
     * @return the float value representing the dot product of lhs and rhs
     */
    public static float dotProductOfTwoVectors(final float[] lhs, final float[] rhs) {
        // The result is zero for perpendicular vectors, for example (1,0,0) and (0,1,0).
        return lhs[0]*rhs[0] + lhs[1]*rhs[1] +lhs[2]*rhs[2];
    }

    /**
     * Calculate the cross (or vector) product of two vectors represented as float
     * arrays.
     * @param lhs the "left-hand side" vector
     * @param rhs the "right-hand side" vector
     * @return the float array representing the vector product between lhs and rhs vectors.
     */
    public static float[] crossProductOfTwoVectors(final float[] lhs, final float[] rhs) {
        // Right-handed: (1,0,0) x (0,1,0) = (0,0,1). Swapping the arguments negates the result.
        return new float[]{
                lhs[1]*rhs[2] - lhs[2]*rhs[1],
                lhs[2]*rhs[0] - lhs[0]*rhs[2],
                lhs[0]*rhs[1] - lhs[1]*rhs[0]
        };
    }

}
