package com.peltenia.kforce.models;

import com.peltenia.kforce.db.SerializationHelper;

import io.realm.ExerciseTemplateRealmProxy;
import io.realm.ExerciseTemplateRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import org.parceler.Parcel;

/**
 * Plantilla de un ejercicio, contiene la configuración del ejercicio,
 * el tipo de ejercicio, etc.
 */
@Parcel(analyze = ExerciseTemplate.class, implementations = ExerciseTemplateRealmProxy.class, value = Parcel.Serialization.BEAN)
public class ExerciseTemplate extends RealmObject implements ExerciseTemplateRealmProxyInterface {

    /**
     * Primary key. The no-arg constructor fills it with a random UUID, so every new template gets
     * a fresh id unless setId overrides it afterwards.
     */
    @PrimaryKey
    private String id;
    private boolean isBuiltIn;
    private String title;
    /**
     * The instruction and image lists are each stored as one joined string through
     * SerializationHelper and split again on read.
     */
    private String workoutStepsInstructions;
    private String workoutStepsImages;
    @Deprecated
    private float defaultMax;
    /**
     * Enum-valued properties hold the constant's name, and getters rebuild it with valueOf.
     * Renaming a constant makes stored rows throw IllegalArgumentException on read.
     */
    private String compatibleDevice;
    private String bodyPart;
    private String bodyPartSides;
    private String exerciseType;
    private String activityType;
    private String orientationType;
    private String builtInType;
    private ExerciseConfig configuration;
    /**
     * Read-only backlink that Realm fills from ActivityTemplateGroup.activityTemplates. It is
     * never written here.
     */
    @LinkingObjects("activityTemplates")
    private RealmResults<ActivityTemplateGroup> parentActivityTemplateGroups;
    /**
     * Not persisted, so it returns to true on every construction, including objects Realm builds
     * on load.
     */
    @Ignore
    public boolean isConfigurable;

    private ExerciseTemplate antagonist;
    /**
     * Backlink of the antagonist field: the templates whose antagonist is this one.
     */
    @LinkingObjects("antagonist")
    private RealmResults<ExerciseTemplate> antagonistOf;


    /**
     * Default constructor.
     */
    public ExerciseTemplate() {
        // When this runs as a Realm proxy, its object context must be injected before the
        // realmSet$ calls below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Set default values.
        this.realmSet$antagonistOf(null);
        // Random ids keep templates from colliding on the primary key. Call setId afterwards to
        // get a fixed id.
        this.setId(UUID.randomUUID().toString());
        // Defaults to UNKNOWN so getBodyPart finds a stored name even when the caller never sets
        // one.
        this.setBodyPart(BodyPart.UNKNOWN);
        this.setDefaultMax(5);
        this.isConfigurable = true;
        this.realmSet$parentActivityTemplateGroups(null);

    }


    /**
     * Constructor para determinar los parámetros que la plantilla del ejercicio tendrá.
     * @param compatibleDevice Tipo de dispositivo con el que esta plantilla es compatible.
     * @param exerciseType Tipo de ejercicio.
     * @param bodyPart Parte del cuerpo que trabaja.
     * @param bodyPartSides Lados de la parte del cuerpo que trabaja.
     * @param orientationType Orientación del dispositivo con el que esta configuración es compatible.
     * @param title Título.
     * @param workoutStepsInstructions Instrucciones.
     * @param workoutStepsImages Imagenes que describen el ejercicio.
     * @param defaultMax Valor máximo por defecto.
     * @param isBuiltIn Establece si la plantilla del ejercicio está integrada con la aplicación.
     * @param builtInType Tipo integrado.
     * @param activityType Tipo de actividad.
     */
    public ExerciseTemplate(
            DeviceType compatibleDevice,
            ExerciseType exerciseType,
            BodyPart bodyPart, BodyPartSide[] bodyPartSides,
            OrientationType orientationType,
            String title,
            String[] workoutStepsInstructions, String[] workoutStepsImages,
            float defaultMax,
            boolean isBuiltIn,
            BuiltInExerciseTemplateType builtInType,
            ActivityType activityType) {

        // Runs the defaults first (random id, UNKNOWN, max of 5), which the setters below then
        // overwrite.
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Set values.
        this.setCompatibleDevice(compatibleDevice);
        this.setExerciseType(exerciseType);
        this.setBodyPart(bodyPart);
        this.setBodyPartSides(bodyPartSides);
        this.setTitle(title);
        this.setWorkoutStepsInstructions(Arrays.asList(workoutStepsInstructions));
        this.setWorkoutStepsImages(Arrays.asList(workoutStepsImages));
        this.setDefaultMax(defaultMax);
        this.isBuiltIn(isBuiltIn);
        this.setBuiltInType(builtInType);
        this.setActivityType(activityType);
        this.setOrientationType(orientationType);
    }


