/*
 * Converts every template whose compatibleDevice is SENS into a METER exercise with fixed
 * configuration values and one ExerciseSet per side. The side list is chosen by title. That same
 * list is stored, joined, in bodyPartSides and also drives the sets, so the two always agree.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.SerializationHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.Objects;
import java.util.UUID;

public class Schema27Migration extends AMigration{

    protected Schema27Migration() {
        super(27);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        String[] bothSides = new String[]{"RIGHT", "LEFT"};
        String[] noSides = new String[]{"NONE"};
        String[] exerciseSides = new String[]{"BOTH"};
        RealmResults<DynamicRealmObject> templates = realm.where("ExerciseTemplate").equalTo("compatibleDevice", "SENS").findAll();
        for (DynamicRealmObject template : templates) {
            String templateTitle = template.getString("title");
            String[] sides;
            // Objects.equals accepts a null title, which falls through to the RIGHT/LEFT default.
            // For example, the squat title yields one set with side BOTH, the back title yields
            // one set with NONE, and any other title yields two sets, RIGHT and LEFT.
            if (Objects.equals(templateTitle, "exercise_template_builtin_sens_squat_title")) {
                sides = exerciseSides;
            } else if (Objects.equals(templateTitle, "exercise_template_builtin_sens_back_title")) {
                sides = noSides;
            } else {
                sides = bothSides;
            }
            template.set("exerciseType", "METER");
            template.set("bodyPartSides", new SerializationHelper().joinItems(sides));

            // Each SENS template must already have a configuration; both its targetKg and every
            // set target become 45.
            DynamicRealmObject config = template.getObject("configuration");
            config.setFloat("targetKg", 45f);
            config.setInt("repetitions", 3);
            config.setInt("duration", 5);
            config.setInt("rest", 5);

            // The new list is filled with managed sets, and setList then replaces the config's
            // previous sets with exactly these.
            RealmList<DynamicRealmObject> exerciseSets = new RealmList<>();
            for (String side : sides) {
                DynamicRealmObject exerciseSet = realm.createObject("ExerciseSet", UUID.randomUUID().toString());
                exerciseSet.setString("side", side);
                exerciseSet.setFloat("target", 45f);
                exerciseSets.add(exerciseSet);
            }
            config.setList("sets", exerciseSets);
        }
    }
}
