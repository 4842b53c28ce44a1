/*
 * Lets the user edit one completion-inspection record: two dates and two photo grids of at most
 * four images each, seeded from the optional serializable "bean" extra. All state lives in the
 * shared item and in paired lists: each grid keeps a snapshot of the photos it started with and
 * its current contents. Confirm first checks the inputs. It then uploads the new photos of the
 * first grid one at a time through the presenter, with showUploadResult starting each next upload.
 * The second grid follows in the same way, then submit saves the record, and the save callback
 * closes the screen with RESULT_OK.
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
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.injection.component.DaggerDataCabinetEditByCompletedComponent
import com.vellevex.project.injection.module.DataCabinetEditByCompletedModule
import com.vellevex.project.mvp.contract.DataCabinetEditByCompletedContract
import com.vellevex.project.mvp.presenter.DataCabinetEditByCompletedPresenter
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
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_completed.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 编辑单位工程竣工验收报审表、竣工验收单
 */
class DataCabinetEditByCompletedActivity : BaseMvpActivity<DataCabinetEditByCompletedPresenter>(), DataCabinetEditByCompletedContract.View, View.OnClickListener, OnDateSetListener {

    /**
     * Adapter for the first grid; it is handed selectList itself, so items added to that list show
     * after notifyDataSetChanged.
     */
    private var simpleAdapter: GridImageAdapter? = null
    private var simpleAdapter1: GridImageAdapter? = null
    /**
     * One dialog field serves both grids; each add-picture click rebuilds it, and the item
     * listener dismisses whichever dialog was built last.
     */
    private var dialog: NormalSelectionDialog? = null
    /**
     * Position in imageList1 of the photo being uploaded; uploadImages sets it to 0 and
     * showUploadResult advances it after each returned url.
     */
    private var currentUploadIndex = 0//当前上传照片索引
    private var currentUploadIndex1 = 0//当前上传照片索引
    /**
     * A single picker serves both date fields, so currentType must be set before it is shown to
     * tell onDateSet which field to fill.
     */
    private var timePickerDialog: TimePickerDialog? = null
    //是完工时间还是报审时间
    private var currentType = ""
    /**
     * Default record used when no "bean" extra is passed; both times are 0, so confirm rejects it
     * until the user picks both dates.
     */
    private var item = CompletionInspectionRsp("", BaseConstant.textSix, "", 0, 0, "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_edit_by_completed)
        // The extra may be missing, so it is cast to a nullable type and item is replaced only
        // when one is present.
        val completetedRsp = intent.getSerializableExtra("bean") as CompletionInspectionRsp?
        if (completetedRsp != null)
            item = completetedRsp
        initView()
    }

