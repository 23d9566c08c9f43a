/*
 * Fills the three injected fields of ExerciseSelectionFragment from Dagger providers: the
 * ActionBarHelper declared on BaseFragment, the presenter and the templates adapter. injectMembers
 * asks each provider for a value in that order and assigns it. The static inject methods write the
 * protected fields directly, which works because they share the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseSelectionFragment_MembersInjector implements MembersInjector<ExerciseSelectionFragment> {
    /**
     * Providers are held rather than values, so each injectMembers call fetches its values anew;
     * whether that yields new objects depends on how each binding is scoped.
     */
    private final Provider<ActionBarHelper> actionBarHelperProvider;
    private final Provider<ExerciseSelectionPresenter> exerciseSelectionPresenterProvider;
    private final Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider;

    public ExerciseSelectionFragment_MembersInjector(
            Provider<ActionBarHelper> actionBarHelperProvider,
            Provider<ExerciseSelectionPresenter> exerciseSelectionPresenterProvider,
            Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider) {
        this.actionBarHelperProvider = actionBarHelperProvider;
        this.exerciseSelectionPresenterProvider = exerciseSelectionPresenterProvider;
        this.exerciseTemplatesAdapterProvider = exerciseTemplatesAdapterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<ExerciseSelectionFragment> create(
            Provider<ActionBarHelper> actionBarHelperProvider,
            Provider<ExerciseSelectionPresenter> exerciseSelectionPresenterProvider,
            Provider<ExerciseTemplatesAdapter> exerciseTemplatesAdapterProvider) {
        return new ExerciseSelectionFragment_MembersInjector(
                actionBarHelperProvider,
                exerciseSelectionPresenterProvider,
                exerciseTemplatesAdapterProvider);
    }

    @Override
    public void injectMembers(ExerciseSelectionFragment instance) {
        // The base-class field is assigned first, through the static helper on BaseFragment's
        // injector.
        BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
        injectExerciseSelectionPresenter(instance, exerciseSelectionPresenterProvider.get());
        injectExerciseTemplatesAdapter(instance, exerciseTemplatesAdapterProvider.get());
    }

    public static void injectExerciseSelectionPresenter(
            ExerciseSelectionFragment instance,
            ExerciseSelectionPresenter exerciseSelectionPresenter) {
        // Plain field assignment with no null check; a null from the provider is stored as it is.
        instance.exerciseSelectionPresenter = exerciseSelectionPresenter;
    }

    public static void injectExerciseTemplatesAdapter(
            ExerciseSelectionFragment instance,
            ExerciseTemplatesAdapter exerciseTemplatesAdapter) {
        instance.exerciseTemplatesAdapter = exerciseTemplatesAdapter;
    }
}
