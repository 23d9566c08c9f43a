/*
 * Shows a dialog that scans for Bluetooth LE devices advertising the MetaWear GATT service and
 * publishes the device the user taps through a PublishSubject. onCreate checks the adapter. It
 * either asks to enable Bluetooth, with onActivityResult then starting the scan, or sets
 * isScanReady so onViewCreated starts it. startBleScan needs location permission, clears the list,
 * arms a 10-second stop timer, and uses the pre-21 LeScanCallback or the API 21 ScanCallback. Both
 * callbacks post matches to the handler, which updates the list adapter.
 */
package com.peltenia.kforce.bluetooth.mbient;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.dagger.components.fragments.BaseFragmentComponent;
import com.peltenia.kforce.databinding.DialogFragmentBleDeviceSelectionBinding;
import com.peltenia.kforce.fragments.BaseDialogFragment;
import com.mbientlab.bletoolbox.scanner.ScannedDeviceInfo;
import com.mbientlab.bletoolbox.scanner.ScannedDeviceInfoAdapter;
import com.mbientlab.metawear.MetaWearBoard;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import rx.subjects.PublishSubject;

public class BleScannerFragmentDialog extends BaseDialogFragment<BaseFragmentComponent> {
    /**
     * Scan length in milliseconds (10 s) before stopScanRunnable ends the scan.
     */
    public static final long DEFAULT_SCAN_PERIOD = 10000L;

