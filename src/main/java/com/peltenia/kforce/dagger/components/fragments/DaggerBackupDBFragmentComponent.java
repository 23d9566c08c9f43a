/*
 * Dagger implementation of BackupDBFragmentComponent that wires the backup fragment from two
 * sources. The Builder takes a BackupDBFragmentModule and an ActivityComponent and refuses null or
 * missing ones, and the private constructor copies both into fields. Provision methods keep no
 * instances: every call goes back to the module or the parent component and null-checks the
 * result. The inject methods call those provision methods and hand each result to the fragment's
 * members injectors.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BackupDBFragmentModule;
import com.peltenia.kforce.fragments.BackupDBFragment;
import com.peltenia.kforce.fragments.BackupDBFragment_MembersInjector;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BaseFragment_MembersInjector;
import com.peltenia.kforce.presenters.BackupDBPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.adapters.BackupFilesAdapter;

import dagger.internal.Preconditions;

public final class DaggerBackupDBFragmentComponent implements BackupDBFragmentComponent {
  /**
   * Supplies the fragment, presenter and action-bar helper. It is never null after build(),
   * because both the setter and build() refuse null.
   */
  private BackupDBFragmentModule backupDBFragmentModule;

  /**
   * Parent component, used only for the activity that feeds the presenter and for DialogUtils.
   */
  private ActivityComponent activityComponent;

  private DaggerBackupDBFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.backupDBFragmentModule = builder.backupDBFragmentModule;
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Overload for a target typed as BaseFragment. It sets only the action-bar helper, not the
   * presenter, adapter or DialogUtils that the BackupDBFragment overload adds.
   */
  @Override
  public void inject(BaseFragment<BaseFragmentComponent> target) {
    injectBaseFragment(target);
  }

  /**
   * The helper is built from the module's own base-fragment binding. If either
   * providesBaseFragment or providesActionBarHelper returns null, checkNotNull throws
   * NullPointerException with the message shown rather than passing the null on.
   */
  @Override
  public ActionBarHelper actionBarHelper() {
    return Preconditions.checkNotNull(
        backupDBFragmentModule.providesActionBarHelper(
            Preconditions.checkNotNull(
                backupDBFragmentModule.providesBaseFragment(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(BackupDBFragment target) {
    injectBackupDBFragment(target);
  }

  /**
   * Passes the parent's activity into the module, so a null activity fails here before
   * providesPresenter runs. Each call asks the module again.
   */
  @Override
  public BackupDBPresenter presenter() {
    return Preconditions.checkNotNull(
        backupDBFragmentModule.providesPresenter(
            Preconditions.checkNotNull(
                activityComponent.activity(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BackupDBFragment fragment() {
    return Preconditions.checkNotNull(
        backupDBFragmentModule.providesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @CanIgnoreReturnValue
  private BaseFragment<BaseFragmentComponent> injectBaseFragment(
      BaseFragment<BaseFragmentComponent> instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    return instance;
  }

  /**
   * Sets four members in order: action-bar helper, a BackupFilesAdapter made with its no-argument
   * constructor, presenter, then DialogUtils. The adapter is new on every injection, since it is
   * constructed here rather than taken from the module.
   */
  @CanIgnoreReturnValue
  private BackupDBFragment injectBackupDBFragment(BackupDBFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelper());
    BackupDBFragment_MembersInjector.injectBackupFilesAdapter(instance, new BackupFilesAdapter());
    BackupDBFragment_MembersInjector.injectBackupDBPresenter(instance, presenter());
    BackupDBFragment_MembersInjector.injectDialogUtils(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dialogUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BackupDBFragmentModule backupDBFragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module is checked first. With neither input set, or with only activityComponent set, the
     * IllegalStateException gives BackupDBFragmentModule's canonical name followed by " must be
     * set".
     */
    public BackupDBFragmentComponent build() {
      if (backupDBFragmentModule == null) {
        throw new IllegalStateException(
            BackupDBFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBackupDBFragmentComponent(this);
    }

    /**
     * A null module throws NullPointerException at once, not later in build().
     */
    public Builder backupDBFragmentModule(BackupDBFragmentModule backupDBFragmentModule) {
      this.backupDBFragmentModule = Preconditions.checkNotNull(backupDBFragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
