/*
 * Bindable fields for one indicator; suffixVisibility is derived from the suffix format and value.
 */
package com.peltenia.kforce.views.viewmodels;

import android.databinding.Observable;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.support.annotation.DrawableRes;
import android.view.View;

public class ExerciseIndicator {
  public final ObservableInt icon;
  public final ObservableInt title;
  public final ObservableFloat value;
  public final ObservableInt valueFormat;
  public final ObservableInt suffixFormat;
  public final ObservableFloat suffixValue;
  public final ObservableInt suffixVisibility;

  public ExerciseIndicator(@DrawableRes int icon) {
    this.icon = new ObservableInt(icon);
    this.title = new ObservableInt();
    this.value = new ObservableFloat();
    this.valueFormat = new ObservableInt();
    this.suffixFormat = new ObservableInt();
    this.suffixValue = new ObservableFloat();
    // Visibility is recomputed only when suffixValue changes, and ObservableFloat notifies only on
    // an actual change. Changing suffixFormat alone therefore leaves visibility stale. Until the
    // first change, suffixVisibility stays 0, which equals View.VISIBLE.
    this.suffixValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        suffixVisibility.set(suffixFormat.get() != 0 && suffixValue.get() != 0f ? View.VISIBLE : View.GONE);
      }
    });
    this.suffixVisibility = new ObservableInt();
  }
}
