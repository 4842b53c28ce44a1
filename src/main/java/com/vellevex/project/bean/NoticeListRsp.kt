/*
 * Models a notice list response and maps each notice's type code to an icon and a title color.
 */
package com.vellevex.project.bean

import com.vellevex.project.R
import java.io.Serializable

data class NoticeListRsp(
    val data:MutableList<NoticeListRoot>?
) {
    data class NoticeListRoot(
        val data:MutableList<NoticeListBean>?
    ):Serializable

    data class NoticeListBean(val id:String?,val title:String?,val contentText:String?,val time:String?, val type:String? = "0", val url:String?):Serializable{
        /**
         * A type of 0 gives the award icon and 1 gives the punish icon. Null or any other number
         * gives the devote icon. A non-numeric type makes toInt throw NumberFormatException.
         */
        fun leftImage() : Int{
            if(type != null && type.toInt() == 0){
                return R.drawable.notice_award
            }else if(type != null && type.toInt() == 1){
                return R.drawable.notice_punish
            }else{
                return R.drawable.notice_devote
            }
        }

        /**
         * Only type 0 gets #EB1726; every other type, null included, gets #242424.
         */
        fun titleColor() : String{
            if(type != null && type.toInt() == 0){
                return "#EB1726"
            }else{
                return "#242424"
            }
        }
    }
}
