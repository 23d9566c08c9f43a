/*
 * Three balance patterns, each with a display string. findByString maps a shown label back to its
 * constant and falls back to RANDOM when nothing matches.
 */
package com.peltenia.kforce.models;

import android.content.Context;
import android.support.annotation.StringRes;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;

public enum BalancePattern {

    RANDOM(R.string.random),
    CLOCKWISE(R.string.clockwise),
    COUNTER_CLOCKWISE(R.string.counter_clockwise);

    @StringRes
    private int stringResId;

    BalancePattern(final int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }

    /**
     * Compares against strings in the context's current locale, so a label stored in another
     * language matches nothing and gives RANDOM.
     */
    public static BalancePattern findByString(Context context, String value) {
        return Stream.of(BalancePattern.values())
                .filter(val -> context.getString(val.getStringResId()).contentEquals(value))
                .findFirst()
                .orElse(RANDOM);
    }
}
