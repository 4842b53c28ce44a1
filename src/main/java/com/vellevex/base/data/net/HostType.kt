package com.vellevex.base.data.net

object HostType {
    val toolType = 1//小工具
    val managerType = 2//app管家
    val wwwType = 3//工作质量
    val libraryType = 4//素材库
    val wwwPortType = 5
    val etezhongType = 6//e特种
    /**
     * An alias holding 3, so a check against defaultType also matches wwwType.
     */
    val defaultType = wwwType
    /**
     * Names other screens use for the hosts above: the project attachment host (hyoa, as the
     * special-operation screens), the account host (as the login) and the dictionary host.
     */
    val projectHost = wwwPortType
    val USER_HOST = managerType
    val WWW = wwwType
    fun address() = toolType
    fun communicationAddress() = managerType

}
