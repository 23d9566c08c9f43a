/*
 * Data-binding adapters and conversions: a two-way link between an EditText and a
 * BindableCharSequence, boolean visibility attributes, unwrapping of observable values, and margin
 * setters that take float dimensions.
 */
package com.peltenia.kforce.utils.dataBinding;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.databinding.ObservableBoolean;
import android.support.annotation.DimenRes;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peltenia.kforce.R;

public class Bindings {

    @BindingAdapter(value = "binding")
    public static void bindEditText(EditText view, final BindableCharSequence newTextValue) {
        // The tag under bound_observable records which observable and watcher are attached, so a
        // rebinding can detach the old watcher before adding a new one.
        Pair<BindableCharSequence, TextWatcher> listener = (Pair<BindableCharSequence, TextWatcher>) view.getTag(R.id.bound_observable);
        // The watcher is replaced only when the observable instance changes; rebinding the same
        // instance keeps the existing watcher, so edits are not pushed twice.
        if (listener == null || listener.first != newTextValue) {
            if (listener != null) {
                view.removeTextChangedListener(listener.second);
            }
            // Each edit to the view is written into the observable through set, which notifies
            // only on a real change.
            TextWatcher newTextWatcher = new TextWatcherAdapter(view, (editText, s) -> newTextValue.set(s));
            view.setTag(R.id.bound_observable, new Pair<>(newTextValue, newTextWatcher));
            view.addTextChangedListener(newTextWatcher);
        }
        CharSequence newText = newTextValue.get();
        // Skipping setText when the text is already equal avoids resetting the field and re-firing
        // the watcher on a rebind with unchanged text.
        if (!TextUtils.equals(view.getText(), newText)) {
            view.setText(newText);
        }
    }

    @BindingAdapter("visibility")
    public static void bindViewVisibility(View view, final boolean visible) {
        // False hides the view but keeps its layout space, unlike visibilityGone, which removes
        // it.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("visibilityGone")
    public static void bindViewVisibilityGone(View view, final boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingConversion
    public static CharSequence convertBindableToCharSequence(BindableCharSequence bindableString) {
        return bindableString.get();
    }

    @BindingConversion
    public static Boolean convertBindableBooleanToPrimitive(ObservableBoolean str){
        // Unboxes the observable's current value, so a layout can pass an ObservableBoolean where
        // a boolean is expected.
        return str.get();
    }

    @BindingAdapter("android:layout_marginStart")
    public static void setStartMargin(View view, @DimenRes float dimen) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The float is truncated to whole pixels, so 12.7 becomes 12; the cast throws
        // ClassCastException if the view's layout params are not margin params.
        params.setMarginStart((int) dimen);
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginEnd")
    public static void setEndMargin(View view, @DimenRes float dimen) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd((int) dimen);
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setTopMargin(View view, @DimenRes float dimen) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the top margin changes; the other three margins are read back from the current
        // params.
        params.setMargins(params.leftMargin, (int) dimen, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setBottomMargin(View view, @DimenRes float dimen) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) dimen);
        view.setLayoutParams(params);
    }

}
