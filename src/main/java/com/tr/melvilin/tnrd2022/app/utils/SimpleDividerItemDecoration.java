/*
 * Draws a divider drawable below each attached RecyclerView child except the last, spanning the
 * parent's width inside its left and right padding.
 */
package com.tr.melvilin.tnrd2022.app.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stopping at childCount - 2 skips the last attached child. With 3 children, dividers go
        // under children 0 and 1; with 0 or 1 children, none are drawn.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);
            if (i != childCount - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int t = child.getBottom() + params.bottomMargin;
                int b = t + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, t, right, b);
                mDivider.draw(c);
            }
        }
    }
}
