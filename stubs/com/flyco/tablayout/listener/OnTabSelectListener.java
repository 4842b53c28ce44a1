// Stand-in for FlycoTabLayout 2.x: the members this app calls, doing the real work.
package com.flyco.tablayout.listener;

/** Taps on the tabs of a tab layout. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
