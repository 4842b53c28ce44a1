/*
 * Drives the point-check list screen. loadList, loadFilter and exportList each subscribe to one
 * model Observable and pass the result to the view, or null after BaseSubscriber's error handling.
 * The presenter keeps the last loaded list data. It also keeps one PointCheckListReq, and
 * getListReq returns that same instance every time, so changes made through it persist between
 * calls.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListRsp

class PointCheckListPresenter: PointCheckListContract.Presenter() {

    /**
     * Replaced only on success; an error leaves the previous list data in place.
     */
    private var listData: PointCheckListRsp.RootData? = null

    fun getListData() = listData

    /**
     * None of these three choice lists is assigned inside this class; all of them start null.
     */
    var checkTypeChoices:List<ApprovalChoiceBean>? = null
    var moduleChoices:List<ApprovalChoiceBean>? = null
    var progressChoices:List<ApprovalChoiceBean>? = null
    /**
     * Created once. loadList and exportList take a request argument, so this instance is used only
     * when a caller passes it in.
     */
    private val listReq = PointCheckListReq()

    fun getListReq() = listReq

    fun loadList(req:PointCheckListReq,silent:Boolean){
        // Inverting silent gives the third BaseSubscriber argument: silent true passes false, and
        // silent false passes true.
        model.getList(req).subscribeWithLifecycle(object : BaseSubscriber<PointCheckListRsp>(view, context, !silent){
            override fun onNext(t: PointCheckListRsp) {
                listData = t.data
                // The same silent value reaches the view on success and on error.
                view.onListLoaded(t, silent = silent)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onListLoaded(null, silent)
            }
        },lifecycleProvider)
    }

    fun loadFilter(type: PointCheckFilterType) {
        // The subscriber captures type and sends it back with either outcome, so results of
        // several filter loads can be told apart.
        model.getFilter(type).subscribeWithLifecycle(object :BaseSubscriber<PointCheckFilterRsp>(view, context){
            override fun onNext(t: PointCheckFilterRsp) {
                view.onFilterLoaded(t, type)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onFilterLoaded(null, type)
            }
        },lifecycleProvider)

    }

    /**
     * The export result, or null, goes to onExportResult; listData is not touched.
     */
    fun exportList(req: PointCheckListReq){
        model.exportList(req).subscribeWithLifecycle(object : BaseSubscriber<LogPrintExportRsp>(view, context){
            override fun onNext(t: LogPrintExportRsp) {
                view.onExportResult(t)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                view.onExportResult(null)
            }

        },lifecycleProvider)
    }



}
