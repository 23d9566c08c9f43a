// Stand-in for Realm Java's io.realm.FieldAttribute, the attributes RealmObjectSchema.addField takes.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
