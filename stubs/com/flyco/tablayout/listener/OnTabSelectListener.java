/*
 * Small replacement of the FlycoTabLayout library (com.flyco.tablayout), written for this project
 * from its callers. It is not the library itself: it holds only what the project calls.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
