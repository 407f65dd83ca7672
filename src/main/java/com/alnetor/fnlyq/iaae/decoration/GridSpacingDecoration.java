/*
 * Computes offsets for items in a grid RecyclerView: the horizontal spacing is split by column,
 * and every row after the first gets a top gap. spanCount must match the grid's column count.
 */
package com.alnetor.fnlyq.iaae.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;

    public GridSpacingDecoration(int spanCount,int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Share the horizontal spacing evenly between the columns
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Every row but the first gets a top gap
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }

    }
}
