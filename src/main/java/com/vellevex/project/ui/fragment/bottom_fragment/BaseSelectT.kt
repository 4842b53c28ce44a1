package com.vellevex.project.ui.fragment.bottom_fragment

/**
 * Every method has a default, so an implementer overrides only what its row shows.
 */
interface BaseSelectT {
    fun select(): Boolean {
        return false
    }

    fun name():String{
        return "name"
    }

    fun simpleName():String{
        return "simpleName"
    }

    fun rightText():String{
        return ""
    }
}
