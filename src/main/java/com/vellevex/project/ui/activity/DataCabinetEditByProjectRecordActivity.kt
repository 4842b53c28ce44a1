/*
 * Lets the user edit the five image groups of a project record and save them. Each group is stored
 * in the record as a comma-separated string of server ids. On start, the record from the intent is
 * split into per-group grids, and each loaded entry is placed in both the group's current list and
 * its existing list; photos picked later are added only to the current list. Confirm requires
 * every group to be non-empty, then works through the groups in a fixed order: document list,
 * business manual, unlocking certificate, record form, summary report. Each step rebuilds its
 * string from the kept ids, uploads added images one request at a time through the presenter, and
 * continues from showUploadResult. The last step submits the record, and the submit result closes
 * the screen with RESULT_OK.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.injection.component.DaggerDataCabinetEditByProjectRecordComponent
import com.vellevex.project.injection.module.DataCabinetEditByProjectRecordModule
import com.vellevex.project.mvp.contract.DataCabinetEditByProjectRecordContract
import com.vellevex.project.mvp.presenter.DataCabinetEditByProjectRecordPresenter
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
import java.io.File
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_project_record.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Keeps the same set of state for each image group: an adapter, a current list, an existing list,
 * a pending-upload list and an upload index. The numbered upload types 1 to 5 and the picker
 * request codes 188 and 190 to 193 both follow the group order document, manual, unlocking, form,
 * summary.
 */
class DataCabinetEditByProjectRecordActivity : BaseMvpActivity<DataCabinetEditByProjectRecordPresenter>(), DataCabinetEditByProjectRecordContract.View, View.OnClickListener {

    /**
     * One field is shared by all five grids, and each add-tile click replaces it with a new
     * dialog. Item listeners dismiss whatever this field holds, which is the dialog most recently
     * built and shown.
     */
    private var selectionDialog: NormalSelectionDialog? = null
    private var documentAdapter: GridImageAdapter? = null
    private var manualAdapter: GridImageAdapter? = null
    private var unlockingAdapter: GridImageAdapter? = null
    private var formAdapter: GridImageAdapter? = null
    private var summaryAdapter: GridImageAdapter? = null

    /**
     * Used only when the intent has no "bean" extra. All its image strings are empty, so initData
     * loads nothing into any group.
     */
    private var projectRecord = ProjectRecordRsp("", BaseConstant.textSix, "", "", "", "", "", "")
    /**
     * Maximum number of images per group. The picker is asked for this cap minus the group's
     * current size; for example, with 1 image already in the group, 4 - 1 = 3 more can be picked.
     */
    private val maxSelectNum = 4
    /**
     * Current lists hold what each grid shows: loaded entries plus picked ones. These are the
     * lists confirm checks for emptiness and the lists the upload steps compare against.
     */
    private val documentMedia = ArrayList<LocalMedia>()
    private val manualMedia = ArrayList<LocalMedia>()
    private val unlockingMedia = ArrayList<LocalMedia>()
    private val formMedia = ArrayList<LocalMedia>()
    private val summaryMedia = ArrayList<LocalMedia>()
    /**
     * Existing lists are filled only in initData, with the same LocalMedia instances placed in the
     * current lists. Because of that, contains in getUnchangedMedia and getAddedMedia finds loaded
     * entries, while picked entries, being new objects, are not found.
     */
    private val documentExistingMedia = ArrayList<LocalMedia>()
    private val manualExistingMedia = ArrayList<LocalMedia>()
    private val unlockingExistingMedia = ArrayList<LocalMedia>()
    private val formExistingMedia = ArrayList<LocalMedia>()
    private val summaryExistingMedia = ArrayList<LocalMedia>()
    /**
     * A pending list is replaced with a new list of added images each time its group's step runs.
     * The paired index points at the pending entry whose upload is in flight; it is reset to 0
     * before the first upload and increased after each returned id.
     */
    private var documentPendingUploads = ArrayList<LocalMedia>()
    private var documentUploadIndex = 0
    private var manualPendingUploads = ArrayList<LocalMedia>()
    private var manualUploadIndex = 0
    private var unlockingPendingUploads = ArrayList<LocalMedia>()
    private var unlockingUploadIndex = 0
    private var formPendingUploads = ArrayList<LocalMedia>()
    private var formUploadIndex = 0
    private var summaryPendingUploads = ArrayList<LocalMedia>()
    private var summaryUploadIndex = 0

