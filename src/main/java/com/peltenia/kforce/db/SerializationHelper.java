/*
 * Joins lists into one string separated by a "||" delimiter and splits such strings back,
 * including into BodyPartSide values.
 */
package com.peltenia.kforce.db;

import android.text.TextUtils;

import com.peltenia.kforce.models.BodyPartSide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helper class for serializing lists to strings and vice-versa
 */
public class SerializationHelper {

    private static String DELIMITER = "||";

    public List<String> split(String input) {
        if (input == null) {
            return new ArrayList<>();
        } else {
            // The delimiter is quoted because the split takes a regex, where a bare | means
            // alternation. The list returned here has a fixed size.
            return Arrays.asList(
                    TextUtils.split(input, Pattern.quote(DELIMITER)));
        }
    }

    public List<BodyPartSide> splitSides(String input) {
        List<BodyPartSide> result = new ArrayList<>();
        for (String s : split(input)) {
            // valueOf throws IllegalArgumentException for any piece that is not an exact
            // BodyPartSide name.
            result.add(BodyPartSide.valueOf(s));
        }
        return result;
    }

    public String joinItems(List strList) {
        return TextUtils.join(DELIMITER, strList);
    }

    public String joinItems(Object[] strList) {
        return TextUtils.join(DELIMITER, strList);
    }

}
