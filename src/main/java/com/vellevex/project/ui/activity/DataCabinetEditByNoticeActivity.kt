/*
 * Edits an acceptance record passed in as the "bean" extra. The form fields and a four-slot image
 * grid are filled from that record, and the user can pick a date and add photos from the camera or
 * gallery. Confirm checks the inputs and keeps the original images that were not removed. It then
 * uploads each new image one at a time through the presenter: uploadPictures sends the first, and
 * showFileName sends each next one until needUpload runs out. saveAcceptance then sends the edited
 * record, and showNoticeSaveResult returns RESULT_OK. The comma-joined acceptance.imageList
 * string, needUpload and currentUploadIndex are shared across those calls.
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
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.injection.component.DaggerDataCabinetEditByNoticeComponent
import com.vellevex.project.injection.module.DataCabinetEditByNoticeModule
import com.vellevex.project.mvp.contract.DataCabinetEditByNoticeContract
import com.vellevex.project.mvp.presenter.DataCabinetEditByNoticePresenter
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
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_notice.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.math.BigDecimal

class DataCabinetEditByNoticeActivity : BaseMvpActivity<DataCabinetEditByNoticePresenter>(), DataCabinetEditByNoticeContract.View, View.OnClickListener, OnDateSetListener {

    /**
     * Default record used when no "bean" extra arrives; its winningTime of 0 leaves the date
     * blank, so confirm requires a date to be picked.
     */
    private var acceptance: AcceptanceRsp = AcceptanceRsp("", BaseConstant.textSix, "", "", "", 0L, BigDecimal("0"), "")
    private var gridAdapter: GridImageAdapter? = null
    private var selectionDialog: NormalSelectionDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Ten years in milliseconds: 365 * 10 * 24 * 60 * 60 * 1000 = 315,360,000,000; the 365L
     * literal keeps the product in Long, as it would overflow Int.
     */
    private var timeRange = 365L * 10 * 24 * 60 * 60 * 1000

    /**
     * New images still to upload, rebuilt on each confirm; currentUploadIndex points at the one in
     * flight and is advanced by showFileName.
     */
    private var needUpload: ArrayList<LocalMedia> = ArrayList()
    private var currentUploadIndex = 0

    /**
     * Injects the presenter and attaches this view; uploadPictures and saveAcceptance both call
     * the presenter.
     */
    override fun initViews() {
        DaggerDataCabinetEditByNoticeComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetEditByNoticeModule(DataCabinetEditByNoticeModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    /**
     * Rebuilds imageList from scratch: kept originals first, by relativeUrl, each followed by a
     * comma, then new uploads appended by showFileName. With kept "a" and "b" and nothing new,
     * "a,b," is trimmed to "a,b" and saved at once.
     */
    private fun uploadPictures() {
        acceptance.imageList = ""
        val selectedImages = filterSelected(initialList, selectList)
        for (upLoadImage in selectedImages) {
            acceptance.imageList += "${upLoadImage.relativeUrl},"
        }
        needUpload = filterUnselected(initialList, selectList)
        // The trim only runs on a non-empty string, since substring(0, -1) would throw on "".
        if (needUpload.isEmpty() && acceptance.imageList!!.isNotEmpty()) {
            acceptance.imageList = acceptance.imageList!!.substring(0, acceptance.imageList!!.length - 1)
            saveAcceptance()
            return
        }

        // Only the first upload starts here; showFileName chains the rest, so uploads run serially
        // in needUpload order and the trailing comma stays until the last one.
        if (needUpload.size > 0) {
            currentUploadIndex = 0
            val media = needUpload[currentUploadIndex]
            val part = createImagePart(media.compressPath)
            presenter.uploadNoticeFile(part)
        } else {
            acceptance.imageList = ""
            saveAcceptance()
        }
    }

    /**
     * Returns the original images the user has not removed, in their original order. Matching
     * relies on selectList and initialList holding the same LocalMedia objects filled in
     * setupViews.
     */
    private fun filterSelected(original: List<LocalMedia>, selected: List<LocalMedia>): List<LocalMedia> {
        val list = mutableListOf<LocalMedia>()
        original.forEach {
            if (selected.contains(it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns selected items not found in the original list, i.e. images picked in this session,
     * in selection order; contains compares with LocalMedia's equals.
     */
    private fun filterUnselected(original: List<LocalMedia>, selected: List<LocalMedia>): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        selected.forEach {
            if (!original.contains(it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Wraps the file as multipart field "file" under its own file name; a file with no extension
     * is sent as image/png.
     */
    private fun createImagePart(imgPath: String): MultipartBody.Part {
        val file  = File(imgPath)
        // The media subtype is taken from the file extension, e.g. ".../x.jpg"
        // gives "image/jpg".
        val suffix = file.extension.ifEmpty { "png" }
        val mediaType = ("image/" + suffix).toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, file)
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    private fun saveAcceptance() {
        // Always sent with BaseConstant.textSix as the second field, whatever value the incoming bean
        // had there.
        val newBean = AcceptanceRsp(acceptance.id, BaseConstant.textSix,
                acceptance.categoryId, acceptance.untisName, acceptance.biddingAgent, acceptance.winningTime,
                acceptance.amount, acceptance.imageList)
        // The presenter's answer arrives in showNoticeSaveResult.
        presenter.editByNotice(newBean)
    }

    /**
     * Sets up a four-column grid that does not nest-scroll; its add tile opens a two-item dialog
     * for camera or gallery.
     */
    private fun initRecycler() {
        recycler.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler.isNestedScrollingEnabled = false
        gridAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                selectionDialog = NormalSelectionDialog.Builder(this@DataCabinetEditByNoticeActivity)
                        .setOnItemListener(object : DialogOnItemClickListener {
                            override fun onItemClick(button: Button, i: Int) {
                                // The dialog is closed before the picker activity starts; both
                                // pickers report back to onActivityResult under CHOOSE_REQUEST.
                                selectionDialog!!.dismiss()
                                // i follows the order of the labels set at the end of
                                // onAddPicClick: 0 is the camera, 1 the gallery.
                                if (i == 0) {
                                    PictureSelector.create(this@DataCabinetEditByNoticeActivity)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .previewImage(true)
                                            .maxSelectNum(maxSelectNum - selectList.size)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                } else if (i == 1) {
                                    PictureSelector.create(this@DataCabinetEditByNoticeActivity)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(false)
                                            .previewImage(true)
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .maxSelectNum(maxSelectNum - selectList.size)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        }).build()
                val list = arrayListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(list)
                selectionDialog?.show()
            }
        })

        // The adapter is given this same selectList instance, so additions made in
        // onActivityResult appear after notifyDataSetChanged.
        gridAdapter?.setList(selectList)
        gridAdapter?.setSelectMax(maxSelectNum)
        recycler.adapter = gridAdapter
        gridAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Guards the index lookup when the list is empty.
                if (selectList.size > 0) {
                    val media = selectList[position]

                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> {
                            // 预览图片
                            PictureSelector.create(this@DataCabinetEditByNoticeActivity).externalPicturePreview(position, selectList)
                        }
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@DataCabinetEditByNoticeActivity)
                                    .externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@DataCabinetEditByNoticeActivity)
                                    .externalPictureAudio(media.path)
                    }
                }

            }
        })

        // Asks for storage permission; if granted, the picker's cache directory is cleared,
        // otherwise a toast is shown. onNext casts its value to Boolean.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(value: Any) {
                if (value as Boolean) {
                    PictureFileUtils.deleteCacheDirFile(this@DataCabinetEditByNoticeActivity)
                } else {
                    Toast.makeText(this@DataCabinetEditByNoticeActivity,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Holds the media built from the incoming imageList. selectList starts with the same objects,
     * and filterSelected and filterUnselected rely on that to tell kept images from new ones.
     */
    private val initialList = ArrayList<LocalMedia>()
    private val maxSelectNum = 4
    private val selectList = ArrayList<LocalMedia>()

    /**
     * The picker shows year, month and day only, bounded to timeRange on either side of now, and
     * reports the choice to onDateSet through setCallBack(this).
     */
    private fun initTimePicker() {
        val builder = TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - timeRange)
                .setMaxMillseconds(System.currentTimeMillis() + timeRange)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
        timePickerDialog = builder.build()
    }


    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "编辑"

        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    /**
     * Must run after setContentView and after onCreate has swapped in the incoming record, since
     * every field is read from acceptance.
     */
    private fun setupViews() {
        initTitleBar()

        et_unit.setText(acceptance.untisName ?: "")

        et_bidding_agent.setText(acceptance.biddingAgent ?: "")

        // A winningTime of 0 or less leaves the text empty, and confirm then asks for a date.
        tv_time.text = if (acceptance.winningTime > 0) TimeUtils.formatTime(acceptance.winningTime, TimeUtils.winningDateFormat) else ""

        // The default BigDecimal("0") shows as "0", which confirm rejects as an amount.
        et_amount.setText(acceptance.amount.toString())

        // Splitting "a,b," gives "a", "b" and ""; empty pieces are skipped, so two media are made.
        // relativeUrl keeps the stored name for resending, and path holds the resolved URL for
        // display.
        if (!TextUtils.isEmpty(acceptance.imageList)) {
            val imageArr = acceptance.imageList?.split(",")
            selectList.clear()
            initialList.clear()
            imageArr?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    val media = LocalMedia()
                    media.relativeUrl = it
                    media.mimeType = PictureMimeType.ofImage()
                    media.path = ImageHostUtils.resolveImageUrl(it)
                    media.pictureType = "image/png"
                    selectList.add(media)
                    initialList.add(media)
                }
            }
        }
        tv_time.onClick2(this)
        tv_confrim.onClick2(this)

        initRecycler()
        initTimePicker()
    }

    /**
     * Stores the picked time on the record, so the confirm date check sees winningTime greater
     * than 0.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millSeconds: Long) {
        val text = TimeUtils.formatTime(millSeconds, TimeUtils.winningDateFormat)
        acceptance.winningTime = millSeconds
        tv_time.text = text
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val localMedia = PictureSelector.obtainMultipleResult(data)
                    // New picks are appended after the existing ones; they are not in initialList,
                    // so filterUnselected marks them for upload.
                    selectList.addAll(localMedia)

                    gridAdapter?.setList(selectList)
                    gridAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_time -> {
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            // Checks run in order: unit, bidding agent, date, amount, at least one image. The
            // first failure shows a toast and returns. The text fields are written into acceptance
            // before their checks, so they stay updated even when a later check fails.
            R.id.tv_confrim -> {
                acceptance.untisName = et_unit.text.toString()
                if (TextUtils.isEmpty(acceptance.untisName)) {
                    RxToast.showToast("请输入建设单位")
                    return
                }

                acceptance.biddingAgent = et_bidding_agent.text.toString()
                if (TextUtils.isEmpty(acceptance.biddingAgent)) {
                    RxToast.showToast("请输入招标代理")
                    return
                }

                // A date counts only when the label is non-empty and winningTime is greater than
                // 0.
                if (!TextUtils.isEmpty(tv_time.text) && acceptance.winningTime > 0) {
                    // an amount that cannot be parsed counts as 0
                    var amountValue = 0.0
                    try {
                        val price = et_amount.text.toString()
                        acceptance.amount = BigDecimal(price)
                        amountValue = acceptance.amount!!.toDouble()
                    } catch (e: Exception) {
                    }
                    // "abc" throws inside the try, so amountValue stays 0 and the toast shows;
                    // "0.00" parses to 0 and is also rejected; "12.5" passes.
                    if (amountValue <= 0) {
                        RxToast.showToast("请输入中标金额")
                        return
                    }

                    if (selectList.size <= 0) {
                        RxToast.showToast("请上传图片")
                        return
                    }
                    uploadPictures()
                } else {
                    RxToast.showToast("请选择中标通知日期")
                }
            }
        }
    }

    /**
     * A "bean" extra replaces the default record; this has to happen before setupViews reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_edit_by_notice)
        val serializableExtra = intent.getSerializableExtra("bean") as AcceptanceRsp?
        serializableExtra?.let {
            acceptance = serializableExtra
        }
        setupViews()
    }

    /**
     * The response body is not read; the caller only gets RESULT_OK, and the screen closes.
     */
    override fun showNoticeSaveResult(t: SimpleBeanRsp?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * An empty name returns without advancing the index or saving, so no further upload or save is
     * started from this call.
     */
    override fun showFileName(fileName: String?) {
        if (TextUtils.isEmpty(fileName)) {
            return
        }
        // Kept "a" plus two new images builds "a," then "a,x," then "a,x,y,", and the else branch
        // trims this to "a,x,y".
        acceptance.imageList += "$fileName,"
        currentUploadIndex++
        if (needUpload.size > currentUploadIndex) {
            val media = needUpload[currentUploadIndex]
            val part = createImagePart(media.compressPath)
            presenter.uploadNoticeFile(part)
        } else {
            acceptance.imageList = acceptance.imageList?.substring(0, acceptance.imageList!!.length - 1)
            saveAcceptance()
        }
    }
}
