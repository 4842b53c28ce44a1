/*
 * Wraps a project's collection details, with the body under data. DataBean carries the project
 * name, the receivable, contract and total figures, and one amount for each calendar month from
 * jan to dec. Every value is a nullable string, so any number has to be parsed before arithmetic.
 */
package com.vellevex.project.ui.activity.CollectMoney.bean

import java.io.Serializable

/**
 * requestData:回款详情返回参数
 */
data class CollectMoneyDetailRsp(val data: DataBean?) : Serializable{
    /**
     * Also Serializable, because Java serialization of the outer object needs a non-null nested
     * value to be serializable too.
     */
    data class DataBean(val id:String?,            //	项目id
                        val receivable:String?,    //	应收款
                        val total:String?,
                        val contractAmount:String?,//	签约回款金额
                        val receivableAmount:String?,//	应收回款金额
                        val monthAmount:String?,
                        val projectName:String?,   //	项目名称
                        val jan:String?,
                        val feb:String?,
                        val mar:String?,
                        val apr:String?,
                        val may:String?,
                        val jun:String?,
                        val jul:String?,
                        val aug:String?,
                        val sep:String?,
                        val oct:String?,
                        val nov:String?,
                        val dec:String?
                        ) : Serializable
}
