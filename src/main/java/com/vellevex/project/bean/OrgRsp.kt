/*
 * Holds one organization's id and name, with isPrimary as an integer flag.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class OrgRsp (val isPrimary:Int ,val orgId:String? ,val orgName:String?) : Serializable
