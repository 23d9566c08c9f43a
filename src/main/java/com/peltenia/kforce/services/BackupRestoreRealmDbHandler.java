/*
 * Backs up the Realm database to .realm files in the external backup directory and restores a
 * chosen file over the internal kforce.realm. Progress and failures are published as text on
 * statusSubject, and backupSubject emits true only once a backup file has been written. backup()
 * runs its work on the io scheduler, so its status messages are emitted from that thread.
 * restore() sets no scheduler and runs on the caller's thread. Exceptions not handled inside the
 * work methods reach each subscribe's error callback, which publishes a default message.
 */
package com.peltenia.kforce.services;

import android.content.Context;

import com.peltenia.kforce.db.RealmDb;

import io.realm.Realm;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class BackupRestoreRealmDbHandler
{
    private static final String DEFAULT_BACKUP_ERROR_MSG = "Could not save backup file";
    private static final String DEFAULT_RESTORE_ERROR_MSG = "Could not restore backup file";

    private SimpleDateFormat sdf;
    private PublishSubject<String> statusSubject;
    private PublishSubject<Boolean> backupSubject;

    public BackupRestoreRealmDbHandler() {
        // Day, month, four-digit year, hour, minute and second with no separators, giving names
        // that differ from one second to the next.
        sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
        statusSubject = PublishSubject.create();
        backupSubject = PublishSubject.create();
    }

    public PublishSubject<String> getStatusSubject() {
        return statusSubject;
    }

    public PublishSubject<Boolean> getBackupSubject() {
        return backupSubject;
    }

    public List<File> getBackupFiles() {
        ExternalFileController fileController = new ExternalFileController();
        File backupDir = fileController.getBackupDirectory();
        // Only the .realm suffix is checked; the order is whatever the file system returns.
        File[] files = backupDir.listFiles((dir, name) -> name.endsWith(".realm"));

        return Arrays.asList(files);
    }

    public void restore(Context context, File backupFile) {
        // The emitted value only triggers doOnNext. IOExceptions are handled inside
        // copyBundledRealmFile, so the error callback here sees only other exceptions.
        Observable.just("true")
                .doOnNext(i -> copyBundledRealmFile(context, backupFile))
                .subscribe(
                    x -> {},
                    e -> statusSubject.onNext(DEFAULT_RESTORE_ERROR_MSG)
                );
    }

    public void backup() {
        Observable.just("true")
                .subscribeOn(Schedulers.io())
                .doOnNext(i -> backupImpl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    x -> {},
                    e -> statusSubject.onNext(DEFAULT_BACKUP_ERROR_MSG)
                );
    }

    private void copyBundledRealmFile(Context context, File backupFile) {
        try {
            statusSubject.onNext("Restoring backup " + backupFile.getName());

            // The user is logged out and Realm closed before the live file is overwritten; Realm
            // is reopened once the copy completes or fails.
            UserHelper.instance().logoutUser();
            RealmDb.instance().closeRealm();

            // Replaces kforce.realm in internal storage with the backup's bytes. The backup is
            // opened first, so a backup that cannot be read leaves the live file untouched.
            File kforceRealmFile = new File(context.getFilesDir(), "kforce.realm");
            try (FileInputStream inputStream = new FileInputStream(backupFile);
                 FileOutputStream outputStream = new FileOutputStream(kforceRealmFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            RealmDb.instance().openRealm();

            statusSubject.onNext("Backup restored successfully");
        } catch (IOException e) {
            e.printStackTrace();
            // Realm is reopened on the failure path as well, so the app is not left with a closed
            // database.
            RealmDb.instance().openRealm();
            statusSubject.onNext(DEFAULT_RESTORE_ERROR_MSG);
        }
    }

    private void backupImpl() {
        // A fresh instance on the io thread, closed in finally on every path, including exceptions
        // not caught here.
        Realm realm = Realm.getDefaultInstance();
        try {
            ExternalFileController fileController = new ExternalFileController();
            String backupFileName = getFileName();
            File backupFile = new File(fileController.getBackupDirectory(), backupFileName);

            statusSubject.onNext("Creating backup file " + backupFileName);

            // writeCopyTo copies the open Realm to the new file; a RealmFileException skips the
            // success messages and backupSubject.
            realm.writeCopyTo(backupFile);

            statusSubject.onNext("Backup file created successfully");
            backupSubject.onNext(true);
        } catch (RealmFileException refe) {
            statusSubject.onNext(DEFAULT_BACKUP_ERROR_MSG);
        } finally {
            realm.close();
        }
    }

    /**
     * Names look like backup_ followed by the 14-digit timestamp and .realm, which getBackupFiles
     * then matches.
     */
    private String getFileName() {
        return "backup_" + sdf.format(new Date()) + ".realm";
    }
}
