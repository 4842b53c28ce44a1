// Stand-in for Genius-Android kit-handler Run: runs an Action on a background thread or on the UI thread.
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Run {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static Handler uiHandler;

    private Run() {
    }

    private static synchronized Handler getUiHandler() {
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper());
        return uiHandler;
    }

    private static boolean onUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the action on a pooled background thread. */
    public static void onBackground(Action action) {
        BACKGROUND.execute(action::call);
    }

    /** Posts the action to the UI thread and returns at once. */
    public static void onUiAsync(Action action) {
        getUiHandler().post(action::call);
    }

    /** Runs the action on the UI thread and returns when it has run; on the UI thread it runs in place. */
    public static void onUiSync(Action action) {
        if (onUiThread()) {
            action.call();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        getUiHandler().post(() -> {
            try {
                action.call();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
