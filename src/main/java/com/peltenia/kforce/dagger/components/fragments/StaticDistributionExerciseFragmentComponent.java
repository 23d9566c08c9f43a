/*
 * Declares the activity-scoped Dagger component for the static distribution exercise fragment. Its
 * bindings come from StaticDistributionExerciseFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.StaticDistributionExerciseFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.StaticDistributionExerciseFragment;
import com.peltenia.kforce.presenters.StaticDistributionExercisePresenter;
import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;

import dagger.Component;

@ActivityScope
@Component(
        modules = StaticDistributionExerciseFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface StaticDistributionExerciseFragmentComponent extends BaseFragmentComponent {

    /**
     * The flow controller and device locator can be pulled from the component directly, without
     * going through the fragment's injected members.
     */
    StaticDistributionExerciseFlowController exerciseFlowController();
    DeviceLocator bluetoothService();

    void inject(StaticDistributionExerciseFragment fragment);

    StaticDistributionExerciseFragment fragment();
    StaticDistributionExercisePresenter presenter();
}
