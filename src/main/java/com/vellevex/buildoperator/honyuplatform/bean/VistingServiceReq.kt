/*
 * Holds a request's project name, address, contact and phone, all required non-null strings.
 */
package com.vellevex.buildoperator.honyuplatform.bean

data class VistingServiceReq (
        //	项目名称
        val projectName: String,
        //地址
        val address: String,
        val contact: String,
        val phone: String
)
