/*
 * Wires the SystemInfoFragment from a SystemInfoFragmentModule and a parent ActivityComponent, and
 * Builder.build() requires both. Injecting the fragment sets its action bar helper and then its
 * presenter, while a plain BaseFragment gets only the helper. Each accessor asks the module again
 * and null-checks the result, so no instance is held between calls.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.SystemInfoFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.SystemInfoFragment;
import com.peltenia.kforce.fragments.SystemInfoFragment_MembersInjector;
import com.peltenia.kforce.presenters.SystemInfoPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSystemInfoFragmentComponent implements SystemInfoFragmentComponent {
  // Only its activity() is used, as the argument to the presenter provider.
  private ActivityComponent activityComponent;

  private SystemInfoFragmentModule systemInfoFragmentModule;

  private DaggerSystemInfoFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.systemInfoFragmentModule = builder.systemInfoFragmentModule;
    // Copied once at construction; later changes to the builder do not reach this component.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module's base fragment is checked for null before providesActionBarHelper receives it,
    // and the returned helper is checked too.
    return Preconditions.checkNotNull(
        systemInfoFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(systemInfoFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(SystemInfoFragment fragment) {
    injectSystemInfoFragment(fragment);
  }

  @Override
  public SystemInfoFragment fragment() {
    // Returns the module's providesFragment result, failing with NullPointerException on null.
    return Preconditions.checkNotNull(
        systemInfoFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SystemInfoPresenter presenter() {
    // Each call passes the parent's activity, checked for null, to the module's presenter
    // provider, whose result is checked too.
    return Preconditions.checkNotNull(
        systemInfoFragmentModule.providesPresenter(
            Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private SystemInfoFragment injectSystemInfoFragment(SystemInfoFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    // If the presenter provision fails, the helper set on the previous line stays assigned.
    SystemInfoFragment_MembersInjector.injectPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private SystemInfoFragmentModule systemInfoFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SystemInfoFragmentComponent build() {
      // Both parts are verified before construction, the module first, and the message names the
      // missing class.
      if (systemInfoFragmentModule == null) {
        throw new IllegalStateException(SystemInfoFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemInfoFragmentComponent(this);
    }

    public Builder systemInfoFragmentModule(SystemInfoFragmentModule systemInfoFragmentModule) {
      // Null is rejected here with NullPointerException rather than at build().
      this.systemInfoFragmentModule = Preconditions.checkNotNull(systemInfoFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
