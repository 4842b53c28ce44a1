package com.vellevex.message.bean

import java.io.Serializable

/**
 * num is kept apart from the list size, and pushMessageLists may be null as well as empty.
 */
data class MessageInfo(var num: Int,
                       var pushMessageLists: MutableList<PushMessageLists>?): Serializable {

    /**
     * isRead and createTime are non-null primitives, while every text field may be null.
     */
    data class PushMessageLists(var id: String?,
                                var title: String?,
                                var content: String?,
                                var workType: String?,
                                var evaluationJobId: String?,
                                var isRead: Int,
                                var type: String?,
                                var createTime: Long,
                                var boldParms: String?,
                                var openParms: String?
    )
}
