package com.vellevex.project.bean

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

/**
 * 劳动量/考勤信息详情
 */
data class ApplyModuleDatailRsp(
    val data: RootData? = null
) : Serializable {

    /**
     * Unset evalstate and zgEdit default to 0, meaning not evaluated and not editable, when built
     * through this constructor.
     */
    data class RootData(
        /**
         * 旧 非月度考核独用
         */
        val workSample: DetailData? = null,
        /**
         * 月度考核详情列表(数据来自workInfo集合)
         */
        val userObjList: List<UserObjItem>? = null,
        /**
         * 考评状态 0：未考评 1：已考评
         */
        val evalstate: Int? = 0,
        /**
         * 是否可编辑干部评议信息： 1：可编辑 0：不可编辑（部门权限）
         */
        val zgEdit: Int? = 0
    ) : Serializable

    /**
     * Scores, their keys, the comments and deptUserIds are var so they can be changed in place
     * after parsing; all other fields stay read-only.
     */
    data class DetailData(
        /**用户名称*/
        val userName: String?,
        /**岗位code表，对应“岗位名称” 对应data.treeViewResult数据*/
        val post: String?,
        /**机构名称 */
        val orgName: String?,
        /**创建时间*/
        val createTime: String?,
        /**打分分值*/
        var myScore: Float?,
        /**部室打分分值*/
        var deptScore: Float?,
        /**部室打分分值对应的KEY*/
        var deptKey: String?,
        /**总工打分分值*/
        var chiefScore: Float?,
        /**总工打分分值对应的KEY*/
        var chiefKey: String?,
        /**考评状态 1 开启考评 2 关闭考评(写死的)*/
        val evalStatus: String?,
        /**项目名称*/
        val projectName: String?,
        /**"1" 干部 ,"2"编外 ,"3"临支 ,"4"应届毕业生 ,"5" 外部人员借调*/
        val category: String?,
        /**劳动量doc的_id*/
        val workId: String?,
        /**用户id*/
        val userId: String?,
        /**机构id */
        val orgId: String?,
        /**1：干部劳动量模块 2：编外劳动量模块 3：通用模块*/
        val workType: Int?,
        /**项目id*/
        val projectId: String?,
        /**项目部类别，对应createSearch/name、projectEvaltypeName返回的key值*/
        val workCategory: String?,
        /**部室评语*/
        var deptDesc: String?,
        /**总工评语*/
        var chiefDesc: String?,
        /**部室干部id 逗号分隔*/
        var deptUserIds: String?
    ) : Serializable

    data class UserObjItem(
        /**用户名称*/
        val userName: String?,
        /**用户id*/
        val userId: String?
    ) : Serializable, BaseSelectT {
        override fun name(): String {
            // A null userName becomes an empty string, so name() never returns null.
            return userName ?: ""
        }
    }

}
