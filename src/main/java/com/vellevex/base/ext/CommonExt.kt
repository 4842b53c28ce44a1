package com.vellevex.base.ext

import android.view.View
import com.vellevex.base.rx.BaseSubscriber
import com.trello.rxlifecycle.LifecycleProvider
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Work runs on the io pool and results arrive on the main thread. The stream is cut off when the
 * provider's lifecycle ends, so the subscriber is not called after that.
 */
fun <T> Observable<T>.subscribeWithLifecycle(subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
    subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(subscriber)
}

/**
 * Returns the same view with its own type so calls can be chained.
 */
fun <T : View> T.onClick2(listener: View.OnClickListener): T = apply { setOnClickListener(listener) }

fun View.setOnClickAction(method: () -> Unit): View = apply {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) = method()
    })
}

/**
 * Hidden views use GONE, so they take no layout space.
 */
fun View.setVisible(visible: Boolean): View = apply { visibility = if (visible) View.VISIBLE else View.GONE }
