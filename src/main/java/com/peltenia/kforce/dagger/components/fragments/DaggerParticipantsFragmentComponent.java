/*
 * Builds the dependencies for the participants list fragment. A Builder collects a required
 * ParticipantsFragmentModule and ActivityComponent, and build() fails if either is missing. The
 * action bar helper, presenter and table adapter come from the module, with the presenter built
 * from the activity that the activity component supplies. The dialog helper comes straight from
 * the activity component. Every value is fetched again per call and null-checked.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantsFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.fragments.ParticipantsFragment_MembersInjector;
import com.peltenia.kforce.presenters.ParticipantsPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Preconditions;

public final class DaggerParticipantsFragmentComponent implements ParticipantsFragmentComponent {
  private ParticipantsFragmentModule participantsFragmentModule;

  private ActivityComponent activityComponent;

  private DaggerParticipantsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once, so later use of the same builder does not affect this
   * component.
   */
  private void initialize(final Builder builder) {

    this.participantsFragmentModule = builder.participantsFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  /**
   * The helper wraps the module's base fragment, not the fragment being injected, and both module
   * calls run again each time.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        participantsFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                participantsFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(ParticipantsFragment fragment) {
    injectParticipantsFragment(fragment);
  }

  /**
   * The activity is checked for null before it reaches the module's presenter provider, so the
   * message tells whether the activity component or the module returned null.
   */
  @Override
  public ParticipantsPresenter presenter() {
    return Preconditions.checkNotNull(
        participantsFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the module's fragment, not the instance passed to inject.
   */
  @Override
  public ParticipantsFragment fragment() {
    return Preconditions.checkNotNull(
        participantsFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantsFragment injectParticipantsFragment(ParticipantsFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    ParticipantsFragment_MembersInjector.injectParticipantsPresenter(instance, presenter());
    // The participants adapter field is fed by providesParticipantsTableAdapter, and the provider
    // and field names differ.
    ParticipantsFragment_MembersInjector.injectParticipantsAdapter(
        instance,
        Preconditions.checkNotNull(
            participantsFragmentModule.providesParticipantsTableAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantsFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ParticipantsFragmentModule participantsFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory, and a missing one throws IllegalStateException naming its
     * class; setters already reject null arguments with a NullPointerException.
     */
    public ParticipantsFragmentComponent build() {
      if (participantsFragmentModule == null) {
        throw new IllegalStateException(ParticipantsFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParticipantsFragmentComponent(this);
    }

    public Builder participantsFragmentModule(ParticipantsFragmentModule module) {
      this.participantsFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
