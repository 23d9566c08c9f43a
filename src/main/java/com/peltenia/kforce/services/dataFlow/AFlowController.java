/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.peltenia.kforce.services.dataFlow;

public abstract class AFlowController {
}
