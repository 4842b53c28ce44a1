/*
 * Keeps a comma-joined search history in app preferences, newest first, and turns up to ten of the
 * latest entries into audit items; clearRecords deletes the stored key.
 */
package com.vellevex.project.utils

import android.text.TextUtils

import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.bean.CategoryRsp

class KnowledgeTool {
    companion object {
        /**
         * Returns null rather than an empty list when nothing is stored.
         */
        private fun loadRecords(): List<String>? {
            val historyStr = AppPrefsUtils.getString("KnowledgeRecordsKey")
            return if (!TextUtils.isEmpty(historyStr))
                historyStr.split(",")
            else
                null
        }

        fun addRecord(record: String) {
            // Only the space-stripped copy is checked, so blank input is skipped, but the original
            // text is what gets stored.
            val realHistory = record.replace(" ", "")
            if (!TextUtils.isEmpty(realHistory)) {
                val historys = loadRecords()
                val historyList: MutableList<String?> = ArrayList()
                if (historys != null) {
                    historyList.addAll(historys)
                }
                // A repeat keeps its old position: with "a,b" stored, adding "c" gives "c,a,b",
                // while adding "a" leaves "a,b".
                if (!historyList.contains(record)) {
                    historyList.add(0, record)
                }
                AppPrefsUtils.putString("KnowledgeRecordsKey", historyList.joinToString(","))
            }
        }

        fun getRecentAudits(): MutableList<CategoryRsp.MetadataAuditDto>? {
            val history= loadRecords()
            if (history?.isNotEmpty() == true) {
                val maxLength: Int = 10
                // Storage has no size limit; only the first ten, which are the newest, are
                // returned.
                val recentHistorys: List<String> = if (history.size > maxLength) {
                    history.subList(0, maxLength)
                } else {
                    history
                }
                val audits: MutableList<CategoryRsp.MetadataAuditDto> = ArrayList()
                for (item in recentHistorys) {
                    audits.add(CategoryRsp.MetadataAuditDto(null, item, item))
                }
                return audits
            }
            return null
        }

        fun clearRecords() {
            AppPrefsUtils.remove("KnowledgeRecordsKey")
        }
    }
}
