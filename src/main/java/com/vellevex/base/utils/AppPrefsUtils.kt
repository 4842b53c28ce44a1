package com.vellevex.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.vellevex.base.common.BaseApplication

/**
 * The app's stored settings (login token, user fields, flags), in one SharedPreferences file.
 * A missing key reads as "", 0 or false; a missing string set as null.
 */
object AppPrefsUtils {

    private val sp: SharedPreferences
        get() = BaseApplication.appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun get(key: String) = getString(key)

    fun read(key: String) = getString(key)

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String) = sp.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getInt(key: String) = sp.getInt(key, 0)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    /** A copy, so callers may change it without touching the stored set. */
    fun getStringSet(key: String): Set<String>? = sp.getStringSet(key, null)?.toSet()

    fun putStringSet(key: String, value: Set<String>) = sp.edit().putStringSet(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()
}
