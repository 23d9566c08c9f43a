/*
 * Fills the store with built-in exercise templates, activity template groups, three sample users
 * and generated exercises for each of them. Templates are fully built in memory first, with
 * configuration, antagonist links and group membership, and only then written. The sample
 * exercises are generated from the templates read back from the store, so create must run the
 * template step before the sample-data step.
 */
package com.peltenia.kforce.db;

import com.peltenia.kforce.db.fixtures.ActivityTemplateGroupFixtures;
import com.peltenia.kforce.db.fixtures.ActivityTemplatesToGroupsFixtures;
import com.peltenia.kforce.db.fixtures.ExerciseFixtures;
import com.peltenia.kforce.db.fixtures.ExerciseTemplateFixtures;
import com.peltenia.kforce.db.fixtures.UserFixtures;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;

import java.util.ArrayList;
import java.util.List;

public class DatabasePopulator {


    private final RealmDb realmDb;

    public DatabasePopulator(RealmDb realmDb) {
        this.realmDb = realmDb;
    }

    public void create() throws Exception {
        populateExercises();
        populateMockData();
    }

    private void populateExercises() throws Exception {
        ExerciseTemplateFixtures exerciseFixtures = new ExerciseTemplateFixtures();
        ActivityTemplateGroupFixtures activityFixtures = new ActivityTemplateGroupFixtures();
        ActivityTemplatesToGroupsFixtures groupsToActivityFixtures = new ActivityTemplatesToGroupsFixtures();
        List<ActivityTemplateGroup> activityTemplateGroups = activityFixtures.createActivityTemplateGroups();
        ArrayList<ExerciseTemplate> templates = exerciseFixtures.createExerciseTemplates();

        for (ExerciseTemplate exerciseTemplate : templates) {
            exerciseTemplate.setConfiguration(exerciseFixtures.createExerciseTemplateConfig(exerciseTemplate));
        }
        exerciseFixtures.setAntagonistExerciseTemplates(templates);
        groupsToActivityFixtures.organizeActivityToGroups(activityTemplateGroups, templates);

        // Templates are written before groups, so every template a group holds is already stored
        // when the group is saved; addExerciseTemplate also writes each template's antagonist.
        for (ExerciseTemplate template : templates) {
            realmDb.addExerciseTemplate(template);
        }
        for (ActivityTemplateGroup activityGroup : activityTemplateGroups) {
            realmDb.addActivityTemplateGroup(activityGroup);
        }
    }

    private void populateMockData() {
        UserFixtures userFixtures = new UserFixtures();
        User u1 = userFixtures.user1;
        User u2 = userFixtures.user2;
        User u3 = userFixtures.user3;

        // addUser sets an id on the very object it is given when that object has none, so u1, u2
        // and u3 already hold their stored ids when the exercises below are generated for them.
        realmDb.addUser(u1);
        realmDb.addUser(u2);
        realmDb.addUser(u3);

        // Templates are read back from the store rather than reused from populateExercises, so the
        // generated exercises refer to the stored rows.
        List<ExerciseTemplate> templates = realmDb.getAllExerciseTemplates();
        ExerciseFixtures exerciseFixtures = new ExerciseFixtures(templates);
        List<Excercise> exercises = exerciseFixtures.generateExercisesScheme1(u1);
        exercises.addAll(exerciseFixtures.generateExercisesScheme2(u2));
        exercises.addAll(exerciseFixtures.generateExercisesScheme3(u3));

        // Each exercise is saved on its own, so addExercise assigns exercise ids one after another
        // and writes each exercise's repetitions first.
        for (Excercise excercise : exercises) {
            realmDb.addExercise(excercise);
        }
    }

}
