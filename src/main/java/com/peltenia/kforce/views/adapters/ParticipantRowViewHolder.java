/*
 * Holds one participant row and turns taps into events on three subjects handed in by the adapter.
 * A tap on the participant area reports a selection. A tap on the overflow button opens a menu
 * whose delete and edit entries report the matching request. Every event carries the row's root
 * view rather than a user, so subscribers must work out the participant from that view.
 */
package com.peltenia.kforce.views.adapters;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowParticipantBinding;

import rx.subjects.PublishSubject;

// The RecyclerView.ViewHolder that paints every row inside Participants list
public class ParticipantRowViewHolder extends RecyclerViewGenericHolder<RowParticipantBinding> implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * The subjects may be null, and every emission checks for that, so a missing subject silences
     * its event.
     */
    private final PublishSubject<View> onUserSelected;
    private final PublishSubject<View> onDeleteUserRequest;
    private final PublishSubject<View> onEditUserRequest;

    public ParticipantRowViewHolder(
            RowParticipantBinding binding,
            PublishSubject<View> onUserSelected,
            PublishSubject<View> onDeleteUserRequest,
            PublishSubject<View> onEditUserRequest) {
        super(binding);

        this.onUserSelected = onUserSelected;
        this.onDeleteUserRequest = onDeleteUserRequest;
        this.onEditUserRequest = onEditUserRequest;

        // Attach a click listener
        binding.rpParticipant.setOnClickListener(this);
        // The holder is the listener for both views, and onClick tells them apart by comparing the
        // clicked view.
        binding.rpOverflow.setOnClickListener(this);
    }

    @Override public void onClick(View v) {

        // Notify others about this user being selected
        if (binding.rpParticipant.equals(v) && onUserSelected != null) {
            onUserSelected.onNext(binding.getRoot());
        } else if (binding.rpOverflow.equals(v)) {
            // Create popup menu
            PopupMenu popupMenu = new PopupMenu(v.getContext(), binding.rpOverflow, Gravity.END);
            // The menu is inflated again on each overflow tap.
            popupMenu.getMenuInflater().inflate(R.menu.participant_actions, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }
    }

    /**
     * Returns true for every entry, including unknown ids, so any menu click counts as handled.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.pa_delete:
                if (onDeleteUserRequest != null) {
                    onDeleteUserRequest.onNext(binding.getRoot());
                }
                break;

            case R.id.pa_edit:
                if (onEditUserRequest != null) {
                    onEditUserRequest.onNext(binding.getRoot());
                }
                break;

            default:
                break;
        }

        return true;
    }
}
