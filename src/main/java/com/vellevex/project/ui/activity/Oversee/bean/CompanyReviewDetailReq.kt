/*
 * Holds a nullable, mutable year and quarter as strings, both required at construction.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class CompanyReviewDetailReq(var checkYear:String?,var checkQuarter:String?):
    Serializable
