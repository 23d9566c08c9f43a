/*
 * Four directions a body can lean, each with a title string; LEFT and RIGHT reuse the left and
 * right strings of BodyPartSide.
 */
package com.peltenia.kforce.models;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public enum BodyLeanType {
    LEFT(R.string.bodypartside_left),
    RIGHT(R.string.bodypartside_right),
    FRONT(R.string.bodyleantype_front),
    BACK(R.string.bodyleantype_back);

    @StringRes
    public final int title;

    BodyLeanType(@StringRes int title) {
        this.title = title;
    }
}
