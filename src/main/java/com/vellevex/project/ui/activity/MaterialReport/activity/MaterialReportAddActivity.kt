/*
 * Looks up one material inspection report and lets the user attach one picture to it and submit
 * it. The report is found by an id from the intent, by a QR scan, or by a chosen inspection unit
 * plus a typed number. Intent extras and user input fill presenter.checkReq, and the presenter
 * answers through showDetail or showDetailForEdit, both of which end in renderDetail.
 * presenter.images holds every picture shown in the grid, and presenter.attachments holds only
 * those that came from the server. Submitting either reuses the server picture's id or uploads
 * first, then fills presenter.submitReq and sends it; showSubmitResult closes the screen on
 * success. presenter is read right after super.onCreate, so the injection in initViews has to have
 * run by then.
 */
package com.vellevex.project.ui.activity.MaterialReport.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportDetailRsp
import com.vellevex.project.ui.activity.MaterialReport.injection.DaggerMaterialReportAddComponent
import com.vellevex.project.ui.activity.MaterialReport.injection.MaterialReportAddModule
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddContract
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddPresenter
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.MalformedURLException
import java.net.URL

import kotlinx.android.synthetic.main.activity_material_report_add.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivityForResult

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates the camera permission helpers from this annotation, including
 * the two-argument onRequestPermissionsResult used below.
 */
@RuntimePermissions
class MaterialReportAddActivity : BaseMvpActivity<MaterialReportAddPresenter>(), MaterialReportAddContract.View, View.OnClickListener {


    /**
     * Swaps ll_root between the loading, failed and content layouts; it is null until initView
     * builds it, hence the ?. calls.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var gridImageAdapter: GridImageAdapter? = null
    private var selectionDialog: NormalSelectionDialog? = null

    /**
     * Read from the intent in onCreate before initView, which puts it into the title bar.
     */
    private var title = ""

