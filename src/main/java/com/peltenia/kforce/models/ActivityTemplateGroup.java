/*
 * Realm model for a titled group of ExerciseTemplates that may hold child groups, which forms a
 * tree. Parents are not stored; Realm derives them from the childrenGroups links of other groups.
 */
package com.peltenia.kforce.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

/**
 * Groups {@link ExerciseTemplate}s, e.g. into categories. They can be nested if they group another Activity Groups
 */

public class ActivityTemplateGroup extends RealmObject {
    /**
     * Set to a random UUID in the constructor, so each new object gets its own key.
     */
    @PrimaryKey
    public String id;
    private RealmList<ActivityTemplateGroup> childrenGroups = new RealmList<>();
    private RealmList<ExerciseTemplate> activityTemplates = new RealmList<>();
    private String title;
    private String icon;
    /**
     * Backlink results: a group can be the child of several groups, so this is a collection, not a
     * single parent.
     */
    @LinkingObjects("childrenGroups") private final RealmResults<ActivityTemplateGroup> parentGroups;

    public ActivityTemplateGroup() {
        id = UUID.randomUUID().toString();
        // The final field must be assigned; Realm supplies the backlinks for managed objects,
        // while unmanaged ones keep null.
        parentGroups = null;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live RealmList typed as List, so changes made through it change the group's
     * relation.
     */
    public List<ExerciseTemplate> getActivityTemplates() {
        return activityTemplates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public RealmList<ActivityTemplateGroup> getChildrenGroups() {
        return childrenGroups;
    }

    public RealmResults<ActivityTemplateGroup> getParentGroups() {
        return parentGroups;
    }
}
