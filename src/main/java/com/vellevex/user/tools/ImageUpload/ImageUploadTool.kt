/*
 * Uploads the images of a list of ImageUploadBean one bean at a time and reports the whole batch
 * to an ImageUploadDelegate. start stores the shared state and calls uploadFrom(0). Each step
 * gathers the current bean's files, createParts turns them into multipart parts, and
 * ImageUploadModel sends them. onNext then stores the reply in the bean's extra before stepping to
 * the next index. The delegate hears once: with the beans when all are done, or with null when the
 * batch stops early.
 */
package com.vellevex.user.tools.ImageUpload

import android.content.Context
import android.text.TextUtils
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.UploadBean
import com.trello.rxlifecycle.LifecycleProvider
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Observable

/**
 * 图片上传的工具类
 */
class ImageUploadTool {

    companion object {

    }

    private val model = ImageUploadModel()
    /**
     * Index of the bean being uploaded, set again by each uploadFrom step.
     */
    private var currentIndex: Int = 0
    private var beanList: List<ImageUploadBean>? = null
    private var context: Context? = null
    private var lifecycleProvider: LifecycleProvider<*>? = null
    private var phone: String = ""
    private var delegate: ImageUploadDelegate? = null

    fun start(list: List<ImageUploadBean>, contxt: Context,delegate: ImageUploadDelegate,phone:String? = ""){
        beanList = list
        this.context = contxt
        this.delegate = delegate
        // The context must also implement LifecycleProvider or this cast throws
        // ClassCastException; each request is then tied to that lifecycle.
        this.lifecycleProvider = contxt as LifecycleProvider<*>
        // A null phone becomes empty, which later selects the workflow upload URL.
        this.phone = phone?:""
        uploadFrom(0)
    }

    /**
     * 更新上传列表的图片
     */
    private fun uploadFrom(preIndex: Int){
        // Past the last index every bean holds its reply in extra, so the delegate gets a new
        // mutable list of the same beans; an empty input list ends here at once.
        if (preIndex>=beanList!!.size){
            /**
             * 上传完毕
             */
            delegate?.onUploadFinished(beanList?.toMutableList())
            return
        }
        currentIndex = preIndex
        val fileList = ArrayList<File>()
        val bean = beanList!![currentIndex]
        // A cut image uses its cutPath; otherwise, or when cutPath is null, the compressPath is
        // used. Paths whose file is not on disk are skipped without notice.
        bean.uploadList!!.forEach {
            if (it.isCut && it.cutPath != null){
                val file = File(it.cutPath)
                if (file.exists()) {
                    fileList.add(file)
                }
            } else if (it.compressPath != null) {
                val file = File(it.compressPath)
                if (file.exists()) {
                    fileList.add(file)
                }
            }
        }

        // A bean that yields no existing file ends the batch with null, even when earlier beans
        // were uploaded.
        if (fileList.size>0){
            val files = createParts(fileList, "file")
            val observable = model.uploadImages(files,phone)
            observable.subscribeWithLifecycle(
                    object : BaseSubscriber<UploadBean>(delegate!!, context!!, true){
                        override fun onNext(t: UploadBean) {
                            bean.extra = t
                            // Recursing from the success callback keeps uploads sequential: the
                            // next bean starts only after this one has answered.
                            uploadFrom(preIndex + 1)
                        }

                        override fun onError(e: Throwable) {
                            // Base error handling runs first; the batch then ends with null and
                            // later beans are not sent.
                            super.onError(e)
                            delegate?.onUploadFinished(null)
                        }
                    }, lifecycleProvider!!)
        }else {
            delegate?.onUploadFinished(null)
        }
    }


    /**
     * The first part is named fileName and later ones get their index appended, so three files
     * under "file" become "file", "file1" and "file2"; each file's own name is kept as the part's
     * filename.
     */
    fun createParts(files: List<File>, fileName: String): List<MultipartBody.Part?> {
        val result = ArrayList<MultipartBody.Part?>(files.size)
        for (i in files.indices) {
            val file = files[i]
            var itemFileName = fileName
            if (i > 0) {
                itemFileName += i
            }
            // The file extension gives the type, so "/a/b.jpg" becomes
            // "image/jpg".
            val suffix = file.extension.ifEmpty { "png" }
            // A file without an extension is sent as image/png.
            val requestBody = RequestBody.create("image/$suffix".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData(itemFileName, file.name, requestBody)
            result.add(part)
        }
        return result
    }

    class ImageUploadModel : BaseModel {
        fun uploadImages(parts: List<MultipartBody.Part?>,phone:String): Observable<UploadBean> {
            val userApi = RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType)
            // A non-empty phone picks the HR URL with it as the loginName query, so "123" gives
            // hrUploadUrl?loginName=123; an empty phone uses the workflow URL with no query.
            val urlPath = if (!TextUtils.isEmpty(phone)){
                ApiConstants.hrUploadUrl+"?loginName=$phone"
            }else {
                ApiConstants.workflowUploadUrl
            }
            // Null parts are dropped before the request is built.
            return userApi.uploadFiles(urlPath, parts.filterNotNull())
        }
    }

    interface ImageUploadDelegate : BaseView {
        /**
         * Receives the uploaded beans, each with its UploadBean in extra, or null when the batch
         * stopped early.
         */
        fun  onUploadFinished(list: MutableList<ImageUploadBean>?)
    }
}
