/*
 * Shows a participant's progress screen and wires its sidebar. It builds its own dependency
 * component from the activity's component. It injects itself and then the sidebar component it
 * received. Once the view is bound, it sets up the sidebar view, the progress presenter and the
 * sidebar's current section. The getters let other classes reach the injected dialog helper and
 * templates adapter through the fragment.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerParticipantProgressFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.ParticipantProgressFragmentComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantProgressFragmentModule;
import com.peltenia.kforce.databinding.FragmentParticipantProgressBinding;
import com.peltenia.kforce.presenters.ParticipantProgressPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import javax.inject.Inject;

public class ParticipantProgressFragment extends BaseFragment<ParticipantProgressFragmentComponent> {

    @Inject protected ParticipantSidebarComponent participantSidebarComponent;
    @Inject protected ParticipantSidebarPresenter participantSidebarPresenter;

    @Inject protected ParticipantProgressPresenter presenter;
    @Inject protected ExerciseTemplatesAdapter exerciseTemplatesAdapter;
    @Inject protected DialogUtils dialogUtils;

    /**
     * The arguments are an empty Bundle; nothing in this class reads them.
     */
    public static ParticipantProgressFragment newInstance() {
        ParticipantProgressFragment fragment = new ParticipantProgressFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new component on every call and passes this fragment into the fragment module. A
     * caller that needs one component for several injections must keep the returned value, as
     * injectDaggerDependencies does.
     */
    @Override
    public ParticipantProgressFragmentComponent getFragmentComponent() {
        return DaggerParticipantProgressFragmentComponent.builder().activityComponent(getActivityComponent())
                .supportModule(new SupportModule())
                .participantProgressFragmentModule(new ParticipantProgressFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        ParticipantProgressFragmentComponent component = getFragmentComponent();
        component.inject(this);
        // This must follow inject(this), because only then is participantSidebarComponent
        // non-null. This second pass fills the sidebar component's own fields from the same
        // component.
        component.inject(participantSidebarComponent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored before the base call, so it is already in place when the base
        // implementation runs.
        FragmentParticipantProgressBinding binding = DataBindingUtil.bind(view);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.participant_sectionsmenu_statistics);
    }

    @Override
    protected void initializeUI(ViewDataBinding binding) {
        super.initializeUI(binding);

        FragmentParticipantProgressBinding b = (FragmentParticipantProgressBinding) binding;
        // The sidebar view is set up before the sidebar presenter receives the component below.
        // The progress section id then marks which sidebar entry is current.
        participantSidebarComponent.initialize(this, b.participantSidebar);
        presenter.initializeUI();

        participantSidebarPresenter.initialize(participantSidebarComponent);
        participantSidebarPresenter.setCurrentSection(R.id.ps_progress);
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    public ExerciseTemplatesAdapter getExerciseTemplatesAdapter() {
        return exerciseTemplatesAdapter;
    }

    @Override
    public int getViewId() { return R.layout.fragment_participant_progress; }
}
