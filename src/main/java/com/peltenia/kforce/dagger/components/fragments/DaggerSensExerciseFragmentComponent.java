/*
 * Assembles the SensExerciseFragment's dependencies from a SensExerciseFragmentModule and a parent
 * ActivityComponent, and Builder.build() requires both. Injection sets the action bar helper, then
 * the presenter, then the devices toolbar presenter. Each of these is obtained by calling the
 * module again and null-checking the result. The presenter takes the parent's activity as its
 * argument. It is private here and is reached only through injection.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.SensExerciseFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.SensExerciseFragment;
import com.peltenia.kforce.fragments.SensExerciseFragment_MembersInjector;
import com.peltenia.kforce.presenters.SensExercisePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSensExerciseFragmentComponent implements SensExerciseFragmentComponent {
  // Consulted only for activity(), which is the argument to the module's presenter provider.
  private ActivityComponent activityComponent;

  private SensExerciseFragmentModule sensExerciseFragmentModule;

  private DaggerSensExerciseFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private SensExercisePresenter getSensExercisePresenter() {
    // The activity is checked with the component-method message and the module's result with the
    // @Provides message, so the exception text shows which side returned null.
    return Preconditions.checkNotNull(
        sensExerciseFragmentModule.providesPresenter(
            Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private void initialize(final Builder builder) {
    this.sensExerciseFragmentModule = builder.sensExerciseFragmentModule;
    // Builder references are copied once; later changes to the builder do not reach this instance.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module's base fragment is checked for null, then handed to providesActionBarHelper,
    // whose result is also checked.
    return Preconditions.checkNotNull(
        sensExerciseFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(sensExerciseFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(SensExerciseFragment fragment) {
    injectSensExerciseFragment(fragment);
  }

  @Override
  public SensExerciseFragment fragment() {
    // Returns whatever the module's providesFragment gives and fails on null; no instance is kept.
    return Preconditions.checkNotNull(
        sensExerciseFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    // Only the base field is set for a plain BaseFragment.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private SensExerciseFragment injectSensExerciseFragment(SensExerciseFragment instance) {
    // A null from any provider throws here and leaves the fields assigned before it in place.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    SensExerciseFragment_MembersInjector.injectPresenter(instance, getSensExercisePresenter());
    SensExerciseFragment_MembersInjector.injectDevicesToolbarPresenter(instance, Preconditions.checkNotNull(sensExerciseFragmentModule.providesDevicesToolbarPresenter(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private SensExerciseFragmentModule sensExerciseFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SensExerciseFragmentComponent build() {
      // build() fails fast with IllegalStateException naming whichever part was not set; the
      // module is checked first.
      if (sensExerciseFragmentModule == null) {
        throw new IllegalStateException(SensExerciseFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSensExerciseFragmentComponent(this);
    }

    public Builder sensExerciseFragmentModule(SensExerciseFragmentModule sensExerciseFragmentModule) {
      // Setters reject null immediately rather than leaving the check to build().
      this.sensExerciseFragmentModule = Preconditions.checkNotNull(sensExerciseFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
