/*
 * Posts an asynchronous UI-thread addItems that loads the given MetaValueRsp list into a bottom
 * SelectFragment when call() runs; a null range fails the non-null cast.
 */
package com.vellevex.project.ui.activity

import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

internal class MetaValueItemsAction(private val bottomFragment: SelectFragment<MetaValueRsp>,
                                    private val range: List<MetaValueRsp>?) : Action {

    override fun call() {
        Run.onUiAsync(Action {  bottomFragment.addItems(range as MutableList<MetaValueRsp>) })
    }
}
