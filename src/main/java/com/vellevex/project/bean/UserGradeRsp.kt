/*
 * Nested serializable data classes form a tree: the outer object wraps RootData, which holds a
 * UserInfo and a list of UserMedal, each wrapping a Medal. Every field may be null at each level.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class UserGradeRsp(val data:RootData?):Serializable{
    data class RootData(val user:UserInfo?,val userMedal:List<UserMedal>?):Serializable
    data class UserInfo(val userName:String?,
        val title:String?,
        val joinYear:Int?,
        val joinDate:String?,
        val phone:String?,
        val headType:String?):Serializable
    data class UserMedal(val medalType:String?,
        val medal:Medal?):Serializable
    data class Medal(val starType:String?):Serializable

}
