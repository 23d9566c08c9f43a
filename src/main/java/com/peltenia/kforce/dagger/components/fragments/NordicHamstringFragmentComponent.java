/*
 * Declares the activity-scoped Dagger component for the Nordic hamstring fragment, combining
 * NordicHamstringFragmentModule with ActivityComponent's bindings.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.NordicHamstringFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.NordicHamstringFragment;
import com.peltenia.kforce.presenters.NordicHamstringPresenter;
import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;

import dagger.Component;

@ActivityScope
@Component(
        modules = NordicHamstringFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface NordicHamstringFragmentComponent extends BaseFragmentComponent {

    /**
     * Named flowController() here, unlike exerciseFlowController() in the evaluation components.
     * Callers must use this name.
     */
    NordicHamstringFlowController flowController();
    DeviceLocator bluetoothService();

    void inject(NordicHamstringFragment fragment);

    NordicHamstringFragment fragment();
    NordicHamstringPresenter presenter();
}
