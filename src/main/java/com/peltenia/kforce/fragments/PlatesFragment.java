/*
 * Shows a list of activity template groups in a RecyclerView, with a PlatesPresenter bound into
 * the layout through data binding. Dependencies come from a per-fragment component chained to the
 * activity component. onViewCreated binds the view and stores the binding, initializeUI attaches
 * the list's layout manager and adapter and then starts the presenter. The title is fixed, and the
 * subtitle shows the logged-in user when there is one.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerPlatesFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.PlatesFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.PlatesFragmentModule;
import com.peltenia.kforce.databinding.FragmentPlatesBinding;
import com.peltenia.kforce.presenters.PlatesPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.ActivityTemplateGroupAdapter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import javax.inject.Inject;

public class PlatesFragment extends BaseFragment<PlatesFragmentComponent> {

    @Inject protected PlatesPresenter platesPresenter;
    @Inject protected ExerciseTemplatesAdapter exerciseTemplatesAdapter;
    @Inject protected ActivityTemplateGroupAdapter activityTemplateGroupAdapter;

    /**
     * Arguments are an empty Bundle, so this fragment takes no input data.
     */
    public static PlatesFragment newInstance(){
        PlatesFragment fragment = new PlatesFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public PlatesFragmentComponent getFragmentComponent() {
        // A new component is built on every call, chained to the activity component and a module
        // that holds this fragment.
        return DaggerPlatesFragmentComponent.builder().activityComponent(getActivityComponent())
                .platesFragmentModule(new PlatesFragmentModule(this)).build();
    }

    @Override
    public void injectDaggerDependencies() {
        // Base-class injection runs first, then this fragment's own @Inject fields are filled.
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_plates;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored before super.onViewCreated runs, so any base-class step that reads
        // getViewDataBinding during that call finds it set.
        FragmentPlatesBinding binding = DataBindingUtil.bind(view);
        binding.setPresenter(platesPresenter);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        // The cast relies on the stored binding being the FragmentPlatesBinding set in
        // onViewCreated; the viewDataBinding parameter is not used here.
        RecyclerView activityTemplateGroups = ((FragmentPlatesBinding)getViewDataBinding()).fplActivityTemplateGroups;
        activityTemplateGroups.setLayoutManager(new LinearLayoutManager(getContext()));
        activityTemplateGroups.setAdapter(activityTemplateGroupAdapter);

        platesPresenter.initializeUI();
    }

    @Override
    public CharSequence getTitle() {
        return "Plates";
    }

    @Override
    public CharSequence getSubtitle() {
        // With no logged-in user this falls back to the base subtitle; otherwise it shows the
        // user's toString text.
        return UserHelper.instance().getLoggedinUser() != null
                ? UserHelper.instance().getLoggedinUser().toString()
                : super.getSubtitle();
    }

    /**
     * The injected templates adapter is only exposed through this getter; this fragment never
     * attaches it to a view.
     */
    public ExerciseTemplatesAdapter getExerciseTemplatesAdapter() {
        return exerciseTemplatesAdapter;
    }

    public ActivityTemplateGroupAdapter getActivityTemplateGroupAdapter() {
        return activityTemplateGroupAdapter;
    }
}
