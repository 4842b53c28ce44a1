// Stand-in for the jwsd libzxing module over zxing core 3.3.3: the members this app calls, doing the real work.
package com.jwsd.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.MediaStore;

import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jwsd.libzxing.decode.DecodeBitmap;
import com.jwsd.libzxing.utils.SelectAlbumUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code bitmaps and scans codes. A scan of request type 1 reads the code from a picture
 * the user picks; any other type from a photo taken with the camera app.
 */
public class QRCodeManager {
    private static final int REQUEST_CODE = 0x5152;
    /** The result code of a scan the user left for manual entry. */
    private static final int RESULT_MANUAL = Activity.RESULT_FIRST_USER;
    private static final QRCodeManager INSTANCE = new QRCodeManager();

    private Activity activity;
    private int requestType;
    private OnQRCodeListener listener;

    public static QRCodeManager getInstance() {
        return INSTANCE;
    }

    public QRCodeManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public QRCodeManager setRequestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public void scanningQRCode(OnQRCodeListener listener) {
        this.listener = listener;
        Intent intent;
        if (requestType == 1) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) return;
        OnQRCodeListener callback = listener;
        listener = null;
        if (resultCode == RESULT_MANUAL) {
            callback.onManual(requestCode, resultCode, data);
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return;
        }
        Result result;
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (thumbnail instanceof Bitmap) {
            result = DecodeBitmap.scanningImage((Bitmap) thumbnail);
        } else {
            result = DecodeBitmap.scanningImage(SelectAlbumUtils.getPicturePath(activity, data));
        }
        if (result == null) {
            callback.onError(new IllegalStateException("No QR code found in the picture"));
        } else {
            callback.onCompleted(DecodeBitmap.recode(result.getText()));
        }
    }

    /** A QR code of the content, width by height pixels, with the logo (if any) at its centre. */
    public Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2, top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
