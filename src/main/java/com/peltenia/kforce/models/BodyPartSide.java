/*
 * Body sides, each with a title, an icon and a color resource; only LEFT and RIGHT use app colors,
 * while NONE and BOTH use the platform black.
 */
package com.peltenia.kforce.models;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public enum BodyPartSide {
    NONE(R.string.bodypartside_none, R.drawable.ic_accessibility_black_24dp, android.R.color.black),
    LEFT(R.string.bodypartside_left, R.drawable.ic_arrow_back_black_24dp, R.color.colorLeft),
    RIGHT(R.string.bodypartside_right, R.drawable.ic_arrow_forward_black_24dp, R.color.colorRight),
    BOTH(R.string.bodypartside_both, R.drawable.ic_settings_ethernet_black_24dp, android.R.color.black);

    /**
     * Resource ids, which must be resolved through a Context before display.
     */
    @StringRes public final int title;
    @DrawableRes public final int icon;
    @ColorRes public final int color;

    BodyPartSide(@StringRes int title, @DrawableRes int icon, @ColorRes int color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }
}
