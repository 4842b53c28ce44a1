/*
 * Static helpers that turn the backend's feedback status codes "0", "1" and "2" into colors,
 * labels, progress types, screen start types and filter choices. They also build image LocalMedia
 * items from comma-separated file ids and an image server prefix. Several helpers share the same
 * code set, so adding a status means updating each when block and the states list together.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import android.graphics.Color
import android.text.TextUtils

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType

import com.vellevex.project.bean.ApprovalChoiceBean
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class FeedbackTool {
    companion object {

        fun getStatusColor(flag: String?) : Int {
            when(flag) {
                "0" -> return Color.RED
                "1" -> return Color.YELLOW
                "2" -> return Color.parseColor("#7ED321")
            }
            // Null and any unknown code fall through to dark gray.
            return Color.DKGRAY
        }

        fun getStatusText(flag: String?) : String {
            when(flag) {
                "0" -> return "待处理"
                "1" -> return "已上报"
                "2" -> return "已处理"
            }
            // Null and unknown codes get the same label as the no-filter entry built in
            // getApprovalChoices.
            return "全部"
        }

        // The list's progress column and filter read the status helpers under these names.
        fun progressText(flag: String?) = getStatusText(flag)

        fun progressColor(flag: String?) = getStatusColor(flag)

        fun progressChoices() = getApprovalChoices()

        fun getProgressType(flag: String?) : FeedbackProgressType{
            when(flag) {
                "0" -> return FeedbackProgressType.wait
                "1" -> return FeedbackProgressType.reported
                "2" -> return FeedbackProgressType.finish
            }
            return FeedbackProgressType.none
        }

        /**
         * Status "0" opens the detail view, not start. Only null or an unlisted code yields start.
         */
        fun getStartType(status: String?) : FeedbackStartType{
            var type = FeedbackStartType.start
            when(status) {
                "0" -> { type = FeedbackStartType.detail }
                "1" -> { type = FeedbackStartType.specilist_approval }
                "2" -> { type = FeedbackStartType.ITCenter_approval }
                "3" -> { type = FeedbackStartType.evalute }
            }
            return type
        }

        fun getApprovalChoices(): MutableList<ApprovalChoiceBean> {
            val choices = mutableListOf<ApprovalChoiceBean>()
            val states = listOf("0","1","2")
            // The empty value marks no filter. With the three states, the list has four entries.
            choices.add(ApprovalChoiceBean("全部",""))
            states.forEach {
                choices.add(ApprovalChoiceBean(getStatusText(it),it))
            }
            return choices
        }

        /**
         * Where files stored by the upload tool are fetched from by id: the attachment download
         * of the www host.
         */
        val fileUrl: String
            get() = ApiConstants.getBaseUrl(HostType.wwwType) + "/Platform/Sys/Attachment/Download"

        fun buildMediaList(fileIds: String?, imgServer: String?): MutableList<LocalMedia>? {
            // Returns null rather than an empty list when either input is empty.
            if(TextUtils.isEmpty(fileIds) || TextUtils.isEmpty(imgServer))
                return null
            // "a,b" yields two items. A trailing comma yields one item with an empty id.
            return fileIds!!.split(",").map { buildLocalMedia(it,imgServer) }.toMutableList()
        }

        fun buildLocalMedia(relativeUrl: String, imgServer: String?):LocalMedia {
            val media = LocalMedia()
            media.relativeUrl = relativeUrl
            media.mimeType = PictureMimeType.ofImage()
            // When called from buildMediaList, the server is never empty here, so the
            // concatenation branch runs.
            if(TextUtils.isEmpty(imgServer))
                media.path = relativeUrl
            else
                media.path = imgServer + relativeUrl
            // Every item is marked as PNG, whatever the file really is.
            media.pictureType = "image/png"
            return media
        }
    }
}
