/*
 * Immutable holder of three values of possibly different types. create lets callers leave the type
 * arguments to inference.
 */
package com.peltenia.kforce.utils.data;

/**
 * Holds three values, like Pair holds two.
 */
public class Triplet<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triplet(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triplet<A, B, C> create(A first, B second, C third) {
        return new Triplet<>(first, second, third);
    }
}
