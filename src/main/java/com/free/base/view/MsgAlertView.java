/*
 * Shows the content of a MsgBean as a floating alert. setMsg either fills and shows the alert or
 * hides it when given null. The close button is shown only for alert-type messages, or for
 * lock-type messages while BaseManager reports no forbidden state. Closing hides the view with an
 * animated transition on the parent and then asks BaseManager to drop the stored message.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.base.R;
import com.free.base.bean.MsgBean;
import com.free.base.data.BaseManager;
import com.transitionseverywhere.TransitionManager;

/**
 * 消息提示浮动框
 */

public class MsgAlertView extends FrameLayout implements View.OnClickListener {

    protected TextView tvMsgAlertTitle;
    protected ImageView ivMsgAlertCloseBtn;

    protected MsgBean msgBean;

    public MsgAlertView(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    public MsgAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public MsgAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * All three constructors call this, so both view fields are set once construction ends.
     */
    private void setupView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.msg_alert_view_layout, this);

        tvMsgAlertTitle = findViewById(R.id.tv_msg_alert_title);
        ivMsgAlertCloseBtn = findViewById(R.id.iv_msg_alert_close_btn);

        findViewById(R.id.iv_msg_alert_close_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_msg_alert_close_btn) {
            onCloseView();
        }
    }

    /**
     * Passing null only hides the view; the previous msgBean stays in the field.
     */
    public void setMsg(MsgBean msgBean) {
        if (null != msgBean) {
            this.msgBean = msgBean;
            refreshViews();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Fills in the text and shows the close button only where this message allows it; otherwise
     * it is hidden, even if an earlier message showed it.
     */
    private void refreshViews() {
        tvMsgAlertTitle.setText(msgBean.getContent());

        ivMsgAlertCloseBtn.setVisibility(View.GONE);
        if (msgBean.isAlertType()) {
            ivMsgAlertCloseBtn.setVisibility(View.VISIBLE);
        }
        // A lock-type message becomes closable only while BaseManager.checkIfInForbiddenState()
        // returns false.
        if (msgBean.isLockType() && !BaseManager.checkIfInForbiddenState()) {
            ivMsgAlertCloseBtn.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseView() {
        ViewGroup parent = (ViewGroup) getParent();
        if (null != parent) {
            // The transition is started before the visibility change so the parent animates the
            // removal; a detached view just hides without animation.
            TransitionManager.beginDelayedTransition(parent);
        }
        setVisibility(View.GONE);
        // The message is removed after hiding, so the view is gone before BaseManager changes its
        // state.
        BaseManager.removeMsgBean();
    }
}