    /**
     * The three request codes tell results apart in onActivityResult; the picture picker uses the
     * literal 188 instead.
     */
    private val unitRequestCode = 12121
    private val scanRequestCode = 11223
    private val editRequestCode = 11224
    /**
     * With 1, the picker allows 1 minus the pictures already held, so a report that came with a
     * server picture leaves 0 to pick; it is also the grid's column count.
     */
    private val maxPicCount = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_report_add)
        title = intent.getStringExtra("title") ?: ""
        presenter.checkReq.id = intent.getStringExtra("id")
        presenter.checkReq.type = intent.getStringExtra("type")
        presenter.checkReq.projectId = intent.getStringExtra("projectId")
        // The stored phone goes into every lookup request along with the intent's id, type and
        // projectId.
        presenter.checkReq.phone = AppPrefsUtils.getString("phone")
        initView()
        // An id means an existing report: the header is hidden and the detail loads at once;
        // otherwise the scan icon is shown so a report can be found first.
        if (!TextUtils.isEmpty(presenter.checkReq.id)) {
            ll_header.visibility = View.GONE
            loadDetail()
        } else {
            initScanIcon()
        }
    }


    override fun initViews() {
        // Builds the component that injects presenter into this activity.
        DaggerMaterialReportAddComponent.builder()
            .setActivityComponent(activityComponent)
            .setModule(MaterialReportAddModule())
            .build()
            .inject(this)
        // The presenter reports results back through this view, into showDetail, showDetailForEdit
        // and showSubmitResult.
        presenter.view = this
    }


    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationale(request: PermissionRequest) {
        // Runs when the system says the camera request needs an explanation first.
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    fun showRationaleDialog(messageId: Int, request: PermissionRequest) {
        // proceed resumes the pending camera request and cancel ends it as denied; the dialog
        // cannot be dismissed, so one of the two always runs.
        AlertDialog.Builder(this)
            .setPositiveButton(R.string.button_allow) { dialog, which -> request.proceed() }
            .setNegativeButton(R.string.button_deny) { dialog, which -> request.cancel() }
            .setCancelable(false)
            .setMessage(messageId)
            .show()
    }

    fun loadDetail() {
        // The loading layout stays until showDetail swaps in the success or failed layout.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        presenter.loadDetail(presenter.checkReq)
    }

    private fun initView() {
        initTitleBar()
        ll_unit.setOnClickListener(this)
        btn_reset.setOnClickListener(this)
        btn_check.setOnClickListener(this)
        btn_submit.setOnClickListener(this)
        initPictureList()
        // mBgRCRL is the clickable view registered on the failed layout in showDetail, so tapping
        // it retries the load.
        statusLayoutManager = StatusLayoutManager.Builder(ll_root)
            .setDefaultEmptyClickViewVisible(false)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadDetail()
                    }
                }

                override fun onEmptyChildClick(view: View?) {
                    // The empty layout retries the load too.
                    loadDetail()
                }
            })
            .build()
    }

    private fun initScanIcon() {
        // The title bar's mShareEditIV doubles as the scan button; its clicks reach the
        // mShareEditIV branch of onClick.
        val shareEditIv = findViewById<View>(R.id.mShareEditIV) as ImageView
        shareEditIv.setVisible(true)
        shareEditIv.onClick2(this)
        (findViewById<View>(R.id.mShareEditIV) as ImageView).setImageResource(R.drawable.ic_special_oparetion_scan)
    }

    private fun initPictureList() {
        rcv_picpure.layoutManager = FullyGridLayoutManager(this, maxPicCount, 1, false)
        rcv_picpure.isNestedScrollingEnabled = false
        // Tapping the add tile opens a two-item dialog: index 0 opens the camera, index 1 the
        // gallery, and both return under code 188.
        gridImageAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                selectionDialog = NormalSelectionDialog.Builder(this@MaterialReportAddActivity)
                    .setOnItemListener(object : DialogOnItemClickListener {
                        override fun onItemClick(button: Button?, index: Int) {
                            selectionDialog?.dismiss()
                            if (index == 0) {
                                PictureSelector.create(this@MaterialReportAddActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                                    .previewImage(true)// 是否可预览图片
                                    .maxSelectNum(maxPicCount - presenter.images.size)
                                    .forResult(188)//结果回调onActivityResult code
                            } else if (index == 1) {
                                PictureSelector.create(this@MaterialReportAddActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)// 是否显示拍照按钮
                                    .previewImage(true)// 是否可预览图片
                                    .compress(true)// 是否压缩
                                    .minimumCompressSize(200)// 图片压缩后小于xxkb的图片不压缩
                                    .maxSelectNum(maxPicCount - presenter.images.size)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(maxPicCount)// 每行显示个数
                                    .selectionMode(2)
                                    .forResult(188)
                            }
                        }
                    })
                    .build()
                selectionDialog?.setDatas(arrayListOf("拍摄", "从相册选择"))
                selectionDialog?.show()

            }
        })
        gridImageAdapter?.setSelectMax(maxPicCount)
        rcv_picpure.adapter = gridImageAdapter
        // Only media whose type maps to 1 are previewed; server pictures get image/png from
        // createLocalMedia.
        gridImageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                if (presenter.images.size > 0) {
                    val media = presenter.images[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    if (mediaType == 1) {
                        // 预览图片
                        PictureSelector.create(this@MaterialReportAddActivity).externalPicturePreview(position, presenter.images)
                    }
                }
            }
        })

        gridImageAdapter?.setmOnDeleteClickListener(object : GridImageAdapter.onDedelteClickListener {
            override fun isFinishDelete(position: Int) = false

            // Clears all of presenter.images, not just the tapped position; presenter.attachments
            // is left as it is.
            override fun onDeleteClick(position: Int) {
                presenter.images.clear()
            }

        })

        // Asks for storage access on start: if it is granted, the picker's cache directory is
        // emptied, and if not, a toast is shown.
        val permissions = RxPermissions(this)
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        // 全部拍照内容
                        PictureFileUtils.deleteCacheDirFile(this@MaterialReportAddActivity)
                    } else {
                        RxToast.info(resources.getString(com.vellevex.user.R.string.picture_jurisdiction))
                    }
                }
            })
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    /**
     * Results of unit, number or scan lookups: a null response is ignored and the status layout is
     * left unchanged.
     */
    override fun showDetailForEdit(rsp: MaterialReportDetailRsp?) {
        if (rsp != null)
            renderDetail(rsp)
    }

    /**
     * Runs when the camera permission is refused.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showPermissionDenied() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs when the camera is refused with do-not-ask-again.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showPermissionNeverAskAgain() {
        Toast.makeText(this, "不被允许，下次不再询问", Toast.LENGTH_SHORT).show()
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startScan() {
        val intent = Intent(this, ScanCaptureActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("promptText", "扫描二维码")
        startActivityForResult(intent, scanRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the generated code, so a granted camera request goes on to the
        // annotated method.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, and so is a result that is not RESULT_OK.
        data ?: return
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            editRequestCode -> {
                val result = data.getStringExtra("result")
                // Reloads with the current checkReq, going through the edit path, which ignores a
                // null response.
                presenter.loadDetailForEdit(presenter.checkReq)
            }
            unitRequestCode -> {
                val name = data.getStringExtra("name")
                val id = data.getStringExtra("id")
                tv_unit.text = name
                // The chosen unit's id is kept as certificateNO, which the number check requires
                // before a lookup.
                presenter.checkReq.certificateNO = id
            }
            scanRequestCode -> {
                // The scanned text must be a URL whose query has both values; for example, a query
                // of CertificateNO=A1&SampleNo=B2 sets both and clears id, so the lookup goes by
                // these numbers.
                val resultUrl = data.getStringExtra("result") ?: ""
                val certificateNO = extractQueryParam(resultUrl, "CertificateNO")
                val sampleNo = extractQueryParam(resultUrl, "SampleNo")
                if (certificateNO.isNullOrEmpty() || sampleNo.isNullOrEmpty()) {
                    RxToast.normal("无法解析扫描结果，请重试！")
                } else {
                    presenter.checkReq.certificateNO = certificateNO
                    presenter.checkReq.sampleNo = sampleNo
                    presenter.checkReq.id = null
                    presenter.loadDetailForEdit(presenter.checkReq)
                }
            }
            188 -> {
                // Picked media are appended to the existing list, and the grid is then given the
                // whole list again.
                presenter.images.addAll(PictureSelector.obtainMultipleResult(data))
                gridImageAdapter?.setList(presenter.images)
                gridImageAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        // Back always finishes with RESULT_OK, even when nothing was submitted.
        finishWithResult()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finishWithResult()
            }
            R.id.ll_unit -> {
                startActivityForResult<MaterialReportUnitListActivity>(unitRequestCode)
            }
            R.id.btn_reset -> {
                // Clears the unit and the number but keeps checkReq.id, so a later submit still
                // targets the last loaded report.
                tv_unit.text = null
                et_report_num.setText(null)
                presenter.checkReq.certificateNO = null
                presenter.checkReq.sampleNo = null
            }

            R.id.btn_check -> {
                // The unit must be chosen before the number is checked; each missing value shows
                // its own toast and stops the lookup.
                if (TextUtils.isEmpty(presenter.checkReq.certificateNO)) {
                    RxToast.normal("请选择检验单位")
                    return
                }
                val checkNum = et_report_num.text.toString()
                if (TextUtils.isEmpty(checkNum)) {
                    RxToast.normal("请输入检验编号")
                    return
                }
                presenter.checkReq.sampleNo = checkNum
                // The number, not an earlier report's id, picks the report.
                presenter.checkReq.id = null
                presenter.loadDetailForEdit(presenter.checkReq)
            }

            R.id.mShareEditIV -> {
                scanQRWithPermissionCheck()
            }

            R.id.btn_submit -> {
                // A picture is required; only the first one is used.
                if (presenter.images.isNotEmpty()) {
                    if (presenter.attachments.isNotEmpty()) {
                        // When the first picture is the first one loaded from the server, no
                        // upload is needed: its path already carries the server id.
                        if (presenter.images.first() == presenter.attachments.first()) {
                            // A path ending in ?id=42 gives the attachment 42.
                            val extractQueryParam = extractQueryParam(presenter.images.first().path, "id")
                            presenter.submitReq.attachment = extractQueryParam
                            //不用上传
                            submitReport()
                        } else {
                            uploadImages(presenter.images.first())
                        }
                    } else {
                        uploadImages(presenter.images.first())
                    }
                } else {
                    RxToast.normal("请上传检验报告附件")
                }

            }
        }
    }

    fun submitReport() {
        // Both submit paths set submitReq.attachment before this runs; id is the one the last
        // loaded report set in checkReq.
        presenter.submitReq.reamrk = et_remark.text.toString()
        presenter.submitReq.type = presenter.checkReq.type
        presenter.submitReq.id = presenter.checkReq.id
        presenter.submitReport(presenter.submitReq)
    }

    private fun uploadImages(media: LocalMedia) {
        // The whole presenter.images list goes in one bean; the first result's extra is cast to
        // UploadBean, and its fileIds become the attachment before submitting. A null result
        // submits nothing.
        ImageUploadTool().start(wrapUploadBeans(presenter.images), this, object : ImageUploadTool.ImageUploadDelegate {
            override fun onUploadFinished(result: MutableList<ImageUploadBean>?) {

                result?.first()?.let {
                    val uploadBean = it.extra as UploadBean
                    presenter.submitReq.attachment = uploadBean.fileIds
                    submitReport()
                }
            }

            override fun showToast(error: String) {
                RxToast.normal(error)
            }
        }, AppPrefsUtils.getString("phone"))
    }

    private fun wrapUploadBeans(imgList: List<LocalMedia>?): List<ImageUploadBean> {
        // A null or empty list leaves uploadList as ImageUploadBean sets it.
        val uploadBean = ImageUploadBean()

        if (imgList != null && imgList.isNotEmpty()) {
            uploadBean.uploadList = imgList as ArrayList<LocalMedia>
        }
        return listOf(uploadBean)
    }

    /**
     * Splits the query on & and then on =, and counts only pieces with exactly one =; the last
     * match wins. For example, a=1&CertificateNO=X&k=b=c with key CertificateNO gives X, and a
     * missing key gives null.
     */
    private fun extractQueryParam(url: String, key: String): String? {
        var value: String? = null
        // a result that is not a URL or has no query cannot be parsed
        val query = try {
            URL(url).query
        } catch (e: MalformedURLException) {
            null
        } ?: return null
        val split = query.split("&")
        if (split.isNotEmpty()) {

            for (it in split) {
                val split1 = it.split("=")
                if (split1.isNotEmpty()) {
                    if (split1.size == 2 && split1.first() == key) {
                        value = split1.last()
                    }
                }
            }
        }
        return value
    }

    /**
     * A null response here shows the failed layout. Tapping its mBgRCRL view calls loadDetail
     * again. showDetailForEdit ignores null instead.
     */
    override fun showDetail(materialReportDetailRsp: MaterialReportDetailRsp?) {
        // The normal load path; on success the content layout replaces the loading one.
        if (materialReportDetailRsp != null) {
            statusLayoutManager?.showSuccessLayout()
            renderDetail(materialReportDetailRsp)
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    private fun renderDetail(materialReportDetailRsp: MaterialReportDetailRsp) {
        // A loaded report replaces the rows and the photo of an earlier one. Pictures picked by hand
        // stay.
        if (materialReportDetailRsp.success) {
            ll_content.visibility = View.VISIBLE
            rl_bottom_layout.visibility = View.VISIBLE
            // Old result rows are dropped so that rows do not pile up across repeated lookups.
            ll_result.removeAllViews()
            presenter.images.removeAll(presenter.attachments)
            presenter.attachments.clear()
            // Refreshes the grid right after the server pictures are removed, so it does not show
            // them when the new report has no picture.
            gridImageAdapter?.notifyDataSetChanged()

            // Rows are handled by type, and unknown types are skipped.
            materialReportDetailRsp.data?.forEach {
                when (it.type) {
                    "id" -> {
                        // This id later becomes submitReq.id in submitReport.
                        presenter.checkReq.id = it.value
                    }
                    "remark" -> {
                        et_remark.setText(it.value)
                    }

                    "openImg" -> {
                        // The same object goes into both lists, which lets the submit check treat
                        // it as already uploaded.
                        if (!TextUtils.isEmpty(it.url)) {
                            val localMedia = createLocalMedia(it.url!!)
                            presenter.images.add(localMedia)
                            presenter.attachments.add(localMedia)
                            gridImageAdapter?.setList(presenter.images)
                        }
                    }
                    "show" -> {
                        ll_result.addView(createTextItemView(it.lable, it.value))
                    }
                    "openPdf" -> {
                        ll_result.addView(createFileItemView(it.lable, it.url, it.fileName))
                    }
                }
            }
        } else {
            RxToast.info(materialReportDetailRsp.msg ?: "查询失败")
        }
    }

    private fun createTextItemView(title: String?, value: String?): View {
        // The item is inflated without a parent, so the layout attributes on its root are not
        // applied when it is added to ll_result.
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_show_text, null)
        inflate.findViewById<TextView>(R.id.tv_title).text = title
        inflate.findViewById<TextView>(R.id.tv_value).text = value

        return inflate
    }

    private fun createFileItemView(title: String?, url: String?, fileName: String?): View {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_show_file_list, null)
        inflate.findViewById<AppCompatTextView>(R.id.tv_title).text = title
        val tvFileName = inflate.findViewById<AppCompatTextView>(R.id.tv_file_name)
        tvFileName.text = fileName
        // The preview type is the text after the URL's last dot, so report.pdf gives pdf, and a
        // null URL passes empty strings.
        val split: List<String>? = url?.split(".")
        tvFileName.setOnClickListener {
            (PreviewFileActivity.startPreview(this@MaterialReportAddActivity, url ?: "", split?.last() ?: ""))
        }

        return inflate
    }

    /**
     * Wraps a server URL as an image LocalMedia whose path is the URL itself, which submit later
     * reads the id from.
     */
    private fun createLocalMedia(url: String): LocalMedia {
        val img = LocalMedia()
        img.mimeType = PictureMimeType.ofImage()
        img.pictureType = "image/png"
        img.path = url
        return img
    }

    override fun showSubmitResult(submitResult: SimpleBeanRsp?) {
        // A null result and an unsuccessful result both show an error toast and keep the screen
        // open; a successful one closes it.
        if (submitResult != null) {
            if (submitResult.success) {
                finishWithResult()
            } else {
                RxToast.error(submitResult.msg ?: "提交失败")
            }
        } else {
            RxToast.error("提交失败")
        }
    }

    private fun finishWithResult() {
        // The caller gets RESULT_OK with no data, both after a submit and on back.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
