/*
 * Holds the settings a kinesthesia game is configured with: target force, a duration slider, a
 * chosen pattern, a play-forever flag and a distribution range. The constructor links the
 * play-forever flag to the duration slider's visibility. It also builds a nested distribution
 * presenter on the binding's range view and seeds it with the starting distributions. Target-force
 * clicks and distribution changes reach callers through subjects.
 */
package com.peltenia.kforce.presenters;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.support.annotation.StringRes;
import android.util.Pair;
import android.util.Range;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.KinesthesiaGameConfigBinding;
import com.peltenia.kforce.models.Distribution;
import com.peltenia.kforce.views.viewmodels.SliderSetting;

import java.util.List;

import rx.subjects.PublishSubject;

public class KinesthesiaGameConfigPresenter {

	private static final String TAG = KinesthesiaGameConfigPresenter.class.getCanonicalName();

	private final KinesthesiaGameConfigBinding binding;
	public final ObservableFloat targetForce;
	public final int targetForceFormat;
	private SliderSetting durationSlider;
	private List<String> patternList;
	private String selectedPattern;
	private final ObservableBoolean playForever;
	public final PublishSubject<Void> onTargetForceClick;
	private final DistributionRangePresenter distributionRangePresenter;

	public KinesthesiaGameConfigPresenter(KinesthesiaGameConfigBinding binding,
										  float targetForceValue,
										  @StringRes int targetForceFormat,
										  List<String> patternList,
										  String initialPattern,
										  Distribution concertDistribution,
										  Distribution forceDistribution) {
		this.binding = binding;
		this.targetForce = new ObservableFloat(targetForceValue);
		this.targetForceFormat = targetForceFormat;
		this.patternList = patternList;
		this.selectedPattern = initialPattern;
		// Duration is limited to the range 10 to 180.
		durationSlider = new SliderSetting(R.string.game_kinesthesia_duration, Range.create(10, 180),
				30, 180, R.drawable.ic_timer_black_24dp);
		playForever = new ObservableBoolean(false);
		// Fires only when the flag changes, hiding the duration slider while play-forever is on.
		playForever.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				// Goes through the getter, so a slider swapped in by setDurationSlider is the one
				// that gets toggled.
				getDurationSlider().isVisible.set(!playForever.get());
			}
		});
		onTargetForceClick = PublishSubject.create();
		distributionRangePresenter = new DistributionRangePresenter();
		// Attaches the nested presenter to the range view before seeding it with the two starting
		// distributions.
		distributionRangePresenter.init(binding.fkgDistributionRange);
		distributionRangePresenter.setInitialDistribution(concertDistribution, forceDistribution);
	}

	/**
	 * Reads the slider's progress whatever the play-forever flag says.
	 */
	public int getDuration() {
		return durationSlider.progress.get();
	}

	public SliderSetting getDurationSlider() {
		return durationSlider;
	}

	public void setDurationSlider(SliderSetting durationSlider) {
		this.durationSlider = durationSlider;
	}

	public List<String> getPatternList() {
		return patternList;
	}

	public void setPatternList(List<String> patternList) {
		this.patternList = patternList;
	}

	public String getSelectedPattern() {
		return selectedPattern;
	}

	public void setSelectedPattern(String selectedPattern) {
		this.selectedPattern = selectedPattern;
	}

	public ObservableBoolean getPlayForever() {
		return playForever;
	}

	public void onTargetClick() {
		// A Void subject carries no payload, so null is emitted and subscribers only learn that a
		// click happened.
		onTargetForceClick.onNext(null);
	}

	public PublishSubject<Pair<Distribution, Distribution>> getDistributionRangeSubject() {
		// Hands out the nested presenter's own subject, so subscribers get the distribution pairs
		// it publishes.
		return distributionRangePresenter.distributionSubject;
	}

	public void setDistributionVisibility(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden title and range give up their layout space.
		int result = visible ? View.VISIBLE : View.GONE;
		binding.fkgDistributionTitle.setVisibility(result);
		binding.fkgDistributionRange.getRoot().setVisibility(result);
	}
}
