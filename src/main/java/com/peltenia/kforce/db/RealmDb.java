/*
 * Implements the store on one Realm instance opened from the default configuration and shared
 * through a lazily created singleton. Every write goes through beginTransaction and
 * commitTransaction, which keep a nesting counter so only the outermost call opens and commits a
 * Realm transaction. This lets addExercise store its repetitions, and deleteExerciseTemplate
 * delete exercises, within one commit. Exercise, repetition and user ids are the stored maximum
 * plus one when the object has none. Deletes remove dependent rows by hand, and template writes
 * keep antagonist links in step on both sides.
 */
package com.peltenia.kforce.db;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.models.User;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmDb extends ADb {

    public static final String TAG = "RealmDb";

    public static final String DEFAULT_DB_FILENAME = "kforce.realm";

    private static RealmDb instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; DbFactory
     * hands it out for RealmDb.class.
     */
    public static RealmDb instance() {
        if (instance == null) {
            instance = new RealmDb();
        }
        return instance;
    }

    public final static Integer SCHEMA_VERSION = 30;

    private Realm realm;

    // nesting depth of beginTransaction/commitTransaction calls
    private int transactionCounter;

    public RealmDb() {
        openRealm();
        transactionCounter = 0;
    }

    /**
     * The field stays set after closing, so openRealm must run again before any further query or
     * write through this object.
     */
    public void closeRealm() {
        if (realm != null) {
            realm.close();
        }
    }

    public void openRealm() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public Excercise addExercise(Excercise exercise) {
        // Opened first so the begin and commit inside addRepetition only raise and lower the
        // counter, and the repetitions and the exercise are committed together.
        beginTransaction();
        for (ExcerciseRep rep : exercise.getReps()) {
            for (Measurement meas : rep.getMeasurements()) {
                try {
                    // Measurement data is packed before its repetition is written, and a
                    // measurement that fails to pack is still written with its repetition.
                    meas.packData();
                } catch (IOException e) {
                    // packing failures are ignored
                }
            }
            addRepetition(rep);
        }
        // assign an unused id when none is set
        if (exercise.getId() <= 0) {
            int nextId;
            // Stored maximum plus one: a stored maximum of 7 gives 8, and an empty table gives 1.
            // Only ids of zero or below are replaced.
            Number currentIdNum = realm.where(Excercise.class).max("id");
            if (currentIdNum == null) {
                nextId = 1;
            } else {
                nextId = currentIdNum.intValue() + 1;
            }
            exercise.setId(nextId);
        }
        realm.insertOrUpdate(exercise);
        commitTransaction();
        return exercise;
    }

    @Override
    public void addRepetition(ExcerciseRep excerciseRep) {
        beginTransaction();
        // Unlike exercises and users, only negative ids are replaced and an empty table starts at
        // 0, so 0 is a valid repetition id; a stored maximum of 4 gives 5.
        if (excerciseRep.getId() < 0) {

            Number currentIdNum = realm.where(ExcerciseRep.class).max("id");
            int nextId;
            if (currentIdNum == null) {
                nextId = 0;
            } else {
                nextId = currentIdNum.intValue() + 1;
            }
            excerciseRep.setId(nextId);
        }
        realm.insertOrUpdate(excerciseRep);
        commitTransaction();
    }

    @Override
    public User addUser(User user) {
        beginTransaction();
        // The next id is computed on every call but applied only when the user's id is zero or
        // below, so an id set by the caller is kept and passed to insertOrUpdate as is.
        Number currentIdNum = realm.where(User.class).max("id");
        int nextId;
        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        if (user.getId() <= 0) {
            user.setId(nextId);
        }
        realm.insertOrUpdate(user);
        commitTransaction();
        return user;
    }

    @Override
    public void deleteUser(final User user) {
        beginTransaction();
        // Exercises go through deleteExerciseImpl rather than deleteExercise, all within this one
        // transaction, before the user row itself is removed.
        Stream.of(getUserExercises(user)).forEach(exercise -> deleteExerciseImpl(exercise));
        // the stored row with this id, as the given user may be an unmanaged copy
        realm.where(User.class).equalTo("id", user.getId()).findFirst().deleteFromRealm();
        commitTransaction();
    }

    @Override
    public void deleteExercises(List<Excercise> excercises) {
        // Each deleteExercise opens its own nested level, so outside any transaction every
        // exercise commits separately, and inside one they all commit with the outer call.
        Stream.of(excercises).forEach(this::deleteExercise);
    }

    @Override
    public void deleteExercise(Excercise excercise) {
        // An unmanaged object cannot be deleted directly, so the stored row with the same id is
        // looked up; if there is none, nothing happens and no transaction is opened.
        if (!excercise.isManaged()) {
            excercise = realm.where(Excercise.class)
                    .equalTo("id", excercise.getId()).findFirst();
        }
        if (excercise == null) return;
        beginTransaction();
        deleteExerciseImpl(excercise);
        commitTransaction();
    }

    /**
     * Must run inside a write transaction. Measurements go first while the repetitions that list
     * them still exist, then the configuration, the repetitions and finally the exercise row.
     */
    private void deleteExerciseImpl(Excercise excercise) {
        for (ExcerciseRep r : excercise.getReps()) {
            r.getMeasurements().deleteAllFromRealm();
        }
        excercise.getConfiguration().deleteFromRealm();
        excercise.getReps().deleteAllFromRealm();
        excercise.deleteFromRealm();
        // keep user
    }

    @Override
    public List<User> getAllUsers() {
        return realm.where(User.class).findAll();
    }


    @Override
    public List<Excercise> getUserExercises(User user) {
        return realm.where(Excercise.class)
                .equalTo("user.id", user.getId()).findAll();
    }

    @Override
    public ExerciseConfig getLastUserConfigurationForExerciseTemplate(User user, ExerciseTemplate exerciseTemplate) {
        // Finds this user's exercises with this template, newest startTime first, and returns the
        // newest one's configuration, or null when there is none.
        RealmResults<Excercise> excercises =
                realm.where(Excercise.class).equalTo("exerciseTemplate.id", exerciseTemplate.getId())
                        .equalTo("user.id", user.getId()).findAll().sort("startTime", Sort.DESCENDING);
        return excercises.isEmpty() ? null : excercises.first().getConfiguration();
    }

    // returns whether exercise template id is contained in db
    public boolean exerciseTemplateExists(String id) {
        ExerciseTemplate template = realm.where(ExerciseTemplate.class).equalTo("id", id).findFirst();
        return template != null;
    }


    @Override
    public void executeTransaction(Runnable runnable) {
        // Uses Realm's own transaction and raises transactionCounter while it runs, so store
        // writes inside the runnable nest in it.
        realm.executeTransaction(r -> {
            transactionCounter++;
            try {
                runnable.run();
            } finally {
                // Lowered in finally so an exception from the runnable does not leave the counter
                // raised, which would stop later writes from opening their own transaction.
                transactionCounter--;
            }
        });
    }

    @Override
    public void addActivityTemplateGroup(final ActivityTemplateGroup group) {
        beginTransaction();
        realm.insertOrUpdate(group);
        commitTransaction();
    }

    @Override
    public List<ActivityTemplateGroup> getAllActivityTemplateGroups() {
        return realm.where(ActivityTemplateGroup.class).findAll();
    }


    @Override
    public ExerciseConfig getLastConfigurationForExerciseTemplate(ExerciseTemplate template) {
        // Same lookup as the per-user variant, but over every user's exercises.
        RealmResults<Excercise> excercises =
                realm.where(Excercise.class).equalTo("exerciseTemplate.id", template.getId()).findAll().sort("startTime", Sort.DESCENDING);
        return excercises.isEmpty() ? null : excercises.first().getConfiguration();
    }

    @Override
    public void deleteRepetition(ExcerciseRep excerciseRep) {
        if (!excerciseRep.isManaged()) return;
        beginTransaction();
        excerciseRep.getMeasurements().deleteAllFromRealm();
        excerciseRep.deleteFromRealm();
        commitTransaction();
    }

    @Override
    public ExerciseTemplate addExerciseTemplate(ExerciseTemplate template) {
        // The stored antagonist must be read before the write; because insertOrUpdate changes the
        // managed row, an unmanaged copy keeps the old link. Example: stored A is linked to B, and
        // A is saved again with no antagonist, so B's antagonist is set to null as well.
        ExerciseTemplate existingTemplate = getExerciseTemplate(template.getId());
        ExerciseTemplate existingTemplateCopy = (existingTemplate != null) ? getUnmanagedCopy(existingTemplate) : null;

        beginTransaction();
        realm.insertOrUpdate(template);

        if (template.getAntagonist() != null) {
            realm.insertOrUpdate(template.getAntagonist());
        } else if (existingTemplateCopy != null && existingTemplateCopy.getAntagonist() != null
                && template.getAntagonist() == null) {
            // the antagonist was removed, so unlink the former antagonist as well
            ExerciseTemplate antagonistExercise = getExerciseTemplate(existingTemplateCopy.getAntagonist().getId());
            antagonistExercise.setAntagonist(null);
            realm.insertOrUpdate(antagonistExercise);
        }

        commitTransaction();
        return template;
    }

    @Override
    public List<ExerciseTemplate> getAllExerciseTemplates() {
        return realm.where(ExerciseTemplate.class).findAll();
    }

    @Override
    public List<ExerciseTemplate> getExerciseTemplatesFiltered(String query, BodyPart bodyPart, DeviceType deviceType) {
        RealmQuery<ExerciseTemplate> realmQuery = realm.where(ExerciseTemplate.class);
        // Each filter is added only when it is given. The title must match the query exactly, and
        // enums are compared in their toString form.
        if (!TextUtils.isEmpty(query)) {
            realmQuery = realmQuery.equalTo("title", query);
        }
        if (bodyPart != null) {
            realmQuery = realmQuery.equalTo("bodyPart", bodyPart.toString());
        }
        if (deviceType != null) {
            realmQuery = realmQuery.equalTo("compatibleDevice", deviceType.toString());
        }

        // Copied into an ArrayList so callers get an ordinary list instead of the live
        // RealmResults; the templates in it are still managed objects.
        return new ArrayList<>(realmQuery.findAll());

    }

    @Override
    public List<ExerciseTemplate> getExerciseTemplatesFiltered(BuiltInExerciseTemplateType builtInType) {
        RealmResults<ExerciseTemplate> realmResults = realm.where(ExerciseTemplate.class)
                .beginGroup()
                .equalTo("builtInType", builtInType.toString())
                .and()
                .equalTo("isBuiltIn", true)
                .endGroup()
                .findAll();
        return new ArrayList<>(realmResults);
    }


    @Override
    public void deleteExerciseTemplate(ExerciseTemplate exerciseTemplate) {
        if (!exerciseTemplate.isManaged())
            return;
        if (exerciseTemplate.isBuiltIn())
            return;
        beginTransaction();
        List<Excercise> exercisesToDelete = new ArrayList<>();
        // Collects every user's exercises that use this template. deleteExercises then runs nested
        // in this transaction, so those exercises, the antagonist change and the template delete
        // all commit together.
        for (User user : realm.where(User.class).findAll()) {
            List<Excercise> exercises = Stream.of(getUserExercises(user))
                    .filter(ex -> Objects.equals(ex.getExerciseTemplate().getId(), exerciseTemplate.getId())).toList();
            exercisesToDelete.addAll(exercises);
        }
        deleteExercises(exercisesToDelete);
        ExerciseTemplate antagonist = exerciseTemplate.getAntagonist();
        if (antagonist != null) {
            // Clears the back link on the paired template so it does not point at the row deleted
            // below.
            antagonist.setAntagonist(null);
            realm.insertOrUpdate(antagonist);
        }
        exerciseTemplate.deleteFromRealm();
        commitTransaction();
    }

    @Override
    public ExerciseTemplate getExerciseTemplate(String id) {
        return realm.where(ExerciseTemplate.class).equalTo("id", id).findFirst();
    }

    @Override
    public <T extends RealmObject> T getUnmanagedCopy(T obj) {
        if (obj.isManaged()) {
            return realm.copyFromRealm(obj);
        } else {
            return obj;
        }
    }

    private void beginTransaction() {
        // Only the outermost call opens a Realm transaction. Example, addExercise with one
        // repetition: the counter goes from 0 to 1 and opens a transaction, addRepetition raises
        // it to 2 and lowers it to 1 without committing, and the final commit at 1 commits and
        // returns it to 0.
        if (transactionCounter == 0) {
            realm.beginTransaction();
        }
        transactionCounter++;
    }

    private void commitTransaction() {
        // Commits only when this closes the outermost level, which is checked before the
        // decrement. Every call must pair with a beginTransaction, or the counter drifts and
        // commits land at the wrong point.
        if (transactionCounter == 1) {
            realm.commitTransaction();
        }
        transactionCounter--;
    }


}
