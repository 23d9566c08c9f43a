/*
 * Plays short sound effects for exercise events, mapping each SoundType to one of three
 * MediaPlayer instances created once in the constructor. Moving-target sounds alternate between
 * two coin tracks through a shared counter. Playback can be delayed with an Rx timer. dispose
 * releases every player, so no other call may follow it.
 */
package com.peltenia.kforce.services.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.peltenia.kforce.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SoundEffects {


    private static final String TAG = "SoundEffects";

    private MediaPlayer coins1Track;
    private MediaPlayer coins2Track;
    /**
     * Counts moving-target picks: an even value selects coins1Track and an odd value selects
     * coins2Track.
     */
    private int coinTrackCount;
    private MediaPlayer exerciseFinishedSound;

    public SoundEffects(Context context) {
        coins1Track = MediaPlayer.create(context, R.raw.coins_1);
        coins2Track = MediaPlayer.create(context, R.raw.coins_2);
        exerciseFinishedSound = MediaPlayer.create(context, R.raw.exercise_finished);
    }

    public void play(SoundType soundType) {
        play(soundType, 0);
    }

    public void play(SoundType soundType, long delay) {
        MediaPlayer sound = selectSound(soundType);

        if (sound == null) {
            return;
        }

        if (delay == 0) {
            sound.start();
        } else {
            // With a nonzero delay the start runs later on the timer's thread, and an error is
            // only logged.
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribe(ignore -> sound.start(), error -> Log.e(TAG, "exercise finished sound", error));
        }
    }

    private MediaPlayer selectSound(SoundType soundType) {
        MediaPlayer sound = null;
        switch (soundType) {
            case EXERCISE_FINISHED:
                sound = exerciseFinishedSound;
                break;
            case MOVING_TARGET_ACQUIRED:
                sound = nextMovingTargetReached();
                break;
            case REPETITION_FINISHED:
                sound = coins1Track;
                break;
        }
        return sound;
    }

    private MediaPlayer nextMovingTargetReached() {
        MediaPlayer track = coinTrackCount % 2 == 0 ? coins1Track : coins2Track;
        coinTrackCount++;

        return track;
    }

    public void stop(SoundType soundType) {
        // Undoes the increment that selectSound is about to repeat, so the track that was last
        // started is the one rewound. For example, after one play the count is 1; it drops to 0,
        // coins1Track is picked, and the count is back to 1.
        if (soundType == SoundType.MOVING_TARGET_ACQUIRED) {
            coinTrackCount--;
        }

        MediaPlayer sound = selectSound(soundType);

        rewind(sound);
    }

    public void stopAll() {
        rewind(coins1Track);
        rewind(coins2Track);
        rewind(exerciseFinishedSound);
    }

    private static void rewind(MediaPlayer sound) {
        if (sound.isPlaying()) {
            sound.pause();
            sound.seekTo(0);
        }
    }

    public void dispose() {
        stopAll();
        coins1Track.release();
        coins2Track.release();
        exerciseFinishedSound.release();
    }
}
