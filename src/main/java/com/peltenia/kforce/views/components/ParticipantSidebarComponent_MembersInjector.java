/*
 * Fills the two injected fields of a ParticipantSidebarComponent from Dagger providers. The
 * constructor or create stores the providers. injectMembers asks each provider for a value at call
 * time, the adapter first and then the dialog utils. It hands each value to a static setter that
 * writes straight into the instance's field. The static setters can also be called directly with
 * ready values, bypassing the providers.
 */
package com.peltenia.kforce.views.components;

import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.MenuRecyclerViewGenericAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantSidebarComponent_MembersInjector implements MembersInjector<ParticipantSidebarComponent> {
  private final Provider<MenuRecyclerViewGenericAdapter> menuRecyclerAdapterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public ParticipantSidebarComponent_MembersInjector(
      Provider<MenuRecyclerViewGenericAdapter> menuRecyclerAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.menuRecyclerAdapterProvider = menuRecyclerAdapterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<ParticipantSidebarComponent> create(
      Provider<MenuRecyclerViewGenericAdapter> menuRecyclerAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new ParticipantSidebarComponent_MembersInjector(
        menuRecyclerAdapterProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(ParticipantSidebarComponent instance) {
    // get() runs on every injectMembers call, so whether components share one adapter or get a
    // fresh one is decided by the provider, not here.
    injectMenuRecyclerAdapter(instance, menuRecyclerAdapterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectMenuRecyclerAdapter(
      ParticipantSidebarComponent instance, MenuRecyclerViewGenericAdapter menuRecyclerAdapter) {
    instance.menuRecyclerAdapter = menuRecyclerAdapter;
  }

  public static void injectDialogUtils(
      ParticipantSidebarComponent instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
