/*
 * Moves exercises from a plain type string to a link to a new ExerciseTemplate class. It creates
 * the template class, has the fixtures insert the built-in templates, then gives each exercise the
 * template whose id maps to its old type string before dropping that string column. The templates
 * must exist before the transform, because it looks them up in the list the fixtures return.
 */
package com.peltenia.kforce.db.migration;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.common.collect.BiMap;
import com.peltenia.kforce.db.fixtures.Schema10ExerciseTemplateFixtures;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.List;

public class Schema10Migration extends AMigration {
    protected Schema10Migration() {
        super(10);
    }

    @Override
    public void execute(final DynamicRealm realm, RealmSchema schema) {
        final RealmObjectSchema exerciseTemplateSchema = schema
                .create("ExerciseTemplate")
                .addField("id", int.class)
                .addPrimaryKey("id")
                .addField("isBuiltIn", boolean.class)
                .addField("compatibleDevice", String.class)
                .addField("exerciseType", String.class)
                .addField("bodyPartSides", String.class)
                .addField("bodyPart", String.class)
                .addField("title", String.class)
                .addField("workoutStepsInstructions", String.class)
                .addField("workoutStepsImages", String.class)
                .addField("defaultMax", float.class);

        // The fixtures object supplies both the inserted templates and the id-to-type mapping, so
        // both come from the same source.
        final Schema10ExerciseTemplateFixtures fixtures = new Schema10ExerciseTemplateFixtures();
        final List<DynamicRealmObject> defaultTemplates = fixtures.createDefaultTemplates(realm);

        final RealmObjectSchema exerciseSchema = schema.get("Excercise");
        exerciseSchema
                .addRealmObjectField("exerciseTemplate", exerciseTemplateSchema);

        final BiMap<Integer, String> typeToTemplate = fixtures.excerciseTypeToExerciseTemplateMapping();
        // Inverted because the lookup below goes from the stored type string to the template id.
        final BiMap<String, Integer> templateToType = typeToTemplate.inverse();
        // Exercises with a null or empty type keep a null template link; every other type must map
        // to an id that one of the inserted templates has, otherwise the lookup below throws.
        exerciseSchema.transform(exercise -> {
            final String excerciseType = exercise.getString("excerciseType");
            if (!TextUtils.isEmpty(excerciseType)) {
                Integer id = templateToType.get(excerciseType);
                DynamicRealmObject template = Stream.of(defaultTemplates).filter(defaultTemplate -> defaultTemplate.getInt("id") == id).findFirst().get();
                exercise.setObject("exerciseTemplate", template);
            }
        });

        // Removed only after the transform, which still reads it.
        exerciseSchema.removeField("excerciseType");
    }
}
