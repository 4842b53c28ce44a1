/*
 * Groups a project, work type and time range as four nullable strings.
 */
package com.vellevex.project.bean

data class DownloadInfoReq(
        var endTime: String?,
        var projectId: String?,
        var startTime: String?,
        var workType: String?)
