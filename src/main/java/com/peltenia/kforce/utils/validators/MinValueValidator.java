package com.peltenia.kforce.utils.validators;

import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;

/**
 * Checks if a {@link BindableCharSequence} content is equals or greater than the given min value
 */
public class MinValueValidator extends ObservableValidator {
    private final float min;

    public MinValueValidator(BindableCharSequence bindable1, BindableCharSequence bindable2, CharSequence errorMessage, float min) {
        super(bindable1, bindable2, errorMessage);
        this.min = min;
    }

    @Override
    protected boolean onValidation(BindableCharSequence bindable1, BindableCharSequence bindable2) {
        // Empty text is read as "0", so an empty field passes only when min <= 0. Non-numeric text
        // makes parseFloat throw.
        return Float.parseFloat((bindable1.get().length() > 0) ? bindable1.get().toString() : "0") >= min;
    }

}
