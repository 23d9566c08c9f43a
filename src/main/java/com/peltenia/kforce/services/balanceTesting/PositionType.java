/*
 * Eight compass positions with fixed offsets: x runs from -0.5 (west) to 0.5 (east), and y from
 * -0.5 (north) to 0.35 (south).
 */
package com.peltenia.kforce.services.balanceTesting;

public enum PositionType {

  WEST(-0.5f, 0),
  WEST_SOUTH(-0.4f, 0.35f),
  SOUTH(0, 0.35f),
  SOUTH_EAST(0.4f, 0.35f),
  EAST(0.5f, 0),
  EAST_NORTH(0.4f, -0.4f),
  NORTH(0, -0.5f),
  NORTH_WEST(-0.4f, -0.4f);

  public float x;
  public float y;

  PositionType(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
