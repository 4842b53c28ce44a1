/*
 * Holds one reimbursement entry's form state as a Serializable data class: travel-subsidy fields,
 * guest count, amount, uploaded photos and attachments, and category selection. needUploadFile
 * compares the current media picks against the earlier ones to find media not yet uploaded.
 * reimburItem turns the entry into an approval list item and builds photo download URLs from the
 * stored ids.
 */
package com.vellevex.project.bean

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.project.ui.adapter.ApprovalReimburesementAdapter
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

data class ReimbursementSubFragmentBean(
    var title: String? = "",
    var sort: String? = "", //序号
    var editable: Boolean = true,
    //交通补助
    var type: String? = "",
    var startAddress: String? = "",
    var endAddress: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var transportToolList: List<TransportToolRsp.TransportToolBean>? = null,
    var transportToolSelectIds: String? = "",
    var transportToolSelectNames: String? = "",
    //招待费用
    var peopleNum: String? = "",
    //金额
    var money: String? = "",
    // 影像
    var networkPhotoPaths: List<String>? = null,

    var networkPhotoIds: List<String>? = null,
    var networkPhotoNames: List<String>? = null,
    //附件
    var networkFilePaths: MutableList<String>? = null,
    var networkFileIds: MutableList<String>? = null,
    var networkFileNames: MutableList<String>? = null,
    val oldSelectList: ArrayList<LocalMedia> = ArrayList(),
    val selectList: ArrayList<LocalMedia> = ArrayList(),
    var id: String? = "",
    var workFlowId: String? = "",
    var categoryList: List<ReimbursementCategoryRsp.CagegoryBean>? = null,
    var categorySelectId: String? = "",
    var categorySelectName: String? = "",
    var desc: String? = ""
) : Serializable {
    /**
     * Collects media in selectList that oldSelectList does not contain, matched by LocalMedia
     * equality and kept in selectList order; for example old [a] and selected [a, b] give [b].
     */
    fun needUploadFile(): MutableList<LocalMedia>? {
        val list = mutableListOf<LocalMedia>()
        selectList.forEach { localMedia ->
            if (!oldSelectList.contains(localMedia)) {
                list.add(localMedia)
            }
        }
        // An empty result becomes null, so callers test for null rather than for an empty list.
        if (list.size > 0) {
            return list
        }
        return null
    }

    fun reimburItem(): ApprovalReimburesementAdapter.ApprovalReimburesementItem {
        val item = ApprovalReimburesementAdapter.ApprovalReimburesementItem()
        item.sort = sort
        // The category shown is the selected name, not categorySelectId.
        item.category = categorySelectName
        item.desc = desc
        item.money = money
        item.networkPhotoNames = networkPhotoNames

        val urls = mutableListOf<String>()

        // Each photo id becomes a www-host download URL; null ids leave an empty list rather than
        // null.
        networkPhotoIds?.forEach {
            urls.add(
                ApiConstants.getBaseUrl(HostType.wwwType) + "/Platform/Sys/Attachment/Download?id=" + it

            )
        }

        item.networkPhotoUrls = urls

        return item
    }

}
