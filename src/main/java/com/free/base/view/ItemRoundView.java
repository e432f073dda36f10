/*
 * Configurable row view built from XML attributes: an icon, a title, an optional button, a bottom
 * line, an ad label, a fire icon and a red dot. Each constructor calls init, which first reads
 * every attribute into fields in initParams and then inflates item_round_view_layout and applies
 * those fields in initView. The order matters because initView only copies the stored values.
 * After construction, callers may change the button text, toggle the red dot or take the button
 * view to attach listeners.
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

import com.free.base.R;

public class ItemRoundView extends RelativeLayout {

    private String mBtnText = null;
    private TextView mTvBtn = null;
    private Context mContext = null;
    private int mIconResID = 0;
    private View mIconView = null;
    private String mTitleStr = null;
    private TextView mTvTitle = null;
    private int mTitleTextColor = 0;
    private int backgroundDrawable;
    /**
     * This Color.WHITE is the initial value. When attrs exist it is replaced by the attribute or by
     * main_color_white.
     */
    private int bottomLineColor = Color.WHITE;
    private boolean showBottomLine;
    private boolean showAdLabel;
    private boolean showFire;
    private View iconAdLabel;
    private View ivFire;
    private int itemMargin;
    private View redPoint;

    public ItemRoundView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        initParams(context, attrs);
        initView();
    }

    private void initParams(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Without attrs every field keeps its initial value. That means no icon or title, text
        // color 0 (fully transparent), line color Color.WHITE, background 0, padding 0 and
        // the line hidden.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ItemRoundView);

        // icon
        mIconResID = typedArray.getResourceId(R.styleable.ItemRoundView_item_round_img, 0);

        // item text
        mTitleStr = typedArray.getString(R.styleable.ItemRoundView_item_round_title);

        // button text
        mBtnText = typedArray.getString(R.styleable.ItemRoundView_item_round_btn);

        // text color
        mTitleTextColor = typedArray.getColor(R.styleable.ItemRoundView_item_round_text_color,
                getResources().getColor(R.color.title));

        //background
        backgroundDrawable = typedArray.getResourceId(R.styleable.ItemRoundView_item_round_background, 0);
        bottomLineColor = typedArray.getColor(R.styleable.ItemRoundView_item_round_bottom_line_color, getResources().getColor(R.color.main_color_white));
        // The line, ad label and fire flags all default to false when their attribute is missing.
        showBottomLine = typedArray.getBoolean(R.styleable.ItemRoundView_item_round_show_bottom_line,false);
        showAdLabel = typedArray.getBoolean(R.styleable.ItemRoundView_item_round_show_ad_label, false);
        showFire = typedArray.getBoolean(R.styleable.ItemRoundView_item_round_show_fire, false);
        // getDimensionPixelSize converts the dimension to whole pixels. It is applied later as
        // padding on all four sides, so 12px gives 12px on each side.
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.ItemRoundView_item_round_margin, 0);
        // Recycled after the last read, since a TypedArray must not be used once it is returned.
        typedArray.recycle();
    }

    private void initView() {
        if (mContext == null) {
            return;
        }

        LayoutInflater.from(mContext).inflate(R.layout.item_round_view_layout, this);

        // icon
        mIconView = findViewById(R.id.icon_view);

        // item text
        mTvTitle = findViewById(R.id.title_view);

        // button text
        mTvBtn = findViewById(R.id.btn_view);
        iconAdLabel = findViewById(R.id.icon_ad_label);
        ivFire = findViewById(R.id.iv_fire);

        // set icon
        if (mIconResID != 0) {
            // The icon is set as the view's background, and only for a non-zero id, so the
            // layout's own icon stays when no attribute is given.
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
        // The line gets its color whether it is shown or hidden.
        line.setBackgroundColor(bottomLineColor);
        // A background id of 0, the default, removes any background.
        setBackgroundResource(backgroundDrawable);

        //set padding
        setPadding(itemMargin, itemMargin, itemMargin, itemMargin);

        // The ad label and fire are only made visible here, never hidden, so a false flag leaves
        // them with the visibility set in the layout.
        if(showAdLabel)
            iconAdLabel.setVisibility(VISIBLE);

        if(showFire)
            ivFire.setVisibility(VISIBLE);

    }

    public void setBtnText(String btnText) {
        // Returns early while the button view has not been found; init calls this only after the
        // lookup.
        if (mTvBtn == null) {
            return;
        }
        // Null or empty text hides the button. Non-empty text sets the text and makes the button
        // visible again, for example "Go" after an empty call.
        if(TextUtils.isEmpty(btnText)) {
            mTvBtn.setVisibility(GONE);
            return;
        }
        mTvBtn.setText(btnText);
        mTvBtn.setVisibility(VISIBLE);
    }


    public void setShowRedPoint(boolean show) {
        // The call is ignored while redPoint is unset; otherwise true shows the dot and false
        // removes it from layout.
        if(redPoint != null) {
            if(show)
                redPoint.setVisibility(VISIBLE);
            else
                redPoint.setVisibility(GONE);
        }
    }

    public View getBtnView(){
        return mTvBtn;
    }

}
