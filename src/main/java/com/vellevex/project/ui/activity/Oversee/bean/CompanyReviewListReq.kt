/*
 * Pages a request by year, with pageNo defaulting to 0 and pageSize to 20.
 */
package com.vellevex.project.ui.activity.Oversee.bean

data class CompanyReviewListReq(var checkYear:String?,
                                var pageNo:Int=0,var pageSize:Int=20)
