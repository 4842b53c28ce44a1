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

    /**
     * The texts the defaults above give, for implementers that fall back to them from their own
     * overrides.
     */
    fun defaultName():String{
        return "name"
    }

    fun defaultRightText():String{
        return ""
    }
}
