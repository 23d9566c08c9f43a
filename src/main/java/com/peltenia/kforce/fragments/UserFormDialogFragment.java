/*
 * Shows a participant edit form as a dialog and hands its positive button to the presenter. A
 * participant passed to newInstance travels wrapped in the arguments and is unwrapped into the
 * user field during initializeUI, just before the presenter initializes, so getUser() returns it
 * from then on. The constructor creates a PublishSubject that callers reach through
 * getUserCreatedSubject; this class itself only creates and returns it.
 */
package com.peltenia.kforce.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerUserFormDialogFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.UserFormDialogFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.UserFormDialogFragmentModule;
import com.peltenia.kforce.databinding.DialogFragmentEditParticipantBinding;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.presenters.UserFormDialogPresenter;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.subjects.PublishSubject;

/**
 * Dialog for editing a participant. Created or edited users are published through userCreatedSubject.
 */
public class UserFormDialogFragment extends BaseDialogFragment<UserFormDialogFragmentComponent> {

	public static final String TAG = "UserFormDialogFragment";
	private static final String ARG_USER = "ARG_USER";

	@Inject
	protected UserFormDialogPresenter userFormDialogPresenter;

	/**
	 * A PublishSubject delivers only items emitted after subscription, so listeners should
	 * subscribe before the form can be saved. A recreated fragment gets a new subject, and earlier
	 * subscriptions do not carry over.
	 */
	private PublishSubject<User> userCreatedSubject;

	// The participant being edited; null when the form creates a new one.
	private User user;

	public UserFormDialogFragment() {

		userCreatedSubject = PublishSubject.create();
		// Sets the inherited label for the positive button.
		positiveButtonRes = R.string.dialog_edit_participant_save_button;

	}

	public PublishSubject<User> getUserCreatedSubject() {
		return userCreatedSubject;
	}

	public static UserFormDialogFragment newInstance() {
		UserFormDialogFragment fragment = new UserFormDialogFragment();

		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);

		return fragment;
	}

	public static UserFormDialogFragment newInstance(User user) {
		// Reuses the no-argument factory so the arguments Bundle exists before the user is put in.
		UserFormDialogFragment fragment = newInstance();
		// Kept in the arguments, so a dialog the system recreates still edits this participant.
		fragment.getArguments().putParcelable(ARG_USER, Parcels.wrap(User.class, user));
		return fragment;
	}

	public User getUser() {
		return user;
	}

	@Override
	public UserFormDialogFragmentComponent getFragmentComponent() {
		return DaggerUserFormDialogFragmentComponent.builder()
				.activityComponent(getActivityComponent())
				.userFormDialogFragmentModule(new UserFormDialogFragmentModule(this))
				.build();
	}

	@Override
	public void injectDaggerDependencies() {
		super.injectDaggerDependencies();
		getFragmentComponent().inject(this);
	}

	@Override
	protected void setupDataBinding() {

		// Inflated with no parent and not attached, then given the presenter so the layout's
		// bindings can call it.
		DialogFragmentEditParticipantBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getViewId(), null, false);

		binding.setPresenter(userFormDialogPresenter);

		setViewDataBinding(binding);

	}


	@Override
	protected void onPositiveButtonPressed() {
		userFormDialogPresenter.onPositiveButtonPressed();
	}

	@Override
	protected void initializeUI(ViewDataBinding viewDataBinding) {
		super.initializeUI(viewDataBinding);
		// Read before presenter.initializeUI, so getUser() already returns it when that call runs.
		user = Parcels.unwrap(getArguments().getParcelable(ARG_USER));
		userFormDialogPresenter.initializeUI();
	}

	@Override
	public CharSequence getTitle() {
		return getString(R.string.dialog_edit_participant_title);
	}

	/**
	 * Get the resource id of the view.
	 *
	 * @return the resource id of the view
	 */
	@Override
	public int getViewId() {
		return R.layout.dialog_fragment_edit_participant;
	}
}
