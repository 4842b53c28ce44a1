/*
 * Serializable response wrapping a nullable list of users with id, name, phone and title.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class CooperationUserListRsp(val data: List<UserBean>?) : Serializable {

    data class UserBean(
        val id: String? = "",
        val name: String? = "",
        val tel: String? = "",
        val titleName: String? = "",
        var selected: Boolean = false
    ) : Serializable
}
