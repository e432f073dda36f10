/*
 * General row view configured from XML attributes: an icon, a title, an optional button with a
 * countdown that gives way to it, a bottom line, two ad labels, a fire icon and a red dot.
 * Constructors call init, which reads attributes into fields in initParams and then inflates
 * item_view_layout and applies them in initView, so the read must come first. Afterwards callers
 * can change the title or button text, toggle the red dot or take the button view to attach
 * listeners.
 */
package com.free.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.free.base.R;

/**
 * 通用排列按钮视图
 */
public class ItemView extends RelativeLayout {

    private String mBtnText = null;
    private TextView mTvBtn = null;
    private Context mContext = null;
    private int mIconResID = 0;
    private View mIconView = null;
    private String mTitleStr = null;
    private TextView mTvTitle = null;
    private int mTitleTextColor = 0;
    /**
     * Here the background is a color, not a resource. The Color.WHITE initial value
     * applies when there are no attrs.
     */
    private int backgroundColor = Color.WHITE;
    private int bottomLineColor = Color.WHITE;
    private boolean showBottomLine;
    private boolean showAdLabel;
    private boolean showFire;
    private View iconAdLabel;
    private View ivFire;
    private int itemMargin;
    private View redPoint;
    /**
     * Controls the ad label next to the title, separately from showAdLabel and its icon_ad_label.
     */
    private boolean showAppendTitleAdLabel;
    private View iconTitleAdLabel;

    /**
     * Countdown shown in place of the button; when it ends, the listener set in initView hides it
     * and shows the button.
     */
    private CountdownView countdownView;

    public ItemView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        initParams(context, attrs);
        initView();
    }

    private void initParams(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Without attrs the title color stays 0 (fully transparent). Background and line color
        // stay Color.WHITE, padding is 0 and the line is hidden.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemView);

        // icon
        mIconResID = typedArray.getResourceId(R.styleable.ItemView_item_img, 0);

        // item text
        mTitleStr = typedArray.getString(R.styleable.ItemView_item_title);

        // button text
        mBtnText = typedArray.getString(R.styleable.ItemView_item_btn);

        // text color
        mTitleTextColor = typedArray.getColor(R.styleable.ItemView_item_text_color, getResources().getColor(R.color.title));

        //background
        backgroundColor = typedArray.getColor(R.styleable.ItemView_item_background_color, getResources().getColor(R.color.main_color_white));
        // When attrs exist, a missing line color or background color falls back to
        // main_color_white.
        bottomLineColor = typedArray.getColor(R.styleable.ItemView_item_bottom_line_color, getResources().getColor(R.color.main_color_white));
        showBottomLine = typedArray.getBoolean(R.styleable.ItemView_item_show_bottom_line,false);
        showAdLabel = typedArray.getBoolean(R.styleable.ItemView_item_show_ad_label, false);
        showAppendTitleAdLabel = typedArray.getBoolean(R.styleable.ItemView_item_show_append_title_ad_label, false);
        showFire = typedArray.getBoolean(R.styleable.ItemView_item_show_fire, false);
        // Pixel size applied as padding on all four sides, so 8px gives 8px on each edge; it is 0
        // when absent.
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.ItemView_item_margin, 0);
        // Recycled after the final read, since the TypedArray must not be used once it is
        // returned.
        typedArray.recycle();
    }

    private void initView() {
        if (mContext == null) {
            return;
        }

        LayoutInflater.from(mContext).inflate(R.layout.item_view_layout, this);

        // icon
        mIconView = findViewById(R.id.icon_view);

        // item text
        mTvTitle = findViewById(R.id.title_view);

        // button text
        mTvBtn = findViewById(R.id.btn_view);
        countdownView = findViewById(R.id.countdownView);
        iconAdLabel = findViewById(R.id.icon_ad_label);
        iconTitleAdLabel = findViewById(R.id.icon_title_ad_label);
        ivFire = findViewById(R.id.iv_fire);

        // set icon
        if (mIconResID != 0) {
            // Set as the background and only for a non-zero id, so otherwise the layout's own icon
            // remains.
            mIconView.setBackgroundResource(mIconResID);
        }

        // set item text
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTvTitle.setText(mTitleStr);
        }

        // set text color
        mTvTitle.setTextColor(mTitleTextColor);

        // set button text
        setBtnText(mBtnText);

        redPoint = findViewById(R.id.item_view_red_point);
        View line = findViewById(R.id.line);
        if(!showBottomLine)
            line.setVisibility(GONE);
        else
            line.setVisibility(VISIBLE);
        // The color applies whether the line is shown or hidden.
        line.setBackgroundColor(bottomLineColor);
        // Uses the color read from attrs, or main_color_white, or Color.WHITE when there are no attrs.
        setBackgroundColor(backgroundColor);

        // margin
        setPadding(itemMargin, itemMargin, itemMargin, itemMargin);

        // All three flags only show their view; a false flag leaves the layout's own visibility
        // untouched.
        if(showAdLabel)
            iconAdLabel.setVisibility(VISIBLE);

        if(showFire)
            ivFire.setVisibility(VISIBLE);

        if(showAppendTitleAdLabel)
            iconTitleAdLabel.setVisibility(VISIBLE);

        // The listener reads the fields when the countdown ends and swaps visibility so that the
        // button takes the countdown's place.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if(countdownView != null && mTvBtn != null){
                    countdownView.setVisibility(GONE);
                    mTvBtn.setVisibility(VISIBLE);
                }
            }
        });

    }

    /**
     * Keeps mTitleStr in step with the displayed title and sets the view once it has been found.
     */
    public void setBtnTitle(CharSequence title){
        mTitleStr = title.toString();
        if(mTvTitle != null){
            mTvTitle.setText(title);
        }
    }

    public void setBtnText(String btnText) {
        // Ignored while the button view has not been found.
        if (mTvBtn == null) {
            return;
        }
        // Null or empty text hides the button. Non-empty text only changes the text and leaves
        // visibility as it is, so a button hidden by an earlier empty call stays hidden here.
        if(TextUtils.isEmpty(btnText)) {
            mTvBtn.setVisibility(GONE);
            return;
        }
        mTvBtn.setText(btnText);
    }

    public void setShowRedPoint(boolean show) {
        // Ignored while redPoint is unset; otherwise true shows the dot and false removes it from
        // layout.
        if(redPoint != null) {
            if(show)
                redPoint.setVisibility(VISIBLE);
            else
                redPoint.setVisibility(GONE);
        }
    }

    /**
     * Exposes the button view so callers can attach click handling or change it further.
     */
    public View getBtnView(){
        return mTvBtn;
    }
}
