/*
 * Maps the ExcerciseRep model onto a Realm table. A proxy subclass serves getters and setters from
 * a database row held in ProxyState, and static helpers describe the table's schema, build managed
 * objects from JSON, copy or update unmanaged graphs into a Realm, bulk-insert rows and make
 * detached copies. Every column is reached through an index in ExcerciseRepColumnInfo, resolved by
 * field name from the live schema. A proxy takes its realm, row, column info and default-value
 * flags from the thread-local BaseRealm.objectContext, so callers set that context before
 * constructing a proxy and clear it in a finally block afterwards. Links in the measurements list
 * are always handled by delegating to MeasurementRealmProxy with a shared cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExcerciseRepRealmProxy extends ExcerciseRep
    implements RealmObjectProxy, ExcerciseRepRealmProxyInterface {

    /**
     * Holds the native column index of each persisted ExcerciseRep field. The indices are looked
     * up by field name in the schema rather than taken from declaration order, so they stay
     * correct whatever column layout the file on disk has.
     */
    static final class ExcerciseRepColumnInfo extends ColumnInfo {
        long idIndex;
        long ordinalIndex;
        long maxValueIndex;
        long averageValueIndex;
        long maxLeftRatioIndex;
        long overTargetDurationMilisIndex;
        long bodyPartSideIndex;
        long startTimeIndex;
        long measurementsIndex;

        ExcerciseRepColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the column map for the nine columns registered just below. Adding a persisted
            // field means adding an index field, a registration line here and a line in
            // copy(ColumnInfo, ColumnInfo).
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExcerciseRep");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.ordinalIndex = addColumnDetails("ordinal", objectSchemaInfo);
            this.maxValueIndex = addColumnDetails("maxValue", objectSchemaInfo);
            this.averageValueIndex = addColumnDetails("averageValue", objectSchemaInfo);
            this.maxLeftRatioIndex = addColumnDetails("maxLeftRatio", objectSchemaInfo);
            this.overTargetDurationMilisIndex = addColumnDetails("overTargetDurationMilis", objectSchemaInfo);
            this.bodyPartSideIndex = addColumnDetails("bodyPartSide", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", objectSchemaInfo);
            this.measurementsIndex = addColumnDetails("measurements", objectSchemaInfo);
            // Registers the computed "exercise" property: the Excercise objects whose "reps" list
            // links to this row. It has no stored column and so no index field.
            addBacklinkDetails(schemaInfo, "exercise", "Excercise", "reps");
        }

        /**
         * Copy constructor reached through copy(boolean). The parent copies its own state and the
         * mutability flag, then copy(src, this) fills in the nine index fields.
         */
        ExcerciseRepColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExcerciseRepColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ExcerciseRepColumnInfo, so passing column info of another
         * model throws ClassCastException. An index field left out of this method keeps its
         * default of 0 in the copy, which points at whichever column sits at index 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExcerciseRepColumnInfo src = (ExcerciseRepColumnInfo) rawSrc;
            final ExcerciseRepColumnInfo dst = (ExcerciseRepColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.ordinalIndex = src.ordinalIndex;
            dst.maxValueIndex = src.maxValueIndex;
            dst.averageValueIndex = src.averageValueIndex;
            dst.maxLeftRatioIndex = src.maxLeftRatioIndex;
            dst.overTargetDurationMilisIndex = src.overTargetDurationMilisIndex;
            dst.bodyPartSideIndex = src.bodyPartSideIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.measurementsIndex = src.measurementsIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. The last two
     * fields cache the list wrapper and the backlink results after their first getter call, so
     * each getter builds its view only once per proxy.
     */
    private ExcerciseRepColumnInfo columnInfo;
    private ProxyState<ExcerciseRep> proxyState;
    private RealmList<Measurement> measurementsRealmList;
    private RealmResults<Excercise> exerciseBacklinks;

    /**
     * The nine persisted field names in schema order. The computed "exercise" backlink is left out
     * because it has no column of its own.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("ordinal");
        fieldNames.add("maxValue");
        fieldNames.add("averageValue");
        fieldNames.add("maxLeftRatio");
        fieldNames.add("overTargetDurationMilis");
        fieldNames.add("bodyPartSide");
        fieldNames.add("startTime");
        fieldNames.add("measurements");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run, with a
     * context set on BaseRealm.objectContext. Until this call the setters treat any write as a
     * construction-time default; after it they write to the row directly.
     */
    ExcerciseRepRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so an injected proxy keeps its original row and column info
        // even if the thread-local context has changed since.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and filled by the caller, as the update paths below do with
        // set(...) in try and clear() in finally. If no context is set, the fields below are
        // filled from whatever it currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExcerciseRepColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExcerciseRep>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned while the object is being constructed
        // reach the row. excludeFields names list fields that construction must leave alone, for
        // example "measurements" when JSON will fill that list itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Validates the Realm instance before the row is touched. The column stores 64-bit
        // integers, and the cast back to int is exact for every value written through the int
        // setter.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created by createObjectInternal or
     * OsObject.createRowWithPrimaryKey. A construction-time assignment is therefore dropped, and
     * any later assignment on a managed proxy throws RealmException.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$ordinal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ordinalIndex);
    }

    /**
     * Same two-phase pattern as the other scalar setters. While under construction the value is a
     * field initializer: it is stored only when the context accepted defaults, through the
     * table-level setter with the default flag set. After construction it goes straight to the row
     * once the Realm has been validated.
     */
    public void realmSet$ordinal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value rather than an explicit
            // assignment.
            row.getTable().setLong(columnInfo.ordinalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ordinalIndex, value);
    }

    public double realmGet$maxValue() {
        proxyState.getRealm$realm().checkIfValid();
        // A non-nullable DOUBLE column, so the row always holds a number to return.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.maxValueIndex);
    }

    public void realmSet$maxValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Uses the table-level setter, which takes the row index explicitly and carries the
            // default flag, unlike the Row setter used after construction.
            row.getTable().setDouble(columnInfo.maxValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.maxValueIndex, value);
    }

    public double realmGet$averageValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.averageValueIndex);
    }

    public void realmSet$averageValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.averageValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.averageValueIndex, value);
    }

    public double realmGet$maxLeftRatio() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as stored; no range is enforced on this value anywhere in this class.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.maxLeftRatioIndex);
    }

    public void realmSet$maxLeftRatio(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.maxLeftRatioIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.maxLeftRatioIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$overTargetDurationMilis() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored and returned as a full 64-bit long, so no narrowing happens here, unlike the int
        // getters.
        return (long) proxyState.getRow$realm().getLong(columnInfo.overTargetDurationMilisIndex);
    }

    public void realmSet$overTargetDurationMilis(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.overTargetDurationMilisIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.overTargetDurationMilisIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$bodyPartSide() {
        proxyState.getRealm$realm().checkIfValid();
        // The schema registers this column as not required, so the cell may hold null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyPartSideIndex);
    }

    public void realmSet$bodyPartSide(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null String is routed to setNull; only non-null values reach setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyPartSideIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyPartSideIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null handling after construction: setNull clears the cell, any other value replaces
        // it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyPartSideIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodyPartSideIndex, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The cell is checked for null first because getLong returns a primitive and cannot
        // represent a missing value. A null cell yields a null Long rather than 0.
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeIndex);
    }

    public void realmSet$startTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Long becomes setNull; a non-null one is unboxed into setLong. For example,
            // 1700 is stored as the long 1700, and null leaves the cell empty.
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.startTimeIndex, value);
    }

    /**
     * The wrapper is built over the row's link list on the first call and cached for the proxy's
     * lifetime. Later calls return the same live list, so changes made through it or elsewhere
     * show up without rebuilding it.
     */
    public RealmList<Measurement> realmGet$measurements() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (measurementsRealmList != null) {
            return measurementsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.measurementsIndex);
            measurementsRealmList = new RealmList<Measurement>(Measurement.class, osList, proxyState.getRealm$realm());
            return measurementsRealmList;
        }
    }

    /**
     * While under construction, the setter does nothing when defaults are not accepted or when
     * "measurements" is in the excluded fields. Otherwise an unmanaged list is rebuilt: null items
     * and already-managed items are kept as they are, and each other item is copied in with
     * copyToRealm. The list then falls through to the normal write below.
     */
    public void realmSet$measurements(RealmList<Measurement> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("measurements")) {
                return;
            }
            // Example: a list [managed m1, unmanaged m2] becomes [m1, copyToRealm(m2)]. The row
            // therefore only ever links to objects that already have rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Measurement> original = value;
                value = new RealmList<Measurement>();
                for (Measurement item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // checkValidObject runs on every item before its row index is taken. The link list stores
        // row indices of the target Measurement objects, not the Java objects themselves.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.measurementsIndex);
        // Example: the row links three measurements and the new list has three, so three setRow
        // calls overwrite slots 0 to 2. With two or four new items, the list is emptied and then
        // refilled in order.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: replace each row in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Measurement linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise delete all existing rows from the list then add new ones
            osList.removeAll();
            // A null value leaves the link list empty after removeAll, so setting null clears the
            // measurements rather than leaving them unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Measurement linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Checks that the Realm is valid and the row is still attached, because a deleted object has
     * no row to find backlinks for. The first call creates the results of Excercise objects whose
     * "reps" list contains this row; later calls reuse them.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<Excercise> realmGet$exercise() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (exerciseBacklinks == null) {
            exerciseBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(),
                    Excercise.class, "reps");
        }
        return exerciseBacklinks;
    }

    /**
     * Returns the single schema description built once when the class is initialized.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told there are nine persisted properties and one computed one.
        // addPersistedProperty takes the name, the type, then the primary-key, indexed and
        // required flags: id is the indexed, required primary key, and bodyPartSide and startTime
        // are the only optional, nullable columns.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExcerciseRep", 9, 1);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("ordinal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maxValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("averageValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("maxLeftRatio", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("overTargetDurationMilis", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bodyPartSide", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.INTEGER, false, false, false);
        // A list of links to Measurement rows. The line after it adds the computed backlink from
        // Excercise.reps, which takes no column in this table.
        builder.addPersistedLinkProperty("measurements", RealmFieldType.LIST, "Measurement");
        builder.addComputedLinkProperty("exercise", "Excercise", "reps");
        return builder.build();
    }

    /**
     * Resolves column indices against the schema actually in use, not against the expected one
     * above.
     */
    public static ExcerciseRepColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExcerciseRepColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ExcerciseRep";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, the row whose id matches json "id" is reused. Otherwise, or when no row
     * matches, a new object is created with that id. Only keys present in the JSON are applied: a
     * missing key leaves the value as it is, and a JSON null for a required field throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static ExcerciseRep createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ExcerciseRep obj = null;
        if (update) {
            Table table = realm.getTable(ExcerciseRep.class);
            long pkColumnIndex = ((ExcerciseRepColumnInfo) realm.getSchema().getColumnInfo(ExcerciseRep.class)).idIndex;
            // NO_MATCH is the not-found sentinel. It stays in place when the id is null or absent,
            // because org.json's isNull is also true for a missing key, so such input falls
            // through to the create branch.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and no fields are excluded, so the proxy's
                    // construction cannot overwrite the existing row's values. The finally block
                    // clears the thread-local context so the next proxy built on this thread does
                    // not pick it up.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExcerciseRep.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ExcerciseRepRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding "measurements" keeps constructor defaults away from the list, which is
            // filled from the JSON array further down.
            if (json.has("measurements")) {
                excludeFields.add("measurements");
            }
            // New objects are created with defaults accepted, so field initializers are stored
            // first and the JSON values below then overwrite them key by key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.ExcerciseRepRealmProxy) realm.createObjectInternal(ExcerciseRep.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ExcerciseRepRealmProxy) realm.createObjectInternal(ExcerciseRep.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Reached whenever no row was reused and the JSON has no "id" key at all,
                // including in update mode.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final ExcerciseRepRealmProxyInterface objProxy = (ExcerciseRepRealmProxyInterface) obj;
        // Required scalar fields follow the same pattern: key absent means keep the value, null
        // means throw, and anything else is read through the typed org.json getter and set.
        if (json.has("ordinal")) {
            if (json.isNull("ordinal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ordinal' to null.");
            } else {
                objProxy.realmSet$ordinal((int) json.getInt("ordinal"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                objProxy.realmSet$maxValue((double) json.getDouble("maxValue"));
            }
        }
        if (json.has("averageValue")) {
            if (json.isNull("averageValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'averageValue' to null.");
            } else {
                objProxy.realmSet$averageValue((double) json.getDouble("averageValue"));
            }
        }
        if (json.has("maxLeftRatio")) {
            if (json.isNull("maxLeftRatio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxLeftRatio' to null.");
            } else {
                objProxy.realmSet$maxLeftRatio((double) json.getDouble("maxLeftRatio"));
            }
        }
        if (json.has("overTargetDurationMilis")) {
            if (json.isNull("overTargetDurationMilis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'overTargetDurationMilis' to null.");
            } else {
                objProxy.realmSet$overTargetDurationMilis((long) json.getLong("overTargetDurationMilis"));
            }
        }
        // bodyPartSide and startTime are nullable, so a JSON null clears them instead of throwing.
        if (json.has("bodyPartSide")) {
            if (json.isNull("bodyPartSide")) {
                objProxy.realmSet$bodyPartSide(null);
            } else {
                objProxy.realmSet$bodyPartSide((String) json.getString("bodyPartSide"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                objProxy.realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        // A JSON null clears the list through the setter. An array first empties the list, then
        // creates or updates each element through MeasurementRealmProxy with the same update flag
        // and appends it. For example, a two-element array leaves exactly two links, in array
        // order, whatever the row held before.
        if (json.has("measurements")) {
            if (json.isNull("measurements")) {
                objProxy.realmSet$measurements(null);
            } else {
                objProxy.realmGet$measurements().clear();
                JSONArray array = json.getJSONArray("measurements");
                for (int i = 0; i < array.length(); i++) {
                    // Each element object has to satisfy MeasurementRealmProxy's own JSON rules;
                    // any exception it throws aborts this object part way through.
                    Measurement item = MeasurementRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$measurements().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Values are collected on a plain unmanaged ExcerciseRep while the stream is read. Nothing
     * reaches the Realm until copyToRealm at the end, so a stream that fails part way writes
     * nothing for this object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ExcerciseRep createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ExcerciseRep obj = new ExcerciseRep();
        final ExcerciseRepRealmProxyInterface objProxy = (ExcerciseRepRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is rejected outright. skipValue consumes the null token before the
                // exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    // Records that an id was seen. The check runs only after the whole object has
                    // been read, so "id" may appear anywhere among the keys.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("ordinal")) {
                // The other required fields reject null the same way; nullable fields further down
                // accept it and store null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ordinal' to null.");
                } else {
                    objProxy.realmSet$ordinal((int) reader.nextInt());
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
                } else {
                    objProxy.realmSet$maxValue((double) reader.nextDouble());
                }
            } else if (name.equals("averageValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'averageValue' to null.");
                } else {
                    objProxy.realmSet$averageValue((double) reader.nextDouble());
                }
            } else if (name.equals("maxLeftRatio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxLeftRatio' to null.");
                } else {
                    objProxy.realmSet$maxLeftRatio((double) reader.nextDouble());
                }
            } else if (name.equals("overTargetDurationMilis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'overTargetDurationMilis' to null.");
                } else {
                    objProxy.realmSet$overTargetDurationMilis((long) reader.nextLong());
                }
            } else if (name.equals("bodyPartSide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bodyPartSide(null);
                } else {
                    objProxy.realmSet$bodyPartSide((String) reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                } else {
                    objProxy.realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("measurements")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$measurements(null);
                } else {
                    // A fresh unmanaged list replaces any earlier value. Each array element is
                    // parsed by MeasurementRealmProxy.createUsingJsonStream and appended in stream
                    // order.
                    objProxy.realmSet$measurements(new RealmList<Measurement>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Measurement item = MeasurementRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$measurements().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys, including "exercise", are skipped so that they do not break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy made by copyToRealm, not the unmanaged object that was filled
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm with the same path is returned as it is, and one owned
     * by a Realm on another thread is rejected. A source already handled in this operation gets
     * its cached result. Otherwise, with update set, the row with the same id is reused and
     * overwritten; if no row has that id, or update is false, a new row is created.
     */
    public static ExcerciseRep copyOrUpdate(Realm realm, ExcerciseRep object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so
                // nothing is copied. A managed object from a Realm at another path falls through
                // and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object and shared across the whole copy. An object
        // reached twice, for example a Measurement in two lists, maps to one managed result.
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(object);
        if (cachedProxy != null) {
            return (ExcerciseRep) cachedProxy;
        } else {
            ExcerciseRep realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ExcerciseRep.class);
                long pkColumnIndex = ((ExcerciseRepColumnInfo) realm.getSchema().getColumnInfo(ExcerciseRep.class)).idIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExcerciseRep.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ExcerciseRepRealmProxy();
                        // The proxy is cached before update() copies links, so any later reference
                        // to the same source object in this operation resolves to this row instead
                        // of being looked up and written again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is false when update was false or when no row had the id. In the second
            // case copy() still receives the original update flag, so nested Measurement objects
            // can still be updated.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    public static ExcerciseRep copy(Realm realm, ExcerciseRep newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(newObject);
        if (cachedProxy != null) {
            return (ExcerciseRep) cachedProxy;
        } else {
            // default values are not accepted for the new object
            ExcerciseRep realmObject = realm.createObjectInternal(ExcerciseRep.class, ((ExcerciseRepRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Caching the new object before its links are copied lets a reference back to this
            // source during the recursion reuse it rather than create a duplicate.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ExcerciseRepRealmProxyInterface realmObjectSource = (ExcerciseRepRealmProxyInterface) newObject;
            ExcerciseRepRealmProxyInterface realmObjectCopy = (ExcerciseRepRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$ordinal(realmObjectSource.realmGet$ordinal());
            realmObjectCopy.realmSet$maxValue(realmObjectSource.realmGet$maxValue());
            realmObjectCopy.realmSet$averageValue(realmObjectSource.realmGet$averageValue());
            realmObjectCopy.realmSet$maxLeftRatio(realmObjectSource.realmGet$maxLeftRatio());
            realmObjectCopy.realmSet$overTargetDurationMilis(realmObjectSource.realmGet$overTargetDurationMilis());
            realmObjectCopy.realmSet$bodyPartSide(realmObjectSource.realmGet$bodyPartSide());
            realmObjectCopy.realmSet$startTime(realmObjectSource.realmGet$startTime());

            // The new object's list is cleared and then filled in source order. Each item comes
            // from the cache if it was already handled in this operation, otherwise from
            // MeasurementRealmProxy.copyOrUpdate.
            RealmList<Measurement> measurementsList = realmObjectSource.realmGet$measurements();
            if (measurementsList != null) {
                RealmList<Measurement> measurementsRealmList = realmObjectCopy.realmGet$measurements();
                measurementsRealmList.clear();
                for (int i = 0; i < measurementsList.size(); i++) {
                    Measurement item = measurementsList.get(i);
                    Measurement cacheitem = (Measurement) cache.get(item);
                    if (cacheitem != null) {
                        measurementsRealmList.add(cacheitem);
                    } else {
                        measurementsRealmList.add(MeasurementRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native setters, without creating proxies,
     * and returns its row index. An object already managed by this Realm just returns its existing
     * row index. A new row is created with the object's id, and an existing row with that id
     * throws a duplicate-key exception instead of being overwritten.
     */
    public static long insert(Realm realm, ExcerciseRep object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExcerciseRep.class);
        long tableNativePtr = table.getNativePtr();
        ExcerciseRepColumnInfo columnInfo = (ExcerciseRepColumnInfo) realm.getSchema().getColumnInfo(ExcerciseRep.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExcerciseRepRealmProxyInterface objProxy = (ExcerciseRepRealmProxyInterface) object;
        Integer primaryKeyValue = objProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,
                    ((ExcerciseRepRealmProxyInterface) object).realmGet$id());
        } else {
            // Throws, so inserting a second object with an id that is already stored fails rather
            // than replacing that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the measurements are linked, so a repeated reference to
        // this object during the same insert reuses this row.
        cache.put(object, rowIndex);
        // The false flag marks each write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.ordinalIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$ordinal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.averageValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$averageValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxLeftRatioIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxLeftRatio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.overTargetDurationMilisIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$overTargetDurationMilis(), false);
        String realmGet$bodyPartSide = ((ExcerciseRepRealmProxyInterface) object).realmGet$bodyPartSide();
        // A null bodyPartSide or startTime is simply not written, so the freshly created row keeps
        // whatever value it was created with for that column.
        if (realmGet$bodyPartSide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSideIndex, rowIndex, realmGet$bodyPartSide, false);
        }
        Long realmGet$startTime = ((ExcerciseRepRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }

        RealmList<Measurement> measurementsList = ((ExcerciseRepRealmProxyInterface) object).realmGet$measurements();
        if (measurementsList != null) {
            // Each item reuses its cached row index or is inserted through
            // MeasurementRealmProxy.insert, which records it in the same cache. A Measurement that
            // appears twice in the list is therefore inserted once and linked twice.
            OsList measurementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementsIndex);
            for (Measurement measurementsItem : measurementsList) {
                Long cacheItemIndexmeasurements = cache.get(measurementsItem);
                if (cacheItemIndexmeasurements == null) {
                    cacheItemIndexmeasurements = MeasurementRealmProxy.insert(realm, measurementsItem, cache);
                }
                measurementsOsList.addRow(cacheItemIndexmeasurements);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insert. The table, column info and primary-key column are resolved once for
     * the whole iterator. Objects already in the cache are skipped entirely, and objects managed
     * by this Realm are only recorded with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExcerciseRep.class);
        long tableNativePtr = table.getNativePtr();
        ExcerciseRepColumnInfo columnInfo = (ExcerciseRepColumnInfo) realm.getSchema().getColumnInfo(ExcerciseRep.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExcerciseRep object = null;
        while (objects.hasNext()) {
            object = (ExcerciseRep) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ExcerciseRepRealmProxyInterface objProxy = (ExcerciseRepRealmProxyInterface) object;
                Integer primaryKeyValue = objProxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, a stored id aborts the loop by throwing, and
                    // objects handled before this one in the iterator keep the rows already
                    // written for them.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.ordinalIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$ordinal(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.averageValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$averageValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxLeftRatioIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxLeftRatio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.overTargetDurationMilisIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$overTargetDurationMilis(), false);
                String realmGet$bodyPartSide = ((ExcerciseRepRealmProxyInterface) object).realmGet$bodyPartSide();
                if (realmGet$bodyPartSide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSideIndex, rowIndex, realmGet$bodyPartSide, false);
                }
                Long realmGet$startTime = ((ExcerciseRepRealmProxyInterface) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }

                RealmList<Measurement> measurementsList = ((ExcerciseRepRealmProxyInterface) object).realmGet$measurements();
                if (measurementsList != null) {
                    OsList measurementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementsIndex);
                    for (Measurement measurementsItem : measurementsList) {
                        Long cacheItemIndexmeasurements = cache.get(measurementsItem);
                        if (cacheItemIndexmeasurements == null) {
                            cacheItemIndexmeasurements = MeasurementRealmProxy.insert(realm, measurementsItem, cache);
                        }
                        measurementsOsList.addRow(cacheItemIndexmeasurements);
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that a row whose id matches is reused and overwritten instead of
     * rejected. Nullable fields are written even when null, so a null in the object clears a value
     * the row held before.
     */
    public static long insertOrUpdate(Realm realm, ExcerciseRep object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExcerciseRep.class);
        long tableNativePtr = table.getNativePtr();
        ExcerciseRepColumnInfo columnInfo = (ExcerciseRepColumnInfo) realm.getSchema().getColumnInfo(ExcerciseRep.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExcerciseRepRealmProxyInterface objProxy = (ExcerciseRepRealmProxyInterface) object;
        Integer primaryKeyValue = objProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ordinalIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$ordinal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.averageValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$averageValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxLeftRatioIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxLeftRatio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.overTargetDurationMilisIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$overTargetDurationMilis(), false);
        String realmGet$bodyPartSide = ((ExcerciseRepRealmProxyInterface) object).realmGet$bodyPartSide();
        if (realmGet$bodyPartSide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSideIndex, rowIndex, realmGet$bodyPartSide, false);
        } else {
            // Explicit setNull here is what separates update from insert: an existing row's old
            // bodyPartSide would otherwise survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPartSideIndex, rowIndex, false);
        }
        Long realmGet$startTime = ((ExcerciseRepRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }

        // The list is reconciled with the object's list. With equal lengths each slot is
        // overwritten in place; otherwise it is emptied and refilled. For example, a row with
        // three links given a two-item list ends up with exactly those two, and a null list leaves
        // it empty.
        OsList measurementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementsIndex);
        RealmList<Measurement> measurementsList = ((ExcerciseRepRealmProxyInterface) object).realmGet$measurements();
        if (measurementsList != null && measurementsList.size() == measurementsOsList.size()) {
            // Equal lengths: set each element in place
            int objects = measurementsList.size();
            for (int i = 0; i < objects; i++) {
                Measurement measurementsItem = measurementsList.get(i);
                Long cacheItemIndexmeasurements = cache.get(measurementsItem);
                if (cacheItemIndexmeasurements == null) {
                    // Items not yet in the cache are inserted or updated through
                    // MeasurementRealmProxy, which also records their row index in the shared
                    // cache.
                    cacheItemIndexmeasurements = MeasurementRealmProxy.insertOrUpdate(realm, measurementsItem, cache);
                }
                measurementsOsList.setRow(i, cacheItemIndexmeasurements);
            }
        } else {
            measurementsOsList.removeAll();
            if (measurementsList != null) {
                for (Measurement measurementsItem : measurementsList) {
                    Long cacheItemIndexmeasurements = cache.get(measurementsItem);
                    if (cacheItemIndexmeasurements == null) {
                        cacheItemIndexmeasurements = MeasurementRealmProxy.insertOrUpdate(realm, measurementsItem, cache);
                    }
                    measurementsOsList.addRow(cacheItemIndexmeasurements);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate. It resolves the table and column info once, then for each
     * uncached, unmanaged object upserts the row by id, writes every field including nulls and
     * reconciles the measurements list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExcerciseRep.class);
        long tableNativePtr = table.getNativePtr();
        ExcerciseRepColumnInfo columnInfo = (ExcerciseRepColumnInfo) realm.getSchema().getColumnInfo(ExcerciseRep.class);
        long pkColumnIndex = columnInfo.idIndex;
        ExcerciseRep object = null;
        while (objects.hasNext()) {
            object = (ExcerciseRep) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ExcerciseRepRealmProxyInterface objProxy = (ExcerciseRepRealmProxyInterface) object;
                Integer primaryKeyValue = objProxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$id());
                }
                // Cached before the list is processed, so later objects in the iterator, or links
                // back to this one, map to the same row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.ordinalIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$ordinal(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.averageValueIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$averageValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxLeftRatioIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$maxLeftRatio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.overTargetDurationMilisIndex, rowIndex, ((ExcerciseRepRealmProxyInterface) object).realmGet$overTargetDurationMilis(), false);
                String realmGet$bodyPartSide = ((ExcerciseRepRealmProxyInterface) object).realmGet$bodyPartSide();
                if (realmGet$bodyPartSide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPartSideIndex, rowIndex, realmGet$bodyPartSide, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodyPartSideIndex, rowIndex, false);
                }
                Long realmGet$startTime = ((ExcerciseRepRealmProxyInterface) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }

                // A fresh OsList is made for each object because it is bound to that object's row.
                OsList measurementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementsIndex);
                RealmList<Measurement> measurementsList = ((ExcerciseRepRealmProxyInterface) object).realmGet$measurements();
                if (measurementsList != null && measurementsList.size() == measurementsOsList.size()) {
                    // Equal lengths: set each element in place
                    int objectCount = measurementsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Measurement measurementsItem = measurementsList.get(i);
                        Long cacheItemIndexmeasurements = cache.get(measurementsItem);
                        if (cacheItemIndexmeasurements == null) {
                            cacheItemIndexmeasurements = MeasurementRealmProxy.insertOrUpdate(realm, measurementsItem, cache);
                        }
                        measurementsOsList.setRow(i, cacheItemIndexmeasurements);
                    }
                } else {
                    measurementsOsList.removeAll();
                    if (measurementsList != null) {
                        for (Measurement measurementsItem : measurementsList) {
                            Long cacheItemIndexmeasurements = cache.get(measurementsItem);
                            if (cacheItemIndexmeasurements == null) {
                                cacheItemIndexmeasurements = MeasurementRealmProxy.insertOrUpdate(realm, measurementsItem, cache);
                            }
                            measurementsOsList.addRow(cacheItemIndexmeasurements);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links only down to maxDepth, returning null for null
     * input or past the limit. The cache maps each managed object to its copy and the shallowest
     * depth at which it was copied, so shared or cyclic references reuse one copy.
     */
    public static ExcerciseRep createDetachedCopy(ExcerciseRep realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExcerciseRep unmanagedObject;
        // A first visit creates the copy and caches it at the current depth before any field is
        // copied, so a cycle back to this object returns this copy.
        if (cachedObject == null) {
            unmanagedObject = new ExcerciseRep();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExcerciseRep) cachedObject.object;
            }
            unmanagedObject = (ExcerciseRep) cachedObject.object;
            // The existing copy is refilled at the shallower depth, so its measurements are
            // followed further than on the earlier, deeper visit.
            cachedObject.minDepth = currentDepth;
        }
        ExcerciseRepRealmProxyInterface unmanagedCopy = (ExcerciseRepRealmProxyInterface) unmanagedObject;
        ExcerciseRepRealmProxyInterface realmSource = (ExcerciseRepRealmProxyInterface) realmObject;
        // unmanagedObject is a plain ExcerciseRep rather than this proxy, so setting id here
        // writes an ordinary field and never reaches the primary-key exception in realmSet$id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$ordinal(realmSource.realmGet$ordinal());
        unmanagedCopy.realmSet$maxValue(realmSource.realmGet$maxValue());
        unmanagedCopy.realmSet$averageValue(realmSource.realmGet$averageValue());
        unmanagedCopy.realmSet$maxLeftRatio(realmSource.realmGet$maxLeftRatio());
        unmanagedCopy.realmSet$overTargetDurationMilis(realmSource.realmGet$overTargetDurationMilis());
        unmanagedCopy.realmSet$bodyPartSide(realmSource.realmGet$bodyPartSide());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());

        // Deep copy of measurements
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list. Example:
            // with maxDepth 0 the copy has all scalar fields and null measurements.
            unmanagedCopy.realmSet$measurements(null);
        } else {
            RealmList<Measurement> managedmeasurementsList = realmSource.realmGet$measurements();
            RealmList<Measurement> unmanagedmeasurementsList = new RealmList<Measurement>();
            // The new list is attached before it is filled, so the copy already holds it while
            // each item is being copied.
            unmanagedCopy.realmSet$measurements(unmanagedmeasurementsList);
            // Every item is copied one level deeper with the same cache. A Measurement shared
            // between lists in the graph becomes a single unmanaged copy.
            int nextDepth = currentDepth + 1;
            int size = managedmeasurementsList.size();
            for (int i = 0; i < size; i++) {
                Measurement item = MeasurementRealmProxy.createDetachedCopy(managedmeasurementsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmeasurementsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source's values. id is left alone because the
     * row was found by that id. Every scalar is copied, including null for the two nullable
     * fields.
     */
    static ExcerciseRep update(Realm realm, ExcerciseRep realmObject, ExcerciseRep newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ExcerciseRepRealmProxyInterface realmObjectTarget = (ExcerciseRepRealmProxyInterface) realmObject;
        ExcerciseRepRealmProxyInterface realmObjectSource = (ExcerciseRepRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$ordinal(realmObjectSource.realmGet$ordinal());
        realmObjectTarget.realmSet$maxValue(realmObjectSource.realmGet$maxValue());
        realmObjectTarget.realmSet$averageValue(realmObjectSource.realmGet$averageValue());
        realmObjectTarget.realmSet$maxLeftRatio(realmObjectSource.realmGet$maxLeftRatio());
        realmObjectTarget.realmSet$overTargetDurationMilis(realmObjectSource.realmGet$overTargetDurationMilis());
        realmObjectTarget.realmSet$bodyPartSide(realmObjectSource.realmGet$bodyPartSide());
        realmObjectTarget.realmSet$startTime(realmObjectSource.realmGet$startTime());
        RealmList<Measurement> measurementsList = realmObjectSource.realmGet$measurements();
        RealmList<Measurement> measurementsRealmList = realmObjectTarget.realmGet$measurements();
        // The target list is managed and never null; the source's may be null. A null source list
        // goes to the else branch and empties the target. Items come from the cache or from
        // MeasurementRealmProxy.copyOrUpdate with update forced to true.
        if (measurementsList != null && measurementsList.size() == measurementsRealmList.size()) {
            // Equal lengths: set each element in place
            int objects = measurementsList.size();
            for (int i = 0; i < objects; i++) {
                Measurement measurementsItem = measurementsList.get(i);
                Measurement cachemeasurements = (Measurement) cache.get(measurementsItem);
                if (cachemeasurements != null) {
                    measurementsRealmList.set(i, cachemeasurements);
                } else {
                    measurementsRealmList.set(i, MeasurementRealmProxy.copyOrUpdate(realm, measurementsItem, true, cache));
                }
            }
        } else {
            // In other cases clear the list and create copies
            measurementsRealmList.clear();
            if (measurementsList != null) {
                for (int i = 0; i < measurementsList.size(); i++) {
                    Measurement measurementsItem = measurementsList.get(i);
                    Measurement cachemeasurements = (Measurement) cache.get(measurementsItem);
                    if (cachemeasurements != null) {
                        measurementsRealmList.add(cachemeasurements);
                    } else {
                        measurementsRealmList.add(MeasurementRealmProxy.copyOrUpdate(realm, measurementsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns null until realm$injectObjectContext has run. The copy and insert helpers read the
     * Realm from this state to decide whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
