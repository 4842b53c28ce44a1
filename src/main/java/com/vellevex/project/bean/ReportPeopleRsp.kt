/*
 * Wraps a reporter id and name as a BaseSelectT item whose display names fall back to the
 * interface default when the name is empty.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class ReportPeopleRsp(
        val reportId: String?,
        val reportName: String?
) : Serializable, BaseSelectT {
    override fun select(): Boolean {
        return false
    }

    override fun name(): String {
        return if (TextUtils.isEmpty(reportName))
            super.name()
        else
            reportName.toString()
    }

    /**
     * A null or empty reportName falls back to super.name(), which is the same default that name()
     * uses.
     */
    override fun simpleName(): String {
        return if (TextUtils.isEmpty(reportName)) {
            super.name()
        } else
            reportName.toString()
    }
}
