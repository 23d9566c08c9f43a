/*
 * Assembles an injector for the meter-exercise fragment from a fragment module and an activity
 * component passed in through the nested Builder. Accessors and the inject path pull each object
 * straight from one of those sources on every call and null-check it. Nothing is cached, so
 * repeated calls ask the module again. Injecting a MeterExerciseFragment sets the inherited action
 * bar helper first, then the device coordinator, presenter, toolbar presenter, dialog utilities
 * and three adapters. build refuses to run unless both sources were given.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.MeterExerciseFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.MeterExerciseFragment;
import com.peltenia.kforce.fragments.MeterExerciseFragment_MembersInjector;
import com.peltenia.kforce.presenters.MeterExercisePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerMeterExerciseFragmentComponent implements MeterExerciseFragmentComponent {
  /**
   * Source of the fragment-specific objects: the base fragment, action bar helper, presenter,
   * fragment, toolbar presenter and the three adapters.
   */
  private MeterExerciseFragmentModule meterExerciseFragmentModule;

  /**
   * Parent source of the activity, device locator, device coordinator and dialog utilities.
   */
  private ActivityComponent activityComponent;

  private DaggerMeterExerciseFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.meterExerciseFragmentModule = builder.meterExerciseFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // providesBaseFragment runs first, and its checked result feeds providesActionBarHelper. The
    // helper is therefore built from the module's base fragment, not from the instance being
    // injected.
    return Preconditions.checkNotNull(
        meterExerciseFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                meterExerciseFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(MeterExerciseFragment meterExerciseFragment) {
    injectMeterExerciseFragment(meterExerciseFragment);
  }

  @Override
  public MeterExercisePresenter presenter() {
    // Needs the parent's activity; a null activity throws with the component-method message before
    // the module is called.
    return Preconditions.checkNotNull(
        meterExerciseFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeterExerciseFragment fragment() {
    return Preconditions.checkNotNull(
        meterExerciseFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The device locator comes only from the parent component; the module plays no part in it.
   */
  @Override
  public DeviceLocator bluetoothService() {
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Base-class overload that sets only the action bar helper.
   */
  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private MeterExerciseFragment injectMeterExerciseFragment(MeterExerciseFragment instance) {
    // Applied through the base-class injector because this fragment is a BaseFragment subtype;
    // without it the inherited helper would stay unset.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    MeterExerciseFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    MeterExerciseFragment_MembersInjector.injectPresenter(instance, presenter());
    MeterExerciseFragment_MembersInjector.injectDevicesToolbarPresenter(
        instance,
        Preconditions.checkNotNull(
            meterExerciseFragmentModule.providesDevicesToolbarPresenter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    MeterExerciseFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    MeterExerciseFragment_MembersInjector.injectSetsAdapter(
        instance,
        Preconditions.checkNotNull(
            meterExerciseFragmentModule.providesExerciseSetsAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    MeterExerciseFragment_MembersInjector.injectRepetitionSummaryAdapter(
        instance,
        Preconditions.checkNotNull(
            meterExerciseFragmentModule.providesRepetitionSummaryAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    MeterExerciseFragment_MembersInjector.injectChartsAdapter(
        instance,
        Preconditions.checkNotNull(
            meterExerciseFragmentModule.providesChartsAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private MeterExerciseFragmentModule meterExerciseFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * No default exists for either part, so each missing one stops build with an
     * IllegalStateException that names its class.
     */
    public MeterExerciseFragmentComponent build() {
      if (meterExerciseFragmentModule == null) {
        throw new IllegalStateException(
            MeterExerciseFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeterExerciseFragmentComponent(this);
    }

    public Builder meterExerciseFragmentModule(
        MeterExerciseFragmentModule meterExerciseFragmentModule) {
      // Null is rejected here, before build ever sees it.
      this.meterExerciseFragmentModule = Preconditions.checkNotNull(meterExerciseFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
