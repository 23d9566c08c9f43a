/*
 * Item decoration that gives every RecyclerView item the same four pixel offsets. Offsets of
 * neighbouring items add up, so the gap between two stacked items is bottom plus top.
 */
package com.peltenia.kforce.views.misc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemSpacerDecoration extends RecyclerView.ItemDecoration {

  private final int top;
  private final int bottom;
  private final int left;
  private final int right;


  /**
   * A single value is used for all four sides, so adjacent items end up 2 × spacing apart.
   */
  public RecyclerViewItemSpacerDecoration(int spacing) {
    top = spacing;
    bottom = spacing;
    left = spacing;
    right = spacing;
  }

  public RecyclerViewItemSpacerDecoration(int top, int bottom, int left, int right) {
    this.top = top;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.top = top;
    outRect.bottom = bottom;
    outRect.left = left;
    outRect.right = right;
  }
}
