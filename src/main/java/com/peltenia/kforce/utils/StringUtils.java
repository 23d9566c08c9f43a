/*
 * Formats integers as English ordinals, checking the last two digits so that 11 gives 11th while
 * 21 gives 21st. Also encodes bytes as lowercase hex.
 */
package com.peltenia.kforce.utils;

import com.google.common.io.BaseEncoding;

public class StringUtils {

  public static String ordinal(int i) {
    int mod100 = i % 100;
    int mod10 = i % 10;

    if (mod10 == 1 && mod100 != 11) {
      return i + "st";
    } else if (mod10 == 2 && mod100 != 12) {
      return i + "nd";
    } else if (mod10 == 3 && mod100 != 13) {
      return i + "rd";
    } else {
      return i + "th";
    }
  }

  public static String toHexString(byte[] bytes) {
    return BaseEncoding.base16().lowerCase().encode(bytes);
  }
}
