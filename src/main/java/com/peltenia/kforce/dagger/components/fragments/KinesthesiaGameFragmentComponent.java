/*
 * Declares the activity-scoped Dagger component for the kinesthesia game fragment, built from
 * KinesthesiaGameFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.KinesthesiaGameFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.KinesthesiaGameFragment;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = KinesthesiaGameFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface KinesthesiaGameFragmentComponent extends BaseFragmentComponent {

    /**
     * Exposes the device locator binding so that callers holding the component can reach it
     * without injecting a fragment.
     */
    DeviceLocator bluetoothService();

    void inject(KinesthesiaGameFragment fragment);
    KinesthesiaGameFragment fragment();
    KinesthesiaGamePresenter presenter();
}
