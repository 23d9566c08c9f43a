/*
 * Builds the dependencies for the new-exercise fragment and for the participant sidebar view it
 * hosts. The Builder takes a required ParticipantNewExerciseFragmentModule and ActivityComponent,
 * plus an optional SupportModule that build() creates itself when none is given. Fragment
 * injection takes the presenters, the sidebar component and three adapters from the fragment
 * module, using the activity from the activity component. Sidebar injection takes its menu adapter
 * from the SupportModule and its dialog helper from the activity component. Nothing is cached:
 * each injection or accessor call asks the sources again, and any null result aborts with a
 * NullPointerException.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantNewExerciseFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment_MembersInjector;
import com.peltenia.kforce.presenters.ParticipantNewExercisePresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerParticipantNewExerciseFragmentComponent implements ParticipantNewExerciseFragmentComponent {
  private ParticipantNewExerciseFragmentModule participantNewExerciseFragmentModule;

  private ActivityComponent activityComponent;

  private SupportModule supportModule;

  private DaggerParticipantNewExerciseFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private because the interface has no accessor for the sidebar presenter; like the main
   * presenter, it is built from the activity supplied by the activity component.
   */
  private ParticipantSidebarPresenter getParticipantSidebarPresenter() {
    return Preconditions.checkNotNull(
        participantNewExerciseFragmentModule.providesParticipantSidebarPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * supportModule is never null here, because build() stores a default SupportModule before it
   * constructs the component.
   */
  private void initialize(final Builder builder) {

    this.participantNewExerciseFragmentModule = builder.participantNewExerciseFragmentModule;
    this.activityComponent = builder.activityComponent;
    this.supportModule = builder.supportModule;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  /**
   * Each call asks the module for its base fragment and then for a helper wrapping it, so the
   * helper belongs to the module's fragment, not to the fragment being injected.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        participantNewExerciseFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                participantNewExerciseFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(ParticipantNewExerciseFragment fragment) {
    injectParticipantNewExerciseFragment(fragment);
  }

  /**
   * Separate from fragment injection: the sidebar component the fragment receives does not pass
   * through here, so its menu adapter and dialog helper stay unset until this method is called
   * with it.
   */
  @Override
  public void inject(ParticipantSidebarComponent component) {
    injectParticipantSidebarComponent(component);
  }

  @Override
  public ParticipantNewExercisePresenter presenter() {
    return Preconditions.checkNotNull(
        participantNewExerciseFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ParticipantNewExerciseFragment fragment() {
    return Preconditions.checkNotNull(
        participantNewExerciseFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantNewExerciseFragment injectParticipantNewExerciseFragment(ParticipantNewExerciseFragment instance) {
    // Fields are set one by one in this order; if a provider returns null, the
    // NullPointerException stops the sequence and the fragment keeps only the fields set before
    // it.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    ParticipantNewExerciseFragment_MembersInjector.injectPresenter(instance, presenter());
    ParticipantNewExerciseFragment_MembersInjector.injectParticipantSidebarComponent(
        instance,
        Preconditions.checkNotNull(
            participantNewExerciseFragmentModule.providesParticipantSidebarComponent(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Uses the private helper, since the sidebar presenter has no public accessor on this
    // component.
    ParticipantNewExerciseFragment_MembersInjector.injectParticipantSidebarPresenter(instance, getParticipantSidebarPresenter());
    // The device types field is fed by providesDevicesAdapter and the templates field by
    // providesExerciseTypesAdapter, so renaming a field or a provider means checking each pairing
    // by hand.
    ParticipantNewExerciseFragment_MembersInjector.injectDeviceTypesAdapter(
        instance,
        Preconditions.checkNotNull(
            participantNewExerciseFragmentModule.providesDevicesAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantNewExerciseFragment_MembersInjector.injectProtocolAdapter(
        instance,
        Preconditions.checkNotNull(
            participantNewExerciseFragmentModule.providesProtocolAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantNewExerciseFragment_MembersInjector.injectExerciseTemplatesAdapter(
        instance,
        Preconditions.checkNotNull(
            participantNewExerciseFragmentModule.providesExerciseTypesAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantSidebarComponent injectParticipantSidebarComponent(ParticipantSidebarComponent instance) {
    // The menu adapter is the only value taken from the SupportModule, and the SupportModule field
    // serves no other purpose.
    ParticipantSidebarComponent_MembersInjector.injectMenuRecyclerAdapter(
        instance,
        Preconditions.checkNotNull(
            supportModule.providesMenuRecyclerAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // The dialog helper comes from the activity component, so it is not taken from the fragment
    // module.
    ParticipantSidebarComponent_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ParticipantNewExerciseFragmentModule participantNewExerciseFragmentModule;

    private ActivityComponent activityComponent;

    private SupportModule supportModule;

    private Builder() {
    }

    /**
     * Checks run in this order: module, then the SupportModule default, then the activity
     * component. If the activity component is missing, the exception comes after the default
     * SupportModule has already been stored in the builder, and the builder keeps it for a later
     * build().
     */
    public ParticipantNewExerciseFragmentComponent build() {
      if (participantNewExerciseFragmentModule == null) {
        throw new IllegalStateException(ParticipantNewExerciseFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParticipantNewExerciseFragmentComponent(this);
    }

    public Builder participantNewExerciseFragmentModule(ParticipantNewExerciseFragmentModule module) {
      this.participantNewExerciseFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional: supply a SupportModule only to replace the default that build() would create; a
     * null argument is rejected at once.
     */
    public Builder supportModule(SupportModule module) {
      this.supportModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required; build() throws IllegalStateException if this was never called.
     */
    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
