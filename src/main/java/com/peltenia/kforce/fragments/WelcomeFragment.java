package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerWelcomeFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.WelcomeFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.WelcomeFragmentModule;
import com.peltenia.kforce.databinding.FragmentWelcomeBinding;
import com.peltenia.kforce.presenters.WelcomePresenter;

import javax.inject.Inject;

/**
 * This is the fragment for the Welcome Screen.
 */
public class WelcomeFragment extends BaseFragment<WelcomeFragmentComponent> {

    /**
     * Filled by WelcomeFragment_MembersInjector when injectDaggerDependencies runs, which must
     * happen before onViewCreated uses it.
     */
    @Inject
    protected WelcomePresenter welcomePresenter;

    /**
     * Factory method.
     *
     * @return Returns a new instance of the UI.
     */
    public static WelcomeFragment newInstance() {
        WelcomeFragment fragment = new WelcomeFragment();

        Bundle bundle = new Bundle();
        // The bundle is empty but set anyway, so getArguments is never null for this fragment.
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Gets the correct Dagger Component for this Fragment
     */
    @Override
    public WelcomeFragmentComponent getFragmentComponent() {
        return DaggerWelcomeFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .welcomeFragmentModule(new WelcomeFragmentModule(this))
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
     * Sets the data binding and its presenter.
     *
     * @param v                  The view.
     * @param savedInstanceState Previous saved state.
     */
    public void onViewCreated(View v, Bundle savedInstanceState) {
        FragmentWelcomeBinding binding = DataBindingUtil.bind(v);

        // The presenter is put on the binding before it is stored and before the base setup, so
        // layout bindings can call it from the start.
        binding.setPresenter(welcomePresenter);

        setViewDataBinding(binding);

        super.onViewCreated(v, savedInstanceState);
    }

    /**
     * Sets up the initial UI state.
     *
     * @param viewDataBinding The layout's data binding.
     */
    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        // The presenter initializes only after the base UI setup has finished.
        welcomePresenter.initializeUI();
    }

    /**
     * Get the resource id of the view.
     *
     * @return the resource id of the view
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_welcome;
    }
}
