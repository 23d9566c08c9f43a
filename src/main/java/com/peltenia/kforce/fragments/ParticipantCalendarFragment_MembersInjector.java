/*
 * Fills a ParticipantCalendarFragment's injected fields from six providers: one for the base
 * class's action bar helper and one for each of the fragment's five protected fields.
 * injectMembers calls get() on every provider each time it runs, so each field takes whatever
 * instance its provider hands out at that moment. The static inject methods instead set a single
 * field from a value already in hand. Direct field access works because this class shares the
 * fragment's package and the fields are protected.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.ParticipantCalendarPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.SessionCardAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantCalendarFragment_MembersInjector implements MembersInjector<ParticipantCalendarFragment> {
  /**
   * Supplies the base-class field, which is set through BaseFragment_MembersInjector rather than
   * by direct assignment.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;
  private final Provider<ParticipantCalendarPresenter> presenterProvider;
  private final Provider<SessionCardAdapter> sessionCardAdapterProvider;
  private final Provider<ParticipantSidebarComponent> participantSidebarComponentProvider;
  private final Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so constructing the
   * injector creates no presenter, adapter or helper.
   */
  public ParticipantCalendarFragment_MembersInjector(Provider<ActionBarHelper> actionBarHelperProvider, Provider<ParticipantCalendarPresenter> presenterProvider, Provider<SessionCardAdapter> sessionCardAdapterProvider, Provider<ParticipantSidebarComponent> participantSidebarComponentProvider, Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider, Provider<DialogUtils> dialogUtilsProvider) {  
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.presenterProvider = presenterProvider;
    this.sessionCardAdapterProvider = sessionCardAdapterProvider;
    this.participantSidebarComponentProvider = participantSidebarComponentProvider;
    this.participantSidebarPresenterProvider = participantSidebarPresenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ParticipantCalendarFragment> create(Provider<ActionBarHelper> actionBarHelperProvider, Provider<ParticipantCalendarPresenter> presenterProvider, Provider<SessionCardAdapter> sessionCardAdapterProvider, Provider<ParticipantSidebarComponent> participantSidebarComponentProvider, Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider, Provider<DialogUtils> dialogUtilsProvider) {  
      return new ParticipantCalendarFragment_MembersInjector(actionBarHelperProvider, presenterProvider, sessionCardAdapterProvider, participantSidebarComponentProvider, participantSidebarPresenterProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(ParticipantCalendarFragment instance) {
    // The base-class member is filled first, then this class's own fields, each from a fresh get()
    // on its provider.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    instance.presenter = presenterProvider.get();
    instance.sessionCardAdapter = sessionCardAdapterProvider.get();
    // The sidebar component must be set here before the fragment's injectDaggerDependencies passes
    // it to component.inject.
    instance.participantSidebarComponent = participantSidebarComponentProvider.get();
    instance.participantSidebarPresenter = participantSidebarPresenterProvider.get();
    instance.dialogUtils = dialogUtilsProvider.get();
  }

  /**
   * Sets one field without touching the others or any provider.
   */
  public static void injectPresenter(ParticipantCalendarFragment instance, ParticipantCalendarPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionCardAdapter(ParticipantCalendarFragment instance, SessionCardAdapter sessionCardAdapter) {
    instance.sessionCardAdapter = sessionCardAdapter;
  }

  /**
   * Same single-field assignment for the sidebar component, with no provider involved.
   */
  public static void injectParticipantSidebarComponent(ParticipantCalendarFragment instance, ParticipantSidebarComponent participantSidebarComponent) {
    instance.participantSidebarComponent = participantSidebarComponent;
  }

  public static void injectParticipantSidebarPresenter(ParticipantCalendarFragment instance, ParticipantSidebarPresenter participantSidebarPresenter) {
    instance.participantSidebarPresenter = participantSidebarPresenter;
  }

  public static void injectDialogUtils(ParticipantCalendarFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
