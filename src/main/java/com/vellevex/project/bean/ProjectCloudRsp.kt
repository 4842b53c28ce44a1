/*
 * Serializable, read-only project summary: company code, status, a non-null Int total and three
 * further figures held as nullable strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectCloudRsp(
        val companyCode:String?,
        val projectStatus:String?,
        val numberTotal:Int,
        val numberRregulatory:String?,
        val numberSupervision:String?,
        val integrationSeveral:String?): Serializable
