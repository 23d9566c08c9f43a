/*
 * Supplies the exercise selection screen's dependencies from its own module and from the enclosing
 * activity's component. A Builder collects both, and build refuses to run without either; the
 * component then injects an ExerciseSelectionFragment or returns the presenter, fragment or action
 * bar helper. Every request calls the module or the activity component again, as nothing is kept
 * between calls, and any null result becomes a NullPointerException with an explanatory message.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.ExerciseSelectionFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment_MembersInjector;
import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerExerciseSelectionFragmentComponent implements ExerciseSelectionFragmentComponent {
  /**
   * Consulted only for the activity passed to the presenter provider; non-null after build.
   */
  private ActivityComponent activityComponent;

  /**
   * Source of the presenter, fragment, action bar helper and exercise table adapter.
   */
  private ExerciseSelectionFragmentModule exerciseSelectionFragmentModule;

  private DaggerExerciseSelectionFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.exerciseSelectionFragmentModule = builder.exerciseSelectionFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> reconnectingFragment) {
    // Fills only the action bar helper; the selection-specific fields require the
    // ExerciseSelectionFragment overload.
    injectBaseFragment(reconnectingFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The helper depends on the module's base fragment: that fragment is null-checked, then given
    // back to the module to make the helper.
    return Preconditions.checkNotNull(
        exerciseSelectionFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                exerciseSelectionFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(ExerciseSelectionFragment exerciseSelectionFragment) {
    injectExerciseSelectionFragment(exerciseSelectionFragment);
  }

  @Override
  public ExerciseSelectionPresenter presenter() {
    // A null activity from the activity component throws before the module is asked for the
    // presenter.
    return Preconditions.checkNotNull(
        exerciseSelectionFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExerciseSelectionFragment fragment() {
    return Preconditions.checkNotNull(
        exerciseSelectionFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ExerciseSelectionFragment injectExerciseSelectionFragment(
      ExerciseSelectionFragment instance) {
    // Sets the helper, presenter and exercise templates adapter in that order; the adapter comes
    // from the module's data table provider, and a null there throws after the first two fields
    // are already set.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    ExerciseSelectionFragment_MembersInjector.injectExerciseSelectionPresenter(instance, presenter());
    ExerciseSelectionFragment_MembersInjector.injectExerciseTemplatesAdapter(
        instance,
        Preconditions.checkNotNull(
            exerciseSelectionFragmentModule.providesExerciseDataTableAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private ExerciseSelectionFragmentModule exerciseSelectionFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Refuses to build unless both sources were set, reporting the missing class's canonical name
     * in an IllegalStateException.
     */
    public ExerciseSelectionFragmentComponent build() {
      if (exerciseSelectionFragmentModule == null) {
        throw new IllegalStateException(ExerciseSelectionFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExerciseSelectionFragmentComponent(this);
    }

    public Builder exerciseSelectionFragmentModule(
        ExerciseSelectionFragmentModule exerciseSelectionFragmentModule) {
      // A null module is rejected here, so build only needs to detect a setter that was never
      // called.
      this.exerciseSelectionFragmentModule = Preconditions.checkNotNull(exerciseSelectionFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
