/*
 * Hosts one standing evaluation step of a protocol, driven by a presenter that is bound into the
 * layout. The Parceler-wrapped protocol and the class of the database to use travel in a Bundle.
 * handleArguments or handleSavedInstanceState restores both, and the database comes from
 * DbFactory. initializeUI applies the research-mode preference to the device coordinator, then
 * gives the presenter its flow controller and protocol before starting it. Menu items restart
 * Bluetooth or show instructions, and onDetach disposes the presenter.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.dagger.components.fragments.DaggerStandingEvaluationFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.StandingEvaluationFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.StandingEvaluationFragmentModule;
import com.peltenia.kforce.databinding.FragmentStandingEvaluationBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class StandingEvaluationFragment extends BaseFragment<StandingEvaluationFragmentComponent> {

    private static final String TAG = "StandingEvaluationFragment";
    private static final String ARG_PROTOCOL = "ARG_PROTOCOL";
    private static final String ARG_DB_TYPE = "DB_TYPE";

    private Protocol protocol;
    private ADb db;

    @Inject protected StandingEvaluationPresenter standingEvaluationPresenter;
    @Inject protected DeviceCoordinator deviceCoordinator;
    @Inject protected StandingEvaluationFlowController exerciseFlowController;
    @Inject protected DialogUtils dialogUtils;

    /**
     * The protocol is wrapped with Parcels to make it parcelable, and the database type goes in as
     * a Class object, which is Serializable.
     */
    public static StandingEvaluationFragment newInstance(Protocol protocol, Class<? extends ADb> dbType){
        StandingEvaluationFragment fragment = new StandingEvaluationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
        arguments.putSerializable(ARG_DB_TYPE, dbType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public StandingEvaluationFragmentComponent getFragmentComponent() {
        return DaggerStandingEvaluationFragmentComponent.builder().activityComponent(getActivityComponent())
                .standingEvaluationFragmentModule(new StandingEvaluationFragmentModule(this)).build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public int getMenuId() {
        return R.menu.fragment_meter_exercise_menu;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_standing_evaluation;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // Parcels.unwrap returns the wrapped protocol. The stored Class is then passed to
        // DbFactory, which supplies the ADb instance used by getDb.
        setProtocol((Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL)));
        db = DbFactory.get((Class<? extends ADb>)arguments.getSerializable(ARG_DB_TYPE));
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
        // Reads the same two keys as handleArguments, so restoring works only if saved state holds
        // them under ARG_PROTOCOL and ARG_DB_TYPE.
        setProtocol((Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL)));
        db = DbFactory.get((Class<? extends ADb>)savedInstanceState.getSerializable(ARG_DB_TYPE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentStandingEvaluationBinding binding = DataBindingUtil.bind(view);
        binding.setPresenter(standingEvaluationPresenter);
        setViewDataBinding(binding);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        // The default is a string resource parsed with Boolean.valueOf, so any text other than
        // "true" (case ignored) gives false; for example "yes" means research mode is off.
        deviceCoordinator.setResearchMode(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean(getContext().getString(R.string.pref_research_mode_key),
                        Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default))));

        // Flow controller and protocol are set before initializeUI, so the presenter has both when
        // it starts.
        standingEvaluationPresenter.setFlowController(exerciseFlowController);
        standingEvaluationPresenter.setProtocol(protocol);
        standingEvaluationPresenter.initializeUI();
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Requires protocol to be set already, as handleArguments or handleSavedInstanceState
        // does; the title comes from the current exercise's template.
        return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return UserHelper.instance().formatUserOrNull();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the devices and help items have handling here; every item, known or not, still goes
        // on to super, and super's result is returned.
        switch (item.getItemId()){
            case R.id.mem_devices: standingEvaluationPresenter.restartBluetooth();
                break;
            case R.id.mem_help: standingEvaluationPresenter.displayInstructions();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public DeviceCoordinator getDeviceCoordinator() {
        return deviceCoordinator;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    @Override
    public void onDetach() {
        // The presenter is disposed before the base onDetach runs.
        standingEvaluationPresenter.dispose();
        super.onDetach();
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public ADb getDb() {
        return db;
    }
}
