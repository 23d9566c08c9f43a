/*
 * Declares the activity-scoped Dagger component for the max evaluation fragment, combining
 * MaxEvaluationFragmentModule with ActivityComponent's bindings.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.MaxEvaluationFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.MaxEvaluationFragment;
import com.peltenia.kforce.presenters.MaxEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.MaxEvaluationFlowController;

import dagger.Component;

@ActivityScope
@Component(
        modules = MaxEvaluationFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface MaxEvaluationFragmentComponent extends BaseFragmentComponent {

    /**
     * The flow controller and device locator are exposed here alongside the fragment and
     * presenter, so they can be fetched straight from the component.
     */
    MaxEvaluationFlowController exerciseFlowController();
    DeviceLocator bluetoothService();

    void inject(MaxEvaluationFragment fragment);

    MaxEvaluationFragment fragment();
    MaxEvaluationPresenter presenter();
}
