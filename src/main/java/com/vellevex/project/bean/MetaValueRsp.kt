/*
 * Selectable metadata option that exposes its name as display text through BaseSelectT.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class MetaValueRsp(
        val id: String? = "",
        val metadataValue: String? = "0",
        val name: String? = "",
        val parentId: String? = "",
        var isCheck: Boolean = false,
        // The category a module option belongs to.
        val workCategoryName: String? = ""
): Serializable, BaseSelectT {
    /**
     * Falls back to the BaseSelectT default when name is null or empty, because TextUtils.isEmpty
     * treats both alike.
     */
    override fun name(): String {
        if(TextUtils.isEmpty(name)){
            return super.name()
        }else{
            return name.toString()
        }
    }

    /**
     * Always returns false, whatever isCheck holds.
     */
    override fun select(): Boolean {
        return false
    }

    /**
     * Gives the same text as name(), including the same fallback.
     */
    override fun simpleName(): String {
        if(TextUtils.isEmpty(name)){
            return super.name()
        }else{
            return name.toString()
        }
    }
}
