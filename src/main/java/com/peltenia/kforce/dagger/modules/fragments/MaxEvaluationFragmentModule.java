/*
 * Holds one MaxEvaluationFragment and supplies it, a presenter built from the activity and that
 * fragment, and a flow controller for the evaluation. The presenter and providesFragment share the
 * fragment stored at construction.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.MaxEvaluationFragment;
import com.peltenia.kforce.presenters.MaxEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.MaxEvaluationFlowController;

import dagger.Provides;

@dagger.Module
public class MaxEvaluationFragmentModule extends BaseFragmentModule {

    private MaxEvaluationFragment fragment;

    public MaxEvaluationFragmentModule(MaxEvaluationFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public MaxEvaluationFragment providesFragment() {
        return fragment;
    }

    @Provides
    public MaxEvaluationPresenter providesPresenter(BaseActivity activity) {
        MaxEvaluationPresenter presenter = new MaxEvaluationPresenter(activity, fragment);
        // Runs before return, so anything injected with this presenter gets it already
        // initialized.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public MaxEvaluationFlowController providesExerciseFlowController() {
        // Unscoped, so each request yields a new controller with no state shared between them.
        return new MaxEvaluationFlowController();
    }
}
