package com.vellevex.project.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of a CommonTabLayout: its title, then the icon shown while it is not selected and the
 * one shown while it is.
 */
class TabEntity(private val title: String, private val unselectedIcon: Int, private val selectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unselectedIcon
}
