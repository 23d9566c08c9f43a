// Stand-in for Realm Java's io.realm.exceptions.RealmFileException: the store file could not be
// read or written.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {

    public enum Kind {
        ACCESS_ERROR,
        EXISTS
    }

    private final Kind kind;

    public RealmFileException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    @Override
    public String toString() {
        return super.toString() + " Kind: " + kind + ".";
    }
}
