/*
 * Draws DOTS_COUNT equal dots spaced evenly on a ring centred in the view, with the dot size and
 * ring radius taken from the smaller half-dimension so every dot stays inside the bounds.
 */
package com.free.base.view.likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of small dots around the middle of the view.
 */
public class DotsView extends View {

    private static final int DOTS_COUNT = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF6F6F"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Dot radius is a tenth of the smaller half-size, and the ring leaves one dot radius of
        // margin; a 200×100 view gives half-sizes 100 and 50, dot 5 and ring 45, so dots touch the
        // short edges.
        float dot = Math.min(cx, cy) / 10, ring = Math.min(cx, cy) - dot;
        for (int i = 0; i < DOTS_COUNT; i++) {
            // Angles step by 2π/8, 45 degrees, from the positive x axis; on the y-down canvas a
            // larger angle moves clockwise.
            double angle = 2 * Math.PI * i / DOTS_COUNT;
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)), dot, paint);
        }
    }
}
