package com.free.ads.callback;

import android.view.View;

/**
 * Closes a shown ad; the inflaters set it as the click listener of the close or skip control.
 */
public interface AdCloseCallback extends View.OnClickListener {
}
