/*
 * Declares the activity-scoped Dagger component for the standing evaluation fragment, combining
 * StandingEvaluationFragmentModule with ActivityComponent's bindings.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.StandingEvaluationFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.StandingEvaluationFragment;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;

import dagger.Component;

@ActivityScope
@Component(
        modules = StandingEvaluationFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface StandingEvaluationFragmentComponent extends BaseFragmentComponent {

    /**
     * Exposes the flow controller and device locator to callers of the component, beside members
     * injection of the fragment and direct access to fragment and presenter.
     */
    StandingEvaluationFlowController exerciseFlowController();
    DeviceLocator bluetoothService();

    void inject(StandingEvaluationFragment fragment);

    StandingEvaluationFragment fragment();
    StandingEvaluationPresenter presenter();
}
