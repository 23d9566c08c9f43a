/*
 * The app must open on the welcome fragment; a click on its root view opens the participants
 * fragment, whose list holds three items, and a second App start over the same Realm data must
 * keep three users and the same template count.
 */
package com.peltenia.kforce;

import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.fragments.WelcomeFragment;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;

import org.junit.Test;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void startsOnWelcomeThenListsSeededParticipantsAndSeedsOnlyOnce() throws Exception {
        start();
        assertTrue(topFragment() instanceof WelcomeFragment);
        topFragment().getView().performClick();
        idle();
        assertTrue(topFragment() instanceof ParticipantsFragment);
        assertEquals(3, list(R.id.frag_participants_recycler_view).getAdapter().getItemCount());

        // Read before the restart, so the later check needs no fixed template total.
        long templates = Realm.getDefaultInstance().where(ExerciseTemplate.class).count();
        // A second start over the same files: App.onCreate again, as a new process would run it.
        restartApp();
        assertEquals(3, Realm.getDefaultInstance().where(User.class).count());
        assertEquals(templates, Realm.getDefaultInstance().where(ExerciseTemplate.class).count());
    }
}
