/*
 * Presenter for the rank list screen that runs three model requests and keeps two pieces of state
 * for the view to read back. loadRankList stores the latest reply's data in rootData before
 * calling showRankList. loadJobList rebuilds jobList with an extra leading "全部" entry. Every
 * request is bound to lifecycleProvider, and after an error the view is given null.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceJobListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp

class PerformanceRankListPresenter : PerformanceRankListContract.Presenter() {

     /**
      * Holds the data of the most recent rank list reply, which may itself be null. An error
      * leaves the previous value in place.
      */
     private var rootData:PerformanceRankListRsp.RootData?=null

    fun getRootData() = rootData

     /**
      * Replaced only when the server sends a non-empty title list. Otherwise it keeps its previous
      * contents, which start out empty.
      */
     private val jobList = ArrayList<PerformanceJobListRsp.ListItem>()

    fun getJobList(): List<PerformanceJobListRsp.ListItem> = jobList


    fun loadRankList(req:PerformanceRankListReq,refresh:Boolean){


        model.getRankList(req)
                .subscribeWithLifecycle(object : BaseSubscriber<PerformanceRankListRsp>(view,context,!refresh){
                    override fun onNext(t: PerformanceRankListRsp) {

                        // Set before the view is told, so a getRootData call made inside
                        // showRankList already sees this reply.
                        rootData = t.data


                        view.showRankList(t,refresh)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showRankList(null,refresh)
                    }


                },lifecycleProvider)
    }


    fun loadJobList(){
        model.getJobList()
                .subscribeWithLifecycle(object : BaseSubscriber<PerformanceJobListRsp>(view,context,true){
                    override fun onNext(t: PerformanceJobListRsp) {

                        t.data?.jobTitileList?.let {

                            // A null or empty list leaves the old entries untouched, so such a
                            // reply never wipes the filter.
                            if(it.isNotEmpty()){
                                jobList.clear()
                                // Leading item labelled "全部" with an empty second field. For
                                // example, a reply with 3 titles yields 4 entries.
                                jobList.add(PerformanceJobListRsp.ListItem("全部",""))

                                jobList.addAll(t.data?.jobTitileList!!)

                            }

                        }

                        // Called for every successful reply, even when jobList was left unchanged.
                        view.showJobList(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showJobList(null)
                    }


                },lifecycleProvider)
    }

    fun loadInRank(req:PerformanceInRankReq){
        // Here the third flag is always true, unlike loadRankList, where it depends on refresh.
        model.getInRank(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view,context,true){
            override fun onNext(t: SimpleBeanRsp) {

                view.showInRankResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showInRankResult(null)
            }


        },lifecycleProvider )


    }


}
