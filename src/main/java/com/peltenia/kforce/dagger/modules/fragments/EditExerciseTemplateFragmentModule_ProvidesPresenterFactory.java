/*
 * Supplies EditExerciseTemplatePresenter objects by handing the activity from the injected
 * provider to EditExerciseTemplateFragmentModule.providesPresenter. Because get() delegates each
 * time, every request yields a newly built and initialized presenter from the module.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditExerciseTemplateFragmentModule_ProvidesPresenterFactory implements Factory<EditExerciseTemplatePresenter> {
  private final EditExerciseTemplateFragmentModule module;

  /**
   * Read on every get() call, not once in the constructor.
   */
  private final Provider<BaseActivity> activityProvider;

  public EditExerciseTemplateFragmentModule_ProvidesPresenterFactory(EditExerciseTemplateFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditExerciseTemplatePresenter get() {
    // Null from the module is turned into a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory over the given module and activity provider; no instance is reused between
   * calls.
   */
  public static Factory<EditExerciseTemplatePresenter> create(EditExerciseTemplateFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new EditExerciseTemplateFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
