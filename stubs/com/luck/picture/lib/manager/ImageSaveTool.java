// Stand-in for this app's ImageSaveTool of its PictureSelector module: a save-picture action sheet.
package com.luck.picture.lib.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveTool {

    /** Offers to save the bitmap; saving writes a JPEG into the app's Pictures folder. */
    public void showSavePicActionSheet(final Bitmap bitmap, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"保存图片", "取消"}, (dialog, which) -> {
                    if (which == 0) save(bitmap, activity);
                })
                .show();
    }

    private void save(Bitmap bitmap, Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(activity, "图片已保存至" + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException | NullPointerException e) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
