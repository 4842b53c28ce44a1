/*
 * Serializable id/name pair for BaseSelectT lists; both fields default to "", and select() is
 * always false.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class StateInfo(val id: String? = "",
    val name: String? = "") : BaseSelectT,Serializable{
    override fun select(): Boolean = false

    /**
     * A null or empty name falls back to BaseSelectT's default name().
     */
    override fun name(): String {
        if (TextUtils.isEmpty(name)) return super.name()
        return name ?: ""
    }

    override fun simpleName(): String {
        if (TextUtils.isEmpty(name)) return super.name()
        return name ?: ""
    }
}
