/*
 * Gives the app's public directories under Documents/KForce: Backup for database copies and
 * Reports for reports. Each directory is created on request. assertAccessible checks external
 * storage before it is used: it returns only when the state is MEDIA_MOUNTED and otherwise throws
 * an Exception with a localized message that matches the state.
 */
package com.peltenia.kforce.services;

import android.content.Context;
import android.os.Environment;

import com.peltenia.kforce.R;

import java.io.File;
import java.util.Objects;

public class ExternalFileController
{
    /**
     * CsvExporter writes to this same Documents/KForce directory directly, so renaming it splits
     * the app's files.
     */
    public static final String PublicApplicationDirName = "KForce";
    public static final String DbBackupSubDirName = "Backup";
    public static final String ReportsSubDirName = "Reports";

    public File getReportsDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + PublicApplicationDirName + "/" + ReportsSubDirName);
        // mkdirs is a no-op if the directory exists; its result is ignored, so the returned File
        // may not exist when creation fails.
        directory.mkdirs();

        return directory;
    }

    public File getBackupDirectory() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + PublicApplicationDirName + "/" + DbBackupSubDirName);
        dir.mkdirs();

        return dir;
    }

    /**
     * Callers get the message via getMessage; a read-only mount also throws, because only a fully
     * mounted state passes.
     */
    public void assertAccessible(Context context) throws Exception {
        String state = Environment.getExternalStorageState();

        Integer messageId = null;

        // Return early
        if (Objects.equals(state, Environment.MEDIA_MOUNTED)) {
            return;
        }

        // Handle possible case
        switch (state)
        {
            case Environment.MEDIA_BAD_REMOVAL:
                messageId = R.string.externalFileController_error_mediaBadRemoval;
                break;

            case Environment.MEDIA_CHECKING:
            case Environment.MEDIA_EJECTING:
                messageId = R.string.externalFileController_error_mediaCheckingOrEjecting;
                break;

            case Environment.MEDIA_MOUNTED_READ_ONLY:
                messageId = R.string.externalFileController_error_mediaReadOnly;
                break;

            case Environment.MEDIA_NOFS:
            case Environment.MEDIA_UNMOUNTABLE:
                messageId = R.string.externalFileController_error_mediaNoFsOrUnmountable;
                break;

            case Environment.MEDIA_REMOVED:
                messageId = R.string.externalFileController_error_mediaRemoved;
                break;

            case Environment.MEDIA_UNKNOWN:
                messageId = R.string.externalFileController_error_unknown;
                break;

            case Environment.MEDIA_SHARED:
                messageId = R.string.externalFileController_error_mediaShared;
                break;

            case Environment.MEDIA_UNMOUNTED:
                messageId = R.string.externalFileController_error_mediaUnmounted;
                break;
        }

        // Handle unknown state
        if (messageId != null) {
            throw new Exception(context.getString(messageId));
        } else {
            throw new Exception(context.getString(R.string.externalFileController_error_unknown));
        }
    }
}
