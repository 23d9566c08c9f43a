/*
 * Binds one EditExerciseTemplateDialogFragment to the graph and builds a presenter for it from the
 * injected activity and the stored dialog fragment. The dialog is kept from construction, so the
 * presenter and providesFragment refer to the same object.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment;
import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;

import dagger.Provides;

@dagger.Module
public class EditExerciseTemplateFragmentModule extends BaseFragmentModule {
    private EditExerciseTemplateDialogFragment fragment;

    public EditExerciseTemplateFragmentModule(EditExerciseTemplateDialogFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public EditExerciseTemplateDialogFragment providesFragment() {
        return fragment;
    }

    @Provides
    public EditExerciseTemplatePresenter providesPresenter(BaseActivity activity) {
        EditExerciseTemplatePresenter presenter = new EditExerciseTemplatePresenter(activity, fragment);
        // Called before return, so consumers never see a presenter that has not been initialized.
        presenter.initialize();
        return presenter;
    }
}
