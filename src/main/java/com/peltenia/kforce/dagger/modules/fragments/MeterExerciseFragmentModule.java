/*
 * Holds one MeterExerciseFragment and builds the objects its screen uses: the fragment, a
 * presenter tied to the activity and that fragment, a devices toolbar presenter, and adapters for
 * exercise sets, repetition summaries and charts. Only the meter presenter receives the fragment
 * and the activity; the toolbar presenter and the three adapters are built with no arguments, so
 * none of them depend on this module's state.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.MeterExerciseFragment;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.MeterExercisePresenter;
import com.peltenia.kforce.views.adapters.ChartsAdapter;
import com.peltenia.kforce.views.adapters.ExerciseSetsAdapter;
import com.peltenia.kforce.views.adapters.RepetitionSummaryAdapter;

import dagger.Provides;

@dagger.Module
public class MeterExerciseFragmentModule extends BaseFragmentModule {
    private MeterExerciseFragment fragment;

    public MeterExerciseFragmentModule(MeterExerciseFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public MeterExerciseFragment providesFragment() {
        return fragment;
    }

    @Provides
    public MeterExercisePresenter providesPresenter(BaseActivity activity) {
        MeterExercisePresenter presenter = new MeterExercisePresenter(activity, fragment);
        // Initialization runs before return, so consumers receive a presenter that is ready to
        // use.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public ExerciseSetsAdapter providesExerciseSetsAdapter() {
        // No scope is declared, so each request creates a new adapter.
        return new ExerciseSetsAdapter();
    }

    @Provides
    public DevicesToolbarPresenter providesDevicesToolbarPresenter() {
        // A separate toolbar presenter per request; none is shared with other injection points.
        return new DevicesToolbarPresenter();
    }

    @Provides
    public RepetitionSummaryAdapter providesRepetitionSummaryAdapter() {
        // A new adapter per request, independent of the fragment.
        return new RepetitionSummaryAdapter();
    }

    @Provides
    public ChartsAdapter providesChartsAdapter() {
        // A new adapter per request, as with the other adapters here.
        return new ChartsAdapter();
    }
}
