/*
 * Drives the scan loop on the main thread, between the camera and a DecodeThread. Construction
 * starts the decode thread and the preview and asks for the first frame. Each frame goes to the
 * decode thread's handler, which answers here with success or failure. A failure requests another
 * frame; a success hands the result to ScanCaptureActivity and stops requesting until a restart
 * message. quitSynchronously ends the loop from onPause.
 */
package com.vellevex.buildoperator.honyuplatform.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.vellevex.buildoperator.honyuplatform.R;
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity;
import com.jwsd.libzxing.camera.CameraManager;

public class CaptureActivityHandler extends Handler {

  private final ScanCaptureActivity activity;

  private final DecodeThread decodeThread;

  /**
   * PREVIEW while a frame is out for decoding, SUCCESS after a result, DONE once quit;
   * restartPreviewAndDecode only proceeds from SUCCESS.
   */
  private State state;

  private final CameraManager cameraManager;

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case R.id.app_restart_preview:
        restartPreviewAndDecode();
        break;
      case R.id.app_decode_succeeded:
        state = State.SUCCESS;
        Bundle bundle = message.getData();
        activity.onDecodeSuccess((Result) message.obj, bundle);
        break;
      case R.id.app_decode_failed:
        state = State.PREVIEW;
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.app_decode);
        break;
      case R.id.return_scan_result:
        activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
        activity.finish();
        break;
    }
  }

  public CaptureActivityHandler(ScanCaptureActivity activity, CameraManager cameraManager, int decodeMode) {
    this.activity = activity;
    this.decodeThread = new DecodeThread(activity, decodeMode);
    this.decodeThread.start();
    // Starting in SUCCESS lets the restartPreviewAndDecode call below send the first request;
    // getHandler blocks there until the decode thread has created its handler.
    this.state = State.SUCCESS;
    this.cameraManager = cameraManager;
    cameraManager.startPreview();
    this.restartPreviewAndDecode();

  }

  private void restartPreviewAndDecode() {
    // Proceeding only from SUCCESS keeps a restart during a decode from queuing a second frame.
    if (this.state == State.SUCCESS) {
      this.state = State.PREVIEW;
      this.cameraManager.requestPreviewFrame(this.decodeThread.getHandler(), R.id.app_decode);
    }
  }

  public void quitSynchronously() {
    this.state = State.DONE;
    this.cameraManager.stopPreview();
    // Stops the decode thread's looper and waits up to 500 ms for it. Result messages it has
    // already posted are then dropped, so none arrives after the pause.
    Message quit = Message.obtain(this.decodeThread.getHandler(), R.id.app_quit);
    quit.sendToTarget();
    try {
      this.decodeThread.join(500L);
    } catch (InterruptedException e) {
    }
    this.removeMessages(R.id.app_decode_succeeded);
    this.removeMessages(R.id.app_decode_failed);
  }

  private enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }
}
