// Stand-in for the Umeng share SDK: no share board and no network; the page goes to the first platform
// offered as a plain text share to that platform's client app, and the listener hears onStart, then
// onResult, or onError when the client app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (displayList.length == 0 || web == null) {
            return;
        }
        SHARE_MEDIA platform = displayList[0];
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(platform.getPackageName())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.toUrl());
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException(platform + " client is not installed"));
            }
            return;
        }
        activity.startActivity(intent);
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
