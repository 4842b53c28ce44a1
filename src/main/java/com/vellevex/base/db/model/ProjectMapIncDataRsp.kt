/*
 * Serializable response pairing a time with an optional list of ProjectModel increments.
 */
package com.vellevex.base.db.model

import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

import java.io.Serializable

data class ProjectMapIncDataRsp (
        val time: Long,
        val increment: List<ProjectModel>?) : Serializable
