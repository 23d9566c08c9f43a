/*
 * Maps a two-thumb slider to a start and an end load distribution, each split between left/top and
 * right/bottom so the two shares total 100. Both are published as a pair on every thumb move.
 */
package com.peltenia.kforce.presenters;

import android.util.Pair;

import com.peltenia.kforce.databinding.ViewDistributionRangeBinding;
import com.peltenia.kforce.models.Distribution;

import rx.subjects.PublishSubject;

public class DistributionRangePresenter {
    private static final String TAG = DistributionRangePresenter.class.getSimpleName();

    public final PublishSubject<Pair<Distribution, Distribution>> distributionSubject = PublishSubject.create();

    /**
     * The same two objects are mutated and emitted each time, so a subscriber keeping a pair sees
     * later changes.
     */
    private final Distribution startDistribution = new Distribution();
    private final Distribution endDistribution = new Distribution();

    private ViewDistributionRangeBinding binding;

    public void init(ViewDistributionRangeBinding binding) {
        this.binding = binding;

        // Thumb 0 sets the start and thumb 1 the end; a value of 30 gives 70 left/top and 30
        // right/bottom. Any other index still emits the unchanged pair.
        binding.vdrSlider.setOnThumbValueChangeListener((slider, thumb, index, value) -> {
            if (index == 0) {
                startDistribution.setLeftTopLoad(100 - (float)value);
                startDistribution.setRightBottomLoad((float)value);
            } else if (index == 1) {
                endDistribution.setLeftTopLoad(100 - (float)value);
                endDistribution.setRightBottomLoad((float)value);
            }

            distributionSubject.onNext(Pair.create(startDistribution, endDistribution));
        });
    }

    public void setInitialDistribution(Distribution initialStartDistribution, Distribution initialEndDistribution) {
        // Loads the given distributions into the held start and end objects; it neither moves the
        // slider nor emits.
        startDistribution.copy(initialStartDistribution);
        endDistribution.copy(initialEndDistribution);
    }
}
