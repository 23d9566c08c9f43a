package com.peltenia.kforce;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.db.RealmDb;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import rx.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (App.onCreate, then MainActivity) and moves through it as a user
 * would. RealmDb keeps a static instance on the previous test's files and App registers an Rx error
 * handler once per process, so both are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    /** Robolectric's MediaPlayer plays only sources it has media info for: the app's raw sounds. */
    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void dropRealmDb() throws Exception {
        dropRealmDbInstance();
        RxJavaPlugins.getInstance().reset();
    }

    protected static void dropRealmDbInstance() throws Exception {
        Field instance = RealmDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** MainActivity past the welcome screen (a tap skips its wait), on the participants list. */
    protected MainActivity startPastWelcome() {
        start();
        topFragment().getView().performClick();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment topFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.master_container);
    }

    protected RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1280, 800);
        return list;
    }
}
