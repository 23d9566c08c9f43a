/*
 * Splits exercise settings out of ExerciseTemplate and Excercise into new ExerciseConfig objects
 * that hold a list of ExerciseSet objects. Each template gets a default config built from its
 * type, default max and sides. Each exercise gets a config copied from its old flat fields, with
 * per-side sets for METER templates and a random balance pattern for STABILITY ones. The old
 * exercise columns are dropped only after both transforms have read them.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.SerializationHelper;
import com.peltenia.kforce.db.fixtures.Schema18DefaultExerciseConfig;
import com.peltenia.kforce.models.BodyPartSide;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class Schema18Migration extends AMigration {
    public Schema18Migration() {
        super(18);
    }

    @Override
    public void execute(final DynamicRealm realm, RealmSchema schema) {
        // Created first because ExerciseConfig below refers to it in its sets list.
        final RealmObjectSchema exerciseSetSchema = schema.create("ExerciseSet")
                .addField("id", String.class)
                .addPrimaryKey("id")
                .addField("side", String.class)
                .addField("target", float.class);
        final RealmObjectSchema exerciseConfigSchema = schema.create("ExerciseConfig")
                .addField("id", String.class)
                .addPrimaryKey("id")
                .addField("targetKg", float.class)
                .addField("targetLeft", float.class)
                .addField("targetRight", float.class)
                .addField("repetitions", int.class)
                .addField("duration", int.class)
                .addField("rest", int.class)
                .addRealmListField("sets", exerciseSetSchema)
                .addField("difficulty", String.class)
                .addField("balancePattern", String.class)
                .addField("numOfTargets", int.class);

        // Every template gets a config link before any exercise is migrated.
        final RealmObjectSchema exerciseTemplateSchema = schema.get("ExerciseTemplate");
        exerciseTemplateSchema
                .addRealmObjectField("configuration", exerciseConfigSchema);

        final SerializationHelper serializationHelper = new SerializationHelper();
        exerciseTemplateSchema
                .transform(obj -> {
                    float defaultMax = obj.getFloat("defaultMax");
                    final List<BodyPartSide> sides = new ArrayList<>();
                    // Each stored side string must be a BodyPartSide constant name; unlike the
                    // exercise transform below, an unknown value here is not caught and fails the
                    // migration.
                    for (String s : serializationHelper.split(obj.getString("bodyPartSides"))) {
                        sides.add(BodyPartSide.valueOf(s));
                    }
                    DynamicRealmObject config = Schema18DefaultExerciseConfig.createExerciseConfig(realm, obj.getString("exerciseType"), defaultMax, sides);
                    obj.setObject("configuration", config);
                });

        final RealmObjectSchema exerciseSchema = schema.get("Excercise");
        exerciseSchema
                .addRealmObjectField("configuration", exerciseConfigSchema)
                .transform(
                        obj -> {
                            // Every exercise must have a template, since its exerciseType is read
                            // below without a null check.
                            DynamicRealmObject template = obj.getObject("exerciseTemplate");
                            // Random UUIDs serve as primary keys for the new config and set rows,
                            // so each exercise gets its own rows.
                            DynamicRealmObject config = realm.createObject("ExerciseConfig", UUID.randomUUID().toString());
                            config.setFloat("targetKg", obj.getFloat("targetKilos"));
                            config.setFloat("targetLeft", obj.getFloat("leftTarget"));
                            config.setFloat("targetRight", obj.getFloat("rightTarget"));
                            config.setInt("repetitions", obj.getInt("numberOfReps"));
                            config.setInt("duration", obj.getInt("repDuration"));
                            config.setInt("rest", obj.getInt("pauseTime"));
                            config.setString("difficulty", obj.getString("difficulty"));
                            config.setInt("numOfTargets", obj.getInt("numOfMarkers"));
                            String templateType = template.getString("exerciseType");
                            // Objects.equals allows a null template type, which then matches
                            // neither branch.
                            if (Objects.equals(templateType, "METER")) {
                                final SerializationHelper helper = new SerializationHelper();
                                final List<String> sides = helper.split(template.getString("bodyPartSides"));
                                // A set is built for each side listed on the template, so a
                                // template with LEFT and RIGHT and an exercise with targetKilos 20
                                // gives two sets with target 20, and both targetLeft and
                                // targetRight on the config end at 0.
                                RealmList<DynamicRealmObject> sets = new RealmList<>();
                                for (String bodyPartSideStr : sides) {
                                    try {
                                        final BodyPartSide bodyPartSide = BodyPartSide.valueOf(bodyPartSideStr);
                                        DynamicRealmObject set = realm.createObject("ExerciseSet", UUID.randomUUID().toString());
                                        set.setString("side", bodyPartSide.toString());
                                        // Both branches take the target from targetKilos; they
                                        // differ only in which per-side config target they reset
                                        // to 0.
                                        if (bodyPartSide == BodyPartSide.RIGHT) {
                                            set.setFloat("target", obj.getFloat("targetKilos"));
                                            config.setFloat("targetRight", 0.0F);
                                        } else {
                                            set.setFloat("target", obj.getFloat("targetKilos"));
                                            config.setFloat("targetLeft", 0.0F);
                                        }
                                        sets.add(set);
                                    } catch (Exception e) {
                                        // no op - drop other sides
                                    }
                                }
                                // Replaces the config's set list with the sets built above; with
                                // no valid sides the list is empty.
                                config.setList("sets", sets);
                            } else if (Objects.equals(templateType, "STABILITY")) {
                                // STABILITY configs get a fixed pattern; for other non-METER types
                                // the copied fields are all that is set.
                                config.setString("balancePattern", "RANDOM");
                            }
                            obj.setObject("configuration", config);
                        });
        // These columns are removed only now, because both transforms above read them.
        exerciseSchema.removeField("name");
        exerciseSchema.removeField("numberOfReps");
        exerciseSchema.removeField("repDuration");
        exerciseSchema.removeField("pauseTime");
        exerciseSchema.removeField("targetKilos");
        exerciseSchema.removeField("leftTarget");
        exerciseSchema.removeField("rightTarget");
        exerciseSchema.removeField("difficulty");
        exerciseSchema.removeField("numOfMarkers");
    }
}
