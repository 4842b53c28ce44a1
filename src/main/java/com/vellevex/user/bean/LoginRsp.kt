/*
 * Models a login response made of a menu list, a token and user info, and builds it either from a
 * JSONObject or from an Android Parcel. The JSON constructor turns the menu array into entries
 * through authorityMenuList and reads the nested object through UserInfo's own JSON constructor.
 * On the Parcel path, the three fields are written and read back in one fixed order, and each
 * nested type is handled by its own CREATOR.
 */
package com.vellevex.user.bean

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class LoginRsp(
    val authorityMenu: MutableList<AuthorityMenu>?,
    var token:String? = "",
    val userInfo: UserInfo?
):Parcelable{
    /**
     * One menu entry of three strings, which both the JSON and the Parcel constructors fill in the
     * order functionName, id, type.
     */
    data class AuthorityMenu(
        val functionName: String? = "",
        val id: String? = "",
        val type: String? = ""
    ) :Parcelable {
        /**
         * getString throws JSONException when any of the three keys is absent, so one incomplete
         * entry aborts the whole LoginRsp parse.
         */
        constructor(jsonObject: JSONObject) : this(jsonObject.getString("functionName"),
            jsonObject.getString("id"),
            jsonObject.getString("type"))

        /**
         * Reads must follow writeToParcel's order exactly, because all three fields are strings
         * and a mismatch would silently swap values instead of failing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(functionName)
            parcel.writeString(id)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must be named CREATOR so that Parcel can rebuild entries, as createTypedArrayList does
         * in the outer Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<AuthorityMenu> {
            override fun createFromParcel(parcel: Parcel): AuthorityMenu {
                return AuthorityMenu(parcel)
            }

            override fun newArray(size: Int): Array<AuthorityMenu?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing authorityMenu, token or userInfo key makes the matching getJSON call throw, and a
     * present array is converted one element at a time.
     */
    constructor(jsonObject: JSONObject) : this(jsonObject.getJSONArray("authorityMenu").authorityMenuList(),
        jsonObject.getString("token"),
        UserInfo(jsonObject.getJSONObject("userInfo")))

    /**
     * Reads back in writeToParcel's order: typed list, then token, then UserInfo via its class
     * loader. A list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(AuthorityMenu.CREATOR),
        parcel.readString(),
        parcel.readParcelable(UserInfo::class.java.classLoader))

    /**
     * The order of these writes defines the Parcel layout that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(authorityMenu)
        parcel.writeString(token)
        parcel.writeParcelable(userInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRsp> {
        override fun createFromParcel(parcel: Parcel): LoginRsp {
            return LoginRsp(parcel)
        }

        override fun newArray(size: Int): Array<LoginRsp?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Five profile strings, filled from JSON by key or from a Parcel strictly in declaration
     * order.
     */
    data class UserInfo(
        val avatar: String? = "",
        val nickname: String? = "",
        val phone: String? = "",
        val pushId: String? = "",
        val userId: String? = ""
    ) : Parcelable {
        /**
         * Every key is required, and any absent one throws JSONException.
         */
        constructor(jsonObject: JSONObject) : this(jsonObject.getString("avatar"),
            jsonObject.getString("nickname"),
            jsonObject.getString("phone"),
            jsonObject.getString("pushId"),
            jsonObject.getString("userId"))

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        /**
         * Uses the same five-field order that the Parcel constructor reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            parcel.writeString(nickname)
            parcel.writeString(phone)
            parcel.writeString(pushId)
            parcel.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
