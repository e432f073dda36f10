/*
 * Draws a circular progress ring whose arc grows clockwise from twelve o'clock in proportion to
 * progress over maxProgress, with either a close icon or a centred text label inside. The progress
 * and close-flag setters trigger a redraw. setText does not, so new text appears on the next
 * redraw.
 */
package com.free.ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.free.ads.R;

public class CircleProgressView extends View {

    private int maxProgress = 100;
    private int progress = 0;

    private final RectF rectF;
    private final Paint paint;

    private Context context;

    //中间显示的文字
    private String text;

    //中间显示的图标
    private boolean showClose;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rectF = new RectF();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(0xe9, 0xe9, 0xe9));
        canvas.drawColor(getResources().getColor(android.R.color.transparent));
        float ts = 7;
        rectF.left = 3;
        rectF.top = 3;
        rectF.right = width - 3;
        // Bottom uses width rather than height, so the ring is a circle inset 3px on each side; it
        // fits only when the view is at least as tall as it is wide.
        rectF.bottom = width - 3;
        paint.setStrokeWidth(ts);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.TRANSPARENT);
        // The full-circle track is painted transparent, so only the progress arc is visible.
        canvas.drawArc(rectF, -90, 360, false, paint);
        paint.setColor(context.getResources().getColor(R.color.text_disable_bright_color));
        // The sweep is progress / maxProgress * 360 in float math: with maxProgress 100 and
        // progress 25, the arc spans 90 degrees, from -90 to 0.
        canvas.drawArc(rectF, -90, progress * 1f / maxProgress * 360, false, paint);

        if (showClose) {
            // The close icon is drawn at the top-left corner at its bitmap size, without scaling,
            // and replaces the text entirely.
            canvas.drawBitmap(ImageUtils.getBitmap(R.drawable.ad_ic_close), 0, 0, paint);
        } else {
            if (!TextUtils.isEmpty(text)) {
                paint.setStrokeWidth(2);
                paint.setTextSize(ConvertUtils.sp2px(16));
                float textWidth = paint.measureText(text, 0, text.length());
                paint.setStyle(Paint.Style.FILL);
                Typeface typeface = Typeface.SANS_SERIF;
                paint.setTypeface(typeface);
                // Half the measured text width is taken off the horizontal midline. The baseline
                // sits at (height - 6) / 2 plus 7dp, so a height of 100 gives 47 plus 7dp.
                canvas.drawText(text, width / 2.0f - textWidth / 2, (height - 6) / 2.0f + ConvertUtils.dp2px(14) / 2.0f, paint);
            }
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        invalidate();
    }

    /**
     * postInvalidate queues the redraw onto the UI thread, so unlike setProgress this setter may
     * be called from a background thread.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
