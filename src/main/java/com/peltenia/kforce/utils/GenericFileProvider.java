/*
 * Support FileProvider subclass that adds no behavior of its own.
 */
package com.peltenia.kforce.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
