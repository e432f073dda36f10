/*
 * Draws a vertical index of 28 labels ("*", A to Z, "#"), with each label given an equal slice of
 * the height. Touches map their y position to a label. When the touched label changes, the
 * listener is told, an optional TextView shows the label, and the label is redrawn bold in the
 * active color. Releasing or cancelling the touch clears the selection, removes the pressed
 * background and hides the TextView.
 */
package com.free.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.free.base.R;

public class SideBar extends View {

    /**
     * Resolved once when the class loads, through Utils.getApp(), so that utility must be
     * initialized before any SideBar is created.
     */
    public static final int TEXT_DEFAULT_COLOR = ContextCompat.getColor(Utils.getApp(), R.color.colorSidebarDefaultText);
    public static final int TEXT_ACTIVE_COLOR = ContextCompat.getColor(Utils.getApp(), R.color.colorSidebarActiveText);


    /**
     * Public and static, so every SideBar draws and hit-tests the same array; changing it affects
     * all instances.
     */
    public static String[] indexChars = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no label is selected.
     */
    private int choose = -1;// 选中
    private Paint paint = new Paint();

    private TextView mTextDialog;
    private int textColor = TEXT_DEFAULT_COLOR;
    private int textActiveColor = TEXT_ACTIVE_COLOR;

    private Context mContext;

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SideBar(Context context) {
        super(context);
        init(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;

        if (null != attrs) {

            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SideBar);
            textColor = a.getColor(R.styleable.SideBar_textColor, TEXT_DEFAULT_COLOR);
            textActiveColor = a.getColor(R.styleable.SideBar_textActiveColor, TEXT_ACTIVE_COLOR);

            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division leaves any remainder unused at the bottom. For example, a height of 570
        // gives 20 px per label and 10 px left over.
        int singleHeight = height / indexChars.length;// 获取每一个字母的高度

        for (int i = 0; i < indexChars.length; i++) {
            // The paint is set up again on each pass because paint.reset() at the end of the loop
            // clears everything, including fake bold.
            paint.setColor(textColor);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);

            Typeface tf = Typeface.create("sans-serif-light", Typeface.NORMAL);
            paint.setTypeface(tf);

            paint.setTextSize(dip2px(mContext, 12));

            // 选中的状态
            if (i == choose) {
                paint.setColor(textActiveColor);
                paint.setFakeBoldText(true);

            }

            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(indexChars[i]) / 2;

            // The baseline sits at the bottom of slot i, so the text rises into its own slot.
            canvas.drawText(indexChars[i], xPos, singleHeight * i + singleHeight, paint);

            paint.reset();

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();

        final int oldChoose = choose;

        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;

        // The index comes from the full height, not from singleHeight. For example, y = 100 in 560
        // px gives (int)(5.0) = 5, which is "E". Slightly above the top, y = -10 gives (int)(-0.5)
        // = 0, which selects "*".
        int lastChoose = (int) (y / getHeight() * indexChars.length);

        // Every action except ACTION_UP and ACTION_CANCEL is handled as pressing a letter.
        switch (action) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;// 于up时恢复 ,调用invalidate()
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.sidebar_background);

                // The callback fires only when the label changes, so dragging within one slot does
                // not repeat it. Positions below the last slot are ignored.
                if (oldChoose != lastChoose && lastChoose >= 0 && lastChoose < indexChars.length) {

                    if (listener != null) {
                        listener.onTouchingLetterChanged(indexChars[lastChoose]);
                    }

                    if (mTextDialog != null) {
                        mTextDialog.setText(indexChars[lastChoose]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = lastChoose;
                    invalidate();
                }

                break;
        }
        // Every event is consumed, so the bar receives the whole gesture, including moves and the
        // release.
        return true;
    }

    /*
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /*
     * 接口
     */
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    /**
     * Rounds half up. For example, 12 dp at density 2.75 is 33.0 + 0.5, which gives 33 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
