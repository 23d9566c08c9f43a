package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerSystemInfoFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.SystemInfoFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.SystemInfoFragmentModule;
import com.peltenia.kforce.databinding.FragmentSystemInfoBinding;
import com.peltenia.kforce.presenters.SystemInfoPresenter;

import javax.inject.Inject;

/**
 * This is the fragment for the system info screens.
 */
public class SystemInfoFragment extends BaseFragment<SystemInfoFragmentComponent> {

    /**
     * Filled by SystemInfoFragment_MembersInjector when injectDaggerDependencies runs.
     */
    @Inject
    protected SystemInfoPresenter presenter;

    /**
     * Factory method.
     *
     * @return Returns a new instance of the UI.
     */
    public static SystemInfoFragment newInstance() {
        SystemInfoFragment fragment = new SystemInfoFragment();

        Bundle bundle = new Bundle();
        // The bundle is empty but set anyway, so getArguments is never null for this fragment.
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Gets the correct Dagger Component for this Fragment
     */
    @Override
    public SystemInfoFragmentComponent getFragmentComponent() {
        return DaggerSystemInfoFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .systemInfoFragmentModule(new SystemInfoFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    /**
     * Called when the fragment's view has been created.
     * <p/>
     * Sets the data binding.
     *
     * @param v                  The view.
     * @param savedInstanceState Previous saved state.
     */
    public void onViewCreated(View v, Bundle savedInstanceState) {
        FragmentSystemInfoBinding binding = DataBindingUtil.bind(v);
        // The binding is stored before super.onViewCreated, so the base class already has it when
        // that call runs.
        setViewDataBinding(binding);

        super.onViewCreated(v, savedInstanceState);
    }

    /**
     * Sets up the initial UI state.
     *
     * @param binding The layout's data binding.
     */
    @Override
    protected void initializeUI(ViewDataBinding binding) {
        super.initializeUI(binding);

        // The presenter sets up its state only after the base UI setup has finished.
        presenter.initializeUI();
    }

    /**
     * Returns the title for the fragment.
     *
     * @return Returns the title.
     */
    @Override
    public CharSequence getTitle() {
        // The title is a literal string rather than a resource, so it does not change with the
        // device language.
        return "System Information";
    }

    /**
     * Get the resource id of the view.
     *
     * @return the resource id of the view
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_system_info;
    }
}
