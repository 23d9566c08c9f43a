/*
 * Provides the standing evaluation screen's dependencies from one fragment: the fragment itself, a
 * presenter created from the injected activity and that fragment and initialized before return,
 * and a new StandingEvaluationFlowController on each request.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.StandingEvaluationFragment;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;

import dagger.Module;
import dagger.Provides;

@Module
public class StandingEvaluationFragmentModule extends BaseFragmentModule {
    /**
     * Stored so the fragment provider and the presenter provider use the instance given to the
     * constructor.
     */
    private StandingEvaluationFragment fragment;

    public StandingEvaluationFragmentModule(StandingEvaluationFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public StandingEvaluationFragment providesFragment() {
        return fragment;
    }

    @Provides
    public StandingEvaluationPresenter providesPresenter(BaseActivity activity) {
        StandingEvaluationPresenter presenter = new StandingEvaluationPresenter(activity, fragment);
        presenter.initialize();
        return presenter;
    }

    /**
     * Created with no arguments and not tied to the fragment. Each request gets its own
     * controller.
     */
    @Provides
    public StandingEvaluationFlowController providesExerciseFlowController() {
        return new StandingEvaluationFlowController();
    }

}
