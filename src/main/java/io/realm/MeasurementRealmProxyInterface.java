/*
 * Declares getter and setter pairs for the five stored fields of a measurement record.
 */
package io.realm;

public interface MeasurementRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Raw bytes are passed in and out unchanged here; nothing in this interface interprets them or
     * the length list below.
     */
    public byte[] realmGet$serializedData();
    public void realmSet$serializedData(byte[] value);
    public RealmList<Integer> realmGet$serializedListsLengths();
    public void realmSet$serializedListsLengths(RealmList<Integer> value);
    public String realmGet$device();
    public void realmSet$device(String value);
    public String realmGet$bodyPartSide();
    public void realmSet$bodyPartSide(String value);
}
