/*
 * Builds a diagnostics screen about the device and the app's storage. initializeUI fills the fixed
 * fields at once: device and Android version, storage paths and sizes, external storage access,
 * database file size, per-class object counts and schema version. It also wires four rows so that
 * each tap builds its text at that moment and shows it in an alert dialog. formatBytes is shared
 * by the storage, database and RAM texts, and errors from the click streams are routed to
 * displayError.
 */
package com.peltenia.kforce.presenters;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentSystemInfoBinding;
import com.peltenia.kforce.fragments.SystemInfoFragment;
import com.peltenia.kforce.services.ExternalFileController;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmObjectSchema;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SystemInfoPresenter extends BasePresenter<SystemInfoFragment, FragmentSystemInfoBinding> {
    public SystemInfoPresenter(BaseActivity activity, SystemInfoFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void initializeUI() {
        FragmentSystemInfoBinding binding = getViewDataBinding();

        // Upper-cases only the first letter of the brand; for example "samsung" becomes "Samsung".
        String manufacturer = Build.BRAND.substring(0, 1).toUpperCase() + Build.BRAND.substring(1);
        binding.fsiDeviceModel.setText(String.format("%1$s \u00b7 %2$s", manufacturer, Build.MODEL));

        binding.fsiAndroidVersion.setText(String.format("%1$s", Build.VERSION.RELEASE));
        binding.fsiDocumentsLocation.setText(
            String.format("%1$s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));

        // The message is built inside the click handler, so every tap rereads /proc/cpuinfo
        // instead of reusing an earlier result.
        RxView.clicks(binding.fsiCpuInfo).subscribe(
            aVoid -> new AlertDialog.Builder(getContext()).setTitle("Cpu Info").setMessage(getCpuInfo()).create().show(),
            this::displayError);

        RxView.clicks(binding.fsiRamInfo).subscribe(
            aVoid -> new AlertDialog.Builder(getContext()).setTitle("Ram Info").setMessage(getRamInfo()).create().show(),
            this::displayError);

        RxView.clicks(binding.fsiDisplayInfo).subscribe(
            aVoid -> new AlertDialog.Builder(getContext())
                .setTitle("Display Info")
                .setMessage(getDisplayInfo())
                .create()
                .show(), this::displayError);

        RxView.clicks(binding.fsiBluetoothInfo).subscribe(
            aVoid -> new AlertDialog.Builder(getContext())
                .setTitle("Bluetooth Info")
                .setMessage(getBluetoothInfo())
                .create()
                .show(), this::displayError);

        binding.fsiInternalStorageState.setText(
            String.format("Total: %1$s, Free: %2$s", getTotalInternalMemorySize(), getAvailableInternalMemorySize()));

        // assertAccessible reports failure by throwing; catching Throwable records the message and
        // marks storage unavailable, so the rest of the screen still fills.
        ExternalFileController externalFileController = new ExternalFileController();
        String underlyingErrorMessage = null;
        boolean extStorageAvailable = true;
        try {
            externalFileController.assertAccessible(getContext());
        } catch (Throwable e) {
            underlyingErrorMessage = e.getMessage();
            extStorageAvailable = false;
        }

        // Shows, for example, "true " when storage is accessible, or "false " followed by the
        // exception message.
        binding.fsiExternalStorageAccessible.setText(
            String.format("%1$s %2$s", extStorageAvailable, underlyingErrorMessage == null ? "" : underlyingErrorMessage));
        binding.fsiReportsLocation.setText(String.format("%1$s", externalFileController.getReportsDirectory()));
        binding.fsiBackupLocation.setText(String.format("%1$s", externalFileController.getBackupDirectory()));
        // File.length returns 0 when the file does not exist, so a missing database file shows as
        // "0.00B".
        File dbLocation = new File(getContext().getFilesDir(), "kforce.realm");
        binding.fsiDbSize.setText(formatBytes(dbLocation.length()));

        // The counts come from a HashMap, so the order of the lines is not defined.
        List<String> realmEntries = new ArrayList<>();
        for (Map.Entry<String, Long> doEntry : getRealmEntries().entrySet()) {
            realmEntries.add(String.format(Locale.US, "%1$s: %2$d", doEntry.getKey(), doEntry.getValue()));
        }

        binding.fsiDbEntries.setText(TextUtils.join("\n", realmEntries));
        binding.fsiDbSchema.setText(String.valueOf(Realm.getDefaultConfiguration().getSchemaVersion()));
    }

    private void displayError(Throwable throwable) {
        new AlertDialog.Builder(getContext()).setTitle("Error").setMessage(throwable.getMessage()).create().show();
    }

    /**
     * A DynamicRealm on the default configuration lists every schema class by name and counts its
     * objects without needing the model classes. It is closed in finally, so the instance is
     * released even if a count throws.
     */
    private HashMap<String, Long> getRealmEntries() {
        HashMap<String, Long> result = new HashMap<>();
        DynamicRealm realm = DynamicRealm.getInstance(Realm.getDefaultConfiguration());
        try {
            for (RealmObjectSchema realmObjectSchema : realm.getSchema().getAll()) {
                result.put(realmObjectSchema.getClassName(), realm.where(realmObjectSchema.getClassName()).count());
            }
        } finally {
            realm.close();
        }
        return result;
    }

    /**
     * Total size is block size times block count on the data partition.
     */
    public static String getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getBlockCountLong();
        return formatBytes(bytesAvailable);
    }

    /**
     * Counts only the blocks available to the app, not the total of free blocks.
     */
    public static String getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        return formatBytes(bytesAvailable);
    }

    /**
     * Divides by 1024 at most three times and stops as soon as the value drops below 1024, so GB
     * is the largest unit. For example, 1,572,864 becomes 1536 KB and then 1.5 MB, which prints as
     * "1.50MB", while 512 prints as "512.00B".
     */
    private static String formatBytes(long bytesAvailable) {
        Double bytes = (double) bytesAvailable;
        String suffix = "B";
        if (bytes >= 1024) {
            suffix = "KB";
            bytes /= 1024;
            if (bytes >= 1024) {
                suffix = "MB";
                bytes /= 1024;
                if (bytes >= 1024) {
                    suffix = "GB";
                    bytes /= 1024;
                }
            }
        }
        return String.format(Locale.US, "%1$.2f%2$s", bytes, suffix);
    }

    /**
     * Starts with the supported ABIs, then appends /proc/cpuinfo line by line. If the file is
     * absent only the ABI line is returned; on an IOException the lines read so far are kept and
     * the stack trace is printed.
     */
    private String getCpuInfo() {
        StringBuffer cpuInfo = new StringBuffer();
        cpuInfo.append("abi: ")
            .append(TextUtils.join(", ", Build.SUPPORTED_ABIS))
            .append("\n\n");
        if (new File("/proc/cpuinfo").exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String aLine;
                while ((aLine = br.readLine()) != null) {
                    cpuInfo.append(aLine + "\n");
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cpuInfo.toString();
    }

    /**
     * Reports the low-RAM flag, then total and available memory and the low-memory threshold, all
     * from ActivityManager.MemoryInfo.
     */
    private String getRamInfo() {
        StringBuffer ramInfo = new StringBuffer();

        ActivityManager actManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ramInfo.append(String.format("Device has low RAM: %1$s\n", actManager.isLowRamDevice()));

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);

        ramInfo.append(String.format("Device RAM: %1$s\n", formatBytes(memInfo.totalMem)));
        ramInfo.append(String.format("Available memory: %1$s\n", formatBytes(memInfo.availMem)));
        ramInfo.append(
            String.format("Low memory threshold: %1$s, is low now: %2$s\n", formatBytes(memInfo.threshold), memInfo.lowMemory));

        return ramInfo.toString();
    }

    /**
     * Reads the default display's metrics through the activity's window manager: pixel size, the
     * density scale factor and dots per inch.
     */
    private String getDisplayInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        StringBuffer displayInfo = new StringBuffer();
        displayInfo.append(String.format("Resolution: %1$dx%2$d\n", metrics.widthPixels, metrics.heightPixels));
        displayInfo.append(String.format("Density: %1$.2f\n", metrics.density));
        displayInfo.append(String.format("DPI: %1$d\n", metrics.densityDpi));

        return displayInfo.toString();
    }

    /**
     * Reports five lines read from the default Bluetooth adapter: name, hardware address and three
     * scanning or advertising capability flags.
     */
    private String getBluetoothInfo() {
        StringBuffer bluetoothInfo = new StringBuffer();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothInfo.append(String.format("Name: %1$s\n", adapter.getName()));
        bluetoothInfo.append(String.format("Mac: %1$s\n", adapter.getAddress()));
        bluetoothInfo.append(String.format("Supports multiple advertisement: %1$s\n", adapter.isMultipleAdvertisementSupported()));
        bluetoothInfo.append(String.format("Supports off loaded filtering: %1$s\n", adapter.isOffloadedFilteringSupported()));
        bluetoothInfo.append(
            String.format("Supports off loaded scan batching: %1$s\n", adapter.isOffloadedScanBatchingSupported()));
        return bluetoothInfo.toString();
    }
}
