/*
 * Builds an injector for a max-evaluation fragment from two parts given to the nested Builder: a
 * fragment module and an activity-level component. Each accessor asks one of those two sources for
 * its object on every call and keeps nothing between calls. Each answer passes through a null
 * check that throws NullPointerException. The two inject methods copy those objects into a
 * fragment's fields through the members-injector helpers, so the fragment is filled only after
 * inject has run on it. The Builder must receive both parts before build, or build throws.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.MaxEvaluationFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.MaxEvaluationFragment;
import com.peltenia.kforce.fragments.MaxEvaluationFragment_MembersInjector;
import com.peltenia.kforce.presenters.MaxEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.MaxEvaluationFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerMaxEvaluationFragmentComponent implements MaxEvaluationFragmentComponent {
  /**
   * Set once by initialize from the Builder and never null after build, because both build and the
   * setter reject null.
   */
  private MaxEvaluationFragmentModule maxEvaluationFragmentModule;

  /**
   * Parent source of activity-wide objects: the activity, device locator, device coordinator and
   * dialog utilities.
   */
  private ActivityComponent activityComponent;

  private DaggerMaxEvaluationFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only copies the two references and creates no objects, so every provider runs on demand inside
   * the accessors.
   */
  private void initialize(final Builder builder) {

    this.maxEvaluationFragmentModule = builder.maxEvaluationFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // Two-step lookup: the module first returns the base fragment, which is null-checked and then
    // passed to providesActionBarHelper, whose result is checked again. A null at either step
    // throws before anything is returned.
    return Preconditions.checkNotNull(
        maxEvaluationFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                maxEvaluationFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(MaxEvaluationFragment maxEvaluationFragment) {
    injectMaxEvaluationFragment(maxEvaluationFragment);
  }

  @Override
  public MaxEvaluationPresenter presenter() {
    // The presenter is made from the activity taken from the parent component, so the parent must
    // hold a non-null activity when this runs.
    return Preconditions.checkNotNull(
        maxEvaluationFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MaxEvaluationFragment fragment() {
    return Preconditions.checkNotNull(
        maxEvaluationFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator bluetoothService() {
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MaxEvaluationFlowController exerciseFlowController() {
    return Preconditions.checkNotNull(
        maxEvaluationFragmentModule.providesExerciseFlowController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sets only the action bar helper field; a subclass passed through this overload gets none of
   * its own fields filled.
   */
  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private MaxEvaluationFragment injectMaxEvaluationFragment(MaxEvaluationFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    MaxEvaluationFragment_MembersInjector.injectExerciseFlowController(
        instance, exerciseFlowController());
    MaxEvaluationFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    MaxEvaluationFragment_MembersInjector.injectMaxEvaluationPresenter(instance, presenter());
    MaxEvaluationFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MaxEvaluationFragmentModule maxEvaluationFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Neither part has a default, so a missing one stops build with an IllegalStateException that
     * names its class.
     */
    public MaxEvaluationFragmentComponent build() {
      if (maxEvaluationFragmentModule == null) {
        throw new IllegalStateException(
            MaxEvaluationFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaxEvaluationFragmentComponent(this);
    }

    public Builder maxEvaluationFragmentModule(MaxEvaluationFragmentModule builderModule) {
      // Rejects null at once, so a null module fails here rather than later in build.
      this.maxEvaluationFragmentModule = Preconditions.checkNotNull(builderModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
