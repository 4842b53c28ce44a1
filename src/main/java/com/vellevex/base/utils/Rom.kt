package com.vellevex.base.utils

import android.os.Build

/**
 * Which vendor system the phone runs, as far as the app needs to know.
 */
object Rom {
    fun isMiui() = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
