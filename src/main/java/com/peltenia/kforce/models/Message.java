/*
 * Pairs a display style with a string resource and maps the style to a color resource.
 */
package com.peltenia.kforce.models;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public class Message {

    public final Style style;
    public final int messageRes;

    public Style getStyle() {
        return style;
    }

    public Integer getMessageRes() {
        return messageRes;
    }

    public Message(Style style, @StringRes int messageRes) {
        this.style = style;
        this.messageRes = messageRes;
    }

    /**
     * Returns a color resource id, not a color value; NEUTRAL takes the default branch.
     */
    public int getColor() {

        int color;

        // Style must not be null, since switching on a null enum throws NullPointerException.
        switch (style) {
            case ERROR:
                color = R.color.color9;
                break;
            case WARNING:
                color = R.color.color10;
                break;
            case AFFIRMATIVE:
                color = R.color.color7;
                break;
            default:
                color = R.color.color3;
        }

        return color;
    }

    public enum Style {
        ERROR,
        WARNING,
        AFFIRMATIVE,
        NEUTRAL
    }

}
