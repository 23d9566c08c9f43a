/*
 * Animates a ProgressBar through a fixed number of steps. start sets the step count and makes a
 * short move to step 0, optionally tinting the bar, and stepTo moves on to later steps. Only one
 * animation runs at a time: requests made meanwhile are queued, and each finish callback starts
 * the next one. init must be called first.
 */
package com.peltenia.kforce.presenters;

import android.graphics.PorterDuff;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;

import com.peltenia.kforce.utils.data.Triplet;
import com.peltenia.kforce.views.misc.ProgressBarAnimation;

import java.util.ArrayList;

public class ProgressbarPresenter {

    private final static String TAG = ProgressGraphPresenter.class.getSimpleName();
    private static final int STEP_ANIMATION_MS = 300;
    /**
     * Pending step, duration and color requests, held while an animation runs.
     */
    private final ArrayList<Triplet<Integer, Long, Integer>> animationSteps = new ArrayList<>();
    private ProgressBar progressBar;
    private boolean animating;
    private int steps;

    public void init(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void start(int steps, @ColorRes int initialColor) {
        this.steps = steps;
        animateTo(0, 20, initialColor);
    }

    public void stepTo(int step, long duration) {
        animateTo(step, duration, null);
    }

    public void stepTo(int step) {
        stepTo(step, STEP_ANIMATION_MS);
    }

    private void animateTo(int step, long duration, Integer color) {
        if (!animating) {
            // Maps a step to bar units with rounding: step 2 of 3 on a max of 100 gives 66.67,
            // which rounds to 67.
            int progress = Math.round(1f * step * progressBar.getMax() / steps);
            ProgressBarAnimation animation = new ProgressBarAnimation(progressBar, progressBar.getProgress(), progress);
            animation.setDuration(duration);

            // When an animation finishes, the flag is cleared and the oldest queued request
            // starts, so the queue plays in order.
            animation.animationFinished.subscribe(aVoid -> {
                animating = false;
                if (animationSteps.isEmpty()) return;
                Triplet<Integer, Long, Integer> nextAnimationStep = animationSteps.remove(0);
                animateTo(nextAnimationStep.first, nextAnimationStep.second, nextAnimationStep.third);
            });
            animating = true;

            if (color != null) changeColor(color);
            progressBar.startAnimation(animation);
        } else {
            // A request for the same step as the last queued one is dropped; with an empty queue,
            // get throws, lastStep stays null and the request is queued.
            Triplet<Integer, Long, Integer> lastStep = null;
            try {
                lastStep = animationSteps.get(animationSteps.size() - 1);
            } catch (Exception e) { }
            if (lastStep == null || lastStep.first != step) {
                animationSteps.add(Triplet.create(step, duration, color));
            }
        }

    }

    private void changeColor(int color) {
        // The color is a resource id resolved against the bar's context and applied with SRC_IN to
        // tint the progress drawable.
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(progressBar.getContext(), color), android.graphics.PorterDuff.Mode.SRC_IN);
    }

}
