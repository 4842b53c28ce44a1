/*
 * Holds one editable entry of a personal-profile list (a certificate, an education record, a work
 * record or a family member) and converts it to and from the server beans. A fromXxxBean factory
 * fills the item from a response bean and sets its fragmentType, editable flag, numbered title and
 * sort. The matching serverXxxBean method turns the item back into a bean, with the caller's phone
 * as creator. The toXxxEditReq helpers collect those beans from a list of fragments, in list
 * order, into one edit request. One class serves all four kinds, so which fields matter depends on
 * fragmentType; selectList and oldSelectList track picked media so needUploadFile can tell which
 * photos are new.
 */
package com.vellevex.user.ui.fragment.MyInfoFragmentItem

import android.text.TextUtils
import com.vellevex.user.bean.MyInfoCertificateEditReq
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationEditReq
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyEditReq
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoWorkEditReq
import com.vellevex.user.bean.MyInfoWorkRsp
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Fields that a given kind never sets keep their default empty string. As a Serializable, the
 * media lists and every field are written out with the item.
 */
class MyInfoCertificateFragmentItem : Serializable {

    var networkPhotoPaths: List<String>? = null
    /**
     * Set only by fromCertificateBean from the remark, and read back only by
     * serverCertificateBean.
     */
    var networkPhotoIds: List<String>? = null

    /**
     * Returns the media in selectList that are not in oldSelectList, keeping selectList order.
     */
    fun needUploadFile() : List<LocalMedia>? {
        var waitingUploadList = ArrayList<LocalMedia>()
        for (temp in this.selectList) {
            // Media already present when the item was loaded are skipped; the match relies on
            // LocalMedia's equals, through contains.
            if (oldSelectList.contains(temp)) {

            } else {
                waitingUploadList.add(temp)
            }
        }
        // Returns null rather than an empty list when nothing is new, so callers must check for
        // null.
        if (waitingUploadList.size > 0) {
            return waitingUploadList
        }
        return null
    }

    /**
     * Should hold the media that were already there before the user adds more; anything in
     * selectList that is missing here counts as new in needUploadFile.
     */
    val oldSelectList = ArrayList<LocalMedia>()
    val selectList = ArrayList<LocalMedia>()

    /**
     * Chooses which title labels apply, and which fields the matching factory and serverXxxBean
     * method fill.
     */
    var fragmentType = fragmentType_certificate
    /**
     * For certificates, category and name are swapped against the bean: category maps to the
     * bean's name and name to its type, in both directions, so a round trip keeps each value in
     * place.
     */
    var category: String? = ""
    var name: String? = ""
    var number: String? = ""
    var cycle: String? = ""
    var professionalTitle: String? = ""
    /**
     * startTime and endTime are read from the bean's *Str date fields and sent back in the plain
     * date fields (winningDate or beginDate, and endDate), so they keep the format the server
     * sent.
     */
    var startTime: String? = ""
    var endTime: String? = ""
    /**
     * For education the remark is sent back as is; for certificates it carries photo ids, and
     * serverCertificateBean rebuilds it from networkPhotoIds instead.
     */
    var ReMark: String? = ""
    var FileUrl: String? = ""

    var title: String? = ""
    var editable = true
    var id: String? = ""
    /**
     * For education this maps to the bean's job field, both in and out.
     */
    var education: String? = ""
    var major: String? = ""

    var companyNature: String? = ""
    var companyScale: String? = ""
    var dept: String? = ""
    var job: String? = ""

    var Attestor: String? = ""
    /**
     * Shared by two kinds: work maps it to tel, and family maps it to contactInformation.
     */
    var Tel: String? = ""
    var LeaveReasons: String? = ""

    var Relationship: String? = ""
    var Age: String? = ""
    var Birthday: String? = ""
    var WorkUnit: String? = ""

    /**
     * Set to the index passed to the factory, the same number that ends the title.
     */
    var sort: Int = 0

