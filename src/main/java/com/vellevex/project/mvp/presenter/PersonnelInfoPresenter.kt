/*
 * Fetches the personnel info, which takes no parameters, and shows it in the view; there is no
 * onError override, so a failed request produces no view callback and is handled only inside
 * BaseSubscriber.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PersonnelInfoRsp
import com.vellevex.project.mvp.contract.PersonnelInfoContract

class PersonnelInfoPresenter : PersonnelInfoContract.Presenter() {
    override fun loadPersonnelInfo() {
        val subscriber = object : BaseSubscriber<PersonnelInfoRsp>(view, context, true) {
            override fun onNext(t: PersonnelInfoRsp) {
                view.showPersonnelInfo(t)
            }
        }
        model.fetchPersonnelInfo().subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
