/*
 * Keeps one shared cache of performance tip data. refresh starts an asynchronous Retrofit call to
 * fetchPerformanceHint on the toolType host, and a response with HTTP status 200 stores its data.
 * getTipData returns null until such a response has arrived.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.fetchPerformanceHint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PerformanceTipManager {

    private var tipData:PerformanceTipRsp.RootData ?= null

    fun getTipData(): PerformanceTipRsp.RootData? {
        return tipData
    }

    fun setTipData(tipData: PerformanceTipRsp.RootData?) {
        this.tipData = tipData
    }

    companion object{

        private var instance:PerformanceTipManager ?= null

        private fun getOrCreateInstance(): PerformanceTipManager? {
            if (instance == null) {
                instance = PerformanceTipManager()
            }
            return instance
        }

        /**
         * Creation runs inside synchronized on the companion, so concurrent first calls share one
         * instance. The !! cannot fail because getOrCreateInstance assigns the instance before
         * returning it.
         */
        fun getInstance(): PerformanceTipManager {
            return synchronized(this) {
                getOrCreateInstance()!!
            }
        }
    }

    fun refresh(){
        fetchTip()
    }

    private fun fetchTip(){
        RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).fetchPerformanceHint()
            .enqueue(object : Callback<PerformanceTipRsp> {
                override fun onResponse(call: Call<PerformanceTipRsp>, response: Response<PerformanceTipRsp>) {
                    // Only status exactly 200 is accepted; a 200 whose body or data is null
                    // overwrites the cache with null.
                    if (response.raw().code == 200) {
                        setTipData(response.body()?.data)
                    }
                }

                // Failures leave the previously cached tip data unchanged.
                override fun onFailure(call: Call<PerformanceTipRsp>, t: Throwable) {
                }
            })
    }
}
