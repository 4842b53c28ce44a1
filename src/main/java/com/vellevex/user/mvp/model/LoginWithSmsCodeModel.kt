/*
 * Runs two asynchronous steps with plain OkHttp instead of RetrofitFactory. fetchAccessToken
 * exchanges a WeChat authorization code for an access token and openid. checkWeChatBind posts an
 * openid to the manager host's WeChat login endpoint to learn whether it is bound to a user. Both
 * methods store their parsed results in this object's public fields before calling the caller's
 * Callback, so after onResponse the caller reads accessToken, openId, bound, loginRsp, errorCode
 * and message from the same instance. checkWeChatBind takes the openid as a parameter rather than
 * reading the openId field.
 */
package com.vellevex.user.mvp.model

import android.util.Log
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.user.Tools.WXLoginManager
import com.vellevex.user.bean.LoginRsp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * 类描述：直接使用OkHttp请求
 */
class LoginWithSmsCodeModel {
    //AccessToken
    var accessToken: String? = null
    //OpenId
    var openId: String? = null
    //接口返回的错误码
    var errorCode: Int = 0
    //接口返回的信息
    var message: String? = null
    //是否已经绑定微信
    var bound: Boolean = false
    //登录信息的封装
    var loginRsp: LoginRsp? = null

    /**
     * fetchAccessToken: 根据Code（微信返回的授权后的CODE）获取AccessToken和OpenId（通过CallBack返回）
     * @param code CODE
     */
    fun fetchAccessToken(code: String?, responseCallback: Callback?) {
        //拼接请求链接
        val buffer: StringBuffer = StringBuffer()
        buffer.append("https://api.weixin.qq.com/sns/oauth2/access_token")
        buffer.append("?appid=").append(WXLoginManager.APP_ID)
        buffer.append("&secret=").append(WXLoginManager.APP_SECRET)
        // The code is appended without URL encoding, and a null code becomes the literal text
        // null.
        buffer.append("&code=").append(code)
        buffer.append("&grant_type=authorization_code")
        //日志中只输出接口地址，不输出参数
        Log.e("getAccessToken_url", buffer.substring(0, buffer.indexOf("?")))
        // A new OkHttpClient is built for each call, so this call shares no connection pool or
        // settings with RetrofitFactory or with other calls.
        var httpClient: OkHttpClient = OkHttpClient()
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread. A
        // responseCallback that touches views must switch to the main thread itself.
        httpClient.newCall(Request.Builder().url(buffer.toString()).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure leaves accessToken and openId holding whatever an earlier call
                // stored.
                responseCallback?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                //获取AccessToken和OpenId
                val result: String? = response.body?.string()

                // The fields are set before responseCallback runs, so the callback can read
                // accessToken and openId. If parsing fails or a key is missing, they are cleared
                // and responseCallback.onFailure runs instead.
                try {
                    //转换为JSONObject类型
                    val json: JSONObject = JSONObject(result)
                    //获取AccessToken
                    accessToken = json.getString("access_token")
                    //获取OpenId
                    openId = json.getString("openid")
                    Log.e("openid", openId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    accessToken = null
                    openId = null
                    // The JSONException is wrapped in IOException because Callback.onFailure
                    // accepts only IOException.
                    responseCallback?.onFailure(call, IOException(e))
                    return
                }
                // The response passed on here has already had its body read above, so the callback
                // should use accessToken and openId rather than reading the body again.
                responseCallback?.onResponse(call, response)
            }
        })
    }

    /**
     * 检查该微信是否已经绑定用户
     * @param openId OpenId
     */
    fun checkWeChatBind(openId: String?, responseCallback: Callback?) {
        val buffer: StringBuffer = StringBuffer()
        //拼串
        buffer.append(ApiConstants.getBaseUrl(HostType.managerType) + "/login/weChat/android_tool")
        Log.e("checkBind_url", buffer.toString())
        //封装参数
        val jsonObject: JSONObject = JSONObject()
        // With org.json, putting a null openId leaves the key out, so a null argument posts an
        // empty object.
        jsonObject.put("openid", openId)
        Log.e("params:", jsonObject.toString())
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = RequestBody.create(JSON, jsonObject.toString())
        // As in fetchAccessToken, a fresh client is created for this single request.
        val httpClient: OkHttpClient = OkHttpClient()
        //开始请求
        httpClient.newCall(Request.Builder()
            .url(buffer.toString())
            .post(body)
            .build()).enqueue(object : Callback {

            // On a network failure, bound, loginRsp, errorCode and message keep the values from
            // any earlier call.
            override fun onFailure(call: Call, e: IOException) {
                responseCallback?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                //获取结果
                val result: String? = response.body?.string()
                try {
                    //转换成JSON
                    val jsonObject: JSONObject = JSONObject(result)
                    //日志中不输出token
                    Log.e("jsonObject", JSONObject(jsonObject.toString()).apply { remove("token") }.toString())
                    //如果转换的JSON中有Token字段，说明已经绑定了
                    if (!jsonObject.isNull("token")) {
                        // A non-null token marks the openid as bound, and LoginRsp is built from
                        // the whole reply. errorCode and message are not reset here.
                        bound = true
                        loginRsp = LoginRsp(jsonObject)
                    } else {
                        // Without a token, the reply must carry code and msg. bound is set to
                        // false before they are read, so it stays false even if a later read
                        // throws.
                        bound = false
                        // The code arrives as a string and is parsed. For example, "12" gives
                        // errorCode 12, and a non-numeric value falls into the
                        // NumberFormatException branch below.
                        errorCode = Integer.parseInt(jsonObject.getString("code"))
                        message = jsonObject.getString("msg")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    responseCallback?.onFailure(call, IOException(e))
                    return
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    responseCallback?.onFailure(call, IOException(e))
                    return
                }
                // Both bound and unbound results arrive here, so the caller tells them apart by
                // reading bound.
                responseCallback?.onResponse(call, response)
            }
        })
    }
}
