/*
 * Provides the objects a Nordic hamstring fragment needs, drawing them from a fragment module and
 * an activity component that the nested Builder must be given. Every accessor calls its source
 * anew and null-checks the result, so nothing is held between calls. Injecting the fragment sets
 * the action bar helper, then the presenter, flow controller and device coordinator in that order.
 * The BaseFragment overload sets only the action bar helper.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.NordicHamstringFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.NordicHamstringFragment;
import com.peltenia.kforce.fragments.NordicHamstringFragment_MembersInjector;
import com.peltenia.kforce.presenters.NordicHamstringPresenter;
import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerNordicHamstringFragmentComponent
    implements NordicHamstringFragmentComponent {
  /**
   * Supplies the base fragment, action bar helper, presenter, fragment and flow controller.
   */
  private NordicHamstringFragmentModule nordicHamstringFragmentModule;

  /**
   * Supplies the activity, device locator and device coordinator.
   */
  private ActivityComponent activityComponent;

  private DaggerNordicHamstringFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.nordicHamstringFragmentModule = builder.nordicHamstringFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module's base fragment is fetched and null-checked, then handed to
    // providesActionBarHelper, whose result is checked again.
    return Preconditions.checkNotNull(
        nordicHamstringFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                nordicHamstringFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(NordicHamstringFragment nordicHamstringFragment) {
    injectNordicHamstringFragment(nordicHamstringFragment);
  }

  @Override
  public NordicHamstringPresenter presenter() {
    // Built from the parent's activity; both the activity and the presenter must be non-null, or
    // NullPointerException is thrown.
    return Preconditions.checkNotNull(
        nordicHamstringFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NordicHamstringFragment fragment() {
    return Preconditions.checkNotNull(
        nordicHamstringFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator bluetoothService() {
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NordicHamstringFlowController flowController() {
    return Preconditions.checkNotNull(
        nordicHamstringFragmentModule.providesNordicHamstringFlowController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private NordicHamstringFragment injectNordicHamstringFragment(NordicHamstringFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    NordicHamstringFragment_MembersInjector.injectPresenter(instance, presenter());
    NordicHamstringFragment_MembersInjector.injectFlowController(instance, flowController());
    NordicHamstringFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NordicHamstringFragmentModule nordicHamstringFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if either part was never set; no default is made for
     * either one.
     */
    public NordicHamstringFragmentComponent build() {
      if (nordicHamstringFragmentModule == null) {
        throw new IllegalStateException(
            NordicHamstringFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNordicHamstringFragmentComponent(this);
    }

    public Builder nordicHamstringFragmentModule(NordicHamstringFragmentModule builderModule) {
      // Null is refused here, so the null check in build only catches a setter that was never
      // called.
      this.nordicHamstringFragmentModule = Preconditions.checkNotNull(builderModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
