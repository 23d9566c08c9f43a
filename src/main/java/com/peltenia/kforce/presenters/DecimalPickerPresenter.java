/*
 * Shows a dialog of two number pickers for a value with one decimal place inside a float range,
 * and emits the chosen value on numberPicked when the select button is pressed. The first picker
 * holds the whole part between the floored bounds. The second holds tenths, and
 * updateSecondPickerRange resets its limits whenever the whole part changes, using the range
 * stored by displayPicker.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ViewDecimalPickerBinding;

import rx.subjects.PublishSubject;

public class DecimalPickerPresenter {
    public final PublishSubject<Float> numberPicked = PublishSubject.create();
    /**
     * Set by displayPicker and read by updateSecondPickerRange, so it must be stored before any
     * picker is set up.
     */
    private Range<Float> range;

    public void displayPicker(Range<Float> range, Float currentValue, Context context) {
        this.range = range;

        View decimalPickerView = LayoutInflater.from(context).inflate(R.layout.view_decimal_picker, null);

        ViewDecimalPickerBinding binding = DataBindingUtil.bind(decimalPickerView);

        binding.vdpFirstNumber.setMinValue((int) Math.floor(range.getLower()));
        binding.vdpFirstNumber.setMaxValue((int) Math.floor(range.getUpper()));

        binding.vdpFirstNumber.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateSecondPickerRange(binding.vdpSecondNumber, newVal);
        });


        // For 4.7 the whole part is 4 and the tenths are round(0.7 * 10) = 7; the tenths limits
        // are set before the value so the value falls within them.
        binding.vdpFirstNumber.setValue((int) Math.floor(currentValue));
        updateSecondPickerRange(binding.vdpSecondNumber, binding.vdpFirstNumber.getValue());
        binding.vdpSecondNumber.setValue(Math.round((currentValue-binding.vdpFirstNumber.getValue())*10));


        new AlertDialog.Builder(context)
                .setView(decimalPickerView)
                .setPositiveButton(R.string.dialog_button_select, (dialog, which) -> {
                    // For pickers at 4 and 7 this gives 4 + 7 / 10 = 4.7; the float cast keeps 7 /
                    // 10 from being integer division, which would drop the tenths.
                    float number = binding.vdpFirstNumber.getValue() + (float) binding.vdpSecondNumber.getValue() / 10;

                    this.numberPicked.onNext(number);
                })
                .create()
                .show();
    }

    /**
     * Tenths span 0..9 except at the range ends. For 2.5..7.3, whole part 2 allows 5..9 and 7
     * allows 0..3. When both ends share a whole part, both limits are applied.
     */
    private void updateSecondPickerRange(NumberPicker picker, int firstNumber) {
        int min = 0;
        int max = 9;

        if ((int)Math.floor(range.getLower()) == firstNumber) {
            // For a lower bound of 2.5 this gives round((2.5 - 2) * 10) = 5; rounding absorbs
            // float error such as 2.9999 tenths.
            min = Math.round((range.getLower() - (int)Math.floor(range.getLower()))*10);
        }
        if ((int)Math.floor(range.getUpper()) == firstNumber) {
            max = Math.round((range.getUpper() - (int)Math.floor(range.getUpper()))*10);
        }

        picker.setMinValue(min);
        picker.setMaxValue(max);

        // When the tenths range narrows, a current value below the new minimum is raised to it.
        if (picker.getValue() < min) {
            picker.setValue(min);
        } else if (picker.getValue() > max) {
            picker.setMaxValue(max);
        }
    }
}
