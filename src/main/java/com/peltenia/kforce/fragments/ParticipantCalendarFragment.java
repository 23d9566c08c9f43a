/*
 * Shows a participant's session list next to a sidebar. The fragment binds its layout, builds a
 * Dagger component from the activity component and a module wrapping itself, and injects both
 * itself and the sidebar component from that one component. In initializeUI, it attaches the
 * session adapter and a vertical linear layout to the list, wires the sidebar to its binding,
 * starts the presenter and marks the calendar entry as the current sidebar section. Other code
 * reaches the adapter and dialog helper through the two getters.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerParticipantCalendarFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.ParticipantCalendarFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantCalendarFragmentModule;
import com.peltenia.kforce.databinding.FragmentParticipantCalendarBinding;
import com.peltenia.kforce.presenters.ParticipantCalendarPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.SessionCardAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import javax.inject.Inject;

/**
 * Fragment that shows the available training sessions of a participant
 */

public class ParticipantCalendarFragment extends BaseFragment<ParticipantCalendarFragmentComponent> {

    @Inject
    protected ParticipantCalendarPresenter presenter;

    @Inject
    protected DialogUtils dialogUtils;

    @Inject
    protected SessionCardAdapter sessionCardAdapter;

    @Inject
    protected ParticipantSidebarComponent participantSidebarComponent;

    @Inject
    protected ParticipantSidebarPresenter participantSidebarPresenter;

    /**
     * Attaches an empty arguments bundle, so getArguments on this fragment returns a bundle rather
     * than null.
     */
    public static ParticipantCalendarFragment newInstance() {
        ParticipantCalendarFragment fragment = new ParticipantCalendarFragment();
        Bundle args  = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_participant_calendar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored through setViewDataBinding before the base class's onViewCreated
        // runs; swapping the two calls would leave it unset during that call.
        FragmentParticipantCalendarBinding fragmentBinding = DataBindingUtil.bind(view);
        setViewDataBinding(fragmentBinding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ParticipantCalendarFragmentComponent getFragmentComponent() {
        // Builds a new component on every call, combining the activity's component with a module
        // that holds this fragment.
        return DaggerParticipantCalendarFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .participantCalendarFragmentModule(new ParticipantCalendarFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        // One component instance serves both inject calls below.
        ParticipantCalendarFragmentComponent component = getFragmentComponent();
        component.inject(this);
        // The sidebar component is injected only after inject(this) has filled the field;
        // reversing these two lines would pass null here.
        component.inject(participantSidebarComponent);
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.participant_sectionsmenu_calendar);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);
        FragmentParticipantCalendarBinding binding = (FragmentParticipantCalendarBinding) viewDataBinding;
        // The list needs both an adapter and a layout manager before it can show any session
        // cards.
        binding.fpsSessions.setAdapter(sessionCardAdapter);
        binding.fpsSessions.setLayoutManager(new LinearLayoutManager(getContext()));
        // The sidebar component receives the fragment and its binding before the sidebar presenter
        // is initialized with it.
        participantSidebarComponent.initialize(this, binding.participantSidebar);
        presenter.initializeUI();
        participantSidebarPresenter.initialize(participantSidebarComponent);
        // The current section is set last, after the presenter has been initialized with the
        // component.
        participantSidebarPresenter.setCurrentSection(R.id.ps_calendar);
    }

    public SessionCardAdapter getSessionCardAdapter() {
        return sessionCardAdapter;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }
}
