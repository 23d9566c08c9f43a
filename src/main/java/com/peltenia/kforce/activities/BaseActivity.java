/*
 * Base for the app's screens: builds a per-activity injection component from the application
 * component, manages one container's fragment stack and handles back presses. Subclasses override
 * getMasterContainerId to name the view that holds fragments; the default of 0 names no view.
 * Every stack transaction except replaceFragment is recorded under one shared back-stack name, and
 * each is executed at once rather than left queued. onDestroy asks the component's device
 * coordinator to disconnect all devices, so the component must have been built in onCreate.
 */
package com.peltenia.kforce.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.peltenia.kforce.App;
import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.components.ApplicationComponent;
import com.peltenia.kforce.dagger.components.DaggerActivityComponent;
import com.peltenia.kforce.dagger.modules.ActivityModule;
import com.peltenia.kforce.fragments.BaseFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BaseActivity extends RxAppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set for one second after the first back press at the root fragment. A second press inside
     * that window sends the task to the background.
     */
    private boolean appWillGoToBG;
    private final String BACK_STACK = "back_stack";

    private ActivityComponent component;

    @Override
    @CallSuper
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDaggerDependencies();
    }

    @Override
    protected void onDestroy() {
        component.deviceCoordinator().disconnectAll();

        super.onDestroy();
    }

    protected void initDaggerDependencies() {
        // Requires the application object to be App, since the activity component is built on top
        // of its application component.
        App app = (App) getApplication();
        ApplicationComponent applicationComponent = app.getApplicationComponent();

        ActivityModule activityModule = new ActivityModule(this);

        component = DaggerActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return component;
    }

    /**
     * Adds without removing anything and is meant for the first fragment.
     * executePendingTransactions makes isBackStackEmpty and isAtRootFragment reflect the new entry
     * immediately.
     */
    public void startWithFragment(BaseFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(getMasterContainerId(), fragment)
                .addToBackStack(BACK_STACK)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void pushFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(getMasterContainerId(), fragment)
                .addToBackStack(BACK_STACK)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Has no addToBackStack, so back does not undo this swap and the stack count stays the same.
     */
    public void replaceFragment(Fragment oldFragment, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .remove(oldFragment)
                .add(getMasterContainerId(), fragment)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public boolean isBackStackEmpty() {
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * One entry counts as the root, because the first fragment shown through startWithFragment is
     * itself put on the back stack.
     */
    public boolean isAtRootFragment() {
        return getSupportFragmentManager().getBackStackEntryCount() == 1;
    }

    public void popToRootFragment() {
        // Flags of 0 pop everything above the first entry and keep that entry itself.
        int rootFragment = getSupportFragmentManager().getBackStackEntryAt(0).getId();

        getSupportFragmentManager().popBackStackImmediate(rootFragment, 0);
    }

    public void popAllFragments() {
        // Every entry shares the BACK_STACK name, so the inclusive pop clears the whole stack,
        // root included.
        getSupportFragmentManager().popBackStackImmediate(BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void goToBackground() {
        Toast.makeText(this, R.string.appWillGoToBG, Toast.LENGTH_SHORT).show();
        appWillGoToBG = true;
        // After 1000 ms the flag clears, so a later back press at the root shows the toast again.
        new Handler().postDelayed(() -> appWillGoToBG = false, 1000);
    }

    @Override
    public void onBackPressed() {

        // With two entries, back pops one. At the root, the first press shows the toast, and a
        // second press within one second moves the task back without finishing it.
        if (!isAtRootFragment()) {
            popFragment();
        } else if (!appWillGoToBG) {
            goToBackground();
        } else {
            moveTaskToBack(true);
        }
    }

    protected int getMasterContainerId() {
        return 0;
    }
}
