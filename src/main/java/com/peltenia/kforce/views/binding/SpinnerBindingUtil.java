/*
 * Two-way data binding of a spinner's selection as a String. The binding adapter installs a
 * selection listener that tells data binding the value changed and moves the spinner to a new
 * bound value; the inverse adapter reads the selected item back when data binding asks.
 */
package com.peltenia.kforce.views.binding;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

public class SpinnerBindingUtil {
    @BindingAdapter(value = {"bind:selectedValue", "bind:selectedValueAttrChanged"}, requireAll = false)
    public static void bindSpinnerData(AppCompatSpinner pAppCompatSpinner, String newSelectedValue,
                                       final InverseBindingListener newTextAttrChanged) {
        pAppCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener is null when only selectedValue is bound, because requireAll is
                // false.
                if (newTextAttrChanged != null) {
                    newTextAttrChanged.onChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A null value leaves the current selection unchanged.
        if (newSelectedValue != null) {
            // If no adapter item equals the value, position 0 is selected.
            int pos = 0;
            for (int i = 0; i < pAppCompatSpinner.getAdapter().getCount(); i++) {
                if (pAppCompatSpinner.getAdapter().getItem(i).equals(newSelectedValue)) {
                    pos = i;
                    break;
                }
            }
            pAppCompatSpinner.setSelection(pos, true);
        }
    }

    @InverseBindingAdapter(attribute = "bind:selectedValue",  event = "bind:selectedValueAttrChanged")
    public static String captureSelectedValue(AppCompatSpinner pAppCompatSpinner) {
        // The cast requires the spinner's adapter items to be Strings.
        return (String)pAppCompatSpinner.getSelectedItem();
    }
}
