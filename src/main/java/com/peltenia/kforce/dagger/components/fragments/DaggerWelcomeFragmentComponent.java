/*
 * Assembles the dependencies of a WelcomeFragment from a WelcomeFragmentModule and a parent
 * ActivityComponent, in the same way as the user form dialog component. A caller sets both parts
 * on the Builder and calls build(), and initialize copies them into fields. The provision methods
 * call the module's provides methods anew on each call, with no caching, and throw on a null
 * result. Injecting a WelcomeFragment sets both its inherited BaseFragment member and its own
 * presenter member.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.WelcomeFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.WelcomeFragment;
import com.peltenia.kforce.fragments.WelcomeFragment_MembersInjector;
import com.peltenia.kforce.presenters.WelcomePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerWelcomeFragmentComponent implements WelcomeFragmentComponent {
  private WelcomeFragmentModule welcomeFragmentModule;

  private ActivityComponent activityComponent;

  private DaggerWelcomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.welcomeFragmentModule = builder.welcomeFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // providesBaseFragment() feeds providesActionBarHelper(). Either returning null aborts with
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(welcomeFragmentModule.providesActionBarHelper(Preconditions.checkNotNull(welcomeFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(WelcomeFragment fragment) {
    injectWelcomeFragment(fragment);
  }

  @Override
  public WelcomePresenter presenter() {
    // Takes the activity from the parent ActivityComponent and hands it to the module. A null from
    // the activity or from the presenter provider throws.
    return Preconditions.checkNotNull(welcomeFragmentModule.providesPresenter(Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WelcomeFragment fragment() {
    return Preconditions.checkNotNull(welcomeFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
    // Sets the inherited action bar helper before the WelcomeFragment's own presenter. Every call
    // asks the module again, so this helper is a separate provision from the one any earlier
    // inject(BaseFragment) call set.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    WelcomeFragment_MembersInjector.injectWelcomePresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private WelcomeFragmentModule welcomeFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public WelcomeFragmentComponent build() {
      // Checked in this order before construction, so a missing module is reported ahead of a
      // missing ActivityComponent, and a built component always holds both.
      if (welcomeFragmentModule == null) {
        throw new IllegalStateException(WelcomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeFragmentComponent(this);
    }

    public Builder welcomeFragmentModule(WelcomeFragmentModule welcomeFragmentModule) {
      // Rejects null immediately, which leaves build() to catch only setters that were skipped.
      this.welcomeFragmentModule = Preconditions.checkNotNull(welcomeFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
