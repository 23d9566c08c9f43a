/*
 * Lists two output kinds, EULER_ANGLES and QUATERNIONS, as enum constants.
 */
package com.peltenia.kforce.bluetooth.mbient;

public enum OutputType {
    EULER_ANGLES,
    QUATERNIONS
}
