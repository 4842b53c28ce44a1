// Stand-in for the Tencent X5 web core (TBS): the core download listener (nothing is downloaded here).
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
