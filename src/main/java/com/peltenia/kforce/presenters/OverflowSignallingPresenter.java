/*
 * Shows a message banner with up to two icons, fading it in when it is hidden and scheduling a
 * fade-out after a given number of milliseconds. init must run first, because every display and
 * hide call reads the binding. Each show cancels any pending hide timer, so the latest message's
 * duration wins, and LENGTH_INDEFINITE keeps the banner visible until hide is called.
 */
package com.peltenia.kforce.presenters;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.peltenia.kforce.databinding.ViewOverflowSignallingBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OverflowSignallingPresenter {
    private static final String TAG = OverflowSignallingPresenter.class.getSimpleName();

    private ViewOverflowSignallingBinding binding;
    private Subscription fadeOutDelayedSubscription;

    public static final long LENGTH_SHORT = 4000;
    public static final long LENGTH_LONG = 7000;
    /**
     * Sentinel duration: show schedules no hide timer for it.
     */
    public static final long LENGTH_INDEFINITE = -1;

    public void init(ViewOverflowSignallingBinding binding) {
        this.binding = binding;
        // Starts hidden so the first show fades it in.
        this.binding.vosContainer.setVisibility(View.INVISIBLE);
    }

    public void display(final String text,
                        @DrawableRes final Integer startIcon,
                        @DrawableRes final Integer endIcon,
                        final long millis) {
        if (binding.vosMessage.getText() != text) {
            binding.vosMessage.setText(text);
        }

        if (startIcon != null) {
            binding.vosFirstImage.setImageResource(startIcon);
            binding.vosFirstImage.setVisibility(View.VISIBLE);
        } else {
            binding.vosFirstImage.setVisibility(View.GONE);
        }

        // The end icon is shown only when a start icon is also given; otherwise it stays hidden
        // even if one is passed.
        if (endIcon != null && startIcon != null) {
            binding.vosSecondImage.setImageResource(endIcon);
            binding.vosSecondImage.setVisibility(View.VISIBLE);
        } else {
            binding.vosSecondImage.setVisibility(View.GONE);
        }

        show(millis);
    }

    public void display(@StringRes final int text, final long millis) {
        display(binding.getRoot().getContext().getString(text), millis);
    }

    public void display(final String text, final long millis) {
        display(text, null, null, millis);
    }

    private void show(long millis) {
        // The banner fades in only from a hidden state, so a repeated message replaces the text
        // without restarting the animation.
        if (binding.vosContainer.getVisibility() != View.VISIBLE) {
            final Animation animFadeIn = AnimationUtils.loadAnimation(
                    binding.getRoot().getContext(),
                    android.R.anim.fade_in
            );
            binding.vosContainer.startAnimation(animFadeIn);
            binding.vosContainer.setVisibility(View.VISIBLE);
        }

        // A new message restarts the countdown: a 4000 ms message followed 3000 ms later by
        // another 4000 ms one stays up until 7000 ms.
        cancelScheduledHide();
        if (millis != LENGTH_INDEFINITE) {
            // The timer waits on an IO thread and hide runs on the main thread, where views may be
            // changed.
            fadeOutDelayedSubscription = Observable.timer(millis, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> this.hide(), e -> Log.e(TAG, "hide timer", e));
        }
    }

    public void hide() {
        // Cancelling first keeps a pending timer from calling hide again; a banner that is already
        // INVISIBLE is left as it is.
        cancelScheduledHide();
        if (binding.vosContainer.getVisibility() == View.INVISIBLE)
            return;

        final Animation animFadeOut = AnimationUtils.loadAnimation(binding.getRoot().getContext(), android.R.anim.fade_out);
        binding.vosContainer.startAnimation(animFadeOut);
        binding.vosContainer.setVisibility(View.INVISIBLE);
    }

    private void cancelScheduledHide() {
        if (fadeOutDelayedSubscription != null && !fadeOutDelayedSubscription.isUnsubscribed()) {
            fadeOutDelayedSubscription.unsubscribe();
        }
    }
}
