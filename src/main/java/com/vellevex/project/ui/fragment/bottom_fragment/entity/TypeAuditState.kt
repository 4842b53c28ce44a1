/*
 * Selectable list item pairing a name with an integer state and a mutable selection flag.
 */
package com.vellevex.project.ui.fragment.bottom_fragment.entity

import android.text.TextUtils

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT

data class TypeAuditState(val name: String, val state: Int, @JvmField var select: Boolean = false) : BaseSelectT {
    /**
     * An empty name falls back to the interface's default text.
     */
    override fun name(): String = if (TextUtils.isEmpty(name)) super.name() else name

    override fun rightText(): String = super.rightText()

    override fun select(): Boolean = select

    fun setSelect(select: Boolean) {
        this.select = select
    }
}
