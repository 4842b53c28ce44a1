/*
 * Static helpers for two unrelated jobs. The first is turning JSON text or a JSONObject into a
 * one-level HashMap, where failures are printed and give null. The second is starting QbSdk's web
 * core setup with download over mobile data allowed. Its download, install and init results are
 * only logged through the listener and callback.
 */
package com.vellevex.base.utils

import android.content.Context
import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import org.json.JSONException
import org.json.JSONObject

class CommonTool {


    companion object {
        /**
         * Text that is not valid JSON raises a JSONException, which is printed, and the method
         * returns null.
         */
        fun jsonStringToMap(jsonString: String?): HashMap<String, Any>? {
            var jsonObject: HashMap<String, Any>? = null
            try {
                val json = JSONObject(jsonString)
                jsonObject = jsonObjectToMap(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject
        }

        /**
         * The conversion is shallow. For {"a":1,"b":{"c":2}}, a maps to 1 and b maps to the inner
         * JSONObject itself. A null json gives null, and an empty one gives an empty map.
         */
        fun jsonObjectToMap(json: JSONObject?): HashMap<String, Any>? {
            var map: HashMap<String, Any>? = null
            try {
                if (json != null) {
                    val keysItr = json.keys()
                    map = HashMap<String, Any>()
                    while (keysItr.hasNext()) {
                        val key = keysItr.next()
                        val value = json.get(key)
                        map[key] = value
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return map
        }

        fun initX5Core(context: Context) {
            try {
                Log.e("dowloadX5Core", " x5加载开始!!!")
                // The download flag and the listener are set before initX5Environment so that they
                // apply to this init.
                QbSdk.setDownloadWithoutWifi(true)
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadFinish(i: Int) {
                        Log.e("dowloadX5Core", " x5下载完成!!!" + i.toString())
                    }

                    override fun onInstallFinish(i: Int) {
                        Log.e("dowloadX5Core", " x5安装完成!!!" + i.toString())
                    }

                    override fun onDownloadProgress(i: Int) {
                        Log.e("dowloadX5Core", " x5下载进度" + i.toString())
                    }
                })
                QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                    override fun onCoreInitFinished() {
                        Log.e("dowloadX5Core", " x5加载结束!!!")
                    }

                    // isX5Core tells whether the QbSdk core or the system web view ended up in
                    // use. Only the log line differs.
                    override fun onViewInitFinished(isX5Core: Boolean) {

                        if (isX5Core) {
                            Log.e("dowloadX5Core", "x5 内核初始化完成!!!")
                        } else {
                            Log.e("dowloadX5Core", "系统内核初始化完成!!!")
                        }
                    }


                })
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("dowloadX5Core", "x5加载失败 ：" + e.toString())
            }
        }

    }
}
