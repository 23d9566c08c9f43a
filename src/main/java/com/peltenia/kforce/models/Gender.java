/*
 * Maps each gender to a string resource and looks one up from its localized label.
 */
package com.peltenia.kforce.models;

import android.content.Context;
import android.support.annotation.StringRes;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;

public enum Gender {
    MALE(R.string.gender_male), FEMALE(R.string.gender_female);

    @StringRes
    private int stringResId;

    Gender(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }

    /**
     * Compares the text exactly, case included, with each constant's label resolved through the
     * context; text that matches no label falls back to MALE.
     */
    public static Gender findByString(Context context, String gender) {
        return Stream.of(Gender.values())
                     .filter(
                             genderEnum -> context.getString(genderEnum.getStringResId()).contentEquals(gender))
                     .findFirst()
                     .orElse(MALE);

    }

}
