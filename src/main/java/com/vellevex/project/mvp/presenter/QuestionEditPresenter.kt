/*
 * Backs the question edit screen: each method makes one model request and passes the outcome to a
 * view callback, with lifecycleProvider given to every subscription. modifyQuestion,
 * loadAuthorization and uploadFile also send null to their callback on error. saveQuestion and the
 * option, participant and unit loaders report only success. loadAuthorization keeps the
 * appointment flag from the last successful response in appointFlag.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CooperationAuthRsp
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.Participant
import com.vellevex.project.mvp.contract.QuestionEditContract
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import okhttp3.MultipartBody

class QuestionEditPresenter : QuestionEditContract.Presenter() {

    /**
     * Empty until loadAuthorization succeeds. It then holds isAppoint from the response, or "0"
     * when data or isAppoint is null.
     */
    var appointFlag = ""

    /**
     * Results go to showSaveResult, while saveQuestion below reports to showModifyResult.
     */
    fun modifyQuestion(req: MotifyQuestionReq) {
        model.modifyQuestion(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context,true)  {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSaveResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSaveResult(null)

            }

        }, lifecycleProvider)

    }


    /**
     * Pairs getMetaValues with showMetaValueOptions; loadMetaOptions below pairs
     * getMetaValueOptions with showMetaValues. Neither overrides onError, so the view gets nothing
     * on failure.
     */
    fun loadMetaValues(metaValue: String) {
        model.getMetaValues(metaValue).subscribeWithLifecycle(object : BaseSubscriber<List<MetaValueRsp>>(view,context, true)   {
            override fun onNext(t: List<MetaValueRsp>) {
                view.showMetaValueOptions(t)
            }


        }, lifecycleProvider)
    }

    fun loadParticipants(unitId: String) {
        model.getParticipants(unitId).subscribeWithLifecycle(object : BaseSubscriber<List<Participant>>(view,context, true) {
            override fun onNext(t: List<Participant>) {

                view.showParticipants(t)

            }


        }, lifecycleProvider)
    }

    fun loadMetaOptions(metaValue: String) {
        model.getMetaValueOptions(metaValue).subscribeWithLifecycle(object : BaseSubscriber<List<MetaValueRsp>>(view,context,true)  {
            override fun onNext(t: List<MetaValueRsp>) {

                view.showMetaValues(t)
            }

        }, lifecycleProvider)
    }

    fun loadUnits(projectId: String) {
        model.getUnitInfos(projectId).subscribeWithLifecycle(object : BaseSubscriber<List<UnitInfo>>(view, context, true) {
            override fun onNext(t: List<UnitInfo>) {

                view.showUnitInfos(t)
            }
        }, lifecycleProvider)
    }

    /**
     * appointFlag is set before showCooperationAuth runs, so the view can read the new flag inside
     * that callback. A failed request leaves the earlier flag unchanged.
     */
    fun loadAuthorization(projectId: String) {
        model.getCooperationAuth(projectId).subscribeWithLifecycle(object : BaseSubscriber<CooperationAuthRsp>(view, context, false) {
            override fun onNext(t: CooperationAuthRsp) {
                appointFlag = t.data?.isAppoint ?: "0"
                view.showCooperationAuth(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showCooperationAuth(null)
            }
        }, lifecycleProvider)
    }

    fun saveQuestion(req: EditQuestionReq) {
        model.saveQuestion(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showModifyResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * As in the detail presenter, a null data arrives as the string "null" through toString. Only
     * a failed request sends null.
     */
    fun uploadFile(file: MultipartBody.Part) {
        model.uploadFile(file).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false) {
            override fun onNext(t: SimpleBeanRsp) {
                view.onFileUploaded(t.data.toString())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onFileUploaded(null)
            }
        }, lifecycleProvider)
    }
}
