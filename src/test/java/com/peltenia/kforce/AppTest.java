package com.peltenia.kforce;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceActivity.Header;
import android.preference.PreferenceFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.activities.SettingsActivity;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.sim.ShadowRxBleClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (App.onCreate, then MainActivity) and moves through it as a user
 * would. RealmDb keeps a static instance on the previous test's files and App registers an Rx error
 * handler once per process, so both are dropped after each test, as are the simulated devices'
 * kforce.sim.* properties and their client (a device search it left running would otherwise spin on,
 * moving the next test's clock).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;
    protected ActivityController<MainActivity> main;

    /** Robolectric's MediaPlayer plays only sources it has media info for: the app's raw sounds. */
    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void dropRealmDb() throws Exception {
        Field instance = RealmDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RxJavaPlugins.getInstance().reset();
    }

    @After
    public void noSimulatedDevices() {
        ShadowRxBleClient.close();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("kforce.sim.")) {
                System.clearProperty(key);
            }
        }
    }

    /** App.onCreate again over the same files, as a new process would run it. */
    protected void restartApp() throws Exception {
        dropRealmDb();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * The host as a tablet has it: shared storage mounted with the public directories on it (Robolectric's
     * lie outside it), the Android clock at the JVM's (Robolectric's starts in 1970; the app dates
     * exercises by the JVM's), and none of the storage roots FileProvider kept from the test before.
     */
    protected void hostAsADevice() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    protected MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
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

    /** Taps a seeded participant's row on the list, as a user picks a participant. */
    protected User openParticipant(int row) {
        startPastWelcome();
        list(R.id.frag_participants_recycler_view).getChildAt(row).findViewById(R.id.rp_participant).performClick();
        idle();
        return UserHelper.instance().getUser();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given seconds pass, in real time for the devices and the background work, and on the main looper's clock. */
    protected void run(double seconds) {
        for (long end = System.currentTimeMillis() + (long) (seconds * 1000); System.currentTimeMillis() < end; ) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The user's pause before a tap, long enough for subscriptions made on the io scheduler. */
    protected void pause() {
        run(0.1);
    }

    protected boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10);
    }

    /**
     * The devices run in real time; the main looper's clock (the app's timers) is kept up with it.
     * Meanwhile frames are drawn as that clock moves, instead of each frame moving it on, and it
     * also moves on its own (SystemClock.sleep while devices are looked for), so it is only moved
     * as far as it lags behind.
     */
    protected boolean waitFor(BooleanSupplier condition, int seconds) {
        long start = System.currentTimeMillis(), uptime = SystemClock.uptimeMillis();
        ShadowChoreographer.setPaused(true);
        try {
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() - start > seconds * 1000L) {
                    return false;
                }
                sleep(20);
                long lag = uptime + System.currentTimeMillis() - start - SystemClock.uptimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, lag)));
            }
            return true;
        } finally {
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the frame due
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected Fragment topFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.master_container);
    }

    protected Protocol protocol() {
        return Parcels.unwrap(topFragment().getArguments().getParcelable("ARG_PROTOCOL"));
    }

    protected Excercise lastStored(User user) {
        List<Excercise> stored = RealmDb.instance().getUserExercises(user);
        return stored.get(stored.size() - 1);
    }

    protected static int ready(Iterable<ABleDevice> devices) {
        int ready = 0;
        for (ABleDevice device : devices) {
            if (device.is(BleDeviceState.READY)) ready++;
        }
        return ready;
    }

    protected RecyclerView list(int id) {
        return list(activity, id);
    }

    /** A list of the given screen, laid out on the tablet's screen. */
    protected RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1280, 800);
        return list;
    }

    /** A finger tap on a list row (the lists that read taps through RecyclerItemClickListener), after the user's pause. */
    protected void tap(RecyclerView list, int position) {
        pause();
        View row = list.getLayoutManager().findViewByPosition(position);
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** A finger tap at a point of a view. */
    protected void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap on a view, after the user's pause. */
    protected void click(View view) {
        pause();
        view.performClick();
        idle();
    }

    /** Taps a button of the alert dialog last shown. */
    protected void answer(int button) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** A slider setting's value picked through its dialog. */
    protected void pick(View slider, int value) {
        slider.findViewById(R.id.vss_value).performClick();
        idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(value);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in a view and its children, empty ones left out. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A PDF viewer the app can hand its reports to. */
    protected void installPdfViewer() throws Exception {
        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.ViewActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
    }

    /** Drops the activities started so far, such as the list's request to turn Bluetooth on. */
    protected void forgetStartedActivities() {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** The participants toolbar's Settings item, then the header with that title; returns the screen it shows. */
    protected PreferenceFragment settingsScreen(int headerTitle) {
        ((BaseFragment) topFragment()).getToolbar().getMenu().performIdentifierAction(R.id.pas_settings, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        ListView headers = settings.getListView();
        for (int i = 0; i < headers.getCount(); i++) {
            if (((Header) headers.getItemAtPosition(i)).titleRes == headerTitle) {
                headers.performItemClick(null, i, 0);
            }
        }
        idle();
        return (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
    }

    /** The next activity the app started of that class (permission requests are passed over). */
    protected Intent started(Class<? extends Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(cls.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }
}
