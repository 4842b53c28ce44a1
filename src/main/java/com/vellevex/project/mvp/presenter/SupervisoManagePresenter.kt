/*
 * Lists, updates and removes supervisors and loads meta values for one supervisor, all through the
 * model. Only the list call reports failure to the view, as null after the base error handling.
 * The other three report through onNext only. Update, remove and meta-value calls carry a list
 * position back to the view with the result, so it can change the matching row without searching.
 * Update and meta-value calls also return the content object they were given.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.mvp.contract.SupervisorManageContract

class SupervisoManagePresenter : SupervisorManageContract.Presenter() {

    override fun loadSupervisorList(companyUserDto: SupervisoManageReq) {
        model.fetchSupervisorManage(companyUserDto).subscribeWithLifecycle(object : BaseSubscriber<SupervisoManageRsp>(view, context, false) {
            override fun onError(t: Throwable) {
                super.onError(t)
                view.showSupervisorManage(null)
            }
            override fun onNext(t: SupervisoManageRsp) {
                view.showSupervisorManage(t)
            }

        }, lifecycleProvider)
    }

    /**
     * companyUserDto goes to the model and also comes back to the view unchanged with the result;
     * it is not rebuilt from the response.
     */
    override fun updateSupervisor(id: String, companyUserDto: SupervisoManageRsp.Content, position: Int) {
        model.updateSupervisorContent(id, companyUserDto).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showContentUpdateResult(t, companyUserDto, position)
            }

        }, lifecycleProvider)
    }

    /**
     * The id goes to model.fetchSimpleBean. Only the position passed to showSimpleBean ties the
     * result to a row.
     */
    override fun removeSupervisor(id: String, position: Int) {
        model.fetchSimpleBean(id).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSimpleBean(t, position)
            }

        }, lifecycleProvider)
    }

    override fun loadSupervisorMetaValues(projectId: String, content: SupervisoManageRsp.Content, position: Int) {
        model.fetchMetaValues(projectId).subscribeWithLifecycle(object : BaseSubscriber<List<MetaValueRsp>>(view, context, true) {
            override fun onNext(t: List<MetaValueRsp>) {
                view.showMetaValues(t, content, position)
            }
        }, lifecycleProvider)
    }
}
