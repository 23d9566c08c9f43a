/*
 * Base for quantities held as a Float, with a text form that does not depend on the device locale.
 */
package com.peltenia.kforce.models.values;

import android.support.annotation.StringRes;

import java.util.Locale;

public abstract class FloatValue extends AValue<Float> {

    public FloatValue(Float value, UnitType unit, @StringRes int format) {
        super(value, unit, format);
    }

    public FloatValue(FloatValue value){
        super(value);
    }

    @Override
    public String toString() {
        // Locale.US keeps a dot as the decimal mark, so 12.5 with KG gives 12.500KG.
        return String.format(Locale.US, "%1$.3f%2$s", value, unit.toString());
    }
}
