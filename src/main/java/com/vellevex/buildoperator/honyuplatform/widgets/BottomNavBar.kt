package com.vellevex.buildoperator.honyuplatform.widgets

import android.content.Context
import android.util.AttributeSet

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class BottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : BottomNavigationBar(context, attrs, defStyleAttr) {

    /**
     * Stays null until setMsgItemBadge runs; every use goes through ?., so checkMsgBadge does
     * nothing before then.
     */
    private var mMsgBadge: TextBadgeItem? = null

    private var mBadgeVersion = 0

    //激活某一个item
    fun activateItem(position: Int) {
        selectTab(position)
    }

    //有消息时设置数量并在1秒后于主线程更新Badge，否则调用hide(false)
    fun checkMsgBadge(count: Int) {
        val version = ++mBadgeVersion
        // Zero and negative counts both take the else branch.
        if (count > 0) {
            mMsgBadge?.setText(count.toString())
            Run.onBackground(Action {
                // Blocks the thread running this Action for 1000 ms before the inner Action is
                // passed to Run.onUiSync.
                Thread.sleep(1000L)
                Run.onUiSync(Action {
                    if (version == mBadgeVersion) mMsgBadge?.show(false)
                })
            })
        } else {
            mMsgBadge?.hide(false)
        }
    }

    //为消息Tab设置Badge
    fun setMsgItemBadge(msgItem: BottomNavigationItem) {
        // Each call replaces the previous badge; checkMsgBadge only reaches the latest one.
        mMsgBadge = TextBadgeItem()
        mMsgBadge?.hide(false)
        msgItem.setBadgeItem(mMsgBadge)
    }

}
