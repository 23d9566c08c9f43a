/*
 * Supplies the edit-exercise-template dialog's dependencies from its own module and from the
 * enclosing activity's component. The Builder refuses to build until both are set; afterwards the
 * component injects an EditExerciseTemplateDialogFragment or returns the presenter, fragment or
 * action bar helper on request. No result is stored, so every call reaches the module or the
 * activity component again, and a null from either becomes a NullPointerException.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.EditExerciseTemplateFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment_MembersInjector;
import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerEditExerciseTemplateFragmentComponent implements EditExerciseTemplateFragmentComponent {
  /**
   * Used only for the activity that the presenter is built from; guaranteed non-null after build.
   */
  private ActivityComponent activityComponent;

  private EditExerciseTemplateFragmentModule editExerciseTemplateFragmentModule;

  private DaggerEditExerciseTemplateFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies both sources from the builder; build has already ensured neither is null.
   */
  private void initialize(final Builder builder) {
    this.editExerciseTemplateFragmentModule = builder.editExerciseTemplateFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> reconnectingFragment) {
    // A base fragment passed here gets only the action bar helper.
    injectBaseFragment(reconnectingFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module supplies a base fragment, which is null-checked and then handed back to the
    // module to produce the helper.
    return Preconditions.checkNotNull(
        editExerciseTemplateFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                editExerciseTemplateFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(EditExerciseTemplateDialogFragment editExerciseTemplateFragment) {
    injectEditExerciseTemplateDialogFragment(editExerciseTemplateFragment);
  }

  @Override
  public EditExerciseTemplatePresenter presenter() {
    // The activity is fetched first and null-checked, then passed to the module, whose result is
    // checked in turn.
    return Preconditions.checkNotNull(
        editExerciseTemplateFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EditExerciseTemplateDialogFragment fragment() {
    return Preconditions.checkNotNull(
        editExerciseTemplateFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditExerciseTemplateDialogFragment injectEditExerciseTemplateDialogFragment(
      EditExerciseTemplateDialogFragment instance) {
    // Unlike the base-fragment path, only the presenter is set on the dialog fragment; no action
    // bar helper is injected here.
    EditExerciseTemplateDialogFragment_MembersInjector.injectPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private EditExerciseTemplateFragmentModule editExerciseTemplateFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the activity component; the exception names the class of the
     * first one missing.
     */
    public EditExerciseTemplateFragmentComponent build() {
      if (editExerciseTemplateFragmentModule == null) {
        throw new IllegalStateException(EditExerciseTemplateFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditExerciseTemplateFragmentComponent(this);
    }

    public Builder editExerciseTemplateFragmentModule(
        EditExerciseTemplateFragmentModule editExerciseTemplateFragmentModule) {
      // Rejects null immediately with a NullPointerException; a later call replaces the earlier
      // module.
      this.editExerciseTemplateFragmentModule = Preconditions.checkNotNull(editExerciseTemplateFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
