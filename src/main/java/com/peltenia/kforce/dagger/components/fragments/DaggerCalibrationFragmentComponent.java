/*
 * Supplies the calibration screen's dependencies from two sources: a per-fragment module and the
 * enclosing activity's component. A caller gets a Builder, sets both sources and calls build; the
 * component then fills a CalibrationFragment's fields through inject, or returns single objects
 * through its provision methods. Nothing is cached here, so each lookup calls the module or the
 * activity component again. A null coming back from either source becomes a NullPointerException
 * whose message says which kind of method returned it.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.CalibrationFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.CalibrationFragment;
import com.peltenia.kforce.fragments.CalibrationFragment_MembersInjector;
import com.peltenia.kforce.presenters.CalibrationPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerCalibrationFragmentComponent implements CalibrationFragmentComponent {
  /**
   * Source of the activity, device locator and device coordinator; set once from the builder and
   * non-null after build.
   */
  private ActivityComponent activityComponent;

  private CalibrationFragmentModule calibrationFragmentModule;

  private DaggerCalibrationFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies both sources out of the builder; build has already rejected a builder missing either
   * one.
   */
  private void initialize(final Builder builder) {
    this.calibrationFragmentModule = builder.calibrationFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> reconnectingFragment) {
    // A plain base fragment only receives the action bar helper; the calibration-specific fields
    // are filled only by the CalibrationFragment overload.
    injectBaseFragment(reconnectingFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // Built in two steps: the module first supplies the base fragment, which is null-checked, then
    // that fragment is passed back to the module to produce the helper.
    return Preconditions.checkNotNull(
        calibrationFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                calibrationFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(CalibrationFragment calibrationFragment) {
    injectCalibrationFragment(calibrationFragment);
  }

  @Override
  public CalibrationPresenter presenter() {
    // The presenter is made from the activity component's activity, so a null activity fails here
    // before the module is asked for a presenter.
    return Preconditions.checkNotNull(
        calibrationFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalibrationFragment fragment() {
    return Preconditions.checkNotNull(
        calibrationFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator deviceLocator() {
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private CalibrationFragment injectCalibrationFragment(CalibrationFragment instance) {
    // Sets the helper, presenter, device coordinator and scanned-device adapter, in that order;
    // each value is fetched fresh, so the presenter here is shared with an earlier presenter()
    // result only if the module returns the same object.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    CalibrationFragment_MembersInjector.injectCalibrationPresenter(instance, presenter());
    CalibrationFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    CalibrationFragment_MembersInjector.injectScannedDeviceAdapter(
        instance,
        Preconditions.checkNotNull(
            calibrationFragmentModule.providesDeviceAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private CalibrationFragmentModule calibrationFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A missing source stops the build with an IllegalStateException naming its class; for
     * example, setting only the module reports ActivityComponent's canonical name.
     */
    public CalibrationFragmentComponent build() {
      if (calibrationFragmentModule == null) {
        throw new IllegalStateException(CalibrationFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalibrationFragmentComponent(this);
    }

    public Builder calibrationFragmentModule(CalibrationFragmentModule calibrationFragmentModule) {
      // Rejects null at once, so build only has to catch a setter that was never called; calling a
      // setter twice keeps the last value.
      this.calibrationFragmentModule = Preconditions.checkNotNull(calibrationFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
