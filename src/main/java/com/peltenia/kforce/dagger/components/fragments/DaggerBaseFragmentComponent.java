/*
 * Dagger implementation of BaseFragmentComponent, the smallest of these components.
 * actionBarHelper() builds the helper from BaseFragmentModule's own base-fragment binding, and
 * inject() passes that helper to the fragment's members injector. The Builder must receive both a
 * module and an ActivityComponent before build() will construct the component.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BaseFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerBaseFragmentComponent implements BaseFragmentComponent {
  /**
   * Copied from the Builder in initialize. It is non-null after build(), since null is refused on
   * the way in.
   */
  private BaseFragmentModule baseFragmentModule;

  private DaggerBaseFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.baseFragmentModule = builder.baseFragmentModule;
  }

  /**
   * Each call builds a new helper through the module and sets it on the target.
   */
  @Override
  public void inject(BaseFragment<BaseFragmentComponent> target) {
    injectBaseFragment(target);
  }

  /**
   * Chains two module providers: the base fragment feeds providesActionBarHelper. A null from
   * either one throws NullPointerException.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        baseFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                baseFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same instance it received; inject discards the result.
   */
  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  public static final class Builder {
    private BaseFragmentModule baseFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module is checked first. With neither input set, the exception names BaseFragmentModule;
     * with only the module set, it names ActivityComponent.
     */
    public BaseFragmentComponent build() {
      if (baseFragmentModule == null) {
        throw new IllegalStateException(
            BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseFragmentComponent(this);
    }

    public Builder baseFragmentModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
