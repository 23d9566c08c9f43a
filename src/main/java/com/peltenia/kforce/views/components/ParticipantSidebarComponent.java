/*
 * Sidebar for the current participant: a toolbar with delete and edit actions and back navigation,
 * a section menu list, and the participant's name, age and gender. dialogUtils and
 * menuRecyclerAdapter are field-injected and must be filled before initialize, which sets the
 * adapter on the list. The current participant lives in the UserHelper singleton: delete clears it
 * after removing the user from Realm, and edit replaces it with the saved user and shows it again.
 */
package com.peltenia.kforce.views.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ParticipantSidebarBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.MenuRecyclerViewGenericAdapter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParticipantSidebarComponent implements Toolbar.OnMenuItemClickListener {

    private BaseFragment baseFragment;

    private ParticipantSidebarBinding psb;

    @Inject protected DialogUtils dialogUtils;

    @Inject protected MenuRecyclerViewGenericAdapter menuRecyclerAdapter;

    public void initialize(BaseFragment baseFragment, ParticipantSidebarBinding psb) {
        this.baseFragment = baseFragment;
        this.psb = psb;

        psb.psParticipantToolbar.inflateMenu(R.menu.participant_actions);
        psb.psParticipantToolbar.setOnMenuItemClickListener(this);

        // The navigation icon goes back through the fragment.
        psb.psParticipantToolbar.setNavigationOnClickListener(view1 -> baseFragment.onBackPressed());

        psb.fpSectionsMenu.setAdapter(menuRecyclerAdapter);
        psb.fpSectionsMenu.setLayoutManager(new LinearLayoutManager(psb.getRoot().getContext()));
    }

    public MenuRecyclerViewGenericAdapter getMenuRecyclerAdapter() {
        return menuRecyclerAdapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.pa_delete:
                onDeleteParticipant();
                break;
            case R.id.pa_edit:
                onEditParticipant();
                break;
        }

        // Every menu click, handled here or not, is also passed to the fragment, and the
        // fragment's result is returned.
        return baseFragment.onOptionsItemSelected(menuItem);
    }

    private void onDeleteParticipant() {
        // The dialog's answer runs through the filter, so only a true answer deletes; a false
        // answer does nothing.
        getDialogUtils().getQuestionDialog(R.string.dialog_title_warning, R.string.deleteParticipant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Boolean::valueOf)
                .subscribe(b -> {
                    RealmDb.instance().deleteUser(UserHelper.instance().getUser());
                    // After deletion UserHelper no longer holds the deleted user; then the toast
                    // shows and the fragment leaves.
                    UserHelper.instance().setUser(null);
                    Toast.makeText(baseFragment.getContext(), R.string.participant_deleted, Toast.LENGTH_LONG).show();
                    baseFragment.popFragmentFromParent();
                });
    }

    /**
     * The list row's edit form on the current participant; the saved participant becomes the
     * current one and is shown here.
     */
    private void onEditParticipant() {
        UserFormDialogFragment userFormDialogFragment = UserFormDialogFragment.newInstance(UserHelper.instance().getUser());
        userFormDialogFragment.show(baseFragment.getChildFragmentManager(), UserFormDialogFragment.TAG);
        // Each user the form saves becomes the current participant and replaces the shown name,
        // age and gender.
        userFormDialogFragment.getUserCreatedSubject().subscribe(user -> {
            UserHelper.instance().setUser(user);
            showUser(user);
        });
    }

    public void showUser(User user) {
        // Age is shown as text, and gender through its string resource.
        psb.psParticipantToolbar.setTitle(user.fullName());
        psb.viewParticipantParticipantInfo.setParticipantAge(String.valueOf(user.getAge()));
        psb.viewParticipantParticipantInfo.setParticipantGender(psb.getRoot().getContext().getString(user.getGender().getStringResId()));
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    public ParticipantSidebarBinding getBinding() {
        return psb;
    }
}
