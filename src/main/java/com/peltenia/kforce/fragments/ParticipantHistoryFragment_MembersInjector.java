/*
 * Fills a ParticipantHistoryFragment's injected fields from four providers: one for the base
 * class's action bar helper and one for each of the fragment's three protected fields.
 * injectMembers calls get() on every provider each time it runs. The static inject methods each
 * set one field from a value already in hand, and neither path touches the fragment's non-injected
 * state, such as the template or the report subject.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ParticipantHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantHistoryFragment_MembersInjector implements MembersInjector<ParticipantHistoryFragment> {
  /**
   * Supplies the base-class field, which is set through BaseFragment_MembersInjector rather than
   * directly.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;
  private final Provider<ParticipantHistoryPresenter> participantHistoryPresenterProvider;
  private final Provider<ParticipantHistoryAdapter> participantHistoryAdapterProvider;

  /**
   * Stores the providers only; no dependency is created until injectMembers runs.
   */
  public ParticipantHistoryFragment_MembersInjector(Provider<ActionBarHelper> actionBarHelperProvider, Provider<DialogUtils> dialogUtilsProvider, Provider<ParticipantHistoryPresenter> participantHistoryPresenterProvider, Provider<ParticipantHistoryAdapter> participantHistoryAdapterProvider) {  
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.participantHistoryPresenterProvider = participantHistoryPresenterProvider;
    this.participantHistoryAdapterProvider = participantHistoryAdapterProvider;
  }

  public static MembersInjector<ParticipantHistoryFragment> create(Provider<ActionBarHelper> actionBarHelperProvider, Provider<DialogUtils> dialogUtilsProvider, Provider<ParticipantHistoryPresenter> participantHistoryPresenterProvider, Provider<ParticipantHistoryAdapter> participantHistoryAdapterProvider) {  
      return new ParticipantHistoryFragment_MembersInjector(actionBarHelperProvider, dialogUtilsProvider, participantHistoryPresenterProvider, participantHistoryAdapterProvider);
  }

  @Override
  public void injectMembers(ParticipantHistoryFragment instance) {
    // The base-class member is filled first, then the dialog helper, presenter and adapter, each
    // from a fresh get() on its provider.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    instance.dialogUtils = dialogUtilsProvider.get();
    instance.participantHistoryPresenter = participantHistoryPresenterProvider.get();
    instance.participantHistoryAdapter = participantHistoryAdapterProvider.get();
  }

  /**
   * Sets only this field, leaving the others as they are.
   */
  public static void injectDialogUtils(ParticipantHistoryFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectParticipantHistoryPresenter(ParticipantHistoryFragment instance, ParticipantHistoryPresenter participantHistoryPresenter) {
    instance.participantHistoryPresenter = participantHistoryPresenter;
  }

  public static void injectParticipantHistoryAdapter(ParticipantHistoryFragment instance, ParticipantHistoryAdapter participantHistoryAdapter) {
    instance.participantHistoryAdapter = participantHistoryAdapter;
  }
}