    // The fields above under the names the screens read and write them by.
    var reMark: String?
        @JvmName("reMark") get() = ReMark
        @JvmName("reMark") set(value) { ReMark = value }
    /**
     * Setting either name changes the same stored value. Because the getter and setter share one
     * JVM name, Java callers use fileUrl() and fileUrl(value) instead of getFileUrl and
     * setFileUrl.
     */
    var fileUrl: String?
        @JvmName("fileUrl") get() = FileUrl
        @JvmName("fileUrl") set(value) { FileUrl = value }
    var attestor: String?
        @JvmName("attestor") get() = Attestor
        @JvmName("attestor") set(value) { Attestor = value }
    var tel: String?
        @JvmName("tel") get() = Tel
        @JvmName("tel") set(value) { Tel = value }
    var leaveReasons: String?
        @JvmName("leaveReasons") get() = LeaveReasons
        @JvmName("leaveReasons") set(value) { LeaveReasons = value }
    var relationship: String?
        @JvmName("relationship") get() = Relationship
        @JvmName("relationship") set(value) { Relationship = value }
    var age: String?
        @JvmName("age") get() = Age
        @JvmName("age") set(value) { Age = value }
    var birthday: String?
        @JvmName("birthday") get() = Birthday
        @JvmName("birthday") set(value) { Birthday = value }
    var workUnit: String?
        @JvmName("workUnit") get() = WorkUnit
        @JvmName("workUnit") set(value) { WorkUnit = value }

