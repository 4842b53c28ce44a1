/*
 * Contract for one selectable row: label, right-side text, initial checked state.
 */
package com.vellevex.user.ui.fragment.bottom_fragment

interface BaseSelectT {


    open fun name(): String {
        return "name"
    }


    open fun rightText(): String {
        return ""
    }

    fun select(): Boolean
}
