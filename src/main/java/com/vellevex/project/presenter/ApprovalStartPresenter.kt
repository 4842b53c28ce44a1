/*
 * Drives the approval-start screen: it loads cities, log-print exports and approval widget forms,
 * uploads attachments, confirms flow fields, and starts or submits invoicing flows. Every request
 * fetches a model observable, subscribes an inline BaseSubscriber through subscribeWithLifecycle
 * with lifecycleProvider, and forwards the response to a view callback. The presenter also holds
 * three plain values, loading, flowId and formId, that callers set and read. No request method
 * here reads or changes them, so keeping them current is up to the caller.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalWidgerReq
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.bean.ApprovalwidgetReq
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ConfirmFlowRspBean
import com.vellevex.project.bean.InvoicingStartReq
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.mvp.contract.ApprovalStartContract
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.bean.ApprovalWidgetRsp.Field
import okhttp3.MultipartBody

class ApprovalStartPresenter : ApprovalStartContract.Presenter() {

    /**
     * Only setLoading changes this flag and only isLoading reads it; nothing in this class sets it
     * around a request.
     */
    private var loading = false
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun loadCityList() {
        val provider = lifecycleProvider
        val observable = model.loadCityList()
        subscribeWithLifecycle(observable, object : BaseSubscriber<CityListRsp>(view, context, true) {
            override fun onNext(t: CityListRsp) {
                view.onCityListResult(t)
            }

            // Base handling runs first, then null reaches onCityListResult as the failure signal.
            override fun onError(e: Throwable) {
               super.onError(e)
                view.onCityListResult(null)
            }
        }, provider)
    }

    /**
     * Starts as null and stays null until setFlowId is called; getFlowId returns whatever was last
     * set, including null.
     */
    private var flowId: String? = null

    fun setFlowId(flowId: String?) {
        this.flowId = flowId
    }

    fun getFlowId() = flowId
    /**
     * Calls exportLogPrint, while loadExportRecord calls loadLogPrintExport. Both report through
     * onLogPrintExportResult, with null on failure, so the view cannot tell the two apart by
     * callback.
     */
    fun loadApprovalDetail(id: String) {
        val provider = lifecycleProvider
        val observable = model.exportLogPrint(id)
        subscribeWithLifecycle(observable, object : BaseSubscriber<LogPrintExportRsp>(view, context, true) {
            override fun onNext(t: LogPrintExportRsp) {
                view.onLogPrintExportResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onLogPrintExportResult(null)
            }
        }, provider)
    }

    /**
     * The tool passed in is handed back with the upload response, so the view can pair each result
     * with the attachment widget that started it. On failure this code makes no view callback.
     */
    fun uploadAttachments(parts: List<MultipartBody.Part>, tool: ApprovalStartActivity.AttachmentViewTool) {
        val provider = lifecycleProvider
        val observable = model.uploadAttachments(parts)
        subscribeWithLifecycle(observable, object : BaseSubscriber<UploadBean>(view, context, true) {
            override fun onNext(t: UploadBean) {
                view.onUploadResult(t, tool)
            }
        }, provider)
    }

    /**
     * The field list goes to confirmFlowFields as given, and a failure yields
     * onConfirmFlowResult(null).
     */
    fun confirmFlow(beans: List<Field>) {
        val provider = lifecycleProvider
        val observable = model.confirmFlowFields(beans)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ConfirmFlowRspBean>(view, context, true) {
            override fun onNext(t: ConfirmFlowRspBean) {
                view.onConfirmFlowResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onConfirmFlowResult(null)
            }
        }, provider)
    }

    /**
     * This method, submitApproval, loadApprovalWidget and loadApprovalWidgetForm all answer
     * through onApprovalWidgetResult. None of them overrides onError, so the view gets no callback
     * from them on failure.
     */
    fun startInvoicingApproval(req: InvoicingStartReq) {
        val provider = lifecycleProvider
        val observable = model.startInvoicingFlow(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ApprovalWidgetRsp>(view, context, true) {
            override fun onNext(t: ApprovalWidgetRsp) {
                view.onApprovalWidgetResult(t)
            }
        }, provider)
    }
    /**
     * Like flowId, this is null until setFormId is called.
     */
    private var formId: String? = null
    fun getFormId() = formId
    fun setFormId(formId: String?) {
        this.formId = formId
    }
    fun submitApproval(req: InvoicingStartReq) {
        val provider = lifecycleProvider
        val observable = model.submitInvoicingFlow(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ApprovalWidgetRsp>(view, context, true) {
            override fun onNext(t: ApprovalWidgetRsp) {
                view.onApprovalWidgetResult(t)
            }
        }, provider)
    }

    fun isLoading() = loading

    /**
     * Takes an ApprovalwidgetReq and calls loadApprovalWidgetDetail, while loadApprovalWidgetForm
     * takes an ApprovalWidgerReq and calls loadApprovalWidget.
     */
    fun loadApprovalWidget(req: ApprovalwidgetReq) {
        val provider = lifecycleProvider
        val observable = model.loadApprovalWidgetDetail(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ApprovalWidgetRsp>(view, context, true) {
            override fun onNext(t: ApprovalWidgetRsp) {
                view.onApprovalWidgetResult(t)
            }
        }, provider)
    }

    fun loadApprovalWidgetForm(req: ApprovalWidgerReq) {
        val provider = lifecycleProvider
        val observable = model.loadApprovalWidget(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ApprovalWidgetRsp>(view, context, true) {
            override fun onNext(t: ApprovalWidgetRsp) {
                view.onApprovalWidgetResult(t)
            }
        }, provider)
    }
    fun loadExportRecord(id: String){
        val provider = lifecycleProvider
        val observable = model.loadLogPrintExport(id)
        subscribeWithLifecycle(observable, object : BaseSubscriber<LogPrintExportRsp>(view, context, true) {
            override fun onNext(t: LogPrintExportRsp) {
               view.onLogPrintExportResult(t)
            }

            override fun onError(e: Throwable) {
               super.onError(e)
                view.onLogPrintExportResult(null)
            }
        }, provider)
    }

}
