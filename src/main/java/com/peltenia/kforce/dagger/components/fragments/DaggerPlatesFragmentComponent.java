/*
 * Supplies and injects the plates fragment's dependencies by pairing a PlatesFragmentModule with a
 * parent ActivityComponent. Callers get a Builder from builder(), set both parts, and call
 * build(), which rejects a missing part. Nothing is cached: each accessor and each injection calls
 * the module's providers again and null-checks every result. The presenter is built from the
 * parent's activity, and the action bar helper from the module's base fragment.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.PlatesFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.PlatesFragment;
import com.peltenia.kforce.fragments.PlatesFragment_MembersInjector;
import com.peltenia.kforce.presenters.PlatesPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPlatesFragmentComponent implements PlatesFragmentComponent {
  // Parent component; here it only supplies the activity passed to the presenter provider.
  private ActivityComponent activityComponent;

  private PlatesFragmentModule platesFragmentModule;

  private DaggerPlatesFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.platesFragmentModule = builder.platesFragmentModule;
    // References are copied once, so builder setters called after build() do not affect this
    // component.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The base fragment is null-checked before it reaches providesActionBarHelper, and the helper
    // is checked after; a null at either step throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        platesFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(platesFragmentModule.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(PlatesFragment fragment) {
    injectPlatesFragment(fragment);
  }

  @Override
  public PlatesPresenter presenter() {
    // Each call asks the parent for its activity and calls providesPresenter again;
    // injectPlatesFragment uses this same path.
    return Preconditions.checkNotNull(
        platesFragmentModule.providesPresenter(
            Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlatesFragment fragment() {
    return Preconditions.checkNotNull(
        platesFragmentModule.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    // A plain BaseFragment receives only the action bar helper.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlatesFragment injectPlatesFragment(PlatesFragment instance) {
    // Fields are set in this order, and a null provision stops the sequence, leaving the earlier
    // fields already assigned.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    PlatesFragment_MembersInjector.injectPlatesPresenter(instance, presenter());
    PlatesFragment_MembersInjector.injectExerciseTemplatesAdapter(instance, Preconditions.checkNotNull(platesFragmentModule.providesExerciseDataTableAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    PlatesFragment_MembersInjector.injectActivityTemplateGroupAdapter(instance, Preconditions.checkNotNull(platesFragmentModule.providesActivityGroupAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private PlatesFragmentModule platesFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public PlatesFragmentComponent build() {
      // Both parts are checked before construction, and the message names the class that was never
      // set.
      if (platesFragmentModule == null) {
        throw new IllegalStateException(PlatesFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlatesFragmentComponent(this);
    }

    public Builder platesFragmentModule(PlatesFragmentModule platesFragmentModule) {
      // Null is rejected here with NullPointerException, so build() sees null only for a setter
      // that was never called.
      this.platesFragmentModule = Preconditions.checkNotNull(platesFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
