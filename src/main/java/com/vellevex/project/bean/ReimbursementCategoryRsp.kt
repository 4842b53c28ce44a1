package com.vellevex.project.bean

import java.io.Serializable

data class ReimbursementCategoryRsp(val data: MutableList<CagegoryBean>?) : Serializable{

    /**
     * Must stay Serializable, or serializing the enclosing response fails at runtime.
     */
    data class CagegoryBean(val DataName: String?,val Id: String?) : Serializable

}
