/*
 * Gathers constants that classify approval form widgets: string tags naming each widget kind, a
 * few default answer texts, and integer type codes. Apart from type_none, every member is a var
 * with a private setter, so outside code can only read it, and nothing inside this object
 * reassigns any of them. The string tags and integer codes are separate groups, and no mapping
 * between them is kept here.
 */
package com.vellevex.project.bean

object ApprovalWidgetType {

    /**
     * type_none is the only val, and its 0 sits below the 1 to 15 range of the other integer
     * codes.
     */
    val type_none:Int =0  //空类型
    /**
     * Tags must be matched exactly as spelled: "lable" and "checkbox" are lower case while most
     * tags start with a capital.
     */
    var lable:String = "lable"                //标题类型
        private set
    var shortString:String = "ShortString"              //单行文本类型
        private set
    var string:String = "String"              //多行文本类型
        private set
    var radio = "Radio"                  //单选类型
        private set
    var checkbox = "checkbox"              //多选类型
        private set
    /**
     * Attachments come as two id and name pairs, and the trailing 1 marks the second pair.
     */
    var attachmentId = "AttachmentId"          //附件类型1
        private set
    var attachmentName = "AttachmentName"        //附件类型1
        private set
    var attachmentId1 = "AttachmentId1"         //附件类型2
        private set
    var attachmentName1 = "AttachmentName1"       //附件类型2
        private set
    var discussion = "Discussion"             //讨论框
        private set
    var dateTime = "DateTime"               //日期时间
        private set
    var applyDateTime = "ApplyDateTime"          //日期时间
        private set
    var double = "Double"
        private set
    var singleSelectName = "SingleSelectName"         //单选选人
        private set
    var singleSelectId = "SingleSelectId"           //单选选人(id)
        private set
    var singleSelectOrg = "SingleSelectOrg"          //部门单选(name)
        private set
    var singleSelectOrgId = "SingleSelectOrgId"        //部门单选(id)
        private set
    var singleSelectOrgNames = "SingleSelectOrgNames"    //部门多选(name)
        private set
    /**
     * This property name starts with a capital, unlike its neighbours, so callers must write it
     * that way.
     */
    var SingleSelectOrgIds = "SingleSelectOrgIds"      //部门多选(id)
        private set
    var reimbursementChild = "ReimbursementChild"   // 子表单（非表格）
        private set
    var employJsonString = "EmployJsonString"
        private set
    /**
     * These names do not match their tag text: regularEvalute holds "scoreInfoType" and
     * regularWelfare holds "zzInfoType".
     */
    var regularEvalute = "scoreInfoType"
        private set
    var regularWelfare = "zzInfoType"
        private set
    var score = "score"              //分数
        private set
    var invoiceTitle = "invoiceTitle"
        private set
    var money = "Money"
        private set
    var travelTable = "TravelTable"
        private set
    var foodTable = "FoodTable"
        private set
    var accoTable = "AccoTable"
        private set
    /**
     * Unlike its neighbours, this holds a fixed identifier string rather than a widget tag name.
     */
    var reimbursementId = "d2b7eeef-7042-43db-8cb6-ee1c52fd9a7f"
        private set
    var ReimbursementApply = "ReimbursementApplyNew"
        private set
    var SpecialFunds = "SpecialFunds"
        private set
    var exportPDF = "exportPDF"  //导出按钮
        private set
    /**
     * These three hold Chinese default answer texts, not widget tags.
     */
    var processRegularSuggestDefaultValue = "予以转正"
        private set
    var addSalarySuggestDefaultValue = "予以调薪"
        private set
    var lZAgreeValue = "同意"
        private set
    var province  = "ProvinceSelect"       //省级地址
        private set
    var bContractSelect = "BContractSelect"    //合同选择器
        private set
    var compositeControl = "CompositeControl"    //组合单元格
        private set
    /**
     * These four tags share the "SpecialFunds" prefix with the SpecialFunds tag above, so a prefix
     * test would match all five.
     */
    var SpecialFundsHTJK  = "SpecialFundsHTJK"  //合同金可用
        private set
    var SpecialFundsBGJK  = "SpecialFundsBGJK"  //标签金可用
        private set
    var SpecialFundsJSJK  = "SpecialFundsJSJK"  //技术金可用
        private set
    var SpecialFundsHJJK  = "SpecialFundsHJJK"  //行政经费可用
        private set
    var lableText = "lableText"
        private set
    var radioSelectId = "RadioSelectId"
        private set
    var checkboxSelectId = "checkboxSelectId"
        private set
    var monthSelect = "MonthSelect"        //月份选择
        private set
    var amountConversion = "AmountConversion"       //金额转换
        private set
    var livingSummaryChild = "LivingSummaryChild"     //生活费核算（子表单）
        private set
    /**
     * The two salary adjustment tags pair in meaning with the type_add_salary_money and
     * type_add_salary_kpi codes at the end of this object.
     */
    var addSalary_money = "CsSalaryInfoType"
        private set
    var addSalary_kpi = "CheckResultType"
        private set
    /**
     * The integer codes run 1 to 15 without gaps or repeats, so a new kind would take 16 to stay
     * distinct.
     */
    var type_text:Int = 1                  //文本
        private set
    var type_long_text:Int = 2             //长文本
        private set
    var type_choice:Int = 3                //选择
        private set
    var type_picture:Int = 4               //图片
        private set
    var type_discussion:Int = 5            //备注（讨论框）
        private set
    var type_score:Int = 6                 //评分
        private set

    var type_reimbursementChild:Int = 7    //子表单（非表格）
        private set
    var type_Composite:Int = 8             //组合单元格
        private set
    var type_mutable_choice:Int = 9        //选项集（多选）
        private set
    var type_liveCost_table:Int = 10       //生活费核算表格
        private set
    var type_new_staff_join:Int = 11       //新员工入职
        private set
    var type_regular_evalute:Int = 12      //转正评分
        private set
    var type_regular_welfare:Int = 13      //转正福利
        private set
    var type_add_salary_money:Int = 14     //调薪薪资项
        private set
    var type_add_salary_kpi:Int = 15       //调薪KPI
        private set
}
