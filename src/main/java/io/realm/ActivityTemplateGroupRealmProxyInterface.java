/*
 * Defines the accessor pairs for a stored activity template group, one realmGet$ and realmSet$ per
 * persisted field, so that reads and writes go through Realm.
 */
package io.realm;

import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.ExerciseTemplate;

public interface ActivityTemplateGroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * Holds groups of this same type, so groups can be nested inside one another.
     */
    public RealmList<ActivityTemplateGroup> realmGet$childrenGroups();
    public void realmSet$childrenGroups(RealmList<ActivityTemplateGroup> value);
    public RealmList<ExerciseTemplate> realmGet$activityTemplates();
    public void realmSet$activityTemplates(RealmList<ExerciseTemplate> value);
    /**
     * This getter has no setter and returns RealmResults, a query result rather than a stored
     * RealmList, so callers cannot assign it.
     */
    public RealmResults<ActivityTemplateGroup> realmGet$parentGroups();
}
