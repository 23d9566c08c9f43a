/*
 * Assigns the body part selection fragment's injected fields from four providers. The base helper
 * is set through the base injector's static method. The three fields declared on the fragment are
 * set through the static methods here, which write those package-visible fields directly.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyPartSelectionFragment_MembersInjector
    implements MembersInjector<BodyPartSelectionFragment> {
  /**
   * Providers are held instead of values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<BodyPartSelectionPresenter> bodyPartSelectionPresenterProvider;

  private final Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public BodyPartSelectionFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<BodyPartSelectionPresenter> bodyPartSelectionPresenterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.bodyPartSelectionPresenterProvider = bodyPartSelectionPresenterProvider;
    this.exerciseTemplatesAdapterProvider = exerciseTemplatesAdapterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<BodyPartSelectionFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<BodyPartSelectionPresenter> bodyPartSelectionPresenterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    // Equivalent to calling the constructor; the providers are kept for use on each injectMembers
    // call.
    return new BodyPartSelectionFragment_MembersInjector(
        actionBarHelperProvider,
        bodyPartSelectionPresenterProvider,
        exerciseTemplatesAdapterProvider,
        dialogUtilsProvider);
  }

  @Override
  public void injectMembers(BodyPartSelectionFragment instance) {
    // One value is drawn from each provider per call, base field first, so injecting the same
    // fragment again overwrites all four fields with new get results.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectBodyPartSelectionPresenter(instance, bodyPartSelectionPresenterProvider.get());
    injectExerciseTemplatesAdapter(instance, exerciseTemplatesAdapterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Static setters allow the assignment with a value already obtained, without going through a
   * provider.
   */
  public static void injectBodyPartSelectionPresenter(
      BodyPartSelectionFragment instance, BodyPartSelectionPresenter bodyPartSelectionPresenter) {
    instance.bodyPartSelectionPresenter = bodyPartSelectionPresenter;
  }

  public static void injectExerciseTemplatesAdapter(
      BodyPartSelectionFragment instance, ExerciseTemplatesAdapter exerciseTemplatesAdapter) {
    instance.exerciseTemplatesAdapter = exerciseTemplatesAdapter;
  }

  public static void injectDialogUtils(
      BodyPartSelectionFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
