/*
 * A bitmap drawable that fades in from fully transparent to opaque over about 380 ms and starts on
 * its own at its first draw. The constructor sets alpha to 0 and the first draw only calls start.
 * start schedules frameRunner, which sets alpha from the interpolator shared with AnimJagDrawable
 * and reschedules itself every 16 ms until the time is up.
 */
package com.vellevex.base.extra.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

public class AnimBitmapDrawable extends BitmapDrawable implements Animatable {

    private boolean running = false;
    private Interpolator interpolator = AnimJagDrawable.defaultInterpolator;
    private long startTime;
    private boolean firstDraw = true;

    public AnimBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
        setAlpha(0);
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstDraw) {
            firstDraw = false;
            // The first draw paints nothing, so the bitmap shows only from the next draw on.
            start();
        } else {
            super.draw(canvas);
            canvas.drawColor(0x50f0f0f0);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis() + 16;
        scheduleSelf(frameRunner, startTime);
    }

    @Override
    public void stop() {
        if (running) {
            unscheduleSelf(frameRunner);
            running = false;
        }
    }

    private void applyProgress(float progress) {
        // The cast truncates, so progress 0.5 gives alpha 127 rather than 128.
        setAlpha((int) ((progress * 255)));
    }

    private final Runnable frameRunner = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final long dt = now - startTime;
            if (dt <= 380) {
                final float progress = interpolator.getInterpolation(dt / (380.0f));
                applyProgress(progress);
                scheduleSelf(this, now + 16);
            } else {
                // Full alpha is set here because the last scheduled frame can land short of 380 ms
                // and leave the bitmap slightly transparent.
                unscheduleSelf(this);
                applyProgress(1.0f);
                running = false;
            }
        }
    };
}
