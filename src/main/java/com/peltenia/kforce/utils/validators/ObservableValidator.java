package com.peltenia.kforce.utils.validators;

import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;

/**
 * Validates a {@link BindableCharSequence} and, when it fails, puts the error message into the
 * second bindable (the field's error text).
 */
public abstract class ObservableValidator {
    private final BindableCharSequence bindable1;
    private final BindableCharSequence bindable2;
    private final CharSequence errorMessage;

    public ObservableValidator(BindableCharSequence bindable1, BindableCharSequence bindable2, CharSequence errorMessage) {
        this.bindable1 = bindable1;
        this.bindable2 = bindable2;
        this.errorMessage = errorMessage;
    }

    public boolean isValid() {
        boolean valid = onValidation(bindable1, bindable2);
        if (!valid) {
            bindable2.set(errorMessage);
        }
        return valid;
    }

    protected abstract boolean onValidation(BindableCharSequence bindable1, BindableCharSequence bindable2);
}