    /**
     * Obtiene el identificador de esta plantilla de ejercicio.
     * @return El identificador de esta plantilla de ejercicio.
     */
    public String getId() {
        return this.realmGet$id();
    }


    /**
     * Establece el identificador de esta plantilla de ejercicio.
     * @param id El identificador de esta plantilla de ejercicio.
     */
    public ExerciseTemplate setId(String id) {
        this.realmSet$id(id);

        return this;
    }


    /**
     * Determina si esta plantilla de ejercicio es una integrada con KForce
     * o si es una creada por el usuario.
     * @return {@code true} si esta plantilla es una integrada, {@code false} de otro modo.
     */
    public boolean isBuiltIn() {
        return this.realmGet$isBuiltIn();
    }

    /**
     * This setter shares the getter's name and returns this for chaining, like the other setters.
     */
    public ExerciseTemplate isBuiltIn(boolean isBuiltIn) {
        this.realmSet$isBuiltIn(isBuiltIn);

        return this;
    }

    public boolean is(BuiltInExerciseTemplateType type) {
        return type == this.getBuiltInType();
    }


    /**
     * Obtiene el tipo de plantilla integrada de ejercicio que esta plantilla es.
     * @return El tipo de plantilla integrada de ejercicio que esta plantilla es.
     */
    public BuiltInExerciseTemplateType getBuiltInType() {
        if (this.realmGet$builtInType() == null) return null;
        return BuiltInExerciseTemplateType.valueOf(this.realmGet$builtInType());
    }

    /**
     * Null clears the stored built-in type.
     */
    public ExerciseTemplate setBuiltInType(@Nullable BuiltInExerciseTemplateType builtInType) {
        if (builtInType == null) {
            this.realmSet$builtInType(null);
        } else {
            this.realmSet$builtInType(builtInType.toString());
        }
        return this;
    }


    /**
     * Obtiene el tipo de dispositivo con el cual el ejercicio es compatible con.
     * @return Tipo de dispositivo con el cual el ejercicio es compatible.
     */
    public DeviceType getCompatibleDevice() {
        return DeviceType.valueOf(this.realmGet$compatibleDevice());
    }

    public ExerciseTemplate setCompatibleDevice(DeviceType compatibleDevice) {
        this.realmSet$compatibleDevice(compatibleDevice.toString());
        return this;
    }


    /**
     * Obtiene los lados de la parte del cuerpo para los cuales este ejercicio es
     * recomendado.
     * @return Lados de la parte del cuerpo para los cuales este ejercicio es recomendado.
     */
    public List<BodyPartSide> getBodyPartSides() {
        // Sides are stored as one joined string; this splits it back into a list.
        return new SerializationHelper().splitSides(this.realmGet$bodyPartSides());
    }

    public ExerciseTemplate setBodyPartSides(BodyPartSide[] bodyPartSides) {
        this.realmSet$bodyPartSides(new SerializationHelper().joinItems(Arrays.asList(bodyPartSides)));
        return this;
    }


    /**
     * Obtiene la parte del cuerpo principal utilizada para este ejercicio.
     * @return Parte del cuerpo utilizada en este ejercicio.
     */
    public BodyPart getBodyPart() {
        return BodyPart.valueOf(this.realmGet$bodyPart());
    }


    /**
     * Establece la parte del cuerpo principal utilizada para este ejercicio.
     */
    public ExerciseTemplate setBodyPart(BodyPart bodyPart) {
        this.realmSet$bodyPart(bodyPart.toString());

        return this;
    }

    /**
     * Obtiene el título o nombre.
     * @return El título o nombre.
     */
    public String getTitle() {
        return this.realmGet$title();
    }

