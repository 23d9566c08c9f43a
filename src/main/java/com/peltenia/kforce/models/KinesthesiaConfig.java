/*
 * Mutable holder of kinesthesia settings, with public fields and no checks.
 */
package com.peltenia.kforce.models;

public class KinesthesiaConfig {

    public String pattern;
    public boolean playForever;
    public String theme;
    public ExerciseConfig config;

}
