/*
 * Wraps the Umeng share SDK. The static fields hold the Umeng and QQ app credentials.
 * initPlatforms registers WeChat, using WXLoginManager's credentials, and QQ/Qzone with the SDK.
 * shareWebPage then opens a share panel for a web link with a title, description and thumbnail.
 * Because the platform keys are set only in initPlatforms, it runs before any share.
 */
package com.vellevex.project.tools;

import android.app.Activity;
import android.util.Log;

import com.vellevex.user.Tools.WXLoginManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareManager {

    public static String umengAppKey = "YOUR_UMENG_APP_KEY";

    // 秘钥
    public static String umengAppSecret = "YOUR_UMENG_APP_SECRET";


    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String qqAppKey = "YOUR_QQ_APP_KEY";

    private static UMShareManager instance;

    /**
     * The first call creates the instance and later calls return the same one.
     */
    public static UMShareManager getInstance() {
        if (instance == null) {
            instance = new UMShareManager();
        }
        return instance;
    }

    public void initPlatforms() {
        PlatformConfig.setWeixin(WXLoginManager.APP_ID, WXLoginManager.APP_SECRET); // 微信
        // This authority string has to match a FileProvider declared in the app manifest for QQ to
        // read shared files.
        PlatformConfig.setQQFileProvider("com.vellevex.project.fileprovider"); // QQ

        PlatformConfig.setQQZone(qqAppId, qqAppKey);
    }

    public void shareWebPage(Activity activity, String title, String description, String url, String targetUrl) {
        // Each callback only logs under the tag "share:", so the caller never learns whether the
        // share succeeded.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
                Log.e("share:", "start");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.e("share:", "result");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Log.e("share:", "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Log.e("share:", "cancel");
            }
        };

        // targetUrl is the page that opens on tap. The parameter named url is used only as the
        // thumbnail image address.
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        UMImage iconImg = new UMImage(activity, url);
        web.setThumb(iconImg);  //缩略图
        web.setDescription(description);//描述

        // The panel lists only WeChat chat and Moments, so the QQ setup from initPlatforms is not
        // offered here.
        ShareAction shareAction = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withMedia(web).setCallback(umShareListener).open();
    }
}
