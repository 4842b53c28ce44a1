package com.vellevex.base.ext

import android.view.View
import com.vellevex.base.rx.BaseSubscriber
import com.trello.rxlifecycle.LifecycleProvider
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Work runs on the io pool and results arrive on the main thread. The stream is cut off when the
 * provider's lifecycle ends, so the subscriber is not called after that. Models may declare their
 * results nullable; Retrofit never emits null, so the subscriber takes the non-null type.
 */
fun <T> Observable<out T?>.subscribeWithLifecycle(subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
    @Suppress("UNCHECKED_CAST")
    (this as Observable<T>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(subscriber)
}

/**
 * Returns the same view with its own type so calls can be chained.
 */
infix fun <T : View> T.onClick2(listener: View.OnClickListener): T = apply { setOnClickListener(listener) }

fun View.setOnClickAction(method: () -> Unit): View = apply {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) = method()
    })
}

/**
 * Hidden views use GONE, so they take no layout space.
 */
fun View.setVisible(visible: Boolean): View = apply { visibility = if (visible) View.VISIBLE else View.GONE }

/**
 * The same as the extension above, for callers that pass the stream first.
 */
@JvmName("subscribeStreamWithLifecycle")
fun <T> subscribeWithLifecycle(observable: Observable<out T?>, subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) =
        observable.subscribeWithLifecycle(subscriber, lifecycleProvider)

/**
 * The same as subscribeWithLifecycle, under the name some presenters use.
 */
fun <T> Observable<out T?>.execute(subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) =
        subscribeWithLifecycle(subscriber, lifecycleProvider)

/**
 * setVisible and onClick2 with the view passed first, as some screens call them.
 */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean): View = view.setVisible(visible)

@JvmName("onViewClick")
fun <T : View> onClick2(view: T, listener: View.OnClickListener): T = view.onClick2(listener)

fun <T : View> T.onClick(listener: View.OnClickListener): T = apply { setOnClickListener(listener) }

fun <T : View> T.onClick(method: () -> Unit): T = apply { setOnClickListener { method() } }

fun View.setClickListener(listener: View.OnClickListener): View = apply { setOnClickListener(listener) }

/**
 * Hidden views use GONE, as setVisible.
 */
fun View.visibility(visible: Boolean): View = setVisible(visible)

fun View.visible(visible: Boolean): View = setVisible(visible)

/**
 * For models that declare a List where the presenter subscribes with a MutableList; on the JVM
 * both are the same list.
 */
@JvmName("subscribeListWithLifecycle")
fun <T> Observable<List<T>>.subscribeWithLifecycle(subscriber: BaseSubscriber<MutableList<T>>, lifecycleProvider: LifecycleProvider<*>) {
    @Suppress("UNCHECKED_CAST")
    (this as Observable<MutableList<T>>).subscribeWithLifecycle(subscriber, lifecycleProvider)
}
