/*
 * Draws a text view over a filled grey disc ringed in green: onDraw paints the disc, then the ring
 * at the same radius, then lets the superclass draw the centred black text on top.
 */
package com.free.base.credits.checkin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;

public class CircleTextView extends AppCompatTextView {

  private static final int GRAY_COLOR = Color.parseColor("#607D8B");
  private static final int GREEN_COLOR = Color.parseColor("#1DE9B6");
  private static final int GOLD_COLOR = Color.parseColor("#f5c128");

  private int mBackgroundColor = GRAY_COLOR;
  private int mCircleColor = GREEN_COLOR;
  private Paint paint;

  public CircleTextView(Context context) {
    super(context);
    initView(context);
  }

  public CircleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    setGravity(Gravity.CENTER);
    setTextColor(Color.BLACK);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Width alone sets both centre coordinates and the radius, so the circle fits only when the
    // view is square.
    int center = getWidth() / 2;
    int strokeWidth = ConvertUtils.dp2px(2);
    Paint paint = new Paint();
    paint.setAntiAlias(true);//设置画笔为抗锯齿
    paint.setColor(mBackgroundColor);
    //画底色
    canvas.drawCircle(center, center, center - strokeWidth, paint);
    //画圈
    paint.setStyle(Paint.Style.STROKE);//设置空心
    paint.setStrokeWidth(strokeWidth);//边框宽度
    paint.setColor(mCircleColor);
    canvas.drawCircle(center, center, center - strokeWidth, paint);
    super.onDraw(canvas);
  }
}
