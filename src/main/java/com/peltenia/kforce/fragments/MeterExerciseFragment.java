/*
 * Hosts a measured exercise screen: it rebuilds a Protocol and a database from its arguments,
 * applies the research-mode preference to the device coordinator, and wires the sets list and the
 * devices toolbar into MeterExercisePresenter. Dagger fills the injected fields through
 * getFragmentComponent before the UI is set up. initializeUI gives the presenter its toolbar
 * presenter and protocol before it calls presenter.initializeUI. The options menu is only
 * remembered in onPrepareOptionsMenu, so setExerciseMenuActionsVisibility has no effect before
 * then. switchView and the public getters expose the panels, adapters, dialogs and database to
 * callers, and onDetach disposes the presenter.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.dagger.components.fragments.DaggerMeterExerciseFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.MeterExerciseFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.MeterExerciseFragmentModule;
import com.peltenia.kforce.databinding.FragmentMeterExerciseBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.MeterExercisePresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.adapters.ChartsAdapter;
import com.peltenia.kforce.views.adapters.ExerciseSetsAdapter;
import com.peltenia.kforce.views.adapters.RepetitionSummaryAdapter;
import com.peltenia.kforce.views.components.ExerciseDataTableComponent;

import java.util.Collections;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeterExerciseFragment extends BaseFragment<MeterExerciseFragmentComponent> {
	private static final String TAG = "MeterExerciseFragment";
	private static final String ARG_PROTOCOL = "ARG_PROTOCOL";
	/**
	 * Bundle key for the database type; the value is a Class object stored as Serializable and
	 * turned into an ADb by DbFactory when read back.
	 */
	private static final String ARG_DB_TYPE = "DB_TYPE";

	@Inject protected ExerciseSetsAdapter setsAdapter;
	@Inject protected RepetitionSummaryAdapter repetitionSummaryAdapter;
	@Inject protected ChartsAdapter chartsAdapter;
	@Inject protected DialogUtils dialogUtils;
	@Inject protected DevicesToolbarPresenter devicesToolbarPresenter;
	@Inject protected DeviceCoordinator deviceCoordinator;
	@Inject protected MeterExercisePresenter presenter;

	private ExerciseDataTableComponent currentDataTable;
	/**
	 * Database resolved by DbFactory from the class given to newInstance, and handed out through
	 * getDb.
	 */
	private ADb db;

	private Protocol protocol;
	private Menu menu;
	/**
	 * Read from shared preferences in initializeUI and false until then.
	 */
	private boolean isResearchMode;

	/**
	 * The protocol is wrapped with Parceler and the database is passed as its class, so the
	 * fragment can be recreated from the bundle and rebuilt in handleArguments.
	 */
	public static MeterExerciseFragment newInstance(final Protocol protocol, final Class<? extends ADb> dbType) {
		final MeterExerciseFragment meterExerciseFragment = new MeterExerciseFragment();
		final Bundle bundle = new Bundle();
		bundle.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
		bundle.putSerializable(ARG_DB_TYPE, dbType);
		meterExerciseFragment.setArguments(bundle);
		return meterExerciseFragment;
	}

	@Override
	public void handleArguments(final Bundle arguments) {
		protocol = (Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL));
		// Unchecked cast: whatever is stored under ARG_DB_TYPE must be a Class extending ADb.
		db = DbFactory.get((Class<? extends ADb>) arguments.getSerializable(ARG_DB_TYPE));
	}

	@Override
	public void handleSavedInstanceState(final Bundle savedInstanceState) {
		// Reads the same two keys as handleArguments, so it restores values only if the saved
		// state holds entries under ARG_PROTOCOL and ARG_DB_TYPE.
		protocol = (Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL));
		db = DbFactory.get((Class<? extends ADb>) savedInstanceState.getSerializable(ARG_DB_TYPE));
	}

	@Override
	public MeterExerciseFragmentComponent getFragmentComponent() {
		// Builds a new component on every call, chained to the activity component, with a module
		// that receives this fragment.
		return DaggerMeterExerciseFragmentComponent.builder().activityComponent(getActivityComponent()).meterExerciseFragmentModule(new MeterExerciseFragmentModule(this)).build();
	}

	@Override
	public void injectDaggerDependencies() {
		super.injectDaggerDependencies();
		getFragmentComponent().inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The presenter is set on the binding, and the binding is stored, before the base class's
		// onViewCreated runs.
		final FragmentMeterExerciseBinding binding = DataBindingUtil.bind(view);
		binding.setPresenter(presenter);
		setViewDataBinding(binding);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public int getViewId() {
		return R.layout.fragment_meter_exercise;
	}

	@Override
	protected void initializeUI(ViewDataBinding viewDataBinding) {
		super.initializeUI(viewDataBinding);

		final FragmentMeterExerciseBinding binding = (FragmentMeterExerciseBinding) viewDataBinding;

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
		// Boolean.valueOf on the default string gives true only for "true" in any letter case, so
		// any other default string means research mode is off.
		isResearchMode = sharedPref.getBoolean(getContext().getString(R.string.pref_research_mode_key), Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default)));
		// The coordinator gets the flag now, and the field keeps it for isResearchMode.
		deviceCoordinator.setResearchMode(isResearchMode);

		binding.meConfig.ecSetsRecycler.setAdapter(setsAdapter);
		final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
		binding.meConfig.ecSetsRecycler.setLayoutManager(layoutManager);

		// Sets are reordered by vertical drag only; the movement flags allow no swipe, so onSwiped
		// has nothing to do.
		final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
			@Override
			public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
				// The adapter's item list is swapped in place, then the adapter and the presenter
				// get the same from and to positions. For example, dragging row 2 onto row 1 swaps
				// items 2 and 1 and reports a move from 2 to 1.
				Collections.swap(setsAdapter.getItems(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
				setsAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
				presenter.setsRearranged(viewHolder.getAdapterPosition(), target.getAdapterPosition());
				return true;
			}

			@Override
			public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
			}

			@Override
			public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
				// Only UP and DOWN are given for the drag state, and no swipe directions are
				// returned.
				return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.DOWN | ItemTouchHelper.UP);
			}

			@Override
			public boolean isLongPressDragEnabled() {
				// With long-press off, a drag starts only when ItemTouchHelper.startDrag is called
				// on the helper, which is handed to the adapter below.
				return false;
			}
		});
		itemTouchHelper.attachToRecyclerView(binding.meConfig.ecSetsRecycler);
		setsAdapter.setItemTouchHelper(itemTouchHelper);

		// The toolbar presenter and the protocol are handed over first, so both are in place when
		// presenter.initializeUI runs.
		presenter.setDevicesPresenter(devicesToolbarPresenter);
		presenter.setProtocol(protocol);
		presenter.initializeUI();

		// Every emission of the toolbar's scan subject restarts Bluetooth. Subscription work is
		// scheduled on the io scheduler and the callback runs on the main thread.
		devicesToolbarPresenter.getScanSubject()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((aVoid) -> presenter.restartBluetooth());
	}

	@Override
	public CharSequence getTitle(final Context context) {
		// The title comes from the current exercise's template, resolved as a string resource in
		// the given context, so protocol must already be restored.
		return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
	}

	@Override
	public CharSequence getSubtitle(final Context context) {
		return UserHelper.instance().formatUserOrNull();
	}

	@Override
	public int getMenuId() {
		return R.menu.fragment_meter_exercise_menu;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled;

		// Four menu ids are handled here, and mem_devices leads to the same
		// presenter.restartBluetooth as a scan emission. Any other id goes to the superclass.
		switch (item.getItemId()) {
			case R.id.mem_help:
				presenter.displayInstructions();
				handled = true;
				break;
			case R.id.mem_restart:
				presenter.restartSide();
				handled = true;
				break;
			case R.id.mem_devices:
				presenter.restartBluetooth();
				handled = true;
				break;
			case R.id.mem_discard:
				presenter.discardExercise();
				handled = true;
				break;
			default:
				handled = false;
				break;
		}

		return handled || super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * CONFIGURATION shows the configuration panel and hides the discard and restart actions. Every
	 * other view type shows the exercise panel and both actions, and either way the content
	 * scrolls back to the top.
	 */
	public void switchView(final ActivityViewType activityViewType) {
		final FragmentMeterExerciseBinding binding = ((FragmentMeterExerciseBinding)getViewDataBinding());
		if (activityViewType == ActivityViewType.CONFIGURATION) {
			binding.meConfig.getRoot().setVisibility(View.VISIBLE);
			binding.meExercise.getRoot().setVisibility(View.GONE);
			setExerciseMenuActionsVisibility(false);
		} else {
			binding.meConfig.getRoot().setVisibility(View.GONE);
			binding.meExercise.getRoot().setVisibility(View.VISIBLE);
			setExerciseMenuActionsVisibility(true);
		}

		binding.meContent.setScrollY(0);
	}

	@Override
	public void onPrepareOptionsMenu(final Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Kept so that setExerciseMenuActionsVisibility can reach the menu later.
		this.menu = menu;

		// The plain devices item is hidden and the action-view item is shown instead; the devices
		// toolbar presenter initializes that item.
		menu.findItem(R.id.mem_devices).setVisible(false);
		final MenuItem findItem = menu.findItem(R.id.mem_devices_actioinview);
		findItem.setVisible(true);
		devicesToolbarPresenter.initialize(findItem);
	}

	public void setExerciseMenuActionsVisibility(final boolean visible) {
		// Before onPrepareOptionsMenu has run there is no menu, and the call does nothing.
		if (menu == null) {
			return;
		}

		menu.findItem(R.id.mem_discard).setVisible(visible);
		menu.findItem(R.id.mem_restart).setVisible(visible);
	}

	public DeviceCoordinator getDeviceCoordinator() {
		return deviceCoordinator;
	}

	public ExerciseDataTableComponent getCurrentDataTable() {
		// Null until setCurrentDataTable is called; this class only stores the value.
		return currentDataTable;
	}

	public void setCurrentDataTable(ExerciseDataTableComponent currentDataTable) {
		this.currentDataTable = currentDataTable;
	}

	public ExerciseSetsAdapter getSetsAdapter() {
		return setsAdapter;
	}

	public RepetitionSummaryAdapter getRepetitionSummaryAdapter() {
		return repetitionSummaryAdapter;
	}

	public ChartsAdapter getChartsAdapter() {
		return chartsAdapter;
	}

	public DialogUtils getDialogUtils() {
		return dialogUtils;
	}

	@Override
	public void onDetach() {
		// The presenter is disposed before the base class's detach runs.
		presenter.dispose();
		super.onDetach();
	}

	public ADb getDb() {
		return db;
	}

	public boolean isResearchMode() {
		return isResearchMode;
	}
}
