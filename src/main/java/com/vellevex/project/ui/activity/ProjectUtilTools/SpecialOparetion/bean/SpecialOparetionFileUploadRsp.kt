/*
 * Holds an upload response: the list of stored files, each with an id, a name and a url.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

data class SpecialOparetionFileUploadRsp(val files: List<UploadBean>) : Serializable {
  data class UploadBean(val id: String?, val name: String?, val url: String?) : Serializable
}
