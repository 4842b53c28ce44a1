/*
 * Serializable response whose nullable data wraps a single nullable ledger id string.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckSubmitModuleRsp(
        val data: RootData?
):Serializable{
    data class RootData(
            val chekeLedgerId:String?
    ):Serializable
}
