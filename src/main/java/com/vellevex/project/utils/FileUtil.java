package com.vellevex.project.utils;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vellevex.base.utils.FormatUtil;
import com.vellevex.project.bean.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Attachments the server lists as parallel name and url lists, split into pictures (shown in a
 * photo grid) and other files (shown in a file list).
 */
public class FileUtil {

    /**
     * A picture entry for an image name, or null when the name is not an image, so the caller can
     * list it as a file instead.
     */
    public static LocalMedia createImageMedia(String name, String url) {
        if (!FormatUtil.INSTANCE.isImage(name)) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setMimeType(PictureMimeType.ofImage());
        media.setPictureType("image/png");
        media.setPath(url);
        media.setRelativeUrl(url);
        return media;
    }

    /** The pictures among the names, paired with the urls by position. */
    public static List<LocalMedia> createImageMediaList(List<String> names, List<String> urls) {
        List<LocalMedia> list = new ArrayList<>();
        if (names == null || urls == null) {
            return list;
        }
        for (int i = 0; i < names.size() && i < urls.size(); i++) {
            LocalMedia media = createImageMedia(names.get(i), urls.get(i));
            if (media != null) {
                list.add(media);
            }
        }
        return list;
    }

    /** The other files among the names, paired with the urls by position. */
    public static List<FileBean> createFileBeanList(List<String> names, List<String> urls) {
        List<FileBean> list = new ArrayList<>();
        if (names == null || urls == null) {
            return list;
        }
        for (int i = 0; i < names.size() && i < urls.size(); i++) {
            if (!FormatUtil.INSTANCE.isImage(names.get(i))) {
                list.add(new FileBean(names.get(i), urls.get(i), false, null, null, null));
            }
        }
        return list;
    }

    /** The folder the file chooser opens in. */
    public static File getBaseFile() {
        return Environment.getExternalStorageDirectory();
    }

    /** The mime type of a file extension such as "png"; unknown ones are sent as binary data. */
    public static String getMimeType(String fileType) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }
}