    /**
     * Builds the Dagger component, injects the presenter into mPresenter and attaches this view.
     * Every presenter call made later, for uploads on confirm and for the final submit, depends on
     * this injection having already happened.
     */
    override fun initViews() {
        DaggerDataCabinetEditByProjectRecordComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetEditByProjectRecordModule(DataCabinetEditByProjectRecordModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Handles the back icon and the confirm button. Both are wired to this listener, in
     * initTitleBar and initData.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.tv_confrim -> {
                // Checks the groups in the same order the upload chain uses. Only the first empty
                // group gets a toast naming it, and nothing is uploaded. For example, with every
                // group filled except the business manual, only the manual's toast appears.
                when {
                    documentMedia.size > 0 -> {
                        if (manualMedia.size > 0) {
                            if (unlockingMedia.size > 0) {
                                if (formMedia.size > 0) {
                                    if (summaryMedia.size > 0) {
                                        // Starts the upload chain at group 1. Later groups are
                                        // reached from each step or from showUploadResult.
                                        uploadDocumentFileListImages()
                                    } else {
                                        RxToast.info("请上传监理工程总结报告图片")
                                    }
                                } else {
                                    RxToast.info("请上传工程备案表图片")
                                }
                            } else {
                                RxToast.info("请上传总监解锁证明图片")
                            }
                        } else {
                            RxToast.info("请上传监理业务手册图片")
                        }
                    }
                    else -> {
                        RxToast.info("请上传资料交档清单图片")
                    }
                }
            }
        }
    }

