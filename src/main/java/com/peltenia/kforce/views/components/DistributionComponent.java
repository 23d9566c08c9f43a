/*
 * Two-sided weight distribution editor: a 0 to 100 slider plus two labels for left/right or, in
 * vertical orientation, front/back, where the two shares always add up to 100. A slider drag goes
 * straight to updateDistribution, while a tap on a label opens a number picker whose result goes
 * through setDistribution, which also moves the slider. updateDistribution stores both values,
 * rewrites the labels and emits on distributionChangedSubject; listeners then read getLeft and
 * getRight.
 */
package com.peltenia.kforce.views.components;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.NumberPicker;

import com.github.florent37.androidslidr.Slidr;
import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ComponentDistributionBinding;
import com.peltenia.kforce.models.BodyLeanType;
import com.peltenia.kforce.models.OrientationType;

import rx.subjects.PublishSubject;

public class DistributionComponent {

    /**
     * Decides which label format strings are used and which BodyLeanType each label's picker
     * edits.
     */
    private final OrientationType orientation;

    // value from 0 to 100
    private float leftFront;

    // value from 0 to 100
    private float rightBack;

    public final ComponentDistributionBinding binding;

    public final PublishSubject<Void> distributionChangedSubject;

    public DistributionComponent(ComponentDistributionBinding binding, OrientationType orientation) {
        this.binding = binding;
        this.orientation = orientation;

        Slidr slider = binding.cdDistributionBar;
        slider.setMin(0);
        slider.setMax(100);

        Context ctx = binding.getRoot().getContext();

        // Marks the midpoint, 50, with the left and right colors.
        slider.addStep(new Slidr.Step("", 50f,
                ContextCompat.getColor(ctx, R.color.colorLeft),
                ContextCompat.getColor(ctx, R.color.colorRight)
        ));

        slider.setListener(new Slidr.Listener() {
            @Override
            public void valueChanged(Slidr slidr, float value) {
                // The slider value is the left/front share and the other side gets the rest: 30
                // gives 30 and 70.
                updateDistribution(value, 100 - value);
            }

            @Override
            public void bubbleClicked(Slidr slidr) {

            }
        });

        if (orientation == OrientationType.HORIZONTAL) {
            RxView.clicks(binding.cdDistributionLeft).subscribe(v -> displayPickerDialog(BodyLeanType.LEFT));
            RxView.clicks(binding.cdDistributionRight).subscribe(v -> displayPickerDialog(BodyLeanType.RIGHT));
        } else {
            RxView.clicks(binding.cdDistributionLeft).subscribe(v -> displayPickerDialog(BodyLeanType.FRONT));
            RxView.clicks(binding.cdDistributionRight).subscribe(v -> displayPickerDialog(BodyLeanType.BACK));
        }

        // updateDistribution emits on this subject, so it must exist before any slider or picker
        // change reaches updateDistribution.
        distributionChangedSubject = PublishSubject.create();
    }

    private void displayPickerDialog(BodyLeanType type) {
        Context ctx = binding.getRoot().getContext();
        NumberPicker picker = new NumberPicker(ctx);
        picker.setMinValue(0);
        picker.setMaxValue(100);

        // The picker starts at the tapped side's current share, rounded, because the stored values
        // are floats.
        if (type == BodyLeanType.LEFT || type == BodyLeanType.FRONT)
            picker.setValue(Math.round(leftFront));
        else
            picker.setValue(Math.round(rightBack));

        picker.setWrapSelectorWheel(false);

        new AlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.weightDistribution_distributionPicker_titleFormat,
                        ctx.getString(type.title)))
                .setView(picker)
                .setPositiveButton(R.string.dialog_button_select, (dialogInterface, i) -> {
                    // The picked number is the tapped side's share and the other side gets the
                    // remainder: tapping right and picking 65 gives setDistribution(35, 65).
                    if (type == BodyLeanType.LEFT || type == BodyLeanType.FRONT)
                        setDistribution(picker.getValue(), 100 - picker.getValue());
                    else
                        setDistribution(100 - picker.getValue(), picker.getValue());
                })
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setCancelable(true)
                .show();

    }

    private void updateDistribution(float left, float right) {
        this.leftFront = left;
        this.rightBack = right;

        // Horizontal uses the left/right format strings and vertical uses the top/bottom ones;
        // both get the float values.
        if (orientation == OrientationType.HORIZONTAL) {
            binding.cdDistributionLeft.setText(binding.getRoot().getContext()
                    .getString(R.string.weightDistribution_leftValueFormat, left));
            binding.cdDistributionRight.setText(binding.getRoot().getContext()
                    .getString(R.string.weightDistribution_rightValueFormat, right));
        } else {
            binding.cdDistributionLeft.setText(binding.getRoot().getContext()
                    .getString(R.string.weightDistribution_topValueFormat, left));
            binding.cdDistributionRight.setText(binding.getRoot().getContext()
                    .getString(R.string.weightDistribution_bottomValueFormat, right));
        }

        // The subject carries no data, so it emits null.
        distributionChangedSubject.onNext(null);
    }

    public void setDistribution(float left, float right) {
        // Moves the slider to the left share before labels and stored values are updated.
        binding.cdDistributionBar.setCurrentValue(left);
        updateDistribution(left, right);
    }

    public float getLeft() {
        return leftFront;
    }

    public float getRight() {
        return rightBack;
    }

    public void setEnabled(boolean enabled) {
        // Only the slider is disabled; the labels still open their pickers.
        binding.cdDistributionBar.setEnabled(enabled);
    }
}
