/*
 * Shows past exercises one row each, labelled with the start time, and lets the user request an
 * entry's deletion from a popup menu on the row. add fills the list and clear empties it; neither
 * notifies the view, so callers follow them with refresh. Delete choices are emitted on the
 * subject from getOnDeleteHistory, and the subscribers remove the entry.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowParticipantHistoryBinding;
import com.peltenia.kforce.models.Excercise;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class ParticipantHistoryAdapter extends RecyclerView.Adapter<ParticipantHistoryAdapter.ViewHolder> {

    /**
     * Formats an abbreviated weekday, then day/month/two-digit year, then 24-hour time; one
     * instance is shared by every adapter.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("E dd/MM/yy HH:mm");
    private PublishSubject<Excercise> onDeleteHistory = PublishSubject.create();

    private List<Excercise> items = new ArrayList<>();

    @Inject
    public ParticipantHistoryAdapter() {
    }

    public PublishSubject<Excercise> getOnDeleteHistory() {
        return onDeleteHistory;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RowParticipantHistoryBinding viewDataBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.row_participant_history, parent, false);
        return new ViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(ParticipantHistoryAdapter.ViewHolder holder, int position) {
        final Excercise excercise = items.get(position);
        // The holder keeps the bound exercise because its menu listener is attached once in the
        // constructor and must emit whichever exercise the row shows now.
        holder.setExcercise(excercise);
        holder.viewDataBinding.text.setText(sdf.format(excercise.getStartTime()));

        // Applies the binding changes immediately rather than on the next frame, so the row is
        // measured with its final content.
        holder.viewDataBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends without notifying the view; call refresh afterwards.
     */
    public void add(List<Excercise> items) {
        this.items.addAll(items);
    }

    public void clear() {
        this.items.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Excercise excercise;

        private final RowParticipantHistoryBinding viewDataBinding;

        public Excercise getExcercise() {
            return excercise;
        }

        public void setExcercise(Excercise excercise) {
            this.excercise = excercise;
        }

        public ViewHolder(RowParticipantHistoryBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
            // Attached once per holder, not on each bind.
            this.viewDataBinding.actionButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            PopupMenu popupMenu =
                    new PopupMenu(view.getContext(), viewDataBinding.actionButton);
            popupMenu.getMenuInflater().inflate(R.menu.menu_patient_progress_item, popupMenu.getMenu());
            // Only mpi_delete is handled and returns true; any other id returns false, leaving the
            // click unhandled.
            popupMenu.setOnMenuItemClickListener(i -> {
                switch (i.getItemId()) {
                    case R.id.mpi_delete:
                        onDeleteHistory.onNext(excercise);
                        return true;
                }
                return false;
            });
            popupMenu.show();
        }
    }
}