    /**
     * Creates the dialog with an empty arguments bundle.
     */
    public static BleScannerFragmentDialog newInstance() {
        BleScannerFragmentDialog f = new BleScannerFragmentDialog();

        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    /**
     * Request codes that route onActivityResult and onRequestPermissionsResult back to the
     * requests made here.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 2;

    private ScannedDeviceInfoAdapter scannedDevicesAdapter;
    /**
     * onViewCreated fills only the set for the running API level: UUIDs for the legacy callback,
     * ParcelUuids for the API 21 callback.
     */
    private HashSet<UUID> filterServiceUuids;
    private HashSet<ParcelUuid> api21FilterServiceUuids;
    /**
     * isScanReady is set when Bluetooth was already on at creation or when location permission was
     * just granted. isScanning guards stopBleScan so that repeat calls do nothing.
     */
    private boolean isScanReady, isScanning = false;

    private Handler mHandler;
    /**
     * A single shared instance, so startBleScan can remove a pending stop before posting a new
     * one.
     */
    private final Runnable stopScanRunnable = () -> stopBleScan();
    private BluetoothAdapter btAdapter = null;
    private BluetoothAdapter.LeScanCallback deprecatedScanCallback = null;
    private ScanCallback api21ScallCallback = null;
    /**
     * Emits the tapped device. As a PublishSubject, it reaches only subscribers present at that
     * moment, so callers should subscribe through getDeviceSelectedSubject before the user picks a
     * device.
     */
    private final PublishSubject<BluetoothDevice> deviceSelectedSubject = PublishSubject.create();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setupDataBinding must run before the builder, because the builder uses the binding's
        // root view as the dialog content.
        injectDaggerDependencies();
        setupDataBinding();
        return new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setView(getViewDataBinding().getRoot())
                .setTitle(getTitle())
                .setCancelable(true)
                .create();
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.dialog_selectdevice_title);
    }

    @Override
    protected void setupDataBinding() {
        // Inflated without a parent, using the layout from getViewId.
        DialogFragmentBleDeviceSelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getViewId(), null, false);
        setViewDataBinding(binding);
        initializeUI(binding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A host that is not a BaseActivity throws ClassCastException. With no adapter, a
        // non-cancelable error dialog finishes the host. A disabled adapter triggers the system
        // enable request. Only an enabled adapter sets isScanReady.
        final Activity owner = getActivity();
        if (owner instanceof BaseActivity) {
            btAdapter = ((BluetoothManager) owner.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

            if (btAdapter == null) {
                new AlertDialog.Builder(owner).setTitle(R.string.dialog_title_error)
                        .setMessage(R.string.error_no_bluetooth_adapter).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                owner.finish();
                            }
                        }).create().show();
            } else if (!btAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                isScanReady = true;
            }
        } else {
            throw new ClassCastException("activity must extend BaseActivity");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT) {
            // Cancelling the enable request finishes the host activity. Any other result starts
            // scanning directly, without setting isScanReady.
            if (resultCode == Activity.RESULT_CANCELED) {
                getActivity().finish();
            } else {
                startBleScan();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter and handler are created here, so onViewCreated and startBleScan rely on this
        // running first. The handler binds to the calling thread's looper, where scan results are
        // later posted.
        scannedDevicesAdapter = new ScannedDeviceInfoAdapter(getActivity(), R.id.blescan_entry_layout);
        scannedDevicesAdapter.setNotifyOnChange(true);
        mHandler = new Handler();

        return inflater.inflate(R.layout.blescan_device_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The MetaWear service is the only filter UUID.
        UUID[] serviceUuids = new UUID[]{MetaWearBoard.METAWEAR_GATT_SERVICE};

        if (Build.VERSION.SDK_INT < 21) {
            filterServiceUuids = new HashSet<>();
            if (serviceUuids != null) {
                filterServiceUuids.addAll(Arrays.asList(serviceUuids));
            }
        } else {
            api21FilterServiceUuids = new HashSet<>();
            for (UUID serviceUuid : serviceUuids) {
                api21FilterServiceUuids.add(new ParcelUuid(serviceUuid));
            }
        }

        // Tapping a device stops the scan and dismisses the dialog before emitting, so the scan
        // has ended by the time subscribers receive the device.
        DialogFragmentBleDeviceSelectionBinding viewDataBinding = (DialogFragmentBleDeviceSelectionBinding) getViewDataBinding();
        viewDataBinding.bfbdsDevices.setAdapter(scannedDevicesAdapter);
        viewDataBinding.bfbdsDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stopBleScan();
                dismiss();
                deviceSelectedSubject.onNext(scannedDevicesAdapter.getItem(position).btDevice);
            }
        });

        // The button toggles scanning. Its label follows the state set in startBleScan and
        // stopBleScan.
        viewDataBinding.dfbdsButton.setOnClickListener(view1 -> {
            if (isScanning) {
                stopBleScan();
            } else {
                startBleScan();
            }
        });

        // The scan starts here only if onCreate found Bluetooth enabled. Otherwise
        // onActivityResult or the permission result starts it.
        if (isScanReady) {
            startBleScan();
        }
    }

    @Override
    public void onDestroyView() {
        // Ends any running scan while the binding is still available, because stopBleScan sets the
        // button text.
        stopBleScan();

        super.onDestroyView();
    }

    @TargetApi(22)
    public void startBleScan() {
        DialogFragmentBleDeviceSelectionBinding viewDataBinding = (DialogFragmentBleDeviceSelectionBinding) getViewDataBinding();
        // Without permission, the button shows the rescan label and the scan waits for
        // onRequestPermissionsResult.
        if (!checkLocationPermission()) {
            viewDataBinding.dfbdsButton.setText(R.string.dialog_selectdevice_rescan);
            return;
        }

        scannedDevicesAdapter.clear();

        isScanning = true;
        viewDataBinding.dfbdsButton.setText(R.string.dialog_selectdevice_scanning);

        // Stop the scan once the scan period has passed
        mHandler.removeCallbacks(stopScanRunnable);
        // Removing the earlier callback keeps an older pending stop from ending this scan early.
        // The new stop fires 10 s from now.
        mHandler.postDelayed(stopScanRunnable, DEFAULT_SCAN_PERIOD);
        if (Build.VERSION.SDK_INT < 21) {
            deprecatedScanCallback = new BluetoothAdapter.LeScanCallback() {
                private void foundDevice(final BluetoothDevice btDevice, final int rssi) {
                    // Scan callbacks may arrive off the UI thread, so the adapter update is posted
                    // to the handler.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scannedDevicesAdapter.update(new ScannedDeviceInfo(btDevice, rssi));
                        }
                    });
                }

                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    // Advertising data is a run of fields. Each field is a length byte, which
                    // counts the type byte and the data, followed by a type byte and the data.
                    // UUIDs in it are little-endian.
                    ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
                    boolean matches = false;

                    // More than two bytes must remain to read a field header. A zero length marks
                    // the end of the meaningful data.
                    while (!matches && buffer.remaining() > 2) {
                        byte length = buffer.get();
                        if (length == 0) break;

                        byte type = buffer.get();
                        switch (type) {
                            case 0x02: // Partial list of 16-bit UUIDs
                            case 0x03: // Complete list of 16-bit UUIDs
                                // Every UUID in the field is read, which keeps the buffer on the
                                // next field. For example, bytes 0D 18 give the short 0x180D and
                                // the UUID 0000180d-0000-1000-8000-00805f9b34fb. Length includes
                                // the type byte, so a length of 3 reads one UUID and stops at 1.
                                while (length >= 2) {
                                    UUID serviceUuid = UUID.fromString(String.format(
                                            "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort()));
                                    matches = filterServiceUuids.isEmpty() || filterServiceUuids.contains(serviceUuid);
                                    if (matches) {
                                        foundDevice(device, rssi);
                                    }
                                    length -= 2;
                                }
                                break;
                            case 0x06: // Partial list of 128-bit UUIDs
                            case 0x07: // Complete list of 128-bit UUIDs
                                // Stops at the first match; the outer loop then ends as well, so
                                // the remaining bytes are left unread. The first eight bytes form
                                // the low half because the data is little-endian.
                                while (!matches && length >= 16) {
                                    long leastSigBits = buffer.getLong(), mostSigBits = buffer.getLong();
                                    matches = filterServiceUuids.isEmpty() || filterServiceUuids.contains(new UUID(mostSigBits, leastSigBits));
                                    if (matches) {
                                        foundDevice(device, rssi);
                                    }
                                    length -= 16;
                                }
                                break;
                            default:
                                // Skips the data of other field types. The type byte was already
                                // read, hence length - 1.
                                buffer.position(buffer.position() + length - 1);
                                break;
                        }
                    }

                    // With an empty filter, a device with no matching field is still listed.
                    if (!matches && filterServiceUuids.isEmpty()) {
                        foundDevice(device, rssi);
                    }
                }
            };

            btAdapter.startLeScan(deprecatedScanCallback);
        } else {
            api21ScallCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, final ScanResult result) {
                    // Only records that list service UUIDs are considered. A record matches only
                    // if every listed UUID is in the filter, so a record listing the MetaWear
                    // service plus another UUID is rejected.
                    if (result.getScanRecord() != null && result.getScanRecord().getServiceUuids() != null) {
                        boolean matches = true;
                        for (ParcelUuid serviceUuid : result.getScanRecord().getServiceUuids()) {
                            matches &= api21FilterServiceUuids.contains(serviceUuid);
                        }

                        if (matches) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    scannedDevicesAdapter.update(new ScannedDeviceInfo(result.getDevice(), result.getRssi()));
                                }
                            });
                        }
                    }
                    super.onScanResult(callbackType, result);
                }
            };
            btAdapter.getBluetoothLeScanner().startScan(api21ScallCallback);
        }
    }

    /**
     * Stops a running bluetooth le scan
     */
    public void stopBleScan() {
        // Acts only while scanning, so the timer, a tap, the button and onDestroyView can all call
        // it.
        if (isScanning) {
            if (Build.VERSION.SDK_INT < 21) {
                btAdapter.stopLeScan(deprecatedScanCallback);
            } else {
                btAdapter.getBluetoothLeScanner().stopScan(api21ScallCallback);
            }
            isScanning = false;
            ((DialogFragmentBleDeviceSelectionBinding) getViewDataBinding()).dfbdsButton.setText(R.string.dialog_selectdevice_rescan);
        }
    }

    /**
     * Checks if location permission is granted, otherwise prompts the user and requests it
     *
     * @return true if the permission is granted
     */
    @TargetApi(23)
    private boolean checkLocationPermission() {
        // Below Android M, no runtime check is needed. Otherwise an explanation dialog is shown,
        // and the system request is made when it is dismissed. The answer arrives in
        // onRequestPermissionsResult, and false is returned meanwhile.
        if (Build.VERSION.SDK_INT < VERSION_CODES.M
                || getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_request_permission);
        builder.setMessage(R.string.error_location_access);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
            }
        });
        builder.show();

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_COARSE_LOCATION: {
                // Only a grant restarts the scan; a denial leaves the button on its rescan label.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isScanReady = true;
                    startBleScan();
                }
            }
        }
    }

    public PublishSubject<BluetoothDevice> getDeviceSelectedSubject() {
        return deviceSelectedSubject;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_fragment_ble_device_selection;
    }
}
