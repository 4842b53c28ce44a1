/*
 * Collects feedback text and up to two images, uploads each image as its own multipart request
 * through the presenter, then submits the joined image ids together with the text. A submit click
 * validates the input and calls `uploadImages`. The presenter then reports each upload through
 * `showMessage`, which counts the results. When the count equals the number of selected images, it
 * calls `submitFeedback`, and `showFeedbackResult` ends the screen. `selectList` is shared by
 * reference with the grid adapter. `uploadedCount`, `imageIds` and `content` hold the state of the
 * current submission.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.bean.FeedbackReq
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerFeedbackComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.FeedbackModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.FeedbackContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.FeedbackPresenter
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackActivity: BaseMvpActivity<FeedbackPresenter>(), FeedbackContract.View, View.OnClickListener {
    /**
     * Kept in a field so the item listener, created before the dialog is built, can dismiss it.
     */
    private var selectionDialog: NormalSelectionDialog? = null
    /**
     * The adapter holds this same list instance, so images appended in `onActivityResult` appear
     * once the adapter is notified.
     */
    private val selectList = ArrayList<LocalMedia>()
    private val maxSelectNum = 2
    private var adapter: GridImageAdapter? = null
    /**
     * Counts the non-empty results received so far in this submission; it is compared with
     * `selectList.size` to detect completion.
     */
    private var uploadedCount = 0
    /**
     * Ids are appended with a trailing comma each time; the final comma is stripped before
     * submitting.
     */
    private var imageIds = ""
    /**
     * Captured on submit and read later, when the last upload result arrives.
     */
    private var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        initAll()
    }

    private fun initAll() {
        initTitleBar()
        initImageGrid()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.tv_title).text = "问题反馈"
        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.setVisible(true)
        iv_back.onClick2(this)
        val tv_next_step = findViewById<TextView>(R.id.tv_next_step)
        tv_next_step.setVisible(true)
        tv_next_step.onClick2(this)
    }

    private fun initImageGrid() {
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = manager
        adapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // A new dialog is built on every add-picture click; the positions handled here
                // follow the order of the labels set below.
                selectionDialog = NormalSelectionDialog.Builder(this@FeedbackActivity).setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(view: Button?, position: Int) {
                        selectionDialog!!.dismiss()
                        if (position == 0) {
                            PictureSelector.create(this@FeedbackActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectNum - selectList.size)
                                    .forResult(188)
                        } else if (position == 1) {
                            PictureSelector.create(this@FeedbackActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .previewImage(true)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .maxSelectNum(maxSelectNum - selectList.size)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(188)
                        }
                    }
                }).build()
                val list = arrayListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(list)
                selectionDialog?.show()
            }
        })

        adapter!!.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        recycler.adapter = adapter
        adapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Guards against indexing into an empty list.
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 -> // 预览图片
                            PictureSelector.create(this@FeedbackActivity).externalPicturePreview(position, selectList)
                        2 -> // 预览视频
                            PictureSelector.create(this@FeedbackActivity).externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@FeedbackActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })
        // The storage permission result controls the picker's cache: when granted, the cache
        // directory is cleared; when denied, a toast is shown.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(aBoolean: Any) {
                // The emitted item is cast to `Boolean`, which is the grant result `RxPermissions`
                // emits for a single request.
                onPermissionResult(aBoolean as Boolean)
            }
            override fun onError(e: Throwable) {

            }
            override fun onComplete() {

            }
            fun onPermissionResult(aBoolean: Boolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(this@FeedbackActivity)
                } else {
                    Toast.makeText(this@FeedbackActivity,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun initViews() {
        // Injection must run before the presenter is used, and setting `mView` lets the presenter
        // call back into `showMessage` and `showFeedbackResult`.
        DaggerFeedbackComponent.builder().setActivityComponent(activityComponent).setModule(FeedbackModule()).build().inject(this)
        presenter.mView = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 // 图片选择
            -> if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val selectListPic = PictureSelector.obtainMultipleResult(it)
                    // Results are appended rather than replacing the list, so repeated picks add
                    // up toward `maxSelectNum`.
                    selectList.addAll(selectListPic)
                    adapter?.setList(selectList)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun showMessage(message: String?) {
        // Each non-empty message is treated as the id of one uploaded image, and ids are appended
        // in the order the callbacks arrive.
        if (!TextUtils.isEmpty(message)) {
            uploadedCount++
            imageIds += "$message,"
        }
        if (uploadedCount == selectList.size) {
            // Two ids "a" and "b" build "a,b,", and dropping the last character gives "a,b".
            imageIds = imageIds.substring(0, imageIds.length - 1)
            presenter.submitFeedback(FeedbackReq(imageIds, content))
        }
    }

    override fun showFeedbackResult(result: SimpleBeanRsp) {
        RxToast.success("提交成功")
        // The screen closes once the submission succeeds.
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_next_step -> {
                val etPublishContent = findViewById<EditText>(R.id.et_publish_content)
                // Trimming before the empty check means text made only of whitespace is rejected.
                content = etPublishContent.text.trim().toString()
                if (TextUtils.isEmpty(content)) {
                    RxToast.info("请输入内容")
                    return
                }
                // A submission needs both text and at least one image.
                if (selectList.size > 0) {
                    uploadImages()
                } else {
                    RxToast.info("请上传图片")
                }
            }
        }
    }

    private fun uploadImages() {
        // Resets the counter and ids so a repeated submit starts from zero instead of adding to a
        // previous attempt.
        uploadedCount = 0
        imageIds = ""
        if (selectList.size > 0) {
            for (media in selectList) {
                var type:String
                val file = File(media.path)
                // The MIME subtype is taken from the file's extension, so
                // "photo.jpg" gives "image/jpg".
                type = file.extension.ifEmpty { "png" }
                val requestBody: RequestBody = RequestBody.create("image/$type".toMediaTypeOrNull(), file)
                // Each image goes in a form field named "file", using the file's own name.
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                // One upload is started per image without waiting for the previous one; completion
                // is detected only by counting the results in `showMessage`.
                presenter.uploadFile(part)
            }
        }
    }
}
