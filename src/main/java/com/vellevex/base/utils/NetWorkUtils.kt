package com.vellevex.base.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {

    /** True while some network is connected. */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context) = isNetworkConnected(context)
}
