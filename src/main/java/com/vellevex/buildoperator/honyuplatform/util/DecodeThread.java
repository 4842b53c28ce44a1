/*
 * Owns the background thread and looper on which DecodeHandler runs, and builds the decode hints
 * that choose which barcode formats are tried. getHandler blocks callers until run has created the
 * handler, so CaptureActivityHandler can post frames right after it starts the thread.
 */
package com.vellevex.buildoperator.honyuplatform.util;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity;
import com.jwsd.libzxing.decode.DecodeFormatManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {

  private final ScanCaptureActivity activity;

  private final Map<DecodeHintType, Object> hints;

  private Handler handler;

  private final CountDownLatch handlerLatch;
  //扫描模式
  public static final int ALL_MODE = 768;

  public static final int QRCODE_MODE = 512;

  public static final int BARCODE_MODE = 256;

  public DecodeThread(ScanCaptureActivity activity, int decodeMode) {
    this.activity = activity;
    this.handlerLatch = new CountDownLatch(1);
    this.hints = new EnumMap(DecodeHintType.class);
    Collection<BarcodeFormat> decodeFormats = new ArrayList();
    // Aztec and PDF417 are added in every mode, so a mode other than the three constants leaves
    // just these two.
    decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
    decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
    switch (decodeMode) {
      case ALL_MODE:
        decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
        decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
        break;
      case QRCODE_MODE:
        decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
        break;
      case BARCODE_MODE:
        decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
    }
    this.hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
  }

  public Handler getHandler() {
    try {
      // Waits for the latch that run releases after creating the handler; if the wait is
      // interrupted, the field may still be null.
      this.handlerLatch.await();
    } catch (InterruptedException e) {

    }
    return this.handler;
  }

  @Override
  public void run() {
    // The looper is prepared before the handler is created, so the handler binds to this thread;
    // run then releases waiters and loops until the quit message.
    Looper.prepare();
    this.handler = new DecodeHandler(this.activity, this.hints);
    this.handlerLatch.countDown();
    Looper.loop();
  }
}
