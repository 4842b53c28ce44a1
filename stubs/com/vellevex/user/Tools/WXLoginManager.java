// Stand-in for the app's WeChat sign-in glue over the WeChat SDK, neither of which is here. No WeChat
// client answers an authorisation request, so no code comes back unless a test supplies one with the
// openid WeChat would give for it (supplyAuth); api.weixin.qq.com is never called. The code is then
// checked with the app's own server through LoginWithSmsCodeModel, as the login and bind screens expect.
package com.vellevex.user.Tools;

import android.app.Activity;
import android.util.Log;

import com.vellevex.user.bean.LoginRsp;
import com.vellevex.user.mvp.model.LoginWithSmsCodeModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WXLoginManager {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    private static final WXLoginManager manager = new WXLoginManager();

    private WXLoginInterface listener;
    private String suppliedCode;
    private String suppliedOpenId;
    private String wxCode;
    private Result result = new Result(false, 0, null, null);

    public static WXLoginManager getManager() {
        return manager;
    }

    /** What the WeChat client and its token server would hand back for the next authorisation. */
    public static void supplyAuth(String code, String openId) {
        manager.suppliedCode = code;
        manager.suppliedOpenId = openId;
    }

    /** Asks WeChat for an authorisation code; the listener hears it if one was supplied. */
    public static void requestAuth(Activity activity) {
        String code = manager.suppliedCode;
        manager.suppliedCode = null;
        if (code == null) {
            Log.i("WXLoginManager", "no WeChat client here: no authorisation code");
            return;
        }
        manager.wxCode = code;
        if (manager.listener != null) {
            manager.listener.requestWxLogin(code);
        }
    }

    /** Asks the app's server whether the WeChat account behind the code is bound; the outcome is in getResult(). */
    public void loginByCode(String code, final Callback callback) {
        wxCode = code;
        final LoginWithSmsCodeModel model = new LoginWithSmsCodeModel();
        model.checkWeChatBind(suppliedOpenId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result = new Result(false, 0, e.getMessage(), null);
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                result = model.getBound()
                        ? new Result(true, 200, null, model.getLoginRsp())
                        : new Result(false, model.getErrorCode(), model.getMessage(), null);
                callback.onResponse(call, response);
            }
        });
    }

    public WXLoginInterface getListener() {
        return listener;
    }

    public void setListener(WXLoginInterface listener) {
        this.listener = listener;
    }

    public String getWxCode() {
        return wxCode;
    }

    public Result getResult() {
        return result;
    }

    /** Forgets the code and outcome once the account is bound. */
    public void reset() {
        wxCode = null;
        suppliedOpenId = null;
        result = new Result(false, 0, null, null);
    }

    /** Lets go of the screen that was listening. */
    public void release() {
        listener = null;
    }

    public static class Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final LoginRsp data;

        Result(boolean success, int code, String message, LoginRsp data) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public LoginRsp getData() {
            return data;
        }
    }
}
