package com.vellevex.base.presenter.view

/**
 * Every view exposes showToast; BaseSubscriber reports request errors through it.
 */
interface BaseView {
    /**
     * 简单弹窗
     * @param text 文本
     */
    fun showToast(text: String)
}