    public ExerciseTemplate setTitle(String title) {
        this.realmSet$title(title);

        return this;
    }


    /**
     * Obtiene el conjunto de instrucciones a seguir para completar este ejercicio.
     * @return Conjunto de instrucciones a seguir para completar este ejercicio.
     */
    public List<String> getWorkoutStepsInstructions() {
        return new SerializationHelper().split(this.realmGet$workoutStepsInstructions());
    }

    public ExerciseTemplate setWorkoutStepsInstructions(List<String> workoutStepsInstructions) {
        this.realmSet$workoutStepsInstructions(new SerializationHelper().joinItems(workoutStepsInstructions));
        return this;
    }


    /**
     * Obtiene el conjunto de imagenes que describen este ejercicio.
     * @return Conjunto de imagenes que describen este ejercicio.
     */
    public List<String> getWorkoutStepsImages() {
        return new SerializationHelper().split(this.realmGet$workoutStepsImages());
    }

    public ExerciseTemplate setWorkoutStepsImages(List<String> workoutStepsImages) {
        this.realmSet$workoutStepsImages(new SerializationHelper().joinItems(workoutStepsImages));
        return this;
    }


    /**
     * Obtiene el valor máximo por defecto del ejercicio.
     * @return El valor máximo por defecto del ejercicio.
     */
    public float getDefaultMax() {
        return this.realmGet$defaultMax();
    }

    public ExerciseTemplate setDefaultMax(float defaultMax) {
        this.realmSet$defaultMax(defaultMax);

        return this;
    }


    /**
     * Obtiene el tipo de ejercicio.
     * @return Tipo de ejercicio.
     */
    public ExerciseType getExerciseType() {
        return ExerciseType.valueOf(this.realmGet$exerciseType());
    }

    public void setExerciseType(ExerciseType exerciseType) {
        this.realmSet$exerciseType(exerciseType.toString());
    }


    /**
     * Obtiene el tipo de actividad de esta plantilla.
     * @return Tipo de actividad de esta plantilla.
     */
    public ActivityType getActivityType() {
        return ActivityType.valueOf(this.realmGet$activityType());
    }

    public ExerciseTemplate setActivityType(ActivityType activityType) {
        this.realmSet$activityType(activityType.toString());

        return this;
    }


    /**
     * Obtiene la orientación con la cual el ejercicio es compatible.
     * @return Orientación con la cual el ejercicio es compatible.
     */
    public OrientationType getOrientationType() {
        if (this.realmGet$orientationType() == null) return null;
        return OrientationType.valueOf(this.realmGet$orientationType());
    }

    /**
     * Null is allowed and clears the orientation.
     */
    public ExerciseTemplate setOrientationType(OrientationType orientationType) {
        if (orientationType != null) {
            this.realmSet$orientationType(orientationType.toString());
        } else {
            this.realmSet$orientationType(null);
        }

        return this;
    }


    /**
     * Obtiene la configuración de esta plantilla.
     * @return La configuración de esta plantilla.
     */
    public ExerciseConfig getConfiguration() {
        return realmGet$configuration();
    }

    public ExerciseTemplate setConfiguration(ExerciseConfig configuration) {
        realmSet$configuration(configuration);

        return this;
    }


    /**
     * Obtiene los grupos de plantillas de actividad a los cuales este ejercicio pertenece.
     * @return Grupos de plantillas de actividad a los cuales este ejercicio pertenece.
     */
    public RealmResults<ActivityTemplateGroup> getParentActivityTemplateGroups() {
        // Read-only. Realm fills it for managed objects, while the constructor leaves it null.
        return this.realmGet$parentActivityTemplateGroups();
    }

    public ExerciseTemplate getAntagonist() {
        return this.realmGet$antagonist();
    }

