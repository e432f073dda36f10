/*
 * An image view that always measures to the screen width minus 60dp by 180dp and draws its image
 * tilted 5 degrees counter-clockwise around its own centre.
 */
package com.free.ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 可以旋转的图片控件
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored after super runs: on a 1080px-wide screen at
        // density 3, the view is 900px by 540px.
        int width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
        int height = ConvertUtils.dp2px(180);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取控件上、下、左、右的坐标
        int top = getTop();
        int left = getLeft();
        int right = getRight();
        int bottom = getBottom();
        //先保存原始的绘制图层
        canvas.save();
        /**
         * 设置旋转角度，以控件中间点为旋转中心，-5表示逆时针旋转5度，正数表示顺时针旋转角度，
         * 第二个参数为旋转中心点的x坐标，根据getLeft和getRight可以得到，第三个参数为旋转中心点的y坐标
         */
        canvas.rotate(-5, (right - left) / 2f, (bottom - top) / 2f);
        super.onDraw(canvas);
        //恢复原始的绘制图层为上面保存的图层，这样就相当于重开一个画布的效果，不受上一个画布的影响
        canvas.restore();
    }
}
