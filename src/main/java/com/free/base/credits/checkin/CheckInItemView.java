/*
 * Builds one day's cell for the check-in strip: a vertical, horizontally centred stack of a grey
 * credit label, a circular day-number badge and a success bubble, all created in code by initView,
 * which every constructor calls.
 */
package com.free.base.credits.checkin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

public class CheckInItemView extends LinearLayout {

  private float mDensity;
  private TextView mCreditTextView;
  private CircleTextView mDailyNumView;
  private SuccessView mSuccessView;


  public CheckInItemView(Context context) {
    super(context);
    initView(context);
  }

  public CheckInItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CheckInItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    // In the layout editor the cell stays empty, so the density lookup and custom child views are
    // never created there.
    if (isInEditMode()) return;
    mDensity = context.getResources().getDisplayMetrics().density;

    //获取得到的积分
    mCreditTextView = new TextView(context);
    // setTextSize takes sp units, so at density 3 this passes 15.
    mCreditTextView.setTextSize(mDensity * 5);
    mCreditTextView.setTextColor(Color.parseColor("#ff949494"));
    mCreditTextView.setGravity(Gravity.CENTER);
    addView(mCreditTextView);
    //日数字
    mDailyNumView = new CircleTextView(context);
    // A fixed 38dp square, which CircleTextView needs because it draws its circle from half its
    // width only.
    LinearLayout.LayoutParams creditNumLP = new LinearLayout.LayoutParams(
            ConvertUtils.dp2px(38), ConvertUtils.dp2px(38));
    mDailyNumView.setLayoutParams(creditNumLP);
    addView(mDailyNumView);
    //成功的气泡
    mSuccessView = new SuccessView(context);
    LinearLayout.LayoutParams successViewLP = new LinearLayout.LayoutParams(
            ConvertUtils.dp2px(30), ConvertUtils.dp2px(30));
    mSuccessView.setLayoutParams(successViewLP);
    addView(mSuccessView);

    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
  }


}
