/*
 * Registers schema version 12 as a step with no changes.
 */
package com.peltenia.kforce.db.migration;

public class Schema12Migration extends BlankMigration {
    public Schema12Migration() {
        super(12);
    }
}
