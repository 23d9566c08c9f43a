/*
 * Body parts with name string resources; UNKNOWN carries 0 rather than a resource id, so callers
 * must not resolve its nameRes.
 */
package com.peltenia.kforce.models;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public enum BodyPart {
    UNKNOWN(0),
    LEG(R.string.bodyPart_leg),
    ARM(R.string.bodyPart_arm),
    TORSO(R.string.bodyPart_torso),
    NECK(R.string.bodyPart_neck);

    @StringRes public final int nameRes;

    BodyPart(@StringRes int nameRes) {
        this.nameRes = nameRes;
    }
}
