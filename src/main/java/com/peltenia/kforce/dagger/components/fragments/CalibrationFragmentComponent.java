/*
 * Dagger component for the calibration fragment, depending on ActivityComponent and using
 * CalibrationFragmentModule. On top of BaseFragmentComponent's action-bar helper it exposes the
 * fragment, its presenter and a DeviceLocator, and it injects CalibrationFragment.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.CalibrationFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.CalibrationFragment;
import com.peltenia.kforce.presenters.CalibrationPresenter;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = ActivityComponent.class,
  modules = CalibrationFragmentModule.class
)
public interface CalibrationFragmentComponent extends BaseFragmentComponent {
  CalibrationFragment fragment();
  CalibrationPresenter presenter();
  DeviceLocator deviceLocator();

  void inject(CalibrationFragment target);
}
