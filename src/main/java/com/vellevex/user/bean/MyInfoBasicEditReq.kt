package com.vellevex.user.bean

import java.io.Serializable

/**
 *
 * 修改基础信息
 */
data class MyInfoBasicEditReq(
        var id: String? = "",
        var avatar: String?="",//头像
        var sex: String?="",//性别
        var isMarriage: String?="",//婚姻状况
        var residence: String?="",//居住证
        var education: String?="",//最高学历
        var graduatedForm: String?="",//毕业学校
        var major: String?="",//专业
        var urgentName: String?="",//紧急联系人姓名
        var urgentPhone: String?="",//紧急联系人电话
        var faProvice: String?="",    //户籍省
        var faCity: String?="",	//户籍市
        var faArear: String?="",	//户籍区
        var faAddress: String?="",    //户籍详细地址
        var currentProvic: String?="", //现居住地(省)
        var currentCity: String?="",//现居住地(市)
        var currentArear: String?="",//现居住地(区)
        var currentAddress: String?="" //现居住地(详细地址)

) : Serializable
