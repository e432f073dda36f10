/*
 * Draws one dot per page of a ViewPager and highlights the current page. setViewPager reads the
 * current item and registers a listener that updates current and redraws on each page change.
 * onMeasure and onDraw compute the row width by the same formula, so the dots fit the measured
 * size and are centred. With no pager or no adapter the count is 0 and nothing is drawn.
 */
package com.free.base.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.free.base.R;

/**
 * One dot per page of a ViewPager; the dot of the current page is drawn in the selected colour.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only the selected position is tracked. Scroll offsets are ignored, so the highlight
            // jumps rather than slides.
            current = position;
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels. At density 2 it is 8 px, and gap, the distance between dot
        // centres, is 24 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        gap = 3 * radius;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        // Removing the listener first keeps it registered only once when the same pager is set
        // again.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // The page count may differ from the last pager's, so the size is measured again before
        // redrawing.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The row width is count diameters plus count − 1 spaces of gap − 2·radius. For 3 dots at
        // radius 8 and gap 24 that is 3·16 + 2·8 = 64 px. The max keeps a count of 0 from giving a
        // negative space count.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * (gap - 2 * radius))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float width = count * 2 * radius + Math.max(count - 1, 0) * (gap - 2 * radius);
        // x starts at the first dot's centre so that the row is centred in the view, and each
        // later dot sits gap further right.
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.guide_indicator_selected : R.color.guide_indicator_normal));
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
