/*
 * Registers schema version 14 as a step with no changes.
 */
package com.peltenia.kforce.db.migration;

public class Schema14Migration extends BlankMigration {
    public Schema14Migration() {
        super(14);
    }
}
