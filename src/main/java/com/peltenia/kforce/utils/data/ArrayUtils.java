/*
 * Converts between a list of floats and a flat byte array, using four bytes per float in
 * ByteBuffer's default big-endian order, so fromByteArray reverses toByteArray.
 */
package com.peltenia.kforce.utils.data;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static byte[] toByteArray(List<Float> doubles) {
        byte[] result = new byte[doubles.size() * 4];
        for (int i = 0; i < doubles.size(); i++) {
            byte[] current = ByteBuffer.allocate(4).putFloat(doubles.get(i)).array();
            System.arraycopy(current, 0, result, i * 4, current.length);
        }
        return result;
    }

    public static List<Float> fromByteArray(byte[] bytes) {
        List<Float> result = new ArrayList<>();
        // Trailing bytes past a multiple of four are ignored; for example, a 10-byte array yields
        // two floats.
        for (int i = 0; i < (bytes.length / 4); i++) {
            byte[] current = Arrays.copyOfRange(bytes, i * 4, i * 4 + 4);
            result.add(ByteBuffer.wrap(current).getFloat());
        }
        return result;
    }

}
