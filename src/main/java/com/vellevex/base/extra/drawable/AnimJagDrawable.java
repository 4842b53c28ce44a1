/*
 * A jagged shape revealed by a growing circle that is centred on the top-left corner of the bounds
 * and clipped to the shape path. onBoundsChange records that corner and takes the bounds' diagonal
 * as the largest radius. nextJag schedules frameRunner, which maps the time elapsed over 560 ms
 * through the decelerating interpolator into setProgress. setProgress sets the radius and
 * invalidates, so drawShape paints the larger circle.
 */
package com.vellevex.base.extra.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class AnimJagDrawable extends JagDrawable {

    private Point origin = new Point();
    private float radius;
    private float maxRadius;
    private boolean running = false;
    private Interpolator interpolator = defaultInterpolator;
    protected static final Interpolator defaultInterpolator = new DecelerateInterpolator(1.2f);
    private long startTime;
    private boolean firstFrame = true;

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        origin.set(bounds.left, bounds.top);//from top-left
        final int w = bounds.right - bounds.left;
        final int h = bounds.bottom - bounds.top;
        // The diagonal reaches the far corner, so full progress covers the whole shape; for
        // example, bounds of 300 by 400 give a radius of 500.
        maxRadius = (float) Math.sqrt(w * w + h * h);// calculate hypotenuse
    }

    @Override
    protected void drawShape(Canvas c, Path p, Paint paint) {
        // A draw that comes while an animation is pending, but before any frame has run, restarts
        // the animation from this draw.
        if (firstFrame && running) {
            firstFrame = false;
            nextJag();
        }
        // The radius stays 0 until the first frame runs, so nothing is drawn before then.
        if (radius > 0) {
            final int count = c.save();
            c.clipPath(p);//clip to shape
            c.drawCircle(origin.x, origin.y, radius, paint);
            c.restoreToCount(count);
        }
    }

    private final Runnable frameRunner = new Runnable() {
        @Override
        public void run() {
            firstFrame = false;
            final long now = SystemClock.uptimeMillis();
            final long dt = now - startTime;
            if (dt <= 560) {
                final float progress = interpolator.getInterpolation((float) dt / 560);
                setProgress(progress);
                scheduleSelf(frameRunner, now + 16);
            } else {
                unscheduleSelf(frameRunner);
                setProgress(1.0f);
                running = false;
            }
        }
    };

    public void nextJag() {
        if (running){
            // Cancels a pending frame so that only one chain of frames runs at a time.
            unscheduleSelf(frameRunner);
        }
        running = true;
        startTime = SystemClock.uptimeMillis() + 48;
        scheduleSelf(frameRunner, startTime);
    }

    protected void setProgress(float progress) {
        radius = progress * maxRadius;
        invalidateSelf();
    }

}
