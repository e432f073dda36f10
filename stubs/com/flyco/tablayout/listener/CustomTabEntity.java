/*
 * Small replacement of the FlycoTabLayout library (com.flyco.tablayout), written for this project
 * from its callers. It is not the library itself: it holds only what the project calls.
 */
package com.flyco.tablayout.listener;

/**
 * One tab: its title and its icons (0 for no icon).
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
