/*
 * Runs a kinesthesia game screen for one protocol. newInstance packs the protocol with Parceler
 * and the database class as a Serializable, and handleArguments or handleSavedInstanceState
 * unpacks them, resolving the class to a database through DbFactory. A Dagger component supplies
 * the device coordinator, the game presenter, the devices toolbar presenter and the dialog helper.
 * initializeUI sets research mode from preferences, passes the toolbar presenter and protocol to
 * the game presenter before starting it, and restarts Bluetooth whenever the toolbar reports a
 * scan. The menu swaps its devices item for an action view, and the presenter is disposed on
 * detach.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.dagger.components.fragments.DaggerKinesthesiaGameFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.KinesthesiaGameFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.KinesthesiaGameFragmentModule;
import com.peltenia.kforce.databinding.FragmentKinesthesiaGameBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KinesthesiaGameFragment extends BaseFragment<KinesthesiaGameFragmentComponent> {

    private static final String ARG_PROTOCOL = "ARG_PROTOCOL";
    private static final String ARG_DB_TYPE = "DB_TYPE";
    @Inject
    protected DeviceCoordinator deviceCoordinator;
    @Inject
    protected KinesthesiaGamePresenter kinesthesiaGamePresenter;
    @Inject
    protected DevicesToolbarPresenter devicesToolbarPresenter;
    @Inject
    protected DialogUtils dialogUtils;
    /**
     * Set from the arguments or the restored state; getTitle reads its current exercise, so it
     * must be set before the title is requested.
     */
    private Protocol protocol;
    private ADb db;


    public static KinesthesiaGameFragment newInstance(Protocol protocol, Class<? extends ADb> dbType){
        KinesthesiaGameFragment fragment = new KinesthesiaGameFragment();
        Bundle args = new Bundle();
        // Parcels.wrap makes the Protocol model Parcelable; a Class object is Serializable, so the
        // database type is stored as it is.
        args.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
        args.putSerializable(ARG_DB_TYPE, dbType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        this.protocol = (Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL));
        // The stored Class is cast back without a check and mapped to a database by DbFactory.
        this.db = DbFactory.get((Class<? extends ADb>)arguments.getSerializable(ARG_DB_TYPE));
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
        this.protocol = (Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL));
        this.db = DbFactory.get((Class<? extends ADb>)savedInstanceState.getSerializable(ARG_DB_TYPE));
    }

    @Override
    public KinesthesiaGameFragmentComponent getFragmentComponent() {
        return DaggerKinesthesiaGameFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .kinesthesiaGameFragmentModule(new KinesthesiaGameFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentKinesthesiaGameBinding binding = DataBindingUtil.bind(view);
        binding.setPresenter(kinesthesiaGamePresenter);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        // The preference default is a string resource parsed with Boolean.valueOf, which yields
        // true only for "true" in any letter case.
        deviceCoordinator.setResearchMode(PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getContext().getString(R.string.pref_research_mode_key), Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default))));

        // The devices presenter and the protocol are passed in before the game presenter's
        // initializeUI, so it runs with both already set.
        kinesthesiaGamePresenter.setDevicesPresenter(devicesToolbarPresenter);

        kinesthesiaGamePresenter.setProtocol(protocol);
        kinesthesiaGamePresenter.initializeUI();

        // Each scan event from the toolbar is subscribed on the io scheduler and delivered on the
        // main thread, where it restarts Bluetooth in the presenter.
        devicesToolbarPresenter.getScanSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> kinesthesiaGamePresenter.restartBluetooth());
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_kinesthesia_game;
    }

    @Override
    public int getMenuId() {
        return R.menu.fragment_meter_exercise_menu;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return  UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return UserHelper.instance().formatUserOrNull();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // Only mem_devices is handled here; any other item goes to the base class, and its result
        // is returned.
        switch (item.getItemId()) {
            case R.id.mem_devices:
                kinesthesiaGamePresenter.restartBluetooth();
                result = true;
                break;
        }

        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // On each menu preparation the plain devices item is hidden, its action-view twin is
        // shown, and that twin is handed to the toolbar presenter.
        menu.findItem(R.id.mem_devices).setVisible(false);
        menu.findItem(R.id.mem_devices_actioinview).setVisible(true);
        devicesToolbarPresenter.initialize(menu.findItem(R.id.mem_devices_actioinview));
    }

    @Override
    public void onDetach() {
        // The presenter is disposed before the base detach runs.
        kinesthesiaGamePresenter.dispose();
        super.onDetach();
    }

    public DeviceCoordinator getDeviceCoordinator() {
        return deviceCoordinator;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }
}
