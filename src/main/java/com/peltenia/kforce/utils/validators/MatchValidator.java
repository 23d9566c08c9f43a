/*
 * Validates by comparing the text of the first bindable with the text of a separately given
 * bindable, so the check passes only when both hold the same characters.
 */
package com.peltenia.kforce.utils.validators;

import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;

/**
 * Checks if two {@link BindableCharSequence} bindables contains the same character sequence
 */

public class MatchValidator extends ObservableValidator {
    private final BindableCharSequence toMatchBindable;

    public MatchValidator(BindableCharSequence bindable1, BindableCharSequence bindable2, BindableCharSequence toMatchBindable, CharSequence errorMessage) {
        super(bindable1, bindable2, errorMessage);
        this.toMatchBindable = toMatchBindable;
    }

    @Override
    protected boolean onValidation(BindableCharSequence bindable1, BindableCharSequence bindable2) {
        // The result depends only on bindable1 and toMatchBindable.
        return bindable1.get().toString().contentEquals(toMatchBindable.get().toString());
    }

}
