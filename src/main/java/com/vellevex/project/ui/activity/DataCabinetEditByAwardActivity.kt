/*
 * Runs a form screen that creates or edits one award record and saves it through the presenter.
 * The form edits the request object `awardReq`. The level and credential pickers fill it from the
 * lists that arrive through `showAwardTypes` and `showAwardLevels`. The two date pickers report
 * back through a shared `onDateSet`, and `currentPickType` tells that callback which field is
 * being set. Images are split into two groups: those already on the server (`existingMediaList`)
 * and those newly picked (`selectList` minus `existingMediaList`). On confirm, the form is
 * validated and then each new image is uploaded in turn, chained through `showUploadedFile`,
 * before `submitAward` saves. `showAwardSaveResult` then closes the screen with `RESULT_OK`.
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
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.injection.component.DaggerDataCabinetEditByAwardComponent
import com.vellevex.project.injection.module.DataCabinetEditByAwardModule
import com.vellevex.project.mvp.contract.DataCabinetEditByAwardContract
import com.vellevex.project.mvp.presenter.DataCabinetEditByAwardPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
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
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_award.*
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * describe： 数据资料柜 提交奖项活动
 */
class DataCabinetEditByAwardActivity : BaseMvpActivity<DataCabinetEditByAwardPresenter>(),
    DataCabinetEditByAwardContract.View, View.OnClickListener,
    OnDateSetListener {
    /**
     * Chooses the title text in `initTitleBar` and is passed along with the request to
     * `saveAward`.
     */
    private var isEdit: Boolean = false

    /**
     * Displays `selectList` itself, so changes to that list show up after a
     * `notifyDataSetChanged`.
     */
    private var imageAdapter: GridImageAdapter? = null

    /**
     * Kept in a field so the item listener created before it is built can dismiss it.
     */
    private var selectionDialog: NormalSelectionDialog? = null
    /**
     * Index into `needUpload` of the file being uploaded. It is reset to 0 in `uploadImages` and
     * advanced in `showUploadedFile` after each successful upload.
     */
    private var currentUploadIndex: Int = 0

    /**
     * Both pickers use this activity as their callback, so `onDateSet` cannot tell them apart and
     * relies on `currentPickType`.
     */
    private var dateTimePickerDialog: TimePickerDialog? = null
    private var yearPickerDialog: TimePickerDialog? = null

    /**
     * Default request used when the intent carries none. `onCreate` replaces it entirely
     * otherwise, and every later edit writes into whichever instance is held here.
     */
    private var awardReq: NewAwardReq = NewAwardReq(0L, "", "", 0L, 0L, "", "", ",", "", "", BaseConstant.textSix)
    /**
     * Every image in the grid, both those loaded from `awardReq.imageList` and newly picked ones,
     * in display order.
     */
    private val selectList = ArrayList<LocalMedia>()
    /**
     * Images that came from the saved `imageList`. Each one is the same object that was added to
     * `selectList`, so `contains` finds it there. This is how already-uploaded images are told
     * apart from new ones.
     */
    private val existingMediaList = ArrayList<LocalMedia>()
    /**
     * Caps both the grid and each pick. For example, with 1 image already present, the selector
     * allows 4 - 1 = 3 more.
     */
    private val maxSelectNum = 4
    /**
     * New images still to be uploaded, rebuilt by `uploadImages` on every confirm.
     */
    private var needUpload = ArrayList<LocalMedia>()
    /**
     * 10 × 365 days = 315,360,000,000 ms. Both pickers span now ± this, roughly ten years either
     * way, with leap days ignored.
     */
    private var timeRangeMillis: Long = 10L * 365L * 24L * 3600L * 1000L

    /**
     * Set by `onClick` just before a picker is shown, and read in `onDateSet`. While it is empty,
     * a date result changes nothing.
     */
    private var currentPickType: String = ""

    /**
     * The three tags are only compared with `==` in `onDateSet`, so all they need is to be
     * distinct.
     */
    private val startTimeType: String = "TYPETIME1"
    private val endTimeType: String = "TYPE_TIME2"
    private val awardTimeType: String = "TYPE_TIME3"

    /**
     * Injects the presenter and attaches this view. `mPresenter` must be ready before any click or
     * upload handler calls it.
     */
    override fun initViews() {
        DaggerDataCabinetEditByAwardComponent.builder()
            .activityComponent(activityComponent)
            .dataCabinetEditByAwardModule(DataCabinetEditByAwardModule())
            .build().inject(this)
        mPresenter.attachView(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_edit_by_award)
        // Both extras are read before setupViews, which fills every field from awardReq. Without
        // "newAwardReq" the empty request from the field initializer is used.
        isEdit = intent.getBooleanExtra("isEdit", false)
        intent.getSerializableExtra("newAwardReq")?.let {
            awardReq = it as NewAwardReq
        }
        setupViews()
    }

    /**
     * `isEdit` must already be set, because `initTitleBar` reads it. The grid is built only after
     * `selectList` is filled, so the adapter starts with the saved images.
     */
    private fun setupViews() {

        initTitleBar()

        tv_award_level.text = awardReq.awardsLevel ?: ""
        tv_credential_name.text = awardReq.credentialName ?: ""

        // A timestamp of zero or less counts as unset and leaves the text blank. The confirm
        // checks test both the text and the value.
        tv_start_time.text = if (awardReq.awardsStartTime > 0) {
            TimeUtils.formatTime(awardReq.awardsStartTime, TimeUtils.yearPattern())
        } else {
            ""
        }
        tv_end_time.text = if (awardReq.awardsEndTime > 0) {
            TimeUtils.formatTime(awardReq.awardsEndTime, TimeUtils.yearPattern())
        } else {
            ""
        }

        et_award_unit.setText(awardReq.awardsUnit ?: "")

        tv_award_time.text = if (awardReq.awardsTime > 0) {
            TimeUtils.formatTime(awardReq.awardsTime, TimeUtils.datePattern())
        } else {
            ""
        }

        // The stored list is comma-separated relative paths. Empty pieces are skipped, so
        // "a.png,,b.png" yields two images.
        if (!TextUtils.isEmpty(awardReq.imageList)) {
            val imageStrList = awardReq.imageList?.split(",")
            selectList.clear()
            existingMediaList.clear()
            imageStrList?.let {
                for (str in it) {
                    if (!TextUtils.isEmpty(str)){
                        // Keeps the relative path for resubmission in `uploadImages`, and the
                        // resolved URL in `path` for display. The fixed `pictureType` is what the
                        // item click handler passes to `pictureToVideo` to choose a preview kind.
                        val media = LocalMedia().apply {
                            relativeUrl = str
                            mimeType = PictureMimeType.ofImage()
                            path = ImageHostUtils.resolveImageUrl(str)
                            pictureType = "image/png"
                        }
                        selectList.add(media)
                        existingMediaList.add(media)
                    }

                }
            }
        }

        // All of these clicks are routed to `onClick` and handled by view id.
        tv_confrim.onClick2(this)

        tv_award_level.onClick2(this)
        tv_credential_name.onClick2(this)

        tv_start_time.onClick2(this)
        tv_end_time.onClick2(this)
        tv_award_time.onClick2(this)

        initRecycler()

        initTimePickers()
    }

    /**
     * The two pickers differ only in their wheel type: year only for the start and end fields, and
     * year-month-day for the award time. Their bounds are computed once, here, from the current
     * time.
     */
    private fun initTimePickers() {
        dateTimePickerDialog = TimePickerDialog.Builder()
            .setCallBack(this)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(true)
            .setMinMillseconds(System.currentTimeMillis() - timeRangeMillis)
            .setMaxMillseconds(System.currentTimeMillis() + timeRangeMillis)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(resources.getColor(R.color.common_red))
            .setType(Type.YEAR_MONTH_DAY)
            .setTitleStringId("")
            .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            .setWheelItemTextSize(12)
            .build()

        yearPickerDialog = TimePickerDialog.Builder()
            .setCallBack(this)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(true)
            .setMinMillseconds(System.currentTimeMillis() - timeRangeMillis)
            .setMaxMillseconds(System.currentTimeMillis() + timeRangeMillis)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(resources.getColor(R.color.common_red))
            .setType(Type.YEAR)
            .setTitleStringId("")
            .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            .setWheelItemTextSize(12)
            .build()
    }

    /**
     * Lays out a 4-column grid. Tapping the add cell opens a two-choice dialog: position 0 opens
     * the camera and position 1 opens the gallery. Both use request code 188, which
     * `onActivityResult` handles.
     */
    private fun initRecycler() {
        recycler.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler.isNestedScrollingEnabled = false
        imageAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByAwardActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                        override fun onItemClick(button: Button, position: Int) {
                            // `selectionDialog` is assigned before it is shown, so it is set
                            // whenever one of its items is clicked.
                            selectionDialog!!.dismiss()
                            if (position == 0) {
                                PictureSelector.create(this@DataCabinetEditByAwardActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - selectList.size)
                                    .forResult(188)
                            } else if (position == 1) {
                                PictureSelector.create(this@DataCabinetEditByAwardActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - selectList.size)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(2)
                                    .forResult(188)
                            }
                        }
                    })
                selectionDialog = builder.build()
                selectionDialog?.setDatas(arrayListOf("拍摄", "从相册选择"))
                selectionDialog?.show()
            }
        })
        imageAdapter?.setList(selectList)
        imageAdapter?.setSelectMax(maxSelectNum)
        recycler.adapter = imageAdapter
        // Tapping a thumbnail opens a preview chosen by `pictureToVideo`: 1 opens an image preview
        // of the whole list at that position, 2 plays video, 3 plays audio, and any other value
        // does nothing.
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val pictureType = PictureMimeType.pictureToVideo(media.pictureType)
                    when (pictureType) {
                        1 -> PictureSelector.create(this@DataCabinetEditByAwardActivity)
                            .externalPicturePreview(position, selectList)
                        2 -> PictureSelector.create(this@DataCabinetEditByAwardActivity)
                            .externalPictureVideo(media.path)
                        3 -> PictureSelector.create(this@DataCabinetEditByAwardActivity)
                            .externalPictureAudio(media.path)
                    }
                }
            }
        })
        // Asks for storage permission. If granted, the picture library's cache folder is cleared;
        // if denied, a toast is shown. Subscription and errors are ignored.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(aBoolean: Boolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(this@DataCabinetEditByAwardActivity)
                } else {
                    Toast.makeText(this@DataCabinetEditByAwardActivity,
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
     * A null list is treated as empty, which shows a toast and no picker. In single mode, the
     * first element of the confirmed set is taken as the choice.
     */
    override fun showAwardTypes(list: List<MetaValueRsp>?) {
        val t = list.orEmpty()
        if (t.isNotEmpty()) {
            val fragment = SelectFragment<MetaValueRsp>()
            fragment.type = SelectFragment.TYPE.SINGLE
            fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(dataSet: Set<MetaValueRsp>) {
                    tv_award_level.text = dataSet.toList()[0].name
                    awardReq.awardsLevel = dataSet.toList()[0].name
                    awardReq.awardsLevelValue = dataSet.toList()[0].metadataValue
                    // The credential options are fetched with the level value (see `onClick`), so
                    // a new level clears any credential chosen under the old one.
                    tv_credential_name.text = ""
                    awardReq.credentialName = ""
                    awardReq.credentialNameValue = ""
                }
            })
            // The fragment is shown first, and its items are added later through a background hop
            // that posts back to the UI thread. The list is cast to a mutable list for `addItems`.
            Run.onBackground(Action {
                Run.onUiAsync(Action { fragment.addItems(t as MutableList<MetaValueRsp>) })
            })
        } else {
            RxToast.info("暂无数据")
        }
    }

    /**
     * Sets only the credential fields, and leaves the level as it is.
     */
    override fun showAwardLevels(list: List<MetaValueRsp>?) {
        val t = list.orEmpty()
        if (t.isNotEmpty()) {
            val fragment = SelectFragment<MetaValueRsp>()
            fragment.type = SelectFragment.TYPE.SINGLE
            fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(dataSet: Set<MetaValueRsp>) {
                    tv_credential_name.text = dataSet.toList()[0].name
                    awardReq.credentialName = dataSet.toList()[0].name
                    awardReq.credentialNameValue = dataSet.toList()[0].metadataValue
                }
            })
            Run.onBackground(Action {
                Run.onUiAsync(Action { fragment.addItems(t as MutableList<MetaValueRsp>) })
            })
        } else {
            RxToast.info("暂无数据")
        }
    }

    /**
     * Only successful results that carry data are handled. Picked images are appended to
     * `selectList`. Since they are not in `existingMediaList`, `uploadImages` will treat them as
     * new.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 图片、视频、音频选择结果回调
            when (requestCode) {
                188 -> {
                    // 图片选择结果回调
                    val resultSelectList = PictureSelector.obtainMultipleResult(data)
                    selectList.addAll(resultSelectList)
                    imageAdapter?.setList(selectList)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * For the credential field, a level value must be chosen first, because it is the argument
     * used to load the credential options.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_award_level -> {
                mPresenter.loadAwardMetaValues("ZLG_GCHJ")
            }
            R.id.tv_credential_name -> {
                if (TextUtils.isEmpty(awardReq.awardsLevelValue)) {
                    RxToast.info("请选择奖项级别")
                    return
                }
                mPresenter.loadAwardStatusMetaValues(metaValue = awardReq.awardsLevelValue ?: "")
            }

            R.id.tv_start_time -> {
                currentPickType = startTimeType
                yearPickerDialog?.show(supportFragmentManager, "year")
            }

            R.id.tv_end_time -> {
                currentPickType = endTimeType
                yearPickerDialog?.show(supportFragmentManager, "year")
            }


            R.id.tv_award_time -> {
                currentPickType = awardTimeType
                dateTimePickerDialog?.show(supportFragmentManager, "year_month_day")
            }

            // The checks run in order, and the first failure shows a toast and returns. The end
            // year is optional and compared only when set: a 2020 start with a 2019 end is
            // rejected. The unit text is copied into the request before it is checked. Only when
            // every check passes does the upload start.
            R.id.tv_confrim -> {
                if (TextUtils.isEmpty(awardReq.awardsLevel) || TextUtils.isEmpty(awardReq.awardsLevelValue)) {
                    RxToast.info("请选择奖项级别")
                    return
                }
                if (TextUtils.isEmpty(awardReq.credentialNameValue)
                    || TextUtils.isEmpty(awardReq.credentialName)) {
                    RxToast.info("请选择证书名称")
                    return
                }
                if (TextUtils.isEmpty(tv_start_time.text) || awardReq.awardsStartTime <= 0) {
                    RxToast.info("请选择开始日期")
                    return
                }
                if (awardReq.awardsEndTime > 0 && awardReq.awardsStartTime > awardReq.awardsEndTime) {
                    RxToast.info("开始日期不能大于结束日期")
                    return
                }
                awardReq.awardsUnit = et_award_unit.text.toString()
                if (TextUtils.isEmpty(awardReq.awardsUnit)) {
                    RxToast.info("请输入获奖单位")
                    return
                }

                if (TextUtils.isEmpty(tv_award_time.text) || awardReq.awardsTime <= 0) {
                    RxToast.info("请选择获奖时间")
                    return
                }
                if (selectList.size <= 0) {
                    RxToast.info("请上传图片")
                    return
                }

                uploadImages()
            }
        }
    }

    /**
     * Rebuilds `imageList` from the saved images still in the grid, each followed by a comma. For
     * example, with "a.png" and "b.png" kept and nothing new, the trailing comma is dropped to
     * give "a.png,b.png" and the record is saved at once. Otherwise the first new image starts the
     * upload chain and the trailing comma stays for `showUploadedFile`.
     */
    private fun uploadImages() {
        awardReq.imageList = ""
        for (media in intersectMedia(existingMediaList, selectList)) {
            awardReq.imageList += media.relativeUrl + ","
        }
        needUpload = excludeMedia(existingMediaList, selectList)
        if (needUpload.isEmpty()) {
            awardReq.imageList?.let {
                if (it.isNotEmpty()) {
                    awardReq.imageList = it.substring(0, it.length - 1)
                    submitAward()
                    return
                }
            }
        }
        if (needUpload.size > 0) {
            currentUploadIndex = 0
            val media = needUpload[currentUploadIndex]
            // Uploads the compressed file rather than the original path.
            val filePath = media.compressPath
            mPresenter.uploadAwardFile(createImagePart(filePath))
        } else {
            awardReq.imageList = ""
            submitAward()
        }
    }

    /**
     * The media type comes from the file extension, e.g. "photo.png" gives
     * "image/png". The part is sent under the form field name "file".
     */
    private fun createImagePart(filePath: String): MultipartBody.Part {
        val file = File(filePath)
        val mediaType = "image/" + file.extension
        // `toMediaTypeOrNull` gives null for a file with no extension ("image/" is not a valid
        // type), and the body is then sent without a content type.
        val fileBody = RequestBody.create(mediaType.toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(
            "file",
            file.name,
            fileBody
        )
    }

    /**
     * Returns the items of `list2` that are missing from `list1`, in `list2` order, matched by
     * `contains`. Here that is the newly picked images.
     */
    private fun excludeMedia(list1: List<LocalMedia>, list2: List<LocalMedia>): ArrayList<LocalMedia> {
        val difference = ArrayList<LocalMedia>()
        for (mediaItem in list2) {
            if (!list1.contains(mediaItem)) {
                difference.add(mediaItem)
            }
        }
        return difference
    }

    /**
     * Returns the items of `list1` that are still in `list2`, in `list1` order. Saved images
     * removed from the grid drop out here.
     */
    private fun intersectMedia(list1: List<LocalMedia>, list2: List<LocalMedia>): List<LocalMedia> {
        val intersection = mutableListOf<LocalMedia>()
        for (mediaItem in list1) {
            if (list2.contains(mediaItem)) {
                intersection.add(mediaItem)
            }
        }
        return intersection
    }


    /**
     * Example: with "a.png" kept and two new images, the first result makes "a.png,x," and the
     * index becomes 1, so the second image is sent. The second result makes "a.png,x,y,". The
     * index, now 2, reaches the size, so the list becomes "a.png,x,y" and is saved. An empty path
     * leaves everything as it is, so the chain stops and nothing is saved.
     */
    override fun showUploadedFile(relativeUrl: String?) {
        if (!TextUtils.isEmpty(relativeUrl)) {
            awardReq.imageList += "$relativeUrl,"
            currentUploadIndex++
            if (needUpload.size <= currentUploadIndex) {
                awardReq.imageList = awardReq.imageList?.substring(0, awardReq.imageList!!.length - 1)
                submitAward()
            } else {
                val media = needUpload[currentUploadIndex]
                val filePath = media.compressPath
                mPresenter.uploadAwardFile(createImagePart(filePath))
            }
        }
    }

    /**
     * Sends the finished request with `isEdit`. This is the only place the save is started.
     */
    private fun submitAward() {
        mPresenter.saveAward(awardReq, isEdit)
    }

    /**
     * The response body is not inspected. Any call here returns `RESULT_OK` to the caller and
     * closes the screen.
     */
    override fun showAwardSaveResult(t: SimpleBeanRsp?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Start and end are stored as full timestamps but shown as years only. The award time is shown
     * as a full date.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millSeconds: Long) {
        if (currentPickType == startTimeType) {
            val dateString: String = TimeUtils.formatTime(millSeconds, TimeUtils.yearPattern())
            awardReq.awardsStartTime = millSeconds
            tv_start_time.text = dateString
        } else if (currentPickType == endTimeType) {
            val dateString: String = TimeUtils.formatTime(millSeconds, TimeUtils.yearPattern())
            awardReq.awardsEndTime = millSeconds
            tv_end_time.text = dateString
        } else if (currentPickType == awardTimeType) {
            val dateString: String = TimeUtils.formatTime(millSeconds, TimeUtils.datePattern())
            awardReq.awardsTime = millSeconds
            tv_award_time.text = dateString
        }
    }

    /**
     * The back icon's click reaches the `mBackIv` branch of `onClick`, which finishes the
     * activity.
     */
    private fun initTitleBar() {
        if (isEdit) {
            (findViewById<View>(R.id.mTitleTv) as TextView).text = "编辑"
        } else {
            (findViewById<View>(R.id.mTitleTv) as TextView).text = "新建"
        }

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }
}
