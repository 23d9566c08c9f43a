/*
 * Fills the injected fields of a PlatesFragment, taking each value from its own provider.
 * injectMembers asks each provider for a value at the moment it is called. It sets the base-class
 * action bar helper first, then the presenter and both adapters. The static per-field methods each
 * write one field and can be called on their own. They assign the fields directly, which works
 * because the fields are protected and this class is in the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.PlatesPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.adapters.ActivityTemplateGroupAdapter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatesFragment_MembersInjector
    implements MembersInjector<PlatesFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches from them again;
   * whether that yields a new object or a shared one depends on the provider.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<PlatesPresenter> platesPresenterProvider;

  private final Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider;

  private final Provider<ActivityTemplateGroupAdapter>
      activityTemplateGroupAdapterProvider;

  public PlatesFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<PlatesPresenter> platesPresenterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider,
      Provider<ActivityTemplateGroupAdapter>
          activityTemplateGroupAdapterProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.platesPresenterProvider = platesPresenterProvider;
    this.exerciseTemplatesAdapterProvider = exerciseTemplatesAdapterProvider;
    this.activityTemplateGroupAdapterProvider =
        activityTemplateGroupAdapterProvider;
  }

  /**
   * Same as the constructor; the arguments must be given in the same order as the constructor's.
   */
  public static MembersInjector<PlatesFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<PlatesPresenter> platesPresenterProvider,
      Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider,
      Provider<ActivityTemplateGroupAdapter>
          activityTemplateGroupAdapterProvider) {
    return new PlatesFragment_MembersInjector(
        actionBarHelperProvider,
        platesPresenterProvider,
        exerciseTemplatesAdapterProvider,
        activityTemplateGroupAdapterProvider);
  }

  @Override
  public void injectMembers(PlatesFragment instance) {
    // The action bar helper goes through the base fragment's injector because that field belongs
    // to BaseFragment.
    BaseFragment_MembersInjector.injectActionBarHelper(
        instance, actionBarHelperProvider.get());
    injectPlatesPresenter(instance, platesPresenterProvider.get());
    injectExerciseTemplatesAdapter(
        instance, exerciseTemplatesAdapterProvider.get());
    injectActivityTemplateGroupAdapter(
        instance, activityTemplateGroupAdapterProvider.get());
  }

  /**
   * Plain field writes with no null check, so a null value is stored as it is.
   */
  public static void injectPlatesPresenter(
      PlatesFragment instance, PlatesPresenter platesPresenter) {
    instance.platesPresenter = platesPresenter;
  }

  public static void injectExerciseTemplatesAdapter(
      PlatesFragment instance,
      ExerciseTemplatesAdapter exerciseTemplatesAdapter) {
    instance.exerciseTemplatesAdapter = exerciseTemplatesAdapter;
  }

  public static void injectActivityTemplateGroupAdapter(
      PlatesFragment instance,
      ActivityTemplateGroupAdapter activityTemplateGroupAdapter) {
    instance.activityTemplateGroupAdapter = activityTemplateGroupAdapter;
  }
}
