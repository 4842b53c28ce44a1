/*
 * Holds a participant's id and name as an item of a selection list: select is always false, and
 * both name labels show the name.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class Participant(
    val id: String? = "",
    val name: String? = ""
) : Serializable, BaseSelectT {
    override fun select(): Boolean {
        return false
    }

    override fun name(): String {
        // TextUtils.isEmpty is true for null or empty, so name!! only runs on a non-empty name and
        // cannot throw.
        return if(TextUtils.isEmpty(name)){
            defaultName()
        } else {
            name!!
        }
    }

    override fun simpleName(): String {
        return if(TextUtils.isEmpty(name)){
            defaultName()
        }else {
            name!!
        }
    }

    override fun rightText(): String {
        return defaultRightText()
    }
}
