/*
 * Walks a subclass template in order, wrapping to its start until the requested count is filled; a
 * count of zero or less gives an empty list.
 */
package com.peltenia.kforce.services.balanceTesting;

import java.util.ArrayList;
import java.util.List;

public abstract class PositionTemplateMarkerPositionFinder implements MarkerPositionFinderStrategy {

  @Override
  public List<PositionType> findPositions(int numberOfMarkers) {
    List<PositionType> positions = new ArrayList<>(numberOfMarkers);

    if (numberOfMarkers > 0) {
      int i = 0;
      while (positions.size() < numberOfMarkers) {
        // With a three-entry template and five markers, the result is t0, t1, t2, t0, t1.
        positions.add(getPositionTemplate()[i]);
        i++;

        // Start over from the beginning of the template
        if (i > getPositionTemplate().length - 1) {
          i = 0;
        }
      }
    }

    return positions;
  }

  protected abstract PositionType[] getPositionTemplate();
}
