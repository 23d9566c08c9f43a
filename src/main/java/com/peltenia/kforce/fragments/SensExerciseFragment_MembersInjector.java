/*
 * Sets the three injected fields of a SensExerciseFragment from providers: the base-class action
 * bar helper, the exercise presenter and the devices toolbar presenter. injectMembers fetches each
 * value at call time and sets the base field first. deviceController is not handled here and is
 * left as the fragment holds it.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.SensExercisePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensExerciseFragment_MembersInjector
    implements MembersInjector<SensExerciseFragment> {
  /**
   * Each provider is queried again on every injectMembers call rather than cached.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<SensExercisePresenter> presenterProvider;

  private final Provider<DevicesToolbarPresenter>
      devicesToolbarPresenterProvider;

  public SensExerciseFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<SensExercisePresenter> presenterProvider,
      Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.presenterProvider = presenterProvider;
    this.devicesToolbarPresenterProvider = devicesToolbarPresenterProvider;
  }

  public static MembersInjector<SensExerciseFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<SensExercisePresenter> presenterProvider,
      Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider) {
    return new SensExerciseFragment_MembersInjector(
        actionBarHelperProvider,
        presenterProvider,
        devicesToolbarPresenterProvider);
  }

  /**
   * Each provider is called once per injection. The base-class field is set through
   * BaseFragment_MembersInjector because it is not declared in SensExerciseFragment.
   */
  @Override
  public void injectMembers(SensExerciseFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(
        instance, actionBarHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDevicesToolbarPresenter(
        instance, devicesToolbarPresenterProvider.get());
  }

  /**
   * Direct field writes, possible because the fields are protected and this class shares the
   * fragment's package; null is stored without a check.
   */
  public static void injectPresenter(
      SensExerciseFragment instance, SensExercisePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevicesToolbarPresenter(
      SensExerciseFragment instance,
      DevicesToolbarPresenter devicesToolbarPresenter) {
    instance.devicesToolbarPresenter = devicesToolbarPresenter;
  }
}
