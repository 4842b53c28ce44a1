/*
 * Carries every network step of starting, filling in and finishing an approval workflow. It loads
 * the form widgets, uploads attachments, starts invoicing flows, confirms filled fields and
 * exports print files. Each method builds a fresh ProjectApi service and returns its Observable
 * untouched, so ordering such as uploading files before confirming fields is left to the
 * presenter. All calls use HostType.toolType except the city list, which uses wwwPortType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ApprovalWidgerReq
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.bean.ApprovalwidgetReq
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ConfirmFlowRspBean
import com.vellevex.project.bean.InvoicingStartReq
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportExpenseFile
import com.vellevex.project.data.api.exportFundsFile
import com.vellevex.project.data.api.finishWorkItems
import com.vellevex.project.data.api.getApprovalWorkItem
import com.vellevex.project.data.api.startApprovalWorkflow
import com.vellevex.project.data.api.startInvoicingApplication
import com.vellevex.project.data.api.startItApplication
import com.vellevex.project.data.api.uploadFilesByUrl
import com.vellevex.project.mvp.contract.ApprovalStartContract
import okhttp3.MultipartBody
import rx.Observable

class ApprovalStartMod : ApprovalStartContract.Model {
    /**
     * Both export methods take only an id and return LogPrintExportRsp. This one calls
     * exportFundsFile and exportLogPrint calls exportExpenseFile, so the method name alone does
     * not show which file is produced.
     */
    override fun loadLogPrintExport(id: String): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).exportFundsFile(id)
    }

    override fun exportLogPrint(id: String): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).exportExpenseFile(id)
    }

    /**
     * startInvoicingFlow and submitInvoicingFlow share InvoicingStartReq and ApprovalWidgetRsp but
     * reach different endpoints: startInvoicingApplication here and startItApplication in the next
     * method.
     */
    override fun startInvoicingFlow(req: InvoicingStartReq): Observable<ApprovalWidgetRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .startInvoicingApplication(req)
    }

    override fun submitInvoicingFlow(req: InvoicingStartReq): Observable<ApprovalWidgetRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .startItApplication(req)
    }

    /**
     * The parts go as a batch together with ApiConstants.workflowUploadUrl to uploadFilesByUrl, so
     * the target is taken from that constant and not from this method. An empty list is passed on
     * as is.
     */
    override fun uploadAttachments(parts: List<MultipartBody.Part>): Observable<UploadBean> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .uploadFilesByUrl(ApiConstants.workflowUploadUrl, parts)
    }

    /**
     * The Field items of an ApprovalWidgetRsp are sent back as a list to finishWorkItems, so
     * callers first load a widget through one of the load methods and then return its edited
     * fields here.
     */
    override fun confirmFlowFields(beans: List<ApprovalWidgetRsp.Field>): Observable<ConfirmFlowRspBean> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .finishWorkItems(beans)
    }

    /**
     * A new workflow's widgets come from startApprovalWorkflow and take ApprovalwidgetReq.
     */
    override fun loadApprovalWidgetDetail(req : ApprovalwidgetReq): Observable<ApprovalWidgetRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .startApprovalWorkflow(req)
    }

    /**
     * This takes ApprovalWidgerReq, which is imported separately from the ApprovalwidgetReq of the
     * previous method, even though the parameter is called workItemId. It loads an existing work
     * item through getApprovalWorkItem.
     */
    override fun loadApprovalWidget(workItemId: ApprovalWidgerReq): Observable<ApprovalWidgetRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getApprovalWorkItem(workItemId)
    }

    /**
     * Only this call uses HostType.wwwPortType, and it calls getProvinceList on the service
     * directly.
     */
    override fun loadCityList(): Observable<CityListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwPortType)
            .getProvinceList()
    }
}
