/*
 * Wraps one exercise set as a bindable row that shows the side's icon and title, the unit title
 * and an editable target force. The observable target is tied to the set in both directions.
 * Changes to the observable are written into the set, and a row click opens a decimal picker whose
 * chosen value goes into the set and is then read back into the observable.
 */
package com.peltenia.kforce.views.viewmodels;

import android.databinding.Observable;
import android.databinding.ObservableFloat;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.Range;
import android.view.View;

import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.values.UnitType;
import com.peltenia.kforce.presenters.DecimalPickerPresenter;

public class ExerciseTargetForceViewModel
{
    public final ExerciseSet set;
    public final @DrawableRes int icon;
    public final @StringRes int title;
    public final boolean showDragHandle;
    /**
     * Seeded from the set's target. Each change is pushed back into the set by the callback
     * registered in the constructor.
     */
    public final ObservableFloat target;

    public final @StringRes int unitTitle;
    private final UnitType unitType;
    public  View.OnClickListener rowClickListener;

    public ExerciseTargetForceViewModel(ExerciseSet set, UnitType unitType, boolean showDragHandle)
    {
        this.set = set;
        this.icon = set.getSide().icon;
        this.title = set.getSide().title;
        this.unitType = unitType;
        this.unitTitle = unitType.title;
        this.target = new ObservableFloat(set.getTarget());
        this.showDragHandle = showDragHandle;

        this.target.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                set.setTarget(target.get());
            }
        });

        // Assigned after the target and its callback exist, so a click can only reach a fully
        // built view-model.
        this.rowClickListener = this::displayTargetSelectionDialog;
    }

    private void displayTargetSelectionDialog(View view)
    {
        DecimalPickerPresenter presenter = new DecimalPickerPresenter();
        presenter.numberPicked.subscribe(value ->{
            set.setTarget(value);
            // Reads back from the set rather than reusing the picked value, so the observable
            // shows whatever the set stored. This set also fires the callback above, which writes
            // the same value into the set again.
            target.set(set.getTarget());
            });

        // The picker allows 1 to 100 when the unit is KG, and 1 to 180 for any other unit type.
        float max = unitType == UnitType.KG ? 100 : 180;
        presenter.displayPicker(new Range<>(1.0f, max), set.getTarget(), view.getContext());
    }
}
