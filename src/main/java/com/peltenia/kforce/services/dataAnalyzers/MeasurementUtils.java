/*
 * Aligns two plates onto one timeline. The union of their deltas, sorted and without duplicates,
 * goes into newDeltas, and each plate's channel sum is written for every delta, carrying the last
 * seen value forward and starting at 0. Deltas 0 and 20 with totals 5 and 7, plus delta 10 with
 * total 3, give deltas 0, 10, 20, data1 5, 5, 7 and data2 0, 3, 3.
 */
package com.peltenia.kforce.services.dataAnalyzers;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.peltenia.kforce.models.Measurement;

import java.util.List;

public class MeasurementUtils {

  private MeasurementUtils() { }

  public static void synchronizeForPlates(Measurement measurement1, Measurement measurement2, List<Long> newDeltas, List<Float> newData1, List<Float> newData2) {
      List<Long> allDeltas = Stream.concat(Stream.of(measurement1.getDeltas()), Stream.of(measurement2.getDeltas()))
              .distinct()
              .sorted()
              .collect(Collectors.toList());

      newDeltas.addAll(allDeltas);

      // Keep the last known value of a plate when it has no sample at a delta
      Float directValue1 = 0f;
      Float directValue2 = 0f;
      // Walks all of newDeltas, so entries already in it before the call also receive values.
      for (Long delta : newDeltas) {
        if (measurement1.getDeltas().contains(delta)) {
            int index = measurement1.getDeltas().indexOf(delta);
            directValue1 = measurement1.getChannel1Forces().get(index) +
                    measurement1.getChannel2Forces().get(index);
        }

        if (measurement2.getDeltas().contains(delta)) {
            int index = measurement2.getDeltas().indexOf(delta);
            directValue2 = measurement2.getChannel1Forces().get(index) +
                    measurement2.getChannel2Forces().get(index);
        }

        newData1.add(directValue1);
        newData2.add(directValue2);
      }
  }

}
