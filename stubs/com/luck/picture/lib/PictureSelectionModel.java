// Stand-in for PictureSelector 2.2: the options of one choice, then forResult starts PictureSelectorActivity.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, String mode, int mimeType) {
        this.selector = selector;
        intent = new Intent(selector.getContext(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, mode)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    private PictureSelectionModel put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    private PictureSelectionModel put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { return put("maxSelectNum", maxSelectNum); }
    public PictureSelectionModel minSelectNum(int minSelectNum) { return put("minSelectNum", minSelectNum); }
    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return put("imageSpanCount", imageSpanCount); }
    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) { return put("selectionMode", selectionMode); }
    /** Whether the gallery offers taking a new picture as its first cell. */
    public PictureSelectionModel isCamera(boolean isCamera) { return put("isCamera", isCamera); }
    /** Whether a long press on a gallery cell shows the picture large. */
    public PictureSelectionModel previewImage(boolean previewImage) { return put("previewImage", previewImage); }
    /** Whether chosen pictures larger than minimumCompressSize KB are re-encoded smaller (compressPath). */
    public PictureSelectionModel compress(boolean compress) { return put("compress", compress); }
    public PictureSelectionModel minimumCompressSize(int size) { return put("minimumCompressSize", size); }
    /** Whether chosen pictures are cropped to withAspectRatio, centred (cutPath). */
    public PictureSelectionModel enableCrop(boolean enableCrop) { return put("enableCrop", enableCrop); }
    public PictureSelectionModel withAspectRatio(int x, int y) { return put("aspectRatioX", x).put("aspectRatioY", y); }
    /** Accepted; the stand-in crops without a crop screen, so there is no frame to show. */
    public PictureSelectionModel showCropFrame(boolean show) { return put("showCropFrame", show); }
    /** Accepted; the stand-in crops without a crop screen, so there is no free-style crop. */
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return put("freeStyleCropEnabled", enabled); }

    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}
