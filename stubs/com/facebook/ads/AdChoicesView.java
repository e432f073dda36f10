// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The small "AdChoices" mark shown on a native ad.
 */
public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(10);
        label.setTextColor(Color.DKGRAY);
        addView(label);
    }
}
