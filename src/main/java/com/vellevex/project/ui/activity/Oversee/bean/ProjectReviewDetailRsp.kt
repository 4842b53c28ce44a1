/*
 * Response wrapping one project review record; every field is nullable and defaults to null, so a
 * record can be built with only some fields set.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class ProjectReviewDetailRsp(val data: RootData?): Serializable {
    /**
     * Fields are mutable vars, so a parsed record can be edited in place and passed on.
     */
    data class RootData (
        var id: String? = null,
        var checkYear: String? = null,
        var checkQuarterStr: String? = null,
        var checkQuarter: String? = null,
        var projectName: String? = null,
        var score: Float? = null,
        var fileIds: String? = null,
        var projectTypeStr: String? = null,
        var projectType: Int? = null,
        var orgName: String? = null,
        var orgId: String? = null,
        var remark: String? = null,
        var projectId: String? = null,
        var status: String? = null
    ): Serializable

}
