/*
 * Sets the six injectable fields of a ParticipantProgressFragment from providers kept since
 * construction. injectMembers first fills the base fragment's action bar helper through
 * BaseFragment_MembersInjector. It then fills the presenter, sidebar component, sidebar presenter,
 * templates adapter and dialog helper, calling each provider once per injection. The static
 * per-field setters can also be used on their own.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.ParticipantProgressPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state but the final providers, so one instance can inject many fragments.
 */
public final class ParticipantProgressFragment_MembersInjector
    implements MembersInjector<ParticipantProgressFragment> {
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<ParticipantProgressPresenter> presenterProvider;

  private final Provider<ParticipantSidebarComponent> participantSidebarComponentProvider;

  private final Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider;

  private final Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * The providers are only stored here. None is asked for a value until injectMembers runs, and a
   * null provider fails there rather than here.
   */
  public ParticipantProgressFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<ParticipantProgressPresenter> presenterProvider,
      Provider<ParticipantSidebarComponent> participantSidebarComponentProvider,
      Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.presenterProvider = presenterProvider;
    this.participantSidebarComponentProvider = participantSidebarComponentProvider;
    this.participantSidebarPresenterProvider = participantSidebarPresenterProvider;
    this.exerciseTemplatesAdapterProvider = exerciseTemplatesAdapterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ParticipantProgressFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<ParticipantProgressPresenter> presenterProvider,
      Provider<ParticipantSidebarComponent> participantSidebarComponentProvider,
      Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new ParticipantProgressFragment_MembersInjector(
        actionBarHelperProvider,
        presenterProvider,
        participantSidebarComponentProvider,
        participantSidebarPresenterProvider,
        exerciseTemplatesAdapterProvider,
        dialogUtilsProvider);
  }

  /**
   * The sidebar component is only placed in its field here. Its own members are filled later by
   * ParticipantProgressFragment.injectDaggerDependencies, which relies on this field already being
   * set. A provider that throws leaves all fields after it unset.
   */
  @Override
  public void injectMembers(ParticipantProgressFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectParticipantSidebarComponent(instance, participantSidebarComponentProvider.get());
    injectParticipantSidebarPresenter(instance, participantSidebarPresenterProvider.get());
    injectExerciseTemplatesAdapter(instance, exerciseTemplatesAdapterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Plain field assignments with no null checks; the fragment's fields are reachable because both
   * classes are in the same package.
   */
  public static void injectPresenter(
      ParticipantProgressFragment instance, ParticipantProgressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectParticipantSidebarComponent(
      ParticipantProgressFragment instance,
      ParticipantSidebarComponent participantSidebarComponent) {
    instance.participantSidebarComponent = participantSidebarComponent;
  }

  public static void injectParticipantSidebarPresenter(
      ParticipantProgressFragment instance,
      ParticipantSidebarPresenter participantSidebarPresenter) {
    instance.participantSidebarPresenter = participantSidebarPresenter;
  }

  public static void injectExerciseTemplatesAdapter(
      ParticipantProgressFragment instance, ExerciseTemplatesAdapter exerciseTemplatesAdapter) {
    instance.exerciseTemplatesAdapter = exerciseTemplatesAdapter;
  }

  /**
   * Sets the dialog helper that ParticipantProgressFragment.getDialogUtils hands out to other
   * classes.
   */
  public static void injectDialogUtils(
      ParticipantProgressFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
