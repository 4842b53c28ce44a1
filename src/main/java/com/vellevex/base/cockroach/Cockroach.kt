package com.vellevex.base.cockroach

import android.os.Looper

/**
 * Catches the exceptions no code caught, in every thread, and hands them to one ExceptionHandler
 * instead of the system crash dialog.
 */
object Cockroach {

    fun install(handler: ExceptionHandler) {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handler.handle(thread, throwable, thread == Looper.getMainLooper().thread)
        }
    }
}
