/*
 * Deflates a byte array at the highest compression level and inflates it back, both through a 1 KB
 * buffer into an in-memory stream. Both sides use the default zlib-wrapped format, so decompress
 * accepts what compress produces.
 */
package com.peltenia.kforce.utils.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DataCompressor {

    /**
     * Compress data.
     * @param data original data as byte array
     * @return compressed data as byte array
     * @throws IOException
     */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        // finish() must come before the loop; otherwise finished() never turns true once the input
        // is used up, and the loop would spin forever.
        deflater.finish();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            outputStream.write(buffer, 0, count);
        }
        // Releases the deflater's native memory; the instance can't be used afterwards.
        deflater.end();
        outputStream.close();
        byte[] output = outputStream.toByteArray();
        return output;
    }

    /**
     * Decompress data.
     * @param data data compressed as byte array
     * @return decompressed data as byte array
     * @throws DataFormatException
     * @throws IOException
     */
    public static byte[] decompress(byte[] data) throws DataFormatException, IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero-byte inflate on an unfinished stream that needs more input or a
                // dictionary means the data is truncated or depends on a dictionary, so this
                // throws instead of looping forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Incomplete compressed data");
                }
                outputStream.write(buffer, 0, count);
            }
            outputStream.close();
            byte[] output = outputStream.toByteArray();
            return output;
        } finally {
            // Runs on both success and failure, so the inflater's native memory is released either
            // way.
            inflater.end();
        }
    }
}
