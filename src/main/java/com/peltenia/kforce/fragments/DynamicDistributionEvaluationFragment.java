/*
 * Hosts the dynamic-distribution evaluation screen. The protocol and database class travel in the
 * argument Bundle and are read back in handleArguments or handleSavedInstanceState. Once the UI is
 * initialized, the protocol, the database and the injected flow controller are handed to the
 * presenter. Dependencies come from a fragment component that is built on the activity component,
 * with this fragment passed to its module. Menu actions are forwarded to the presenter, and the
 * presenter is disposed when the fragment detaches.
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
import com.peltenia.kforce.dagger.components.fragments.DaggerDynamicDistributionEvaluationFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.DynamicDistributionEvaluationFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.DynamicDistributionEvaluationFragmentModule;
import com.peltenia.kforce.databinding.FragmentDynamicDistributionEvaluationBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.DynamicDistributionEvaluationPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class DynamicDistributionEvaluationFragment extends BaseFragment<DynamicDistributionEvaluationFragmentComponent> {
    /**
     * Bundle keys shared by newInstance and both restore methods, so writer and readers must keep
     * the same names.
     */
    private static final String ARG_PROTOCOL = "ARG_PROTOCOL";
    private static final String ARG_DB_TYPE = "ARG_DB_TYPE";

    /**
     * Set only through setProtocol, from a Bundle. getTitle dereferences it without a check, so it
     * must be non-null before the title is requested.
     */
    private Protocol protocol;
    /**
     * Obtained from DbFactory using the ADb subclass stored in the Bundle, not passed in as an
     * instance.
     */
    private ADb db;

    @Inject protected DynamicDistributionEvaluationFlowController exerciseFlowController;
    @Inject protected DeviceCoordinator deviceCoordinator;
    @Inject protected DynamicDistributionEvaluationPresenter presenter;
    @Inject protected DialogUtils dialogUtils;

    /**
     * The protocol is wrapped with Parceler so it can go into the Bundle. The database type goes
     * in as a Class object, which is Serializable.
     */
    public static DynamicDistributionEvaluationFragment newInstance(final Protocol protocol,
                                                                    final Class<? extends ADb> dbType) {
        DynamicDistributionEvaluationFragment fragment = new DynamicDistributionEvaluationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
        args.putSerializable(ARG_DB_TYPE, dbType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override public int getMenuId() {
        return R.menu.fragment_meter_exercise_menu;
    }

    @Override public int getViewId() {
        return R.layout.fragment_dynamic_distribution_evaluation;
    }

    /**
     * Both casts are unchecked and depend on the Bundle having been filled by newInstance with the
     * same keys and types.
     */
    @Override public void handleArguments(final Bundle arguments) {
        setProtocol((Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL)));
        db = DbFactory.get((Class<? extends ADb>) arguments.getSerializable(ARG_DB_TYPE));
    }

    /**
     * Reads the same two keys as handleArguments, so any saved state must store the protocol and
     * database type under ARG_PROTOCOL and ARG_DB_TYPE.
     */
    @Override public void handleSavedInstanceState(final Bundle savedInstanceState) {
        setProtocol((Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL)));
        db = DbFactory.get((Class<? extends ADb>) savedInstanceState.getSerializable(ARG_DB_TYPE));
    }

    /**
     * Builds a new component on every call; injectDaggerDependencies calls this each time it runs.
     */
    @Override public DynamicDistributionEvaluationFragmentComponent getFragmentComponent() {
        return DaggerDynamicDistributionEvaluationFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .dynamicDistributionEvaluationFragmentModule(new DynamicDistributionEvaluationFragmentModule(this))
                .build();
    }

    @Override public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The binding is stored before super.onViewCreated, so base-class code reached from there
        // can already find it.
        setViewDataBinding((FragmentDynamicDistributionEvaluationBinding) DataBindingUtil.bind(view));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override protected void initializeUI(ViewDataBinding binding) {
        super.initializeUI(binding);
        // The default comes from a string resource parsed with Boolean.valueOf, so any text other
        // than "true" (in any case) means research mode is off.
        deviceCoordinator.setResearchMode(
          PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getContext().getString(R.string.pref_research_mode_key),
            Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default)))
        );

        // All three setters must run before presenter.initializeUI, which gets no arguments and
        // relies on them.
        presenter.setDb(db);
        presenter.setProtocol(protocol);
        presenter.setFlowController(exerciseFlowController);
        presenter.initializeUI();
    }

    @Override public CharSequence getTitle(final Context context) {
        // Produces "group · exercise" using only the first parent group. With no parent group,
        // only the exercise title is shown.
        if (protocol.getCurrentExercise().getExerciseTemplate().getParentActivityTemplateGroups().isEmpty()) {
            return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
        }
        return String.format("%1$s · %2$s",
                UiUtils.resolveStringResource(((ActivityTemplateGroup) protocol.getCurrentExercise().getExerciseTemplate().getParentActivityTemplateGroups().get(0)).getTitle(), context),
                UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context));
    }

    /**
     * The subtitle comes from the shared UserHelper instance rather than from the protocol.
     */
    @Override public CharSequence getSubtitle(Context context) {
        return UserHelper.instance().formatUserOrNull();
    }

    /**
     * Both handled items still fall through to the superclass, so the return value is always the
     * superclass result. Unknown ids go straight there.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mem_devices:
                presenter.restartBluetooth();
                break;
            case R.id.mem_help:
                presenter.displayInstructions();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onDetach() {
        // The presenter is released before the superclass detach logic runs.
        presenter.dispose();
        super.onDetach();
    }

    /**
     * Returns the injected instance, which is null until injectDaggerDependencies has run.
     */
    public DeviceCoordinator getDeviceCoordinator() {
        return deviceCoordinator;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    private void setProtocol(final Protocol protocol) {
        this.protocol = protocol;
    }
}
