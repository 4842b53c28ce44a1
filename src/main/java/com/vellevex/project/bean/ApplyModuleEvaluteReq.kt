/*
 * Serializable evaluation request keyed by id and type, with an overall score plus separate
 * department and chief keywords, descriptions and scores.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApplyModuleEvaluteReq(var id:String?,
                                 var type:String?,
                                 var evalScore:Float? = 0f,
                                 var keyword:String? = null,
                                 var chiefKey:String? = null,
                                 var deptKey:String? = null,
                                 var deptDesc:String? = null,
                                 var chiefDesc:String? = null,
                                 var deptScore:Float? = null,
                                 var chiefScore:Float? = null):Serializable {
}
