/*
 * Lets a user score a piece of work with a seek bar, write text and attach up to two photos, then
 * sends either a new evaluation or a re-evaluation through the injected presenter. onCreate reads
 * the intent extras before building the screen, so every view choice that depends on isReEvaluate
 * sees the right value. On confirm, the text is checked and each selected image is uploaded on its
 * own. The presenter's per-upload callback, showError, collects the returned strings into a comma
 * list. Once its count matches selectList, it calls submit. The picker result, the grid adapter
 * and the upload code all share selectList.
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

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.injection.component.DaggerEvaluateComponent
import com.vellevex.project.injection.module.EvaluateModule
import com.vellevex.project.mvp.contract.EvaluateContract
import com.vellevex.project.mvp.presenter.EvaluatePresenter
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

import kotlinx.android.synthetic.main.activity_evaluate.*

import net.qiujuer.genius.ui.widget.SeekBar

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Route(path = "/projectCenter/projectWorkEvaluate")
class EvaluateActivity : BaseMvpActivity<EvaluatePresenter>(), EvaluateContract.View, View.OnClickListener {

    override fun initViews() {
        // Dagger fills mPresenter, and attachView lets the presenter call back into the show
        // methods below, so every presenter call in this class relies on both having run.
        DaggerEvaluateComponent.builder().activityComponent(activityComponent)
                .evaluateModule(EvaluateModule())
                .build()
                .inject(this@EvaluateActivity)
        mPresenter.attachView(this)
    }

    /**
     * Comes from the "id" extra; validateAndSubmit refuses to send while it is null or empty, and
     * on re-evaluation it is sent as workParentId.
     */
    private var workId: String? = null
    private var isReEvaluate: Boolean = false
    private var workType: String? = null
    private var reportName: String? = null
    /**
     * Holds the "startTime" extra; the default of 0 leaves the date out of the heading.
     */
    private var startTime = 0L


    private var adapter: GridImageAdapter? = null
    /**
     * The adapter is given this same list object, so appending to it and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private val selectList = ArrayList<LocalMedia>()
    /**
     * Sets the grid's cap, while the picker calls compute 2 - selectList.size directly; for
     * example, with one photo already chosen, only one more can be picked.
     */
    private val maxSelectNum = 2
    private var dialog: NormalSelectionDialog? = null
    /**
     * Sent as a string with the request; it stays 10 until the seek bar reports a change.
     */
    private var score = 10

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only a successful picker result is handled, and the picked items are appended to
            // those already chosen rather than replacing them.
            RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST//图片选择结果回调
                -> {
                    if (data != null) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data))
                        // The adapter is created in initPictureGrid during onCreate, before the
                        // add tile that opens the picker exists.
                        adapter!!.setList(selectList)
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: first a missing work id,
     * then text that is empty after trimming. With photos, submission waits for the uploads;
     * without them, an empty picture string is submitted at once.
     */
    private fun validateAndSubmit() {
        if (TextUtils.isEmpty(workId)) {
            RxToast.info("没有工作id")
            return
        }

        val content = et_project_content.text

        if (TextUtils.isEmpty(content.trim())) {
            RxToast.info("请输入内容")
            return
        }

        if (selectList.size > 0) {
            //有附件，先上传
            uploadImages()
        } else {
            //没有附件，直接提交
            uploadImageUrls = ""
            submit(uploadImageUrls)
        }
    }

    private var uploadedCount = 0
    private var uploadImageUrls: String? = ""
    /**
     * Starts one upload per selected photo without waiting between them. The counter and URL
     * string are reset first, so a second tap on confirm does not add to an earlier run's results.
     * The actual submission happens later, in showError.
     */
    private fun uploadImages() {
        var file: File
        uploadedCount = 0
        uploadImageUrls = ""


        if (selectList.size > 0) {
            selectList.forEach {
                //准备参数
                file = File(it.path)
                var requestFile: RequestBody
                //取文件扩展名作为图片格式
                var fileType = file.extension.ifEmpty { "png" }
                requestFile = RequestBody.create(("image/" + fileType).toMediaTypeOrNull(),
                        file!!)

                // Each part uses the form field name "file" and keeps the file's own name.
                val uploadFile = MultipartBody.Part.createFormData("file", file.name, requestFile)

                mPresenter.uploadEvaluateFile(uploadFile)

            }

        }
    }

    /**
     * Builds the request from the trimmed text, the score and the work id; a new evaluation sends
     * the comma list unchanged, empty when there are no photos, in a single field.
     */
    private fun submit(imageList: String?) {

        // On re-evaluation the comma-separated string is split: the first entry goes to picUrlSt
        // and the second to picUrlNd. For "u1,u2" that gives picUrlSt "u1" and picUrlNd "u2". With
        // one entry, picUrlNd stays "".
        if (isReEvaluate) {
            var userId = ""
            var id = ""
            if (!TextUtils.isEmpty(imageList)) {
                val strings = imageList?.split(",")
                if (null != strings && strings.size >= 2) {
                    userId = strings[0]
                    id = strings[1]
                } else {
                    if (strings?.size == 1) {
                        userId = strings[0]
                    }
                }
            }
            val content = et_project_content.text

            mPresenter.updateEvaluate(EvaluateReq(content.trim().toString(), picUrlSt = userId, workParentId = workId
                    , num = score.toString(), picUrlNd = id))
        } else {

            val content = et_project_content.text

            // Arguments are positional here: two empty strings, then the whole picture list, the
            // score and the work id, so their order has to follow EvaluateReq's parameter order.
            mPresenter.submitEvaluate(EvaluateReq(content.trim().toString(), "", "", imageList, score.toString(), workId))
        }
    }

    private fun initPictureGrid() {
        // Lays the picture grid out as four columns, scrolling vertically.
        var manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recycler.setLayoutManager(manager)
        // Each tap on the add tile builds a new two-item dialog. Its listener dismisses the dialog
        // and opens the camera for index 0 or the gallery for index 1, matching the order of the
        // list passed to setDatas.
        adapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                NormalSelectionDialog.Builder(this@EvaluateActivity)
                        .apply {
                            setOnItemListener(object : DialogOnItemClickListener {
                                override fun onItemClick(button: Button?, index: Int) {
                                    dialog!!.dismiss()
                                    if (index == 0) {
                                        PictureSelector.create(this@EvaluateActivity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .compress(true)// 是否压缩
                                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                                .previewImage(true)
                                                .maxSelectNum(2 - selectList.size)
                                                .forResult(PictureConfig.CHOOSE_REQUEST)
                                    } else if (index == 1) {
                                        // Gallery picking needs at least one image and allows only
                                        // as many as the slots still free.
                                        PictureSelector.create(this@EvaluateActivity)
                                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .isCamera(false)// 是否显示拍照按钮
                                                .previewImage(true)
                                                .compress(true)// 是否压缩
                                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                                .maxSelectNum(2 - selectList.size)// 最大图片选择数量
                                                .minSelectNum(1)// 最小选择数量
                                                .imageSpanCount(4)// 每行显示个数
                                                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                                                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
                                    }
                                }
                            })
                        }.also {
                            // The dialog field has to be set here, before show, because the item
                            // listener reaches the dialog through this field to dismiss it.
                            dialog = it.build()
                        }
                dialog!!.apply {
                    val arrayList = arrayListOf("拍摄", "从相册选择")
                    setDatas(arrayList)
                    show()
                }


            }
        })
        //设置selctlist
        adapter!!.setList(selectList)
        adapter!!.setSelectMax(maxSelectNum)
        recycler.setAdapter(adapter)

        // Tapping a picked item previews it by the kind pictureToVideo returns: 1 is an image with
        // swiping across selectList, 2 is video and 3 is audio; any other value does nothing.
        adapter!!.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 ->
                            PictureSelector.create(this@EvaluateActivity).externalPicturePreview(position, selectList)//预览功能，多张图片前后切换
                        2 -> PictureSelector.create(this@EvaluateActivity).externalPictureVideo(media.path)// 预览视频
                        3 -> PictureSelector.create(this@EvaluateActivity).externalPictureAudio(media.path)// 预览音频
                    }
                }
            }
        })

        //添加一些权限处理
        val rxPermission = RxPermissions(this)
        // Asks for storage write permission when the grid is built. The emitted value is cast to
        // Boolean: if granted, the picker's cache directory is cleared, and if refused, a toast is
        // shown.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(o: Any) {
                        val aBoolean = o as Boolean
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(this@EvaluateActivity)
                        } else {
                            Toast.makeText(this@EvaluateActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Besides the title and back button, this builds the picture grid and requests the evaluation
     * type, so isReEvaluate must already be read.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = if (isReEvaluate) "复评" else "评价"

        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)

        initPictureGrid()

        loadEvaluateType()

    }

    private fun setupViews() {
        initTitleBar()

        // Maps the workType codes "0" to "7" to their labels for the heading; any other value,
        // including null, gives an empty label.
        val type = when (workType) {
            "0" -> "现场问题"
            "1" -> "现场巡视"
            "2" -> "旁站"
            "3" -> "材料验收及见证"
            "4" -> "验收或平行检验"
            "5" -> "工程进展"
            "6" -> "方案审核及审批"
            "7" -> "其他工作"
            else -> ""
        }
        val dateString = if (startTime > 0L) {
            TimeUtils.formatTime(startTime, TimeUtils.datePattern())!!
        } else ""

        // The re-evaluation heading leaves out the work type label.
        if (isReEvaluate) {
            tv_name.text = "正在对" + reportName + dateString + "发表的评价进行复评"
        } else tv_name.text = "正在对" + reportName + dateString + type + "进行评价"

        // Keeps score equal to the seek bar's progress and shows it in the label with the 分
        // suffix.
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, p: Int, freed: Boolean) {
                score = p
                tv_evaluate_score.text = "$p" + "分"
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

        })

        // Both confirm buttons lead to validateAndSubmit, and only the one for the current mode is
        // visible; submit itself picks update or new from isReEvaluate.
        tv_confrim.onClick2(this)
        tv_confrim_replay.onClick2(this)
        if (isReEvaluate) {
            tv_confrim.visibility = View.GONE
            tv_confrim_replay.visibility = View.VISIBLE
        } else {
            tv_confrim.visibility = View.VISIBLE
            tv_confrim_replay.visibility = View.GONE
        }
    }

    private fun loadEvaluateType() {
        // Re-evaluation and new evaluation request different type codes.
        mPresenter.loadEvaluateType(if (isReEvaluate) "14" else "13")
    }

    /**
     * Shows the response data as a prompt and hides the prompt when data is null; a null response
     * leaves the prompt unchanged.
     */
    override fun showSaveResult(resultVo: SimpleBeanRsp?) {
        if (resultVo != null) {
            if (resultVo.data != null) {
                tv_prompt.text = resultVo.data.toString()
                tv_prompt.visibility = View.VISIBLE
            } else {
                tv_prompt.visibility = View.GONE
            }
        }
    }

    /**
     * Returns RESULT_OK to the opening screen and closes this one.
     */
    override fun showSubmitResult(resultVo: SimpleBeanRsp) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only a non-null response closes the screen.
     */
    override fun showDeleteResult(resultVo: SimpleBeanRsp?) {
        if (resultVo != null) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    //每张图片上传后回调，全部上传完成后提交
    override fun showError(errorCode: String?) {
        // Each non-empty value counts as one finished upload and is appended with a trailing
        // comma; an empty one is not counted. When the count reaches the number of photos, the
        // last character is cut, so "u1,u2," becomes "u1,u2", and that list is submitted.
        if (!TextUtils.isEmpty(errorCode)) {
            uploadedCount++
            uploadImageUrls += errorCode + ","
        }
        if (uploadedCount == selectList.size) {
            uploadImageUrls = uploadImageUrls?.let {
                uploadImageUrls?.substring(0, uploadImageUrls!!.length - 1)
            }
            submit(uploadImageUrls)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.tv_confrim -> validateAndSubmit()
            R.id.tv_confrim_replay -> validateAndSubmit()
        }

    }

    /**
     * The extras must be read before setupViews, because the title, heading, buttons and type
     * code all depend on isReEvaluate. Callers must use the key "reEvalute" spelled exactly that
     * way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate)

        // A missing "id" extra leaves workId null, which validateAndSubmit rejects.
        workId = intent.getStringExtra("id")
        workType = intent.getStringExtra("workType")
        reportName = intent.getStringExtra("reportName")
        startTime = intent.getLongExtra("startTime", 0L)
        isReEvaluate = intent.getBooleanExtra("reEvalute", false)



        setupViews()
    }

}
