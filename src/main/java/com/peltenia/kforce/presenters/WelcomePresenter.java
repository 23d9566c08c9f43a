/*
 * Shows the welcome screen for a random 3 to 4.5 seconds and then swaps it for the participants
 * screen; a tap on the screen ends the wait early. The timer runs on the io scheduler and delivers
 * on the main thread, and it stops if the root view detaches.
 */
package com.peltenia.kforce.presenters;

import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentWelcomeBinding;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.fragments.WelcomeFragment;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomePresenter extends BasePresenter<WelcomeFragment, FragmentWelcomeBinding> {

    private static final String TAG = "WelcomePresenter";

    private static int SCREEN_DISPLAY_MIN_TIME_MS = 3000;
    private static int SCREEN_DISPLAY_MAX_TIME_MS = 4500;

    public WelcomePresenter(BaseActivity baseActivity, WelcomeFragment fragment) {
        super(baseActivity, fragment);
    }

    @Override
    public void initializeUI() {
        // nextInt(1500) returns 0 to 1499, so the delay ranges from 3000 to 4499 ms.
        int screenDisplayTimeMs =
            SCREEN_DISPLAY_MIN_TIME_MS + new Random().nextInt(SCREEN_DISPLAY_MAX_TIME_MS - SCREEN_DISPLAY_MIN_TIME_MS);
        // takeUntil ends the timer once the root view detaches, so proceed is never run for a
        // screen that has already been removed.
        Subscription timerSubscription = Observable.timer(screenDisplayTimeMs, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(RxView.detaches(getViewDataBinding().getRoot()))
            .subscribe(result -> proceed(), error -> {
                Toast.makeText(getContext(), "Failed to initialize app. Please restart tablet", Toast.LENGTH_LONG).show();
            });

        // A tap on the screen skips the remaining wait
        RxView.clicks(getViewDataBinding().getRoot()).subscribe((result) -> {
            // Unsubscribing first keeps the timer from calling proceed a second time.
            timerSubscription.unsubscribe();
            proceed();
        });
    }

    /**
     * Pops this fragment from the activity first, then pushes the participants screen.
     */
    private void proceed() {
        getActivity().popFragment();
        getFragment().pushFragmentToParent(ParticipantsFragment.newInstance());
    }
}
