/*
 * Builds a closed path just inside the bounds whose sides are made of jags, either smooth
 * quadratic waves or straight zig-zags, each with a random offset. The path and one shared fill
 * paint go to a subclass through drawShape. onBoundsChange rebuilds the path, so the random
 * offsets change with every new bounds. jagInsets holds a jag count for each side, not pixel
 * insets, and a side with a count of 0 is a straight edge. Color, alpha and color filter are all
 * applied to the paint.
 */
package com.vellevex.base.extra.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class JagDrawable extends Drawable {

    private int alpha;
    private int color;
    private Random random;
    private int maxJag = 24;
    private int minJag = 4;
    private Rect jagInsets = new Rect();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private boolean jagged = true;

    public JagDrawable() {
        random = new Random();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        jagInsets.top = 36;
        jagInsets.left = 25;
        jagInsets.right = 25;
        jagInsets.bottom = 36;
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas, path, paint);
    }

    public void setColor(int color) {
        // The color field starts at 0, so a first call with 0 returns early and leaves the paint's
        // own color unchanged.
        if (this.color == color) return;
        this.color = color;
        paint.setColor(color);
    }

    public void setJagInsets(Rect insets) {
        // Only copies the counts; the path keeps its old shape until the next bounds change
        // rebuilds it.
        jagInsets.set(insets);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    // Subclasses draw the shape.
    protected void drawShape(Canvas c, Path p, Paint paint) {
        throw null;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    protected void buildJaggedPath(int left, int top, int right, int bottom) {
        final int jagSize = jagSize();
        // Each side that has jags moves inward by jagSize, which is 24 while random is set. That
        // is more than the largest offset of 23, so the outward control points stay inside the
        // bounds. A side with no jags keeps its edge.
        left += jagInsets.left > 0 ? jagSize : 0;
        top += jagInsets.top > 0 ? jagSize : 0;
        right -= jagInsets.right > 0 ? jagSize : 0;
        bottom -= jagInsets.bottom > 0 ? jagSize : 0;

        path.reset();
        path.moveTo(left, top);
        float currentY = top;
        float currentX;
        // offset of the last jag, carried over into the closing curve of each side
        float jagOffset = 0;
        //left
        if (jagInsets.left > 0) {
            // Each jag spans two steps. For example, an inner height of 720 with 25 jags gives
            // 14.4 per step: the loop draws 24 jags of 28.8, and the closing curve draws the 25th,
            // ending at bottom.
            final float jagHeight = (float) (bottom - top) / (jagInsets.left * 2);
            for (int i = 0, length = jagInsets.left - 1; i < length; i++) {
                // Offsets alternate in sign so the edge waves out and in; on this side the first
                // jag bulges outward to the left.
                jagOffset = i % 2 == 0 ? -randomJag() : randomJag();
                currentY += jagHeight;
                // Arguments are evaluated left to right, so the control point sits one step down
                // and the curve ends two steps down.
                path.quadTo(left + jagOffset, currentY, left, currentY += jagHeight);
            }
            // The final jag reuses the last offset and ends exactly on the corner.
            path.quadTo(left + jagOffset, bottom, left, bottom);
        } else {
            path.lineTo(left, bottom);
        }

        //bottom
        currentX = left;
        currentY = bottom;
        if (jagInsets.bottom > 0) {
            // The bottom side follows the same scheme moving right, with its first jag bulging
            // downward.
            final float jagWidth = (float) (right - left) / (jagInsets.bottom * 2);
            for (int i = 0, length = jagInsets.bottom - 1; i < length; i++) {
                jagOffset = i % 2 == 0 ? randomJag() : -randomJag();
                currentX += jagWidth;
                path.quadTo(currentX, currentY + jagOffset, currentX += jagWidth, currentY);
            }
            path.quadTo(right, currentY + jagOffset, right, currentY);
        } else {
            path.lineTo(right, currentY);
        }

        //right
        currentX = right;
        currentY = bottom;
        if (jagInsets.right > 0) {
            // The right side walks upward from bottom to top, with its first jag bulging outward
            // to the right.
            final float jagHeight = (float) (bottom - top) / (jagInsets.right * 2);
            for (int i = 0, length = jagInsets.right - 1; i < length; i++) {
                jagOffset = i % 2 == 0 ? randomJag() : -randomJag();
                currentY -= jagHeight;
                path.quadTo(currentX + jagOffset, currentY, currentX, currentY -= jagHeight);
            }
            path.quadTo(currentX + jagOffset, top, currentX, top);
        } else {
            path.lineTo(currentX, top);
        }

        //top
        currentX = right;
        currentY = top;
        if (jagInsets.top > 0) {
            // The top side walks leftward back to the start point, with its first jag bulging
            // upward.
            final float jagWidth = (float) (right - left) / (jagInsets.top * 2);
            for (int i = 0, length = jagInsets.top - 1; i < length; i++) {
                jagOffset = i % 2 == 0 ? -randomJag() : randomJag();
                currentX -= jagWidth;
                path.quadTo(currentX, currentY + jagOffset, currentX -= jagWidth, currentY);
            }
            path.quadTo(left, currentY + jagOffset, left, currentY);
        } else {
            path.lineTo(left, currentY);
        }
        path.close();
    }

    protected void buildPath(Rect bounds) {
        if (jagged) {
            buildJaggedPath(bounds.left, bounds.top, bounds.right, bounds.bottom);
        } else {
            buildStraightPath(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    protected void buildStraightPath(int left, int top, int right, int bottom) {
        path.reset();
        path.moveTo(left, top);

        //left
        if (jagInsets.left > 0) {
            // The side is split into as many steps as there are jags, not twice as many, and odd
            // steps are pushed inward. For example, a height of 720 with 25 jags gives 28.8 per
            // step, and the point at 28.8 moves 4 to 23 px to the right.
            final float jagHeight = (float) (bottom - top) / jagInsets.left;
            for (int i = 0, length = jagInsets.left; i < length; i++) {
                if (i % 2 == 0) {
                    path.lineTo(left, top + i * jagHeight);
                } else {
                    path.lineTo(left + randomJag(), top + i * jagHeight);
                }
            }
        }
        // Finishes the side at its corner; when the side has no jags, this line alone forms the
        // edge.
        path.lineTo(left, bottom);

        //bottom
        if (jagInsets.bottom > 0) {
            final float jagWidth = (float) (right - left) / jagInsets.bottom;
            for (int i = 0, length = jagInsets.bottom; i < length; i++) {
                if (i % 2 == 0) {
                    path.lineTo(left + i * jagWidth, bottom);
                } else {
                    path.lineTo(left + i * jagWidth, bottom - randomJag());
                }
            }
        }
        path.lineTo(right, bottom);

        //right
        if (jagInsets.right > 0) {
            final float jagHeight = (float) (bottom - top) / jagInsets.right;
            for (int i = 0, length = jagInsets.right; i < length; i++) {
                if (i % 2 == 0) {
                    path.lineTo(right, bottom - i * jagHeight);
                } else {
                    path.lineTo(right - randomJag(), bottom - i * jagHeight);
                }
            }
        }
        path.lineTo(right, top);

        //top
        if (jagInsets.top > 0) {
            final float jagWidth = (float) (right - left) / jagInsets.top;
            for (int i = 0, length = jagInsets.top; i < length; i++) {
                if (i % 2 == 0) {
                    path.lineTo(right - i * jagWidth, top);
                } else {
                    path.lineTo(right - i * jagWidth, top + randomJag());
                }
            }
        }
        path.lineTo(left, top);
        path.close();
    }

    private int randomJag() {
        if (random != null) {
            // nextInt(20) yields 0 to 19, so offsets range from 4 to 23. maxJag must stay above
            // minJag, or nextInt throws.
            return minJag + random.nextInt(maxJag - minJag);
        }
        // Without a generator, the offset is fixed at the midpoint, 14.
        return (maxJag + minJag) / 2;
    }

    private int jagSize() {
        if (random != null) {
            return maxJag;
        }
        return (maxJag + minJag) / 2;
    }
}
