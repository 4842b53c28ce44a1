/*
 * Holds one work task's fields as a Serializable data class, so an instance can be passed on
 * whole; every property is nullable and defaults to null, so callers set only what they need.
 */
package com.vellevex.project.ui.activity.WorkTask.bean

import java.io.Serializable

/**
 * Equality and hashCode cover all twenty mutable properties, so changing any field changes the
 * hash of an instance already stored in a hashed collection.
 */
data class WorkTaskStartReq(
    var id: String? = null,
    var assignType: String? = null,
    var assignTypeName: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var priority: String? = null,
    var priorityName: String? = null,
    var assignCentent: String? = null,
    var assignFileId: String? = null,
    var assignUserId: String? = null,
    var assignUserName: String? = null,
    var beAssignedUserId: String? = null,
    var beAssignedUserName: String? = null,
    var replyContent: String? = null,
    var replyFileId: String? = null,
    var score: Float? = null,
    var remark: String? = null,

    var projectId: String? = null,
    var status: Int? = null,
    var isUpdate: Int? = null
) :
    Serializable
