package com.peltenia.kforce.fragments;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.dagger.components.ActivityComponent;

/**
 * Base for dialogs hosted by a BaseActivity. onCreateDialog injects, lets the subclass set its
 * binding in setupDataBinding, runs initializeUI and shows the binding's root in an AlertDialog
 * with one positive button (positiveButtonRes) that calls onPositiveButtonPressed.
 */
public class BaseDialogFragment<C> extends DialogFragment implements InjectableFragment<C> {

    /**
     * Label of the positive button; subclasses may replace it in their constructor.
     */
    protected int positiveButtonRes = R.string.dialog_button_ok;

    private ViewDataBinding viewDataBinding;

    @Override
    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    public void setViewDataBinding(ViewDataBinding viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        injectDaggerDependencies();
        setupDataBinding();
        initializeUI(viewDataBinding);

        return new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setView(viewDataBinding.getRoot())
                .setTitle(getTitle())
                .setPositiveButton(positiveButtonRes, (dialog, which) -> onPositiveButtonPressed())
                .create();
    }

    /**
     * Subclasses inflate their layout here and pass the binding to setViewDataBinding.
     */
    protected void setupDataBinding() {
    }

    protected void onPositiveButtonPressed() {
    }

    protected void initializeUI(ViewDataBinding viewDataBinding) {
    }

    /**
     * A dialog has no component of its own unless a subclass builds one.
     */
    @Override
    public C getFragmentComponent() {
        return null;
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return getBaseActivity().getActivityComponent();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public CharSequence getSubtitle() {
        return "";
    }

    /**
     * Nothing to inject here; subclasses with a component inject themselves after calling super.
     */
    @Override
    public void injectDaggerDependencies() {
    }

    @Override
    public void handleExtras(Bundle intent) {
    }

    @Override
    public void handleArguments(Bundle arguments) {
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void init() {
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
