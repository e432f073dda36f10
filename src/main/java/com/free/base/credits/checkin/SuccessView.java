/*
 * Draws the disc and the tick from the view's current size alone, so the bubble scales with
 * whatever size the layout gives it.
 */
package com.free.base.credits.checkin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The success bubble under a check-in day: a green disc with a white tick.
 */
public class SuccessView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public SuccessView(Context context) {
    super(context);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // r is half the shorter side, so the disc always fits. In a 40×40 view, r = 20.
    float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#1DE9B6"));
    canvas.drawCircle(w / 2, h / 2, r, paint);
    paint.setStyle(Paint.Style.STROKE);
    // The tick's stroke width is a quarter of the radius, which is 5 px when r = 20.
    paint.setStrokeWidth(r / 4);
    paint.setColor(Color.WHITE);
    // The two strokes meet at (w/2 − r/8, h/2 + r/3). In a 40×40 view the tick runs from (10, 20)
    // to (17.5, 26.67), then up to (30, 13.33).
    canvas.drawLine(w / 2 - r / 2, h / 2, w / 2 - r / 8, h / 2 + r / 3, paint);
    canvas.drawLine(w / 2 - r / 8, h / 2 + r / 3, w / 2 + r / 2, h / 2 - r / 3, paint);
  }
}
