/*
 * Fetches relation cloud lists and meta values from the model and hands each result to the view.
 * Each call builds a BaseSubscriber from view and context and subscribes it together with
 * lifecycleProvider. Neither subscriber overrides onError, so the view only hears of successful
 * results.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.RelationCloudListReq
import com.vellevex.project.bean.RelationCloudListRsp
import com.vellevex.project.mvp.contract.RelationCloudContract

class RelationCloudPresenter : RelationCloudContract.Presenter() {

    /**
     * needCache and caches are not used here; they go back unchanged with the list to
     * showRelationCloudList.
     */
    override fun loadRelationCloudList(relationCloudListReq: RelationCloudListReq, needCache: Boolean, caches: Int) {
        model.getRelationCloudList(relationCloudListReq)
            .subscribeWithLifecycle(object : BaseSubscriber<List<RelationCloudListRsp>>(view, context, false) {
                override fun onNext(t: List<RelationCloudListRsp>) {
                    view.showRelationCloudList(t, needCache, caches)
                }
            }, lifecycleProvider)
    }

    override fun loadMetaValues(metaValue: String) {
        model.getMetaValues(metaValue)
            .subscribeWithLifecycle(object : BaseSubscriber<List<MetaValueRsp>>(view, context, true) {
                override fun onNext(t: List<MetaValueRsp>) {
                    view.showMetaValues(t)
                }
            }, lifecycleProvider)
    }
}
