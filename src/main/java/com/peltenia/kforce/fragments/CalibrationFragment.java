/*
 * Calibration screen whose layout is bound to a presenter; injection also supplies a device
 * coordinator and a scanned device adapter. After the base class calls initializeUI, the
 * coordinator is handed to the presenter before the presenter initialises. The presenter is
 * disposed when the fragment is destroyed.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.dagger.components.fragments.CalibrationFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.DaggerCalibrationFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.CalibrationFragmentModule;
import com.peltenia.kforce.databinding.FragmentCalibrationBinding;
import com.peltenia.kforce.presenters.CalibrationPresenter;
import com.peltenia.kforce.views.adapters.ScannedDeviceAdapter;

import javax.inject.Inject;

public class CalibrationFragment extends BaseFragment<CalibrationFragmentComponent> {

    @Inject protected CalibrationPresenter calibrationPresenter;
    @Inject protected DeviceCoordinator deviceCoordinator;
    @Inject protected ScannedDeviceAdapter scannedDeviceAdapter;

    public static CalibrationFragment newInstance() {
        CalibrationFragment fragment = new CalibrationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_calibration;
    }

    @Override
    public CalibrationFragmentComponent getFragmentComponent() {
        return DaggerCalibrationFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .calibrationFragmentModule(new CalibrationFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding and presenter are set before super.onViewCreated, which triggers
        // initializeUI.
        FragmentCalibrationBinding binding = DataBindingUtil.bind(view);
        binding.setPresenter(calibrationPresenter);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);
        // The coordinator is set first so the presenter already has it when its own initializeUI
        // runs.
        calibrationPresenter.setDeviceCoordinator(deviceCoordinator);
        calibrationPresenter.initializeUI();
    }

    public ScannedDeviceAdapter getScannedDeviceAdapter() {
        return scannedDeviceAdapter;
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the superclass teardown runs.
        calibrationPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public CharSequence getTitle() {
        // Overrides the no-argument form directly, so the Context overload is never consulted and
        // the title is a fixed literal, not a string resource.
        return "Calibration";
    }
}
