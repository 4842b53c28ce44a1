/*
 * Uploads the images of a list of ImageUploadBean entries one bean at a time, sending each bean's
 * files in one multipart request. upload stores the run's inputs, then uploadFrom walks the beans
 * by index. Each success stores the response in the bean's extra and moves on to the next bean.
 * After the last bean the delegate receives the filled list, while a failed request or a bean with
 * no usable file ends the run with null.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion

import android.content.Context
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionFileUploadRsp
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.trello.rxlifecycle.LifecycleProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Observable
import java.io.File

/**
 * 上传图片的帮助类
 */
class SpecialOparetionImageUploadHelper {
    /**
     * State for one upload run. upload overwrites all of it, so one instance runs one sequence at a
     * time.
     */
    private var context: Context? = null
    private var lifecycleProvider: LifecycleProvider<*>? = null
    private var imageList: List<ImageUploadBean>? = null
    private var currentIndex = 0
    private var delegate: ImageUploadDelegate? = null
    private val model = ImageUploadModel()
    private var requestCode = 101010

    fun upload(list: List<ImageUploadBean>, context: Context, delegate: ImageUploadDelegate, requestCode: Int) {
        imageList = list
        this.context = context
        this.delegate = delegate
        // The cast fails unless the context also implements LifecycleProvider, which every request
        // is bound to.
        lifecycleProvider = this.context as LifecycleProvider<*>
        this.requestCode = requestCode

        uploadFrom(0)
    }

    private fun uploadFrom(index: Int) {
        // Past the last index the run is done: with two beans, index 2 reports the full list. An
        // empty list reports at once.
        if (index >= imageList!!.size) {
            delegate?.onUploadFinished(imageList, requestCode)
            return
        }
        currentIndex = index
        val files = mutableListOf<File>()

        val bean = imageList?.get(currentIndex)
        for (media in bean!!.uploadList!!) {
            // 裁剪过的图片上传裁剪后的文件
            val cutPath = media.cutPath
            // A cropped image sends only its crop file. If that file is missing, nothing is sent
            // for the image and the compressed path is not tried.
            if (media.isCut && cutPath != null) {
                val cutFile = File(cutPath)
                if (cutFile.exists()) {
                    files.add(cutFile)
                }
                continue
            }

            // 未裁剪的上传压缩后的图片
            val compressPath = media.compressPath
            if (compressPath != null) {
                val file = File(compressPath)
                if (file.exists()) {
                    files.add(file)
                }
            }
        }

        // If none of this bean's files exist, the whole run ends with null, even when earlier
        // beans already uploaded.
        if (files.size > 0) {
            val parts = buildParts(files, "file")
            val e = model.upload(parts)
            subscribeWithLifecycle(e, object : BaseSubscriber<SpecialOparetionFileUploadRsp>(delegate!!, context!!, true) {
                override fun onNext(t: SpecialOparetionFileUploadRsp) {
                    bean?.extra = t
                    // The next upload starts only from this callback, so requests run strictly one
                    // after another.
                    uploadFrom(index + 1)
                }

                // The base subscriber's error handling runs first, then the delegate gets null, so
                // callers must read null as failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    delegate?.onUploadFinished(null, requestCode)
                }
            }, lifecycleProvider!!)
        } else {
            delegate?.onUploadFinished(null, requestCode)
        }
    }

    interface ImageUploadDelegate : BaseView {
        fun onUploadFinished(list: List<ImageUploadBean>?, requestCode: Int)
    }

    class ImageUploadModel : BaseModel {
        fun upload(imageList: List<MultipartBody.Part>): Observable<SpecialOparetionFileUploadRsp> {
            return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost)
                    .FilesUpload(imageList)
        }
    }

    fun buildParts(files: List<File>, fileName: String): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        var i = 0
        val n = files.size
        while (i < n) {
            val file: File = files[i]
            var index = ""
            // The first field is the bare name and later ones get their index: three files under
            // "file" give file, file1 and file2.
            if (i > 0) {
                index = "$i"
            }
            // The file extension becomes the subtype, so "/x/a.jpg" gives
            // "image/jpg".
            var extension = file.extension.ifEmpty { "png" }
            if (extension == null) extension = "png"

            // A file without an extension is typed image/png, and the part's filename is the
            // file's own name.
            val body = RequestBody.create("image/$extension".toMediaTypeOrNull(), file)
            parts.add(MultipartBody.Part.createFormData(fileName + index, file.name, body))
            i++
        }
        return parts
    }

}
