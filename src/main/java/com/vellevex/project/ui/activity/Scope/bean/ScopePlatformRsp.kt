/*
 * Response holding a list of Bean entries, each pairing a dataName with a dataValue string.
 */
package com.vellevex.project.ui.activity.Scope.bean

import java.io.Serializable

data class ScopePlatformRsp(val data: MutableList<Bean>?) : Serializable {
    data class Bean(val dataName: String?, val dataValue: String?) : Serializable
}
