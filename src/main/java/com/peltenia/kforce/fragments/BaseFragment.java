/*
 * Base fragment that runs a fixed lifecycle for its subclasses. onCreate passes the arguments, the
 * saved state and the host activity's intent extras to overridable hooks, then calls init.
 * onCreateView injects dependencies and inflates the layout named by getViewId. onViewCreated then
 * calls initializeUI with whatever binding a subclass stored beforehand. Subclasses supply their
 * layout, Dagger component, titles and hooks. Navigation, back presses and the activity component
 * lookup are delegated to the hosting activity, which must be a BaseActivity because
 * getBaseActivity casts it.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.activities.IntentCreator;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.components.fragments.BaseFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.DaggerBaseFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.BaseFragmentModule;
import com.peltenia.kforce.utils.ActionBarHelper;

import java.io.File;

import javax.inject.Inject;

public class BaseFragment<C extends BaseFragmentComponent> extends Fragment implements InjectableFragment<C> {

    private static final String TAG = "BaseFragment";

    /**
     * Assigned only during injectDaggerDependencies, which runs in onCreateView, so it is still
     * null inside onCreate and init.
     */
    @Inject protected ActionBarHelper actionBarHelper;

    /**
     * Subclasses set this through setViewDataBinding before calling super.onViewCreated; for a
     * subclass that never sets it, initializeUI receives null.
     */
    private ViewDataBinding viewDataBinding;

    @Override
    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    public void setViewDataBinding(ViewDataBinding viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }

    public void onBackPressed() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first so that injected fields are ready before initializeUI uses
        // actionBarHelper.
        injectDaggerDependencies();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUI(viewDataBinding);
    }

    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    public void injectDaggerDependencies() {
        // The double cast lets the generic fragment pass as the
        // BaseFragment<BaseFragmentComponent> type that the component's inject method takes;
        // getFragmentComponent is virtual, so a subclass override supplies the component used
        // here.
        getFragmentComponent().inject((BaseFragment<BaseFragmentComponent>) (BaseFragment) this);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public CharSequence getTitle() {
        // Passes the host activity as the context; subclasses override the Context overload, which
        // returns an empty title by default.
        return getTitle(getBaseActivity());
    }

    public CharSequence getTitle(Context context) {
        return "";
    }

    @Override
    public CharSequence getSubtitle() {
        return getSubtitle(getBaseActivity());
    }

    public CharSequence getSubtitle(Context context) {
        return "";
    }

    @Override
    public Toolbar getToolbar() {
        // Looks up the toolbar inside this fragment's own view, so it needs getView to be non-null
        // and returns null when the layout has no R.id.toolbar view.
        return (Toolbar) getView().findViewById(R.id.toolbar);
    }

    @Override
    public C getFragmentComponent() {
        // Builds a fresh component on every call from the host activity's component and a module
        // wrapping this fragment; subclasses override it to return their own component type.
        return (C) DaggerBaseFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .baseFragmentModule(new BaseFragmentModule(this))
                .build();
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return getBaseActivity().getActivityComponent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Only the toolbar home/up item is handled here, by popping the current fragment from the
        // activity; any other item falls through to the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                getBaseActivity().popFragment();
                handled = true;
                break;
        }

        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    public void pushFragmentToParent(BaseFragment fragment) {
        getBaseActivity().pushFragment(fragment);
    }

    public void popFragmentFromParent() {
        getBaseActivity().popFragment();
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void handleExtras(Bundle bundle) {

    }

    @Override
    public void init() {

    }

    /**
     * Overrides must call super so that the action bar helper is initialised and the toolbar menu
     * icons are tinted before their own setup runs.
     */
    protected @CallSuper void initializeUI(ViewDataBinding viewDataBinding) {
        actionBarHelper.initialize();

        // Applies the same icon tinting to the fragment's own toolbar menu when the layout has a
        // toolbar.
        if (getToolbar() != null && getToolbar().getMenu() != null) {
            onPrepareOptionsMenu(getToolbar().getMenu());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hooks run in a fixed order: arguments, saved state, activity intent extras, then init;
        // each of the first three is skipped when its bundle is null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            handleArguments(arguments);
        }

        if (savedInstanceState != null) {
            handleSavedInstanceState(savedInstanceState);
        }


        // Extras come from the host activity's intent, so every fragment in the same activity sees
        // the same extras.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            handleExtras(extras);
        }

        init();
    }

    /**
     * The arguments are saved under their own keys, which handleSavedInstanceState reads back when
     * the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            outState.putAll(getArguments());
        }
    }

    @Override
    public @CallSuper void onPrepareOptionsMenu(Menu menu) {
        // mutate gives each icon its own drawable state, so the white SRC_ATOP filter does not
        // spread to other users of the same drawable resource; items without an icon are skipped.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable menuIcon = item.getIcon();

            if (menuIcon != null) {
                menuIcon.mutate();
                menuIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    protected Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * Tries three targets in turn: a viewer that can open the PDF, then the store app page of the
     * viewer package, then the same page in a browser.
     */
    public void openPdfFile(File pdfFile) {
        boolean activityLaunchAttemptSuccessful = false;
        boolean promptedToDownloadPdfViewer = false;
        final IntentCreator intentCreator = new IntentCreator();
        try {
            Intent pdfOpenIntent = intentCreator.openPdfIntent(pdfFile, getContext());
            // Each of the first two intents is started only if resolveActivity finds a handler,
            // and each sets its flag so the later fallbacks are skipped.
            if (pdfOpenIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                activityLaunchAttemptSuccessful = true;
                startActivity(pdfOpenIntent);
            }
            if (!activityLaunchAttemptSuccessful) {
                String pdfViewerPackage = "com.google.android.apps.pdfviewer";
                Intent marketIntent = intentCreator.googlePlayAppIntent(pdfViewerPackage);
                if (marketIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    promptedToDownloadPdfViewer = true;
                    startActivity(marketIntent);
                }
            }
            // Reached only when neither intent resolved; this start is not checked with
            // resolveActivity first, so if it fails the catch block below logs the exception and
            // swallows it.
            if (!activityLaunchAttemptSuccessful && !promptedToDownloadPdfViewer) {
                Intent browserIntent = intentCreator.googlePlayBrowserIntent("com.google.android.apps.pdfviewer");
                startActivity(browserIntent);
            }
        } catch (Exception e) {
            Log.e(TAG, "openPdfFile", e);
        }
    }
}
