/*
 * Immutable pair of a text and a packed ARGB color integer.
 */
package com.peltenia.kforce.views.viewmodels;

import android.support.annotation.ColorInt;

public class ColoredText {
  public final CharSequence text;
  public final @ColorInt int color;

  public ColoredText(CharSequence text, @ColorInt int color) {
    this.text = text;
    this.color = color;
  }
}
