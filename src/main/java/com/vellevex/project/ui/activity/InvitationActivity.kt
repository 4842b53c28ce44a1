/*
 * Shows a QR code that invites others to join the current project, and can also scan codes.
 * onCreate serializes a ScanBean with Gson and draws it with QRCodeManager, using the logo as an
 * overlay image. Scanning depends on the permissions extension: a granted camera request calls
 * startScan, and a denial shows one of two toasts. Scan results come back through
 * onActivityResult, which forwards them to QRCodeManager so that its listener fires.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.R
import com.vellevex.project.bean.ScanBean
import com.jwsd.libzxing.OnQRCodeListener
import com.jwsd.libzxing.QRCodeManager
import kotlinx.android.synthetic.main.activity_project_invitation_layout.*
import java.net.URLEncoder

class InvitationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the most recently generated QR bitmap.
     */
    private var qrBitmap: Bitmap? = null

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "邀请加入"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        setVisible(backIv, true)
        backIv.onClick2(this)
    }

    private fun initViews() {
        initTitleBar()
    }

    /**
     * Renders the content into a 300x300 code and passes the circle logo bitmap to QRCodeManager.
     */
    fun showQrCode(content: String) {
        val logoImg = BitmapFactory.decodeResource(resources, R.drawable.ic_circle_logo)
        qrBitmap = QRCodeManager.getInstance().createQRCode(content, 300, 300, logoImg)
        qrCode.setImageBitmap(qrBitmap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When data is null, the method returns early and QRCodeManager never sees the result.
        if (data == null) {
            return
        }
        val manager = QRCodeManager.getInstance()
        // Rebinds the singleton manager to this activity before forwarding the result.
        manager.with(this)
        manager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_invitation_layout)
        initViews()
        try {
            // The QR payload is the Gson JSON of ScanBean. The project's short name is URL-encoded
            // before serialization, and userId is read from prefs. Any failure is logged, and
            // then no QR code is shown.
            val scanBean = ScanBean(BaseConstant.textSix, URLEncoder.encode(BaseConstant.getProjectName(), "UTF-8"), AppPrefsUtils.getString("userId"))
            val gson = Gson()
            // content  加入项目的信息
            val content = gson.toJson(scanBean)
            showQrCode(content)
        } catch (e: Exception) {
            Log.e(InvitationActivity::class.java.simpleName, "QR code creation failed", e)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant results to the dispatcher extension, which starts the scan only for
        // camera request code 1.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onPermissionDenied() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    fun onPermissionNeverAskAgain() {
        Toast.makeText(this, "不被允许，下次不在询问", Toast.LENGTH_SHORT).show()
    }

    public fun startScan() {
        val manager = QRCodeManager.getInstance()
        manager.with(this)
        manager.setRequestType(1)
        // The listener only shows results as toasts or log lines; the scanned text is not used any
        // further.
        manager.scanningQRCode(object : OnQRCodeListener {
            override fun onCompleted(result: String) {
                Toast.makeText(this@InvitationActivity, result, Toast.LENGTH_LONG).show()
            }

            override fun onCancel() {
                Toast.makeText(this@InvitationActivity, "扫描任务取消了", Toast.LENGTH_LONG).show()
            }

            override fun onError(errorMsg: Throwable) {
                Toast.makeText(this@InvitationActivity, "\n\n(错误)" + errorMsg.toString(), Toast.LENGTH_LONG).show()
            }

            // Manual entry is only logged.
            override fun onManual(requestCode: Int, resultCode: Int, data: Intent) {
                Log.e(InvitationActivity::class.java.simpleName, "点击了手动添加了")
            }
        })
    }
}
