/*
 * Changes the ExerciseTemplate primary key from an int id to a String id. It then adds the static
 * distribution templates from Schema24Fixtures. Last, it moves every Excercise that used the
 * WEIGHT_DISTRIBUTION template to the stable bipodal normal template and deletes the old template.
 * The fixtures must exist first, because the replacement step looks the new template up by
 * builtInType.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.fixtures.Schema24Fixtures;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

public class Schema24Migration extends AMigration{
    protected Schema24Migration() {
        super(24);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        RealmObjectSchema ex = schema.get("ExerciseTemplate");
        // The int id is copied as decimal text into a temporary field (id 7 becomes "7"). The old
        // id must be removed before the rename, because two fields cannot share the name id.
        ex.addField("tmpId", String.class)
                .transform(obj -> obj.setString("tmpId", String.valueOf(obj.getInt("id"))))
                .removeField("id")
                .addPrimaryKey("tmpId")
                .renameField("tmpId", "id");

        Schema24Fixtures createFixtures = new Schema24Fixtures();
        createFixtures.createStaticDistributionExerciseTemplates(realm);

        replaceWeightDistribution(realm);
    }

    private void replaceWeightDistribution(DynamicRealm realm) {
        DynamicRealmObject oldTemplate = realm.where("ExerciseTemplate")
                .equalTo("builtInType", "WEIGHT_DISTRIBUTION").findFirst();
        DynamicRealmObject newTemplate = realm.where("ExerciseTemplate")
                .equalTo("builtInType", "STABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__NORMAL")
                .findFirst();

        RealmResults<DynamicRealmObject> excercisesToChange = realm.where("Excercise")
                .equalTo("exerciseTemplate.builtInType", "WEIGHT_DISTRIBUTION").findAll();

        for (DynamicRealmObject excercise : excercisesToChange) {
            excercise.setObject("exerciseTemplate", newTemplate);
        }

        // The old template is deleted only after the loop has moved every matching exercise away
        // from it.
        oldTemplate.deleteFromRealm();
    }
}
