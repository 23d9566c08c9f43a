/*
 * Chooses marker positions at random from the eight compass positions. Up to four markers are
 * drawn from the shuffled diagonals. Five to eight take all four diagonals first, then a shuffled
 * subset of the axial positions. Larger counts are built from repeated shuffled rounds of all
 * eight, and each round's first entry is kept different from the previous round's last, so no
 * position appears twice in a row.
 */
package com.peltenia.kforce.services.balanceTesting;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.peltenia.kforce.models.BalancePattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomMarkerPositionFinder implements MarkerPositionFinderStrategy {

  private static final PositionType[] DIAGONIALS = {
      PositionType.NORTH_WEST,
      PositionType.EAST_NORTH,
      PositionType.SOUTH_EAST,
      PositionType.WEST_SOUTH
  };
  private static final PositionType[] NON_DIAGONIALS = {
      PositionType.WEST,
      PositionType.NORTH,
      PositionType.EAST,
      PositionType.SOUTH
  };
  private Random random = new Random();

  @Override
  public List<PositionType> findPositions(int numberOfMarkers) {
    List<PositionType> positions = new ArrayList<>(numberOfMarkers);

    // Counts up to eight fit without repeating any position.
    if (numberOfMarkers <= PositionType.values().length) {
      if (numberOfMarkers <= 4) {
        positions.addAll(asList(DIAGONIALS));
        Collections.shuffle(positions);
        while (positions.size() > numberOfMarkers) {
          positions.remove(positions.size() - 1);
        }
      } else {
        positions.addAll(asList(DIAGONIALS));
        Collections.shuffle(positions);

        List<PositionType> nonDiagonials = asList(NON_DIAGONIALS);
        Collections.shuffle(nonDiagonials);

        // For seven markers, the four diagonals are followed by three of the four axial positions.
        int markersLeft = numberOfMarkers - DIAGONIALS.length;
        while (nonDiagonials.size() > markersLeft) {
          nonDiagonials.remove(nonDiagonials.size() - 1);
        }

        positions.addAll(nonDiagonials);
      }
    } else {

      while (positions.size() < numberOfMarkers) {
        List<PositionType> allPositionTypes = asList(PositionType.values());

        Collections.shuffle(allPositionTypes);

        // Trims the last round so the total lands exactly on the count; ten markers give a round
        // of eight, then a round of two.
        int markersLeft = numberOfMarkers - positions.size();
        while (allPositionTypes.size() > markersLeft) {
          allPositionTypes.remove(allPositionTypes.size() - 1);
        }

        // Avoid repeating the last selected position
        if (!positions.isEmpty()) {
          PositionType lastSelectedPosition = positions.get(positions.size() - 1);
          if (lastSelectedPosition.equals(allPositionTypes.get(0))) {
            // A one-entry round cannot swap, so its entry is redrawn. Otherwise the first two
            // entries swap, and because a round holds distinct values, the new first entry differs
            // from the last one.
            if (allPositionTypes.size() == 1) {
              allPositionTypes.set(0, getRandomPosition(lastSelectedPosition));
            } else {
              PositionType first = allPositionTypes.get(0);
              allPositionTypes.set(0, allPositionTypes.get(1));
              allPositionTypes.set(1, first);
            }
          }
        }

        positions.addAll(allPositionTypes);
      }
    }

    return positions;
  }

  private List<PositionType> asList(PositionType[] types) {
    return Stream.of(types).collect(Collectors.toList());
  }

  private PositionType getRandomPosition(PositionType exception) {
    PositionType lastPositionType = null;

    // Redraws until the pick differs from the excluded position.
    while (lastPositionType == null || lastPositionType.equals(exception)) {
      lastPositionType = PositionType.values()[randomPositionIndex()];
    }

    return lastPositionType;
  }

  private int randomPositionIndex() {
    return random.nextInt(PositionType.values().length);
  }

  @Override
  public BalancePattern getPattern() {
    return BalancePattern.RANDOM;
  }

  @Override
  public int defaultNumberOfMarkers() {
    // Ten exceeds eight, so the default count always takes the repeating-rounds branch.
    return 10;
  }
}
