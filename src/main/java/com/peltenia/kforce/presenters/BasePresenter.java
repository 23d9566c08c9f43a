/*
 * Base for screen presenters. It holds the activity and fragment given at construction and offers
 * helpers for context, view binding, text and drawables, while initialize and initializeUI are
 * empty hooks for subclasses to override.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.InjectableFragment;

public class BasePresenter<F extends InjectableFragment, VDB extends ViewDataBinding> extends BaseObservable {

    private BaseActivity activity;
    private F fragment;

    public BaseActivity getActivity() {
        return activity;
    }

    public F getFragment() {
        return fragment;
    }

    /**
     * Comes from the fragment, so it is null while the fragment isn't attached.
     */
    public Context getContext() {
        return fragment.getContext();
    }

    public BasePresenter(BaseActivity activity, F fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Unchecked cast to VDB, so a binding of the wrong type fails only where a caller uses it.
     */
    public VDB getViewDataBinding() {
        return (VDB) getFragment().getViewDataBinding();
    }

    public CharSequence getText(@StringRes int strId) {
        return activity.getResources().getText(strId, "");
    }

    public Drawable getDrawable(@DrawableRes int strId) {
        return ContextCompat.getDrawable(activity, strId);
    }

    public void initialize() {
    }

    public void initializeUI() {
    }
}
