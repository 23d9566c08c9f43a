/*
 * Validates that the numeric text of the first bindable lies between two float bounds, both
 * inclusive.
 */
package com.peltenia.kforce.utils.validators;

import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;

/**
 *  Checks if a {@link BindableCharSequence} content is in the range of [from,to]
 */
public class RangeValidator extends ObservableValidator {
    private final float from;
    private final float to;

    public RangeValidator(BindableCharSequence bindable, BindableCharSequence bindable2, CharSequence errorMessage, float from, float to) {
        super(bindable, bindable2, errorMessage);
        this.from = from;
        this.to = to;
    }

    @Override
    protected boolean onValidation(BindableCharSequence bindable1, BindableCharSequence bindable2) {
        // Empty text counts as 0, so with from = 1 and to = 10 an empty field fails and "10"
        // passes; non-numeric text makes Float.parseFloat throw NumberFormatException.
        final float value = Float.parseFloat((bindable1.get().length() > 0) ? bindable1.get().toString() : "0");
        return value >= from && value <= to;
    }

}
