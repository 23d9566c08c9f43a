/*
 * Shows participants sorted by last name, each row with the formatted name and the date of the
 * last session, and narrows the rows to a text filter. setUsers stores the full list and resets
 * the filter. filter picks users from that list, and replaceAll brings the SortedList in line with
 * the result; its callback turns each change into a matching item notification. The three event
 * subjects are created once and shared by every row holder, so a subscriber to a getter hears
 * events from all rows.
 */
package com.peltenia.kforce.views.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowParticipantBinding;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.presenters.SessionPresenter;
import com.peltenia.kforce.services.UserHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantRowViewHolder> {

    /**
     * The subset currently shown, kept sorted by the callback below.
     */
    private SortedList<User> users;

    /**
     * The full list from setUsers, from which each filter result is drawn.
     */
    private List<User> allUsers;

    private PublishSubject<View> onUserSelected;
    private PublishSubject<View> onDeleteUserRequest;
    private PublishSubject<View> onEditUserRequest;

    @Inject public ParticipantsAdapter() {
        users = new SortedList<>(User.class, new SortedList.Callback<User>() {

            // Last name is the only sort key, so this comparison leaves users with the same last
            // name unordered.
            @Override public int compare(User o1, User o2) {
                return o1.getLastName().compareTo(o2.getLastName());
            }

            @Override public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            // Identity and contents both reduce to an id comparison, so a user whose other fields
            // change but whose id stays the same is not reported as changed on a replace.
            @Override public boolean areContentsTheSame(User oldItem, User newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override public boolean areItemsTheSame(User item1, User item2) {
                return areContentsTheSame(item1, item2);
            }
        });

        this.onUserSelected = PublishSubject.create();
        this.onDeleteUserRequest = PublishSubject.create();
        this.onEditUserRequest = PublishSubject.create();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override public ParticipantRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RowParticipantBinding viewDataBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.row_participant, parent, false);
        return new ParticipantRowViewHolder(viewDataBinding, onUserSelected, onDeleteUserRequest, onEditUserRequest);
    }

    @Override public void onBindViewHolder(ParticipantRowViewHolder holder, int position) {

        Context ctx = holder.binding.text.getContext();

        final User user = users.get(position);
        holder.binding.text.setText(UserHelper.formatUser(ctx, user));
        // Users without a last session date show a placeholder string instead.
        Date date = UserHelper.instance().getUserLastSessionDate(user);
        if (date != null) {
            holder.binding.prDescription.setText(SessionPresenter.prettySessionDate(date));
        } else {
            holder.binding.prDescription.setText(R.string.participants_no_last_session_date);
        }

        holder.binding.executePendingBindings();
    }

    @Override public int getItemCount() {
        return users.size();
    }

    public void replaceAll(List<User> items) {
        // Batching combines the removals and additions into grouped notifications.
        users.beginBatchedUpdates();
        // Walks from the end so that removeItemAt does not shift positions not yet visited.
        for (int i = users.size() - 1; i >= 0; i--) {
            final User user = users.get(i);
            // Drops users that fail isValid or are absent from the new list, with presence judged
            // by List.contains.
            if (!user.isValid() || !items.contains(user)) {
                users.removeItemAt(i);
            }
        }
        // Adding merges with what remains: SortedList updates an existing entry that the callback
        // reports as the same item instead of adding a second one.
        users.addAll(items);
        users.endBatchedUpdates();
    }

    public User getInPosition(int position) {
        return users.get(position);
    }

    public void filter(String filter) {
        String lowerFilter = filter.toLowerCase();
        // An empty filter restores the full list. setUsers must have run first, since allUsers is
        // unset until then.
        if (TextUtils.isEmpty(filter)) {
            replaceAll(allUsers);
        } else {
            List<User> filteredUsers = new ArrayList<>();

            // Runs four passes: last-name prefix, first-name prefix, last-name substring and
            // first-name substring. For example, "an" matches the last name "Anders" in both the
            // prefix and the substring pass. Because the list sorts by last name, the pass order
            // does not set the display order, and a user matched twice ends up as one entry.
            filteredUsers.addAll(Stream.of(allUsers).filter(u -> u.getLastName().toLowerCase().startsWith(lowerFilter)).toList());
            filteredUsers.addAll(Stream.of(allUsers).filter(u -> u.getFirstName().toLowerCase().startsWith(lowerFilter)).toList());

            filteredUsers.addAll(Stream.of(allUsers).filter(u -> u.getLastName().toLowerCase().contains(lowerFilter)).toList());
            filteredUsers.addAll(Stream.of(allUsers).filter(u -> u.getFirstName().toLowerCase().contains(lowerFilter)).toList());


            replaceAll(filteredUsers);
        }
    }

    /**
     * Each getter returns the subject shared by all rows, so subscribing once covers every row the
     * adapter creates.
     */
    public PublishSubject<View> getOnUserSelected() {
        return onUserSelected;
    }

    public PublishSubject<View> getOnDeleteUserRequest() {
        return onDeleteUserRequest;
    }

    public PublishSubject<View> getOnEditUserRequest() {
        return onEditUserRequest;
    }

    public void setUsers(List<User> users) {
        this.allUsers = users;
        // Passing an empty filter shows every stored user.
        filter("");
    }
}
