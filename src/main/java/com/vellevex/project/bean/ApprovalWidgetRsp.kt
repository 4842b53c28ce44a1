/*
 * Models an approval form response as a tree of serializable data classes and turns parts of it
 * into rows for list adapters. The top level holds the form's fields, flow chart steps, work
 * history and two status numbers. Each Field maps its type string to a view type through
 * getItemType. It also rebuilds reimbursement or living cost sub-table rows from a JSON string
 * when asked. myclone round-trips the whole tree through Java serialization, which is why every
 * nested class implements Serializable.
 */
package com.vellevex.project.bean

import android.util.Log
import com.vellevex.project.ui.adapter.ApprovalLifeCostAdapter
import com.vellevex.project.ui.adapter.ApprovalReimburesementAdapter
import com.vellevex.project.utils.FileUtil
import org.json.JSONArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Every property is mutable, and all but the two Int status values are nullable, so callers must
 * handle null lists. As a data class, equals and copy use only these six constructor properties,
 * and copy() shares the same list instances, so an independent copy needs myclone.
 */
data class ApprovalWidgetRsp(
    var fields: List<Field>?,
    var flowCharts: List<FlowChart>?,
    var workFlowStatus: Int,
    var workFinishButton: Int,

    var activityName: String?,
    var workHistory: List<WorkHistory>?
) : Serializable {
    //深拷贝
    fun myclone(): ApprovalWidgetRsp? {
        //序列化
        val baos = ByteArrayOutputStream()
        // Writes this object graph to an in-memory byte array and reads it back, which yields new
        // instances of every nested object and list instead of shared references. Every object
        // reachable from here must be serializable. If one is not, Java raises
        // NotSerializableException, which is an IOException, so the trace is printed and null is
        // returned.
        try {
            val oos = ObjectOutputStream(baos)
            oos.writeObject(this)
            val bis = ByteArrayInputStream(baos.toByteArray())
            val ois = ObjectInputStream(bis)
            val item = ois.readObject()
            // The stream holds only the object written above, so what is read back is an
            // ApprovalWidgetRsp.
            return item as ApprovalWidgetRsp
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Reached only after a caught exception, so callers get null rather than a partial copy.
        return null
    }

    /**
     * One entry of the approval history. Every value, including isBack and flowStatue, is kept as
     * a raw string and is not parsed here.
     */
    data class WorkHistory(
        var activeName: String?,
        var finishTime: String?,
        var participant: String?,
        var approvalOpinion: String?,
        var isBack: String?,
        var flowStatue: String?
    ) : Serializable

    /**
     * One step of the flow chart: its label text and a status string that this class does not
     * interpret.
     */
    data class FlowChart(var text: String?, var status: String?) : Serializable

    /**
     * One form control. type selects the view through getItemType, visible decides whether it gets
     * a view type at all, and ReimbursementChildDetail or reimburItems feed the sub-table readers
     * below. textHeight is the only constructor parameter with a default, so every other argument
     * must be passed when building a Field.
     */
    data class Field(
        var dataFieldName: String?,
        var displayName: String?,
        var type: String?,
        var defaultValue: String?,
        var dataFormatString: String?,
        var value: String?,
        var comments: List<Comment>?,
        var visible: Boolean,
        var editable: Boolean,
        var relation: String?,
        var unit: String?,
        var required: Boolean,
        var fieldAssociation: String?,
        var Preconditions: String?,
        var textHeight: Int = 0,
        var placeholder: String?,
        //报销/生活费子表详情(JSON)
        var ReimbursementChildDetail: String?,
        //报销子表本地修改和选择的
        var reimburItems: List<ApprovalReimburesementAdapter.ApprovalReimburesementItem>?,
        var flowPicAttachments: List<FileItem>?, // 工作流图片附件
        var flowFileAttachments: List<FileItem>?, // 工作流文件附件
        var regularEvluateScore: RegularEvluateScore?, //员工转正打分
        var regularTryWelfare: RegularWelfare?, //员工试用期的福利
        var regularWelfare: RegularWelfare? //员工转正的福利

    ) : Serializable {
        /**
         * Declared in the class body rather than the constructor, so it is left out of equals,
         * hashCode, toString and copy, and two fields that differ only here compare equal. It is
         * still an ordinary field, so myclone carries it over. It stays null until something
         * assigns it.
         */
        var viewIndex: Int? = null

        /**
         * Compares type against the ApprovalWidgetType constants one branch at a time and returns
         * the matching view type only when visible is true. Several types share one view type:
         * radio, checkbox, dateTime and province all give type_choice, while radioSelectId and
         * checkboxSelectId give type_mutable_choice. Kotlin's == on strings compares content, so
         * any string equal to a constant matches, not only the same instance.
         */
        fun getItemType(): Int {
            var type: Int = ApprovalWidgetType.type_none
            // Example: a visible Field whose type equals lable yields type_text. The same Field
            // with visible false yields type_none, so hidden fields never get a real view type.
            if (this.type == ApprovalWidgetType.lable) {
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            } else if (this.type == ApprovalWidgetType.shortString) {
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            } else if (this.type == ApprovalWidgetType.string){
                if (visible) {
                    type = ApprovalWidgetType.type_long_text
                }
            }else if (this.type == ApprovalWidgetType.radio) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.checkbox) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.attachmentId || this.type == ApprovalWidgetType.attachmentId1) {
                // Both attachment id types show as plain text, while the attachment name types in
                // the next branch show as a picture.
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            } else if (this.type == ApprovalWidgetType.attachmentName || this.type == ApprovalWidgetType.attachmentName1) {
                if (visible) {
                    type = ApprovalWidgetType.type_picture
                }
            } else if (this.type == ApprovalWidgetType.discussion) {
                if (visible) {
                    type = ApprovalWidgetType.type_discussion
                }
            }
            else if(this.type == ApprovalWidgetType.dateTime){
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }else if(this.type == ApprovalWidgetType.applyDateTime){
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }else if (this.type == ApprovalWidgetType.double){
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            }else if (this.type == ApprovalWidgetType.singleSelectName) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }else if (this.type == ApprovalWidgetType.singleSelectId) {
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            }
            else if (this.type == ApprovalWidgetType.singleSelectOrg) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }
            else if (this.type == ApprovalWidgetType.singleSelectOrgId) {
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            }
            else if (this.type == ApprovalWidgetType.singleSelectOrgNames) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }
            else if (this.type == ApprovalWidgetType.reimbursementChild) {
                if (visible) {
                    type = ApprovalWidgetType.type_reimbursementChild
                }
            }
            else if (this.type == ApprovalWidgetType.score) {
                if (visible) {
                    type = ApprovalWidgetType.type_score
                }
            }
            else if (this.type == ApprovalWidgetType.invoiceTitle) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }
            else if (this.type == ApprovalWidgetType.money) {
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            }  else if (this.type == ApprovalWidgetType.travelTable) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.foodTable) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.accoTable) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.province) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.bContractSelect) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            } else if (this.type == ApprovalWidgetType.compositeControl) {
                if (visible) {
                    type = ApprovalWidgetType.type_Composite
                }
            }
            else if (this.type == ApprovalWidgetType.lableText){
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            }else if (this.type == ApprovalWidgetType.radioSelectId) {
                if (visible) {
                    type = ApprovalWidgetType.type_mutable_choice
                }
            } else if (this.type == ApprovalWidgetType.checkboxSelectId) {
                if (visible) {
                    type = ApprovalWidgetType.type_mutable_choice
                }
            }
            else if (this.type == ApprovalWidgetType.monthSelect) {
                if (visible) {
                    type = ApprovalWidgetType.type_choice
                }
            }
            else if (this.type == ApprovalWidgetType.amountConversion) {
                if (visible) {
                    type = ApprovalWidgetType.type_text
                }
            }
            //生活费
            else if (this.type == ApprovalWidgetType.livingSummaryChild) {
                if (visible) {
                    type = ApprovalWidgetType.type_liveCost_table
                }
            }
            //新员工人职
            else if (this.type == ApprovalWidgetType.employJsonString) {
                if (visible) {
                    type = ApprovalWidgetType.type_new_staff_join
                }
            }
            //正式员工考核
            else if (this.type == ApprovalWidgetType.regularEvalute) {
                if (visible) {
                    type = ApprovalWidgetType.type_regular_evalute
                }
            }
            //正式员工福利补贴
            else if (this.type == ApprovalWidgetType.regularWelfare) {
                if (visible) {
                    type = ApprovalWidgetType.type_regular_welfare
                }
            }
            //员工调薪薪酬
            else if (this.type == ApprovalWidgetType.addSalary_money) {

                if (visible) {
                    type = ApprovalWidgetType.type_add_salary_money
                }
            }
            else if (this.type == ApprovalWidgetType.addSalary_kpi) {
                if (visible) {
                    type = ApprovalWidgetType.type_add_salary_kpi
                }
            }
            // A null type, or a string that matches no branch, keeps type_none, which is the same
            // result an invisible field gets.
            return type
        }

        /**
         * A sign-off comment on a field. isAgree is a string, not a Boolean, and is stored as
         * received.
         */
        data class Comment(
            var text: String?,
            var userName: String?,
            var signTime: String?,
            var isAgree: String?,
            var activeName: String?
        ) : Serializable

        /**
         * Describes one uploaded attachment. All five values are optional strings.
         */
        data class FileItem(
            var name: String?, // 文件名 aa.docx

            var id: String?, // 文件id

            var fileUrl: String?, // 文件上传对应url

            var uploader: String?, // 文件上传人

            var uploadTime: String? // 文件上传时间
        ) : Serializable


        // 报销子表条目
        fun getReimburSubItems(): List<ApprovalReimburesementAdapter.ApprovalReimburesementItem>? {
            // The locally edited list wins, so once reimburItems holds at least one item, the JSON
            // in ReimbursementChildDetail is no longer read. A null or empty reimburItems falls
            // through to parsing, which builds a fresh list on every call. The parsed list is
            // never stored back into reimburItems.
            if (!reimburItems.isNullOrEmpty()) {
                return reimburItems
            } else if (!ReimbursementChildDetail.isNullOrEmpty()) {
                try {
                    // Each array entry must hold every key read below with a matching type;
                    // otherwise the error is caught and null is returned. ReimAmount may be any
                    // number and is formatted as a Double.
                    val result = JSONArray(ReimbursementChildDetail)
                    val l = ArrayList<ApprovalReimburesementAdapter.ApprovalReimburesementItem>()
                    for (i in 0 until result.length()) {
                        val json = result.getJSONObject(i)
                        val myer = ApprovalReimburesementAdapter.ApprovalReimburesementItem()
                        myer.let {
                            // sort is the position in the JSON array, counted from 1, as text, so
                            // the third entry gets "3".
                            it.sort = "${i + 1}"
                            it.desc = json["ExAbstract"] as String?
                            it.category = json["ExCategory"] as String?
                            it.money = "${(json["ReimAmount"] as Number).toDouble()}"
                            val pictureUrlStr = json["AttachmentUrls"] as String? // 图片链接
                            val pictureNameStr = json["AttachmentNames"] as String? // 图片名称
                            val pictureUrl = pictureUrlStr?.split(",")
                            val pictureName = pictureNameStr?.split(",")
                            // Photos are attached only when both lists exist and have the same
                            // length, and names and URLs are paired by position. For example,
                            // "a.png,b.png" with "u1,u2" attaches two items, while "a.png" with
                            // "u1,u2" attaches none and leaves the item's photo properties as the
                            // new item had them.
                            if (!pictureUrl.isNullOrEmpty() && !pictureName.isNullOrEmpty() && (pictureUrl?.size
                                    ?: 0) == (pictureName?.size ?: -1)
                            ) {
                                val photos = FileUtil.createImageMediaList(
                                    pictureName,
                                    pictureUrl
                                )
                                // The same name and URL lists also build a file list, so each
                                // attachment is exposed both as image media and as a file entry.
                                val fileBeanList = FileUtil.createFileBeanList(pictureName,pictureUrl)
                                it.networkPhotoPaths = photos
                                it.networkFilePaths = fileBeanList
                            }
                        }
                        l.add(myer)
                    }
                    return l
                } catch (e: Exception) {
                    // Items built before the failure are discarded, and only the exception text is
                    // logged.
                    Log.e("getReimburSubItems:", e.toString())
                }
            }
            return null
        }


        // 生活费子表条目
        fun getLifeCostSubItems(): List<ApprovalLifeCostAdapter.CostItem>? {
            // Unlike getReimburSubItems, this method has no locally edited list to prefer. It
            // parses ReimbursementChildDetail on every call and returns new CostItem objects each
            // time, so changes made to a returned item are not seen by the next call.
            if (!ReimbursementChildDetail.isNullOrEmpty()) {
                try {
                    // Each entry must hold these keys. ProjectName, Payeer, the attendance fields,
                    // Remark and BoardExpenses must be strings, and ReimbursementAmount must be a
                    // number, for the casts to succeed.
                    val result = JSONArray(ReimbursementChildDetail)
                    val l = ArrayList<ApprovalLifeCostAdapter.CostItem>()
                    for (i in 0 until result.length()) {
                        val json = result.getJSONObject(i)
                        val myer = ApprovalLifeCostAdapter.CostItem()
                        myer.let {
                            // Rows are numbered in array order starting at 1. ReimbursementAmount
                            // is formatted the same way as ReimAmount above, so 300 becomes
                            // "300.0".
                            it.sort = "${i + 1}"
                            it.projectName= json["ProjectName"] as String?
                            it.receiver = json["Payeer"] as String?
                            it.needWorkDay = json["AttendanceRequired"] as String?
                            it.realWorkDay = json["ActualAttendance"] as String?
                            it.remark = json["Remark"] as String?
                            it.eatCost = json["BoardExpenses"] as String?
                            it.money = "${(json["ReimbursementAmount"] as Number).toDouble()}"

                            // Attachments follow the same rule as the reimbursement rows: both
                            // comma-separated strings must be present and split into the same
                            // count, and they are matched by index.
                            val pictureUrlStr = json["AttachmentUrls"] as String? // 图片链接
                            val pictureNameStr = json["AttachmentNames"] as String? // 图片名称
                            val pictureUrl = pictureUrlStr?.split(",")
                            val pictureName = pictureNameStr?.split(",")
                            if (!pictureUrl.isNullOrEmpty() && !pictureName.isNullOrEmpty() && (pictureUrl?.size
                                    ?: 0) == (pictureName?.size ?: -1)
                            ) {
                                val photos = FileUtil.createImageMediaList(
                                    pictureName,
                                    pictureUrl
                                )
                                val fileBeanList = FileUtil.createFileBeanList(pictureName,pictureUrl)
                                // The media list goes to pictures and the file list to files, the
                                // CostItem counterparts of the reimbursement item's photo and file
                                // paths.
                                it.pictures = photos
                                it.files = fileBeanList
                            }
                        }
                        l.add(myer)
                    }
                    return l
                } catch (e: Exception) {
                    // The log tag is the same string the reimbursement reader uses, so searching
                    // the log for it finds failures from both readers.
                    Log.e("getReimburSubItems:", e.toString())
                }
            }
            // Null means there was no JSON detail to read, or an error occurred while
            // reading it.
            return null
        }
    }

    //员工转正的打分评估表
    data class RegularEvluateScore(
        var value1: Int = 0,var value2: Int = 0,
        var value3: Int = 0,var value4: Int = 0,
        var value5: Int = 0,var value6: Int = 0,
        var value7: Int = 0,var value8: Int = 0,
        var value9: Int = 0,var value10: Int = 0,
        var score1: Int = 0,var score2: Int = 0,
        var allScore: Int = 0
    ): Serializable

    //员工试用期/转正福利
    data class RegularWelfare(
        var post_level: String? = null,var edu_salary: String? = null,
        var profission_salary: String? = null,var attach_salary: String? = null,
        var post_salary: String? = null,var welfare_salary: String? = null,
        var part_time_salary: String? = null,var important_project_salary: String? = null,
        var total_salary: String? = null
    ): Serializable
}
