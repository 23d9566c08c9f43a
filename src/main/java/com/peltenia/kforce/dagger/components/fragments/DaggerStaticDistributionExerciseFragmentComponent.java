/*
 * Wires the StaticDistributionExerciseFragment from a StaticDistributionExerciseFragmentModule and
 * a parent ActivityComponent, and build() refuses to run unless both are set. The module provides
 * the action bar helper, presenter, flow controller and fragment. The parent provides the
 * activity, device locator, device coordinator and dialog utilities. Nothing is stored besides
 * these two sources, so every accessor and injection calls its provider again and null-checks the
 * result. Injection fills the action bar helper, flow controller, device coordinator, presenter
 * and dialog utilities, in that order.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.StaticDistributionExerciseFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.StaticDistributionExerciseFragment;
import com.peltenia.kforce.fragments.StaticDistributionExerciseFragment_MembersInjector;
import com.peltenia.kforce.presenters.StaticDistributionExercisePresenter;
import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerStaticDistributionExerciseFragmentComponent implements StaticDistributionExerciseFragmentComponent {
  // Parent component; it supplies the activity for the presenter plus the device locator, device
  // coordinator and dialog utilities.
  private ActivityComponent activityComponent;

  private StaticDistributionExerciseFragmentModule staticDistributionExerciseFragmentModule;

  private DaggerStaticDistributionExerciseFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.staticDistributionExerciseFragmentModule = builder.staticDistributionExerciseFragmentModule;
    // Fields are filled once from the builder; later setter calls on the builder do not change
    // them.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module's base fragment is null-checked before it is passed to providesActionBarHelper,
    // and the helper returned is checked as well.
    return Preconditions.checkNotNull(
        staticDistributionExerciseFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(staticDistributionExerciseFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(StaticDistributionExerciseFragment fragment) {
    injectStaticDistributionExerciseFragment(fragment);
  }

  @Override
  public StaticDistributionExercisePresenter presenter() {
    // On each call the parent's activity is checked and handed to the module's presenter provider.
    return Preconditions.checkNotNull(
        staticDistributionExerciseFragmentModule.providesPresenter(
            Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StaticDistributionExerciseFragment fragment() {
    // Each call returns the module's providesFragment result and fails on null.
    return Preconditions.checkNotNull(
        staticDistributionExerciseFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator bluetoothService() {
    // Exposes the parent's device locator unchanged apart from a null check.
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StaticDistributionExerciseFlowController exerciseFlowController() {
    // No argument is passed to the flow controller provider, and each call reaches the module
    // again.
    return Preconditions.checkNotNull(
        staticDistributionExerciseFragmentModule.providesExerciseFlowController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    // For a plain BaseFragment only the action bar helper is assigned.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private StaticDistributionExerciseFragment injectStaticDistributionExerciseFragment(
      StaticDistributionExerciseFragment instance) {
    // A null at any later step throws after the earlier fields were already set, leaving the
    // fragment partly injected.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    StaticDistributionExerciseFragment_MembersInjector.injectExerciseFlowController(instance, exerciseFlowController());
    // The device coordinator and dialog utilities are read from the parent here and have no
    // accessor of their own on this component.
    StaticDistributionExerciseFragment_MembersInjector.injectDeviceCoordinator(instance, Preconditions.checkNotNull(activityComponent.deviceCoordinator(), "Cannot return null from a non-@Nullable component method"));
    StaticDistributionExerciseFragment_MembersInjector.injectPresenter(instance, presenter());
    StaticDistributionExerciseFragment_MembersInjector.injectDialogUtils(instance, Preconditions.checkNotNull(activityComponent.dialogUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private StaticDistributionExerciseFragmentModule staticDistributionExerciseFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public StaticDistributionExerciseFragmentComponent build() {
      // The module is checked before the parent, so when both are missing the message names the
      // module class.
      if (staticDistributionExerciseFragmentModule == null) {
        throw new IllegalStateException(StaticDistributionExerciseFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStaticDistributionExerciseFragmentComponent(this);
    }

    public Builder staticDistributionExerciseFragmentModule(
        StaticDistributionExerciseFragmentModule staticDistributionExerciseFragmentModule) {
      // Rejecting null here means build() reports only parts that were never set.
      this.staticDistributionExerciseFragmentModule = Preconditions.checkNotNull(staticDistributionExerciseFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
