/*
 * Serializable unit record that can appear in a BaseSelectT selection list and is labelled by
 * unitsName.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class SimpleUnitRsp(
    val unitId: String?,
    val unitsName: String?,
    val unitsType: String?
) : Serializable, BaseSelectT {
    /**
     * Returns unitsName when it is non-empty, otherwise BaseSelectT's default name(); the elvis
     * only satisfies nullability.
     */
    override fun name(): String {
        if (TextUtils.isEmpty(unitsName))
            return super.name()
        return unitsName ?: ""
    }

    /**
     * Same rule, also falling back to super.name().
     */
    override fun simpleName(): String {
        if (TextUtils.isEmpty(unitsName))
            return super.name()
        return unitsName ?: ""
    }

    override fun rightText(): String = super.rightText()
    override fun select(): Boolean = false
}
