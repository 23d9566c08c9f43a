/*
 * Builds the dependencies for the participant progress fragment and the sidebar view it hosts. A
 * required ParticipantProgressFragmentModule and ActivityComponent, plus an optional SupportModule
 * that build() creates itself when none is given, are the only sources. This component has no
 * public presenter or fragment accessor, so both presenters come from private helpers that hand
 * the module the activity from the activity component. Every value is fetched again for each
 * injection and checked for null, and the sidebar's own fields are filled by a separate inject
 * call.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantProgressFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.fragments.ParticipantProgressFragment_MembersInjector;
import com.peltenia.kforce.presenters.ParticipantProgressPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerParticipantProgressFragmentComponent implements ParticipantProgressFragmentComponent {
  private ParticipantProgressFragmentModule participantProgressFragmentModule;

  private ActivityComponent activityComponent;

  private SupportModule supportModule;

  private DaggerParticipantProgressFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Feeds the fragment's presenter field through providesParticipantExercisesPresenter; that
   * module method, given the activity, decides which presenter the progress fragment gets.
   */
  private ParticipantProgressPresenter getParticipantProgressPresenter() {
    return Preconditions.checkNotNull(
        participantProgressFragmentModule.providesParticipantExercisesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built the same way as the main presenter, from the activity supplied by the activity
   * component, and fetched again on each injection.
   */
  private ParticipantSidebarPresenter getParticipantSidebarPresenter() {
    return Preconditions.checkNotNull(
        participantProgressFragmentModule.providesParticipantSidebarPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Copies the three references once; supportModule is never null here because build() stores a
   * default first.
   */
  private void initialize(final Builder builder) {

    this.participantProgressFragmentModule = builder.participantProgressFragmentModule;
    this.activityComponent = builder.activityComponent;
    this.supportModule = builder.supportModule;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> fragment) {
    injectBaseFragment(fragment);
  }

  /**
   * The helper wraps the module's base fragment rather than the fragment being injected, and both
   * module calls run again on every call.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        participantProgressFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                participantProgressFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(ParticipantProgressFragment fragment) {
    injectParticipantProgressFragment(fragment);
  }

  /**
   * Fills the sidebar's menu adapter and dialog helper. Fragment injection does not call this for
   * the sidebar component it provides, so callers must pass that component here themselves.
   */
  @Override
  public void inject(ParticipantSidebarComponent component) {
    injectParticipantSidebarComponent(component);
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantProgressFragment injectParticipantProgressFragment(ParticipantProgressFragment instance) {
    // Sets six fields in this order. The dialog helper comes from the activity component and the
    // other five come from the fragment module. A null from any source throws and leaves later
    // fields unset.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    ParticipantProgressFragment_MembersInjector.injectPresenter(instance, getParticipantProgressPresenter());
    ParticipantProgressFragment_MembersInjector.injectParticipantSidebarComponent(
        instance,
        Preconditions.checkNotNull(
            participantProgressFragmentModule.providesParticipantSidebarComponent(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantProgressFragment_MembersInjector.injectParticipantSidebarPresenter(instance, getParticipantSidebarPresenter());
    // The templates field is fed by providesExerciseTypesAdapter, so the field and provider names
    // do not match.
    ParticipantProgressFragment_MembersInjector.injectExerciseTemplatesAdapter(
        instance,
        Preconditions.checkNotNull(
            participantProgressFragmentModule.providesExerciseTypesAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantProgressFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantSidebarComponent injectParticipantSidebarComponent(ParticipantSidebarComponent instance) {
    // The menu adapter comes from the SupportModule, which is the only use of that module in this
    // component.
    ParticipantSidebarComponent_MembersInjector.injectMenuRecyclerAdapter(
        instance,
        Preconditions.checkNotNull(
            supportModule.providesMenuRecyclerAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantSidebarComponent_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ParticipantProgressFragmentModule participantProgressFragmentModule;

    private ActivityComponent activityComponent;

    private SupportModule supportModule;

    private Builder() {
    }

    /**
     * The fragment module and activity component are required, and a missing one throws
     * IllegalStateException naming its class. The SupportModule is defaulted before the activity
     * component check, so a failed build() still leaves the default stored in the builder.
     */
    public ParticipantProgressFragmentComponent build() {
      if (participantProgressFragmentModule == null) {
        throw new IllegalStateException(ParticipantProgressFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParticipantProgressFragmentComponent(this);
    }

    public Builder participantProgressFragmentModule(ParticipantProgressFragmentModule module) {
      this.participantProgressFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional: this overrides the default SupportModule, and null is rejected with a
     * NullPointerException.
     */
    public Builder supportModule(SupportModule module) {
      this.supportModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
