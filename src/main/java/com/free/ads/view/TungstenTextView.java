/*
 * A text view whose constructors each set the bold font loaded from fonts/Tungsten-Bold.otf in the
 * app assets.
 */
package com.free.ads.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TungstenTextView extends AppCompatTextView {

    public TungstenTextView(Context context) {
        super(context);
        setupViews(context);
    }

    public TungstenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public TungstenTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        setTypeface(getTungstenTypeface(context));
    }

    /**
     * Each call builds a new Typeface from the asset without caching, so every instance of this
     * view reads the font file again.
     */
    public static Typeface getTungstenTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Tungsten-Bold.otf");
    }
}
