/*
 * Stands in for the store with no backing storage. Reads give empty lists or null, and writes and
 * deletes do nothing. Add methods hand back their argument untouched, so callers need no special
 * cases when DbFactory is asked for anything but RealmDb.
 */
package com.peltenia.kforce.db;

import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;

import io.realm.RealmObject;

import java.util.Collections;
import java.util.List;

/**
 * ADb that does nothing when writing and returns empty lists
 */
public class NullDb extends ADb {
    @Override
    public List<User> getAllUsers() {
        return Collections.emptyList();
    }

    @Override
    public List<Excercise> getUserExercises(User user) {
        return Collections.emptyList();
    }

    @Override
    public Excercise addExercise(Excercise exercise) {
        // The exercise keeps whatever id it came with, since no id is assigned here.
        return exercise;
    }

    @Override
    public void addRepetition(ExcerciseRep excerciseRep) {

    }

    @Override
    public List<ExerciseTemplate> getAllExerciseTemplates() {
        return Collections.emptyList();
    }

    @Override
    public List<ExerciseTemplate> getExerciseTemplatesFiltered(String search, BodyPart bodyPart, DeviceType deviceType) {
        return Collections.emptyList();
    }

    @Override
    public List<ExerciseTemplate> getExerciseTemplatesFiltered(BuiltInExerciseTemplateType builtInType) {
        return Collections.emptyList();
    }

    @Override
    public void executeTransaction(Runnable runnable) {
        // The work still runs, directly and without any transaction, so side effects inside the
        // runnable happen exactly as they would against a real store, apart from storage.
        runnable.run();
    }

    @Override
    public List<ActivityTemplateGroup> getAllActivityTemplateGroups() {
        return Collections.emptyList();
    }

    @Override
    public void addActivityTemplateGroup(ActivityTemplateGroup activityTemplateGroup) {

    }

    @Override
    public User addUser(User user) {
        return user;
    }

    @Override
    public void deleteUser(User user) {

    }

    @Override
    public ExerciseTemplate addExerciseTemplate(ExerciseTemplate exerciseTemplate) {
        return exerciseTemplate;
    }

    @Override
    public void deleteExerciseTemplate(ExerciseTemplate exerciseTemplate) {

    }

    @Override
    public ExerciseTemplate getExerciseTemplate(String id) {
        // Null for every id, so callers see every template as absent.
        return null;
    }

    @Override
    public <T extends RealmObject> T getUnmanagedCopy(T object) {
        // No copy is made: the same object comes back, managed or not.
        return object;
    }

    @Override
    public ExerciseConfig getLastConfigurationForExerciseTemplate(ExerciseTemplate exerciseTemplate) {
        // Null is also what RealmDb returns when a template has never been used in an exercise, so
        // callers handle both stores the same way.
        return null;
    }

    @Override
    public ExerciseConfig getLastUserConfigurationForExerciseTemplate(User user, ExerciseTemplate exerciseTemplate) {
        return null;
    }

    @Override
    public void deleteExercise(Excercise excercise) {

    }

    @Override
    public void deleteExercises(List<Excercise> excercises) {

    }

    @Override
    public void deleteRepetition(ExcerciseRep excerciseRep) {

    }
}
