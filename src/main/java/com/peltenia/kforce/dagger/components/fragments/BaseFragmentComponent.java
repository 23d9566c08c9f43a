/*
 * Dagger component that supplies an ActionBarHelper and injects a BaseFragment typed on this
 * interface. The BackupDB, BalanceTesting, BodyPartSelection and Calibration components extend it
 * and so inherit both members.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BaseFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = ActivityComponent.class,
  modules = BaseFragmentModule.class
)
public interface BaseFragmentComponent {
  ActionBarHelper actionBarHelper();

  void inject(BaseFragment<BaseFragmentComponent> target);
}
