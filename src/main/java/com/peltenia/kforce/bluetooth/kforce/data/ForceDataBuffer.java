package com.peltenia.kforce.bluetooth.kforce.data;

import android.util.Log;

import com.peltenia.kforce.utils.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * K-FORCE BLE DEVICE DATA PACKAGE
 *
 * Responsible for merging separate characteristic value updates into device data packages.
 * This data packages can be converted into actual force data samples contained in K-FORCE PLATE device.
 *
 * Incapsulates state of processed data package.
 */
public class ForceDataBuffer {
    private static final String TAG = "ForceDataBuffer";
    /**
     * Packages are framed by 255 255 254. Each emitted package keeps its leading delimiter, so a
     * full one is 11 entries: 255 255 254 h1 l1 h2 l2 h3 l3 h4 l4.
     */
    private static final Integer[] delimeterSequence = new Integer[] { 255, 255, 254 };
    private final List<Integer> buffer = new ArrayList<>();
    private boolean sequenceStarted = false;
    private RawForceDataPackage dataPackage;

    /**
     * Adds one signal from the raw force data pipe.
     *
     * The resulting {@link ProcessedPackageState} may have one of possible values:
     *
     * returns ProcessedPackageState.NOT_FOUND if full data package has not been found yet
     * returns ProcessedPackageState.FOUND if one of of the data packages was found. exact package can be found in
     * {@link #getDataPackage()} with size of 11
     * returns ProcessedPackageState.ERROR if data package was found but it has less than 11 or more than 11 samples. that
     * usually means some force data samples were lost.
     *
     * @param bytes raw force data changes broadcasted by ble device
     * @return ProcessePackageState
     */
    public ProcessedPackageState add(byte bytes) {
        // add and clear both lock on buffer.
        synchronized (buffer) {
            // Bytes are stored unsigned (0..255), so the delimiter compares as 255 and 254.
            buffer.add(MathUtils.unsignByte(bytes));

            if (buffer.size() < 3) {
                return ProcessedPackageState.NOT_FOUND;
            }

            // Until the buffer begins with the delimiter, the oldest byte is dropped one at a
            // time. This slides a 3-byte window forward and discards everything before the first
            // delimiter.
            if (!sequenceStarted) {
                if (bufferStartsWith(delimeterSequence)) {
                    sequenceStarted = true;
                } else {
                    buffer.remove(0);
                }
                return ProcessedPackageState.NOT_FOUND;
            }

            // The trailing delimiter stays in the buffer at index 0 and becomes the start of the
            // next package. Payload bytes that happen to read 255 255 254 end a package early, and
            // that package reports ERROR.
            if (bufferEndsWith(delimeterSequence)) {
                int downto = buffer.size() - delimeterSequence.length;
                dataPackage = new RawForceDataPackage(buffer.subList(0, downto).toArray(new Integer[0]));
                buffer.subList(0, downto).clear();
                if (dataPackage.size() != 11) {
                    return ProcessedPackageState.ERROR;
                }
                return ProcessedPackageState.FOUND;
            }

            // This only logs; nothing here trims the buffer.
            if (buffer.size() > 10000) {
                Log.w(TAG, "Force buffer problem");
            }
        }

        return ProcessedPackageState.NOT_FOUND;
    }

    public void clear() {
        synchronized (buffer) {
            buffer.clear();
            dataPackage = null;
        }
    }

    private boolean bufferStartsWith(Integer[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (buffer.get(i).intValue() != bytes[i].intValue()) {
                return false;
            }
        }
        return true;
    }

    private boolean bufferEndsWith(Integer[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            int index = buffer.size() - bytes.length + i;
            if (buffer.get(index).intValue() != bytes[i].intValue()) {
                return false;
            }
        }
        return true;
    }

    public RawForceDataPackage getDataPackage() {
        return dataPackage;
    }

    public enum ProcessedPackageState {
        NOT_FOUND,
        FOUND,
        ERROR
    }
}
