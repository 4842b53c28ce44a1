/*
 * Reads the app's version name and version code from the package manager and makes random UUID
 * strings; each function stands alone, shares no state, and returns a fixed default when the
 * lookup throws, so callers never see an exception.
 */
package com.vellevex.base.utils

import android.content.Context
import java.util.UUID

/**
 * 提供系统属性操作
 */
object SystemUtils {

    /**
     * 返回app versionName
     */
    fun getVersionName(context: Context): String {
        var version: String
        try {
            // A null versionName also falls back to "1.0.0", so the result is always a non-null
            // string.
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
        } catch (e: Exception) {
            version = "1.0.0"
        }

        return version
    }

    /**
     * 返回 app versionCode
     */
    fun getVersionCode(context: Context): Int {
        var versionCode: Int
        try {
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            versionCode = 1
        }

        return versionCode
    }


    /**
     * Each call returns a new random version-4 UUID string; the context argument plays no part in
     * the result.
     */
    fun generateUuid(context: Context): String {
        return UUID.randomUUID().toString()
    }
}
