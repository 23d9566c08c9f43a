/*
 * Declares the activity-scoped Dagger component for the dynamic distribution evaluation fragment.
 * Its bindings come from DynamicDistributionEvaluationFragmentModule and from what
 * ActivityComponent exposes. Through it a caller can fill the fragment's members or pull the flow
 * controller, the DeviceLocator, the fragment and the presenter directly.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.DynamicDistributionEvaluationFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.DynamicDistributionEvaluationFragment;
import com.peltenia.kforce.presenters.DynamicDistributionEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;

import dagger.Component;

@ActivityScope
@Component(
        modules = DynamicDistributionEvaluationFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface DynamicDistributionEvaluationFragmentComponent extends BaseFragmentComponent {

    /**
     * These two provision methods let code that holds the component reach the flow controller and
     * the device locator without members injection.
     */
    DynamicDistributionEvaluationFlowController exerciseFlowController();
    DeviceLocator bluetoothService();

    void inject(DynamicDistributionEvaluationFragment fragment);
    DynamicDistributionEvaluationFragment fragment();
    DynamicDistributionEvaluationPresenter presenter();
}
