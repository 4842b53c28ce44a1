/*
 * Captures a hand-drawn signature, writes it to the pictures directory as a rotated PNG and as
 * SVG, then offers in a dialog to upload the PNG through the presenter. The save button goes
 * through saveSignatureWithPermissionCheck, so saveSignature runs only with storage permissions;
 * this activity's permission callback forwards the result to that dispatcher. signatureFile is the
 * state shared between writing, the dialog and the upload. After an upload the presenter calls
 * showMessage and then onSignatureSaved, which returns RESULT_OK to the caller.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gcacace.signaturepad.views.SignaturePad
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerSignatureEditComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.SignatureEditModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureEditContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.SignatureEditPresenter
import com.vellevex.buildoperator.honyuplatform.widgets.RotateTextView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import permissions.dispatcher.PermissionRequest

@Route (path = "/appcenter/sign_name")
class SignatureActivity : BaseMvpActivity<SignatureEditPresenter>(), SignatureEditContract.View, View.OnClickListener {

    // Null or empty messages are dropped, so the !! below cannot throw; any other message is
    // passed on as the path to save.
    override fun showMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            presenter.saveSignaturePath(message!!)
        }
    }

    override fun onSignatureSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // The presenter is injected first and then attached, so its later callbacks reach this
    // activity.
    override fun initViews() {
        DaggerSignatureEditComponent.builder()
                .activityComponent(activityComponent)
                .signatureEditModule(SignatureEditModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    // Set by saveBitmapAsPng before the PNG is written, and then read by the dialog and the
    // upload.
    private var signatureFile: File? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save_button -> saveSignatureWithPermissionCheck()
            // Clearing only empties the pad; files already written are left alone.
            R.id.clear_button -> findViewById<SignaturePad>(R.id.mSignaturePad).clear()
            R.id.img_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature)
        initTitleBar()

        // The back button gets its listener in initTitleBar.
        findViewById<RotateTextView>(R.id.clear_button).onClick2(this)
        findViewById<RotateTextView>(R.id.save_button).onClick2(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Two arguments select the dispatcher extension, not this member, so there is no
        // recursion.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.text_view_title) as TextView).setText("个性签名")
        val imageBack = findViewById<View>(R.id.img_back) as ImageView
        imageBack.setVisible(true)
        imageBack.onClick2(this)
    }

    // Used when the system denies the request and when the rationale dialog is cancelled.
    fun showPermissionDeniedToast() {
        Toast.makeText(this,"读写权限已被拒绝，请到系统设置-应用里开启", Toast.LENGTH_SHORT).show()
    }

    fun saveSignature() {
        val signaturePad = findViewById<SignaturePad>(R.id.mSignaturePad)
        val signatureBitmap = signaturePad.transparentSignatureBitmap
        // Rotated by -90 degrees before saving. If the PNG fails, no SVG is written and no dialog
        // is shown.
        val rotateBm =   rotateBitmap(signatureBitmap, -90)!!
        if (!saveBitmapAsPng(rotateBm)) {
            return
        }

        // Reads the same pad again, so the SVG matches the bitmap just saved.
        val svgSignaturePad = findViewById<SignaturePad>(R.id.mSignaturePad)
        val signatureSvg = svgSignaturePad.signatureSvg
        saveSignatureSvg(signatureSvg)

        // The dialog previews the saved PNG; the second button closes it and uploads that PNG.
        val builder = BaseDialog.Builder()
        builder.setUrl(signatureFile?.absolutePath!!)
        builder.setBtn1Str(getString(R.string.str_cancel_signature))
        builder.setBtn1Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
        })
        builder.setBtn2Str(getString(R.string.str_upload_signature))
        builder.setBtn2Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            uploadFile(signatureFile!!.absolutePath)
        })
        AppDialogUtil.showDialog(this , builder.build())
    }

    // Used when the request is denied and the system will no longer prompt.
    fun showNeverAskAgainToast() {
        Toast.makeText(this,"读写权限已被拒绝，下次不在询问", Toast.LENGTH_SHORT).show()
    }

    // Called by the dispatcher when the user should be told why storage access is needed.
    fun showRationale(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_save_signature_rationale, request)
    }

    private fun showRationaleDialog(messageResId: Int, request: PermissionRequest) {
        val builder = AlertDialog.Builder(this)
        // button labels are string resources: the first proceeds with the request, the second cancels it
        builder.setPositiveButton(2131755051) { _, _ -> request.proceed() }
        builder.setNegativeButton(2131755052)  { _, _ -> request.cancel() }
        // Not cancelable, so the only way out is through one of the two buttons.
        builder.setCancelable(false)
        builder.setMessage(messageResId)
        builder.show()
    }


    // Rotates about the centre. createBitmap sizes the result to the rotated bounds, so a 300x200
    // bitmap turned 90 degrees comes back 200x300. Returns null if memory runs out.
    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap? {
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat(), bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 2)
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (ex: OutOfMemoryError) {
        }
        return null
    }

    /**
     * Saves the signature bitmap as a PNG file in the public pictures directory
     */
    fun saveBitmapAsPng(signature: Bitmap): Boolean {
        // The name takes the current millis, e.g. 42 gives Signature_42.png. Any IOException
        // yields false, which stops saveSignature.
        try {
            val dir = getSignatureDir(SIGNATURE_FILE_DIR)
            val fileName = String.format("Signature_%d.png", System.currentTimeMillis())
            signatureFile = File(dir, fileName)
            compressBitmapToFile(signature, signatureFile!!)
            scanMediaFile(signatureFile!!)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    // Uses its own timestamp, so its name can differ from the PNG's. The writer is closed first,
    // which flushes it, and then the stream. It encodes in the platform default charset.
    private fun saveSignatureSvg(svgSignature: String): Boolean {
        try {
            val svgFile = File(getSignatureDir(SIGNATURE_FILE_DIR),
                    String.format("Signature_%d.svg", System.currentTimeMillis()))
            val stream = FileOutputStream(svgFile)
            val writer = OutputStreamWriter(stream)
            stream.use { writer.use { it.write(svgSignature) } }
            scanMediaFile(svgFile)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    private fun compressBitmapToFile(bitmap: Bitmap, file: File) {
        // Copying onto a fresh ARGB_8888 bitmap keeps the alpha channel. PNG is lossless, so the
        // quality value 80 has no effect.
        val cleanBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cleanBitmap)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val stream = FileOutputStream(file)
        stream.use {
            if (!cleanBitmap.compress(Bitmap.CompressFormat.PNG, 80, it)) {
                // Turns a failed compress into the IOException that saveBitmapAsPng handles.
                throw IOException("PNG not written")
            }
        }
    }

    private fun getSignatureDir(dirName: String): File {
        // Sub-directory of the public pictures directory.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName)
        // mkdirs also returns false when the directory already exists, so the log can appear
        // harmlessly. A real failure shows up later as an IOException on write.
        if (!file.mkdirs()) {
            Log.e(SIGNATURE_FILE_DIR, "Directory not created")
        }
        return file
    }

    companion object {
        /**
         * Also serves as the log tag.
         */
        private val SIGNATURE_FILE_DIR = "SignaturePad"
    }


    private fun scanMediaFile(photo: File) {
        // Asks the media scanner to index the file so gallery apps can see it.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(photo)
        mediaScanIntent.data = contentUri
        this@SignatureActivity.sendBroadcast(mediaScanIntent)
    }


    private fun uploadFile(path: String) {
        val file = File(path)
        // The type is the last three characters of the path: Signature_42.png gives png, sent as
        // image/png.
        var fileType = file.absolutePath.substring(file.absolutePath.length-3,file.absolutePath.length)
        if (fileType == null) {
            fileType = "png"
        }
        val requestBody: RequestBody =  RequestBody.create("image/$fileType".toMediaTypeOrNull(), file)
        //包装完成并且上传
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        presenter.uploadSignature(part)
    }

}
