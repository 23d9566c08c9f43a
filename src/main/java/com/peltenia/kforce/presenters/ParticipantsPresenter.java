package com.peltenia.kforce.presenters;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentParticipantsBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presents the participant list, wires the add button and the delete, edit and select events from the
 * adapter, and acts as the search field's query listener.
 */
public class ParticipantsPresenter extends BasePresenter<ParticipantsFragment, FragmentParticipantsBinding>
        implements SearchView.OnQueryTextListener {
    private static final int BLUETOOTH_PERMISSION_REQUEST = 14;

    public ParticipantsPresenter(BaseActivity activity, ParticipantsFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void initializeUI() {
        getViewDataBinding().fragParticipantsAddFab.setOnClickListener(this::onFabAddClick);
        getViewDataBinding().fragParticipantsSearchField.setOnQueryTextListener(this);
        // The tapped row is found from the view's current layout position when the click arrives,
        // so the user picked matches what is on screen, even after filtering.
        getFragment().getParticipantsAdapter().getOnUserSelected().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> displayParticipant(getFragment().getParticipantsAdapter()
                        .getInPosition(getViewDataBinding().fragParticipantsRecyclerView.getChildLayoutPosition(view))));
        getFragment().getParticipantsAdapter().getOnDeleteUserRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    final int position = getViewDataBinding().fragParticipantsRecyclerView.getChildLayoutPosition(view);
                    onDeleteParticipantRequest(getFragment().getParticipantsAdapter().getInPosition(position));
                });
        getFragment().getParticipantsAdapter().getOnEditUserRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> onEditParticipantRequest(getFragment().getParticipantsAdapter()
                        .getInPosition(getViewDataBinding().fragParticipantsRecyclerView.getChildLayoutPosition(view))));
        listAllUsers();
        checkPermissions();
    }

    /**
     * Opens the {@link UserFormDialogFragment} to create a new User.
     */
    private void onFabAddClick(View v) {
        UserFormDialogFragment userFormDialogFragment = UserFormDialogFragment.newInstance();
        userFormDialogFragment.show(getFragment().getChildFragmentManager(), UserFormDialogFragment.TAG);
        userFormDialogFragment.getUserCreatedSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::displayParticipant, Throwable::printStackTrace);
    }

    /**
     * Opens the {@link UserFormDialogFragment} on the given User; saving rewrites that User.
     */
    private void onEditParticipantRequest(User user) {
        UserFormDialogFragment userFormDialogFragment = UserFormDialogFragment.newInstance(user);
        userFormDialogFragment.show(getFragment().getChildFragmentManager(), UserFormDialogFragment.TAG);
        userFormDialogFragment.getUserCreatedSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(edited -> {
                    // Rows are matched by id and sorted by last name, so the list is emptied
                    // before it is filled again, for the edited row to be drawn in its new place.
                    getFragment().getParticipantsAdapter().replaceAll(new ArrayList<>());
                    listAllUsers();
                }, Throwable::printStackTrace);
    }

    private void onDeleteParticipantRequest(User user) {
        // filter(Boolean::valueOf) lets only a confirming answer through; a refusal emits false
        // and deletes nothing.
        getFragment().getDialogUtils().getQuestionDialog(R.string.dialog_title_warning, R.string.deleteParticipant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Boolean::valueOf)
                .subscribe(ok -> {
                    RealmDb.instance().deleteUser(user);
                    // The current user is cleared after any deletion, even when the deleted user
                    // was not the current one.
                    UserHelper.instance().setUser(null);
                    Toast.makeText(getContext(), R.string.participant_deleted, Toast.LENGTH_LONG).show();
                    // Reloads the full list so the deleted row goes away; any active search filter
                    // is dropped.
                    listAllUsers();
                });
    }

    /**
     * Given a user, sets it as the current user and opens the associated {@link ParticipantNewExerciseFragment}.
     */
    private void displayParticipant(User user) {
        UserHelper.instance().setUser(user);
        getFragment().pushFragmentToParent(ParticipantNewExerciseFragment.newInstance());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering happens as the
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty or null query restores the full list instead of filtering on an empty string.
        if (TextUtils.isEmpty(newText)) {
            listAllUsers();
            return true;
        }

        getFragment().getParticipantsAdapter().filter(newText);
        // Jumps back to the first row so the top match is visible after the result set changes.
        getViewDataBinding().fragParticipantsRecyclerView.scrollToPosition(0);
        return true;
    }

    /**
     * List all users using the RealmDb.
     */
    private void listAllUsers() {
        getFragment().getParticipantsAdapter().setUsers(RealmDb.instance().getAllUsers());
    }

    /**
     * Use RxPermissions to ask for the location and storage permissions;
     * if location services are disabled, open their settings and inform the user via toast.
     * Also asks the user to enable Bluetooth if it is off.
     */
    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The location-settings check runs only when the permission is granted and only on API 23
        // or later. If location is off there, the system settings screen opens and a toast
        // explains why.
        rxPermissions.request("android.permission.ACCESS_FINE_LOCATION")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        if (Build.VERSION.SDK_INT >= 23 && !isLocationEnabled(getContext())) {
                            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getContext().startActivity(locationIntent);
                            Toast.makeText(getContext(), R.string.participants_permissions_locationExplaination, Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // The storage permission is requested, but its result is not acted on here.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null when the device has no Bluetooth hardware.
        if (adapter == null) {
            Toast.makeText(getContext(), R.string.participants_permissions_bluetoothNotSupported, Toast.LENGTH_LONG)
                    .show();
        } else if (!adapter.isEnabled()) {
            Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Started from the fragment, so the result with code 14 goes to the fragment's
            // onActivityResult.
            getFragment().startActivityForResult(enableBluetooth, BLUETOOTH_PERMISSION_REQUEST);
        }
    }

    /**
     * Checks whether location services are enabled, using compatibility.
     *
     * @param context Fragment context to retrieve settings and location mode.
     * @return true if {@link Settings.Secure#LOCATION_MODE} loc is enabled, false otherwise.
     */
    private static boolean isLocationEnabled(Context context) {
        // LOCATION_MODE exists from KitKat on. On older versions, an empty allowed-providers
        // string means no provider is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)
                        != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting counts as location disabled.
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }
}
