/*
 * Lists the units a value can carry, each with a string resource that holds its display title.
 */
package com.peltenia.kforce.models.values;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public enum UnitType {

    KG(R.string.unit_kg),
    N(R.string.unit_newton),
    DEGREES(R.string.unit_degrees);


    @StringRes
    public final int title;

    UnitType(int title) {
        this.title = title;
    }
}
