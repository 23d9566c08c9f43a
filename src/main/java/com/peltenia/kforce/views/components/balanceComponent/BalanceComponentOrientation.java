/*
 * Maps each orientation to the int stored in the layout attribute.
 */
package com.peltenia.kforce.views.components.balanceComponent;

public enum BalanceComponentOrientation {
    HORIZONTAL(0),
    VERTICAL(1);

    public final int value;

    BalanceComponentOrientation(int type) {
        this.value = type;
    }

    /**
     * Linear search over the constants; an unknown value returns null rather than throwing.
     */
    public static BalanceComponentOrientation fromValue(int v) {
        for (BalanceComponentOrientation type : BalanceComponentOrientation.values()) {
            if (v == type.value) {
                return type;
            }
        }
        return null;
    }
}
