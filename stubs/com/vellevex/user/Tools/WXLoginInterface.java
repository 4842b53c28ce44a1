// Stand-in for the app's WeChat sign-in glue (missing from the tree): the screen that asked for WeChat
// authorisation hears the code it gives.
package com.vellevex.user.Tools;

public interface WXLoginInterface {
    void requestWxLogin(String code);
}
