/*
 * Holds one question record for BaseDbModel storage, with image lists as comma-separated strings
 * and times as Long values. Identity rests on id alone: equals, isSame and hashCode all use only
 * id. Two records with the same id but different content therefore count as equal and collide in
 * sets or maps.
 */
package com.vellevex.base.db.model

import com.vellevex.base.db.BaseDbModel

class QuestionModel(
              var id: String?,//自增id
              var netId: String?,//网络id
              var dbType: String?,//表id，0表示完整，1、表示空数据
              var netImageList: String?,//半角逗号分隔的网络图片
              var localImageList: String?,//半角逗号分隔的本地图片
              var adviceId: String,//建议单位id
              var adviceName: String?,//建议单位
              var areaId: String?,//区域id
              var areaName: String?,//区域名称
              var category: String?,//问题种类id
              var categoryName: String?,//问题种类
              var content: String?,//问题内容
              var endTime: Long,//整改时间
              var personLiableId: String?,//整改责任人id
              var personLiable: String?,//整改责任人
              var projectId: String?,//工程id
              var startTime: Long,//下发时间
              var unitsId: String?,//责任单位id
              var unitsName: String?,//责任单位
              var workType: String?,//问题类型id
              var shortName: String?//工程简称
): BaseDbModel<QuestionModel>() {

    /**
     * Fills every String with "" and both times with 0. A fresh instance thus has a non-null empty
     * id, and all such instances equal each other.
     */
    constructor() : this("","","","",
            "","","","","",
            "","","",0,"","",
            "",0,"","","","")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The exact-class check means a subclass instance never equals a QuestionModel, even with
        // the same id.
        if (other != null && QuestionModel::class.java == other.javaClass) {
            other as QuestionModel?
            return equals(this.id, other!!.id)
        }

        return false
    }
    override fun isSame(model: QuestionModel?): Boolean {
        // A null model throws at the !!.
        return this === model || equals(this.id, model!!.id)
    }
    /**
     * Two null ids count as equal here.
     */
    fun equals(o: Any?, o1: Any?): Boolean {
        return o == o1 || o != null && o.equals(o1)
    }
    /**
     * Returns the hash of id alone, matching equals; a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "QuestionModel(id=$id, netId=$netId, dbType=$dbType, netImageList=$netImageList, " +
                "localImageList=$localImageList, adviceId=$adviceId, adviceName=$adviceName, areaId=$areaId, " +
                "areaName=$areaName, category=$category, categoryName=$categoryName, content=$content, " +
                "endTime=$endTime, personLiableId=$personLiableId, personLiable=$personLiable, " +
                "projectId=$projectId, startTime=$startTime, unitsId=$unitsId, unitsName=$unitsName, " +
                "workType=$workType, shortName=$shortName)"
    }
}
