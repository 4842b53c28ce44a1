/*
 * Shows and edits one special-operation certificate record. It loads the record, first verifying a
 * scanned certificate number when opened from a scan, merges stored and scanned fields into the
 * presenter's baseBean, binds them to the views, and submits baseBean back. The presenter holds
 * the shared state that this activity reads and writes: detailBean, detailItem, baseBean,
 * extraText, selectList, existingMedia, imagePaths and attachmentPaths. Submitting is a chain of
 * callbacks: an optional upload of the saved header image, then an upload of the newly picked
 * pictures, each answered in onUploadFinished by request code, and finally submitDetail. The
 * intent extras read in onCreate choose edit mode and scan mode.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.SpecialOparetionHelper
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.SpecialOparetionImageUploadHelper
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionDetailReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionFileUploadRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionScanDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpeicialOparetionDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.component.DaggerSpecialOparetionDetailComponent
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module.SpecialOparetionDetailModule
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionDetailContract
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter.SpecialOparetionDetailPresenter
import com.vellevex.project.ui.activity.UnitListActivity
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import com.vellevex.user.R as UserR
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_special_detail.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run

import org.jetbrains.anko.internals.AnkoInternals

/**
 * onUploadFinished is the ImageUploadDelegate callback. The uploads started here pass this
 * activity and a request code, and the callback switches on that code to decide the next step.
 */
class SpecialOparetionDetailActivity : BaseMvpActivity<SpecialOparetionDetailPresenter>(), SpecialOparetionDetailContract.View, View.OnClickListener, SpecialOparetionImageUploadHelper.ImageUploadDelegate {

    /**
     * Routes the unit picker's result in onActivityResult.
     */
    private val unitRequestCode = 10101
    /**
     * These are filled from the intent extras in onCreate. projectId and recordId go into baseBean
     * and the detail request, and cerNo is the certificate number verified in scan mode.
     */
    private var projectId: String = ""
    private var recordId: String = ""
    /**
     * editMode enables the issue unit, remark, on-duty and unit pickers, adding pictures, and the
     * submit bar. fromScan switches loading to certificate verification and triggers the header
     * image download.
     */
    private var editMode: Boolean = false
    private var cerNo: String = ""
    private var fromScan: Boolean = false

    /**
     * Used both as the grid's column count and as the cap on pictures. Each picker call asks only
     * for the slots that remain.
     */
    private val maxSelectNum = 4
    private var imageAdapter: GridImageAdapter? = null

    /**
     * Rebuilt each time the add button is tapped, and kept so the item listener can dismiss it.
     */
    private var selectionDialog: NormalSelectionDialog? = null

    /**
     * The two upload request codes tell onUploadFinished which step of the submit chain has
     * finished, so they must stay distinct from each other and from unitRequestCode.
     */
    private val signatureRequestCode = 11222
    private val fileRequestCode = 11223

    /**
     * The PNG that saveSignature writes from the downloaded header image. When it is set,
     * submitCertificate uploads it first and the returned ids become baseBean.image.
     */
    private var signatureFile: File? = null
    /**
     * Wraps ns_root to switch between the loading, success and custom layouts. It is built in
     * setupViews just before the first load.
     */
    var statusLayoutManager: StatusLayoutManager? = null
        private set


