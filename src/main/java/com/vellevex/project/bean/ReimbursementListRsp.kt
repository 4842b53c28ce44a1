/*
 * Holds a replaceable, nullable list of ReimbursementListBean entries that defaults to an empty
 * list.
 */
package com.vellevex.project.bean

data class ReimbursementListRsp(var data: List<ReimbursementListSaveReq.ReimbursementListBean> ? = emptyList())
