/*
 * Describes one project record that Gson can fill from JSON, that is also a BaseDbModel, and that
 * Android can pass in a Parcel. A Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order with matching calls. Identity is checked at
 * three levels: isSame compares id, equals compares id and fullName, and isUiContentSame compares
 * a wider set of displayed fields.
 */
package com.vellevex.buildoperator.honyuplatform.db.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vellevex.base.db.BaseDbModel

/**
 * Every parameter has a default, so ProjectModel() builds an empty record. Gson reads the JSON key
 * isDelete into delete.
 */
data class ProjectModel(var id: String? = "",

                        var addr: String? = "",

                        var companyCode: String? = "",

                        var companyId: String? = "",

                        var fullName: String? = "",

                        var shortName: String? = "",

                        var imagePath: String? = "",

                        @SerializedName("isDelete")
                        var delete: String? = "",

                        var projectCategory: String? = "",

                        var projectCode: String? = "",

                        var contractStartTime: Long? = 0,

                        var contractEndTime: Long? = 0,

                        var createTime: Long? = 0,

                        var updateTime: Long? = 0,

                        var latitude: Double = 0.0,

                        var longitude: Double = 0.0,

                        var projectStatus: Int? = 0,

                        var projectType: Int? = 0,

                        var name: String? = "",

                        var collected: Int? = 0,

                        var participation: Int? = 0,

                        var sort: String? = "",

                        var organizationId: String? = "",

                        var organizationName: String? = "",

                        var projectCycleName: String? = "") : BaseDbModel<ProjectModel>(), Parcelable {

    /**
     * Reads 21 values in the order writeToParcel writes them. The four properties after
     * participation are not in the Parcel, so they keep their defaults. Nullable Longs and Ints
     * come back through readValue with as?, so a written null stays null; latitude and longitude
     * use a plain as Double because they are never null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Double::class.java.classLoader) as Double,
            parcel.readValue(Double::class.java.classLoader) as Double,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only an exact ProjectModel can match, so a subclass instance is never equal.
        if (other == null || ProjectModel::class.java != other.javaClass) {
            return false
        }
        val model = other as ProjectModel?
        return (equals(id, model?.id)
                && equals(fullName, model?.fullName))
    }

    override fun hashCode(): Int {
        // A null id hashes to 0. Hashing only id keeps models that equals accepts (same id and
        // fullName) on the same hash.
        return id?.hashCode() ?: 0
    }

    override fun isSame(model: ProjectModel?): Boolean {
        // Compares only id; a null model throws from !!.
        return this === model || equals(id, model!!.id)
    }

    fun isUiContentSame(model: ProjectModel?): Boolean {
        // && binds tighter than ||, so this is true for the same instance or when every listed
        // field matches. name, collected, participation, sort and the organization fields are not
        // compared, and a null model throws from !!.
        return (this === model
                || contractStartTime == model!!.contractStartTime
                && contractEndTime == model.contractEndTime
                && createTime == model.createTime
                && updateTime == model.updateTime
                && latitude == model.latitude
                && longitude == model.longitude
                && projectStatus == model.projectStatus
                && projectType == model.projectType
                && equals(addr, model.addr)
                && equals(companyCode, model.companyCode)
                && equals(fullName, model.fullName)
                && equals(companyId, model.companyId)
                && equals(imagePath, model.imagePath)
                && equals(delete, model.delete)
                && equals(projectCategory, model.projectCategory)
                && equals(projectCode, model.projectCode)
                && equals(shortName, model.shortName))
    }

    /**
     * This two-argument helper is picked over the one-argument override by its arity; it returns
     * true when both values are null or when o1.equals(o2).
     */
    fun equals(o1: Any?, o2: Any?): Boolean {
        return o1 == o2 || o1 != null && o1.equals(o2)
    }

    override fun toString(): String {
        // Delegates to the superclass, which replaces the field listing a data class would
        // otherwise generate.
        return super.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(addr)
        parcel.writeString(companyCode)
        parcel.writeString(companyId)
        parcel.writeString(fullName)
        parcel.writeString(shortName)
        parcel.writeString(imagePath)
        parcel.writeString(delete)
        parcel.writeString(projectCategory)
        parcel.writeString(projectCode)
        parcel.writeValue(contractStartTime)
        parcel.writeValue(contractEndTime)
        parcel.writeValue(createTime)
        parcel.writeValue(updateTime)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(projectStatus)
        parcel.writeValue(projectType)
        parcel.writeString(name)
        parcel.writeValue(collected)
        parcel.writeValue(participation)
    }

    override fun describeContents(): Int {
        // 0 means the Parcel carries no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android reads to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProjectModel> {
        override fun createFromParcel(parcel: Parcel): ProjectModel {
            return ProjectModel(parcel)
        }

        override fun newArray(size: Int): Array<ProjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
