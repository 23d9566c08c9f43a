/*
 * Marker interface with no members, used to type instruction parameters.
 */
package com.peltenia.kforce.bluetooth;

public interface InstructionParameters {
}
