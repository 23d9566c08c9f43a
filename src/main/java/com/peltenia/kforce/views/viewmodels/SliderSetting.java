/*
 * Binds one numeric setting to two controls: a slider that covers only part of the range, and a
 * number-picker dialog that covers the whole range. progress holds the real value. sliderProgress
 * is that value minus the range's lower bound, capped at getMax(). Changes to progress update
 * sliderProgress, the text value and the valueChanged stream. Slider moves write progress back,
 * except for one move that is skipped after capping.
 */
package com.peltenia.kforce.views.viewmodels;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.Range;
import android.view.View;
import android.widget.NumberPicker;

import com.github.florent37.androidslidr.Slidr;
import com.peltenia.kforce.R;

import rx.subjects.PublishSubject;

public class SliderSetting implements View.OnClickListener
{
    private static final String TAG = SliderSetting.class.getName();

    public @StringRes int title;
    public final PublishSubject<Integer> valueChanged;
    public final ObservableBoolean controlsEnabled;
    public final ObservableBoolean isVisible;
    /**
     * Measured from the range's lower bound and capped at getMax(). For a 1..300 range with max
     * 50, a progress of 25 becomes 24.
     */
    public final ObservableInt sliderProgress;
    public ObservableInt progress;
    public final ObservableField<String> value;
    public @DrawableRes Integer icon;
    private final Integer sliderMax;
    private final Range<Integer> range;
    /**
     * Set when progress has been pushed past the slider's reach. It lets the next slider callback,
     * which reports the capped position, pass without pulling progress down to that cap.
     */
    private boolean slideSkipNextChange = false;

    public SliderSetting(@StringRes int title, Range<Integer> range, Integer progress, Integer max, @DrawableRes Integer icon)
    {
        this.range = range;
        this.sliderMax = max;
        this.icon = icon;
        this.title = title;
        controlsEnabled = new ObservableBoolean(true);
        value = new ObservableField<>();
        valueChanged = PublishSubject.create();
        // Covers a starting value already beyond the slider, for example 120 in 1..300 with max
        // 50, where 119 is greater than 49.
        slideSkipNextChange = getMax() < progress - range.getLower();
        sliderProgress = new ObservableInt(Math.min(progress - range.getLower(), getMax()));
        this.progress = new ObservableInt(progress);
        this.progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                int newProgress = SliderSetting.this.progress.get() - range.getLower();

                if (sliderProgress.get() != newProgress)
                {
                    // The flag is needed only when the slider will actually move. Setting
                    // sliderProgress to the value it already holds raises no change.
                    if (getMax() < newProgress && sliderProgress.get() != getMax())
                    {
                        slideSkipNextChange = true;
                    }
                    // Example: the picker sets 120 with getMax() at 49. The slider goes to 49, and
                    // its callback then reports 50, which is skipped.
                    sliderProgress.set(Math.min(newProgress, getMax()));
                }
                value.set(String.valueOf(SliderSetting.this.progress.get()));
                // valueChanged is a PublishSubject, so subscribers attached after construction
                // miss the emission made in the constructor.
                valueChanged.onNext(SliderSetting.this.progress.get());
            }
        });
        // Runs the callback once, so the text value is filled before any change happens.
        this.progress.notifyChange();
        isVisible = new ObservableBoolean();
        this.isVisible.set(true);
    }


    /**
     * For example, a slider max of 50 over a range starting at 1 gives 49.
     */
    public int getMax()
    {
        return sliderMax - range.getLower();
    }

    public Slidr.Listener getSliderProgressListener()
    {
        return new Slidr.Listener()
        {
            @Override
            public void valueChanged(Slidr slider, float newValue)
            {
                // Rounds the slider position and adds the lower bound back, turning slider offsets
                // into range values.
                int newProgress = Math.round(newValue) + range.getLower();

                if (progress.get() != newProgress)
                {
                    if (!slideSkipNextChange)
                    {
                        progress.set(newProgress);
                    }
                }
                // Cleared after every callback, so it skips at most one slider report.
                slideSkipNextChange = false;
            }

            @Override
            public void bubbleClicked(Slidr slidr)
            {

            }
        };
    }

    @Override
    public void onClick(View v)
    {
        // The picker spans the whole range, not just the slider's part. Select sets progress,
        // which updates the slider and emits valueChanged through the callback. Cancel changes
        // nothing.
        Context context = v.getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(range.getLower());
        picker.setMaxValue(range.getUpper());
        picker.setValue(progress.get());
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getString(R.string.dialog_sliderSetting_title, context.getString(title)))
                .setView(picker)
                .setPositiveButton(R.string.dialog_button_select,
                        (dialog, which) -> progress.set(picker.getValue()))
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setCancelable(true)
                .show();
    }
}
