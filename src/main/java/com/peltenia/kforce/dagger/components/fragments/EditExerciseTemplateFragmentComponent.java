/*
 * Declares the activity-scoped Dagger component for the edit exercise template dialog, combining
 * EditExerciseTemplateFragmentModule with the bindings ActivityComponent exposes.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.EditExerciseTemplateFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment;
import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ActivityComponent.class,
        modules = EditExerciseTemplateFragmentModule.class
)
public interface EditExerciseTemplateFragmentComponent extends BaseFragmentComponent {
    /**
     * Fills the dialog's injectable members. fragment() and presenter() return the same bindings
     * directly.
     */
    void inject(EditExerciseTemplateDialogFragment fragment);

    EditExerciseTemplateDialogFragment fragment();
    EditExerciseTemplatePresenter presenter();
}
