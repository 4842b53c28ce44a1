/*
 * Edits a construction-start record. It shows three entry dates and two grids of images for the
 * record passed in the intent, lets the user change them, then uploads and submits the result
 * through the presenter. On confirm, the dates and both image lists are checked, then a callback
 * chain runs in order: group-1 images upload one at a time, each presenter callback in
 * showUploadResult sending the next, then group 2 the same way, then submitConstruction sends the
 * record. Shared state is the construction object, which collects dates and comma-separated
 * relative image URLs, plus per-group original, selected and pending lists and their upload
 * indices. Images already stored by relative URL are kept and never re-uploaded; only new
 * selections are sent.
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
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.injection.component.DaggerDataCabinetEditByStartComponent
import com.vellevex.project.injection.module.DataCabinetEditByStartModule
import com.vellevex.project.mvp.contract.DataCabinetEditByStartContract
import com.vellevex.project.mvp.presenter.DataCabinetEditByStartPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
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
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_start.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Serves as the contract's View for submit and upload results, handles click events, and receives
 * the date picker's onDateSet.
 */
class DataCabinetEditByStartActivity : BaseMvpActivity<DataCabinetEditByStartPresenter>(),
        DataCabinetEditByStartContract.View, View.OnClickListener,
        OnDateSetListener {

    /**
     * Adapter for the first image grid; built in initRecyclers and refreshed after picker results
     * with request code 188.
     */
    private var imageAdapter1: GridImageAdapter? = null
    /**
     * Adapter for the second image grid; refreshed after picker results with request code 190.
     */
    private var imageAdapter2: GridImageAdapter? = null
    /**
     * Holds whichever option dialog was built last; both grids' add buttons overwrite it before
     * showing, and the item listener dismisses it through this field.
     */
    private var selectionDialog: NormalSelectionDialog? = null
    /**
     * Position in needUpload1 of the image being uploaded; reset to 0 before the first upload and
     * advanced in showUploadResult.
     */
    private var uploadIndex1 = 0
    /**
     * Same role as uploadIndex1, for needUpload2.
     */
    private var uploadIndex2 = 0
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Working record; replaced by the intent's "bean" in onCreate when present, then changed by
     * date picks and upload steps before submitConstruction copies it.
     */
    private var construction = EngineeringConstructionRsp("", BaseConstant.textSix, "", 0, 0, 0, "", "")
    /**
     * Images currently shown in grid 1: originals plus anything picked since. The adapter is given
     * this same list, so adding here and notifying refreshes the grid.
     */
    private val selectedMedia1 = ArrayList<LocalMedia>()
    private val selectedMedia2 = ArrayList<LocalMedia>()
    /**
     * Images parsed from the record at start. The same object instances are added to
     * selectedMedia1, so contains in intersectMedia and diffMedia matches untouched originals.
     */
    private val originalMedia1 = ArrayList<LocalMedia>()
    private val originalMedia2 = ArrayList<LocalMedia>()

    /**
     * Cap per grid; pickers are asked for 4 minus the count already shown, e.g. 1 existing image
     * leaves room for 3.
     */
    private val maxSelectNum = 4
    /**
     * Selected images absent from originalMedia1, rebuilt by diffMedia on each confirm and walked
     * by uploadIndex1.
     */
    private var needUpload1 = ArrayList<LocalMedia>()
    private var needUpload2 = ArrayList<LocalMedia>()
    /**
     * 3650 days in milliseconds (3650 × 86,400,000 = 315,360,000,000), used as the span on either
     * side of now for the date picker.
     */
    private var timeRangeMillis: Long = 3650 * 24 * 60 * 60 * 1000L

    /**
     * Which date field the shared picker fills; set in onClick before showing and read in
     * onDateSet. While empty, onDateSet changes nothing.
     */
    private var pickerType = ""

    /**
     * These three values are only compared with pickerType, so they just need to differ from each
     * other.
     */
    private val totalTimeType = "TYPETIME1"
    private val constructionTimeType = "TYPE_TIME2"
    private val supervisionTimeType = "TYPE_TIME3"

    /**
     * Builds the Dagger component to inject mPresenter, then attaches this activity as its view;
     * the upload chain and submit both call mPresenter.
     */
    override fun initViews() {
        DaggerDataCabinetEditByStartComponent
                .builder()
                .activityComponent(activityComponent)
                .dataCabinetEditByStartModule(DataCabinetEditByStartModule())
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    /**
     * Last step of the chain: returns RESULT_OK to the caller and closes. The response content is
     * not read.
     */
    override fun showSubmitResult(result: SimpleBeanRsp) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Presenter callback after one image upload; uploadType 1 or 2 says which group the URL
     * belongs to. Each non-empty URL is appended with a trailing comma and the index advanced. If
     * pending images remain, the next one is sent; otherwise the trailing comma is dropped and the
     * chain moves on, from group 1 to uploadStartsImages and from group 2 to submitConstruction.
     * An empty URL ends processing here without advancing.
     */
    override fun showUploadResult(url: String, uploadType: Int) {
        if (uploadType == 1) {
            if (!TextUtils.isEmpty(url)) {
                // Example: with kept image "a," and one new upload returning "c", the string
                // becomes "a,c,"; the index is then 1 ≥ size 1, so it is trimmed to "a,c".
                construction.openingStatementsImage = construction.openingStatementsImage + url + ","
                uploadIndex1++
                if (needUpload1.size <= uploadIndex1) {
                    // Drops the single trailing comma left by the last append.
                    construction.openingStatementsImage = construction.openingStatementsImage?.substring(0, construction.openingStatementsImage!!.length - 1)
                    uploadStartsImages()
                } else {
                    // uploadIndex1 now points at the next unsent image, e.g. 1 after the first of
                    // three uploads.
                    val media = needUpload1[uploadIndex1]
                    val part = buildImagePart(media.compressPath)
                    mPresenter.uploadStartFile(part, 1)
                }
            }
        } else if (uploadType == 2) {
            if (!TextUtils.isEmpty(url)) {
                // Same steps as group 1, but finishing hands off to submitConstruction.
                construction.startsToImage = construction.startsToImage + url + ","
                uploadIndex2++
                if (needUpload2.size <= uploadIndex2) {
                    construction.startsToImage = construction.startsToImage?.substring(0, construction.startsToImage!!.length - 1)
                    submitConstruction()
                } else {
                    val media = needUpload2[uploadIndex2]
                    val part = buildImagePart(media.compressPath)
                    mPresenter.uploadStartFile(part, 2)
                }
            }
        }
    }

    /**
     * Picker results are appended, not replaced, so earlier selections and originals stay in the
     * grid. 188 and 190 are the request codes used by the first and second grids' pickers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    if (data != null) {
                        selectedMedia1.addAll(PictureSelector.obtainMultipleResult(data))
                        imageAdapter1?.setList(selectedMedia1)
                        imageAdapter1?.notifyDataSetChanged()
                    }
                }
                190 -> {
                    if (data != null) {
                        selectedMedia2.addAll(PictureSelector.obtainMultipleResult(data))
                        imageAdapter2?.setList(selectedMedia2)
                        imageAdapter2?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Routes taps: back closes, each date field sets pickerType before showing the shared picker,
     * and confirm validates and then starts the upload chain.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_total_approach_time -> {
                pickerType = totalTimeType
                // The same dialog serves all three fields; pickerType decides where onDateSet
                // writes.
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_construction_approach_time -> {
                pickerType = constructionTimeType
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_supervision_approach_time -> {
                pickerType = supervisionTimeType
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_confrim -> {
                // A date counts as set only if its label has text and the stored millis are
                // positive. Checks run in order, and the first failure shows its prompt and stops.
                if (TextUtils.isEmpty(tv_total_approach_time.text) || construction.totalApproachTime <= 0) {
                    RxToast.info("请选择总包进场日期")
                    return
                }

                if (TextUtils.isEmpty(tv_construction_approach_time.text) || construction.constructionApproachTime <= 0) {
                    RxToast.info("请选择项管/代建进场日期")
                    return
                }

                if (TextUtils.isEmpty(tv_supervision_approach_time.text) || construction.supervisionApproachTime <= 0) {
                    RxToast.info("请选择监理进场日期")
                    return
                }

                // Each image group needs at least one image, kept or new, before uploading starts.
                if (selectedMedia1.size <= 0) {
                    RxToast.info("请上传工程开工报审表图片")
                    return
                }

                if (selectedMedia2.size <= 0) {
                    RxToast.info("请上传工程开工令或业主开工进场指令图片")
                    return
                }
                // Starts group 1; group 2 and the submit follow from callbacks.
                uploadOpeningImages()
            }
        }
    }

    // Keeps the already uploaded images and uploads only the newly selected ones
    private fun uploadOpeningImages() {
        // Reset so a repeated confirm rebuilds the string instead of appending to the previous
        // attempt's value.
        construction.openingStatementsImage = ""

        // Kept originals contribute their stored relative URL directly, each followed by a comma.
        // Example: originals [a, b] and selection [a, c] give "a," here and [c] to upload; b is
        // dropped from the result.
        val intersectMedia = intersectMedia(originalMedia1, selectedMedia1)
        for (media in intersectMedia) {
            construction.openingStatementsImage = construction.openingStatementsImage + media.relativeUrl + ","
        }

        needUpload1 = diffMedia(originalMedia1, selectedMedia1)
        // Nothing new to send: trim the trailing comma and go to group 2.
        if (needUpload1.isEmpty() && construction.openingStatementsImage?.isNotEmpty()!!) {
            construction.openingStatementsImage = construction.openingStatementsImage?.substring(0, construction.openingStatementsImage!!.length - 1)
            uploadStartsImages()
        } else if (needUpload1.size > 0) {
            uploadIndex1 = 0
            val media = needUpload1[uploadIndex1]
            val part = buildImagePart(media.compressPath)
            mPresenter.uploadStartFile(part, 1)
        } else {
            construction.openingStatementsImage = ""
            uploadStartsImages()
        }
    }

    /**
     * Same steps as uploadOpeningImages for the second group; completion leads to
     * submitConstruction instead of another group.
     */
    private fun uploadStartsImages() {
        construction.startsToImage = ""
        val intersectMedia = intersectMedia(originalMedia2, selectedMedia2)
        for (media in intersectMedia) {
            construction.startsToImage = construction.startsToImage + media.relativeUrl + ","
        }

        needUpload2 = diffMedia(originalMedia2, selectedMedia2)
        if (needUpload2.isEmpty() && construction.startsToImage?.isNotEmpty()!!) {
            construction.startsToImage = construction.startsToImage?.substring(0, construction.startsToImage!!.length - 1)
            submitConstruction()
        } else if (needUpload2.size > 0) {
            uploadIndex2 = 0
            val media = needUpload2[uploadIndex2]
            val part = buildImagePart(media.compressPath)
            mPresenter.uploadStartFile(part, 2)
        } else {
            construction.startsToImage = ""
            submitConstruction()
        }
    }

    /**
     * The media type comes from the file extension. For example, "/x/p.jpg"
     * gives "image/jpg". The part is sent under the form field "file".
     */
    private fun buildImagePart(path: String): MultipartBody.Part {
        // Only newly picked images reach here, because images parsed from the record are never in
        // the diff lists; callers pass the picker's compressed path.
        val file = File(path)
        val suffix = file.extension
        val imageBody = RequestBody.create("image/$suffix".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, imageBody)
    }

    private fun submitConstruction() {
        // Copies the working record into a new request, with the second field always
        // BaseConstant.textSix.
        val request = EngineeringConstructionRsp(construction.id, BaseConstant.textSix, construction.categoryId, construction.totalApproachTime, construction.constructionApproachTime, construction.supervisionApproachTime, construction.openingStatementsImage, construction.startsToImage)
        mPresenter.editByStart(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before setupViews, since the synthetic view references resolve
        // against the inflated layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_edit_by_start)
        // When the extra is present, it replaces the default empty record before the views read
        // it.
        intent.getSerializableExtra("bean")?.let {
            construction = it as EngineeringConstructionRsp
        }

        setupViews()
    }

    /**
     * Sets the title text and shows the back icon, whose tap goes to onClick's back branch.
     */
    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "编辑"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun setupViews() {
        initTitleBar()

        // Zero or negative millis mean unset and show an empty label, which the confirm checks
        // treat as missing.
        tv_total_approach_time.text = if (construction.totalApproachTime > 0) TimeUtils.formatTime(construction.totalApproachTime, TimeUtils.datePattern()) else ""
        tv_construction_approach_time.text = if (construction.constructionApproachTime > 0) TimeUtils.formatTime(construction.constructionApproachTime, TimeUtils.datePattern()) else ""
        tv_supervision_approach_time.text = if (construction.supervisionApproachTime > 0) TimeUtils.formatTime(construction.supervisionApproachTime, TimeUtils.datePattern()) else ""

        // Stored URLs are comma-separated relative paths; empty pieces, such as those from "a,,b"
        // or a trailing comma, are skipped. Each becomes a LocalMedia holding the relative URL for
        // resubmission and a resolved path for display, and one instance is added to both lists.
        if (!TextUtils.isEmpty(construction.openingStatementsImage)) {
            val list = construction.openingStatementsImage?.split(",")
            selectedMedia1.clear()
            originalMedia1.clear()
            if (list != null && list.isNotEmpty()) {
                for (url in list) {
                    if (TextUtils.isEmpty(url)) {
                        continue
                    }
                    val localMedia = LocalMedia().apply {
                        relativeUrl = url
                        mimeType = PictureMimeType.ofImage()
                        path = ImageHostUtils.resolveImageUrl(url)
                        pictureType = "image/png"
                    }
                    selectedMedia1.add(localMedia)
                    originalMedia1.add(localMedia)
                }
            }
        }

        // Same parsing for the second image field.
        if (!TextUtils.isEmpty(construction.startsToImage)) {
            val list = construction.startsToImage?.split(",")
            selectedMedia2.clear()
            originalMedia2.clear()
            if (list != null && list.isNotEmpty()) {
                for (url in list) {
                    if (TextUtils.isEmpty(url)) {
                        continue
                    }
                    val localMedia = LocalMedia().apply {
                        relativeUrl = url
                        mimeType = PictureMimeType.ofImage()
                        path = ImageHostUtils.resolveImageUrl(url)
                        pictureType = "image/png"
                    }
                    selectedMedia2.add(localMedia)
                    originalMedia2.add(localMedia)
                }
            }
        }

        // Back is wired in initTitleBar; these four cover the dates and confirm.
        tv_total_approach_time.onClick2(this)
        tv_construction_approach_time.onClick2(this)
        tv_supervision_approach_time.onClick2(this)
        tv_confrim.onClick2(this)

        // Grids are set up after the lists are filled, so the adapters start with the existing
        // images. The picker is built here, once per onCreate.
        initRecyclers()
        initTimePicker()
    }

    /**
     * Sets up both grids the same way, differing only in list, adapter and request code: 4
     * columns, nested scrolling off, an add button that offers camera or gallery, and item taps
     * that open a preview. Also requests storage permission.
     */
    private fun initRecyclers() {
        recycler1.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler1.isNestedScrollingEnabled = false
        imageAdapter1 = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByStartActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        // selectionDialog is assigned from builder.build() before the dialog is shown,
                        // so it is set by the time an item is tapped.
                        selectionDialog!!.dismiss()
                        // Option 0 opens the camera, option 1 the gallery with multi-select; both
                        // compress and return through onActivityResult with code 188.
                        when (position) {
                            0 -> {
                                PictureSelector.create(this@DataCabinetEditByStartActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .previewImage(true)
                                        .maxSelectNum(maxSelectNum - selectedMedia1.size)
                                        .forResult(188)
                            }
                            1 -> {
                                PictureSelector.create(this@DataCabinetEditByStartActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .previewImage(true)
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .maxSelectNum(maxSelectNum - selectedMedia1.size)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188)
                            }
                        }
                    }
                })
                // A new dialog is built on each tap and stored so the item listener can dismiss
                // it.
                selectionDialog = builder.build()

                selectionDialog?.setDatas(arrayListOf("拍摄", "从相册选择"))
                selectionDialog?.show()
            }

        })
        imageAdapter1?.setList(selectedMedia1)
        imageAdapter1?.setSelectMax(maxSelectNum)
        recycler1.adapter = imageAdapter1
        imageAdapter1?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // The preview kind is chosen from the item's pictureType through pictureToVideo,
                // and only codes 1 to 3 open anything.
                if (selectedMedia1.size > 0) {
                    val media = selectedMedia1[position]
                    val pictureType = media.pictureType
                    when (PictureMimeType.pictureToVideo(pictureType)) {
                        1 -> {
                            // 预览图片
                            PictureSelector.create(this@DataCabinetEditByStartActivity)
                                    .externalPicturePreview(position, selectedMedia1)
                        }
                        2 -> {
                            // 预览视频
                            PictureSelector.create(this@DataCabinetEditByStartActivity)
                                    .externalPictureVideo(media.path)
                        }
                        3 -> {
                            // 预览音频
                            PictureSelector.create(this@DataCabinetEditByStartActivity)
                                    .externalPictureAudio(media.path)
                        }
                    }
                }
            }
        })

        // The second grid mirrors the first, with selectedMedia2, imageAdapter2 and request code
        // 190.
        recycler2.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler2.isNestedScrollingEnabled = false
        imageAdapter2 = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByStartActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        selectionDialog!!.dismiss()
                        when (position) {
                            0 -> {
                                PictureSelector.create(this@DataCabinetEditByStartActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .previewImage(true)
                                        .maxSelectNum(maxSelectNum - selectedMedia2.size)
                                        .forResult(190)
                            }
                            1 -> {
                                PictureSelector.create(this@DataCabinetEditByStartActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .previewImage(true)
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .maxSelectNum(maxSelectNum - selectedMedia2.size)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(190)
                            }
                        }
                    }
                })
                selectionDialog = builder.build()

                selectionDialog?.setDatas(arrayListOf("拍摄", "从相册选择"))
                selectionDialog?.show()
            }

        })
        imageAdapter2?.setList(selectedMedia2)
        imageAdapter2?.setSelectMax(maxSelectNum)
        recycler2.adapter = imageAdapter2
        imageAdapter2?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                if (selectedMedia2.size > 0) {
                    val media = selectedMedia2[position]
                    val pictureType = media.pictureType
                    when (PictureMimeType.pictureToVideo(pictureType)) {
                        1 -> {
                            // 预览图片
                            PictureSelector.create(this@DataCabinetEditByStartActivity)
                                    .externalPicturePreview(position, selectedMedia2)
                        }
                        2 -> {
                            // 预览视频
                            PictureSelector.create(this@DataCabinetEditByStartActivity)
                                    .externalPictureVideo(media.path)
                        }
                        3 -> {
                            // 预览音频
                            PictureSelector.create(this@DataCabinetEditByStartActivity)
                                    .externalPictureAudio(media.path)
                        }
                    }
                }
            }
        })

        // The permission result only decides between clearing the picker's cache directory and
        // showing a toast; errors and completion are ignored.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(this@DataCabinetEditByStartActivity)
                        } else {
                            Toast.makeText(this@DataCabinetEditByStartActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    // Media present both in the original list and in the current selection
    private fun intersectMedia(originalMedia: List<LocalMedia>, newMedia: List<LocalMedia>): MutableList<LocalMedia> {
        // Order follows originalMedia, so kept URLs are resubmitted in their stored order.
        val intersectList = mutableListOf<LocalMedia>()
        for (media in originalMedia) {
            if (newMedia.contains(media)) {
                intersectList.add(media)
            }
        }
        return intersectList
    }

    // Media newly selected and not yet uploaded
    private fun diffMedia(originalMedia: List<LocalMedia>, newMedia: List<LocalMedia>): ArrayList<LocalMedia> {
        // Order follows newMedia, so new images upload in the order they were picked. The result
        // is empty when every selected item is an original.
        val diffList = ArrayList<LocalMedia>()
        for (media in newMedia) {
            if (!originalMedia.contains(media)) {
                diffList.add(media)
            }
        }
        return diffList
    }

    /**
     * One year-month-day picker serves all three date fields. It ranges from now minus
     * timeRangeMillis to now plus it and starts at the current time, all fixed when it is built
     * rather than when it opens.
     */
    private fun initTimePicker() {
        val builder = TimePickerDialog.Builder()
        builder.setCallBack(this)
        builder.setCancelStringId("取消")
        builder.setSureStringId("确定")
        builder.setYearText("年")
        builder.setMonthText("月")
        builder.setDayText("日")
        builder.setHourText("时")
        builder.setMinuteText("分")
        builder.setCyclic(true)
        builder.setMinMillseconds(System.currentTimeMillis() - timeRangeMillis)
        builder.setMaxMillseconds(System.currentTimeMillis() + timeRangeMillis)
        builder.setCurrentMillseconds(System.currentTimeMillis())
        builder.setThemeColor(resources.getColor(R.color.common_red))
        builder.setType(Type.YEAR_MONTH_DAY)
        builder.setTitleStringId("")
        builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
        builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
        builder.setWheelItemTextSize(12)
        timePickerDialog = builder.build()
    }

    /**
     * Stores the picked millis on the field chosen by pickerType and shows it with the same date
     * pattern setupViews uses.
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millSeconds: Long) {
        val text = TimeUtils.formatTime(millSeconds, TimeUtils.datePattern())
        when (pickerType) {
            totalTimeType -> {
                construction.totalApproachTime = millSeconds
                tv_total_approach_time.text = text
            }
            constructionTimeType -> {
                construction.constructionApproachTime = millSeconds
                tv_construction_approach_time.text = text
            }
            supervisionTimeType -> {
                construction.supervisionApproachTime = millSeconds
                tv_supervision_approach_time.text = text
            }
        }
    }
}
