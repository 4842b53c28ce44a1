/*
 * Runs a camera barcode scan or decodes a picked gallery image, then either returns the text to
 * the caller or, for type 1, offers to join the project encoded in the scan. onResume creates the
 * CameraManager, and once a surface exists initCamera opens it, builds the CaptureActivityHandler
 * that drives decoding, and computes scanRect. DecodeHandler reads scanRect on its own thread
 * through the public getters. Camera results come back through onDecodeSuccess and gallery picks
 * through onActivityResult with request code 101, and both end in handleScanResult when scanType
 * is not 0. onPause quits the handler before it closes the camera driver.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eightbitlab.rxbus.Bus;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.vellevex.base.bean.Event;
import com.vellevex.base.bean.SimpleBeanRsp;
import com.vellevex.base.ui.activity.BaseMvpActivity;
import com.vellevex.base.utils.AppDialogUtil;
import com.vellevex.base.widgets.BaseDialog;
import com.vellevex.base.widgets.RxToast;
import com.vellevex.buildoperator.honyuplatform.R;
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerScanCaptureComponent;
import com.vellevex.buildoperator.honyuplatform.injection.module.ScanCaptureModule;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.ScanCaptureContract;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.ScanCapturePresenter;
import com.vellevex.buildoperator.honyuplatform.util.CaptureActivityHandler;
import com.vellevex.buildoperator.honyuplatform.util.DecodeThread;
import com.vellevex.project.bean.ScanBean;
import com.jwsd.libzxing.camera.CameraManager;
import com.jwsd.libzxing.decode.DecodeBitmap;
import com.jwsd.libzxing.utils.BeepManager;
import com.jwsd.libzxing.utils.InactivityTimer;
import com.jwsd.libzxing.utils.SelectAlbumUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 二维码扫描页面，支持从相册选取图片识别二维码
 */
public class ScanCaptureActivity extends BaseMvpActivity<ScanCapturePresenter> implements SurfaceHolder.Callback, View.OnClickListener, ScanCaptureContract.View {

  private static final String TAG = "ScanCaptureActivity";

  /**
   * Created in initCamera and cleared on every pause and resume, so it is null while the camera is
   * closed; DecodeHandler checks for null before posting to it.
   */
  private CaptureActivityHandler captureHandler;

  /**
   * Paused and resumed with the activity and shut down in onDestroy; its onActivity is called on
   * each successful camera scan.
   */
  private InactivityTimer inactivityTimer;

  private BeepManager beepManager;

  /**
   * Replaced with a new instance in each onResume, so it is non-null only after the first resume;
   * onPause depends on that.
   */
  private CameraManager cameraManager;

  private SurfaceView surfaceView = null;

  private RelativeLayout containerLayout;

  private RelativeLayout scanFrameLayout;

  private ImageView scanLine;

  private ImageView closeButton;

  private ImageView finishButton;

  private TextView albumButton;

  private TextView tipText;

  /**
   * Scan frame mapped into rotated camera-preview pixels by initScanRect; null until the camera
   * opens, and DecodeHandler builds no luminance source while it is null.
   */
  private Rect scanRect = null;

  /**
   * Keeps initCamera to one call per surface. surfaceDestroyed clears it, and onResume reads it
   * to decide between starting now and waiting for surfaceCreated.
   */
  private boolean hasSurface = false;

