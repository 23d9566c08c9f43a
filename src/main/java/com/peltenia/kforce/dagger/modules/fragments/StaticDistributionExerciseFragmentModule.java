/*
 * Supplies the static distribution exercise screen's fragment, a presenter for it and a flow
 * controller to the injection graph, and hands the same fragment to the base module. The fragment
 * passed at construction is the one instance that every fragment request returns, while each
 * presenter or controller request builds a new object.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.StaticDistributionExerciseFragment;
import com.peltenia.kforce.presenters.StaticDistributionExercisePresenter;
import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;

import dagger.Provides;

@dagger.Module
public class StaticDistributionExerciseFragmentModule extends BaseFragmentModule {

    private StaticDistributionExerciseFragment fragment;

    public StaticDistributionExerciseFragmentModule(StaticDistributionExerciseFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public StaticDistributionExerciseFragment providesFragment() {
        return fragment;
    }

    @Provides
    public StaticDistributionExercisePresenter providesPresenter(BaseActivity baseActivity) {
        // The presenter gets the activity resolved by the graph plus this module's fragment, and
        // initialize runs before it is returned, so callers only receive it after setup.
        StaticDistributionExercisePresenter presenter = new StaticDistributionExercisePresenter(baseActivity, fragment);
        presenter.initialize();
        return presenter;
    }

    @Provides
    public StaticDistributionExerciseFlowController providesExerciseFlowController() {
        // Takes no dependencies.
        return new StaticDistributionExerciseFlowController();
    }
}
