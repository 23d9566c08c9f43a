/*
 * Lists backup files by name in a RecyclerView and lets callers fetch the File behind a position.
 * Dagger can build it through its injectable constructor, and each row inflates its own data-bound
 * layout.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowBackupFilesListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BackupFilesAdapter extends RecyclerView.Adapter<BackupFilesAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any files are added.
     */
    private List<File> items = new ArrayList<>();

    public File getFile(int position) {
        return items.get(position);
    }

    public void addItems(List<File> files) {
        // Replaces rather than appends, keeping the caller's list itself, so later changes to that
        // list show up on the next rebind.
        items = files;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Inject
    public BackupFilesAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowBackupFilesListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_backup_files_list,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the file name is shown, not its path.
        holder.viewDataBinding.text.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RowBackupFilesListBinding viewDataBinding;

        public ViewHolder(RowBackupFilesListBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }
    }
}
