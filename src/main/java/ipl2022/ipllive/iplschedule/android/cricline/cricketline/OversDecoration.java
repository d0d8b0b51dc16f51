/*
 * Draws a row of page-indicator dots under a horizontally scrolling RecyclerView that uses a
 * LinearLayoutManager. getItemOffsets reserves a strip below each item. On every draw pass,
 * onDrawOver centres one inactive dot per adapter item in that strip, then draws over the first
 * visible item's dot in the active colour, splitting it between that dot and the next in
 * proportion to how far the item has scrolled off to the left.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ipl2022.ipllive.iplschedule.android.cricline.R;

public class OversDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once from the system display metrics, so all sizes below are in pixels for the device's
     * density.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private final float dotSize;
    private final float dotSpacing;
    private final float strokeWidth;
    private final Interpolator interpolator;
    private final int verticalOffset;

    private final Paint paint;
    /**
     * The RecyclerView's resources, set on each draw, give the colours that the two ids name.
     */
    private Resources resources;

    /**
     * These are colour resource ids, not colours; they are resolved through resources at draw
     * time.
     */
    private int activeColor = R.color.colorPrimary;
    private int inactiveColor = R.color.overs_text_color;

    public OversDecoration() {
        verticalOffset = (int) (density * 10.0f);
        strokeWidth = density * 5;
        // Each dash is only density × 1 px long, but the stroke is density × 5 px wide with round
        // caps, so it renders as a round dot.
        dotSize = density * 1.0f;
        dotSpacing = density * 10.0f;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    private void drawActiveDots(Canvas c, float firstDotLeft, float topOffset, int activeDot, float linePercent, int itemCount) {
        paint.setColor(resources.getColor(activeColor));
        final float activeOverlap = dotSize + dotSpacing;

        // At linePercent 0 the item is at rest and the whole active dot is drawn. Otherwise the
        // first linePercent share of the current dash is left inactive, and the same length is
        // drawn on the next dash unless this is the last item. For example, at 0.5 with a 2 px
        // dash, the right 1 px of the current dash and the left 1 px of the next are active.
        if (linePercent == 0.0f) {
            final float dotLeft = firstDotLeft + activeDot * activeOverlap;
            c.drawLine(dotLeft, topOffset, dotLeft + dotSize, topOffset, paint);
        } else {
            final float dotLeft = firstDotLeft + activeDot * activeOverlap;
            final float activeLineWidth = dotSize * linePercent;
            c.drawLine(dotLeft + activeLineWidth, topOffset, dotLeft + dotSize, topOffset, paint);

            if (activeDot < itemCount - 1) {
                final float nextDotLeft = dotLeft + activeOverlap;
                c.drawLine(nextDotLeft, topOffset, nextDotLeft + activeLineWidth, topOffset, paint);
            }
        }
    }

    private void drawInactiveDots(Canvas c, float left, float topOffset, int itemCount) {
        // width of the dot + spacing between each centre
        paint.setColor(resources.getColor(inactiveColor));
        final float itemWidth = dotSize + dotSpacing;

        float start = left;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, topOffset, start + dotSize, topOffset, paint);
            start += itemWidth;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = verticalOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        resources = parent.getResources();

        final int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        final float totalLength = dotSize * itemCount;
        final float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        final float dotsWidth = totalLength + paddingBetweenItems;
        // For example, with density 2 and 3 items, the dots take 3 × 2 = 6 px and the spacing 2 ×
        // 20 = 40 px, 46 px in all, so on a 400 px wide list the first dot starts at 177 px.
        final float left = (parent.getWidth() - dotsWidth) / 2.0f;

        // center vertically in the allotted space
        final float dotsHeight = verticalOffset / 2.0f;
        // The row sits half the reserved strip above the bottom edge, that is, density × 5 px up.
        final float lineVerticalOffset = parent.getHeight() - dotsHeight;

        drawInactiveDots(c, left, lineVerticalOffset, itemCount);

        final LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int activeLeft = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(activeLeft * -1 / (float) width);
        drawActiveDots(c, left, lineVerticalOffset, activePosition, progress, itemCount);
    }

}
