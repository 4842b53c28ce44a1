/*
 * Holds one reply record for BaseDbModel storage, carrying its content, audit time, images and a
 * workParentId. Identity rests on id alone: equals, isSame and hashCode use only id, so records
 * sharing an id match whatever their other fields hold.
 */
package com.vellevex.base.db.model

import com.vellevex.base.db.BaseDbModel

class ReplyModel(var id: String?,//自增id
                      var netId: String?,//网络id
                      var dbType: String?,//表id，0表示完整，1、表示空数据
                      var netImageList: String?,//半角逗号分隔的网络图片
                      var localImageList: String?,//半角逗号分隔的本地图片
                      var content: String?,//文本内容
                      var auditTime: Long,//检查时间
                      var projectId: String?,//工程id
                      var areaName: String?,//区域名称
                      var workParentId: String?,//问题单id
                      var shortName: String?//工程简称
): BaseDbModel<ReplyModel>() {

    /**
     * Defaults every String to "" and auditTime to 0, so fresh instances share the id "" and are
     * equal.
     */
    constructor() : this("","","","","","",0,"","","","")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other != null && ReplyModel::class.java == other.javaClass) {
            other as ReplyModel?
            return equals(this.id, other!!.id)
        }

        return false
    }
    /**
     * A null model throws at the !!.
     */
    override fun isSame(model: ReplyModel?): Boolean {
        return this === model || equals(this.id, model!!.id)
    }
    fun equals(o: Any?, o1: Any?): Boolean {
        // Two null ids match, while a null o against a non-null o1 returns false.
        return o == o1 || o != null && o.equals(o1)
    }
    /**
     * Returns the hash of id alone, matching equals; a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "ReplyModel(id=$id, netId=$netId, dbType=$dbType, netImageList=$netImageList, " +
                "localImageList=$localImageList, content=$content, auditTime=$auditTime, projectId=$projectId, " +
                "areaName=$areaName, workParentId=$workParentId, shortName=$shortName)"
    }

}
