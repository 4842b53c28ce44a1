// Stand-in for eightbitlab RxBus 1.0 (RxJava 1): an event bus over a subject, with subscriptions kept per owner.
package com.eightbitlab.rxbus

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subscriptions.CompositeSubscription
import java.util.WeakHashMap

object Bus {
    @PublishedApi
    internal val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    private val subscriptions = WeakHashMap<Any, CompositeSubscription>()

    /** Delivers the event to every current observer of its type. */
    fun send(event: Any) {
        bus.onNext(event)
    }

    /** The events of type T sent from now on. */
    inline fun <reified T : Any> observe(): Observable<T> = bus.ofType(T::class.java)

    /** Ties the subscription to the owner, so unregister(owner) ends it. */
    internal fun register(subscriber: Any, subscription: Subscription) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(subscriber) { CompositeSubscription() }.add(subscription)
        }
    }

    /** Ends every subscription registered for the owner. */
    fun unregister(subscriber: Any) {
        synchronized(subscriptions) {
            subscriptions.remove(subscriber)
        }?.unsubscribe()
    }
}

fun Subscription.registerInBus(subscriber: Any) {
    Bus.register(subscriber, this)
}
