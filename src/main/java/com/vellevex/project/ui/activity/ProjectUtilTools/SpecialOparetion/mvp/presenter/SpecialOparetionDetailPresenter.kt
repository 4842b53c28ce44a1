/*
 * Drives the special-operation detail screen: it asks the model to load a record, check a
 * certificate number or save an edited record, then forwards each outcome to the view. All three
 * calls share one pattern. Each subscribes through subscribeWithLifecycle with the presenter's
 * lifecycleProvider. On success it caches what later steps need and calls the view. On failure it
 * first runs BaseSubscriber's own error handling, then passes null to the same view method. The
 * presenter also holds the image lists the screen fills, and getNewMedia picks out the images that
 * were added.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionDetailReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionScanDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpeicialOparetionDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionDetailContract
import com.luck.picture.lib.entity.LocalMedia

class SpecialOparetionDetailPresenter : SpecialOparetionDetailContract.Presenter() {
    /**
     * 扫一扫详情
     */
    var detailItem: SpecialOparetionScanDetailRsp.DetailItem? = null
    /**
     * Set from the special field of each successful loadDetail response; a failed load leaves the
     * previous value in place.
     */
    var detailBean: SpeicialOparetionDetailRsp.SpeicialOparetionDetailBean? = null
    /**
     * Created once with the presenter and never replaced, so every edit made before saving lands
     * on the same object.
     */
    val baseBean = SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean()

    /**
     * 已选择的图片，包括本地已有的图和新增的图片
     */
    val selectList = ArrayList<LocalMedia>()

    /**
     * 本地已有的图片，可用于和新选择的数据区分
     */
    val existingMedia = ArrayList<LocalMedia>()

    /**
     * 图片路径
     */
    var imagePaths: ArrayList<String>? = ArrayList()

    /**
     * 附件路径
     */
    var attachmentPaths: ArrayList<String>? = ArrayList()

    /**
     * 比较出新增的图片
     */
    fun getNewMedia(): ArrayList<LocalMedia>? {
        // Keeps the order of selectList and matches by equals; e.g. selectList [a, b, c] and
        // existingMedia [a] give [b, c].
        val tmp = ArrayList<LocalMedia>()
        for (i in selectList) {
            if (!existingMedia.contains(i)) {
                tmp.add(i)
            }
        }

        // An empty difference gives null rather than an empty list, so callers must null-check;
        // e.g. selectList [a] with existingMedia [a] returns null.
        return if (tmp.size > 0) {
            tmp
        } else {
            null
        }
    }

    var extraText = ""

    fun loadDetail(req: SpecialOparetionDetailReq) {
        subscribeWithLifecycle(
                model
                        .loadDetail(req),
                object : BaseSubscriber<SpeicialOparetionDetailRsp>(view, context, false) {
                    override fun onNext(rsp: SpeicialOparetionDetailRsp) {
                        // Assigned before the view call, so detailBean is already set when
                        // showDetail runs.
                        detailBean = rsp.special
                        view.showDetail(rsp)
                    }
                    override fun onError(e: Throwable) {
                        // super runs BaseSubscriber's shared error handling first; the null that
                        // follows tells the view the load failed.
                        super.onError(e)
                        view.showDetail(null)
                    }
                },
                lifecycleProvider
        )
    }

    fun verifyCertificate(certificateNo: String) {
        subscribeWithLifecycle(
                model
                        .verifyCertificate(certificateNo),
                object : BaseSubscriber<SpecialOparetionScanDetailRsp>(view, context, false) {
                    override fun onNext(rsp: SpecialOparetionScanDetailRsp) {
                        // Keeps only the data part of the scan result, while the whole response
                        // still goes to the view.
                        detailItem = rsp.data
                        view.showScanDetail(rsp)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showScanDetail(null)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * Sends whatever bean it is given rather than reading baseBean, so the caller chooses what is
     * saved.
     */
    fun submitDetail(req: SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean) {
        subscribeWithLifecycle(
                model
                        .submitDetail(req),
                object : BaseSubscriber<SimpleBeanRsp>(view, context, false) {
                    override fun onNext(rsp: SimpleBeanRsp) {
                        view.showSubmitResult(rsp)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showSubmitResult(null)
                    }
                },
                lifecycleProvider
        )
    }
}
