/*
 * Draws an analog clock with a minute hand, an hour hand and a centre dot for the time in a
 * Calendar passed to setCalendar. Until setCalendar is called, onDraw draws nothing beyond the
 * background. setCalendar also picks a day or night background and hand colours from the hour,
 * then asks for a redraw. onDraw moves the origin to the view centre and rotates the canvas once
 * per hand.
 */
package com.free.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.free.base.R;

import java.util.Calendar;

/**
 * 时钟
 */

public class WatchView extends View {


    private Paint paint;
    private Calendar calendar;
    private Context context;
    private int hourPointerColor;
    private int minPointerColor;

    public WatchView(Context context) {
        super(context);
        setUp(context);
    }

    public WatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }


    public WatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }




    /**
     * Hours 9 through 16 inclusive get the day look, and every other hour gets night: for example,
     * hour 8 and hour 17 both fall into the else branch. This relies on the context field stored
     * by setUp, which every constructor calls.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 8 && hour < 17) {
            setBackgroundResource(R.drawable.bg_watch);
            hourPointerColor = ContextCompat.getColor(context, R.color.watch_day_hour_pointer_color);
            minPointerColor = ContextCompat.getColor(context, R.color.watch_day_min_pointer_color);
        } else { // 设置夜间模式
            setBackgroundResource(R.drawable.bg_watch_night);
            hourPointerColor = ContextCompat.getColor(context, R.color.watch_night_hour_pointer_color);
            minPointerColor = ContextCompat.getColor(context, R.color.watch_night_min_pointer_color);
        }
        invalidate();
    }

    private void setUp(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no calendar set, nothing is drawn over the background.
        if (calendar == null) return;

        // Moving the origin to the centre makes every later rotate pivot there; the integer
        // division rounds odd sizes down.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // 绘制分钟
        canvas.save();
        paint.setColor(minPointerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        // The minute becomes a fraction of a turn. For example, 15 gives 0.25, so the canvas turns
        // 90 degrees and the upward line points to three o'clock.
        float minute = calendar.get(Calendar.MINUTE) * 1.0f / 60;
        canvas.rotate(minute * 360f);
        canvas.drawLine(0, 0, 0, -55f, paint);
        canvas.restore();
        // 绘制小时
        canvas.save();
        paint.setColor(hourPointerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        // HOUR runs 0 to 11, and adding the minute fraction moves the hand between marks: at 3:30,
        // (3 + 0.5) / 12 ≈ 0.292, which is a turn of about 105 degrees.
        float hour = (calendar.get(Calendar.HOUR) * 1.0f + minute) / 12;
        canvas.rotate(hour * 360f);
        canvas.drawLine(0, 0, 0, -40f, paint);
        canvas.restore();

        canvas.save();
        // 中心圆点

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(0, 0, ConvertUtils.dp2px(2), paint);
        canvas.restore();
    }

}
