/*
 * Models a chart response as a code and message plus optional data with two per-year series:
 * counts per exam type for bars, and exam and staff figures for lines. Every nested class is
 * Serializable, so the whole tree serializes together.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ExamChartRsp(
    val code: String,
    val msg: String,
    val data: ExamChart?
) : Serializable {
    data class ExamChart(
        val examStatistics: List<ExamBarBean>?,
        val examProportion: List<ExamLineBean>?
    ) : Serializable {
        data class ExamBarBean(
            val year: String?,
            val examType: List<BarBean>?
        ) : Serializable {
            data class BarBean(
                val examTypeName: String?,
                val examTypeValue: Int?
            ) : Serializable
        }

        data class ExamLineBean(
            val year: String?,
            val proportion: List<LineBean>?
        ) : Serializable {
            /**
             * proportion arrives as text and is not computed here from examNumber and activeStaff.
             */
            data class LineBean(
                val examNumber: Int?,
                val activeStaff: Int?,
                val proportion: String?
            ) : Serializable
        }
    }
}
