/*
 * Builds the dependencies for the participant history fragment. A Builder collects a
 * ParticipantHistoryFragmentModule and an ActivityComponent, build() refuses to go on without
 * either, and the component then asks those two sources for a value on every request. Nothing is
 * cached, so each inject or accessor call goes back to the module or the activity component. Every
 * value passes through Preconditions.checkNotNull, and the message says whether a module @Provides
 * method or an ActivityComponent method returned the null.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantHistoryFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment_MembersInjector;
import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.adapters.ParticipantHistoryAdapter;

import dagger.internal.Preconditions;

public final class DaggerParticipantHistoryFragmentComponent implements ParticipantHistoryFragmentComponent {
  private ParticipantHistoryFragmentModule participantHistoryFragmentModule;

  private ActivityComponent activityComponent;

  private DaggerParticipantHistoryFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once, so calling the builder's setters after build() does not
   * change a component that already exists.
   */
  private void initialize(final Builder builder) {

    this.participantHistoryFragmentModule = builder.participantHistoryFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Only the action bar helper is set on the base fragment type; the history-specific fields are
   * filled by the ParticipantHistoryFragment overload.
   */
  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  /**
   * The helper is built from the module's own base fragment, not from the fragment being injected,
   * and both module calls run again on each call.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        participantHistoryFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                participantHistoryFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(ParticipantHistoryFragment fragment) {
    injectParticipantHistoryFragment(fragment);
  }

  /**
   * The presenter is built from the activity supplied by the activity component, and a null
   * activity fails before the module is called.
   */
  @Override
  public ParticipantHistoryPresenter presenter() {
    return Preconditions.checkNotNull(
        participantHistoryFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ParticipantHistoryFragment fragment() {
    return Preconditions.checkNotNull(
        participantHistoryFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantHistoryFragment injectParticipantHistoryFragment(ParticipantHistoryFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    ParticipantHistoryFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    ParticipantHistoryFragment_MembersInjector.injectParticipantHistoryPresenter(instance, presenter());
    // The adapter is made here with new rather than taken from the module, so each injected
    // fragment gets its own adapter.
    ParticipantHistoryFragment_MembersInjector.injectParticipantHistoryAdapter(instance, new ParticipantHistoryAdapter());
    return instance;
  }

  public static final class Builder {
    private ParticipantHistoryFragmentModule participantHistoryFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, and a missing one throws IllegalStateException naming its
     * class; a null passed to either setter is rejected earlier with a NullPointerException.
     */
    public ParticipantHistoryFragmentComponent build() {
      if (participantHistoryFragmentModule == null) {
        throw new IllegalStateException(ParticipantHistoryFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParticipantHistoryFragmentComponent(this);
    }

    public Builder participantHistoryFragmentModule(ParticipantHistoryFragmentModule module) {
      this.participantHistoryFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
