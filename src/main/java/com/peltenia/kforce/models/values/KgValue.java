/*
 * A float mass in kilograms, bound to the KG unit and its format resource, with clone going
 * through the copy constructor.
 */
package com.peltenia.kforce.models.values;

import com.peltenia.kforce.R;

public class KgValue extends FloatValue {

    public KgValue(){
        super(null, UnitType.KG, R.string.value_kg_format);
    }

    public KgValue(KgValue value){
        super(value);
    }

    @Override
    public KgValue clone() {
        return new KgValue(this);
    }

    public KgValue(float kilograms){
        this();
        value = kilograms;
    }
}
