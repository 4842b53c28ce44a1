/*
 * Edits one administrative-licence record passed in by the caller, then saves it back through the
 * presenter. onCreate copies the record's fields into local state and calls setupViews, which
 * fills the form, the status picker, the date picker and an image grid. On submit, onClick
 * validates the form and calls uploadImages. uploadImages keeps the URLs of existing images,
 * uploads newly picked ones one at a time through the presenter, and collects the URLs returned to
 * showFileUrl. When every upload has finished, submitLicense sends the record, and showSaveResult
 * returns the saved id to the caller and closes the screen.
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
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.injection.component.DaggerAdminLicenseEditComponent
import com.vellevex.project.injection.module.AdminLicenseEditModule
import com.vellevex.project.mvp.contract.AdminLicenseEditContract
import com.vellevex.project.mvp.presenter.AdminLicenseEditPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.entity.TypeAuditState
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

import kotlinx.android.synthetic.main.activity_admin_license_edit.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the presenter's view, as the click handler for the title bar and form, and as the
 * date-picker callback.
 */
class AdminLicenseEditActivity : BaseMvpActivity<AdminLicenseEditPresenter>(),
        AdminLicenseEditContract.View, View.OnClickListener, OnDateSetListener {


    private var timePickerDialog: TimePickerDialog? = null
    private var detailRsp: AdminLicenseDetailRsp? = null
    private var administrativeId = ""//行政许可类型id
    private var administrativeName = ""//行政许可
    private var recordId = ""//行政许可记录id
    private var imageList = ""//相关附件
    private var unitName = ""//发证单位
    private var projectId = ""//项目ID
    private var remarks = ""//备注
    /**
     * 0 means no date has been chosen; both the completion check in onClick and the date label in
     * setupViews treat 0 as unset.
     */
    private var startTime = 0L//颁布时间
    private var state = ""//办理状态 1办理中 2完成
    private var where = ""//原件去向
    /**
     * edit and userId are copied from the incoming record and passed back unchanged in
     * submitLicense.
     */
    private var edit = 0
    private var userId = ""

    override fun initViews() {
        // The presenter is injected here and then attached, so this must run before any presenter
        // call.
        DaggerAdminLicenseEditComponent.builder().activityComponent(activityComponent).adminLicenseEditModule(AdminLicenseEditModule()).build().inject(this)
        presenter.attachView(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            //返回
            R.id.mBackIv -> {
                finish()
            }
        //设置时间
            R.id.tv_time -> {
                // The dialog is built in initTimePicker during setupViews, so it exists by the
                // time the date field can be tapped.
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
        //设置状态
            R.id.tv_situation -> {
                val typeSimpleFragment = SelectFragment<TypeAuditState>()
                typeSimpleFragment.setType(SelectFragment.TYPE.SINGLE)
                val datas = mutableListOf<TypeAuditState>()
                datas.add(TypeAuditState("办理中", 1))
                datas.add(TypeAuditState("完成", 2))
                typeSimpleFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
                typeSimpleFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<TypeAuditState> {
                    override fun onSure(dataSet: Set<TypeAuditState>) {
                        // In SINGLE mode the chosen set holds one item, so first() is the
                        // selection; state stores its code as a string, "1" or "2".
                        state = dataSet.first().state.toString()
                        tv_situation.text = dataSet.first().name
                    }
                })
                // setData is handed to a background thread and posted back to the UI thread, so it
                // runs asynchronously after show() has been queued rather than inline.
                Run.onBackground(object : Action {
                    override fun call() {
                        Run.onUiAsync(object : Action {
                            override fun call() {
                                typeSimpleFragment.setData(datas)
                            }
                        })
                    }
                })
            }
        //提交
            R.id.tv_confrim -> {
                // A status is always required, and "0" counts as unset, the same as an empty
                // string.
                if (TextUtils.isEmpty(state) || state == "0"){
                    RxToast.showToast("请选择办理情况")
                    return
                }
                unitName = et_unit.text.toString()
                where = et_where.text.toString()
                remarks = et_content.text.toString()
                // The issuing unit, date, original's destination and at least one image are
                // required only for state "2"; state "1" submits with whatever is filled in.
                if (!TextUtils.isEmpty(state) && state == "2") {
                    if (TextUtils.isEmpty(unitName)) {
                        RxToast.showToast("请填写发证单位")
                        return
                    }
                    if (startTime == 0L) {
                        RxToast.showToast("请选择颁布时间")
                        return
                    }
                    if (TextUtils.isEmpty(where)) {
                        RxToast.showToast("请填写原件去向")
                        return
                    }
                    if (!(selectList.size > 0)) {
                        RxToast.showToast("请上传图片")
                        return
                    }
                }
                uploadImages()
            }
        }
    }

    /**
     * Index into needUpload of the file being uploaded; showFileUrl advances it after each
     * returned URL.
     */
    private var uploadIndex = 0

    /**
     * 上传图片
     */
    private fun uploadImages() {


        // imageList is rebuilt from scratch: kept images contribute their stored relative URLs,
        // each followed by a comma, so two kept images give "a,b,".
        imageList = ""
        for(media in this.intersect(this.originalList, this.selectList)) {
            imageList += "${media.relativeUrl},"
        }

        // New picks are the entries of selectList not found in originalList; contains() relies on
        // the same LocalMedia instances having been placed in both lists by setupViews.
        needUpload = this.subtract(this.originalList, this.selectList)

        // With nothing new to upload, the trailing comma is trimmed and the record is submitted
        // right away.
        if (needUpload.isEmpty() && imageList.isNotEmpty()) {
            imageList = imageList.substring(0, imageList.length - 1)
            this.submitLicense()
            return
        }

        if(needUpload.size > 0) {
            uploadIndex = 0
            // Uploads run one after another: only the first starts here, and each result in
            // showFileUrl starts the next.
            presenter.uploadLicenseFile(buildImagePart(needUpload[uploadIndex].compressPath))
        } else {
            // No kept images and nothing new, so the record is saved with an empty attachment
            // list.
            imageList = ""
            this.submitLicense()
        }
    }

    /**
     * Wraps a local file as the multipart "file" field for uploadLicenseFile.
     */
    private fun buildImagePart(path: String): MultipartBody.Part {
        val file = File(path)
        // The content type is taken from the file extension. For example,
        // ".../pic.jpg" gives "image/jpg".
        val ext = file.extension.ifEmpty { "png" }
        val body = RequestBody.create("image/$ext".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, body)
    }

    private fun submitLicense() {
        // All fields come from the activity's state as last written by onCreate, onClick,
        // onDateSet and the upload chain.
        val simpleRsp = AdminLicenseDetailRsp(administrativeId, administrativeName, recordId, imageList, unitName, BaseConstant.textSix, remarks, startTime, state, where, edit, userId)
        presenter.saveLicense(simpleRsp)

    }


    /**
     * Returns the saved record's id to the caller, or an empty string when the response has no
     * data.
     */
    override fun showSaveResult(result: SimpleBeanRsp) {
        val data = Intent()
        if (result.data == null) {
            data.putExtra("id", "")
        } else
            data.putExtra("id", result.data.toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initTimePicker() {
        // The picker allows dates from ten years before to ten years after now and opens on today.
        timePickerDialog = TimePickerDialog.Builder()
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
                .build()
    }


    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        // The raw millisecond value is kept for submission, and only the label is formatted.
        val text = TimeUtils.getTime(millseconds, TimeUtils.dateFormatYMD)
        startTime = millseconds
        tv_time.text = text
    }


    private fun setupViews() {
        initTitleBar()
        tv_type.text = administrativeName
        et_unit.setText(unitName)
        tv_time.text = if (startTime == 0L) "" else TimeUtils.getTime(startTime, TimeUtils.dateFormatYMD)
        et_where.setText(where)
        et_content.setText(remarks)

        // Any other state value leaves the label as the layout set it.
        when (state) {
            "0" -> tv_situation.text = ""
            "1" -> tv_situation.text = "办理中"
            "2" -> tv_situation.text = "完成"
        }

        // Stored attachments are a comma-separated list; empty pieces are skipped, so
        // "a.png,b.png," yields two images.
        if (!TextUtils.isEmpty(imageList)) {
            selectList.clear()
            originalList.clear()
            for (item in imageList.split(",")) {
                if (!TextUtils.isEmpty(item)) {
                    val localMedia = LocalMedia()
                    // relativeUrl is what gets resubmitted, and path is the resolved address the
                    // grid displays.
                    localMedia.relativeUrl = item
                    localMedia.mimeType = PictureMimeType.ofImage()
                    localMedia.path = ImageHostUtils.resolveImageUrl(item)
                    localMedia.pictureType = "image/png"
                    selectList.add(localMedia)
                    // The same instance goes into both lists so uploadImages can tell kept images
                    // from new ones.
                    originalList.add(localMedia)
                }
            }
        }

        tv_time.onClick2(this)
        tv_situation.onClick2(this)
        tv_confrim.onClick2(this)
        initImageGrid()
        initTimePicker()
    }

    private var imageAdapter: GridImageAdapter? = null
    private var selectionDialog: NormalSelectionDialog? = null
    private val selectList = ArrayList<LocalMedia>()
    private val originalList = ArrayList<LocalMedia>()
    /**
     * Rebuilt on every submit by uploadImages; showFileUrl walks it in order.
     */
    private var needUpload = ArrayList<LocalMedia>()
    /**
     * Upper limit on images in the grid; the pickers are asked only for the remaining slots.
     */
    private val maxSelectNum = 8


    private fun initImageGrid() {
        // Four thumbnails per row.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler.layoutManager = manager
        imageAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                selectionDialog = NormalSelectionDialog.Builder(this@AdminLicenseEditActivity)
                        .setOnItemListener(object : DialogOnItemClickListener {
                            override fun onItemClick(button: Button?, position: Int) {
                                selectionDialog!!.dismiss()
                                // Position 0 is the camera entry and position 1 the gallery entry,
                                // in the order set by setDatas below.
                                if (position == 0) {
                                    PictureSelector.create(this@AdminLicenseEditActivity)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .previewImage(true)
                                            .maxSelectNum(maxSelectNum - selectList.size)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                } else if (position == 1) {
                                    PictureSelector.create(this@AdminLicenseEditActivity)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(false)//是否显示拍照按钮
                                            .previewImage(true)//预览照片
                                            .compress(true)// 是否压缩
                                            .minimumCompressSize(200)// 小于200kb的图片不压缩
                                            .maxSelectNum(maxSelectNum - selectList.size)// 最大图片选择数量
                                            .minSelectNum(1)// 最小选择数量
                                            .imageSpanCount(4)// 每行显示个数
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        })
                        .build()
                selectionDialog?.setDatas(arrayListOf("拍摄", "从相册选择"))
                selectionDialog?.show()
            }
        })
        imageAdapter?.setList(selectList)
        imageAdapter?.setSelectMax(maxSelectNum)
        recycler.adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // The preview type is chosen from each item's pictureType; stored images were
                // given "image/png" in setupViews.
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val mimeType = media.pictureType
                    when (PictureMimeType.pictureToVideo(mimeType)) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(this@AdminLicenseEditActivity).externalPicturePreview(position, selectList)
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@AdminLicenseEditActivity).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@AdminLicenseEditActivity).externalPictureAudio(media.path)
                    }
                }
            }

        })

        val permissions = RxPermissions(this)
        // Once permission is granted, the picture library's cache folder is cleared; if it is
        // refused, only a toast is shown.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        // RxPermissions emits a Boolean here, true when the permission is granted.
                        if (t as Boolean) {
                            PictureFileUtils.deleteCacheDirFile(this@AdminLicenseEditActivity)
                        } else {
                            Toast.makeText(this@AdminLicenseEditActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }
                })

    }


    /**
     * Ten years in milliseconds, 315,360,000,000; the 365L literal keeps the product in Long. It
     * is initialised at construction, before initTimePicker reads it, although it is declared
     * later.
     */
    private val timeRange = 365L * 24 * 3600 * 1000 * 10//时间范围:10年
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "编辑"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST /*选照片*/ ->
                    if (null != data)  {
                        // Picked media are appended to what is already shown; they have no
                        // relativeUrl, so uploadImages treats them as new.
                        selectList.addAll(PictureSelector.obtainMultipleResult(data!!))
                        imageAdapter?.setList(selectList)
                        imageAdapter?.notifyDataSetChanged()
                    }
            }
        }
    }

    override fun showFileUrl(fileUrl: String?) {
        // An empty URL leaves the chain where it is, with no further upload and no submit.
        if (!TextUtils.isEmpty(fileUrl)) {
            imageList += "$fileUrl,"
            uploadIndex++
            if(needUpload.size <= uploadIndex) {
                imageList = imageList.substring(0, imageList.length - 1)
                this.submitLicense()
                return
            }
            presenter.uploadLicenseFile(buildImagePart(needUpload[uploadIndex].compressPath))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_license_edit)

        // The caller must supply this extra, because the non-null cast throws if it is missing;
        // the null fallbacks below cover only fields that are absent from the record.
        detailRsp = intent.getSerializableExtra("AdminLicenseDetailRsp") as AdminLicenseDetailRsp
        administrativeId = detailRsp?.administrativeId ?: ""//行政许可类型id
        administrativeName = detailRsp?.administrativeName ?: ""//行政许可
        recordId = detailRsp?.id ?: ""//行政许可记录id
        imageList = detailRsp?.imageList ?: ""//相关附件
        unitName = detailRsp?.name ?: ""//发证单位
        projectId = detailRsp?.projectId ?: ""//项目ID
        remarks = detailRsp?.remarks ?: ""//备注
        startTime = detailRsp?.startTime ?: 0L//颁布时间
        state = detailRsp?.state ?: ""//办理状态 1办理中 2完成
        where = detailRsp?.where ?: ""//原件去向
        edit = detailRsp?.edit ?: 0
        userId = detailRsp?.userId ?: ""

        // Views are filled only after every field has been copied, because setupViews reads them.
        setupViews()
    }


    /**
     * 获取两个list的交集
     * @return list1中存在的list2
     */
    private fun intersect(list1: List<LocalMedia>, list2: List<LocalMedia>): List<LocalMedia> {
        // Keeps list1's order and keeps only elements that list2 also contains, using LocalMedia
        // equality.
        val list = ArrayList<LocalMedia>()

        for (media in list1) {
            if (list2.contains(media)) {
                list.add(media)
            }
        }
        return list
    }

    /**
     * 获取两个List的差集
     * @return list2中存在的但是list1中不存在的
     */
    private fun subtract(list1: List<LocalMedia>, list2: List<LocalMedia>): ArrayList<LocalMedia> {
        // Walks list2, so the result follows the order in which images appear in the grid.
        val list = ArrayList<LocalMedia>()
        for (media in list2) {
            if (!list1.contains(media)) {
                list.add(media)
            }
        }
        return list
    }
}
