/*
 * Registers schema version 13 as a step with no changes.
 */
package com.peltenia.kforce.db.migration;

public class Schema13Migration extends BlankMigration {
    public Schema13Migration() {
        super(13);
    }
}
