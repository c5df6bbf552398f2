// Stand-in for FlycoTabLayout (com.flyco.tablayout): not the library, only what the app calls.
package com.flyco.tablayout.listener;

/**
 * Told when a tab of a SlidingTabLayout is tapped: onTabSelect when it turns the pager,
 * onTabReselect when it was already the current tab.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
