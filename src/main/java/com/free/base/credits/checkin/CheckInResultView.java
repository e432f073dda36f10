/*
 * Inflates the check-in result layout into this RelativeLayout and looks up its red envelope,
 * credit card, gold and fireworks children by id; init records the context before initView runs,
 * since the inflation step reads it.
 */
package com.free.base.credits.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.free.base.R;
import com.free.base.view.fireworks.FireworksLayout;

public class CheckInResultView extends RelativeLayout {

  private Context mContext = null;

  public CheckInResultView(Context context) {
    super(context);
    init(context, null);
  }


  public CheckInResultView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }


  public CheckInResultView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Must be set before initView, which inflates with this field.
    mContext = context;
    initView();
  }

  private void initView() {
    // Passing this as the parent attaches the inflated children directly under this view rather
    // than returning a detached tree.
    inflate(mContext, R.layout.check_in_credit_result_view, this);
    findViewById(R.id.rl_red_package);//待翻转层
    findViewById(R.id.red_envelope_cover);//红包面盖
    findViewById(R.id.red_envelope_body1);//红包面
    findViewById(R.id.red_envelope_body2);//红包面
    findViewById(R.id.relativelayout_card_credit);
    findViewById(R.id.credits_gold_left);
    findViewById(R.id.credits_gold_right);
    findViewById(R.id.credit_desp);
    TextView mCreditText = (TextView) findViewById(R.id.credit);
    TextView mDescription = (TextView) findViewById(R.id.tv_description);
    FireworksLayout fireworksLayout = (FireworksLayout) findViewById(R.id.fire_works_Layout);
  }


}
