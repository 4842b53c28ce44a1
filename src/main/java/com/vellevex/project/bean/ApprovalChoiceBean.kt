/*
 * Selectable list entry exposed through BaseSelectT, carrying a name, id, selected flag and
 * optional right-side text; empty names fall back to defaultName().
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class ApprovalChoiceBean(var name: String? = "",
                              var id: String? = "",
                              var selectd: Boolean = false,
                              var rightText: String? = ""
): BaseSelectT, Serializable {
    override fun name(): String {
        // TextUtils.isEmpty counts both null and "" as empty, so a null name also gets the
        // default.
        if (TextUtils.isEmpty(name)) return defaultName()
        return name.toString()
    }

    override fun rightText(): String {
        // A null rightText is returned as an empty string.
        return rightText ?: ""
    }

    override fun select(): Boolean {
        return selectd
    }

    /**
     * Uses the same fallback as name(), so both return identical text.
     */
    override fun simpleName(): String {
        if (TextUtils.isEmpty(name)){
            return defaultName()
        }
        return name.toString()
    }
}
