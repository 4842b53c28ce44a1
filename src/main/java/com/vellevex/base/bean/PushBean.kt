/*
 * Holds one push message's type, work item, project, badge count and content.
 */
package com.vellevex.base.bean

data class PushBean(
    var type: String?,
    var workItemId: String?,
    var workItemName: String?,
    var workType: String?,
    var projectId: String?,
    var badge: Int,
    var message_id: String?,
    var content: String?
)
