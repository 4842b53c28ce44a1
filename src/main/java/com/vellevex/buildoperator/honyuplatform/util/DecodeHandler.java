/*
 * Runs on the DecodeThread's looper and turns each camera preview frame into a ZXing decode
 * attempt. A frame is rotated 90 degrees, cropped to the activity's scan rect and read with
 * MultiFormatReader. The outcome goes back to the activity's CaptureActivityHandler, either as
 * succeeded with a thumbnail or as failed. A quit message stops the looper.
 */
package com.vellevex.buildoperator.honyuplatform.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.vellevex.buildoperator.honyuplatform.R;
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class DecodeHandler extends Handler {

  private final ScanCaptureActivity activity;

  private final MultiFormatReader multiFormatReader;

  /**
   * Cleared by the quit message, so frames still queued behind it are ignored.
   */
  private boolean running;

  public DecodeHandler(ScanCaptureActivity activity, Map<DecodeHintType, Object> hints) {
    this.running = true;
    this.multiFormatReader = new MultiFormatReader();
    this.multiFormatReader.setHints(hints);
    this.activity = activity;
  }

  //保存二维码Bitmap
  private static void saveBarcodeBitmap(PlanarYUVLuminanceSource source, Bundle bundle) {
    // Stores the cropped area's thumbnail as a quality-50 JPEG, and onDecodeSuccess returns this
    // bundle to a type 0 caller.
    int[] pixels = source.renderThumbnail();
    int width = source.getThumbnailWidth();
    int height = source.getThumbnailHeight();
    Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
    bundle.putByteArray("barcode_bitmap", out.toByteArray());
  }


  @Override
  public void handleMessage(Message message) {
    if (!this.running) {
      return;
    }
    switch (message.what) {
      case R.id.app_decode:
        try {
          this.decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        } catch (Throwable e) {
          // Any error while decoding is reported as a failed decode, so the main handler requests
          // the next frame and the loop keeps going.
          Handler handler = this.activity.getCaptureHandler();
          if (handler != null) {
            Message.obtain(handler, R.id.app_decode_failed).sendToTarget();
          }
        }
        break;
      case R.id.app_quit:
        this.running = false;
        // This is the decode thread's own looper, so Looper.loop in DecodeThread.run returns and
        // the thread ends.
        Looper.myLooper().quit();
        break;
    }
  }

  private void decodeFrame(byte[] data, int width, int height) {
    //将预览数据旋转90度，并交换宽高
    Camera.Size size = this.activity.getCameraManager().getPreviewSize();
    byte[] rotatedData = new byte[data.length];
    for (int y = 0; y < size.height; y++) {
      for (int x = 0; x < size.width; x++) {
        rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
      }
    }
    // Width and height are swapped on the Size object itself to describe the rotated frame.
    int tmp = size.width;
    size.width = size.height;
    size.height = tmp;

    Result rawResult = null;
    PlanarYUVLuminanceSource source = this.buildLuminanceSource(rotatedData, size.width, size.height);
    if (source != null) {
      BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
      try {
        rawResult = this.multiFormatReader.decodeWithState(bitmap);
      } catch (ReaderException e) {
        // 未识别到二维码时
      } finally {
        // The reader is reset after every attempt, whether it succeeded or not.
        this.multiFormatReader.reset();
      }
    }
    Handler handler = this.activity.getCaptureHandler();
    if (rawResult != null) {
      // 成功识别二维码
      if (handler != null) {
        Message message = Message.obtain(handler, R.id.app_decode_succeeded, rawResult);
        Bundle bundle = new Bundle();
        //保存bitmap
        saveBarcodeBitmap(source, bundle);
        message.setData(bundle);
        message.sendToTarget();
      }
    } else {
      // 重新扫描二维码
      if (handler != null) {
        Message message = Message.obtain(handler, R.id.app_decode_failed);
        message.sendToTarget();
      }
    }
  }

  public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
    Rect rect = this.activity.getScanRect();
    // With no rect yet there is no source, so decodeFrame reports a failure.
    if (rect == null) {
      return null;
    } else {
      // Crops the rotated frame to the scan rect without mirroring.
      PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
      return source;
    }
  }
}