    /**
     * Builds baseBean from the stored record (detailBean) and, when present, the scanned
     * certificate (detailItem). The scanned certificate's personal and certificate fields override
     * the stored ones. Issue unit, remark, affiliated unit, image ids and file ids always come
     * from the stored record. This must run before bindDetailToViews, which reads only baseBean
     * and extraText.
     */
    private fun populateDetailBean() {
        val detail = mPresenter.detailBean
        var headerUrl = detail?.imageUrl
        var name = detail?.name
        var sex = detail?.sex
        var birthday = detail?.birthday
        var idCard = detail?.idCard
        var craft = detail?.craft
        var operationClass = detail?.type
        var certificateNo = detail?.operateNumber
        var certificateStarttime = detail?.issueTime
        var certificateEndtime = detail?.validity
        var state = detail?.state
        var compileName = detail?.compileName
        var issueUnit = detail?.issueUnit
        var remarks = detail?.remark
        // In edit mode the checker name is the saved nickname of the logged-in user, not the
        // record's value.
        if (editMode) {
            compileName = AppPrefsUtils.getString("nickname")
        }
        // Scanned certificate data takes precedence over the stored record
        if (mPresenter.detailItem != null) {
            val scanDetail = mPresenter.detailItem
            name = scanDetail?.employeeName
            sex = scanDetail?.sex
            birthday = scanDetail?.birthDay
            idCard = scanDetail?.idNumber
            craft = scanDetail?.typeOfWork
            operationClass = scanDetail?.operationClass
            certificateNo = scanDetail?.certificateNo
            certificateStarttime = scanDetail?.cerStartDate()
            certificateEndtime = scanDetail?.cerEndDate()
            state = scanDetail?.certificateStatus
            headerUrl = scanDetail?.fullHeaderPath()
        }

        // baseBean is the object that is finally submitted. Every field set here can later be
        // changed by the pickers, uploads or saveDetail before submitDetail is called.
        val baseBean = mPresenter.baseBean
        baseBean.image = detail?.image
        baseBean.file = detail?.fileIds()
        baseBean.name = name
        baseBean.sex = sex
        baseBean.birthday = birthday
        baseBean.idCard = idCard
        baseBean.craft = craft
        baseBean.operateNumber = certificateNo
        baseBean.type = operationClass
        baseBean.issueTime = certificateStarttime
        baseBean.validity = certificateEndtime
        baseBean.state = state
        baseBean.compileName = compileName
        baseBean.issueUnit = issueUnit

        // extraText carries the header image url to bindDetailToViews and loadHeaderImage. A
        // missing url becomes an empty string.
        mPresenter.extraText = headerUrl ?: ""

        baseBean.id = recordId
        baseBean.projectId = projectId
        baseBean.affiliatedUnit = detail?.affiliatedUnit
        // The phone number comes from the saved preference "phone", not from the record.
        baseBean.phone = AppPrefsUtils.getString("phone")
        // onDutyInfo falls back to "0" both when it is absent and when it is empty. For example,
        // null gives "0", "" gives "0", and "2" stays "2".
        baseBean.onDutyInfo = detail?.onDutyInfo?.run {
            if (TextUtils.isEmpty(this)) {
                "0"
            } else {
                this
            }
        } ?: "0"
        baseBean.remark = remarks
        // Only in scan mode is the header image downloaded and saved as a file. That file later
        // makes submitCertificate upload it under signatureRequestCode.
        if (fromScan) {
            loadHeaderImage(mPresenter.extraText, iv_header_image)
        }

    }

