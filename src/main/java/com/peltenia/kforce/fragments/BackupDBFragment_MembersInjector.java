/*
 * Fills the injected fields of a BackupDBFragment from four providers, calling get once per field
 * each time injectMembers runs. The action-bar helper is declared in the base class, so it is set
 * through the base class injector's static method before the three fields this fragment declares.
 * The static inject methods write the protected fields directly, which is allowed because this
 * class is in the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.BackupDBPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.BackupFilesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of BackupDBFragment, starting with the base class action-bar helper.
 */
public final class BackupDBFragment_MembersInjector implements MembersInjector<BackupDBFragment> {
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<BackupFilesAdapter> backupFilesAdapterProvider;

  private final Provider<BackupDBPresenter> backupDBPresenterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public BackupDBFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<BackupFilesAdapter> backupFilesAdapterProvider,
      Provider<BackupDBPresenter> backupDBPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.backupFilesAdapterProvider = backupFilesAdapterProvider;
    this.backupDBPresenterProvider = backupDBPresenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Passes the providers straight to the constructor in the same positional order.
   */
  public static MembersInjector<BackupDBFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<BackupFilesAdapter> backupFilesAdapterProvider,
      Provider<BackupDBPresenter> backupDBPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new BackupDBFragment_MembersInjector(
        actionBarHelperProvider,
        backupFilesAdapterProvider,
        backupDBPresenterProvider,
        dialogUtilsProvider);
  }

  @Override
  public void injectMembers(BackupDBFragment instance) {
    // The base class field comes first, then the subclass fields; whether each get returns a new
    // or a shared object depends on how the component binds that type.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectBackupFilesAdapter(instance, backupFilesAdapterProvider.get());
    injectBackupDBPresenter(instance, backupDBPresenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Static so one field can be set without an injector instance, the same way injectMembers sets
   * the base class helper.
   */
  public static void injectBackupFilesAdapter(
      BackupDBFragment instance, BackupFilesAdapter backupFilesAdapter) {
    instance.backupFilesAdapter = backupFilesAdapter;
  }

  public static void injectBackupDBPresenter(
      BackupDBFragment instance, BackupDBPresenter backupDBPresenter) {
    instance.backupDBPresenter = backupDBPresenter;
  }

  public static void injectDialogUtils(BackupDBFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