    /**
     * Picker results are routed by request code to their group, and each code matches a forResult
     * call in initRecyclerViews. A result other than RESULT_OK, or one with no data, leaves every
     * list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // 图片选择结果回调
                    if (data != null) {
                        // Results are appended, so loaded and earlier picked images stay in place.
                        // The appended entries are new objects absent from the existing list,
                        // which makes getAddedMedia select them for upload.
                        documentMedia.addAll(PictureSelector.obtainMultipleResult(data))
                        documentAdapter?.setList(documentMedia)
                        documentAdapter?.notifyDataSetChanged()
                    }
                }
                190 -> {
                    // 图片选择结果回调
                    if (data != null) {
                        manualMedia.addAll(PictureSelector.obtainMultipleResult(data))
                        manualAdapter?.setList(manualMedia)
                        manualAdapter?.notifyDataSetChanged()
                    }
                }
                191 -> {
                    // 图片选择结果回调
                    if (data != null) {
                        unlockingMedia.addAll(PictureSelector.obtainMultipleResult(data))
                        unlockingAdapter?.setList(unlockingMedia)
                        unlockingAdapter?.notifyDataSetChanged()
                    }
                }
                192 -> {
                    // 图片选择结果回调
                    if (data != null) {
                        formMedia.addAll(PictureSelector.obtainMultipleResult(data))
                        formAdapter?.setList(formMedia)
                        formAdapter?.notifyDataSetChanged()
                    }
                }
                193 -> {
                    // 图片选择结果回调
                    if (data != null) {
                        summaryMedia.addAll(PictureSelector.obtainMultipleResult(data))
                        summaryAdapter?.setList(summaryMedia)
                        summaryAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The response content is not read. Any result sets RESULT_OK for the caller and closes the
     * screen.
     */
    override fun showSubmitResult(t: SimpleBeanRsp) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The layout must be set before initData, because initData reaches the synthetic views
     * tv_confrim and recycler1 to recycler5. The record is replaced from the "bean" extra first,
     * so initData parses the passed record and not the default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_edit_by_project_record)
        (intent.getSerializableExtra("bean") as ProjectRecordRsp?)?.let { projectRecord = it }
        initData()
    }

    /**
     * Presenter callback after one file upload. uploadType echoes the number sent with the
     * request. Each case appends the returned id plus a comma and advances its index. When the
     * index reaches the pending size, the trailing comma is cut off and the next group's step
     * runs; otherwise the next pending file is sent. Only a non-empty objectId advances a case,
     * and otherwise this method sends no further request.
     */
    override fun showUploadResult(objectId: String?, uploadType: Int) {
        when (uploadType) {
            1 -> {
                if (!TextUtils.isEmpty(objectId)) {
                    // The step method has already set this field to a string (either empty or the
                    // kept ids with commas), so += appends to it. Worked example: existing "a,b",
                    // user removed b and added one photo. The step left "a,", the upload returns
                    // "x" giving "a,x,", the index becomes 1 which equals the pending size of 1,
                    // so the string is cut to "a,x" and the manual step begins.
                    projectRecord.documentFileListImage += "$objectId,"
                    documentUploadIndex++
                    if (documentPendingUploads.size <= documentUploadIndex) {
                        projectRecord.documentFileListImage = projectRecord.documentFileListImage?.substring(
                                0, projectRecord.documentFileListImage!!.length - 1)
                        uploadDirectorBusinessManualImages()
                    } else {
                        // Each new image is uploaded from its compressPath, because every picker
                        // call in initRecyclerViews sets compress(true).
                        mPresenter.uploadProjectRecordFile(buildImagePart(documentPendingUploads[documentUploadIndex].compressPath), 1)
                    }
                }
            }
            // Same handling as group 1, for the business manual. When all its uploads are done,
            // the chain moves on to the unlocking certificate step.
            2 -> {
                if (!TextUtils.isEmpty(objectId)) {
                    projectRecord.directorBusinessManualImage += "$objectId,"
                    manualUploadIndex++
                    if (manualPendingUploads.size <= manualUploadIndex) {
                        projectRecord.directorBusinessManualImage = projectRecord.directorBusinessManualImage?.substring(
                                0, projectRecord.directorBusinessManualImage!!.length - 1)
                        uploadDirectorUnlockingCertificateImages()
                    } else {
                        mPresenter.uploadProjectRecordFile(buildImagePart(manualPendingUploads[manualUploadIndex].compressPath), 2)
                    }
                }
            }
            // Same handling for the unlocking certificate. When all its uploads are done, the
            // chain moves on to the record form step.
            3 -> {
                if (!TextUtils.isEmpty(objectId)) {
                    projectRecord.directorUnlockingCertificateImage += "$objectId,"
                    unlockingUploadIndex++
                    if (unlockingPendingUploads.size <= unlockingUploadIndex) {
                        projectRecord.directorUnlockingCertificateImage = projectRecord.directorUnlockingCertificateImage
                                ?.substring(0, projectRecord.directorUnlockingCertificateImage!!.length - 1)
                        uploadProjectRecordFormImages()
                    } else {
                        mPresenter.uploadProjectRecordFile(buildImagePart(unlockingPendingUploads[unlockingUploadIndex].compressPath), 3)
                    }
                }
            }
            // Same handling for the record form. When all its uploads are done, the chain moves on
            // to the summary report step.
            4 -> {
                if (!TextUtils.isEmpty(objectId)) {
                    projectRecord.projectRecordFormImage += "$objectId,"
                    formUploadIndex++
                    if (formPendingUploads.size <= formUploadIndex) {
                        projectRecord.projectRecordFormImage = projectRecord.projectRecordFormImage
                                ?.substring(0, projectRecord.projectRecordFormImage!!.length - 1)
                        uploadSupervisionSummaryReportImages()
                    } else {
                        mPresenter.uploadProjectRecordFile(buildImagePart(formPendingUploads[formUploadIndex].compressPath), 4)
                    }
                }
            }
            // Same handling for the summary report, which is the last group. When its uploads are
            // done, the record is submitted instead of starting another step.
            5 -> {
                if (!TextUtils.isEmpty(objectId)) {
                    projectRecord.supervisionProjectSummaryReportImage += "$objectId,"
                    summaryUploadIndex++
                    if (summaryPendingUploads.size <= summaryUploadIndex) {
                        projectRecord.supervisionProjectSummaryReportImage = projectRecord.supervisionProjectSummaryReportImage
                                ?.substring(0, projectRecord.supervisionProjectSummaryReportImage!!.length - 1)
                        submitProjectRecord()
                    } else {
                        mPresenter.uploadProjectRecordFile(buildImagePart(summaryPendingUploads[summaryUploadIndex].compressPath), 5)
                    }
                }
            }
        }
    }

    /**
     * Turns each of the five id strings into LocalMedia entries, then wires confirm and builds the
     * grids. A group whose string is null or empty keeps both of its lists empty.
     */
    private fun initData() {
        initTitleBar()
        if (!TextUtils.isEmpty(projectRecord.documentFileListImage)) {
            // Split example: "a,,b" gives "a", "" and "b". The empty piece is skipped below, so
            // two entries are created.
            val images = projectRecord.documentFileListImage?.split(",")
            // Clearing first means a second run refills the lists instead of adding duplicates.
            documentMedia.clear()
            documentExistingMedia.clear()
            if (images != null && images.isNotEmpty()) {
                images.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val localMedia = LocalMedia()
                        // relativeUrl keeps the raw id so the upload steps can write it back
                        // unchanged. path takes what ImageHostUtils.resolveImageUrl returns for
                        // that id.
                        localMedia.relativeUrl = it
                        localMedia.mimeType = PictureMimeType.ofImage()
                        localMedia.path = ImageHostUtils.resolveImageUrl(it)
                        // pictureType is the value the item-click listener passes to
                        // PictureMimeType.pictureToVideo to choose a preview.
                        localMedia.pictureType = "image/png"
                        documentMedia.add(localMedia)
                        // The same instance goes into both lists. This shared identity is what
                        // lets getUnchangedMedia and getAddedMedia tell loaded entries apart from
                        // picked ones.
                        documentExistingMedia.add(localMedia)
                    }
                }
            }
        }
        // Same parsing as above, for the business manual string.
        if (!TextUtils.isEmpty(projectRecord.directorBusinessManualImage)) {
            val images2 = projectRecord.directorBusinessManualImage?.split(",")
            manualMedia.clear()
            manualExistingMedia.clear()
            if (images2 != null && images2.isNotEmpty()) {
                images2.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val localMedia = LocalMedia()
                        localMedia.relativeUrl = it
                        localMedia.mimeType = PictureMimeType.ofImage()
                        localMedia.path = ImageHostUtils.resolveImageUrl(it)
                        localMedia.pictureType = "image/png"
                        manualMedia.add(localMedia)
                        manualExistingMedia.add(localMedia)
                    }
                }
            }
        }
        // Same parsing, for the unlocking certificate string.
        if (!TextUtils.isEmpty(projectRecord.directorUnlockingCertificateImage)) {
            val images3 = projectRecord.directorUnlockingCertificateImage?.split(",")
            unlockingMedia.clear()
            unlockingExistingMedia.clear()
            if (images3 != null && images3.isNotEmpty()) {
                images3.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val localMedia = LocalMedia()
                        localMedia.relativeUrl = it
                        localMedia.mimeType = PictureMimeType.ofImage()
                        localMedia.path = ImageHostUtils.resolveImageUrl(it)
                        localMedia.pictureType = "image/png"
                        unlockingMedia.add(localMedia)
                        unlockingExistingMedia.add(localMedia)
                    }
                }
            }
        }
        // Same parsing, for the record form string.
        if (!TextUtils.isEmpty(projectRecord.projectRecordFormImage)) {
            val images4 = projectRecord.projectRecordFormImage?.split(",")
            formMedia.clear()
            formExistingMedia.clear()
            if (images4 != null && images4.isNotEmpty()) {
                images4.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val localMedia = LocalMedia()
                        localMedia.relativeUrl = it
                        localMedia.mimeType = PictureMimeType.ofImage()
                        localMedia.path = ImageHostUtils.resolveImageUrl(it)
                        localMedia.pictureType = "image/png"
                        formMedia.add(localMedia)
                        formExistingMedia.add(localMedia)
                    }
                }
            }
        }
        // Same parsing, for the summary report string.
        if (!TextUtils.isEmpty(projectRecord.supervisionProjectSummaryReportImage)) {
            val images5 = projectRecord.supervisionProjectSummaryReportImage?.split(",")
            summaryMedia.clear()
            summaryExistingMedia.clear()
            if (images5 != null && images5.isNotEmpty()) {
                images5.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val localMedia = LocalMedia()
                        localMedia.relativeUrl = it
                        localMedia.mimeType = PictureMimeType.ofImage()
                        localMedia.path = ImageHostUtils.resolveImageUrl(it)
                        localMedia.pictureType = "image/png"
                        summaryMedia.add(localMedia)
                        summaryExistingMedia.add(localMedia)
                    }
                }
            }
        }
        tv_confrim.onClick2(this)
        // Runs after parsing, so each adapter receives an already filled list.
        initRecyclerViews()
    }

    /**
     * Step 1 of the chain. It rebuilds the field from kept ids, then takes one of three branches:
     * go straight to step 2, start uploading additions, or clear the field and go on.
     */
    private fun uploadDocumentFileListImages() {
        projectRecord.documentFileListImage = ""
        // Kept ids are written in existing-list order, each followed by a comma. Loaded entries
        // the user removed from the grid drop out at this point.
        getUnchangedMedia(documentExistingMedia, documentMedia).forEach {
            projectRecord.documentFileListImage += "${it.relativeUrl},"
        }
        documentPendingUploads = getAddedMedia(documentExistingMedia, documentMedia)
        // Nothing to upload but some ids were kept: cut the trailing comma, for example "a,b,"
        // becomes "a,b", and go straight to the next step.
        if (documentPendingUploads.isEmpty() && projectRecord.documentFileListImage!!.isNotEmpty()) {
            projectRecord.documentFileListImage = projectRecord.documentFileListImage!!.substring(
                    0, projectRecord.documentFileListImage!!.length - 1)
            uploadDirectorBusinessManualImages()
        } else if (documentPendingUploads.size > 0) {
            documentUploadIndex = 0
            mPresenter.uploadProjectRecordFile(buildImagePart(documentPendingUploads[documentUploadIndex].compressPath), 1)
        } else {
            projectRecord.documentFileListImage = ""
            uploadDirectorBusinessManualImages()
        }
    }

    /**
     * Step 2 has the same three branches as step 1, for the business manual. It uses upload type 2
     * and leads to step 3.
     */
    private fun uploadDirectorBusinessManualImages() {
        projectRecord.directorBusinessManualImage = ""
        val unchangedImages = getUnchangedMedia(manualExistingMedia, manualMedia)
        if (unchangedImages.isNotEmpty()) {
            unchangedImages.forEach {
                projectRecord.directorBusinessManualImage += "${it.relativeUrl},"
            }
        }
        manualPendingUploads = getAddedMedia(manualExistingMedia, manualMedia)
        if (manualPendingUploads.isEmpty() && projectRecord.directorBusinessManualImage!!.isNotEmpty()) {
            projectRecord.directorBusinessManualImage = projectRecord.directorBusinessManualImage!!.substring(
                    0, projectRecord.directorBusinessManualImage!!.length - 1)
            uploadDirectorUnlockingCertificateImages()
        } else if (manualPendingUploads.size > 0) {
            manualUploadIndex = 0
            mPresenter.uploadProjectRecordFile(buildImagePart(manualPendingUploads[manualUploadIndex].compressPath), 2)
        } else {
            projectRecord.directorBusinessManualImage = ""
            uploadDirectorUnlockingCertificateImages()
        }
    }

    /**
     * Step 3 has the same three branches, for the unlocking certificate. It uses upload type 3 and
     * leads to step 4.
     */
    private fun uploadDirectorUnlockingCertificateImages() {
        projectRecord.directorUnlockingCertificateImage = ""
        val images = getUnchangedMedia(unlockingExistingMedia, unlockingMedia)
        if (images.isNotEmpty()) {
            images.forEach {
                projectRecord.directorUnlockingCertificateImage += "${it.relativeUrl},"
            }
        }
        unlockingPendingUploads = getAddedMedia(unlockingExistingMedia, unlockingMedia)
        if (unlockingPendingUploads.isEmpty() && projectRecord.directorUnlockingCertificateImage!!.isNotEmpty()) {
            projectRecord.directorUnlockingCertificateImage = projectRecord.directorUnlockingCertificateImage!!.substring(
                    0, projectRecord.directorUnlockingCertificateImage!!.length - 1)
            uploadProjectRecordFormImages()
        } else if (unlockingPendingUploads.size > 0) {
            unlockingUploadIndex = 0
            mPresenter.uploadProjectRecordFile(buildImagePart(unlockingPendingUploads[unlockingUploadIndex].compressPath), 3)
        } else {
            projectRecord.directorUnlockingCertificateImage = ""
            uploadProjectRecordFormImages()
        }
    }

    /**
     * Step 4 has the same three branches, for the record form. It uses upload type 4 and leads to
     * step 5.
     */
    private fun uploadProjectRecordFormImages() {
        projectRecord.projectRecordFormImage = ""
        val images = getUnchangedMedia(formExistingMedia, formMedia)
        if (images.isNotEmpty()) {
            images.forEach {
                projectRecord.projectRecordFormImage += "${it.relativeUrl},"
            }
        }
        formPendingUploads = getAddedMedia(formExistingMedia, formMedia)
        if (formPendingUploads.isEmpty() && projectRecord.projectRecordFormImage!!.isNotEmpty()) {
            projectRecord.projectRecordFormImage = projectRecord.projectRecordFormImage!!.substring(
                    0, projectRecord.projectRecordFormImage!!.length - 1)
            uploadSupervisionSummaryReportImages()
        } else if (formPendingUploads.size > 0) {
            formUploadIndex = 0
            mPresenter.uploadProjectRecordFile(buildImagePart(formPendingUploads[formUploadIndex].compressPath), 4)
        } else {
            projectRecord.projectRecordFormImage = ""
            uploadSupervisionSummaryReportImages()
        }
    }

    /**
     * Step 5 has the same three branches, for the summary report. It uses upload type 5 and ends
     * by submitting the record.
     */
    private fun uploadSupervisionSummaryReportImages() {
        projectRecord.supervisionProjectSummaryReportImage = ""
        val images = getUnchangedMedia(summaryExistingMedia, summaryMedia)
        if (images.isNotEmpty()) {
            images.forEach {
                projectRecord.supervisionProjectSummaryReportImage += "${it.relativeUrl},"
            }
        }
        summaryPendingUploads = getAddedMedia(summaryExistingMedia, summaryMedia)
        if (summaryPendingUploads.isEmpty() && projectRecord.supervisionProjectSummaryReportImage!!.isNotEmpty()) {
            projectRecord.supervisionProjectSummaryReportImage = projectRecord.supervisionProjectSummaryReportImage!!.substring(
                    0, projectRecord.supervisionProjectSummaryReportImage!!.length - 1)
            submitProjectRecord()
        } else if (summaryPendingUploads.size > 0) {
            summaryUploadIndex = 0
            mPresenter.uploadProjectRecordFile(buildImagePart(summaryPendingUploads[summaryUploadIndex].compressPath), 5)
        } else {
            projectRecord.supervisionProjectSummaryReportImage = ""
            submitProjectRecord()
        }
    }

    // 已有图片中仍保留在当前列表里的部分
    private fun getUnchangedMedia(existingList: List<LocalMedia>, currentList: List<LocalMedia>): List<LocalMedia> {
        // Keeps the order of the existing list. Matching relies on contains, which finds loaded
        // entries because the same instances sit in both lists.
        val result = ArrayList<LocalMedia>()
        for (media in existingList) {
            if (currentList.contains(media)) {
                result.add(media)
            }
        }
        return result
    }

    // 当前列表中新添加、需要上传的图片
    private fun getAddedMedia(existingList: List<LocalMedia>, currentList: List<LocalMedia>): ArrayList<LocalMedia> {
        // Returns a new list in current-list order, so files upload in the order they appear in
        // the grid. The caller stores the result as the group's pending list.
        val result = ArrayList<LocalMedia>()
        for (media in currentList) {
            if (!existingList.contains(media)) {
                result.add(media)
            }
        }
        return result
    }

    /**
     * Wraps a file as the multipart field "file", using the file's own name. The media type comes
     * from the file's extension, or png when it has none. For example, "/sdcard/x/a.jpg" gives
     * "image/jpg".
     */
    private fun buildImagePart(filePath: String): MultipartBody.Part {
        val file = File(filePath)
        val layout = "image/${file.extension.ifEmpty { "png" }}"
        val requestBody = RequestBody.create(layout.toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    private fun submitProjectRecord() {
        // Builds a new record from the id, the category id and the five rebuilt strings, with
        // BaseConstant.textSix in the second slot as in the default record. The presenter's result
        // arrives in showSubmitResult.
        mPresenter.editByProjectRecord(ProjectRecordRsp(projectRecord.id, BaseConstant.textSix, projectRecord.categoryId,
                projectRecord.documentFileListImage, projectRecord.directorBusinessManualImage, projectRecord.directorUnlockingCertificateImage,
                projectRecord.projectRecordFormImage, projectRecord.supervisionProjectSummaryReportImage))
    }

    /**
     * Sets the title text and shows the back icon. Its clicks go to onClick, which finishes the
     * screen.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "编辑"
        (findViewById<View>(R.id.mBackIv) as ImageView).let {
            it.setVisible(true)
            it.onClick2(this)
        }
    }

    /**
     * Sets up five grids that differ only in recycler, adapter, list and request code, then asks
     * for storage permission. Each grid has four columns.
     */
    private fun initRecyclerViews() {

        //图片方式列表  资料交档清单
        recycler1.layoutManager = FullyGridLayoutManager(this@DataCabinetEditByProjectRecordActivity, 4, GridLayoutManager.VERTICAL, false)
        recycler1.setNestedScrollingEnabled(false)
        // Tapping the add tile opens a two-item dialog. Position 0 is the camera and position 1 is
        // the gallery, matching the order of the item list.
        documentAdapter = GridImageAdapter(this@DataCabinetEditByProjectRecordActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByProjectRecordActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        // The dialog is dismissed through the shared field, which by this point
                        // holds this dialog.
                        selectionDialog!!.dismiss()
                        if (position == 0) {//拍摄
                            // Request code 188 sends the result to documentMedia in
                            // onActivityResult. The selection cap is reduced by the images the
                            // group already has.
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - documentMedia.size)
                                    .forResult(188)
                        } else if (position == 1) {//相册选择
                            // Gallery picking hides the in-gallery camera, requires at least one
                            // image and uses the same request code 188 and cap as the camera
                            // branch.
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - documentMedia.size)
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(2)
                                    .forResult(188)
                        }
                    }
                })
                // The field is assigned before show, so the item listener's dismiss reaches this
                // dialog.
                selectionDialog = builder.build()
                val items = mutableListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(items)
                selectionDialog?.show()
            }
        })
        documentAdapter?.setList(documentMedia)
        // The adapter gets the same cap of 4 that the picker calls count down from.
        documentAdapter?.setSelectMax(maxSelectNum)
        recycler1.adapter = documentAdapter
        documentAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // The size guard avoids indexing an empty list. The position reported by the
                // adapter indexes documentMedia directly.
                if (documentMedia.size > 0) {
                    val media = documentMedia[position]
                    // Opens a preview based on the value returned for the entry's pictureType.
                    // Loaded entries always carry "image/png".
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> // 预览图片
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPicturePreview(position, documentMedia)
                        2 -> // 预览视频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureAudio(media.path)
                    }
                }
            }
        })

        //图片方式列表  监理业务手册
        recycler2.layoutManager = FullyGridLayoutManager(this@DataCabinetEditByProjectRecordActivity, 4, GridLayoutManager.VERTICAL, false)
        recycler2.setNestedScrollingEnabled(false)
        // Same setup as the document grid, for the business manual. It uses manualMedia and
        // request code 190.
        manualAdapter = GridImageAdapter(this@DataCabinetEditByProjectRecordActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByProjectRecordActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        selectionDialog!!.dismiss()
                        if (position == 0) {//拍摄
                            // Camera and gallery branches here both return under code 190. The cap
                            // is based on manualMedia's size.
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - manualMedia.size)
                                    .forResult(190)
                        } else if (position == 1) {//相册选择
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - manualMedia.size)
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(2)
                                    .forResult(190)
                        }
                    }
                })
                selectionDialog = builder.build()
                val items = mutableListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(items)
                selectionDialog?.show()
            }
        })
        manualAdapter?.setList(manualMedia)
        manualAdapter?.setSelectMax(maxSelectNum)
        recycler2.adapter = manualAdapter
        manualAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Guard and preview exactly as in the document grid, indexing manualMedia.
                if (manualMedia.size > 0) {
                    val media = manualMedia[position]
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> // 预览图片
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPicturePreview(position, manualMedia)
                        2 -> // 预览视频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureAudio(media.path)
                    }
                }
            }
        })

        //图片方式列表  总监解锁证明
        recycler3.layoutManager = FullyGridLayoutManager(this@DataCabinetEditByProjectRecordActivity, 4, GridLayoutManager.VERTICAL, false)
        recycler3.setNestedScrollingEnabled(false)
        // Same setup, for the unlocking certificate. It uses unlockingMedia and request code 191.
        unlockingAdapter = GridImageAdapter(this@DataCabinetEditByProjectRecordActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByProjectRecordActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        selectionDialog!!.dismiss()
                        if (position == 0) {//拍摄
                            // Both branches return under code 191. The cap is based on
                            // unlockingMedia's size.
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - unlockingMedia.size)
                                    .forResult(191)
                        } else if (position == 1) {//相册选择
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - unlockingMedia.size)
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(2)
                                    .forResult(191)
                        }
                    }
                })
                selectionDialog = builder.build()
                val items = mutableListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(items)
                selectionDialog?.show()
            }
        })
        unlockingAdapter?.setList(unlockingMedia)
        unlockingAdapter?.setSelectMax(maxSelectNum)
        recycler3.adapter = unlockingAdapter
        unlockingAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                if (unlockingMedia.size > 0) {
                    val media = unlockingMedia[position]
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> // 预览图片
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPicturePreview(position, unlockingMedia)
                        2 -> // 预览视频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureAudio(media.path)
                    }
                }
            }
        })

        //图片方式列表  工程备案表
        recycler4.layoutManager = FullyGridLayoutManager(this@DataCabinetEditByProjectRecordActivity, 4, GridLayoutManager.VERTICAL, false)
        recycler4.setNestedScrollingEnabled(false)
        // Same setup, for the record form. It uses formMedia and request code 192.
        formAdapter = GridImageAdapter(this@DataCabinetEditByProjectRecordActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByProjectRecordActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        selectionDialog!!.dismiss()
                        if (position == 0) {//拍摄
                            // Both branches return under code 192. The cap is based on formMedia's
                            // size.
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - formMedia.size)
                                    .forResult(192)
                        } else if (position == 1) {//相册选择
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - formMedia.size)
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(2)
                                    .forResult(192)
                        }
                    }
                })
                selectionDialog = builder.build()
                val items = mutableListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(items)
                selectionDialog?.show()
            }
        })
        formAdapter?.setList(formMedia)
        formAdapter?.setSelectMax(maxSelectNum)
        recycler4.adapter = formAdapter
        formAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                if (formMedia.size > 0) {
                    val media = formMedia[position]
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> // 预览图片
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPicturePreview(position, formMedia)
                        2 -> // 预览视频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureAudio(media.path)
                    }
                }
            }
        })

        //图片方式列表  监理工程总结报告
        recycler5.layoutManager = FullyGridLayoutManager(this@DataCabinetEditByProjectRecordActivity, 4, GridLayoutManager.VERTICAL, false)
        recycler5.setNestedScrollingEnabled(false)
        // Same setup, for the summary report. It uses summaryMedia and request code 193.
        summaryAdapter = GridImageAdapter(this@DataCabinetEditByProjectRecordActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByProjectRecordActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        selectionDialog!!.dismiss()
                        if (position == 0) {//拍摄
                            // Both branches return under code 193. The cap is based on
                            // summaryMedia's size.
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - summaryMedia.size)
                                    .forResult(193)
                        } else if (position == 1) {//相册选择
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - summaryMedia.size)
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(2)
                                    .forResult(193)
                        }
                    }
                })
                selectionDialog = builder.build()
                val items = mutableListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(items)
                selectionDialog?.show()
            }
        })
        summaryAdapter?.setList(summaryMedia)
        summaryAdapter?.setSelectMax(maxSelectNum)
        recycler5.adapter = summaryAdapter
        summaryAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Guard and preview as in the other grids, indexing summaryMedia.
                if (summaryMedia.size > 0) {
                    val media = summaryMedia[position]
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> // 预览图片
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPicturePreview(position, summaryMedia)
                        2 -> // 预览视频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@DataCabinetEditByProjectRecordActivity)
                                    .externalPictureAudio(media.path)
                    }
                }
            }
        })

        //申请存储权限
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    // If permission is granted, the picker's cache directory is cleared through
                    // PictureFileUtils. If it is denied, only a short toast with the
                    // picture_jurisdiction string is shown, and the grids stay usable either way.
                    override fun onNext(granted: Boolean) {
                        if (granted) {
                            // 清空图片缓存
                            PictureFileUtils.deleteCacheDirFile(this@DataCabinetEditByProjectRecordActivity)
                        } else {
                            Toast.makeText(this@DataCabinetEditByProjectRecordActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}

                    override fun onSubscribe(d: Disposable) {}
                })
    }
}
