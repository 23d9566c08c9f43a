/*
 * Five difficulty levels from VERY_EASY to VERY_HARD, each with a label string; findByString turns
 * a shown label back into its level.
 */
package com.peltenia.kforce.models;

import android.content.Context;
import android.support.annotation.StringRes;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;

public enum Difficulty {

    VERY_EASY(R.string.very_easy),
    EASY(R.string.easy),
    MEDIUM(R.string.medium),
    HARD(R.string.hard),
    VERY_HARD(R.string.very_hard);

    @StringRes
    private int stringResId;

    Difficulty(final int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }

    /**
     * Compares the label with each level's string in the context's locale and takes the first
     * match; unknown labels, including those in other languages, give VERY_EASY.
     */
    public static Difficulty findByString(Context context, String value) {
        return Stream.of(Difficulty.values())
                .filter(val -> context.getString(val.getStringResId()).contentEquals(value))
                .findFirst()
                .orElse(VERY_EASY);
    }
}
