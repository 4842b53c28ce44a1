/*
 * Declares the types for starting an approval. The model loads the form widgets, the city list,
 * log-print export data and confirm-flow results, uploads attachments, and starts or submits
 * invoicing flows, all as rx Observables. Each view result has an on-prefixed default that
 * forwards to a show method, so implementers write only the show methods. The attachment callback
 * carries an ApprovalStartActivity.AttachmentViewTool, which ties this contract to that activity
 * class.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ApprovalWidgerReq
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.bean.ApprovalwidgetReq
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ConfirmFlowRspBean
import com.vellevex.project.bean.InvoicingStartReq
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.ui.activity.ApprovalStartActivity
import okhttp3.MultipartBody
import rx.Observable

interface ApprovalStartContract {
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun onApprovalWidgetResult(rsp: ApprovalWidgetRsp) = showApprovalWidget(rsp)
        fun onCityListResult(rsp: CityListRsp?) = showCityList(rsp)
        fun onUploadResult(upload: UploadBean, tool: ApprovalStartActivity.AttachmentViewTool) = showUploadedAttachment(upload, tool)
        fun onLogPrintExportResult(rsp: LogPrintExportRsp?) = showLogPrintExport(rsp)
        fun onConfirmFlowResult(rsp: ConfirmFlowRspBean?) = showConfirmFlow(rsp)
        fun showApprovalWidget(rsp: ApprovalWidgetRsp)
        fun showCityList(rsp: CityListRsp?)
        /**
         * Receives the tool given to onUploadResult unchanged, together with the uploaded file's
         * data.
         */
        fun showUploadedAttachment(upload: UploadBean, tool: ApprovalStartActivity.AttachmentViewTool)
        fun showLogPrintExport(rsp: LogPrintExportRsp?)
        fun showConfirmFlow(rsp: ConfirmFlowRspBean?)
    }

    interface Model : BaseModel {
        fun loadApprovalWidget(req: ApprovalWidgerReq): Observable<ApprovalWidgetRsp>
        fun loadCityList(): Observable<CityListRsp>
        /**
         * Several parts go up in one call, and a single UploadBean comes back for all of them.
         */
        fun uploadAttachments(part: List<MultipartBody.Part>): Observable<UploadBean>
        fun exportLogPrint(code: String): Observable<LogPrintExportRsp>
        fun loadApprovalWidgetDetail(req: ApprovalwidgetReq): Observable<ApprovalWidgetRsp>
        fun confirmFlowFields(fields: List<ApprovalWidgetRsp.Field>): Observable<ConfirmFlowRspBean>
        fun loadLogPrintExport(code: String): Observable<LogPrintExportRsp>
        /**
         * Both invoicing calls take the same InvoicingStartReq and answer with ApprovalWidgetRsp,
         * the type the widget loads also return.
         */
        fun startInvoicingFlow(req: InvoicingStartReq): Observable<ApprovalWidgetRsp>
        fun submitInvoicingFlow(req: InvoicingStartReq): Observable<ApprovalWidgetRsp>
    }

    abstract class Presenter : BasePresenter<ApprovalStartContract.View, ApprovalStartContract.Model>() {
    }
}
