/*
 * Dagger module tied to one ParticipantNewExerciseFragment. It exposes that fragment and builds an
 * initialized ParticipantNewExercisePresenter and a ParticipantSidebarPresenter, both bound to the
 * injected activity and this fragment. It also creates new instances of the sidebar component and
 * three list adapters on each request. The fragment is passed to BaseFragmentModule as well, and
 * none of the provides methods caches what it builds.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.presenters.ParticipantNewExercisePresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.views.adapters.DeviceTypesAdapter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.adapters.ProtocolAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.Provides;

@dagger.Module
public class ParticipantNewExerciseFragmentModule extends BaseFragmentModule {
    private ParticipantNewExerciseFragment fragment;

    public ParticipantNewExerciseFragmentModule(ParticipantNewExerciseFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public ParticipantNewExerciseFragment providesFragment() {
        return fragment;
    }

    /**
     * initialize runs before the presenter leaves the module, so injectors get a ready one; a new
     * presenter is built on every call.
     */
    @Provides
    public ParticipantNewExercisePresenter providesPresenter(BaseActivity activity) {
        ParticipantNewExercisePresenter scheduleExercisePresenter = new ParticipantNewExercisePresenter(activity, fragment);
        scheduleExercisePresenter.initialize();
        return scheduleExercisePresenter;
    }

    @Provides
    public ParticipantSidebarComponent providesParticipantSidebarComponent() {
        return new ParticipantSidebarComponent();
    }

    /**
     * Returned without an initialize call, unlike providesPresenter, and bound to the same
     * fragment.
     */
    @Provides
    public ParticipantSidebarPresenter providesParticipantSidebarPresenter(BaseActivity activity) {
        return new ParticipantSidebarPresenter(activity, fragment);
    }

    /**
     * Dagger binds by return type, so this is what any DeviceTypesAdapter request against this
     * module receives; the method name plays no part in matching.
     */
    @Provides
    public DeviceTypesAdapter providesDevicesAdapter() {
        return new DeviceTypesAdapter();
    }

    @Provides
    public ProtocolAdapter providesProtocolAdapter() {
        return new ProtocolAdapter();
    }

    /**
     * Bound by its return type, ExerciseTemplatesAdapter, with a new adapter per request.
     */
    @Provides
    public ExerciseTemplatesAdapter providesExerciseTypesAdapter() {
        return new ExerciseTemplatesAdapter();
    }
}
