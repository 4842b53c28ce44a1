/*
 * Minimal company record of id, short name and full name, all nullable.
 */
package com.vellevex.user.bean

data class SimpleCompanyRsp (
            //全称
            var fullName: String?,
            //表示公司id
            var id: String?,
            var name: String?)
