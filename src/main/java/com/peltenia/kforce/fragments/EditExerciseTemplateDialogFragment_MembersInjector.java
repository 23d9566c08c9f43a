/*
 * Sets the presenter field of an EditExerciseTemplateDialogFragment, calling the provider's get()
 * once per injectMembers call. The static injectPresenter writes the public field directly, so a
 * presenter can also be set without an injector instance.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditExerciseTemplateDialogFragment_MembersInjector implements
    MembersInjector<EditExerciseTemplateDialogFragment> {
  private final Provider<EditExerciseTemplatePresenter> presenterProvider;

  public EditExerciseTemplateDialogFragment_MembersInjector(
      Provider<EditExerciseTemplatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only forwards the provider to the constructor.
   */
  public static MembersInjector<EditExerciseTemplateDialogFragment> create(
      Provider<EditExerciseTemplatePresenter> presenterProvider) {
    return new EditExerciseTemplateDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditExerciseTemplateDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EditExerciseTemplateDialogFragment instance, EditExerciseTemplatePresenter presenter) {
    instance.presenter = presenter;
  }
}
