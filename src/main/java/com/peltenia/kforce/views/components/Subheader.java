/*
 * Immutable holder for a single section title string.
 */
package com.peltenia.kforce.views.components;

public class Subheader {
    public final String title;

    public Subheader(String title) {
        this.title = title;
    }
}
