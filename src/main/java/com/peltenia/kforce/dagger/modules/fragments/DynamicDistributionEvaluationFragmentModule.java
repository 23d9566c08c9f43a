/*
 * Holds one DynamicDistributionEvaluationFragment and builds the objects its screen uses: the
 * fragment itself, a presenter tied to both the activity and that fragment, and a flow controller.
 * The fragment is given once at construction and kept in a field, so every presenter this module
 * builds refers to the same fragment that providesFragment hands out.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.DynamicDistributionEvaluationFragment;
import com.peltenia.kforce.presenters.DynamicDistributionEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;

import dagger.Provides;

@dagger.Module
public class DynamicDistributionEvaluationFragmentModule extends BaseFragmentModule {

    /**
     * Set only in the constructor; the super call receives the same object first.
     */
    private DynamicDistributionEvaluationFragment fragment;

    public DynamicDistributionEvaluationFragmentModule(DynamicDistributionEvaluationFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public DynamicDistributionEvaluationFragment providesFragment() {
        return fragment;
    }

    @Provides
    public DynamicDistributionEvaluationPresenter providesPresenter(BaseActivity activity) {
        // The activity comes from the graph, while the fragment comes from this module's own
        // field.
        DynamicDistributionEvaluationPresenter presenter = new DynamicDistributionEvaluationPresenter(activity, fragment);
        // Runs before the presenter is returned, so every injection point receives a presenter
        // that is already initialized.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public DynamicDistributionEvaluationFlowController providesExerciseFlowController() {
        // No scope is declared, so each request for the controller gets a new object rather than a
        // shared one.
        return new DynamicDistributionEvaluationFlowController();
    }
}
