/*
 * Shows the exercises a participant can start, next to a sidebar. The fragment binds its layout,
 * builds a Dagger component from the activity component and a module wrapping itself, and injects
 * both itself and the sidebar component from that one component. In initializeUI, it wires the
 * sidebar to its binding, starts the presenter and marks the new-exercise entry as the current
 * sidebar section. The device type, protocol and exercise template adapters are not attached here;
 * they are handed out through the getters.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerParticipantNewExerciseFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.ParticipantNewExerciseFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantNewExerciseFragmentModule;
import com.peltenia.kforce.databinding.FragmentParticipantNewExerciseBinding;
import com.peltenia.kforce.presenters.ParticipantNewExercisePresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.views.adapters.DeviceTypesAdapter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.adapters.ProtocolAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import javax.inject.Inject;

/**
 * Fragment that shows the different available exercises for a participant
 */

public class ParticipantNewExerciseFragment extends BaseFragment<ParticipantNewExerciseFragmentComponent> {

    @Inject
    protected ParticipantNewExercisePresenter presenter;

    @Inject
    protected DeviceTypesAdapter deviceTypesAdapter;

    @Inject
    protected ProtocolAdapter protocolAdapter;

    @Inject
    protected ExerciseTemplatesAdapter exerciseTemplatesAdapter;

    @Inject
    protected ParticipantSidebarComponent participantSidebarComponent;

    @Inject
    protected ParticipantSidebarPresenter participantSidebarPresenter;

    /**
     * Attaches an empty arguments bundle, so getArguments on this fragment returns a bundle rather
     * than null.
     */
    public static ParticipantNewExerciseFragment newInstance() {
        ParticipantNewExerciseFragment fragment = new ParticipantNewExerciseFragment();
        Bundle args  = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_participant_new_exercise;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored before the base class's onViewCreated runs; swapping the two calls
        // would leave it unset during that call.
        FragmentParticipantNewExerciseBinding fragmentBinding = DataBindingUtil.bind(view);
        setViewDataBinding(fragmentBinding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ParticipantNewExerciseFragmentComponent getFragmentComponent() {
        // Builds a new component on every call, from the activity's component and a module holding
        // this fragment.
        return DaggerParticipantNewExerciseFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .participantNewExerciseFragmentModule(new ParticipantNewExerciseFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        ParticipantNewExerciseFragmentComponent component = getFragmentComponent();
        component.inject(this);
        // The sidebar component is injected only after inject(this) has filled the field;
        // reversing these two lines would pass null.
        component.inject(participantSidebarComponent);
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.participant_sectionsmenu_newExercise);
    }


    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);
        FragmentParticipantNewExerciseBinding binding = (FragmentParticipantNewExerciseBinding) viewDataBinding;
        // The sidebar component receives the fragment and its binding before the sidebar presenter
        // is initialized with it, and the section is marked last.
        participantSidebarComponent.initialize(this, binding.participantSidebar);
        presenter.initializeUI();
        participantSidebarPresenter.initialize(participantSidebarComponent);
        participantSidebarPresenter.setCurrentSection(R.id.ps_new_exercise);
    }


    /**
     * These three getters return the adapters; this class itself does not attach them to any view.
     */
    public DeviceTypesAdapter getDeviceTypesAdapter() {
        return deviceTypesAdapter;
    }

    public ProtocolAdapter getProtocolAdapter() {
        return protocolAdapter;
    }

    public ExerciseTemplatesAdapter getExerciseTemplatesAdapter() {
        return exerciseTemplatesAdapter;
    }
}
