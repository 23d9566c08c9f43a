/*
 * Marks two built-in head and neck templates as two-sided and updates the reps already recorded
 * for them. It sets each matching template's sides to LEFT and RIGHT, then finds every exercise
 * linked to those templates and sets the side of all their reps to RIGHT.
 */
package com.peltenia.kforce.db.migration;

import com.annimon.stream.Stream;
import com.peltenia.kforce.db.SerializationHelper;
import com.peltenia.kforce.models.BodyPartSide;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.Arrays;

public class Schema15Migration extends AMigration {
    public Schema15Migration() {
        super(15);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        // Both titles are grouped so that the isBuiltIn condition applies to either title, not
        // just the second one.
        final RealmResults<DynamicRealmObject> headNeckTemplates = realm.where("ExerciseTemplate")
                .beginGroup()
                .equalTo("title", "exercise_template_builtin_head_neck_vertical_side_flexion_text")
                .or()
                .equalTo("title", "exercise_template_builtin_head_neck_side_flexion_45_text")
                .endGroup()
                .equalTo("isBuiltIn", true)
                .findAll();

        final SerializationHelper serializationHelper = new SerializationHelper();
        for (DynamicRealmObject t : headNeckTemplates) {
            t.setString("bodyPartSides", serializationHelper.joinItems(Arrays.asList(BodyPartSide.LEFT, BodyPartSide.RIGHT)));
        }
        // Reads the first two results by index, so the template query must have found both
        // templates; with fewer, get throws.
        Stream.of(
                realm.where("Excercise").in(
                        "exerciseTemplate.id",
                        new Integer[]{
                                headNeckTemplates.get(0).getInt("id"),
                                headNeckTemplates.get(1).getInt("id"),
                        }).findAll()
        ).map(
                d -> d.getList("reps")
        ).flatMap(
                Stream::of
        ).forEach(
                r -> r.setString("bodyPartSide", BodyPartSide.RIGHT.toString())
        );
    }
}
