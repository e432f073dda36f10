/*
 * Banner view showing the app's icon and name over a solid background colour, which is applied to
 * both the root and a mask layer. The colour comes from the info_background XML attribute or falls
 * back to the app's primary colour. A settable duration only feeds getStartDelay.
 */
package com.free.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.R;

public class AppInfoView extends FrameLayout {
    private FrameLayout rootView;
    private View maskView;
    private ImageView ivAppIcon;
    private TextView tvAppName;
    private long duration = 3000;
    private int backgroundColor;

    /**
     * Resolved once when the class loads, using the application context from Utils, so Utils must
     * be initialised before this class is first used.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary);

    public AppInfoView(Context context) {
        super(context);
        // Set before setupViews so views built without attributes still get a colour.
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        setupViews(context, null);
    }

    public AppInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        setupViews(context, attrs);
    }

    public AppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        setupViews(context, attrs);
    }

    private void setupViews(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.app_info_view, this);
        rootView = findViewById(R.id.rootView);
        maskView = findViewById(R.id.maskView);
        ivAppIcon = findViewById(R.id.ivAppIcon);
        tvAppName = findViewById(R.id.tvAppName);
        ivAppIcon.setImageDrawable(AppUtils.getAppIcon());
        tvAppName.setText(AppUtils.getAppName());
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet,
                    R.styleable.AppInfoView);
            backgroundColor = a.getColor(R.styleable.AppInfoView_info_background, DEFAULT_BACKGROUND_COLOR);
            a.recycle();
        }
        rootView.setBackgroundColor(backgroundColor);
        maskView.setBackgroundColor(backgroundColor);
    }


    /**
     * Affects only the value returned by getStartDelay.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * One tenth of the duration; with the default of 3000 that is 300.
     */
    public long getStartDelay() {
        return duration / 10;
    }


    public void setAnimListener(final AnimListener animListener) {
    }

    public interface AnimListener {
    }
}
