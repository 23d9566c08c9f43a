/*
 * Supplies the dynamic distribution evaluation screen's dependencies from its own module and from
 * the enclosing activity's component. A Builder must receive both before build succeeds; the
 * resulting component injects a DynamicDistributionEvaluationFragment or returns the presenter,
 * fragment, flow controller, device locator or action bar helper on request. Nothing is cached, so
 * each request goes back to the module or the activity component. Any null result is turned into a
 * NullPointerException with a message naming the kind of method that produced it.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.DynamicDistributionEvaluationFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.DynamicDistributionEvaluationFragment;
import com.peltenia.kforce.fragments.DynamicDistributionEvaluationFragment_MembersInjector;
import com.peltenia.kforce.presenters.DynamicDistributionEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerDynamicDistributionEvaluationFragmentComponent implements DynamicDistributionEvaluationFragmentComponent {
  /**
   * Provides the activity, device locator, device coordinator and dialog utilities; non-null once
   * build has passed.
   */
  private ActivityComponent activityComponent;

  /**
   * Provides the presenter, fragment, flow controller and action bar helper; non-null once build
   * has passed.
   */
  private DynamicDistributionEvaluationFragmentModule dynamicDistributionEvaluationFragmentModule;

  private DaggerDynamicDistributionEvaluationFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dynamicDistributionEvaluationFragmentModule = builder.dynamicDistributionEvaluationFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> reconnectingFragment) {
    // Only the action bar helper is injected here; the evaluation fragment's own fields need the
    // typed overload below.
    injectBaseFragment(reconnectingFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module's base fragment is null-checked and then handed back to the module, which turns
    // it into the helper.
    return Preconditions.checkNotNull(
        dynamicDistributionEvaluationFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                dynamicDistributionEvaluationFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(DynamicDistributionEvaluationFragment dynamicDistributionEvaluationFragment) {
    injectDynamicDistributionEvaluationFragment(dynamicDistributionEvaluationFragment);
  }

  @Override
  public DynamicDistributionEvaluationPresenter presenter() {
    // Needs the activity component's activity; a null activity throws before the module builds
    // anything.
    return Preconditions.checkNotNull(
        dynamicDistributionEvaluationFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicDistributionEvaluationFragment fragment() {
    return Preconditions.checkNotNull(
        dynamicDistributionEvaluationFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocator bluetoothService() {
    // Forwards the activity component's device locator, null-checked.
    return Preconditions.checkNotNull(
        activityComponent.deviceLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DynamicDistributionEvaluationFlowController exerciseFlowController() {
    // Taken straight from the module without arguments; the fragment receives the same call during
    // injection.
    return Preconditions.checkNotNull(
        dynamicDistributionEvaluationFragmentModule.providesExerciseFlowController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private DynamicDistributionEvaluationFragment injectDynamicDistributionEvaluationFragment(
      DynamicDistributionEvaluationFragment instance) {
    // Fills five fields: helper, flow controller, device coordinator, presenter, then dialog
    // utilities. If any source returns null, the exception stops the sequence partway, leaving the
    // fields set before it in place and the later ones unset.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    DynamicDistributionEvaluationFragment_MembersInjector.injectExerciseFlowController(
        instance,
        exerciseFlowController());
    DynamicDistributionEvaluationFragment_MembersInjector.injectDeviceCoordinator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.deviceCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    DynamicDistributionEvaluationFragment_MembersInjector.injectPresenter(instance, presenter());
    DynamicDistributionEvaluationFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DynamicDistributionEvaluationFragmentModule dynamicDistributionEvaluationFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Both the module and the activity component must have been set; otherwise an
     * IllegalStateException names whichever is checked first and missing, the module before the
     * activity component.
     */
    public DynamicDistributionEvaluationFragmentComponent build() {
      if (dynamicDistributionEvaluationFragmentModule == null) {
        throw new IllegalStateException(DynamicDistributionEvaluationFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDistributionEvaluationFragmentComponent(this);
    }

    public Builder dynamicDistributionEvaluationFragmentModule(
        DynamicDistributionEvaluationFragmentModule dynamicDistributionEvaluationFragmentModule) {
      // Null is rejected here with a NullPointerException rather than surfacing later at build.
      this.dynamicDistributionEvaluationFragmentModule = Preconditions.checkNotNull(dynamicDistributionEvaluationFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
