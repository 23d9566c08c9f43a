/*
 * Fills the injectable fields of a ParticipantNewExerciseFragment from seven providers that are
 * kept since construction. injectMembers asks each provider for one value per call, in a fixed
 * order. The action bar helper declared on the base fragment is set first, through
 * BaseFragment_MembersInjector. Then come the presenter, the sidebar component, the sidebar
 * presenter and the three adapters. Each static inject method writes a single field, so a caller
 * can set one field without building an injector.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.ParticipantNewExercisePresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.adapters.DeviceTypesAdapter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.adapters.ProtocolAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, so one instance can inject any number of fragments.
 * Each injection asks the providers again rather than keeping values from an earlier call.
 */
public final class ParticipantNewExerciseFragment_MembersInjector
    implements MembersInjector<ParticipantNewExerciseFragment> {
  /**
   * This provider supplies the field declared on the base fragment, not on this fragment type.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<ParticipantNewExercisePresenter> presenterProvider;

  private final Provider<ParticipantSidebarComponent> participantSidebarComponentProvider;

  private final Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider;

  private final Provider<DeviceTypesAdapter> deviceTypesAdapterProvider;

  private final Provider<ProtocolAdapter> protocolAdapterProvider;

  private final Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider;

  /**
   * Stores the providers unchanged and calls none of them, so nothing is resolved until
   * injectMembers runs. A null provider is not checked here; it fails only when injectMembers
   * calls get on it.
   */
  public ParticipantNewExerciseFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<ParticipantNewExercisePresenter> presenterProvider,
      Provider<ParticipantSidebarComponent> participantSidebarComponentProvider,
      Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider,
      Provider<DeviceTypesAdapter> deviceTypesAdapterProvider,
      Provider<ProtocolAdapter> protocolAdapterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.presenterProvider = presenterProvider;
    this.participantSidebarComponentProvider = participantSidebarComponentProvider;
    this.participantSidebarPresenterProvider = participantSidebarPresenterProvider;
    this.deviceTypesAdapterProvider = deviceTypesAdapterProvider;
    this.protocolAdapterProvider = protocolAdapterProvider;
    this.exerciseTemplatesAdapterProvider = exerciseTemplatesAdapterProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor. It returns the
   * MembersInjector interface type, so callers need not name this class.
   */
  public static MembersInjector<ParticipantNewExerciseFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<ParticipantNewExercisePresenter> presenterProvider,
      Provider<ParticipantSidebarComponent> participantSidebarComponentProvider,
      Provider<ParticipantSidebarPresenter> participantSidebarPresenterProvider,
      Provider<DeviceTypesAdapter> deviceTypesAdapterProvider,
      Provider<ProtocolAdapter> protocolAdapterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider) {
    return new ParticipantNewExerciseFragment_MembersInjector(
        actionBarHelperProvider,
        presenterProvider,
        participantSidebarComponentProvider,
        participantSidebarPresenterProvider,
        deviceTypesAdapterProvider,
        protocolAdapterProvider,
        exerciseTemplatesAdapterProvider);
  }

  /**
   * Each line is an independent get-and-assign, with the base-class field set first. If a provider
   * throws, the fields before it stay assigned and the fields after it stay unset.
   */
  @Override
  public void injectMembers(ParticipantNewExerciseFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectParticipantSidebarComponent(instance, participantSidebarComponentProvider.get());
    injectParticipantSidebarPresenter(instance, participantSidebarPresenterProvider.get());
    injectDeviceTypesAdapter(instance, deviceTypesAdapterProvider.get());
    injectProtocolAdapter(instance, protocolAdapterProvider.get());
    injectExerciseTemplatesAdapter(instance, exerciseTemplatesAdapterProvider.get());
  }

  /**
   * Each static setter writes straight into the fragment's field, which is reachable because both
   * classes are in the same package. There is no null check, so passing null clears the field.
   */
  public static void injectPresenter(
      ParticipantNewExerciseFragment instance, ParticipantNewExercisePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectParticipantSidebarComponent(
      ParticipantNewExerciseFragment instance,
      ParticipantSidebarComponent participantSidebarComponent) {
    instance.participantSidebarComponent = participantSidebarComponent;
  }

  public static void injectParticipantSidebarPresenter(
      ParticipantNewExerciseFragment instance,
      ParticipantSidebarPresenter participantSidebarPresenter) {
    instance.participantSidebarPresenter = participantSidebarPresenter;
  }

  public static void injectDeviceTypesAdapter(
      ParticipantNewExerciseFragment instance, DeviceTypesAdapter deviceTypesAdapter) {
    instance.deviceTypesAdapter = deviceTypesAdapter;
  }

  public static void injectProtocolAdapter(
      ParticipantNewExerciseFragment instance, ProtocolAdapter protocolAdapter) {
    instance.protocolAdapter = protocolAdapter;
  }

  public static void injectExerciseTemplatesAdapter(
      ParticipantNewExerciseFragment instance, ExerciseTemplatesAdapter exerciseTemplatesAdapter) {
    instance.exerciseTemplatesAdapter = exerciseTemplatesAdapter;
  }
}
