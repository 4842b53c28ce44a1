package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.MyHeaderPathRsp
import com.vellevex.buildoperator.honyuplatform.mvp.contract.MyFragmentContract
import rx.Observable

class MyFragmentMod : MyFragmentContract.Model {

    /**
     * The avatar comes from the HR service, looked up by login name (the phone number).
     */
    override fun getHeaderPath(userId: String): Observable<MyHeaderPathRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.wwwType).getUserAvatar(userId)
    }
}
