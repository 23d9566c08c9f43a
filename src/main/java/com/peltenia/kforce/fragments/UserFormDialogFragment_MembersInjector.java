/*
 * Fills UserFormDialogFragment's single injected field: injectMembers gets a presenter from the
 * provider once per call and writes it into the protected field. Unlike the fragment injectors
 * here, it calls no BaseFragment_MembersInjector method.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.UserFormDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFormDialogFragment_MembersInjector
		implements MembersInjector<UserFormDialogFragment> {
	private final Provider<UserFormDialogPresenter> userFormDialogPresenterProvider;

	public UserFormDialogFragment_MembersInjector(
			Provider<UserFormDialogPresenter> userFormDialogPresenterProvider) {
		this.userFormDialogPresenterProvider = userFormDialogPresenterProvider;
	}

	/**
	 * Static factory equivalent to the constructor.
	 */
	public static MembersInjector<UserFormDialogFragment> create(
			Provider<UserFormDialogPresenter> userFormDialogPresenterProvider) {
		return new UserFormDialogFragment_MembersInjector(userFormDialogPresenterProvider);
	}

	@Override
	public void injectMembers(UserFormDialogFragment instance) {
		injectUserFormDialogPresenter(instance, userFormDialogPresenterProvider.get());
	}

	/**
	 * Sets the presenter alone, without going through the provider.
	 */
	public static void injectUserFormDialogPresenter(
			UserFormDialogFragment instance,
			UserFormDialogPresenter userFormDialogPresenter) {
		instance.userFormDialogPresenter = userFormDialogPresenter;
	}
}
