/*
 * Shows and dismisses a centered modal loading dialog whose image plays a frame animation. show
 * builds the dialog from the progress_dialog layout, starts the animation on the iv_loading
 * background and displays the dialog; dismiss stops that animation and cancels the dialog.
 */
package com.vellevex.base.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.vellevex.base.R;

/**
 * 加载进度条
 */

public class LoadingDialog {
  /**
   * 等待框 -- 不带文字提示
   */
  public static Dialog show(Activity activity, boolean cancelable) {
    View layout = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
    Dialog dialog = new Dialog(activity, R.style.LightProgressDialog);
    dialog.setCancelable(cancelable);
    // A touch outside never closes the dialog; only the back key can, and only when cancelable is
    // true.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(layout);
    //显示位置
    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
    p.gravity = Gravity.CENTER;
    // A dim amount of 0.2 keeps the screen behind lightly darkened.
    p.dimAmount = 0.2f;
    dialog.getWindow().setAttributes(p);   //设置生效
    ImageView loadingImageView = (ImageView) dialog.findViewById(R.id.iv_loading);
    // The iv_loading background must be an AnimationDrawable, or this cast throws.
    AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
    animationDrawable.start();
    dialog.show();
    return dialog;
  }

  public static Dialog show(Activity activity) {
    // The single-argument form lets the back key cancel the dialog.
    return show(activity, true);
  }

  public static void dismiss(Dialog progressDialog) {
    if (progressDialog != null) {
      AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) progressDialog.findViewById(R.id.iv_loading)).getBackground();
      if (animationDrawable != null) {
        animationDrawable.stop();
      }
      // cancel() rather than dismiss() also fires any cancel listener set on the dialog.
      progressDialog.cancel();
    }
  }
}
