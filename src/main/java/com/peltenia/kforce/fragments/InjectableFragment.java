/*
 * Lists the operations a fragment exposes for Dagger injection, data binding, toolbar and menu
 * setup, and argument and state handling, with C as the type of its fragment component.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.dagger.components.ActivityComponent;

public interface InjectableFragment<C> {

    void setViewDataBinding(ViewDataBinding viewDataBinding);

    ViewDataBinding getViewDataBinding();

    C getFragmentComponent();

    ActivityComponent getActivityComponent();

    BaseActivity getBaseActivity();

    Toolbar getToolbar();

    int getViewId();

    int getMenuId();

    CharSequence getTitle();

    CharSequence getSubtitle();

    void injectDaggerDependencies();

    /**
     * Three separate entry points take an intent's extras, the fragment arguments and a restored
     * state bundle.
     */
    void handleExtras(Bundle intent);

    void handleArguments(Bundle arguments);

    void handleSavedInstanceState(Bundle savedInstanceState);

    void init();

    void onBackPressed();

    Context getContext();

    boolean onOptionsItemSelected(MenuItem item);
}
