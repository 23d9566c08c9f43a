package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.dagger.components.fragments.BackupDBFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.DaggerBackupDBFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.BackupDBFragmentModule;
import com.peltenia.kforce.databinding.FragmentBackupdbBinding;
import com.peltenia.kforce.presenters.BackupDBPresenter;
import com.peltenia.kforce.services.BackupRestoreRealmDbHandler;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.BackupFilesAdapter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Backup screen: a button that writes a backup of the database and the list of backup files, where
 * a tap restores that file and restarts the app.
 */
public class BackupDBFragment extends BaseFragment<BackupDBFragmentComponent> {

    @Inject protected BackupFilesAdapter backupFilesAdapter;
    @Inject protected BackupDBPresenter backupDBPresenter;
    @Inject protected DialogUtils dialogUtils;

    private final BackupRestoreRealmDbHandler backupHandler = new BackupRestoreRealmDbHandler();

    public static BackupDBFragment newInstance() {
        BackupDBFragment fragment = new BackupDBFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public BackupDBFragmentComponent getFragmentComponent() {
        return DaggerBackupDBFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .backupDBFragmentModule(new BackupDBFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentBackupdbBinding binding = DataBindingUtil.bind(view);
        binding.setPresenter(backupDBPresenter);
        setViewDataBinding(binding);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        FragmentBackupdbBinding binding = (FragmentBackupdbBinding) viewDataBinding;
        binding.backupFilesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.backupFilesRecyclerView.setAdapter(backupFilesAdapter);

        // The application context outlives this screen, so status of a restore still shows after
        // the restart.
        Context context = getContext().getApplicationContext();
        // A backup reports from the io thread, so both are handled on the main thread.
        backupHandler.getStatusSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(status -> Toast.makeText(context, status, Toast.LENGTH_SHORT).show());
        backupHandler.getBackupSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(b -> backupDBPresenter.refreshBackupFilesList());

        backupDBPresenter.initializeUI();
    }

    public BackupFilesAdapter getBackupFilesAdapter() {
        return backupFilesAdapter;
    }

    public BackupRestoreRealmDbHandler getBackupHandler() {
        return backupHandler;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    /**
     * Starts the app again from MainActivity in a new task, so no screen keeps data of the
     * database that was replaced.
     */
    public void restartApp() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.backupdb_activity_title);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_backupdb;
    }
}
