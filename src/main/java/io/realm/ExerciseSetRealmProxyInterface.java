/*
 * Realm accessor contract for an exercise set's id, side and target, each read and written through
 * a get/set pair.
 */
package io.realm;


public interface ExerciseSetRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$side();
    public void realmSet$side(String value);
    public float realmGet$target();
    public void realmSet$target(float value);
}
