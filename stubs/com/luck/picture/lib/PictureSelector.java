// Stand-in for PictureSelector 2.2 as this app uses it: the members it calls, doing the real work with PictureSelectorActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Chooses files of the given kind (PictureMimeType.ofImage()...) from the picture folder. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_GALLERY, mimeType);
    }

    /** Takes a new picture, which comes back as the one chosen file. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_CAMERA, mimeType);
    }

    /** The media chosen, read from the result Intent of forResult; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : (List<LocalMedia>) result;
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW)
                .putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putExtra(PictureSelectorActivity.EXTRA_MEDIAS, new ArrayList<>(medias == null ? new ArrayList<>() : medias));
        activity.startActivity(intent);
    }

    /** As externalPicturePreview(position, medias), entering with the given animation resource. */
    public void externalPicturePreview(int position, List<LocalMedia> medias, int enterAnimation) {
        externalPicturePreview(position, medias);
        try {
            activity.getResources().getResourceName(enterAnimation);
            activity.overridePendingTransition(enterAnimation, 0);
        } catch (Resources.NotFoundException ignored) {
            // no such animation: the default one is used
        }
    }

    /** Plays a video (a file path or a URL) in the device's player. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays an audio file (a file path or a URL) in the device's player. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path != null && path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(String.valueOf(path)));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException | SecurityException e) {
            com.luck.picture.lib.tools.ToastManage.s(activity, "没有可以播放的应用");
        }
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    Context getContext() {
        return activity;
    }
}
