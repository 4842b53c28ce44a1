/*
 * Serializable request holding a check standard id, two result strings and an id, all nullable and
 * defaulting to null so callers set only what they have.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckSubmitModuleReq(
        var checkStandardId:String?=null,
        var zjResult:String?=null,
        var ysResult:String?=null,
        var id:String?=null
):Serializable
