package com.free.base;

/**
 * Marker interface with no methods, implemented by BaseCallInfoActivity.
 */
public interface CallInfoActionListener {
}
