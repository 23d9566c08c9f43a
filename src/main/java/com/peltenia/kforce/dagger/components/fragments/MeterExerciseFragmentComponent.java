/*
 * Declares the activity-scoped Dagger component for the meter exercise fragment, built from
 * MeterExerciseFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.MeterExerciseFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.MeterExerciseFragment;
import com.peltenia.kforce.presenters.MeterExercisePresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = MeterExerciseFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface MeterExerciseFragmentComponent extends BaseFragmentComponent {

    /**
     * Provides the device locator directly to holders of the component, in addition to members
     * injection of the fragment.
     */
    DeviceLocator bluetoothService();

    void inject(MeterExerciseFragment fragment);

    MeterExerciseFragment fragment();
    MeterExercisePresenter presenter();
}
