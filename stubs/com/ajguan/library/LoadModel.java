// Stand-in for EasyRefreshLayout 1.3.x: the members this app calls, doing the real work.
package com.ajguan.library;

/** Whether a pull-up at the end of the content asks for more. */
public enum LoadModel {
    COMMON_MODEL, NONE
}
