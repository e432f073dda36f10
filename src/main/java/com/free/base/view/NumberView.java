/*
 * Draws an integer as centered text. A non-negative number is drawn one column per digit, and each
 * column is a strip of six stacked digits that can scroll vertically.
 * invalidateTextPaintAndMeasurements applies size and color, measures the text, stores each
 * column's starting digit in startNumber, and requests a new layout. During onDraw, an animator at
 * the same index in animatorList sets how far each column has scrolled, and drawing repeats while
 * any animator runs. A negative number skips the columns and is drawn as plain centered text.
 */
package com.free.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.free.base.R;

import java.util.ArrayList;
import java.util.List;

public class NumberView extends View {

  private TextPaint mTextPaint;
  private float mTextWidth, mCharWidth;
  private float mTextHeight;
  private float mExtraSpace;

  /**
   * With the default empty string the text width is 0 and mCharWidth becomes 0/0 = NaN.
   * startNumber stays empty, so no columns are drawn.
   */
  private String mNumberString = "";
  private float mTextSize = 0;
  private int mNumberColor = 0xFF000000;

  private List<ValueAnimator> animatorList = new ArrayList<>();
  /**
   * Each entry is the column's digit shifted by +5 modulo 10, which is the digit at the top of its
   * six-digit strip.
   */
  private List<Integer> startNumber = new ArrayList<>();

  public NumberView(Context context) {
    super(context);
    init(null, 0);
  }

  public NumberView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public NumberView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {

    final TypedArray a = getContext().obtainStyledAttributes(
        attrs, R.styleable.NumberView, defStyle, 0);

    mNumberColor = a.getColor(R.styleable.NumberView_numberColor, mNumberColor);
    mExtraSpace = a.getDimension(R.styleable.NumberView_charSpace, mExtraSpace);
    mTextSize = a.getDimension(R.styleable.NumberView_textSize, mTextSize);

    if (a.hasValue(R.styleable.NumberView_number)) {
      mNumberString = a.getString(R.styleable.NumberView_number);
    }

    a.recycle();

    // Set up a default TextPaint object
    mTextPaint = new TextPaint();
    mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    mTextPaint.setTextAlign(Paint.Align.LEFT);

    // Update TextPaint and text measurements from attributes
    invalidateTextPaintAndMeasurements();
  }

  private void invalidateTextPaintAndMeasurements() {

    mTextPaint.setTextSize(mTextSize);
    mTextPaint.setColor(mNumberColor);
    mTextWidth = mTextPaint.measureText(mNumberString);
    // This is the average width per character, used as the step between columns.
    mCharWidth = mTextWidth / mNumberString.length();

    Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
    // Only the descent is kept. onDraw subtracts half of it to lift the digit baseline.
    mTextHeight = fontMetrics.descent;
    startNumber.clear();
    requestLayout();
    invalidate();

    // A negative number gets no digit columns; onDraw draws it as plain text.
    if (mNumberString.startsWith("-")) {
      return;
    }
    for (int index=0; index < mNumberString.length(); index++) {

      // Every character is a digit here, since parseInt throws on '-'.
      int item = Integer.parseInt(mNumberString.charAt(index) + "");

      // For example, digit 7 gives calcNum(7, 5) = 12 - 10 = 2, and digit 3 gives 8.
      startNumber.add(index, calcNum(item, 5));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Use the text width unless the width is exact
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // Under AT_MOST the text width is used even if it is larger than the limit.
    int w = widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST ? (int) mTextWidth : widthSize;

    // Use the text size as height unless the height is exact
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int h = heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST ? (int) mTextSize : heightSize;

    setMeasuredDimension(w, h);
  }

  @Override
  protected void onDraw(Canvas canvas) {

    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom();

    int contentWidth = getWidth() - paddingLeft - paddingRight;
    int contentHeight = getHeight() - paddingTop - paddingBottom;

    // 直接绘制数字
    if (!mNumberString.startsWith("-")) {

      // 根据內容的宽度计算文字绘制起点x
      float x = paddingLeft + (contentWidth - mTextWidth) / 2;
      // 起点x加上每个文字的挤压空间
      float offsetX = mExtraSpace;
      // The columns take mExtraSpace more per gap, so the start moves left by half of the (n - 1)
      // gaps to stay centered.
      x -= offsetX * (startNumber.size() - 1) / 2;

      // 遍历数字文本
      for (int index = 0; index < startNumber.size(); index++) {

        // With no animator the offset stays 1: the strip sits five rows up, and its last row shows
        // the real digit.
        float offsetY = 1;

        if (index < animatorList.size()) {
          ValueAnimator animator = animatorList.get(index);
          offsetY = (float) animator.getAnimatedValue();
        }

        // 计算文字绘制起点y
        float y = mTextSize - mTextHeight / 2 - (int) (mTextSize * 5 * offsetY);

        Integer item = startNumber.get(index);

        // 绘制单个文字, 滚动每次使用文字高度作为偏移量
        for (int scrollIndex = 0; scrollIndex < 6; scrollIndex++) {

          // Going down, the strip shows the start digit minus 0 to 5. For start digit 2 that is 2,
          // 1, 0, 9, 8, 7.
          canvas.drawText(calcNum(item, -scrollIndex) + "", x, y, mTextPaint);
          y += mTextSize;

        }

        // 每个文字之间使用空格间隔一下
        x += mCharWidth + offsetX;
      }

      boolean finished = true;
      for (ValueAnimator animator : animatorList) {
        if (animator.isRunning()) {
          finished = false;
          break;
        }
      }

      // Redrawing continues frame by frame while any animator is still running.
      if (!finished) {
        invalidate();
      }

    } else {

      // The text is measured again here because setNumberText skips
      // invalidateTextPaintAndMeasurements for negative values, so mTextWidth would still hold the
      // previous number's width.
      mTextPaint.setTextSize(mTextSize);
      mTextWidth = mTextPaint.measureText(mNumberString);
      Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
      mTextHeight = fontMetrics.descent;

      float x = paddingLeft + (contentWidth - mTextWidth) / 2;
      // The ascent is negative, so subtracting it centers the text's height inside the view.
      float y = (getHeight() - fontMetrics.ascent - mTextHeight) / 2;
      canvas.drawText(mNumberString, x, y, mTextPaint);
    }

  }

  /**
   * parseInt throws on an empty or non-numeric string, so this throws until a number is set.
   */
  public int getNumber() {
    return Integer.parseInt(mNumberString);
  }

  public void setNumberText(int number) {
    mNumberString = String.valueOf(number).trim();
    // For a negative value, only a redraw is requested. startNumber keeps the old columns, but
    // onDraw ignores them because the string starts with '-'.
    if (number >= 0) {
      invalidateTextPaintAndMeasurements();
    } else {
      invalidate();
    }
  }

  public int getTextColor() {
    return mNumberColor;
  }

  public void setTextColor(int color) {
    mNumberColor = color;
    invalidateTextPaintAndMeasurements();
  }

  public float getTextSize() {
    return mTextSize;
  }

  public void setTextSize(float textSize) {
    mTextSize = textSize;
    invalidateTextPaintAndMeasurements();
  }

  /**
   * Wraps only once, so it is correct only for sums from -10 to 19. For example, 2 + (-5) = -3
   * becomes 7.
   */
  private int calcNum(int value, int offset) {
    int result = value + offset;
    if (result > 9) {
      result -= 10;
    } else if (result < 0) {
      result += 10;
    }
    return result;
  }

}
