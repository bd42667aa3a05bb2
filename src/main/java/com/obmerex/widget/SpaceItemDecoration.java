/*
 * Sets each cell's offsets from its adapter position alone, so the gaps hold for any item count.
 */
package com.obmerex.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalSpace between columns, verticalSpace between
 * rows, none at the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes every item takes one span, so the column is the position modulo spanCount.
        int column = position % spanCount;
        // 每列分到的左右间距之和相同，各列一样宽
        outRect.left = column * horizontalSpace / spanCount;
        // Example: spanCount 3, horizontalSpace 12 gives column 0 left 0 right 8, column 1 left 4
        // right 4, column 2 left 8 right 0; neighbours add up to 8+4 and 4+8, a gap of 12 each
        // time.
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Positions below spanCount form the first row and get no top gap; every later row gets
        // verticalSpace above it.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
