/*
 * Uploads the compressed images of a list of beans as multipart requests, one bean at a time, and
 * reports the outcome to a view. start stores the list, context and view, then uploadBean works
 * through the indices. Each successful response is stored on its bean and only then starts the
 * next index, so requests run strictly in sequence. A failure, or a bean with no usable file,
 * stops the chain and reports null; finishing every bean reports the whole list. The companion
 * holds a separate helper that launches the system file picker.
 */
package com.vellevex.project.tools.ImageUpload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.support.v4.content.FileProvider

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.uploadFilesByUrl
import com.vellevex.project.utils.FileUtil
import com.trello.rxlifecycle.LifecycleProvider

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import rx.Observable

class ImageUploadTool{

    private var context: Context? = null
    private var view: ImageUploadView? = null
    private var lifecycleProvider: LifecycleProvider<*>? = null

    /**
     * Set by start; uploadBean dereferences it with !!, so start must run before any upload.
     */
    private var beans: List<ImageUploadBean>? = null
    private var currentIndex = 0;

    private val model = ImageUploadTool.ImageUploadModel()

    fun start(list: List<ImageUploadBean>, contxt: Context, view: ImageUploadView) {
        this.beans = list
        this.context = contxt
        this.view = view
        // The context must also implement LifecycleProvider, or this cast throws
        // ClassCastException.
        lifecycleProvider = contxt as LifecycleProvider<*>

        uploadBean(0)
    }

    /**
     * Each step calls the next one from onNext. With three beans, indices 0, 1 and 2 upload in
     * turn, and index 3 reports the list. An empty list reports at once.
     */
    private fun uploadBean(index: Int) {
        if(index >= beans!!.size){
            view?.showUploadResult(beans)
            return
        }

        currentIndex = index
        var files = ArrayList<File>()
        var item = beans!![currentIndex];
        // A bean whose uploadList is null throws here.
        for(media in item.uploadList!!){
            // Media without a compress path, or whose file is missing on disk, is skipped
            // silently.
            if(media.compressPath == null)
                continue
            var file = File(media.compressPath)
            if(!file.exists())
                continue
            files.add(file)
        }

        // If a bean has no usable files, null is reported and no later bean is uploaded.
        if(files.size > 0){
            var parts = buildParts(files, "file")
            var observable = model.uploadFiles(parts)
            var subscriber = object : BaseSubscriber<UploadBean>(view!!, context!!, true) {
                override fun onNext(t: UploadBean) {
                    // The server response becomes the bean's extra, which the view reads from the
                    // list passed to showUploadResult.
                    item.extra = t
                    uploadBean(index + 1)
                }

                // The base handling runs first, then the chain stops with a null result.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showUploadResult(null)
                }
            }
            subscribeWithLifecycle(observable, subscriber, lifecycleProvider!!)
        }else{
            view?.showUploadResult(null)
        }

    }

    /**
     * Only the first part uses the bare field name; later parts add their index. With fileName
     * "file", three files become "file", "file1" and "file2". An empty extension falls back to
     * "png".
     */
    fun buildParts(files: List<File>, fileName: String): List<MultipartBody.Part> {

        val parts = ArrayList<MultipartBody.Part>(files.size)
        files.forEachIndexed { index, file ->
            var name = ""
            if (index > 0) {
                name = "" + index
            }
            // The media subtype is the file extension, e.g. "/x/a.png" gives
            // "image/png".
            val tailName = file.extension.ifEmpty { "png" }
            val requestBody = RequestBody.create("image/$tailName".toMediaTypeOrNull(), file)
            parts.add(MultipartBody.Part.createFormData(fileName + name, file.name, requestBody))
        }
        return parts
    }

    /**
     * Receives the full bean list after every bean has uploaded, or null on any failure or empty
     * bean.
     */
    interface ImageUploadView : BaseView {
        fun showUploadResult(beans: List<ImageUploadBean>?)
    }

    class ImageUploadModel : BaseModel {
        /**
         * Posts all parts in one request to the workflow upload URL on the project host.
         */
        fun uploadFiles(parts: List<MultipartBody.Part>): Observable<UploadBean> {
            return RetrofitFactory.instance
                    .create(ProjectApi::class.java, HostType.projectHost)
                    .uploadFilesByUrl(ApiConstants.workflowUploadUrl, parts)
        }
    }


    companion object {

        /**
         * Checks that external storage is mounted and creates the base folder if needed. It then
         * opens an ACTION_GET_CONTENT picker for openable items. The pick comes back to the
         * activity's onActivityResult with requestCode.
         */
        fun openFileChooser(requestCode: Int, activity: Activity) {
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                RxToast.normal("无SD卡")
                return
            }
            val file = FileUtil.getBaseFile()
            if (!file.exists()) {
                file.mkdirs()
            }

            val intent = Intent(Intent.ACTION_GET_CONTENT)

            var intentUri = Uri.fromFile(file)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intentUri = FileProvider.getUriForFile(activity, "com.vellevex.project.fileprovider", file)
            }

            intent.setDataAndType(intentUri, "text/plain")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
