/*
 * Models a two-level list in which each group holds records of a user, a mark and three time
 * strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryRecordListRsp(val data: List<LibraryRecordBean>?) :
    Serializable {

    /**
     * Both this inner list and the outer one may be null, so callers must check each level.
     */
    data class LibraryRecordBean(
        val data: List<RecordListBean>?
    ) : Serializable

    data class RecordListBean(
        val userName: String?,
        val mark: String?,
        val startTime: String?,
        val endTime: String?,
        val dateTime: String?
    ) : Serializable
}
