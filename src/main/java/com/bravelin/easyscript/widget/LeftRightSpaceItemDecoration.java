/*
 * Adds horizontal spacing around each RecyclerView item. The item at adapter position 0 gets its
 * own left inset, the last item gets its own right inset, and every other edge gets the shared
 * left or right value. Top and bottom offsets stay as the superclass sets them.
 */
package com.bravelin.easyscript.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LeftRightSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int leftSpace, rightSpace, firstLeftSpace, lastRightSpace;

    public LeftRightSpaceItemDecoration(int leftSpace, int rightSpace, int firstLeftSpace, int lastRightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.firstLeftSpace = firstLeftSpace;
        this.lastRightSpace = lastRightSpace;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstLeftSpace;
        } else {
            outRect.left = leftSpace;
        }
        // With a single item, both checks match position 0, so that item gets firstLeftSpace on
        // the left and lastRightSpace on the right.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right = lastRightSpace;
        } else {
            outRect.right = rightSpace;
        }
    }
}
