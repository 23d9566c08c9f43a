/*
 * Dagger implementation of BalanceTestingFragmentComponent, joining a BalanceTestingFragmentModule
 * with the parent ActivityComponent. The fragment, presenter, action-bar helper and flow
 * controller come from the module; DeviceLocator, DeviceCoordinator, DialogUtils and the activity
 * come from the parent. Nothing is cached, so each provision call reaches the module or the parent
 * again and null-checks the result. The Builder must receive both inputs before build() creates
 * the component.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BalanceTestingFragmentModule;
import com.peltenia.kforce.fragments.BalanceTestingFragment;
import com.peltenia.kforce.fragments.BalanceTestingFragment_MembersInjector;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.presenters.BalanceTestingPresenter;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerBalanceTestingFragmentComponent implements BalanceTestingFragmentComponent {
  /**
   * Fragment-level bindings. The field is non-null once built, because the setter and build() both
   * refuse null.
   */
  private BalanceTestingFragmentModule balanceTestingFragmentModule;

  /**
   * Parent component behind the activity, DeviceLocator, DeviceCoordinator and DialogUtils used
   * here.
   */
  private ActivityComponent activityComponent;

  private DaggerBalanceTestingFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.balanceTestingFragmentModule = builder.balanceTestingFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Used for a target typed as BaseFragment. Only the action-bar helper is set, none of the
   * balance-testing members.
   */
  @Override
  public void inject(BaseFragment<BaseFragmentComponent> target) {
    injectBaseFragment(target);
  }

  /**
   * Builds the helper from the module's base-fragment binding, so a null from either provider
   * throws NullPointerException with the message shown.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        balanceTestingFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                balanceTestingFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(BalanceTestingFragment target) {
    injectBalanceTestingFragment(target);
  }

  /**
   * The presenter receives the parent's activity. A null activity stops the call before
   * providesPresenter, and no presenter is kept between calls.
   */
  @Override
  public BalanceTestingPresenter presenter() {
    return Preconditions.checkNotNull(
        balanceTestingFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BalanceTestingFragment fragment() {
    return Preconditions.checkNotNull(
        balanceTestingFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the parent's deviceLocator(). This component has no DeviceLocator binding of its
   * own and only exposes the parent's one again under this name.
   */
  @Override
  public DeviceLocator bluetoothService() {
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls the module provider with no arguments each time; a null result throws
   * NullPointerException.
   */
  @Override
  public BalanceTestingFlowController exerciseFlowController() {
    return Preconditions.checkNotNull(
        balanceTestingFragmentModule.providesExerciseFlowController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  /**
   * Sets five members in this order: action-bar helper, flow controller, DeviceCoordinator from
   * the parent, presenter, then DialogUtils. The flow controller and presenter are fetched again
   * here, so they match the objects that other callers receive only if the module hands out shared
   * instances.
   */
  @CanIgnoreReturnValue
  private BalanceTestingFragment injectBalanceTestingFragment(BalanceTestingFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    BalanceTestingFragment_MembersInjector.injectExerciseFlowController(instance, exerciseFlowController());
    BalanceTestingFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    BalanceTestingFragment_MembersInjector.injectBalanceTestingPresenter(instance, presenter());
    BalanceTestingFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BalanceTestingFragmentModule balanceTestingFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module is checked before the parent. For example, a builder given only
     * balanceTestingFragmentModule(...) throws IllegalStateException with ActivityComponent's
     * canonical name plus " must be set".
     */
    public BalanceTestingFragmentComponent build() {
      if (balanceTestingFragmentModule == null) {
        throw new IllegalStateException(
            BalanceTestingFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBalanceTestingFragmentComponent(this);
    }

    /**
     * Throws NullPointerException right away on null, rather than leaving the failure to build().
     */
    public Builder balanceTestingFragmentModule(
        BalanceTestingFragmentModule balanceTestingFragmentModule) {
      this.balanceTestingFragmentModule = Preconditions.checkNotNull(balanceTestingFragmentModule);
      return this;
    }

    /**
     * The parent is also refused at once if null.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
