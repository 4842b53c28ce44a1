/*
 * Wraps a single list item as a response, reusing ListBean's fields for one entry.
 */
package com.vellevex.project.ui.activity.Scope.bean

import java.io.Serializable

data class ScopeDetailRsp(val data: ScopeListRsp.ListBean?) : Serializable
