/*
 * Holds a response whose optional item carries one person's certificate details as raw strings,
 * all Serializable so the whole object can go through Java serialization. The item's helpers
 * derive display values: a full image address built from the stored path, and both validity dates
 * rewritten from the year年month月day日 pattern into dashed year-month-day form, each yielding an
 * empty string when the field is missing or cannot be parsed.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import com.vellevex.base.utils.TimeUtils
import java.io.Serializable
import java.util.Date

data class SpecialOparetionScanDetailRsp(
    val data: DetailItem? = null
) : Serializable {
    data class DetailItem(
        val filePath: String?,      //头像
        val employeeName: String?,  //姓名
        val sex: String?,           //性别
        val birthDay: String?,      //出生日期
        val idNumber: String?,      //身份证号
        val typeOfWork: String?,    //工种
        val operationClass: String?,//操作类别
        val certificateNo: String?, //证件号
        val createDate: String?,    //有效期自
        val endCertificateDate: String?, //有效期止
        val certificateStatus: String? //持证状态
    ) : Serializable {
        fun fullHeaderPath():String{
          // Backslashes become forward slashes, so a stored path like \img\a.jpg is appended to
          // the fixed host as /img/a.jpg.
          return  if (!filePath.isNullOrEmpty()) "https://www.portal.example" + filePath!!.replace("\\", "/") else ""
        }

        /**
         * Never null: empty when createDate is null, empty, or TimeUtils.parse gives no date.
         */
        fun cerStartDate():String{
            return if (!createDate.isNullOrEmpty()){
                // The input must match year年month月day日 exactly; any other shape leaves date null,
                // which the elvis below turns into an empty string.
                val date: Date? = TimeUtils.parse(createDate,"yyyy年MM月dd日")
              return date?.run {
                    TimeUtils.format(date,"yyyy-MM-dd")
                } ?: ""
            }else ""
        }
        /**
         * Same steps as cerStartDate, applied to endCertificateDate, with the same empty-string
         * results.
         */
        fun cerEndDate():String{
            return if (!endCertificateDate.isNullOrEmpty()){
                val date: Date? = TimeUtils.parse(endCertificateDate,"yyyy年MM月dd日")
                return date?.run {
                    TimeUtils.format(date,"yyyy-MM-dd")
                } ?:""
            }else ""
        }

    }
}
