// Stand-in for the Tencent X5 web core (TBS). The served tbssdk 44286 downloads its core from Tencent's
// servers and lacks openFileReader, so here the system WebView is the core: initialisation reports it at
// once, and files go to whatever app on the device views their type.
package com.tencent.smtt.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean enable) {
    }

    public static void setTbsListener(TbsListener listener) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Opens the file in an app that views its type; the callback hears "opened" or "no reader". */
    public static void openFileReader(Context context, String filePath, HashMap<String, String> params,
                                      ValueCallback<String> callback) {
        String ext = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(filePath)), type != null ? type : "*/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String outcome = "opened";
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            outcome = "no reader";
        }
        if (callback != null) {
            callback.onReceiveValue(outcome);
        }
    }

    public static void closeFileReader(Context context) {
    }
}
