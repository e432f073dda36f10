/*
 * Draws a star of straight lines radiating from the view centre, each with a round dot at both
 * ends. Line width, line count and direction come from XML attributes. onSizeChanged sets each
 * line to run from the centre up to the top edge before rotation. Drawing happens only while
 * canDraw is true.
 */
package com.free.base.view.fireworks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.free.base.R;

public class FireworksView extends View {
    //直线终点的y坐标
    private int diffusionFactor;
    //直线起点的y坐标
    private int shrinkFactor;
    //起点坐标x，y
    private int mStartX, mStartY;
    //终点坐标x，y
    private int mEndX, mEndY;
    //直线的宽度
    private int linePaintWidth = 6;
    //总共条数
    private int lineCount = 6;
    //宽高
    private int mWidth, mHeight;
    //方向
    private int direction =1;


    private Paint mLinePaint;
    /**
     * Package-visible flag, false by default, so the view stays blank until it is set to true.
     */
    boolean canDraw = false;

    public FireworksView(Context context) {
        this(context, null);
    }

    public FireworksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FireworksView);
        // Each read falls back to its default when the attribute is absent. The direction read
        // defaults to 0, which replaces the field's initial value of 1.
        linePaintWidth = typedArray.getInt(R.styleable.FireworksView_paintlineWidth, 6);
        typedArray.getInt(R.styleable.FireworksView_duration, 400);
        lineCount = typedArray.getInt(R.styleable.FireworksView_lineCount, 6);
        direction = typedArray.getInt(R.styleable.FireworksView_starDirection,0);
        typedArray.recycle();
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#FFFF6F6F"));
        mLinePaint.setAntiAlias(true);
        // The width is in pixels and is fixed here once, so it follows the attribute only as read
        // at construction.
        mLinePaint.setStrokeWidth(linePaintWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!canDraw) {
            return;
        }
        super.onDraw(canvas);
        if (direction ==1){
            canvas.rotate(-150, mWidth / 2, mHeight / 2);
        }else {
            // For any direction other than 1, the first line sits at 30 degrees and each following
            // line turns another 60. With the default count of 6, this puts lines at 30, 90, …,
            // 330 degrees, one full circle.
            canvas.save();
            canvas.rotate(30, mWidth / 2, mHeight / 2);
            for (int i = 0; i < lineCount; i++) {
                drawLine(canvas);
                canvas.rotate(60, mWidth / 2, mHeight / 2);
            }
            canvas.restore();
        }


    }

    /**
     * 按新的尺寸重置直线的起止位置
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        diffusionFactor = 0;
        // The start y is half the height and the end y is 0. For example, a height of 100 gives a
        // line from y = 50 up to the top edge.
        shrinkFactor = mHeight >> 1;
    }

     /**
     * 绘制直线
     */
    private void drawLine(Canvas canvas) {
        mStartX = mWidth >> 1;
        mStartY = shrinkFactor;
        mEndX = mWidth >> 1;
        mEndY = diffusionFactor;
        canvas.drawLine(mStartX, mStartY, mEndX, mEndY, mLinePaint);
        // Dots with a radius of half the stroke round off both ends: a width of 6 gives a radius
        // of 3, and the end dot is shifted down by 6 >> 2 = 1.
        canvas.drawCircle(mStartX, mStartY, linePaintWidth >> 1, mLinePaint);
        canvas.drawCircle(mEndX, mEndY + (linePaintWidth >> 2), linePaintWidth >> 1, mLinePaint);

    }


}