    /**
     * Builds the Dagger component to inject mPresenter, then attaches this view so upload and save
     * results come back to showUploadResult and showCompletedSaveResult.
     */
    override fun initViews() {
        DaggerDataCabinetEditByCompletedComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetEditByCompletedModule(DataCabinetEditByCompletedModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Current contents of the first grid, holding both photos loaded from the record and newly
     * picked ones.
     */
    private val selectList = ArrayList<LocalMedia>()
    private val selectList1 = ArrayList<LocalMedia>()
    /**
     * Photos the first grid started with; initView adds the same LocalMedia objects to both lists,
     * so contains finds every kept photo when uploading.
     */
    private val initSelectList = ArrayList<LocalMedia>()//上次选择的
    private val initSelectList1 = ArrayList<LocalMedia>()//上次选择的
    /**
     * Per-grid limit; the picker is asked only for what is left, e.g. 4 minus 1 existing photo
     * allows 3 more.
     */
    private val maxSize = 4
    /**
     * New photos of the first grid waiting for upload, rebuilt on every confirm.
     */
    private var imageList1 = ArrayList<LocalMedia>()
    private var imageList2 = ArrayList<LocalMedia>()
    /**
     * Ten 365-day years in milliseconds: 1000 × 60 × 60 × 24 × 365 × 10 = 315,360,000,000; the
     * 1000L makes the product a Long, which an Int could not hold.
     */
    private val TIME_RANGE = 1000L * 60 * 60 * 24 * 365 * 10
    /**
     * Marker values stored in currentType; onDateSet compares against them to choose the field.
     */
    private val currentType1: String = "TYPETIME1"
    private val currentType2: String = "TYPE_TIME2"
    /**
     * Shows stored dates and rebuilds both grids from the record's comma-separated relative paths,
     * then wires clicks, grids and the picker.
     */
    private fun initView() {
        initTitleBar()
        // A time of 0 or less is treated as unset and leaves the field blank, e.g. a new record
        // shows two empty date fields.
        tv_unit_audit_time.text = if (item.unitAuditTime > 0) {
            TimeUtils.toString(item.unitAuditTime, TimeUtils.pingRiqi())
        } else ""
        tv_completion_time.text = if (item.completionTime > 0) {
            TimeUtils.toString(item.completionTime, TimeUtils.pingRiqi())
        } else ""
        if (!TextUtils.isEmpty(item.unitAuditImage)) {
            // Empty pieces are skipped below, so "a.png,,b.png" yields two photos and a trailing
            // comma adds none.
            val images = item.unitAuditImage?.split(",")
            selectList.clear()
            initSelectList.clear()
            images?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    //设置图片
                    val media = LocalMedia()
                    // relativeUrl keeps the server path so kept photos are saved back unchanged,
                    // while path gets the resolved full URL for display and preview.
                    media.relativeUrl = it//保存相对路径
                    media.setMimeType(PictureMimeType.ofImage())
                    media.setPath(ImageHostUtils.resolveImageUrl(it))
                    media.setPictureType("image/png")
                    selectList.add(media)
                    initSelectList.add(media)
                }
            }
        }
        // Same rebuilding as above, for the second grid and its snapshot list.
        if (!TextUtils.isEmpty(item.completionImage)) {
            val images1 = item.completionImage?.split(",")
            selectList1.clear()
            initSelectList1.clear()
            images1?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    //设置图片
                    val media = LocalMedia()
                    media.relativeUrl = it//保存相对路径
                    media.setMimeType(PictureMimeType.ofImage())
                    media.setPath(ImageHostUtils.resolveImageUrl(it))
                    media.setPictureType("image/png")
                    selectList1.add(media)
                    initSelectList1.add(media)
                }
            }
        }

        // The back button is wired in initTitleBar; all clicks end up in onClick.
        tv_unit_audit_time.onClick2(this)
        tv_completion_time.onClick2(this)
        tv_confrim.onClick2(this)
        initImageGrids()
        initTimePicker()
    }

    /**
     * Day-precision picker limited to the current time plus or minus TIME_RANGE, opening at today.
     */
    private fun initTimePicker() {
        val builder = TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - TIME_RANGE)
                .setMaxMillseconds(System.currentTimeMillis() + TIME_RANGE)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR_MONTH_DAY)

        // Wheel styling is set on the same builder before the dialog is built once and kept for
        // reuse.
        builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
        timePickerDialog = builder.build()
    }

    /**
     * Sets the title text and shows the back icon, routing its click to onClick.
     */
    private fun initTitleBar() {
        val mTitleTv = findViewById(R.id.mTitleTv) as TextView
        mTitleTv.text = "编辑"
        val mBackIv = findViewById(R.id.mBackIv) as ImageView
        if (mBackIv != null) {
            mBackIv.setVisible(true)
            mBackIv.onClick2(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> this.finish()//返回
            R.id.tv_unit_audit_time -> {
                // Record which field the picked date belongs to before the shared picker is shown.
                currentType = currentType1
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_completion_time -> {
                currentType = currentType2
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_confrim -> {
                //直接确认上传数据
                if (TextUtils.isEmpty(tv_unit_audit_time.text) || item.unitAuditTime <= 0) {
                    RxToast.error("请选择单位工程竣工验收报审时间")
                } else if (TextUtils.isEmpty(tv_completion_time.text) || item.completionTime <= 0) {
                    RxToast.error("请选择竣工验收时间")
                } else if (selectList.size <= 0) {
                    RxToast.error("请上传单位工程竣工验收报审表图片")
                } else if (selectList1.size <= 0) {
                    RxToast.error("请上传竣工验收单图片")
                } else {
                    //先上传照片
                    uploadImages()
                }
            }
        }
    }

    /**
     * Rebuilds unitAuditImage as kept relative paths plus urls of new uploads. E.g. started with
     * [a, b], user removed b and added c: the kept part gives "a,", c is uploaded, its url u is
     * appended giving "a,u,", and the trailing comma is cut to "a,u".
     */
    private fun uploadImages() {
        //照片上传按两次分别上传，先单位竣工验收报审表，后竣工验收单
        item.unitAuditImage = ""
        val originMediaList = getCommonMedia(initSelectList, selectList)
        originMediaList.forEach {
            //原来就存在的照片相对路径
            item.unitAuditImage += it.relativeUrl + ","
        }
        imageList1 = ArrayList()
        val newMediaList = getNewMedia(initSelectList, selectList)
        newMediaList.forEach {
            imageList1.add(it)
        }
        // Nothing new to upload: drop the trailing comma from the kept paths and go straight to
        // the second grid.
        if (imageList1.size <= 0 && item.unitAuditImage!!.length > 0) {
            //表示没有新添加的照片了
            item.unitAuditImage = item.unitAuditImage!!.substring(0, item.unitAuditImage!!.length - 1)//删除最后一个逗号
            uploadImages1()
            return
        }
        // Only the first new photo is sent here; showUploadResult sends the rest in order, then
        // moves on to the second grid.
        if (imageList1.size > 0) {
            currentUploadIndex = 0
            val media = imageList1[currentUploadIndex]
            //先上传单位竣工验收报审表图片
            val path = media.compressPath//单位竣工验收报审表
            val file = File(path)
            // The file name's extension after the last dot becomes the MIME subtype. For example,
            // "/x/IMG_1.jpg" gives "image/jpg".
            val `val` = file.getName().substringAfterLast('.', "").takeIf { it.isNotEmpty() }
            // A file name with no extension falls back to "png", giving "image/png".
            val `val1` = if (`val` != null) `val` else "png"
            val requestFile = RequestBody.create(("image/" + `val1`).toMediaTypeOrNull(), file)
            // The part is always named "file"; the type argument 1 makes showUploadResult append
            // the returned url to the first grid's string.
            val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
            mPresenter.uploadCompletedFile(body, 1)
        } else {
            //表示之前没有图片以及新增加图片
            item.unitAuditImage = ""
            uploadImages1()
        }
    }

    /**
     * Same steps as uploadImages for the second grid, using type 2 for uploads and ending in
     * submit instead of starting another grid.
     */
    private fun uploadImages1() {
        //照片上传按两次分别上传，先单位竣工验收报审表，后竣工验收单
        item.completionImage = ""
        val originMediaList = getCommonMedia(initSelectList1, selectList1)
        originMediaList.forEach {
            //原来就存在的照片相对路径
            item.completionImage += it.relativeUrl + ","
        }
        imageList2 = ArrayList()
        val newMediaList = getNewMedia(initSelectList1, selectList1)
        newMediaList.forEach {
            imageList2.add(it)
        }
        // No new photos: cut the trailing comma from the kept paths and save right away.
        if (imageList2.size <= 0 && item.completionImage!!.length > 0) {
            //表示没有新添加的照片了
            item.completionImage = item.completionImage!!.substring(0, item.completionImage!!.length - 1)//删除最后一个逗号
            submit()
            return
        }
        // Start the chain with the first new photo; showUploadResult continues it with
        // currentUploadIndex1.
        if (imageList2.size > 0) {
            currentUploadIndex1 = 0
            val media = imageList2[currentUploadIndex1]
            //再上传竣工验收单图片
            val path = media.compressPath//竣工验收单
            val file = File(path)
            val `val` = file.getName().substringAfterLast('.', "").takeIf { it.isNotEmpty() }
            val `val1` = if (`val` != null) `val` else "png"
            val requestFile = RequestBody.create(("image/" + `val1`).toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
            mPresenter.uploadCompletedFile(body, 2)
        } else {
            //表示之前没有图片以及新增加图片
            item.completionImage = ""
            submit()
        }
    }

    /**
     * Returns the old items still present in the new list, in the old list's order; e.g. old [a,
     * b], new [a, c] gives [a].
     */
    private fun getCommonMedia(oldList: ArrayList<LocalMedia>, newList: ArrayList<LocalMedia>): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        oldList.forEach {
            if (newList.contains(it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns the new items not in the old list, in the new list's order; e.g. old [a, b], new [a,
     * c] gives [c].
     */
    private fun getNewMedia(oldList: ArrayList<LocalMedia>, newList: ArrayList<LocalMedia>): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        newList.forEach {
            if (!oldList.contains(it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Sets up both four-column grids with nested scrolling off, their add and preview handlers,
     * and asks for storage permission.
     */
    private fun initImageGrids() {
        recycler1.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler1.isNestedScrollingEnabled = false
        // Add-picture shows a two-option dialog: position 0 opens the camera and 1 the gallery;
        // both use request code 188, which onActivityResult maps to the first grid.
        simpleAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByCompletedActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        dialog!!.dismiss()
                        if (position == 0) {
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200) // 小于200kb的图片不压缩
                                    .previewImage(true)
                                    .maxSelectNum(maxSize - selectList.size)
                                    .forResult(188)
                        } else if (position == 1) {

                            PictureSelector.create(this@DataCabinetEditByCompletedActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200) // 小于200kb的图片不压缩
                                    .maxSelectNum(maxSize - selectList.size)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(188)
                        }
                    }
                })
                dialog = builder.build()
                val names = ArrayList<String>()
                names.add("拍摄")
                names.add("从相册选择")
                dialog?.setDatas(names)
                dialog?.show()
            }
        })
        // The adapter is given selectList itself, so the preview code and the adapter index the
        // same items.
        simpleAdapter?.setList(selectList)
        simpleAdapter?.setSelectMax(maxSize)
        recycler1.adapter = simpleAdapter
        simpleAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            // Taps are ignored on an empty list; otherwise the tapped item's picture type chooses
            // the preview.
            override fun onItemClick(position: Int, v: View?) {
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val pictureType = media.pictureType
                    var mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity).externalPicturePreview(position, selectList)
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })
        //第二个tab
        recycler2.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler2.isNestedScrollingEnabled = false
        simpleAdapter1 = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByCompletedActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        dialog!!.dismiss()
                        if (position == 0) {
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200) // 小于200kb的图片不压缩
                                    .previewImage(true)
                                    .maxSelectNum(maxSize - selectList1.size)
                                    .forResult(190)
                        } else if (position == 1) {

                            PictureSelector.create(this@DataCabinetEditByCompletedActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200) // 小于200kb的图片不压缩
                                    .maxSelectNum(maxSize - selectList1.size)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(190)
                        }
                    }
                })
                dialog = builder.build()
                val names = ArrayList<String>()
                names.add("拍摄")
                names.add("从相册选择")
                dialog?.setDatas(names)
                dialog?.show()
            }
        })
        simpleAdapter1?.setList(selectList1)
        simpleAdapter1?.setSelectMax(maxSize)
        recycler2.adapter = simpleAdapter1
        simpleAdapter1?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                if (selectList1.size > 0) {
                    val media = selectList1[position]
                    val pictureType = media.pictureType
                    var mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity).externalPicturePreview(position, selectList1)
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@DataCabinetEditByCompletedActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })
        //申请读写权限
        val rxPermission = RxPermissions(this)
        // The grant result arrives in onNext: when granted the picker's cache directory is
        // cleared, and when refused a toast explains the denial.
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            //清空图片选择器的缓存目录
                            PictureFileUtils.deleteCacheDirFile(this@DataCabinetEditByCompletedActivity)
                        } else {
                            //用户拒绝权限申请之后返回的事件
                            Toast.makeText(this@DataCabinetEditByCompletedActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }


    /**
     * Only RESULT_OK results are handled; picked photos are appended to the grid chosen by the
     * request code, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 ->
                    // 图片选择结果回调
                    if (data != null) {
                        // Appending rather than replacing keeps existing photos, e.g. 1 existing
                        // plus 3 picked fills the grid to 4.
                        selectList.addAll(PictureSelector.obtainMultipleResult(data))
                        simpleAdapter?.setList(selectList)
                        simpleAdapter?.notifyDataSetChanged()
                    }
                190 ->
                    // 图片选择结果回调
                    if (data != null) {
                        selectList1.addAll(PictureSelector.obtainMultipleResult(data))
                        simpleAdapter1?.setList(selectList1)
                        simpleAdapter1?.notifyDataSetChanged()
                    }
                else -> {
                }
            }
        }
    }

    /**
     * Formats the chosen time as a date, then stores both the millis on item and the text in the
     * field named by currentType; any other currentType value changes nothing.
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
        val text = TimeUtils.toString(millseconds, TimeUtils.pingRiqi())
        if (currentType == currentType1) {
            item.unitAuditTime = millseconds
            tv_unit_audit_time.text = text
        } else if (currentType == currentType2) {
            item.completionTime = millseconds
            tv_completion_time.text = text
        }
    }

    /**
     * Presenter callback after each upload; type 1 or 2 selects the grid. Each non-empty url is
     * appended with a comma, then the next queued photo is sent or the string is finished and the
     * flow moves on.
     */
    override fun showUploadResult(url: String?, type: Int) {
        if (type == 1) {
            if (!TextUtils.isEmpty(url)) {
                item.unitAuditImage += url + ","
                currentUploadIndex += 1
                // The queue is done once the index reaches imageList1's size, e.g. after the
                // second url of two photos.
                if (imageList1.size > currentUploadIndex) {
                    val media = imageList1[currentUploadIndex]
                    val path = media.compressPath
                    val file = File(path)
                    val `val` = file.getName().substringAfterLast('.', "").takeIf { it.isNotEmpty() }
                    val `val1` = if (`val` != null) `val` else "png"
                    val requestFile = RequestBody.create(("image/" + `val1`).toMediaTypeOrNull(), file)
                    val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
                    //去上传下一张照片
                    mPresenter.uploadCompletedFile(body, 1)
                } else {
                    // Cuts the trailing comma left by the last append; a null string stays null.
                    item.unitAuditImage = if (item.unitAuditImage != null) item.unitAuditImage!!.substring(0, item.unitAuditImage!!.length - 1) else null //删除最后一个逗号
                    uploadImages1()
                }
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(url)) {
                item.completionImage += url + ","
                currentUploadIndex1 += 1
                // Same check for the second grid's queue, using its own index.
                if (imageList2.size > currentUploadIndex1) {
                    val media = imageList2[currentUploadIndex1]
                    val path = media.compressPath
                    val file = File(path)
                    val `val` = file.getName().substringAfterLast('.', "").takeIf { it.isNotEmpty() }
                    val `val1` = if (`val` != null) `val` else "png"
                    val requestFile = RequestBody.create(("image/" + `val1`).toMediaTypeOrNull(), file)
                    val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
                    //去上传下一张照片
                    mPresenter.uploadCompletedFile(body, 2)
                } else {
                    //所有的处理完毕
                    item.completionImage = if (item.completionImage != null) item.completionImage!!.substring(0, item.completionImage!!.length - 1) else null //删除最后一个逗号
                    submit()
                }
            }
        }

    }

    private fun submit() {
        // Builds a fresh record from item's id, category, both times and both comma-joined image
        // strings, with BaseConstant.textSix in the second position.
        mPresenter.saveCompletedInspection(CompletionInspectionRsp(item.id, BaseConstant.textSix, item.categoryId, item.unitAuditTime,
                item.completionTime, item.unitAuditImage, item.completionImage))
    }

    /**
     * Called after the save; the parameter shadows the item field and is not read, and the caller
     * receives RESULT_OK before this screen closes.
     */
    override fun showCompletedSaveResult(item: SimpleBeanRsp?) {
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }
}
