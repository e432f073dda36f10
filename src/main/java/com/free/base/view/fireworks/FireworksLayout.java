/*
 * A frame layout that, on construction, inflates a fireworks layout into itself and looks up five
 * FireworksView children by id. The two shorter constructors chain into the three-argument one, so
 * init runs exactly once per instance.
 */
package com.free.base.view.fireworks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.base.R;

public class FireworksLayout extends FrameLayout {
    public FireworksLayout(@NonNull Context context) {
        this(context, null);
    }

    public FireworksLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworksLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views as children, which is why the
        // findViewById calls below can resolve them.
        View.inflate(getContext(), R.layout.credit_fireworks_layout, this);

        FireworksView leftTop = findViewById(R.id.left_top);
        FireworksView midTop = findViewById(R.id.mid_top);
        FireworksView rightTop = findViewById(R.id.right_top);
        FireworksView leftDown = findViewById(R.id.left_down);
        FireworksView rightDown = findViewById(R.id.right_down);

    }
}
