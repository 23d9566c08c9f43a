/*
 * Wires a participant calendar fragment and its sidebar view from three sources given to the
 * nested Builder: a calendar fragment module, a support module and an activity component.
 * Accessors and injectors call those sources afresh on each use and null-check each result.
 * Injecting the fragment fills its action bar helper, presenter, session card adapter, sidebar
 * component, sidebar presenter and dialog utilities. A separate inject overload fills a sidebar
 * component's menu adapter and dialog utilities. Unlike the other two parts, the support module is
 * optional, because build creates one when none was set.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantCalendarFragmentModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment_MembersInjector;
import com.peltenia.kforce.presenters.ParticipantCalendarPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerParticipantCalendarFragmentComponent
    implements ParticipantCalendarFragmentComponent {
  /**
   * Supplies the base fragment, action bar helper, presenter, fragment, sidebar component and
   * sidebar presenter.
   */
  private ParticipantCalendarFragmentModule participantCalendarFragmentModule;

  /**
   * Supplies the session card adapter and the menu adapter; build fills it with a new
   * SupportModule when the caller left it unset.
   */
  private SupportModule supportModule;

  /**
   * Parent source of the activity and dialog utilities.
   */
  private ActivityComponent activityComponent;

  private DaggerParticipantCalendarFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Used only by the fragment injector. Like presenter(), it is built from the parent's activity,
   * which must be non-null.
   */
  private ParticipantSidebarPresenter getParticipantSidebarPresenter() {
    return Preconditions.checkNotNull(
        participantCalendarFragmentModule.providesParticipantSidebarPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * supportModule is already non-null here, because build supplies a default before calling the
   * constructor.
   */
  private void initialize(final Builder builder) {

    this.participantCalendarFragmentModule = builder.participantCalendarFragmentModule;
    this.supportModule = builder.supportModule;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(BaseFragment<BaseFragmentComponent> baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public ActionBarHelper actionBarHelper() {
    // The module's base fragment is checked first, then passed to providesActionBarHelper, whose
    // result is checked again.
    return Preconditions.checkNotNull(
        participantCalendarFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                participantCalendarFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(ParticipantCalendarFragment fragment) {
    injectParticipantCalendarFragment(fragment);
  }

  @Override
  public void inject(ParticipantSidebarComponent participantSidebarComponent) {
    injectParticipantSidebarComponent(participantSidebarComponent);
  }

  @Override
  public ParticipantCalendarPresenter presenter() {
    return Preconditions.checkNotNull(
        participantCalendarFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ParticipantCalendarFragment fragment() {
    return Preconditions.checkNotNull(
        participantCalendarFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantCalendarFragment injectParticipantCalendarFragment(
      ParticipantCalendarFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    ParticipantCalendarFragment_MembersInjector.injectPresenter(instance, presenter());
    ParticipantCalendarFragment_MembersInjector.injectSessionCardAdapter(
        instance,
        Preconditions.checkNotNull(
            supportModule.providesSessionCardAdapter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantCalendarFragment_MembersInjector.injectParticipantSidebarComponent(
        instance,
        Preconditions.checkNotNull(
            participantCalendarFragmentModule.providesParticipantSidebarComponent(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ParticipantCalendarFragment_MembersInjector.injectParticipantSidebarPresenter(
        instance, getParticipantSidebarPresenter());
    ParticipantCalendarFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ParticipantSidebarComponent injectParticipantSidebarComponent(
      ParticipantSidebarComponent instance) {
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
    private ParticipantCalendarFragmentModule participantCalendarFragmentModule;

    private SupportModule supportModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Checks run in field order: a missing calendar module throws before the support default is
     * made, and a missing activity component throws after it. For example, calling build with only
     * the calendar module set creates a SupportModule on this Builder, then throws
     * IllegalStateException for ActivityComponent. The default stays on the Builder for a later
     * build.
     */
    public ParticipantCalendarFragmentComponent build() {
      if (participantCalendarFragmentModule == null) {
        throw new IllegalStateException(
            ParticipantCalendarFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParticipantCalendarFragmentComponent(this);
    }

    public Builder participantCalendarFragmentModule(
        ParticipantCalendarFragmentModule participantCalendarFragmentModule) {
      this.participantCalendarFragmentModule =
          Preconditions.checkNotNull(participantCalendarFragmentModule);
      return this;
    }

    public Builder supportModule(SupportModule supportModule) {
      // Optional; a module set here replaces the default that build would otherwise create, but
      // null is still rejected.
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
