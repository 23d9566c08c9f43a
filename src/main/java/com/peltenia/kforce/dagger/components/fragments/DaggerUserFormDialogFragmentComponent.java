/*
 * Assembles the dependencies of a UserFormDialogFragment from a UserFormDialogFragmentModule and a
 * parent ActivityComponent. A caller gets a Builder from builder(), sets both parts and calls
 * build(). The private constructor then copies the parts into fields through initialize. No field
 * holds a provided object, so each provision method calls the module's provides methods again on
 * every call and throws if one of them returns null. The two inject methods pass those freshly
 * provided values into the matching MembersInjector helpers, which set the fragment's injectable
 * members.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.UserFormDialogFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.fragments.UserFormDialogFragment_MembersInjector;
import com.peltenia.kforce.presenters.UserFormDialogPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerUserFormDialogFragmentComponent implements UserFormDialogFragmentComponent {
  /**
   * Assigned once in initialize from the Builder, and build() has already rejected null, so the
   * provision methods use it without their own null check.
   */
  private UserFormDialogFragmentModule userFormDialogFragmentModule;

  private ActivityComponent activityComponent;

  private DaggerUserFormDialogFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userFormDialogFragmentModule = builder.userFormDialogFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // Chains two module calls: providesBaseFragment() supplies the argument for
    // providesActionBarHelper(). A null from either call throws NullPointerException with the
    // given message, so null never reaches a fragment.
    return Preconditions.checkNotNull(userFormDialogFragmentModule.providesActionBarHelper(Preconditions.checkNotNull(userFormDialogFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(UserFormDialogFragment fragment) {
    injectUserFormDialogFragment(fragment);
  }

  @Override
  public UserFormDialogPresenter presenter() {
    // The presenter is built from the parent ActivityComponent's activity, which makes that
    // dependency required here. A null activity or a null presenter throws before anything is
    // returned.
    return Preconditions.checkNotNull(userFormDialogFragmentModule.providesPresenter(Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserFormDialogFragment fragment() {
    return Preconditions.checkNotNull(userFormDialogFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserFormDialogFragment injectUserFormDialogFragment(
      UserFormDialogFragment instance) {
    // Calls presenter() on each injection, so injecting the same fragment twice makes the module
    // provide a presenter twice.
    UserFormDialogFragment_MembersInjector.injectUserFormDialogPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private UserFormDialogFragmentModule userFormDialogFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public UserFormDialogFragmentComponent build() {
      // Both checks run before the constructor, so no component exists with a null part. The
      // module is checked first, so if neither part was set the message names the module.
      if (userFormDialogFragmentModule == null) {
        throw new IllegalStateException(UserFormDialogFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserFormDialogFragmentComponent(this);
    }

    public Builder userFormDialogFragmentModule(UserFormDialogFragmentModule userFormDialogFragmentModule) {
      // Null is refused here at once, so build() sees null only for a setter that was never
      // called.
      this.userFormDialogFragmentModule = Preconditions.checkNotNull(userFormDialogFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
