/*
 * Detach hook with an empty default, so implementers override it only when needed.
 */
package com.vellevex.base.presenter

/**
 * 界面状态监听
 */
interface ViewStateListener {

    fun onDetach() {}

}