    /**
     * Type keys are plain strings compared with ==, which in Kotlin compares contents, so any
     * equal string passed in matches.
     */
    companion object {

        private val fragmentType_certificate = "certificate"
        private val fragmentType_edu = "edu"
        private val fragmentType_work = "work"
        private val fragmentType_family = "family"

        private val categoryType_category = "category"
        private val categoryType_name = "name"
        private val categoryType_education = "education"
        private val categoryType_nature = "nature"
        private val categoryType_scale = "scale"
        private val categoryType_post = "post"
        private val categoryType_family = "family"

        fun getFragmentTypeCertificate(): String {
            return fragmentType_certificate
        }

        fun getFragmentTypeEdu(): String {
            return fragmentType_edu
        }

        fun getFragmentTypeWork(): String {
            return fragmentType_work
        }

        fun getFragmentTypeFamily(): String {
            return fragmentType_family
        }

        fun getCategoryTypeCategory(): String {
            return categoryType_category
        }

        fun getCategoryTypeName(): String {
            return categoryType_name
        }

        fun getCategoryTypeEducation(): String {
            return categoryType_education
        }

        fun getCategoryTypeNature(): String {
            return categoryType_nature
        }

        fun getCategoryTypeScale(): String {
            return categoryType_scale
        }

        fun getCategoryTypePost(): String {
            return categoryType_post
        }

        fun getCategoryTypeFamily(): String {
            return categoryType_family
        }

        // The same types as properties, the form most screens use.
        val fragmentTypeCertificate: String @JvmName("fragmentTypeCertificate") get() = fragmentType_certificate
        val fragmentTypeEdu: String @JvmName("fragmentTypeEdu") get() = fragmentType_edu
        val fragmentTypeWork: String @JvmName("fragmentTypeWork") get() = fragmentType_work
        val fragmentTypeFamily: String @JvmName("fragmentTypeFamily") get() = fragmentType_family
        val categoryTypeCategory: String @JvmName("categoryTypeCategory") get() = categoryType_category
        val categoryTypeName: String @JvmName("categoryTypeName") get() = categoryType_name
        val categoryTypeNature: String @JvmName("categoryTypeNature") get() = categoryType_nature
        val categoryTypeScale: String @JvmName("categoryTypeScale") get() = categoryType_scale
        val categoryTypePost: String @JvmName("categoryTypePost") get() = categoryType_post

        /**
         * Appends index to a per-type label; for example, the work type with index 2 gives the
         * work label followed by 2. An unknown type leaves the label empty, so the title is just
         * the number.
         */
        fun buildItemTitle(fragmentType: String, index: Int, ableEdit: Boolean): String {

            var typeStr = ""

            if (fragmentType == getFragmentTypeCertificate()) {
                typeStr = "证件"
            } else if (fragmentType == getFragmentTypeEdu()) {
                typeStr = "经历"
            } else if (fragmentType == getFragmentTypeWork()) {
                typeStr = "履历"
            } else if (fragmentType == getFragmentTypeFamily()) {
                typeStr = "成员"
            }

            return typeStr + index
        }

        /**
         * Returns an empty string for any type other than the four known ones.
         */
        fun getPageTitle(fragmentType: String): String {
            if (fragmentType == getFragmentTypeCertificate()) {
                return "个人证件信息"
            } else if (fragmentType == getFragmentTypeEdu()) {
                return "个人教育经历"
            } else if (fragmentType == getFragmentTypeWork()) {
                return "个人工作履历"
            } else if (fragmentType == getFragmentTypeFamily()) {
                return "家庭成员"
            }

            return ""
        }

        /**
         * Also returns an empty string for an unknown type, like getPageTitle.
         */
        fun getSectionTitle(fragmentType: String): String {
            if (fragmentType == getFragmentTypeCertificate()) {
                return "证件信息"
            } else if (fragmentType == getFragmentTypeEdu()) {
                return "教育经历"
            } else if (fragmentType == getFragmentTypeWork()) {
                return "工作履历"
            } else if (fragmentType == getFragmentTypeFamily()) {
                return "家庭成员"
            }

            return ""
        }

        /**
         * A null bean yields a blank certificate item that has only its type, editable flag, title
         * and sort set.
         */
        fun fromCertificateBean(bean: MyInfoCertificateRsp.CertificateBean?, canEdit: Boolean, index: Int): MyInfoCertificateFragmentItem {

            var item = MyInfoCertificateFragmentItem()
            item.fragmentType = getFragmentTypeCertificate()
            item.editable = canEdit

            // A remark "7,9" becomes ids ["7","9"]; a null remark leaves networkPhotoIds null, and
            // an empty one gives a list holding one empty id.
            if (bean != null) {
                item.id = bean.id
                item.category = bean.name
                item.name = bean.type
                item.number = bean.certificateNO
                item.cycle = bean.cycle
                item.professionalTitle = bean.professionalTitle
                item.startTime = bean.winningDateStr
                item.endTime = bean.endDateStr
                item.ReMark = bean.reMark
                item.FileUrl = bean.fileUrl
                // the remark carries the comma-separated photo ids
                item.networkPhotoIds = bean.reMark?.split(",")
            }

            item.title = buildItemTitle(item.fragmentType, index, canEdit)
            item.sort = index
            return item
        }

        /**
         * The start date comes from beginDateStr, and the degree comes from job, not from a
         * dedicated field.
         */
        fun fromEducationBean(bean: MyInfoEducationRsp.ListBean?, canEdit: Boolean, index: Int): MyInfoCertificateFragmentItem {

            var item = MyInfoCertificateFragmentItem()
            item.fragmentType = getFragmentTypeEdu()
            item.editable = canEdit

            if (bean != null) {
                item.id = bean.id
                item.name = bean.schoolName
                item.education = bean.job
                item.major = bean.specialty
                item.startTime = bean.beginDateStr
                item.endTime = bean.endDateStr
                item.ReMark = bean.reMark
            }

            item.title = buildItemTitle(item.fragmentType, index, canEdit)
            item.sort = index
            return item
        }

        /**
         * The company nature comes from the bean's type, and the phone from its tel.
         */
        fun fromWorkBean(bean: MyInfoWorkRsp.ListBean?, canEdit: Boolean, index: Int): MyInfoCertificateFragmentItem {

            var item = MyInfoCertificateFragmentItem()
            item.fragmentType = getFragmentTypeWork()
            item.editable = canEdit

            if (bean != null) {
                item.id = bean.id
                item.startTime = bean.beginDateStr
                item.endTime = bean.endDateStr
                item.name = bean.name
                item.companyNature = bean.type
                item.companyScale = bean.scale
                item.dept = bean.deptName
                item.job = bean.job
                item.Attestor = bean.attestor
                item.Tel = bean.tel
                item.LeaveReasons = bean.leaveReasons
            }

            item.title = buildItemTitle(item.fragmentType, index, canEdit)
            item.sort = index
            return item
        }

        /**
         * The contact number is stored in Tel, and the birthday is read from birthdayStr.
         */
        fun fromFamilyBean(bean: MyInfoFamilyRsp.ListBean?, canEdit: Boolean, index: Int): MyInfoCertificateFragmentItem {

            var item = MyInfoCertificateFragmentItem()
            item.fragmentType = getFragmentTypeFamily()
            item.editable = canEdit

            if (bean != null) {
                item.id = bean.id
                item.name = bean.name
                item.Relationship = bean.relationship
                item.Tel = bean.contactInformation
                item.Age = bean.age
                item.Birthday = bean.birthdayStr
                item.WorkUnit = bean.workUnit
            }

            item.title = buildItemTitle(item.fragmentType, index, canEdit)
            item.sort = index
            return item
        }

        /**
         * Builds one bean per fragment, in list order. The !! throws a NullPointerException if any
         * fragment has no fragmentItem, so no partial request is returned.
         */
        fun toCertificateEditReq(list: List<MyInfoCertificateFragment>, phone: String) : MyInfoCertificateEditReq {
            var req = MyInfoCertificateEditReq()
            var items = ArrayList<MyInfoCertificateRsp.CertificateBean>()
            for (item in list) {
                var temp = item.fragmentItem!!.serverCertificateBean(phone)
                items.add(temp)
            }
            req.data = items

            return req
        }

        /**
         * Works like toCertificateEditReq, but collects education beans; the same null
         * fragmentItem rule applies.
         */
        fun toEducationEditReq(list: ArrayList<MyInfoCertificateFragment>, phone: String) : MyInfoEducationEditReq {
            var req = MyInfoEducationEditReq()
            var items = ArrayList<MyInfoEducationEditReq.ListBean>()
            for (item in list) {
                var temp = item.fragmentItem!!.serverEducationBean(phone)
                items.add(temp)
            }
            req.data = items

            return req
        }

        /**
         * Works like toCertificateEditReq, but collects work beans stamped with phone.
         */
        fun toWorkEditReq(list: List<MyInfoCertificateFragment>, phone: String) : MyInfoWorkEditReq {
            var req = MyInfoWorkEditReq()
            var items = ArrayList<MyInfoWorkRsp.ListBean>()
            for (item in list) {
                var temp = item.fragmentItem!!.serverWorkBean(phone)
                items.add(temp)
            }
            req.data = items

            return req
        }

        /**
         * Works like toCertificateEditReq, but collects family beans stamped with phone.
         */
        fun toFamilyEditReq(list: List<MyInfoCertificateFragment>, phone: String) : MyInfoFamilyEditReq {
            var req = MyInfoFamilyEditReq()
            var items = ArrayList<MyInfoFamilyRsp.ListBean>()
            for (item in list) {
                var temp = item.fragmentItem!!.serverFamilyBean(phone)
                items.add(temp)
            }
            req.data = items

            return req
        }

        /**
         * When the input is null, empty or unparseable, returns the current time instead of
         * throwing. A ParseException is printed and then swallowed. A new SimpleDateFormat is
         * built on each call with the default locale.
         */
        fun parseDate(dateStr: String?, famatter: String): Date {

            var date = Date()
            if (!TextUtils.isEmpty(dateStr)) {
                try {
                    date = SimpleDateFormat(famatter).parse(dateStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return date
        }

    }

    /**
     * Maps the fields back in the reverse of fromCertificateBean, including the swapped category
     * and name, and puts startTime into winningDate.
     */
    fun serverCertificateBean(phone: String): MyInfoCertificateRsp.CertificateBean {
        var bean = MyInfoCertificateRsp.CertificateBean()
        bean.name = this.category
        bean.type = this.name
        bean.certificateNO = this.number
        bean.creator = phone
        bean.professionalTitle = this.professionalTitle
        bean.winningDate = this.startTime
        bean.endDate = this.endTime
        bean.id = this.id
        bean.cycle = this.cycle

        // photo ids are sent comma-separated in the remark field
        networkPhotoIds?.let {
            // For example, ids ["7","9"] give "7,9". When the ids are null or empty the remark
            // stays at the bean's default, and ReMark itself is never copied here.
            if (it.isNotEmpty()) {
                bean.reMark = it.joinToString(",")
            }
        }

        return bean
    }

    /**
     * Unlike certificates, the remark is copied straight from ReMark, and education goes back into
     * job.
     */
    fun serverEducationBean(phone: String): MyInfoEducationEditReq.ListBean {
        var bean = MyInfoEducationEditReq.ListBean()
        bean.schoolName = this.name
        bean.job = this.education
        bean.specialty = this.major
        bean.creator = phone
        bean.beginDate = this.startTime
        bean.endDate = this.endTime
        bean.reMark = this.ReMark
        bean.id = this.id
        return bean
    }

    /**
     * Reverses fromWorkBean field by field, with companyNature going to type and Tel going to tel.
     */
    fun serverWorkBean(phone: String): MyInfoWorkRsp.ListBean {
        var bean = MyInfoWorkRsp.ListBean()
        bean.name = this.name
        bean.type = this.companyNature
        bean.scale = this.companyScale
        bean.creator = phone
        bean.beginDate = this.startTime
        bean.endDate = this.endTime
        bean.deptName = this.dept
        bean.attestor = this.Attestor
        bean.job = this.job
        bean.tel = this.Tel
        bean.id = this.id
        bean.leaveReasons = this.LeaveReasons
        return bean
    }

    /**
     * Birthday goes to the plain birthday field, even though fromFamilyBean read it from
     * birthdayStr.
     */
    fun serverFamilyBean(phone: String): MyInfoFamilyRsp.ListBean{
        var bean = MyInfoFamilyRsp.ListBean()
        bean.name = this.name
        bean.relationship = this.Relationship
        bean.contactInformation = this.Tel
        bean.creator = phone
        bean.age = this.Age
        bean.birthday = this.Birthday
        bean.workUnit = this.WorkUnit
        bean.id = this.id
        return bean
    }

}
