// Stand-in for FlycoTabLayout 2.x: the members this app calls, doing the real work.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its icons. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
