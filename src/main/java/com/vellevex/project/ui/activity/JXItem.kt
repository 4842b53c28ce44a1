/*
 * Holds the three display strings that JXAdapter writes into each row.
 */
package com.vellevex.project.ui.activity

//用于ListView适配器的对象
class JXItem {
    var time:String?=null
    var score:String?=null
    var dept:String?=null

    override fun toString(): String {
        return "time:"+time+"score:"+score+"dept:"+dept
    }
}
