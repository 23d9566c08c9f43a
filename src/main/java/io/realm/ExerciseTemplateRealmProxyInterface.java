/*
 * Declares paired realmGet$ and realmSet$ accessors for each stored field of an exercise template
 * record. The fields are strings, a float, a boolean and two references to other model objects.
 * The last two members are getters only and return RealmResults collections of related records.
 */
package io.realm;

import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;

public interface ExerciseTemplateRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$exerciseType();
    public void realmSet$exerciseType(String value);
    public String realmGet$compatibleDevice();
    public void realmSet$compatibleDevice(String value);
    public String realmGet$builtInType();
    public void realmSet$builtInType(String value);
    public String realmGet$activityType();
    public void realmSet$activityType(String value);
    public String realmGet$bodyPart();
    public void realmSet$bodyPart(String value);
    public String realmGet$bodyPartSides();
    public void realmSet$bodyPartSides(String value);
    public String realmGet$orientationType();
    public void realmSet$orientationType(String value);
    public float realmGet$defaultMax();
    public void realmSet$defaultMax(float value);
    public boolean realmGet$isBuiltIn();
    public void realmSet$isBuiltIn(boolean value);
    /**
     * Refers to another ExerciseTemplate, so a template can link to a record of its own type.
     */
    public ExerciseTemplate realmGet$antagonist();
    public void realmSet$antagonist(ExerciseTemplate value);
    public ExerciseConfig realmGet$configuration();
    public void realmSet$configuration(ExerciseConfig value);
    public String realmGet$workoutStepsInstructions();
    public void realmSet$workoutStepsInstructions(String value);
    public String realmGet$workoutStepsImages();
    public void realmSet$workoutStepsImages(String value);
    /**
     * No setter is declared for this or the next member, so these two collections can only be read
     * through this interface.
     */
    public RealmResults<ActivityTemplateGroup> realmGet$parentActivityTemplateGroups();
    public RealmResults<ExerciseTemplate> realmGet$antagonistOf();
}
