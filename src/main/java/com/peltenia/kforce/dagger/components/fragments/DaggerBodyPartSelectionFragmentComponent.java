/*
 * Dagger implementation of BodyPartSelectionFragmentComponent, combining a
 * BodyPartSelectionFragmentModule with the parent ActivityComponent. The module supplies the
 * fragment, presenter, action-bar helper and exercise-type adapter, and the parent supplies the
 * activity and DialogUtils. The Builder requires both inputs. After that, every provision call
 * goes back to its source and null-checks the result instead of keeping an instance.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BodyPartSelectionFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment_MembersInjector;
import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerBodyPartSelectionFragmentComponent implements BodyPartSelectionFragmentComponent {
  /**
   * Source of every fragment-level binding here. It is non-null after build(), as the setter and
   * build() both refuse null.
   */
  private BodyPartSelectionFragmentModule bodyPartSelectionFragmentModule;

  /**
   * Parent component, used for the activity and DialogUtils.
   */
  private ActivityComponent activityComponent;

  private DaggerBodyPartSelectionFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.bodyPartSelectionFragmentModule = builder.bodyPartSelectionFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Target typed as BaseFragment: only the action-bar helper is set, not the presenter, adapter or
   * DialogUtils.
   */
  @Override
  public void inject(BaseFragment<BaseFragmentComponent> target) {
    injectBaseFragment(target);
  }

  /**
   * The module's base-fragment binding feeds providesActionBarHelper. A null from either one
   * throws NullPointerException.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        bodyPartSelectionFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                bodyPartSelectionFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(BodyPartSelectionFragment target) {
    injectBodyPartSelectionFragment(target);
  }

  /**
   * Passes the parent's activity to the module. A null activity fails before providesPresenter
   * runs, and each call reaches the module again.
   */
  @Override
  public BodyPartSelectionPresenter presenter() {
    return Preconditions.checkNotNull(
        bodyPartSelectionFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns whatever providesFragment gives and throws NullPointerException on null.
   */
  @Override
  public BodyPartSelectionFragment fragment() {
    return Preconditions.checkNotNull(
        bodyPartSelectionFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  /**
   * Sets four members in order: action-bar helper, presenter, the adapter from
   * providesExerciseTypeAdapter (stored through injectExerciseTemplatesAdapter), then DialogUtils.
   * Each injection makes a fresh round of calls, so injecting a second fragment runs every
   * provider again.
   */
  @CanIgnoreReturnValue
  private BodyPartSelectionFragment injectBodyPartSelectionFragment(BodyPartSelectionFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    BodyPartSelectionFragment_MembersInjector.injectBodyPartSelectionPresenter(instance, presenter());
    BodyPartSelectionFragment_MembersInjector.injectExerciseTemplatesAdapter(
        instance,
        Preconditions.checkNotNull(
            bodyPartSelectionFragmentModule.providesExerciseTypeAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    BodyPartSelectionFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BodyPartSelectionFragmentModule bodyPartSelectionFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, with neither input set, build() throws
     * IllegalStateException with BodyPartSelectionFragmentModule's canonical name followed by "
     * must be set".
     */
    public BodyPartSelectionFragmentComponent build() {
      if (bodyPartSelectionFragmentModule == null) {
        throw new IllegalStateException(
            BodyPartSelectionFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBodyPartSelectionFragmentComponent(this);
    }

    /**
     * Throws NullPointerException immediately on null, so build() never sees a null module.
     */
    public Builder bodyPartSelectionFragmentModule(
        BodyPartSelectionFragmentModule bodyPartSelectionFragmentModule) {
      this.bodyPartSelectionFragmentModule = Preconditions.checkNotNull(bodyPartSelectionFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
