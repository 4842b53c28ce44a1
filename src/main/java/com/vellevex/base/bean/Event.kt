/*
 * Groups event classes. Most carry one value such as an id, count, position or flag, WeatherEvent
 * carries six weather strings, and several, like Project and Db, carry none.
 */
package com.vellevex.base.bean

class Event {

    class Project

    class HomeTittleEvent(var content:String)

    class MessageBadgeEvent(var isVisible: Boolean)

    class Clerk

    class DefaultProject(var id:String)

    class StartProject(var id:String)

    class WeatherEvent(var city:String?,var temperature:String?,var toal_temp:String?,var weather:String?,var wind:String?,var updateTime:String?){

    }

    class TotalCount(var count:Int){

    }

    class ApprovlList(var pos:Int){

    }

    class UpdateMessage

    class Db

    //未读数量
    class UnreadNumber(var num:Int)

    //显示已提交
    class ShowCommited(var type:String,var id:String)

}
