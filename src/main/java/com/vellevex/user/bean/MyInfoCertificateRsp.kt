/*
 * Models a certificate-list reply: Gson maps the "Data" key onto a list of CertificateBean
 * entries. Both levels implement Serializable, so the whole object can go through Java
 * serialization.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoCertificateRsp(
        @SerializedName("Data")
        val data: List<CertificateBean>?
) : Serializable {

    /**
     * Must stay Serializable as well, since the outer class holds a list of these.
     */
    data class CertificateBean(
            var Userid: String? = "",
            @SerializedName("Name")
            var name: String? = "",
            @SerializedName("Type")
            var type: String? = "",
            @SerializedName("CertificateNO")
            var certificateNO: String? = "",
            @SerializedName("Cycle")
            var cycle: String? = "",
            @SerializedName("Creator")
            var creator: String? = "",
            @SerializedName("ProfessionalTitle")
            var professionalTitle: String? = "",
            @SerializedName("WinningDateStr")
            var winningDateStr: String? = "",
            @SerializedName("EndDateStr")
            var endDateStr: String? = "",
            @SerializedName("WinningDate")
            var winningDate: String? = "",
            @SerializedName("EndDate")
            var endDate: String? = "",
            @SerializedName("FileUrl")
            var fileUrl: String? = "",
            @SerializedName("ReMark")
            var reMark: String? = "",
            @SerializedName("Id")
            var id: String? = ""
    ) : Serializable
}
