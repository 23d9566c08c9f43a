/*
 * Drives the backup screen by listing backup files from the fragment's backup handler, starting a
 * backup on request, and restoring a tapped file once the user confirms. The fragment supplies the
 * adapter, the handler and the dialog helper, and the presenter reaches each of them through
 * getFragment().
 */
package com.peltenia.kforce.presenters;

import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentBackupdbBinding;
import com.peltenia.kforce.fragments.BackupDBFragment;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;

import java.io.File;

import rx.subjects.PublishSubject;

public class BackupDBPresenter extends BasePresenter<BackupDBFragment, FragmentBackupdbBinding> {

    public BackupDBPresenter(BaseActivity activity, BackupDBFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void initializeUI() {

        getViewDataBinding().backupFilesRecyclerView
                .addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> backupFileSelected(position)));

        // Fills the list once when the UI is built; refreshBackupFilesList is public, so it can be
        // called again after a new backup.
        refreshBackupFilesList();
    }

    public void backup(View view) {
        BackupDBFragment fragment = getFragment();
        fragment.getBackupHandler().backup();
    }

    private void backupFileSelected(int position) {
        // The file is looked up when the row is tapped, and the confirmation callback below
        // captures it.
        File file = getFragment().getBackupFilesAdapter().getFile(position);

        //  Open Dialog Question
        getQuestionSubject(getContext().getString(R.string.backupdb_restore_warning)).filter(Boolean::valueOf)
                .subscribe(b -> {
                    getFragment().getBackupHandler().restore(getContext(), file);
                    getFragment().restartApp();
                });


    }

    private PublishSubject<Boolean> getQuestionSubject(String message) {
        return getFragment().getDialogUtils().getQuestionDialog(getContext().getString(R.string.dialog_title_warning), message);
    }

    public void refreshBackupFilesList() {
        getFragment().getBackupFilesAdapter().addItems(getFragment().getBackupHandler().getBackupFiles());
    }
}
