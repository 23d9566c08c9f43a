/*
 * Base for quantities held as an Integer, with a text form that does not depend on the device
 * locale.
 */
package com.peltenia.kforce.models.values;

import android.support.annotation.StringRes;

import java.util.Locale;

public abstract class IntValue extends AValue<Integer> {

    public IntValue(Integer value, UnitType unit, @StringRes int format) {
        super(value, unit, format);
    }

    public IntValue(IntValue value){
        super(value);
    }

    @Override
    public String toString() {
        // Prints the integer, then the unit's enum name with no space between them, so 30 with
        // DEGREES gives 30DEGREES.
        return String.format(Locale.US, "%1$d%2$s", value, unit.toString());
    }
}
