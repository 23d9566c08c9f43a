/*
 * Realm accessor contract for a user's stored fields: id, first and last name, age and gender,
 * each read and written through a get/set pair.
 */
package io.realm;


public interface UserRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public int realmGet$age();
    public void realmSet$age(int value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
}
