/*
 * Gathers a user's training data from the HostType.managerType host through three independent
 * requests. History and header data are looked up by user id, while the list takes a TrainListReq.
 * Each method creates its ProjectApi on the spot and returns the Observable unsubscribed, and with
 * no fields the three can be called in any order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.bean.TrainHistoryListRsp
import com.vellevex.project.bean.TrainListReq
import com.vellevex.project.bean.TrainListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getTrainChangeHistory
import com.vellevex.project.data.api.getTrainList
import com.vellevex.project.data.api.getUserTraining
import com.vellevex.project.mvp.contract.TrainContract
import rx.Observable

class TrainMod : TrainContract.Model {
    override fun fetchTrainHistory(userId: String): Observable<TrainHistoryListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).getTrainChangeHistory(userId)
    }

    override fun fetchTrainList(req: TrainListReq): Observable<TrainListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).getTrainList(req)
    }

    /**
     * The header comes from getUserTraining, which takes the same userId as the history request.
     */
    override fun fetchTrainHeader(userId: String): Observable<TrainHeaderRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).getUserTraining(userId)
    }
}
