/*
 * Holds one ExerciseSelectionFragment and supplies it, a presenter built from the activity and
 * that fragment, and an adapter of exercise templates. The presenter and providesFragment share
 * the fragment stored at construction.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment;
import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.Provides;

@dagger.Module
public class ExerciseSelectionFragmentModule extends BaseFragmentModule {
    private ExerciseSelectionFragment fragment;

    public ExerciseSelectionFragmentModule(ExerciseSelectionFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public ExerciseSelectionFragment providesFragment() {
        return fragment;
    }

    @Provides
    public ExerciseSelectionPresenter providesPresenter(BaseActivity activity) {
        ExerciseSelectionPresenter presenter = new ExerciseSelectionPresenter(activity, fragment);
        // The presenter is initialized here, ahead of injection, so consumers can use it at once.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public ExerciseTemplatesAdapter providesExerciseDataTableAdapter() {
        // Each request gets a new adapter, since nothing here stores or reuses one.
        return new ExerciseTemplatesAdapter();
    }
}
