/*
 * Declares the storage operations the app uses for users, their exercises and repetitions,
 * exercise templates and activity template groups. Callers work against this one type whether
 * DbFactory hands out the Realm-backed store or the no-op NullDb. Reads return lists or single
 * objects, and writes that declare a result return the stored object.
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

import java.util.List;

abstract public class ADb {

    public abstract List<User> getAllUsers();

    public abstract List<Excercise> getUserExercises(User user);

    public abstract Excercise addExercise(Excercise exercise);

    public abstract void addRepetition(ExcerciseRep excerciseRep);

    public abstract List<ExerciseTemplate> getAllExerciseTemplates();

    public abstract List<ExerciseTemplate> getExerciseTemplatesFiltered(String search, BodyPart bodyPart, DeviceType deviceType);

    public abstract List<ExerciseTemplate> getExerciseTemplatesFiltered(BuiltInExerciseTemplateType builtInType);

    /**
     * Runs the given work as one unit; in RealmDb the add and delete calls made inside it join a
     * single Realm transaction instead of each committing on its own.
     */
    public abstract void executeTransaction(Runnable runnable);

    public abstract List<ActivityTemplateGroup> getAllActivityTemplateGroups();

    public abstract void addActivityTemplateGroup(ActivityTemplateGroup group);

    public abstract User addUser(User user);

    public abstract void deleteUser(User user);

    public abstract ExerciseTemplate addExerciseTemplate(ExerciseTemplate exerciseTemplate);

    public abstract void deleteExerciseTemplate(ExerciseTemplate exerciseTemplate);

    public abstract ExerciseTemplate getExerciseTemplate(String id);

    /**
     * Gives a copy detached from the store, or the object itself when it is already detached, so
     * its fields keep their values when the stored row later changes.
     */
    public abstract <T extends RealmObject> T getUnmanagedCopy(T object);

    public abstract ExerciseConfig getLastConfigurationForExerciseTemplate(ExerciseTemplate exerciseTemplate);

    public abstract ExerciseConfig getLastUserConfigurationForExerciseTemplate(User user, ExerciseTemplate exerciseTemplate);

    public abstract void deleteExercise(Excercise excercise);

    public abstract void deleteExercises(List<Excercise> excercises);

    public abstract void deleteRepetition(ExcerciseRep excerciseRep);
}
