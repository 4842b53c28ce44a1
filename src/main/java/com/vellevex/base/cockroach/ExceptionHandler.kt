package com.vellevex.base.cockroach

/**
 * What the app does with an exception nothing else caught; Cockroach calls these.
 */
abstract class ExceptionHandler {

    /** Every uncaught exception, first, with the thread it ended. */
    protected abstract fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable)

    /** An exception that ended a background thread; the app goes on. */
    protected abstract fun onBandageExceptionHappened(throwable: Throwable)

    /** The main thread has ended: the app can only leave from here. */
    protected abstract fun onEnterSafeMode()

    /** Right after onEnterSafeMode: the screen may stay black, so the handler should exit. */
    protected abstract fun onMayBeBlackScreen(throwable: Throwable)

    internal fun handle(thread: Thread, throwable: Throwable, onMainThread: Boolean) {
        onUncaughtExceptionHappened(thread, throwable)
        if (onMainThread) {
            onEnterSafeMode()
            onMayBeBlackScreen(throwable)
        } else {
            onBandageExceptionHappened(throwable)
        }
    }
}
