/*
 * A float in degrees, bound to the DEGREES unit and its format resource, and cloned through the
 * copy constructor.
 */
package com.peltenia.kforce.models.values;

import com.peltenia.kforce.R;

public class DegreesValue extends FloatValue {

    public DegreesValue(){
        super(null, UnitType.DEGREES, R.string.value_degrees_format);
    }

    public DegreesValue(DegreesValue value){
        super(value);
    }

    @Override
    public DegreesValue clone() {
        return new DegreesValue(this);
    }

    public DegreesValue(float degrees){
        // Runs the no-argument constructor first so the unit and format are set before the value.
        this();
        value = degrees;
    }
}
