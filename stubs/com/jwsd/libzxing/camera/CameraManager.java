// Stand-in for the jwsd libzxing module: opens the back camera, shows its preview and hands preview frames to a handler.
package com.jwsd.libzxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    private Camera camera;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** Opens the camera on the holder's surface, in portrait, with the preview size nearest the screen's. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera opened = Camera.open();
        if (opened == null) throw new IOException("No camera");
        Camera.Parameters parameters = opened.getParameters();
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        int longSide = Math.max(screen.widthPixels, screen.heightPixels), shortSide = Math.min(screen.widthPixels, screen.heightPixels);
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width - longSide) + Math.abs(size.height - shortSide)
                    < Math.abs(best.width - longSide) + Math.abs(best.height - shortSide)) best = size;
        }
        if (best != null) parameters.setPreviewSize(best.width, best.height);
        opened.setParameters(parameters);
        opened.setDisplayOrientation(90);
        opened.setPreviewDisplay(holder);
        camera = opened;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to the handler as message what, with the frame's width and height as arg1 and arg2. */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) return;
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = getPreviewSize();
            if (handler != null && size != null) handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
        });
    }

    /** The preview size as a point (x the width, y the height). */
    public synchronized Point getCameraResolution() {
        Camera.Size size = getPreviewSize();
        return size == null ? new Point() : new Point(size.width, size.height);
    }

    public synchronized Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }
}