    /**
     * Sets up the attachment grid. The add button opens a camera or gallery chooser, tapping an
     * item opens a preview, and deleting prunes the id and url lists. Storage permission is
     * requested so the picker's cache directory can be cleared.
     */
    private fun initPictureGrid() {
        rcv_picpure.layoutManager = FullyGridLayoutManager(this, maxSelectNum, GridLayoutManager.VERTICAL, false)
        rcv_picpure.isNestedScrollingEnabled = false
        imageAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@SpecialOparetionDetailActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        // The dialog is dismissed first. Position 0 opens the camera and position
                        // 1 the gallery, matching the order of the labels set below.
                        selectionDialog?.dismiss()
                        when (position) {
                            0 -> {
                                // Remaining slots are maxSelectNum minus the pictures already
                                // selected; for example, 4 - 1 = 3 more. The result comes back in
                                // onActivityResult under CHOOSE_REQUEST.
                                PictureSelector.create(this@SpecialOparetionDetailActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .previewImage(true)
                                        .maxSelectNum(maxSelectNum-mPresenter.selectList.size)
                                        .forResult(PictureConfig.CHOOSE_REQUEST)
                            }
                            1 -> {
                                PictureSelector.create(this@SpecialOparetionDetailActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .previewImage(true)
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .maxSelectNum(maxSelectNum-mPresenter.selectList.size)
                                        .minSelectNum(1)
                                        .imageSpanCount(maxSelectNum)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(PictureConfig.CHOOSE_REQUEST)
                            }
                        }
                    }

                })
                selectionDialog = builder.build()
                // The label order must match the positions handled in onItemClick above.
                val bottomMenuFragment = arrayListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(bottomMenuFragment)
                selectionDialog?.show()
            }
        })
        imageAdapter?.setPreviewMode(!editMode)
        imageAdapter?.setSelectMax(maxSelectNum)
        rcv_picpure.adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                val localMedia = mPresenter.selectList
                // The tapped position indexes selectList directly, so the adapter's list and
                // selectList must keep the same order. Mapped type 1 opens the image preview, 2
                // video playback and 3 audio playback; any other value does nothing.
                if (localMedia.size > 0) {
                    val media = localMedia[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 -> PictureSelector.create(this@SpecialOparetionDetailActivity).externalPicturePreview(position, localMedia)
                        2 -> PictureSelector.create(this@SpecialOparetionDetailActivity).externalPictureVideo(media.path)
                        3 -> PictureSelector.create(this@SpecialOparetionDetailActivity).externalPictureAudio(media.path)
                    }
                }
            }

        })

        imageAdapter?.setmOnDeleteClickListener(object : GridImageAdapter.onDedelteClickListener {
            // Only the stored id and url lists are adjusted here. removeMedia reads whatever
            // selectList holds at that moment.
            override fun onDeleteClick(position: Int) {
                Log.e("OnDeleteClick:", position.toString())
                removeMedia(position)
            }

            override fun isFinishDelete(position: Int): Boolean {
                return false
            }
        })

        // When write permission is granted, the picker's cache directory is cleared; when it is
        // refused, a toast explains why. Errors and completion are ignored.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(aBoolean: Boolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(this@SpecialOparetionDetailActivity)
                } else {
                    RxToast.info(resources.getString(UserR.string.picture_jurisdiction))
                }

            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    /**
     * A short toast for storage permission that was denied with "don't ask again". The next
     * method's toast points the user to the system settings instead.
     */
    fun showWritePermissionDeniedToast() {
        RxToast.showToast("读写权限已被拒绝，下次不在询问", Toast.LENGTH_SHORT)
    }

    fun showWritePermissionSettingsToast() {
        RxToast.showToast("读写权限已被拒绝，请到系统设置-应用里开启", Toast.LENGTH_SHORT)
    }

    /**
     * The back arrow is routed to onClick, where mBackIv finishes the activity.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "证书信息"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    /**
     * Order matters here. The grid and editable state are set up first, and the status manager is
     * assigned before loadData runs, so the loading layout can be shown.
     */
    private fun setupViews() {
        initTitleBar()
        initPictureGrid()
        updateEditableState()
        val statusLayoutManagerBuild = StatusLayoutManager.Builder(ns_root).apply {
            setDefaultEmptyClickViewVisible(false)
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    // A tap on the retry view mBgRCRL in the custom layout and a tap on the empty
                    // layout both show the loading layout again and reload.
                    if (view.id == R.id.mBgRCRL) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                        loadData()
                    }
                }

                override fun onEmptyChildClick(view: View) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                    loadData()
                }
            })
        }.build()
        statusLayoutManager = statusLayoutManagerBuild
        loadData()
    }

    /**
     * Rebuilds the picture list from the stored record's versions. Both media lists are cleared
     * first, so pictures picked earlier but not yet submitted are dropped.
     */
    private fun refreshImageList() {
        mPresenter.selectList.clear()
        mPresenter.existingMedia.clear()
        val detail = mPresenter.detailBean
        detail?.run {
            // When versions is null or empty, imagePaths and attachmentPaths keep whatever they
            // held before; only the two media lists are reset.
            if (!this.versions.isNullOrEmpty()) {
                val srcList = arrayListOf<String>()
                val fileIds = arrayListOf<String>()
                this.versions?.forEach {
                    if (!TextUtils.isEmpty(it.url)) {
                        val media = LocalMedia()
                        media.mimeType = PictureMimeType.ofImage()
                        media.pictureType = "image/png"
                        media.path = it.url
                        // Each entry goes into both selectList and existingMedia. Pictures picked
                        // later are added to selectList only.
                        mPresenter.selectList.add(media)
                        mPresenter.existingMedia.add(media)
                        // Ids and urls are appended in step, so index i in imagePaths is the file
                        // id for the url at index i in attachmentPaths, and a missing id is stored
                        // as "". For example, versions [(a, u1), (null, u2), (b, "")] give
                        // imagePaths [a, ""] and attachmentPaths [u1, u2].
                        srcList.add(it.url!!)
                        fileIds.add(it.id ?: "")
                    }
                }

                mPresenter.imagePaths = fileIds
                mPresenter.attachmentPaths = srcList


            }
        }

        imageAdapter?.setList(mPresenter.selectList)
        imageAdapter?.notifyDataSetChanged()
        updateImageListVisibility()
    }

    /**
     * While editing, the grid stays visible even when it is empty so pictures can be added. In
     * read-only mode it is hidden when there are no pictures.
     */
    private fun updateImageListVisibility() {
        if (editMode) {
            rcv_picpure.visibility = View.VISIBLE
        } else {
            val hasImages = !mPresenter.selectList.isEmpty()
            rcv_picpure.visibility = if (hasImages) View.VISIBLE else View.GONE
        }
    }

    /**
     * The second step of submitting. Whatever getNewMedia returns is uploaded under
     * fileRequestCode and the chain continues in onUploadFinished. When that list is null or
     * empty, the record is saved directly.
     */
    private fun uploadPendingImages() {
        val uploadList = mPresenter.getNewMedia()
        if (uploadList != null && uploadList.isNotEmpty()) {
            val uploadBean = ImageUploadBean()
            uploadBean.uploadList = uploadList
            val helper = SpecialOparetionImageUploadHelper()
            helper.upload(listOf(uploadBean), this, this@SpecialOparetionDetailActivity, fileRequestCode)
        } else {
            saveDetail()
        }
    }

    /**
     * Validates the input, then starts the submit chain. The issue unit must not be empty (text
     * made only of spaces still passes), and selectList must hold at least one picture. If a
     * signature file exists, it is uploaded first under signatureRequestCode; otherwise the chain
     * goes straight to uploadPendingImages.
     */
    private fun submitCertificate() {
        if (TextUtils.isEmpty(tv_cer_unit.text.toString())) {
            RxToast.normal("请输入发证单位")
            return
        }
        if (mPresenter.selectList.isEmpty()) {
            RxToast.normal("请上传附件")
            return
        }

        getSignatureMedia()?.run {
            val uploadBean = ImageUploadBean()
            uploadBean.uploadList = arrayListOf(this)
            val helper = SpecialOparetionImageUploadHelper()
            helper.upload(listOf(uploadBean), this@SpecialOparetionDetailActivity, this@SpecialOparetionDetailActivity, signatureRequestCode)
        } ?: uploadPendingImages()


    }


    /**
     * resultCode is not checked; only a non-null data is required. Picked pictures are appended to
     * selectList but not to existingMedia.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> // 图片、视频、音频选择结果回调
            {
                data?.run {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    mPresenter.selectList.addAll(selectList)
                    imageAdapter?.run {
                        setList(mPresenter.selectList)
                        notifyDataSetChanged()
                    }
                }
            }
            unitRequestCode -> {
                data?.run {
                    // The unit picker returns a UnitInfo.Units under "result". Its name updates
                    // both the label and baseBean.affiliatedUnit.
                    val units = data.getSerializableExtra("result") as UnitInfo.Units
                    tv_company.text = units.unitsName
                    mPresenter.baseBean.affiliatedUnit = units.unitsName
                }
            }
        }

    }

    // Keeps the uploaded file ids and urls in step with the remaining media
    fun removeMedia(positon: Int) {
        // With no media left, both lists become null. Otherwise each remaining path is looked up
        // in attachmentPaths and the matching id and url pair is kept. For example,
        // attachmentPaths [u1, u2, u3] with imagePaths [a, b, c] and remaining paths [u1, u3] give
        // [u1, u3] and [a, c]. Locally picked pictures match nothing and are skipped.
        val medias = mPresenter.selectList
        if (medias.isEmpty()) {
            mPresenter.attachmentPaths = null
            mPresenter.imagePaths = null

        } else {
            // Returns early when no stored ids or urls are held, meaning no picture from the
            // server record is being tracked.
            if (mPresenter.imagePaths.isNullOrEmpty() || mPresenter.attachmentPaths?.isEmpty()!!) {
                return
            }
            val srcList = arrayListOf<String>()
            val fileIds = arrayListOf<String>()
            medias.forEach {
                if (!(TextUtils.isEmpty(it.path))) {
                    val index = mPresenter.attachmentPaths!!.indexOf(it.path)
                    if (index >= 0) {
                        srcList.add(mPresenter.imagePaths!![index])
                        fileIds.add(mPresenter.attachmentPaths!![index])
                    }
                }
            }
            mPresenter.attachmentPaths = fileIds
            mPresenter.imagePaths = srcList

        }
    }


    /**
     * ll_in_job and ll_company reach this method only in edit mode, because updateEditableState
     * attaches their listeners only then. tv_confrim is always wired, but its bottom bar is hidden
     * outside edit mode.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.ll_in_job -> {
                val list = SpecialOparetionHelper.getApprovalChoices(false)
                showSelectFragment(list)
            }
            R.id.tv_confrim -> {
                submitCertificate()
            }
            R.id.ll_company -> {
                // Opens UnitListActivity with selection set to true. The chosen unit returns under
                // unitRequestCode.
                AnkoInternals.internalStartActivityForResult(this, UnitListActivity::class.java, unitRequestCode, arrayOf(Pair("selection", true)))
            }
        }
    }

    /**
     * The extras must be read before setupViews, because it sets the editable state and loads data
     * from them. Missing strings fall back to empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_detail)
        projectId = intent.getStringExtra("projectId") ?: ""
        recordId = intent.getStringExtra("id") ?: ""
        editMode = intent.getBooleanExtra("edit", false)
        cerNo = intent.getStringExtra("cerNO") ?: ""
        fromScan = intent.getBooleanExtra("fromScan", false)
        setupViews()
    }


    /**
     * Passes only the request code and grant results to a two-argument overload; the permission
     * names are dropped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        onRequestPermissionsResult(requestCode, grantResults)
    }



    /**
     * Builds the Dagger component, injects mPresenter and attaches this view. Every method that
     * uses mPresenter depends on this having run.
     */
    override fun initViews() {
        DaggerSpecialOparetionDetailComponent
                .builder()
                .activityComponent(activityComponent)
                .specialOparetionDetailModule(SpecialOparetionDetailModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }


    /**
     * Scan mode verifies the certificate first, and its response then loads the detail, so both
     * modes end in showDetail.
     */
    fun loadData() {
        if (fromScan) {
            loadDataByCerNo()
        } else {
            loadDetailData()
        }
    }

    fun loadDataByCerNo() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        // cerNo is URL-encoded as UTF-8 before verification; for example, a space becomes "+".
        val no = URLEncoder.encode(cerNo, "UTF-8")
        mPresenter.verifyCertificate(no)
    }

    fun loadDetailData() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        // The response to this request arrives in showDetail.
        mPresenter.loadDetail(SpecialOparetionDetailReq(recordId, projectId, cerNo))
    }

    /**
     * The scan response is not read here; it only triggers the detail load. populateDetailBean
     * later reads the presenter's detailItem.
     */
    override fun showScanDetail(rsp: SpecialOparetionScanDetailRsp?) {
        loadDetailData()
    }

    override fun showSubmitResult(rsp: SimpleBeanRsp?) {
        // Any code beginning with "0" counts as success, for example "0" or "0000", and returns
        // RESULT_OK to the caller. A null or any other code shows a failure toast and keeps the
        // screen open.
        if (rsp?.code?.startsWith("0") == true) {
            RxToast.success("提交成功")
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            RxToast.error("提交失败")
        }
    }

    /**
     * rsp is not read. populateDetailBean and then bindDetailToViews take their data from the
     * presenter.
     */
    override fun showDetail(rsp: SpeicialOparetionDetailRsp?) {
        statusLayoutManager?.showSuccessLayout()
        populateDetailBean()
        bindDetailToViews()
    }

    /**
     * Null fields are shown as empty text. The header image uses extraText with a fallback
     * drawable, and refreshImageList rebuilds the pictures last.
     */
    fun bindDetailToViews() {
        val detail = mPresenter.baseBean
        tv_name.text = detail.name ?: ""
        tv_sex.text = detail.sex ?: ""
        tv_birthday.text = detail.birthday ?: ""
        tv_id_card.text = detail.idCard ?: ""
        tv_work_type.text = detail.craft ?: ""
        tv_operation_class.text = detail.type ?: ""
        tv_cer_no.text = detail.operateNumber ?: ""
        tv_cer_start_time.text = detail.issueTime ?: ""
        tv_cer_end_time.text = detail.validity ?: ""
        tv_status.text = detail.state ?: ""
        tv_check_name.text = detail.compileName ?: ""
        tv_cer_unit.setText(detail.issueUnit ?: "")
        tv_in_job.text = SpecialOparetionHelper.getStatusText(detail.onDutyInfo)
        tv_company.text = detail.affiliatedUnit ?: ""
        tv_remark.setText(detail.remark ?: "")
        SpecialOparetionHelper.loadImage(mPresenter.extraText, this, iv_header_image, R.drawable.ic_special_opreation)
        refreshImageList()
    }

    /**
     * Collects the file ids from every result whose extra is a SpecialOparetionFileUploadRsp;
     * other extras contribute nothing. A null list ends the chain without submitting.
     */
    override fun onUploadFinished(list: List<ImageUploadBean>?, requestCode: Int) {
        list?.run {
            val ids = arrayListOf<String>()
            forEach {
                val extra = it.extra
                if (extra is SpecialOparetionFileUploadRsp) {
                    extra.files.forEach {
                        ids.add(it.id!!)
                    }
                }
            }
            // Signature ids go into baseBean.image before the pictures are uploaded. Picture ids,
            // followed by the ids still held in imagePaths, are comma-joined into baseBean.file;
            // for example, new [x, y] and kept [a] give "x,y,a". Any other request code stops the
            // chain.
            when (requestCode) {
                signatureRequestCode -> {
                    mPresenter.baseBean.image = ids.joinToString(",")
                    uploadPendingImages()
                }
                fileRequestCode -> {
                    if (!mPresenter.imagePaths.isNullOrEmpty()) {
                        ids.addAll(mPresenter.imagePaths!!)
                    }
                    mPresenter.baseBean.file = ids.joinToString(",")
                    saveDetail()
                }
            }

        }
    }

    /**
     * The editable issue unit and remark are copied from the views only now, so any edits made
     * after loading are sent.
     */
    private fun saveDetail() {
        mPresenter.baseBean.remark = tv_remark.text.toString()
        mPresenter.baseBean.issueUnit = tv_cer_unit.text.toString()
        mPresenter.submitDetail(mPresenter.baseBean)
    }

    /**
     * Toggles the editable fields, the required-field stars, the picker arrows and the submit bar
     * together. The two picker rows get a click listener only while editing.
     */
    fun updateEditableState() {
        tv_cer_unit.isEnabled = editMode
        tv_cer_unit_star.visibility = if (editMode) View.VISIBLE else View.GONE
        ll_in_job_arrow.visibility = if (editMode) View.VISIBLE else View.GONE
        tv_remark.isEnabled = editMode
        tv_file_star.visibility = if (editMode) View.VISIBLE else View.GONE
        var visible = if (editMode) View.VISIBLE else View.GONE
        rl_bottom_layout.visibility = visible
        tv_confrim.setOnClickListener(this)
        ll_in_job.setOnClickListener(if (editMode) this else null)
        ll_company.setOnClickListener(if (editMode) this else null)
        tv_pic_prompt.visibility = visible
        ll_company_arrow.visibility = visible
    }

    /**
     * A null or empty list shows nothing. The fragment is shown first and filled afterwards:
     * ShowSelectFragmentAction runs on a background thread and posts back to the UI thread to add
     * the items.
     */
    fun showSelectFragment(list: List<ApprovalChoiceBean>?) {
        if (list != null && list.isNotEmpty()) {
            val arrayList = ArrayList<ApprovalChoiceBean>()
            arrayList.addAll(list)
            val pageBottomFragment = SelectFragment<ApprovalChoiceBean>()
            pageBottomFragment.setType(SelectFragment.TYPE.SINGLE)
            pageBottomFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            pageBottomFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                    // In single-selection mode the first element of the set is the chosen one. Its
                    // name is shown, and its id becomes baseBean.onDutyInfo.
                    val uinfo = dataSet.first()
                    tv_in_job.text = uinfo.name
                    mPresenter.baseBean.onDutyInfo = uinfo.id
                }
            })
            Run.onBackground(ShowSelectFragmentAction(pageBottomFragment, arrayList))
        }
    }

    /**
     * mkdirs also returns false when the directory already exists, so the log line appears in that
     * case too. The directory is returned either way.
     */
    private fun createImageDir(albumName: String): File {

        val dir = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName)
        if (!dir.mkdirs()) {
            Log.e("special_oparetion", "Directory not created")
        }
        return dir
    }

    /**
     * The file is named special_<millis>.png using the current time. On an IOException the stack
     * trace is printed and signatureFile keeps its previous value.
     */
    fun saveSignature(signature: Bitmap) {
        try {
            val photo = File(createImageDir("special_oparetion"), String.format("special_%d.png", System.currentTimeMillis()))

            writeBitmapToFile(signature, photo)

            signatureFile = photo
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun writeBitmapToFile(signature: Bitmap, photo: File) {
        // Redraws the bitmap onto a fresh ARGB_8888 canvas cleared to transparent, then writes it
        // as a PNG. The quality value 100 has no effect on PNG output.
        val canvasBitmap = Bitmap.createBitmap(signature.width,
                signature.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(signature, 0f, 0f, null)
        val stream = FileOutputStream(photo)
        canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
    }

    /**
     * Returns null when no file has been saved. Otherwise it returns a LocalMedia whose
     * compressPath, the only field set, is the file's absolute path.
     */
    fun getSignatureMedia(): LocalMedia? {
        var localMedia: LocalMedia? = null
        signatureFile?.run {
            val tempFile = File(this.absolutePath)
            localMedia = LocalMedia()
            localMedia!!.compressPath = tempFile.absolutePath
        }
        return localMedia
    }

    /**
     * Loads the url as a bitmap with Glide and saves it through saveSignature once it is ready.
     * Failure and clearing do nothing, which leaves signatureFile as it was.
     */
    fun loadHeaderImage(url: String, imageView: ImageView) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomViewTarget<View, Bitmap>(imageView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveSignature(resource)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {

                    }

                })
    }
}
