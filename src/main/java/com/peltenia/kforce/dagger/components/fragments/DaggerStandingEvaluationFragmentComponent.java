/*
 * Wires the StandingEvaluationFragment from a StandingEvaluationFragmentModule and a parent
 * ActivityComponent, and both must be set before build() creates the component. Module providers
 * supply the action bar helper, presenter, flow controller and fragment. The device locator,
 * device coordinator and dialog utilities are taken from the parent. No object is cached: each
 * accessor call and each injection asks its source again and null-checks the answer. Injection
 * assigns the action bar helper, flow controller, device coordinator, presenter and dialog
 * utilities, in that order.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.StandingEvaluationFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.StandingEvaluationFragment;
import com.peltenia.kforce.fragments.StandingEvaluationFragment_MembersInjector;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerStandingEvaluationFragmentComponent implements StandingEvaluationFragmentComponent {
  // Parent component that supplies the activity, device locator, device coordinator and dialog
  // utilities.
  private ActivityComponent activityComponent;

  private StandingEvaluationFragmentModule standingEvaluationFragmentModule;

  private DaggerStandingEvaluationFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.standingEvaluationFragmentModule = builder.standingEvaluationFragmentModule;
    // Copied once at construction; the builder is not consulted again afterwards.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // Two checks: the module's base fragment before it is passed on, and the helper returned for
    // it.
    return Preconditions.checkNotNull(
        standingEvaluationFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(standingEvaluationFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(StandingEvaluationFragment fragment) {
    injectStandingEvaluationFragment(fragment);
  }

  @Override
  public StandingEvaluationPresenter presenter() {
    // The parent's activity is null-checked and passed to the module's presenter provider on each
    // call.
    return Preconditions.checkNotNull(
        standingEvaluationFragmentModule.providesPresenter(
            Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StandingEvaluationFragment fragment() {
    return Preconditions.checkNotNull(
        standingEvaluationFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator bluetoothService() {
    // Passes the parent's device locator straight through and only adds a null check.
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StandingEvaluationFlowController exerciseFlowController() {
    // The flow controller provider takes no argument; each call reaches the module again.
    return Preconditions.checkNotNull(
        standingEvaluationFragmentModule.providesExerciseFlowController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    // A plain BaseFragment gets only its action bar helper.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private StandingEvaluationFragment injectStandingEvaluationFragment(
      StandingEvaluationFragment instance) {
    // Order matters only on failure: a null at a later step throws after the earlier fields were
    // already assigned.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    StandingEvaluationFragment_MembersInjector.injectExerciseFlowController(instance, exerciseFlowController());
    // The device coordinator and dialog utilities come from the parent and have no accessor of
    // their own on this component.
    StandingEvaluationFragment_MembersInjector.injectDeviceCoordinator(instance, Preconditions.checkNotNull(activityComponent.deviceCoordinator(), "Cannot return null from a non-@Nullable component method"));
    StandingEvaluationFragment_MembersInjector.injectStandingEvaluationPresenter(instance, presenter());
    StandingEvaluationFragment_MembersInjector.injectDialogUtils(instance, Preconditions.checkNotNull(activityComponent.dialogUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private StandingEvaluationFragmentModule standingEvaluationFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public StandingEvaluationFragmentComponent build() {
      // The module is checked first, so if both parts are missing the message names the module
      // class.
      if (standingEvaluationFragmentModule == null) {
        throw new IllegalStateException(StandingEvaluationFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStandingEvaluationFragmentComponent(this);
    }

    public Builder standingEvaluationFragmentModule(
        StandingEvaluationFragmentModule standingEvaluationFragmentModule) {
      // A null module throws NullPointerException here, before build() runs.
      this.standingEvaluationFragmentModule = Preconditions.checkNotNull(standingEvaluationFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
