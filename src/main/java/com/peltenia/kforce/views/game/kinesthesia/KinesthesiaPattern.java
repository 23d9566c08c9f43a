/*
 * Target patterns a player can choose, each linked to a string resource used as its title; byTitle
 * maps a shown title back to its pattern.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.content.Context;
import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

import java.util.Objects;

public enum KinesthesiaPattern {

    RANDOM_BOWLING(R.string.game_kinesthesia_pattern_random),
    SINE_SPRING(R.string.game_kinesthesia_pattern_sine),
    SQUARE_GARDENING(R.string.game_kinesthesia_pattern_square);

    @StringRes
    public final int title;

    KinesthesiaPattern(@StringRes int title) {
        this.title = title;
    }

    /**
     * Compares with each pattern's title resolved through the given context. It returns null if
     * none matches, so the title must come from the same locale's strings.
     */
    public static KinesthesiaPattern byTitle(String title, Context context) {
        KinesthesiaPattern[] values = KinesthesiaPattern.values();
        for (KinesthesiaPattern pattern : values) {
            if(Objects.equals(context.getString(pattern.title), title)) return pattern;
        }
        return null;
    }

}
