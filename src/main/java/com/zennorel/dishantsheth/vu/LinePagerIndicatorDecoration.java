/*
 * Reserves a strip below each card and draws one short rounded line per adapter item across it,
 * centred in the list's width. The current line is drawn in the primary colour and the others in
 * translucent black.
 */
package com.zennorel.dishantsheth.vu;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a short line per card under a horizontal pager, the line of the current card highlighted.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * All sizes are dp scaled by the system display density, so at density 2 the strip is 32 px
     * tall and each line is 32 px long with 8 px gaps.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (density * 16);
    private final float lineLength = density * 16;
    private final float linePadding = density * 4;
    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(density * 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = parent.getAdapter().getItemCount();
        // Math.max keeps an empty list at length 0. With 3 cards at density 2 the length is 3*32 +
        // 2*8 = 112 px, so on a 1080 px wide list startX is 484 and the lines start at 484, 524
        // and 564.
        float totalLength = lineLength * itemCount + linePadding * Math.max(0, itemCount - 1);
        float startX = (parent.getWidth() - totalLength) / 2f;
        // y is the middle of the strip that getItemOffsets reserves at the bottom.
        float y = parent.getHeight() - indicatorHeight / 2f;
        // The first visible item counts as current. When no item is visible this is -1 and no line
        // is highlighted. The cast requires a LinearLayoutManager.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int activeColor = parent.getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? activeColor : 0x44000000);
            float x = startX + i * (lineLength + linePadding);
            c.drawLine(x, y, x + lineLength, y, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves the strip under every item so the lines never cover a card's content.
        outRect.bottom = indicatorHeight;
    }
}
