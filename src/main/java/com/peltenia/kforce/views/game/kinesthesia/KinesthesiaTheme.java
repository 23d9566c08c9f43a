/*
 * Plain holder pairing a target drawable with a player drawable.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.graphics.drawable.Drawable;

public class KinesthesiaTheme {
    public Drawable target;
    public Drawable player;
}
