/*
 * Dagger component for the balance-testing fragment, depending on ActivityComponent and using
 * BalanceTestingFragmentModule. On top of BaseFragmentComponent's members it exposes the fragment,
 * its presenter, a flow controller and a DeviceLocator, and it injects BalanceTestingFragment.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BalanceTestingFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.BalanceTestingFragment;
import com.peltenia.kforce.presenters.BalanceTestingPresenter;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = ActivityComponent.class,
  modules = BalanceTestingFragmentModule.class
)
public interface BalanceTestingFragmentComponent extends BaseFragmentComponent {
  /**
   * The DeviceLocator is the activity-level one: DaggerBalanceTestingFragmentComponent forwards
   * this call to activityComponent.deviceLocator().
   */
  DeviceLocator bluetoothService();
  BalanceTestingFlowController exerciseFlowController();
  BalanceTestingFragment fragment();
  BalanceTestingPresenter presenter();

  void inject(BalanceTestingFragment target);
}
