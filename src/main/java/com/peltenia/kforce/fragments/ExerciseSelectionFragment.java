/*
 * Lists the exercise templates for one device type in a grid, with the presenter and adapter
 * supplied by a Dagger component built from the activity component and a module holding this
 * fragment. The device type arrives through the DEVICE_TYPE argument or the saved state and sets
 * the title. The subtitle shows the logged-in user when there is one. onViewCreated binds the
 * layout and stores the binding before the base class continues, and initializeUI then sets up the
 * list and asks the presenter to fill it.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerExerciseSelectionFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.ExerciseSelectionFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.ExerciseSelectionFragmentModule;
import com.peltenia.kforce.databinding.FragmentExerciseSelectionBinding;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class ExerciseSelectionFragment extends BaseFragment<ExerciseSelectionFragmentComponent> {

    private static final String DEVICE_TYPE = "DEVICE_TYPE";

    @Inject
    protected ExerciseSelectionPresenter exerciseSelectionPresenter;

    @Inject
    protected ExerciseTemplatesAdapter exerciseTemplatesAdapter;

    public ExerciseTemplatesAdapter getExerciseTemplatesAdapter() {
        return exerciseTemplatesAdapter;
    }

    private DeviceType deviceType;


    /**
     * The device type is stored as a Serializable; getTitle dereferences it, so it must not be
     * null.
     */
    public static ExerciseSelectionFragment newInstance(DeviceType deviceType) {
        ExerciseSelectionFragment fragment = new ExerciseSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable(DEVICE_TYPE, deviceType);
        fragment.setArguments(args);
        return fragment;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // The parameter holds the fragment arguments despite its name; the same DEVICE_TYPE key is
        // read here and after a restore.
        deviceType = (DeviceType)savedInstanceState.getSerializable(DEVICE_TYPE);
        super.handleArguments(savedInstanceState);
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
        deviceType = (DeviceType)savedInstanceState.getSerializable(DEVICE_TYPE);
        super.handleSavedInstanceState(savedInstanceState);
    }

    @Override
    public ExerciseSelectionFragmentComponent getFragmentComponent() {
        // Builds a new component on every call, and the module receives this fragment.
        return DaggerExerciseSelectionFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .exerciseSelectionFragmentModule(new ExerciseSelectionFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        // Base injection runs first, then the component fills this fragment's @Inject fields.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The binding is stored before super.onViewCreated because initializeUI reads it back
        // through getViewDataBinding() rather than from its parameter.
        FragmentExerciseSelectionBinding binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(exerciseSelectionPresenter);
        setViewDataBinding(binding);
        super.onViewCreated(rootView, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        FragmentExerciseSelectionBinding binding = (FragmentExerciseSelectionBinding)getViewDataBinding();

        RecyclerView exerciseList = binding.fesExerciseList;

        // The column count comes from an integer resource, so it can change with the screen
        // configuration.
        exerciseList.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.exerciseList_columns)));
        // A transparent divider sized padding_tiny and placed outside the items serves only as
        // vertical spacing between rows.
        exerciseList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getBaseActivity()).colorResId(android.R.color.transparent).sizeResId(R.dimen.padding_tiny).positionInsideItem(false).build());

        exerciseList.setAdapter(exerciseTemplatesAdapter);

        // Called last, after the adapter is attached to the list.
        exerciseSelectionPresenter.initializeUI();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_exercise_selection;
    }

    @Override
    public CharSequence getTitle() {
        return getString(deviceType.nameResId);
    }

    @Override
    public CharSequence getSubtitle() {
        // Falls back to the base subtitle when no user is logged in; otherwise it shows the user's
        // toString().
        return (UserHelper.instance().getLoggedinUser()!=null)?UserHelper.instance().getLoggedinUser().toString():super.getSubtitle();
    }
}
