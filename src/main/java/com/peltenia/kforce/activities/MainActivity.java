/*
 * Main screen: starts the fragment stack at WelcomeFragment, keeps the screen on while the user is
 * active and loads two timeout settings from default preferences. While resumed, an RxJava timer
 * of ScreenTimeoutMinutes runs and is restarted by every user interaction. When it fires, the
 * keep-screen-on flag is cleared so the system may turn the screen off. onPause stops the timer
 * and onResume rebuilds it. The device keepalive duration is copied into a static field on
 * KForceDeviceMaintainer at start and whenever that preference changes.
 */
package com.peltenia.kforce.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.kforce.KForceDeviceMaintainer;
import com.peltenia.kforce.fragments.WelcomeFragment;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class MainActivity extends BaseActivity {
    private static final String TAG = "com.peltenia.kforce.activities.MainActivity";

    private SharedPreferences.OnSharedPreferenceChangeListener settingsListener;
    /**
     * The value 60 is used when the preference holds nothing. It is read only in
     * initializeSettings, so a changed screen timeout applies after onCreate runs again.
     */
    public static Integer ScreenTimeoutMinutes = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        initializeSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Window window = getWindow();
        // Set again on every resume, because the timeout action may have cleared it earlier.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initializeIdleSleep();

        if (isBackStackEmpty()) {
            startWithFragment(WelcomeFragment.newInstance());
        }
    }

    @Override
    protected void onPause() {
        // The countdown is rebuilt in onResume through initializeIdleSleep.
        if (idleSubscription != null && !idleSubscription.isUnsubscribed()) {
            idleSubscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        resetIdleTime();
    }

    private Subscription idleSubscription;
    private Observable<Long> idleObservable;
    private Action1<Long> screenTimeoutAction;

    private void initializeIdleSleep() {
        if (idleSubscription != null && !idleSubscription.isUnsubscribed()) {
            idleSubscription.unsubscribe();
        }
        // idleSubscription must be non-null before resetIdleTime reads it, hence the empty
        // subscription.
        idleSubscription = Subscriptions.empty();

        // The timer emits once after the delay. With the default of 60, the flag clears one hour
        // after the last interaction.
        idleObservable = Observable.timer(ScreenTimeoutMinutes, TimeUnit.MINUTES);
        screenTimeoutAction = l -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        resetIdleTime();
    }

    private void resetIdleTime() {
        if (!idleSubscription.isUnsubscribed()) {
            idleSubscription.unsubscribe();
        }

        // Each call cancels the running countdown and starts a fresh one. The action is observed
        // on the main thread because window flags are changed there.
        idleSubscription = idleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(screenTimeoutAction, e -> Log.e(TAG, "resetIdleTime", e));
    }

    private void initializeSettings() {

        try {

            // With readAgain false, defaults from each XML file are written only if they were
            // never applied before, so the user's changed values are kept.
            PreferenceManager.setDefaultValues(this, R.xml.pref_general, false);
            PreferenceManager.setDefaultValues(this, R.xml.pref_device, false);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

            // Values are stored as strings. A non-numeric one makes Integer.valueOf throw, which
            // the catch below turns into a toast and which skips the remaining steps.
            KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_device_keepalive_duration_key), KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes.toString()));
            ScreenTimeoutMinutes = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_screen_timeout_key), ScreenTimeoutMinutes.toString()));

            // Kept in a field because SharedPreferences holds registered listeners only weakly.
            // Only the keepalive key is handled here.
            settingsListener =
                    (sharedPreferences1, key) -> {
                        if (Objects.equals(key, getString(R.string.pref_device_keepalive_duration_key))) {
                            KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes = Integer.valueOf(sharedPreferences1.getString(getString(R.string.pref_device_keepalive_duration_key), KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes.toString()));
                        }
                    };

            sharedPreferences.registerOnSharedPreferenceChangeListener(settingsListener);
        } catch (Throwable t) {
            Toast.makeText(this, "Couldn't initialize application settings", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getMasterContainerId() {
        return R.id.master_container;
    }
}
