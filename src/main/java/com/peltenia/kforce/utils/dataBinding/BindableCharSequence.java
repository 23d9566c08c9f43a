/*
 * Observable text for data binding: get maps null or empty to "", and set notifies observers only
 * when the value actually changes.
 */
package com.peltenia.kforce.utils.dataBinding;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import java.util.Objects;

public class BindableCharSequence extends BaseObservable {

    private CharSequence value;

    public CharSequence get(){
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void set(CharSequence value){
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            notifyChange();
        }
    }
}
