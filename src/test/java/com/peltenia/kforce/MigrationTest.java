/*
 * Checks that the app upgrades a database file stamped schema version 29 when it starts, keeping
 * its participant, exercise and templates, and that it leaves a file already at version 30 alone.
 * The test copies real rows out of the seeded default database and rebuilds the file under version
 * 29 without the antagonist field. It then restarts the app twice and runs the same checks after
 * each start.
 */
package com.peltenia.kforce;

import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MigrationTest extends AppTest {

    @Test
    public void upgradesAVersion29FileOnStartKeepingItsDataAndRunsNothingAt30() throws Exception {
        Realm seeded = Realm.getDefaultInstance();
        // copyFromRealm gives standalone objects, so the user, that user's exercise and every
        // template stay usable after the database is closed and its file deleted.
        User user = seeded.copyFromRealm(seeded.where(User.class).findAll().first());
        Excercise exercise = seeded.copyFromRealm(seeded.where(Excercise.class).equalTo("user.id", user.getId()).findFirst());
        List<ExerciseTemplate> templates = new ArrayList<>();
        for (ExerciseTemplate template : seeded.where(ExerciseTemplate.class).findAll()) {
            templates.add(seeded.copyFromRealm(template));
        }
        seeded.close();
        writeVersion29File(user, exercise, templates);

        restartApp();
        startPastWelcome();
        // Only the one copied user was written, so the participants list must show exactly one
        // row.
        assertEquals(1, list(R.id.frag_participants_recycler_view).getAdapter().getItemCount());
        assertUpgraded(exercise, templates.size());

        // Already at 30: running Schema30Migration again would fail on its existing antagonist field.
        restartApp();
        assertUpgraded(exercise, templates.size());
    }

    /** A file stamped 29 with the models' schema less the antagonist link that version 30 adds. */
    private void writeVersion29File(User user, Excercise exercise, List<ExerciseTemplate> templates) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kforce.realm");
        // The seeded file must exist and be removed so that the version 29 file starts empty.
        assertTrue(file.delete());
        // No module is named, so the new file gets the full current model schema, antagonist
        // included, but under the old version number.
        RealmConfiguration version29 = new RealmConfiguration.Builder().name("kforce.realm").schemaVersion(29).build();
        Realm realm = Realm.getInstance(version29);
        realm.beginTransaction();
        for (ExerciseTemplate template : templates) realm.insertOrUpdate(template);
        realm.insertOrUpdate(user);
        realm.insertOrUpdate(exercise);
        realm.commitTransaction();
        realm.close();
        DynamicRealm dynamic = DynamicRealm.getInstance(version29);
        dynamic.beginTransaction();
        // Dropping the field after the inserts also drops any antagonist links the copied
        // templates carried, so the biceps–triceps pairing checked later can only come from the
        // upgrade.
        dynamic.getSchema().get("ExerciseTemplate").removeField("antagonist");
        dynamic.commitTransaction();
        dynamic.close();
    }

    private void assertUpgraded(Excercise exercise, int templates) {
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(Excercise.class).count());
        Excercise kept = realm.where(Excercise.class).findFirst();
        assertEquals(exercise.getId(), kept.getId());
        assertEquals(exercise.getUser().getId(), kept.getUser().getId());
        assertEquals(templates, realm.where(ExerciseTemplate.class).count());
        // Biceps and triceps must point at each other: biceps' antagonist is triceps, that
        // template's antagonist is biceps again, and the grip template gets none.
        ExerciseTemplate biceps = realm.where(ExerciseTemplate.class).equalTo("builtInType", "ARM_BICEPS").findFirst();
        assertSame(BuiltInExerciseTemplateType.ARM_TRICEPS, biceps.getAntagonist().getBuiltInType());
        assertEquals(biceps.getId(), biceps.getAntagonist().getAntagonist().getId());
        assertNull(realm.where(ExerciseTemplate.class).equalTo("builtInType", "KFORCE_GRIP").findFirst().getAntagonist());
        realm.close();
    }
}
