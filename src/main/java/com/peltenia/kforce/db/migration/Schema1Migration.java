/*
 * Registers schema version 1 as a step with no changes.
 */
package com.peltenia.kforce.db.migration;

public class Schema1Migration extends BlankMigration {
    protected Schema1Migration() {
        super(1);
    }
}
