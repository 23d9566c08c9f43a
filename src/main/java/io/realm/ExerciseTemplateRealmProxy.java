/*
 * Binds the ExerciseTemplate model to a Realm table. The nested column-info class looks up each
 * field's column index by name in the schema, the instance getters and setters read and write
 * those columns on the bound row, and the static helpers create, copy, insert, update and detach
 * objects. A proxy takes its Realm, row, column info and default-value flag from the thread-local
 * BaseRealm.objectContext, which callers set just before construction and clear right after. Each
 * setter takes one of two paths depending on whether construction is still in progress. Link
 * fields recurse into their own proxy helpers, with caches keyed by source object so one object
 * reached twice yields one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model subclass whose accessors read and write a table row instead of Java fields. The
 * constructor is package-private, so instances come from the static helpers here or from other
 * io.realm code, each of which sets the object context first.
 */
@SuppressWarnings("all")
public class ExerciseTemplateRealmProxy extends ExerciseTemplate
        implements RealmObjectProxy, ExerciseTemplateRealmProxyInterface {

    /**
     * Holds the native column index of each of the 15 persisted fields, looked up by field name,
     * so accessors never depend on column position. The two backlink registrations at the end let
     * the computed properties be resolved, but they get no index field here.
     */
    static final class ExerciseTemplateColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key; every find-by-id in the static helpers searches this
         * column.
         */
        long idIndex;
        long isBuiltInIndex;
        long builtInTypeIndex;
        long compatibleDeviceIndex;
        long activityTypeIndex;
        long exerciseTypeIndex;
        long bodyPartSidesIndex;
        long bodyPartIndex;
        long orientationTypeIndex;
        long titleIndex;
        long workoutStepsInstructionsIndex;
        long workoutStepsImagesIndex;
        long defaultMaxIndex;
        /**
         * Link column holding the row index of an ExerciseConfig; getLink reads it and nullifyLink
         * empties it.
         */
        long configurationIndex;
        /**
         * Link column that points into this same table, so rows can link to each other or to
         * themselves.
         */
        long antagonistIndex;

        ExerciseTemplateColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 matches the number of addColumnDetails calls that follow; the backlinks are
            // registered separately and are not part of it.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExerciseTemplate");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.isBuiltInIndex = addColumnDetails("isBuiltIn", objectSchemaInfo);
            this.builtInTypeIndex = addColumnDetails("builtInType", objectSchemaInfo);
            this.compatibleDeviceIndex = addColumnDetails("compatibleDevice", objectSchemaInfo);
            this.activityTypeIndex = addColumnDetails("activityType", objectSchemaInfo);
            this.exerciseTypeIndex = addColumnDetails("exerciseType", objectSchemaInfo);
            this.bodyPartSidesIndex = addColumnDetails("bodyPartSides", objectSchemaInfo);
            this.bodyPartIndex = addColumnDetails("bodyPart", objectSchemaInfo);
            this.orientationTypeIndex = addColumnDetails("orientationType", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.workoutStepsInstructionsIndex = addColumnDetails("workoutStepsInstructions", objectSchemaInfo);
            this.workoutStepsImagesIndex = addColumnDetails("workoutStepsImages", objectSchemaInfo);
            this.defaultMaxIndex = addColumnDetails("defaultMax", objectSchemaInfo);
            this.configurationIndex = addColumnDetails("configuration", objectSchemaInfo);
            this.antagonistIndex = addColumnDetails("antagonist", objectSchemaInfo);
            // Registers that ActivityTemplateGroup.activityTemplates links point at this table, so
            // the computed parentActivityTemplateGroups name can be resolved.
            addBacklinkDetails(schemaInfo, "parentActivityTemplateGroups", "ActivityTemplateGroup", "activityTemplates");
            // Self-referencing backlink: other ExerciseTemplate rows whose antagonist link targets
            // this row.
            addBacklinkDetails(schemaInfo, "antagonistOf", "ExerciseTemplate", "antagonist");
        }

        /**
         * Used by copy(boolean). After the base class takes src and the mutability flag, copy(src,
         * this) fills every index field from src, so the new instance starts out identical.
         */
        ExerciseTemplateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a snapshot of the indexes with the requested mutability, built through the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExerciseTemplateColumnInfo(this, mutable);
        }

        /**
         * Field-by-field copy of the indexes. A column added to the class must also be copied
         * here, or copies would keep the long default of 0 for it and read the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExerciseTemplateColumnInfo src = (ExerciseTemplateColumnInfo) rawSrc;
            final ExerciseTemplateColumnInfo dst = (ExerciseTemplateColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.isBuiltInIndex = src.isBuiltInIndex;
            dst.builtInTypeIndex = src.builtInTypeIndex;
            dst.compatibleDeviceIndex = src.compatibleDeviceIndex;
            dst.activityTypeIndex = src.activityTypeIndex;
            dst.exerciseTypeIndex = src.exerciseTypeIndex;
            dst.bodyPartSidesIndex = src.bodyPartSidesIndex;
            dst.bodyPartIndex = src.bodyPartIndex;
            dst.orientationTypeIndex = src.orientationTypeIndex;
            dst.titleIndex = src.titleIndex;
            dst.workoutStepsInstructionsIndex = src.workoutStepsInstructionsIndex;
            dst.workoutStepsImagesIndex = src.workoutStepsImagesIndex;
            dst.defaultMaxIndex = src.defaultMaxIndex;
            dst.configurationIndex = src.configurationIndex;
            dst.antagonistIndex = src.antagonistIndex;
        }
    }

    /**
     * Built once, when the class loads, and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 15 persisted and 2 computed properties, matching the calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExerciseTemplate", 15, 2);
        // Of the three flags, the last is true only for isBuiltIn and defaultMax, the two
        // primitive fields that the JSON paths refuse to set to null. id is the primary key yet
        // allows null, which is why every lookup uses findFirstNull when the key is null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("isBuiltIn", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("builtInType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("compatibleDevice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("activityType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exerciseType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bodyPartSides", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bodyPart", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("orientationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("workoutStepsInstructions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("workoutStepsImages", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("defaultMax", RealmFieldType.FLOAT, false, false, true);
        // configuration and antagonist are single-object links; antagonist targets this same
        // ExerciseTemplate table.
        builder.addPersistedLinkProperty("configuration", RealmFieldType.OBJECT, "ExerciseConfig");
        builder.addPersistedLinkProperty("antagonist", RealmFieldType.OBJECT, "ExerciseTemplate");
        // Computed properties take no column; their contents come from the named link field in the
        // source class.
        builder.addComputedLinkProperty("parentActivityTemplateGroups", "ActivityTemplateGroup", "activityTemplates");
        builder.addComputedLinkProperty("antagonistOf", "ExerciseTemplate", "antagonist");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Persisted field names in schema order, returned by getFieldNames; the two backlink names are
     * not included.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>(15);
        field_names.add("id");
        field_names.add("isBuiltIn");
        field_names.add("builtInType");
        field_names.add("compatibleDevice");
        field_names.add("activityType");
        field_names.add("exerciseType");
        field_names.add("bodyPartSides");
        field_names.add("bodyPart");
        field_names.add("orientationType");
        field_names.add("title");
        field_names.add("workoutStepsInstructions");
        field_names.add("workoutStepsImages");
        field_names.add("defaultMax");
        field_names.add("configuration");
        field_names.add("antagonist");
        // Wrapped read-only, so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Column indexes for this proxy's Realm, taken from the object context at injection; every
     * accessor indexes the row through it.
     */
    private ExerciseTemplateColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<ExerciseTemplate> proxyState;
    /**
     * Built on the first call to realmGet$parentActivityTemplateGroups and reused afterwards, so
     * repeated calls return the same results object.
     */
    private RealmResults<ActivityTemplateGroup> parentActivityTemplateGroupsBacklinks;
    /**
     * Built on the first call to realmGet$antagonistOf and reused afterwards, in the same way as
     * the field above.
     */
    private RealmResults<ExerciseTemplate> antagonistOfBacklinks;

    /**
     * Relies on proxyState already being set from the object context when this body runs. Marking
     * construction finished switches every setter from the default-value branch to the checked
     * live-row branch.
     */
    ExerciseTemplateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into a new ProxyState. Because of the early return, a second call is a
     * no-op and state set once is never replaced. The static helpers set the context immediately
     * before constructing a proxy and clear it in a finally block, and that order ties the new
     * proxy to the intended row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExerciseTemplateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExerciseTemplate>(this);
        // Row and Realm come from the same context, so the row belongs to that Realm.
        // excludeFields decides which link setters ignore defaults during construction.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter first checks that the owning Realm is still usable, then reads the column
        // straight from the row; no value is kept on the instance.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * During construction a value for id is dropped, since the row already carries its key.
     * Afterwards any call throws once the Realm check passes, even when the value equals the
     * stored key.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. Make sure that we are not changing the value
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBuiltIn() {
        // isBuiltIn is a required column, so getBoolean always finds a value to return.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBuiltInIndex);
    }

    /**
     * While the proxy is under construction, the value comes from a field initializer. It is
     * written only if the context accepts defaults, through the Table call whose trailing true
     * marks it as a default. After construction it goes through the checked row setter.
     */
    @Override
    public void realmSet$isBuiltIn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // copy() creates rows with defaults rejected, so initializer values never overwrite
            // the data it copies in.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isBuiltInIndex, row$realm.getIndex(), value, true);
            return;
        }

        // The Realm check comes before the write, so a closed Realm fails before anything is
        // written.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBuiltInIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$builtInType() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; toString relies on that when it prints the
        // literal "null".
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.builtInTypeIndex);
    }

    /**
     * String columns allow null, so null is written with setNull rather than passed to setString.
     * The same two-path shape repeats for each string setter below.
     */
    @Override
    public void realmSet$builtInType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Even a null default is written during construction when defaults are accepted, so an
            // initializer that sets null still clears the column.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.builtInTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.builtInTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.builtInTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.builtInTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compatibleDevice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compatibleDeviceIndex);
    }

    /**
     * Follows the same pattern as realmSet$builtInType; under construction it is governed only by
     * the acceptDefaultValue flag, never by excludeFields.
     */
    @Override
    public void realmSet$compatibleDevice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.compatibleDeviceIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.compatibleDeviceIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.compatibleDeviceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.compatibleDeviceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$activityType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityTypeIndex);
    }

    /**
     * copy and update call this with the source's value on a fully constructed proxy, so they
     * always take the second, checked path.
     */
    @Override
    public void realmSet$activityType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.activityTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.activityTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activityTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.activityTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$exerciseType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exerciseTypeIndex);
    }

    /**
     * createOrUpdateUsingJsonObject calls this after its proxy is constructed, so JSON values land
     * through the row setter, not as defaults.
     */
    @Override
    public void realmSet$exerciseType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.exerciseTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.exerciseTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exerciseTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.exerciseTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$bodyPartSides() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyPartSidesIndex);
    }

    /**
     * Stores the string exactly as given; nothing here validates or normalises its content.
     */
    @Override
    public void realmSet$bodyPartSides(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.bodyPartSidesIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.bodyPartSidesIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyPartSidesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bodyPartSidesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$bodyPart() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyPartIndex);
    }

    /**
     * Same two-path logic as the other string setters.
     */
    @Override
    public void realmSet$bodyPart(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.bodyPartIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.bodyPartIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyPartIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bodyPartIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orientationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orientationTypeIndex);
    }

    /**
     * Same two-path logic as the other string setters; a null value clears the column in both
     * paths.
     */
    @Override
    public void realmSet$orientationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.orientationTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.orientationTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orientationTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.orientationTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Called by both JSON readers, by copy, by update and by createDetachedCopy; only the proxy
     * instances reach this row-backed version.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$workoutStepsInstructions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.workoutStepsInstructionsIndex);
    }

    /**
     * Same two-path logic as the other string setters.
     */
    @Override
    public void realmSet$workoutStepsInstructions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.workoutStepsInstructionsIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.workoutStepsInstructionsIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workoutStepsInstructionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.workoutStepsInstructionsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$workoutStepsImages() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.workoutStepsImagesIndex);
    }

    /**
     * Same two-path logic as the other string setters.
     */
    @Override
    public void realmSet$workoutStepsImages(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.workoutStepsImagesIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.workoutStepsImagesIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workoutStepsImagesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.workoutStepsImagesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$defaultMax() {
        // defaultMax is a required float column, so there is always a number to return; the cast
        // is a no-op.
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.defaultMaxIndex);
    }

    /**
     * Float counterpart of realmSet$isBuiltIn: the default is written only when accepted, and
     * afterwards the value goes through the checked row setter.
     */
    @Override
    public void realmSet$defaultMax(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.defaultMaxIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.defaultMaxIndex, value);
    }

    /**
     * An empty link yields null. Otherwise the linked row index is turned into a managed
     * ExerciseConfig through the Realm, so nothing is kept on this proxy and each call looks the
     * link up again.
     */
    @Override
    public ExerciseConfig realmGet$configuration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.configurationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ExerciseConfig.class, proxyState.getRow$realm().getLink(columnInfo.configurationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the value is skipped when defaults are rejected or when excludeFields
     * names this field; createOrUpdateUsingJsonObject lists it there when the JSON will supply its
     * own value. An unmanaged value is first copied into the Realm so that there is a row index to
     * link to. After construction the value is not copied in; checkValidObject is run on it before
     * its row index is used.
     */
    @Override
    public void realmSet$configuration(ExerciseConfig value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("configuration")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // Copying here means a default holding an unmanaged ExerciseConfig creates a new
                // row in that table.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.configurationIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's row index, read from its proxy state; the trailing true
            // again marks the write as a default.
            row$realm.getTable().setLink(columnInfo.configurationIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.configurationIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.configurationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Works like realmGet$configuration, but the link stays inside this table, so the result may
     * itself have an antagonist, including one pointing back at this row.
     */
    @Override
    public ExerciseTemplate realmGet$antagonist() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.antagonistIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ExerciseTemplate.class, proxyState.getRow$realm().getLink(columnInfo.antagonistIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$configuration, with the target in this table; an unmanaged
     * default is copied in through copyToRealm before it is linked.
     */
    @Override
    public void realmSet$antagonist(ExerciseTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("antagonist")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.antagonistIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.antagonistIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.antagonistIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.antagonistIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Besides the Realm check, the row must still be attached before the backlink results are
     * built. The results are built once, searching ActivityTemplateGroup.activityTemplates, and
     * the same object is returned on every later call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmResults<ActivityTemplateGroup> realmGet$parentActivityTemplateGroups() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (parentActivityTemplateGroupsBacklinks == null) {
            parentActivityTemplateGroupsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), ActivityTemplateGroup.class, "activityTemplates");
        }
        return parentActivityTemplateGroupsBacklinks;
    }

    /**
     * Same as realmGet$parentActivityTemplateGroups, but it collects the ExerciseTemplate rows
     * whose antagonist link points here.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmResults<ExerciseTemplate> realmGet$antagonistOf() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (antagonistOfBacklinks == null) {
            antagonistOfBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), ExerciseTemplate.class, "antagonist");
        }
        return antagonistOfBacklinks;
    }

    /**
     * Resolves the column indexes against the given schema; realm$injectObjectContext casts the
     * ColumnInfo it receives to this type.
     */
    public static ExerciseTemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExerciseTemplateColumnInfo(schemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Table and schema name; it matches the name used for the object schema and the backlink
     * registration above.
     */
    public static String getSimpleClassName() {
        return "ExerciseTemplate";
    }

    /**
     * Turns a JSONObject into a managed object. With update true it first looks up a row by id and
     * binds a proxy to it; otherwise, or on no match, it creates a new row keyed by id. Each field
     * present in the JSON is then written through the setters, and absent keys leave the column
     * unchanged, so an update is partial. Nested configuration and antagonist objects are built by
     * recursion with the same update flag before they are linked.
     */
    @SuppressWarnings("cast")
    public static ExerciseTemplate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of the link fields the JSON supplies. They are passed to createObjectInternal so
        // the link setters skip initializer defaults for them during construction.
        final List<String> excludeFields = new ArrayList<String>(2);
        ExerciseTemplate obj = null;
        if (update) {
            Table table = realm.getTable(ExerciseTemplate.class);
            ExerciseTemplateColumnInfo columnInfo = (ExerciseTemplateColumnInfo) realm.getSchema().getColumnInfo(ExerciseTemplate.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for an explicit null and for a missing key, so with update
            // on, a JSON object without id is matched against a row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor call and cleared in finally, so
                // this row does not stay bound for the next proxy built on this thread. The false
                // argument rejects defaults, so initializers do not overwrite the stored row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExerciseTemplate.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ExerciseTemplateRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            if (json.has("configuration")) {
                excludeFields.add("configuration");
            }
            if (json.has("antagonist")) {
                excludeFields.add("antagonist");
            }
            // A new row needs the id key: a missing key throws, while an explicit null creates a
            // row whose key is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // true lets field initializers write their defaults, except for the link
                    // fields named in excludeFields.
                    obj = (io.realm.ExerciseTemplateRealmProxy) realm.createObjectInternal(ExerciseTemplate.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ExerciseTemplateRealmProxy) realm.createObjectInternal(ExerciseTemplate.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final ExerciseTemplateRealmProxyInterface objProxy = (ExerciseTemplateRealmProxyInterface) obj;
        // Non-nullable fields reject an explicit JSON null with IllegalArgumentException, thrown
        // after the row exists; a missing key leaves the column as it was.
        if (json.has("isBuiltIn")) {
            if (json.isNull("isBuiltIn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBuiltIn' to null.");
            } else {
                objProxy.realmSet$isBuiltIn((boolean) json.getBoolean("isBuiltIn"));
            }
        }
        // For nullable strings, an explicit JSON null clears the column rather than being skipped.
        if (json.has("builtInType")) {
            if (json.isNull("builtInType")) {
                objProxy.realmSet$builtInType(null);
            } else {
                objProxy.realmSet$builtInType((String) json.getString("builtInType"));
            }
        }
        if (json.has("compatibleDevice")) {
            if (json.isNull("compatibleDevice")) {
                objProxy.realmSet$compatibleDevice(null);
            } else {
                objProxy.realmSet$compatibleDevice((String) json.getString("compatibleDevice"));
            }
        }
        if (json.has("activityType")) {
            if (json.isNull("activityType")) {
                objProxy.realmSet$activityType(null);
            } else {
                objProxy.realmSet$activityType((String) json.getString("activityType"));
            }
        }
        if (json.has("exerciseType")) {
            if (json.isNull("exerciseType")) {
                objProxy.realmSet$exerciseType(null);
            } else {
                objProxy.realmSet$exerciseType((String) json.getString("exerciseType"));
            }
        }
        if (json.has("bodyPartSides")) {
            if (json.isNull("bodyPartSides")) {
                objProxy.realmSet$bodyPartSides(null);
            } else {
                objProxy.realmSet$bodyPartSides((String) json.getString("bodyPartSides"));
            }
        }
        if (json.has("bodyPart")) {
            if (json.isNull("bodyPart")) {
                objProxy.realmSet$bodyPart(null);
            } else {
                objProxy.realmSet$bodyPart((String) json.getString("bodyPart"));
            }
        }
        if (json.has("orientationType")) {
            if (json.isNull("orientationType")) {
                objProxy.realmSet$orientationType(null);
            } else {
                objProxy.realmSet$orientationType((String) json.getString("orientationType"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("workoutStepsInstructions")) {
            if (json.isNull("workoutStepsInstructions")) {
                objProxy.realmSet$workoutStepsInstructions(null);
            } else {
                objProxy.realmSet$workoutStepsInstructions((String) json.getString("workoutStepsInstructions"));
            }
        }
        if (json.has("workoutStepsImages")) {
            if (json.isNull("workoutStepsImages")) {
                objProxy.realmSet$workoutStepsImages(null);
            } else {
                objProxy.realmSet$workoutStepsImages((String) json.getString("workoutStepsImages"));
            }
        }
        if (json.has("defaultMax")) {
            if (json.isNull("defaultMax")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultMax' to null.");
            } else {
                // Read as a double and narrowed to float, so 0.1 in the JSON is stored as the
                // nearest float, about 0.100000001.
                objProxy.realmSet$defaultMax((float) json.getDouble("defaultMax"));
            }
        }
        if (json.has("configuration")) {
            if (json.isNull("configuration")) {
                objProxy.realmSet$configuration(null);
            } else {
                // The nested object is created or updated first, so it has a row to link to; it
                // goes through ExerciseConfigRealmProxy with the same update flag.
                ExerciseConfig configurationObj = ExerciseConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("configuration"), update);
                objProxy.realmSet$configuration(configurationObj);
            }
        }
        if (json.has("antagonist")) {
            if (json.isNull("antagonist")) {
                objProxy.realmSet$antagonist(null);
            } else {
                // Recursion into this same method, so nested antagonist objects are processed as
                // deep as the JSON nests them.
                ExerciseTemplate antagonistObj = io.realm.ExerciseTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("antagonist"), update);
                objProxy.realmSet$antagonist(antagonistObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new ExerciseTemplate, taking keys in whatever order they
     * arrive, then copies it into the Realm in one step. obj is created with new rather than bound
     * to a row, so its own row is only created by copyToRealm at the end. A missing id is detected
     * only after the whole object has been read.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ExerciseTemplate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ExerciseTemplate obj = new ExerciseTemplate();
        final ExerciseTemplateRealmProxyInterface objProxy = (ExerciseTemplateRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether id appeared at all; an explicit null still counts as present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader stays aligned on the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("isBuiltIn")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, leaving the reader positioned at the
                    // next name.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBuiltIn' to null.");
                } else {
                    objProxy.realmSet$isBuiltIn((boolean) reader.nextBoolean());
                }
            } else if (name.equals("builtInType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$builtInType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$builtInType(null);
                }
            } else if (name.equals("compatibleDevice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compatibleDevice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compatibleDevice(null);
                }
            } else if (name.equals("activityType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activityType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activityType(null);
                }
            } else if (name.equals("exerciseType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exerciseType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exerciseType(null);
                }
            } else if (name.equals("bodyPartSides")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bodyPartSides((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bodyPartSides(null);
                }
            } else if (name.equals("bodyPart")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bodyPart((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bodyPart(null);
                }
            } else if (name.equals("orientationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orientationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orientationType(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("workoutStepsInstructions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workoutStepsInstructions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workoutStepsInstructions(null);
                }
            } else if (name.equals("workoutStepsImages")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workoutStepsImages((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workoutStepsImages(null);
                }
            } else if (name.equals("defaultMax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defaultMax' to null.");
                } else {
                    // nextDouble is narrowed to float; JsonReader also parses a numeric string
                    // here.
                    objProxy.realmSet$defaultMax((float) reader.nextDouble());
                }
            } else if (name.equals("configuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$configuration(null);
                } else {
                    // The nested call consumes the whole nested object, so the loop resumes at the
                    // next key of this object.
                    ExerciseConfig configurationObj = ExerciseConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$configuration(configurationObj);
                }
            } else if (name.equals("antagonist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$antagonist(null);
                } else {
                    // That call ends with its own copyToRealm, so the linked object is already
                    // managed before this object is copied in.
                    ExerciseTemplate antagonistObj = io.realm.ExerciseTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$antagonist(antagonistObj);
                }
            } else {
                // Keys outside the schema, including the two backlink names, are skipped rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // By this point the reader is past the end of the object, so a rejected object has still
        // been fully consumed.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of the given object. Objects already managed in the same Realm
     * file come back unchanged, and objects already handled in this operation come from the cache.
     * With update true and an existing row with the same id, that row is overwritten through
     * update; every other case goes to copy, which creates a new row.
     */
    public static ExerciseTemplate copyOrUpdate(Realm realm, ExerciseTemplate object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm on another thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so no copy is
                // needed; a different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results for the whole operation, so an object
        // reached twice, for example through two antagonist links, yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExerciseTemplate) cachedRealmObject;
        }
        ExerciseTemplate realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ExerciseTemplate.class);
            ExerciseTemplateColumnInfo columnInfo = (ExerciseTemplateColumnInfo) realm.getSchema().getColumnInfo(ExerciseTemplate.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            java.lang.String value = ((ExerciseTemplateRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row turns the request into a plain copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExerciseTemplate.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ExerciseTemplateRealmProxy();
                    // The proxy is cached before update runs, so a cycle back to this object
                    // through antagonist finds the bound proxy instead of recursing without end.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id, caches it at once, copies every value field, and
     * then resolves both links through the cache or copyOrUpdate. Caching before the links are
     * followed lets an antagonist chain that loops back to this object reuse the new row.
     */
    public static ExerciseTemplate copy(Realm realm, ExerciseTemplate newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExerciseTemplate) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        ExerciseTemplate realmObject = realm.createObjectInternal(ExerciseTemplate.class, ((ExerciseTemplateRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ExerciseTemplateRealmProxyInterface realmObjectSource = (ExerciseTemplateRealmProxyInterface) newObject;
        ExerciseTemplateRealmProxyInterface realmObjectCopy = (ExerciseTemplateRealmProxyInterface) realmObject;

        // The new proxy is past construction, so these setters take the checked live-row branch.
        realmObjectCopy.realmSet$isBuiltIn(realmObjectSource.realmGet$isBuiltIn());
        realmObjectCopy.realmSet$builtInType(realmObjectSource.realmGet$builtInType());
        realmObjectCopy.realmSet$compatibleDevice(realmObjectSource.realmGet$compatibleDevice());
        realmObjectCopy.realmSet$activityType(realmObjectSource.realmGet$activityType());
        realmObjectCopy.realmSet$exerciseType(realmObjectSource.realmGet$exerciseType());
        realmObjectCopy.realmSet$bodyPartSides(realmObjectSource.realmGet$bodyPartSides());
        realmObjectCopy.realmSet$bodyPart(realmObjectSource.realmGet$bodyPart());
        realmObjectCopy.realmSet$orientationType(realmObjectSource.realmGet$orientationType());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$workoutStepsInstructions(realmObjectSource.realmGet$workoutStepsInstructions());
        realmObjectCopy.realmSet$workoutStepsImages(realmObjectSource.realmGet$workoutStepsImages());
        realmObjectCopy.realmSet$defaultMax(realmObjectSource.realmGet$defaultMax());

        // Cache first, then copyOrUpdate: a configuration shared by several copied templates
        // becomes one linked row.
        ExerciseConfig configurationObj = realmObjectSource.realmGet$configuration();
        if (configurationObj == null) {
            realmObjectCopy.realmSet$configuration(null);
        } else {
            ExerciseConfig cachedconfiguration = (ExerciseConfig) cache.get(configurationObj);
            if (cachedconfiguration != null) {
                realmObjectCopy.realmSet$configuration(cachedconfiguration);
            } else {
                // update is passed down, so a nested configuration may also overwrite an existing
                // row with the same key.
                realmObjectCopy.realmSet$configuration(ExerciseConfigRealmProxy.copyOrUpdate(realm, configurationObj, update, cache));
            }
        }

        ExerciseTemplate antagonistObj = realmObjectSource.realmGet$antagonist();
        if (antagonistObj == null) {
            realmObjectCopy.realmSet$antagonist(null);
        } else {
            ExerciseTemplate cachedantagonist = (ExerciseTemplate) cache.get(antagonistObj);
            if (cachedantagonist != null) {
                realmObjectCopy.realmSet$antagonist(cachedantagonist);
            } else {
                // Recursion through copyOrUpdate; a self-link resolves through the cache entry
                // made above.
                realmObjectCopy.realmSet$antagonist(ExerciseTemplateRealmProxy.copyOrUpdate(realm, antagonistObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes the object's fields straight into the native table without building proxies and
     * returns its row index. Null strings are not written, so those columns of the new row are
     * left unset. Links go through the cache, and a target without a row is inserted first.
     */
    public static long insert(Realm realm, ExerciseTemplate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Its row index is returned without writing anything, so unsaved changes to an
            // already-managed object are not re-applied.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExerciseTemplate.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseTemplateColumnInfo columnInfo = (ExerciseTemplateColumnInfo) realm.getSchema().getColumnInfo(ExerciseTemplate.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExerciseTemplateRealmProxyInterface object$proxy = (ExerciseTemplateRealmProxyInterface) object;
        String primaryKeyValue = object$proxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with id already filled; no other column is
            // set until the lines below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing id counts as a duplicate here; throwDuplicatePrimaryKeyException raises
            // the error instead of overwriting the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so an antagonist cycle back to this
        // object links to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks these as explicit writes, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBuiltInIndex, rowIndex, object$proxy.realmGet$isBuiltIn(), false);
        String realmGet$builtInType = object$proxy.realmGet$builtInType();
        if (realmGet$builtInType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builtInTypeIndex, rowIndex, realmGet$builtInType, false);
        }
        String realmGet$compatibleDevice = object$proxy.realmGet$compatibleDevice();
        if (realmGet$compatibleDevice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.compatibleDeviceIndex, rowIndex, realmGet$compatibleDevice, false);
        }
        String realmGet$activityType = object$proxy.realmGet$activityType();
        if (realmGet$activityType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityTypeIndex, rowIndex, realmGet$activityType, false);
        }
        String realmGet$exerciseType = object$proxy.realmGet$exerciseType();
        if (realmGet$exerciseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeIndex, rowIndex, realmGet$exerciseType, false);
        }
        String realmGet$bodyPartSides = object$proxy.realmGet$bodyPartSides();
        if (realmGet$bodyPartSides != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSidesIndex, rowIndex, realmGet$bodyPartSides, false);
        }
        String realmGet$bodyPart = object$proxy.realmGet$bodyPart();
        if (realmGet$bodyPart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPartIndex, rowIndex, realmGet$bodyPart, false);
        }
        String realmGet$orientationType = object$proxy.realmGet$orientationType();
        if (realmGet$orientationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orientationTypeIndex, rowIndex, realmGet$orientationType, false);
        }
        String realmGet$title = object$proxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$workoutStepsInstructions = object$proxy.realmGet$workoutStepsInstructions();
        if (realmGet$workoutStepsInstructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsInstructionsIndex, rowIndex, realmGet$workoutStepsInstructions, false);
        }
        String realmGet$workoutStepsImages = object$proxy.realmGet$workoutStepsImages();
        if (realmGet$workoutStepsImages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsImagesIndex, rowIndex, realmGet$workoutStepsImages, false);
        }
        // Written unconditionally, since the float column is required.
        Table.nativeSetFloat(tableNativePtr, columnInfo.defaultMaxIndex, rowIndex, object$proxy.realmGet$defaultMax(), false);

        ExerciseConfig configurationObj = object$proxy.realmGet$configuration();
        if (configurationObj != null) {
            Long cacheconfiguration = cache.get(configurationObj);
            if (cacheconfiguration == null) {
                // Inserting a missing target before linking makes sure the row index passed to
                // setLink exists.
                cacheconfiguration = ExerciseConfigRealmProxy.insert(realm, configurationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
        }

        ExerciseTemplate antagonistObj = object$proxy.realmGet$antagonist();
        if (antagonistObj != null) {
            Long cacheantagonist = cache.get(antagonistObj);
            if (cacheantagonist == null) {
                cacheantagonist = ExerciseTemplateRealmProxy.insert(realm, antagonistObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.antagonistIndex, rowIndex, cacheantagonist, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that fetches the table pointer and column info once for all objects.
     * Objects already managed in this file only record their row index. Each remaining object
     * follows the same steps as the single insert, including the duplicate-key error, which stops
     * the batch partway with earlier rows already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExerciseTemplate.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseTemplateColumnInfo columnInfo = (ExerciseTemplateColumnInfo) realm.getSchema().getColumnInfo(ExerciseTemplate.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExerciseTemplate object = null;
        while (objects.hasNext()) {
            object = (ExerciseTemplate) objects.next();
            // Skipping cached objects means an entry repeated in the iterator, or one already
            // inserted as a link target, does not hit the duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ExerciseTemplateRealmProxyInterface object$proxy = (ExerciseTemplateRealmProxyInterface) object;
                java.lang.String primaryKeyValue = object$proxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBuiltInIndex, rowIndex, object$proxy.realmGet$isBuiltIn(), false);
                java.lang.String realmGet$builtInType = object$proxy.realmGet$builtInType();
                if (realmGet$builtInType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builtInTypeIndex, rowIndex, realmGet$builtInType, false);
                }
                java.lang.String realmGet$compatibleDevice = object$proxy.realmGet$compatibleDevice();
                if (realmGet$compatibleDevice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.compatibleDeviceIndex, rowIndex, realmGet$compatibleDevice, false);
                }
                java.lang.String realmGet$activityType = object$proxy.realmGet$activityType();
                if (realmGet$activityType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activityTypeIndex, rowIndex, realmGet$activityType, false);
                }
                java.lang.String realmGet$exerciseType = object$proxy.realmGet$exerciseType();
                if (realmGet$exerciseType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeIndex, rowIndex, realmGet$exerciseType, false);
                }
                java.lang.String realmGet$bodyPartSides = object$proxy.realmGet$bodyPartSides();
                if (realmGet$bodyPartSides != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSidesIndex, rowIndex, realmGet$bodyPartSides, false);
                }
                java.lang.String realmGet$bodyPart = object$proxy.realmGet$bodyPart();
                if (realmGet$bodyPart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPartIndex, rowIndex, realmGet$bodyPart, false);
                }
                java.lang.String realmGet$orientationType = object$proxy.realmGet$orientationType();
                if (realmGet$orientationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orientationTypeIndex, rowIndex, realmGet$orientationType, false);
                }
                java.lang.String realmGet$title = object$proxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                java.lang.String realmGet$workoutStepsInstructions = object$proxy.realmGet$workoutStepsInstructions();
                if (realmGet$workoutStepsInstructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsInstructionsIndex, rowIndex, realmGet$workoutStepsInstructions, false);
                }
                java.lang.String realmGet$workoutStepsImages = object$proxy.realmGet$workoutStepsImages();
                if (realmGet$workoutStepsImages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsImagesIndex, rowIndex, realmGet$workoutStepsImages, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.defaultMaxIndex, rowIndex, object$proxy.realmGet$defaultMax(), false);

                ExerciseConfig configurationObj = object$proxy.realmGet$configuration();
                if (configurationObj != null) {
                    Long cacheconfiguration = cache.get(configurationObj);
                    if (cacheconfiguration == null) {
                        cacheconfiguration = ExerciseConfigRealmProxy.insert(realm, configurationObj, cache);
                    }
                    // Uses the Table wrapper instead of the static native call from the single
                    // insert; both take the same column, row and target index.
                    table.setLink(columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
                }

                ExerciseTemplate antagonistObj = object$proxy.realmGet$antagonist();
                if (antagonistObj != null) {
                    Long cacheantagonist = cache.get(antagonistObj);
                    if (cacheantagonist == null) {
                        cacheantagonist = ExerciseTemplateRealmProxy.insert(realm, antagonistObj, cache);
                    }
                    table.setLink(columnInfo.antagonistIndex, rowIndex, cacheantagonist, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and every column is
     * written. Null strings become setNull and a null link is cleared, so the row ends up matching
     * the object rather than keeping old values.
     */
    public static long insertOrUpdate(Realm realm, ExerciseTemplate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed in this file returns its row index unchanged, as in
            // insert.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExerciseTemplate.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseTemplateColumnInfo columnInfo = (ExerciseTemplateColumnInfo) realm.getSchema().getColumnInfo(ExerciseTemplate.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExerciseTemplateRealmProxyInterface object$proxy = (ExerciseTemplateRealmProxyInterface) object;
        String primaryKeyValue = object$proxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; a found row is overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBuiltInIndex, rowIndex, object$proxy.realmGet$isBuiltIn(), false);
        String realmGet$builtInType = object$proxy.realmGet$builtInType();
        if (realmGet$builtInType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builtInTypeIndex, rowIndex, realmGet$builtInType, false);
        } else {
            // An explicit null is needed because an existing row may still hold an old string;
            // insert can skip this because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.builtInTypeIndex, rowIndex, false);
        }
        String realmGet$compatibleDevice = object$proxy.realmGet$compatibleDevice();
        if (realmGet$compatibleDevice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.compatibleDeviceIndex, rowIndex, realmGet$compatibleDevice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.compatibleDeviceIndex, rowIndex, false);
        }
        String realmGet$activityType = object$proxy.realmGet$activityType();
        if (realmGet$activityType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityTypeIndex, rowIndex, realmGet$activityType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activityTypeIndex, rowIndex, false);
        }
        String realmGet$exerciseType = object$proxy.realmGet$exerciseType();
        if (realmGet$exerciseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeIndex, rowIndex, realmGet$exerciseType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exerciseTypeIndex, rowIndex, false);
        }
        String realmGet$bodyPartSides = object$proxy.realmGet$bodyPartSides();
        if (realmGet$bodyPartSides != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSidesIndex, rowIndex, realmGet$bodyPartSides, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPartSidesIndex, rowIndex, false);
        }
        String realmGet$bodyPart = object$proxy.realmGet$bodyPart();
        if (realmGet$bodyPart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPartIndex, rowIndex, realmGet$bodyPart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPartIndex, rowIndex, false);
        }
        String realmGet$orientationType = object$proxy.realmGet$orientationType();
        if (realmGet$orientationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orientationTypeIndex, rowIndex, realmGet$orientationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orientationTypeIndex, rowIndex, false);
        }
        String realmGet$title = object$proxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$workoutStepsInstructions = object$proxy.realmGet$workoutStepsInstructions();
        if (realmGet$workoutStepsInstructions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsInstructionsIndex, rowIndex, realmGet$workoutStepsInstructions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workoutStepsInstructionsIndex, rowIndex, false);
        }
        String realmGet$workoutStepsImages = object$proxy.realmGet$workoutStepsImages();
        if (realmGet$workoutStepsImages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsImagesIndex, rowIndex, realmGet$workoutStepsImages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workoutStepsImagesIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.defaultMaxIndex, rowIndex, object$proxy.realmGet$defaultMax(), false);

        ExerciseConfig configurationObj = object$proxy.realmGet$configuration();
        if (configurationObj != null) {
            Long cacheconfiguration = cache.get(configurationObj);
            if (cacheconfiguration == null) {
                // Nested targets also go through insertOrUpdate, so they may overwrite existing
                // rows as well.
                cacheconfiguration = ExerciseConfigRealmProxy.insertOrUpdate(realm, configurationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
        } else {
            // Clears any link left over from the row's previous contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.configurationIndex, rowIndex);
        }

        ExerciseTemplate antagonistObj = object$proxy.realmGet$antagonist();
        if (antagonistObj != null) {
            Long cacheantagonist = cache.get(antagonistObj);
            if (cacheantagonist == null) {
                cacheantagonist = ExerciseTemplateRealmProxy.insertOrUpdate(realm, antagonistObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.antagonistIndex, rowIndex, cacheantagonist, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.antagonistIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it skips cached objects, records the row index of objects
     * already managed in this file, and otherwise reuses or creates the row by id and overwrites
     * every column, including null strings and empty links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExerciseTemplate.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseTemplateColumnInfo columnInfo = (ExerciseTemplateColumnInfo) realm.getSchema().getColumnInfo(ExerciseTemplate.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExerciseTemplate object = null;
        while (objects.hasNext()) {
            object = (ExerciseTemplate) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the index lets later objects in the batch link to this row without
                    // writing it again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ExerciseTemplateRealmProxyInterface object$proxy = (ExerciseTemplateRealmProxyInterface) object;
                String primaryKeyValue = object$proxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBuiltInIndex, rowIndex, object$proxy.realmGet$isBuiltIn(), false);
                String realmGet$builtInType = object$proxy.realmGet$builtInType();
                if (realmGet$builtInType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builtInTypeIndex, rowIndex, realmGet$builtInType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.builtInTypeIndex, rowIndex, false);
                }
                String realmGet$compatibleDevice = object$proxy.realmGet$compatibleDevice();
                if (realmGet$compatibleDevice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.compatibleDeviceIndex, rowIndex, realmGet$compatibleDevice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.compatibleDeviceIndex, rowIndex, false);
                }
                String realmGet$activityType = object$proxy.realmGet$activityType();
                if (realmGet$activityType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activityTypeIndex, rowIndex, realmGet$activityType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activityTypeIndex, rowIndex, false);
                }
                String realmGet$exerciseType = object$proxy.realmGet$exerciseType();
                if (realmGet$exerciseType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeIndex, rowIndex, realmGet$exerciseType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exerciseTypeIndex, rowIndex, false);
                }
                String realmGet$bodyPartSides = object$proxy.realmGet$bodyPartSides();
                if (realmGet$bodyPartSides != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSidesIndex, rowIndex, realmGet$bodyPartSides, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodyPartSidesIndex, rowIndex, false);
                }
                String realmGet$bodyPart = object$proxy.realmGet$bodyPart();
                if (realmGet$bodyPart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPartIndex, rowIndex, realmGet$bodyPart, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodyPartIndex, rowIndex, false);
                }
                String realmGet$orientationType = object$proxy.realmGet$orientationType();
                if (realmGet$orientationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orientationTypeIndex, rowIndex, realmGet$orientationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orientationTypeIndex, rowIndex, false);
                }
                String realmGet$title = object$proxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$workoutStepsInstructions = object$proxy.realmGet$workoutStepsInstructions();
                if (realmGet$workoutStepsInstructions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsInstructionsIndex, rowIndex, realmGet$workoutStepsInstructions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workoutStepsInstructionsIndex, rowIndex, false);
                }
                String realmGet$workoutStepsImages = object$proxy.realmGet$workoutStepsImages();
                if (realmGet$workoutStepsImages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workoutStepsImagesIndex, rowIndex, realmGet$workoutStepsImages, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workoutStepsImagesIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.defaultMaxIndex, rowIndex, object$proxy.realmGet$defaultMax(), false);

                ExerciseConfig configurationObj = object$proxy.realmGet$configuration();
                if (configurationObj != null) {
                    Long cacheconfiguration = cache.get(configurationObj);
                    if (cacheconfiguration == null) {
                        cacheconfiguration = ExerciseConfigRealmProxy.insertOrUpdate(realm, configurationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.configurationIndex, rowIndex);
                }

                ExerciseTemplate antagonistObj = object$proxy.realmGet$antagonist();
                if (antagonistObj != null) {
                    Long cacheantagonist = cache.get(antagonistObj);
                    if (cacheantagonist == null) {
                        cacheantagonist = ExerciseTemplateRealmProxy.insertOrUpdate(realm, antagonistObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.antagonistIndex, rowIndex, cacheantagonist, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.antagonistIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links down to maxDepth; links below that level come out
     * null. The cache stores each copy with the smallest depth at which it was reached. Example
     * with maxDepth 1: A at depth 0 copies its antagonist B at depth 1, and B's own links, at
     * depth 2, are null. If an object is later reached at a shallower depth, its copy is refilled
     * from there so the deeper links get copied too.
     */
    public static ExerciseTemplate createDetachedCopy(ExerciseTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source yields null, which is how an empty link is copied as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExerciseTemplate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExerciseTemplate();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth: the earlier copy already went at least
            // as deep, so it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExerciseTemplate) cachedObject.object;
            }
            unmanagedObject = (ExerciseTemplate) cachedObject.object;
            // Records the shallower depth so later visits compare against it before the copy is
            // refilled below.
            cachedObject.minDepth = currentDepth;
        }
        ExerciseTemplateRealmProxyInterface unmanagedCopy = (ExerciseTemplateRealmProxyInterface) unmanagedObject;
        ExerciseTemplateRealmProxyInterface realmSource = (ExerciseTemplateRealmProxyInterface) realmObject;
        // id can be set here because unmanagedObject is a plain ExerciseTemplate, not a proxy
        // whose id setter would throw.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$isBuiltIn(realmSource.realmGet$isBuiltIn());
        unmanagedCopy.realmSet$builtInType(realmSource.realmGet$builtInType());
        unmanagedCopy.realmSet$compatibleDevice(realmSource.realmGet$compatibleDevice());
        unmanagedCopy.realmSet$activityType(realmSource.realmGet$activityType());
        unmanagedCopy.realmSet$exerciseType(realmSource.realmGet$exerciseType());
        unmanagedCopy.realmSet$bodyPartSides(realmSource.realmGet$bodyPartSides());
        unmanagedCopy.realmSet$bodyPart(realmSource.realmGet$bodyPart());
        unmanagedCopy.realmSet$orientationType(realmSource.realmGet$orientationType());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$workoutStepsInstructions(realmSource.realmGet$workoutStepsInstructions());
        unmanagedCopy.realmSet$workoutStepsImages(realmSource.realmGet$workoutStepsImages());
        unmanagedCopy.realmSet$defaultMax(realmSource.realmGet$defaultMax());

        // Deep copy of configuration
        unmanagedCopy.realmSet$configuration(ExerciseConfigRealmProxy.createDetachedCopy(realmSource.realmGet$configuration(), currentDepth + 1, maxDepth, cache));

        // Deep copy of antagonist
        unmanagedCopy.realmSet$antagonist(ExerciseTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$antagonist(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every value and link column of an existing managed row with the source's values.
     * id is left alone because both objects share it. Links go through the cache or through
     * copyOrUpdate with update forced to true, so nested objects update existing rows when their
     * keys match.
     */
    static ExerciseTemplate update(Realm realm, ExerciseTemplate realmObject, ExerciseTemplate newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ExerciseTemplateRealmProxyInterface realmObjectTarget = (ExerciseTemplateRealmProxyInterface) realmObject;
        ExerciseTemplateRealmProxyInterface realmObjectSource = (ExerciseTemplateRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$isBuiltIn(realmObjectSource.realmGet$isBuiltIn());
        realmObjectTarget.realmSet$builtInType(realmObjectSource.realmGet$builtInType());
        realmObjectTarget.realmSet$compatibleDevice(realmObjectSource.realmGet$compatibleDevice());
        realmObjectTarget.realmSet$activityType(realmObjectSource.realmGet$activityType());
        realmObjectTarget.realmSet$exerciseType(realmObjectSource.realmGet$exerciseType());
        realmObjectTarget.realmSet$bodyPartSides(realmObjectSource.realmGet$bodyPartSides());
        realmObjectTarget.realmSet$bodyPart(realmObjectSource.realmGet$bodyPart());
        realmObjectTarget.realmSet$orientationType(realmObjectSource.realmGet$orientationType());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$workoutStepsInstructions(realmObjectSource.realmGet$workoutStepsInstructions());
        realmObjectTarget.realmSet$workoutStepsImages(realmObjectSource.realmGet$workoutStepsImages());
        realmObjectTarget.realmSet$defaultMax(realmObjectSource.realmGet$defaultMax());
        ExerciseConfig configurationObj = realmObjectSource.realmGet$configuration();
        if (configurationObj == null) {
            realmObjectTarget.realmSet$configuration(null);
        } else {
            ExerciseConfig cachedconfiguration = (ExerciseConfig) cache.get(configurationObj);
            if (cachedconfiguration != null) {
                realmObjectTarget.realmSet$configuration(cachedconfiguration);
            } else {
                realmObjectTarget.realmSet$configuration(ExerciseConfigRealmProxy.copyOrUpdate(realm, configurationObj, true, cache));
            }
        }
        ExerciseTemplate antagonistObj = realmObjectSource.realmGet$antagonist();
        if (antagonistObj == null) {
            realmObjectTarget.realmSet$antagonist(null);
        } else {
            ExerciseTemplate cachedantagonist = (ExerciseTemplate) cache.get(antagonistObj);
            if (cachedantagonist != null) {
                realmObjectTarget.realmSet$antagonist(cachedantagonist);
            } else {
                realmObjectTarget.realmSet$antagonist(ExerciseTemplateRealmProxy.copyOrUpdate(realm, antagonistObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Returns a marker string for an invalid object instead of reading its columns. Links show
     * only the target's type name, not its contents, so a cycle of antagonist links cannot make
     * this recurse.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExerciseTemplate = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBuiltIn:");
        stringBuilder.append(realmGet$isBuiltIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builtInType:");
        stringBuilder.append(realmGet$builtInType() != null ? realmGet$builtInType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compatibleDevice:");
        stringBuilder.append(realmGet$compatibleDevice() != null ? realmGet$compatibleDevice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityType:");
        stringBuilder.append(realmGet$activityType() != null ? realmGet$activityType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseType:");
        stringBuilder.append(realmGet$exerciseType() != null ? realmGet$exerciseType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyPartSides:");
        stringBuilder.append(realmGet$bodyPartSides() != null ? realmGet$bodyPartSides() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyPart:");
        stringBuilder.append(realmGet$bodyPart() != null ? realmGet$bodyPart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orientationType:");
        stringBuilder.append(realmGet$orientationType() != null ? realmGet$orientationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutStepsInstructions:");
        stringBuilder.append(realmGet$workoutStepsInstructions() != null ? realmGet$workoutStepsInstructions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutStepsImages:");
        stringBuilder.append(realmGet$workoutStepsImages() != null ? realmGet$workoutStepsImages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultMax:");
        stringBuilder.append(realmGet$defaultMax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configuration:");
        stringBuilder.append(realmGet$configuration() != null ? "ExerciseConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{antagonist:");
        stringBuilder.append(realmGet$antagonist() != null ? "ExerciseTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static helpers read to find an object's Realm and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row index, the same three values that equals
     * compares, so equal proxies hash alike. Example: row index 5 adds (int)(5 ^ 0) = 5; for
     * larger indexes the shift folds the high 32 bits into the result.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file;
     * field values are not compared. An unmanaged ExerciseTemplate never equals a proxy, because
     * getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExerciseTemplateRealmProxy aExerciseTemplate = (ExerciseTemplateRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExerciseTemplate.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExerciseTemplate.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aExerciseTemplate.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