  //0:直接返回扫描结果，1:扫码申请加入项目
  private int scanType = 0;
  //非0时修改扫描提示文字
  private int textType = 0;

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // A null holder is only logged here, and initCamera then throws IllegalStateException.
    if (null == holder) {
      Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
    }
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  /**
   * Only clears the flag; the camera itself is released in onPause.
   */
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    hasSurface = false;

  }

  //找不到摄像头弹出提示,通知结束
  private void showErrorDialog() {
    // Both the button and cancelling the dialog finish the activity, so dismissing it either way
    // leaves the scan screen.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.app_dialog));
    builder.setMessage(getString(R.string.app_camera_error));
    builder.setPositiveButton(getString(R.string.app_sure), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        finish();
      }
    });
    builder.show();
  }


  //获取系统状态栏高度
  private int getStatusBarHeight() {
    try {
      // Reads the status_bar_height resource id from the platform's internal dimen class by
      // reflection and resolves it to pixels; any failure along the way returns 0, which leaves
      // the frame's Y offset uncorrected.
      Class<?> c = Class.forName("com.android.internal.R$dimen");
      Object o = c.newInstance();
      Field field = c.getField("status_bar_height");
      int x = Integer.parseInt(field.get(o).toString());
      return getResources().getDimensionPixelSize(x);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  //计算扫描框在相机预览中对应的区域
  private void initScanRect() {
    // Frames are decoded after a 90-degree rotation, so the camera resolution's y becomes the
    // width and x the height. Example: resolution 1280x720 gives width 720 and height 1280.
    int CameraPreviewWidth = cameraManager.getCameraResolution().y;
    int CameraPreviewHeight = cameraManager.getCameraResolution().x;
    // 这里拿到的是扫描框在窗口中的左上角坐标
    int[] location = new int[2];
    scanFrameLayout.getLocationInWindow(location);
    int X = location[0];
    // getLocationInWindow counts from the top of the window, status bar included, so its height is
    // taken off.
    int Y = location[1] - this.getStatusBarHeight();
    // Each coordinate is scaled by preview size over container size, multiplying first to keep
    // integer precision. Example: in a 1080x1920 container, a 600x600 frame at X 240, Y 400 maps
    // to x 160 and y 266 (400*1280/1920, truncated), with size 400x400, so scanRect is (160, 266,
    // 560, 666).
    int x = (X * CameraPreviewWidth / containerLayout.getWidth());
    int y = (Y * CameraPreviewHeight / containerLayout.getHeight());
    int xx = (scanFrameLayout.getWidth() * CameraPreviewWidth / containerLayout.getWidth());
    int yy = (scanFrameLayout.getHeight() * CameraPreviewHeight / containerLayout.getHeight());
    scanRect = new Rect(x, y, x + xx, y + yy);
  }


  /**
   * Called by CaptureActivityHandler on the main thread after a frame decodes. The bundle comes
   * from DecodeHandler already holding the JPEG thumbnail under barcode_bitmap; for type 0 it also
   * gets the scan rect's size and the text before it is returned with RESULT_OK.
   */
  public void onDecodeSuccess(Result result, Bundle bundle) {
    inactivityTimer.onActivity();
    beepManager.playBeepSoundAndVibrate();

    //type为0时直接返回扫描结果
    if (0 == scanType) {
      Intent intent = new Intent();
      bundle.putInt("width", scanRect.width());
      bundle.putInt("height", scanRect.height());
      bundle.putString("result", result.getText());
      intent.putExtras(bundle);
      this.setResult(RESULT_OK, intent);
      this.finish();
    } else {
      // Other types go through the URL or join-project check with the result's string form.
      handleScanResult(result.toString(), bundle);
    }
  }

  /**
   * Presenter callback after the join request succeeds: it sends StartProject with the id on the
   * RxBus and closes the scanner, and the response object itself is not read.
   */
  @Override
  public void showScanResult(SimpleBeanRsp result, String projectId) {
    Bus.INSTANCE.send(new Event.StartProject(projectId));
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a completed album pick (request 101) is handled; a cancelled picker returns here and
    // the scan screen stays open.
    if (resultCode != RESULT_OK || requestCode != 101) {
      return;
    }
    String image = SelectAlbumUtils.getPicturePath(this, data);
    Result result = DecodeBitmap.scanningImage(image);
    // A null result means no code was found in the image, so the user gets a toast and stays on
    // the scanner.
    if (result == null) {
      Toast.makeText(this, getString(R.string.app_scan_identify_error), Toast.LENGTH_SHORT).show();
      return;
    }
    beepManager.playBeepSoundAndVibrate();
    // Unlike camera scans, a type 0 gallery result carries only the text, with no width, height or
    // thumbnail.
    String text = DecodeBitmap.recode(result.toString());
    //type为0时直接返回扫描结果
    if (0 == scanType) {
      Bundle bundle = new Bundle();
      bundle.putString("result", text);
      Intent intent = new Intent();
      intent.putExtras(bundle);
      this.setResult(RESULT_OK, intent);
      this.finish();
      return;
    }
    handleScanResult(text, new Bundle());
  }

  @Override
  public void onClick(View v) {
    // Each button's tag set in onCreate picks the action; a view without a numeric tag would make
    // parseInt throw.
    switch (Integer.parseInt(v.getTag().toString())) {
      case 123:
        this.setResult(RESULT_CANCELED, new Intent());
        this.finish();
        break;
      case 124:
        if (0 == scanType) {
          // For type 0 the finish button returns result code 5 instead of RESULT_CANCELED, so a
          // caller can tell it apart from the close button.
          this.setResult(5, new Intent());
          this.finish();
        } else {
          this.setResult(RESULT_CANCELED, new Intent());
          this.finish();
        }
        break;
      case 125:
        // Asks for any app that can supply an image; the answer arrives in onActivityResult as
        // request 101.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        this.startActivityForResult(intent, 101);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must run before setContentView, so it comes right after super.onCreate.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    this.setContentView(R.layout.activity_qr_barcode);
    // Both extras default to 0, which means the raw result is returned and the standard tip is
    // shown.
    scanType = getIntent().getIntExtra("type", 0);
    textType = getIntent().getIntExtra("textType", 0);

    this.getApplication().getResources().getString(R.string.qr_account_type);

    surfaceView = (SurfaceView) findViewById(R.id.qr_surfaceView);
    containerLayout = (RelativeLayout) findViewById(R.id.qr_capture_container);
    scanFrameLayout = (RelativeLayout) findViewById(R.id.qr_scan_crop_view);
    scanLine = (ImageView) findViewById(R.id.qr_scan_line);
    closeButton = (ImageView) findViewById(R.id.qr_button_close);
    finishButton = findViewById(R.id.qr_button_finish);
    albumButton = (TextView) findViewById(R.id.tv_album);
    tipText = (TextView) findViewById(R.id.qr_tip_text);

    //修改扫描提示文字
    if (0 != textType) {
      tipText.setText(getString(R.string.app_input_group));
    }

    closeButton.setTag(123);
    finishButton.setTag(124);
    albumButton.setTag(125);

    albumButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    finishButton.setOnClickListener(this);

    this.inactivityTimer = new InactivityTimer(this);
    this.beepManager = new BeepManager(this);

    if (scanType == 1) {
      // Type 1 hides the finish button, which leaves only close, and close always cancels.
      finishButton.setVisibility(View.INVISIBLE);
    }

    //扫描线动画
    TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
            TranslateAnimation.RELATIVE_TO_PARENT, 0.9F);
    // Moves the scan line from the top of its parent to 90% of the parent's height every 4.5 s,
    // repeating forever and jumping back to the top each time.
    animation.setDuration(4500);
    animation.setRepeatCount(-1);
    animation.setRepeatMode(TranslateAnimation.RESTART);
    scanLine.startAnimation(animation);
  }

  @Override
  protected void onDestroy() {
    // Shuts the timer down for good; onPause only paused it.
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    if (this.captureHandler != null) {
      // Tells the decode thread to stop and waits up to half a second for it before the driver it
      // requests frames from is closed.
      this.captureHandler.quitSynchronously();
      captureHandler = null;
    }
    this.inactivityTimer.onPause();
    this.beepManager.close();
    cameraManager.closeDriver();
    // With no surface, the callback added in onResume is still registered and is removed here;
    // with a surface it stays, so surfaceDestroyed can still clear the flag.
    if (!this.hasSurface) {
      SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
      surfaceHolder.removeCallback(this);
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new CameraManager is made on every resume. Clearing captureHandler makes initCamera build
    // a fresh handler for it.
    cameraManager = new CameraManager(getApplication());
    this.captureHandler = null;
    if (this.hasSurface) {
      this.initCamera(this.surfaceView.getHolder());
    } else {
      SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
      surfaceHolder.addCallback(this);
    }
    this.inactivityTimer.onResume();
  }

  @Override
  protected void initViews() {
    // Dagger fills presenter from the activity component before attachView connects this view to
    // it.
    DaggerScanCaptureComponent.builder()
            .activityComponent(activityComponent)
            .scanCaptureModule(new ScanCaptureModule())
            .build()
            .inject(this);
    presenter.attachView(this);
  }

  public CameraManager getCameraManager() {
    // Read from the decode thread by DecodeHandler for the preview size.
    return cameraManager;
  }

  public Rect getScanRect() {
    // Null until initCamera has finished.
    return scanRect;
  }

  public Handler getCaptureHandler() {
    // Null while paused; DecodeHandler checks for null before posting.
    return captureHandler;
  }

  //处理扫描结果
  private void handleScanResult(String scanResult, Bundle bundle) {
    try {
      if (!TextUtils.isEmpty(scanResult) && (scanResult.contains("http://") || scanResult.contains("https://"))) {
        Intent intent = new Intent();
        bundle.putString("result", scanResult);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        this.finish();
      } else {
        ScanBean scanBean = new Gson().fromJson(scanResult, ScanBean.class);
        //不是JSON时抛出异常
        new JSONObject(scanResult);
        AppDialogUtil.INSTANCE.showDialog(this, buildJoinDialog(scanBean));
      }
    } catch (Exception e) {
      RxToast.info("无法解析扫描结果");
    }
  }

  private void initCamera(SurfaceHolder surfaceHolder) {
    // Catches the null holder that surfaceCreated only logs.
    if (surfaceHolder == null) {
      throw new IllegalStateException("No SurfaceHolder provided");
    }
    // An already open camera means a late surface callback, and returning here keeps a second
    // handler from starting.
    if (cameraManager.isOpen()) {
      Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
      return;
    }
    try {
      cameraManager.openDriver(surfaceHolder);
      if (this.captureHandler == null) {
        // The handler starts the preview and sends the first frame request when it is constructed.
        // scanRect is computed after that, so frames that arrive before it is set decode to
        // nothing and simply request the next frame.
        this.captureHandler = new CaptureActivityHandler(this, cameraManager, DecodeThread.ALL_MODE);
      }
      initScanRect();
    } catch (IOException ioe) {
      Log.w(TAG, ioe);
      showErrorDialog();
    } catch (RuntimeException e) {
      Log.w(TAG, "Unexpected error initializing camera", e);
      showErrorDialog();
    }
  }

  private BaseDialog buildJoinDialog(ScanBean scanBean) throws UnsupportedEncodingException {
    BaseDialog.Builder builder = new BaseDialog.Builder();
    // The project name is URL-decoded as UTF-8 for display; any exception from the decode reaches
    // the catch in handleScanResult.
    builder.setContent("是否申请加入项目  "+ URLDecoder.decode(scanBean.getProjectName(), "UTF-8"));
    builder.setBtn1Str(getString(R.string.app_cancel));
    builder.setBtn1Listener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogUtil.INSTANCE.closeDialogSafe();
      }
    });
    builder.setBtn2Str(getString(R.string.app_sure));
    builder.setBtn2Listener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogUtil.INSTANCE.closeDialogSafe();
        // Sends the join request with the scanned project and user ids; success comes back through
        // showScanResult.
        presenter.scanCapture(scanBean.getProjectId(), scanBean.getUserId());
      }
    });
    return builder.build();
  }
}
