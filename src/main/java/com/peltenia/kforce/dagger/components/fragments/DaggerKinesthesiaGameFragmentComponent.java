/*
 * Supplies the kinesthesia game screen's dependencies from its own module and from the enclosing
 * activity's component. A Builder must be given both before build returns; the component then
 * injects a KinesthesiaGameFragment or returns the presenter, fragment, device locator or action
 * bar helper on request. Each request calls the module or the activity component again because
 * nothing is held between calls. A null from any source is turned into a NullPointerException
 * whose message tells a provides method apart from a component method.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.KinesthesiaGameFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.KinesthesiaGameFragment;
import com.peltenia.kforce.fragments.KinesthesiaGameFragment_MembersInjector;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerKinesthesiaGameFragmentComponent implements KinesthesiaGameFragmentComponent {
  /**
   * Provides the activity, device locator, device coordinator and dialog utilities; non-null after
   * build.
   */
  private ActivityComponent activityComponent;

  /**
   * Provides the game presenter, fragment, action bar helper and devices toolbar presenter.
   */
  private KinesthesiaGameFragmentModule kinesthesiaGameFragmentModule;

  private DaggerKinesthesiaGameFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.kinesthesiaGameFragmentModule = builder.kinesthesiaGameFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> reconnectingFragment) {
    // Only the action bar helper is set on a plain base fragment.
    injectBaseFragment(reconnectingFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // Two module calls: the base fragment comes first and is null-checked, then it is passed back
    // to produce the helper.
    return Preconditions.checkNotNull(
        kinesthesiaGameFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                kinesthesiaGameFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(KinesthesiaGameFragment kinesthesiaGameFragment) {
    injectKinesthesiaGameFragment(kinesthesiaGameFragment);
  }

  @Override
  public KinesthesiaGamePresenter presenter() {
    // The presenter is created from the activity component's activity, which must not be null.
    return Preconditions.checkNotNull(
        kinesthesiaGameFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KinesthesiaGameFragment fragment() {
    return Preconditions.checkNotNull(
        kinesthesiaGameFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator bluetoothService() {
    // Passes through the activity component's device locator after a null check.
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
  private KinesthesiaGameFragment injectKinesthesiaGameFragment(KinesthesiaGameFragment instance) {
    // Fills five fields in order: helper, device coordinator, game presenter, devices toolbar
    // presenter and dialog utilities. The coordinator and dialog utilities come from the activity
    // component, the other three from the module; a null from any source stops injection with the
    // earlier fields already set.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    KinesthesiaGameFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    KinesthesiaGameFragment_MembersInjector.injectKinesthesiaGamePresenter(instance, presenter());
    KinesthesiaGameFragment_MembersInjector.injectDevicesToolbarPresenter(
        instance,
        Preconditions.checkNotNull(
            kinesthesiaGameFragmentModule.providesDevicesToolbarPresenter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    KinesthesiaGameFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private KinesthesiaGameFragmentModule kinesthesiaGameFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Checks the module before the activity component and throws an IllegalStateException for the
     * first one missing, naming its class.
     */
    public KinesthesiaGameFragmentComponent build() {
      if (kinesthesiaGameFragmentModule == null) {
        throw new IllegalStateException(KinesthesiaGameFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinesthesiaGameFragmentComponent(this);
    }

    public Builder kinesthesiaGameFragmentModule(
        KinesthesiaGameFragmentModule kinesthesiaGameFragmentModule) {
      // A null argument throws a NullPointerException here; repeated calls keep only the last
      // module.
      this.kinesthesiaGameFragmentModule = Preconditions.checkNotNull(kinesthesiaGameFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
