/*
 * Selectable list entry whose mutable flag sets the checkbox state when a row is bound.
 */
package com.vellevex.user.ui.fragment.bottom_fragment.entity

import android.text.TextUtils
import com.vellevex.user.ui.fragment.bottom_fragment.BaseSelectT

data class TypeInfo(var name: String, private var select: Boolean) : BaseSelectT {

    override fun name(): String {
        // An empty name falls back to the interface default label.
        if (TextUtils.isEmpty(name)) return super.name()
        return name
    }

    override fun rightText(): String {
        return super.rightText()
    }

    override fun select(): Boolean {
        return select
    }

    /**
     * Changes what select() returns on the next bind.
     */
    fun setSelected(selected: Boolean) {
        this.select = selected
    }


}
