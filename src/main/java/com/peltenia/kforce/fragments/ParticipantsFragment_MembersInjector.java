/*
 * Sets the three fields declared on ParticipantsFragment plus the base fragment's action bar
 * helper. It draws one value from each stored provider per injectMembers call. The static setters
 * each assign a single field and can be used without an injector instance.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.ParticipantsPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ParticipantsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantsFragment_MembersInjector
    implements MembersInjector<ParticipantsFragment> {
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<ParticipantsPresenter> participantsPresenterProvider;

  private final Provider<ParticipantsAdapter> participantsAdapterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public ParticipantsFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<ParticipantsPresenter> participantsPresenterProvider,
      Provider<ParticipantsAdapter> participantsAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.participantsPresenterProvider = participantsPresenterProvider;
    this.participantsAdapterProvider = participantsAdapterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ParticipantsFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<ParticipantsPresenter> participantsPresenterProvider,
      Provider<ParticipantsAdapter> participantsAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new ParticipantsFragment_MembersInjector(
        actionBarHelperProvider,
        participantsPresenterProvider,
        participantsAdapterProvider,
        dialogUtilsProvider);
  }

  @Override
  public void injectMembers(ParticipantsFragment instance) {
    // The action bar helper goes first, through the base fragment's injector. A provider that
    // throws leaves every field after it unset.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectParticipantsPresenter(instance, participantsPresenterProvider.get());
    injectParticipantsAdapter(instance, participantsAdapterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Writes the presenter that onViewCreated later sets on the layout binding.
   */
  public static void injectParticipantsPresenter(
      ParticipantsFragment instance, ParticipantsPresenter participantsPresenter) {
    instance.participantsPresenter = participantsPresenter;
  }

  /**
   * Writes the adapter that initParticipantsList later attaches to the list's RecyclerView.
   */
  public static void injectParticipantsAdapter(
      ParticipantsFragment instance, ParticipantsAdapter participantsAdapter) {
    instance.participantsAdapter = participantsAdapter;
  }

  public static void injectDialogUtils(
      ParticipantsFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
