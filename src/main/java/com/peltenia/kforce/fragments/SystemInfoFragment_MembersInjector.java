/*
 * Fills SystemInfoFragment's injected fields. injectMembers first gives the base fragment an
 * ActionBarHelper through BaseFragment_MembersInjector, then sets the presenter, calling each
 * provider's get() once per call.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.SystemInfoPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemInfoFragment_MembersInjector
		implements MembersInjector<SystemInfoFragment> {
	private final Provider<ActionBarHelper> actionBarHelperProvider;
	private final Provider<SystemInfoPresenter> presenterProvider;

	/**
	 * Stores the providers only; nothing is fetched until injectMembers runs.
	 */
	public SystemInfoFragment_MembersInjector(
			Provider<ActionBarHelper> actionBarHelperProvider,
			Provider<SystemInfoPresenter> presenterProvider) {
		this.actionBarHelperProvider = actionBarHelperProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Static factory equivalent to the constructor.
	 */
	public static MembersInjector<SystemInfoFragment> create(
			Provider<ActionBarHelper> actionBarHelperProvider,
			Provider<SystemInfoPresenter> presenterProvider) {
		return new SystemInfoFragment_MembersInjector(
				actionBarHelperProvider, presenterProvider);
	}

	@Override
	public void injectMembers(SystemInfoFragment instance) {
		BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Writes the protected field directly, which works because it shares the fragment's package.
	 */
	public static void injectPresenter(
			SystemInfoFragment instance, SystemInfoPresenter presenter) {
		instance.presenter = presenter;
	}
}
