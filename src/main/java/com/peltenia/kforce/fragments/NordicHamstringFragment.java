/*
 * Hosts the Nordic hamstring exercise screen. It keeps a Protocol across recreation, applies the
 * research-mode preference to the device coordinator, and hands the flow controller and protocol
 * to NordicHamstringPresenter before that presenter builds the UI. The protocol travels through
 * Parceler in both the creation arguments and the saved instance state under the same ARG_PROTOCOL
 * key, so handleArguments and handleSavedInstanceState share one reading path through setProtocol.
 * Dagger fills the presenter, the flow controller and the coordinator before initializeUI runs,
 * and onDetach disposes the presenter.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.dagger.components.fragments.DaggerNordicHamstringFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.NordicHamstringFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.NordicHamstringFragmentModule;
import com.peltenia.kforce.databinding.ViewDeviceIdentificationBinding;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.NordicHamstringPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;
import com.peltenia.kforce.utils.UiUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class NordicHamstringFragment extends BaseFragment<NordicHamstringFragmentComponent> {
	/**
	 * One key serves both the creation arguments and the saved state.
	 */
	private static final String ARG_PROTOCOL = "ARG_PROTOCOL";

	@Inject
	protected NordicHamstringPresenter presenter;
	@Inject
	protected NordicHamstringFlowController flowController;
	@Inject
	protected DeviceCoordinator deviceCoordinator;

	/**
	 * Set through setProtocol from the arguments, from the saved state or by outside callers, and
	 * read by getTitle and initializeUI.
	 */
	private Protocol protocol;

	public static NordicHamstringFragment newInstance(final Protocol protocol) {
		final NordicHamstringFragment nordicHamstringFragment = new NordicHamstringFragment();
		final Bundle bundle = new Bundle();
		bundle.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
		nordicHamstringFragment.setArguments(bundle);
		return nordicHamstringFragment;
	}

	@Override
	public void handleArguments(final Bundle arguments) {
		setProtocol((Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL)));
	}

	@Override
	public void handleSavedInstanceState(final Bundle savedInstanceState) {
		setProtocol((Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL)));
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the key that handleSavedInstanceState reads, so the protocol survives
		// recreation.
		outState.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
	}

	@Override
	public NordicHamstringFragmentComponent getFragmentComponent() {
		// A new component is built on each call, chained to the activity component.
		return DaggerNordicHamstringFragmentComponent.builder().activityComponent(getActivityComponent()).nordicHamstringFragmentModule(new NordicHamstringFragmentModule(this)).build();
	}

	@Override
	public void injectDaggerDependencies() {
		super.injectDaggerDependencies();
		getFragmentComponent().inject(this);
	}

	@Override
	public int getViewId() {
		return R.layout.fragment_nordic_hamstring;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setViewDataBinding(DataBindingUtil.bind(view));
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void initializeUI(ViewDataBinding viewDataBinding) {
		super.initializeUI(viewDataBinding);

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
		// Boolean.valueOf yields true only for the string "true" in any letter case; any other
		// default string means research mode is off.
		final boolean isResearchMode = sharedPref.getBoolean(getContext().getString(R.string.pref_research_mode_key), Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default)));
		deviceCoordinator.setResearchMode(isResearchMode);
		// The flow controller and the protocol are set before initializeUi is called.
		presenter.setFlowController(flowController);
		presenter.setProtocol(protocol);
		presenter.initializeUi();
	}

	@Override
	public CharSequence getTitle(final Context context) {
		return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
	}

	@Override
	public CharSequence getSubtitle(final Context context) {
		return UserHelper.instance().formatUserOrNull();
	}

	@Override
	public void onDetach() {
		// The presenter is disposed before the base class's detach runs.
		presenter.dispose();
		super.onDetach();
	}

	public ViewDeviceIdentificationBinding getDeviceIdentificationBinding() {
		// Each call inflates a new view that is not attached to anything. Because it has no
		// parent, the layout parameters on its root element are ignored, and the caller must place
		// the view itself.
		return (ViewDeviceIdentificationBinding) DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.view_device_identification, null));
	}

	public void setProtocol(final Protocol protocol) {
		this.protocol = protocol;
	}

	public DeviceCoordinator getDeviceCoordinator() {
		return deviceCoordinator;
	}
}