    /**
     * Keeps the link symmetric: setting A's antagonist to B also sets B's to A. The early return
     * below is what stops the mutual recursion once both sides agree.
     */
    public void setAntagonist(ExerciseTemplate antagonist) {
        // Nothing to do here...
        if (Objects.equals(this.realmGet$antagonist(), antagonist)) return;

        if (this.realmGet$antagonist() != null && antagonist == null) {
            // Disconnect the previous antagonist.
            final ExerciseTemplate prevAntagonist = this.realmGet$antagonist();
            // Cleared before recursing, so when the previous antagonist calls back with null this
            // side already matches and returns.
            this.realmSet$antagonist(null);
            prevAntagonist.setAntagonist(null);
        } else {
            // Disconnect the previous antagonist first.
            if (this.realmGet$antagonist() != null) this.setAntagonist(null);
            // Set before calling the other side, so its call back here with this template hits the
            // equality check and returns.
            this.realmSet$antagonist(antagonist);
            // antagonist is non-null here. A null argument with a null current value returned at
            // the equality check, and a null argument with a non-null current value took the
            // branch above.
            antagonist.setAntagonist(this);
        }

        this.realmSet$antagonist(antagonist);
    }

    /**
     * Null on objects built by the constructor; Realm supplies the results for managed objects.
     */
    public RealmResults<ExerciseTemplate> getAntagonistOf() {
        return this.realmGet$antagonistOf();
    }

    /**
     * Realm's generated proxy overrides these accessors for managed objects. That is why the
     * public methods go through realmGet$/realmSet$ instead of the fields.
     */
    @Override
    public String realmGet$activityType() {
        return activityType;
    }

    @Override
    public ExerciseTemplate realmGet$antagonist() {
        return antagonist;
    }

    @Override
    public RealmResults realmGet$antagonistOf() {
        return antagonistOf;
    }

    @Override
    public String realmGet$bodyPart() {
        return bodyPart;
    }

    @Override
    public String realmGet$bodyPartSides() {
        return bodyPartSides;
    }

    @Override
    public String realmGet$builtInType() {
        return builtInType;
    }

    @Override
    public String realmGet$compatibleDevice() {
        return compatibleDevice;
    }

    @Override
    public ExerciseConfig realmGet$configuration() {
        return configuration;
    }

    @Override
    public float realmGet$defaultMax() {
        return defaultMax;
    }

    @Override
    public String realmGet$exerciseType() {
        return exerciseType;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isBuiltIn() {
        return isBuiltIn;
    }

    @Override
    public String realmGet$orientationType() {
        return orientationType;
    }

    @Override
    public RealmResults realmGet$parentActivityTemplateGroups() {
        return parentActivityTemplateGroups;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$workoutStepsImages() {
        return workoutStepsImages;
    }

    @Override
    public String realmGet$workoutStepsInstructions() {
        return workoutStepsInstructions;
    }

    @Override
    public void realmSet$activityType(String activityType) {
        this.activityType = activityType;
    }

    @Override
    public void realmSet$antagonist(ExerciseTemplate antagonist) {
        this.antagonist = antagonist;
    }

    public void realmSet$antagonistOf(RealmResults antagonistOf) {
        this.antagonistOf = antagonistOf;
    }

    @Override
    public void realmSet$bodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    @Override
    public void realmSet$bodyPartSides(String bodyPartSides) {
        this.bodyPartSides = bodyPartSides;
    }

    @Override
    public void realmSet$builtInType(String builtInType) {
        this.builtInType = builtInType;
    }

    @Override
    public void realmSet$compatibleDevice(String compatibleDevice) {
        this.compatibleDevice = compatibleDevice;
    }

    @Override
    public void realmSet$configuration(ExerciseConfig configuration) {
        this.configuration = configuration;
    }

    @Override
    public void realmSet$defaultMax(float defaultMax) {
        this.defaultMax = defaultMax;
    }

    @Override
    public void realmSet$exerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isBuiltIn(boolean isBuiltIn) {
        this.isBuiltIn = isBuiltIn;
    }

    @Override
    public void realmSet$orientationType(String orientationType) {
        this.orientationType = orientationType;
    }

    public void realmSet$parentActivityTemplateGroups(RealmResults parentActivityTemplateGroups) {
        this.parentActivityTemplateGroups = parentActivityTemplateGroups;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$workoutStepsImages(String workoutStepsImages) {
        this.workoutStepsImages = workoutStepsImages;
    }

    @Override
    public void realmSet$workoutStepsInstructions(String workoutStepsInstructions) {
        this.workoutStepsInstructions = workoutStepsInstructions;
    }
}
