/*
 * Pairs a number with its unit and a format string resource; subclasses pick the number type and
 * implement clone through the copy constructor.
 */
package com.peltenia.kforce.models.values;

import android.content.Context;
import android.support.annotation.StringRes;

public abstract class AValue<TType extends Number> {

    public TType value;
    public UnitType unit;

    @StringRes
    public Integer format;

    public AValue(){

    }

    public AValue(TType value, UnitType unit, @StringRes int format){
        this.value = value;
        this.unit = unit;
        this.format = format;
    }

    public AValue(AValue<TType> value){
        this(value.value, value.unit, value.format);
    }

    /**
     * Resolves the format resource with value as its only argument.
     */
    public String format(Context context){
        return context.getString(format, value);
    }

    @Override
    public abstract AValue<TType>  clone();
}
