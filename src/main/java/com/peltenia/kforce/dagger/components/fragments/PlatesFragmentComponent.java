/*
 * Declares the activity-scoped Dagger component for the plates fragment, built from
 * PlatesFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.PlatesFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.PlatesFragment;
import com.peltenia.kforce.presenters.PlatesPresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = PlatesFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface PlatesFragmentComponent extends BaseFragmentComponent {

    /**
     * Members injection for the fragment, with its fragment and presenter bindings exposed below.
     */
    void inject(PlatesFragment fragment);

    PlatesFragment fragment();
    PlatesPresenter presenter();
}
