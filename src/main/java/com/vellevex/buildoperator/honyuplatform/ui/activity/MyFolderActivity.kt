/*
 * Lists the files directly inside a public external-storage folder and lets the user delete,
 * rename or share each one. onCreate sets up the title bar, the list and a status layout, then
 * asks for storage permission; loadData only runs once that is held, and it scans the folder and
 * fills the adapter. The permission callbacks lead to the rationale dialog or to toasts. Each
 * row's operate button opens a bottom sheet whose three options delete, rename and share the file
 * at that row's position. A rename reloads the whole list, while a delete removes only that one
 * row.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.ui.adapter.MyFolderAdapter
import com.vellevex.buildoperator.honyuplatform.widgets.dialog.BottomFileDialog
import com.vellevex.buildoperator.honyuplatform.widgets.dialog.EditDialog
import kotlinx.android.synthetic.main.activity_contact.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.io.File

@Route(path = "/appcenter/myFolder")
@RuntimePermissions
class MyFolderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Switches the list area between the loading, empty and content views. It stays null until
     * initRecyclerView builds it, which is why every use goes through ?.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Holds the rows shown in the list. Callbacks read paths from it by position, so its data must
     * match the position that was clicked.
     */
    private var mAdapter: MyFolderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        initViews()
        // Must come after initViews, because loadData works on statusLayoutManager and mAdapter;
        // before that they are null and the results would be silently dropped.
        loadDataWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the permission library, which then calls loadData,
        // showWriteDeniedHint or showWriteDeniedForeverHint.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) //存储
    fun loadData() {
        // Shows the loading view while the folder is read synchronously on this thread.
        statusLayoutManager?.showCustomLayout(R.layout.layout_listloading, *intArrayOf(R.id.tv_loading))
        val dir = Environment.getExternalStoragePublicDirectory(File.separator + "GongJiangTu")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Keeps plain files and skips subfolders. listFiles gives null if the folder can't be
        // read, and files?. below turns that into an empty list.
        val files = dir.listFiles({ file -> !file.isDirectory })

        var beans = ArrayList<MyFolderAdapter.FolderBean>()
        files?.forEach {
            // Lowercased only for matching, so "Plan.PDF" is typed PDF, while the stored name and
            // path keep their original case.
            val path = it.absolutePath.toLowerCase()
            // Any other extension, or none at all, stays UNKNOWN.
            var type = "UNKNOWN"
            if (path.endsWith(".doc")) {
                type = "WORD"
            } else if (path.endsWith(".docx")) {
                type = "WORD"
            } else if (path.endsWith(".pdf")) {
                type = "PDF"
            } else if (path.endsWith(".xls")) {
                type = "EXCEL"
            } else if (path.endsWith(".xlsx")) {
                type = "EXCEL"
            }
            beans.add(MyFolderAdapter.FolderBean(it.name, it.absolutePath, type))
        }

        // With no files only the empty view is shown, and the adapter keeps whatever data it
        // already had.
        if (beans.size > 0) {
            statusLayoutManager?.showSuccessLayout()
            mAdapter?.setNewData(beans)
        } else {
            statusLayoutManager?.showEmptyLayout()
        }
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)//存储
    fun showRationale(request: PermissionRequest) {
        showDialog(getString(R.string.str_permissions_storage),
                request)
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)//存储
    fun showWriteDeniedHint() {
        RxToast.info("读写权限已被拒绝，请到系统设置-应用里开启")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)//存储
    fun showWriteDeniedForeverHint() {
        RxToast.info("读写权限已被拒绝，下次不在询问")
    }

    // 权限说明对话框：允许则继续请求，拒绝则取消
    fun showDialog(message: String, request: PermissionRequest) {
        AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
                .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
                .setCancelable(false)
                .setMessage(message)
                .show()
    }

    /**
     * 重命名文件
     *
     * @param filePath   文件路径为：/mnt/sdcard/123/abc.jpg
     * @param newFileName 重命名为def
     * @return 是否重命名成功
     */
    fun renameFile(filePath: String?, newFileName: String?): Boolean {
        // Becomes true only after renameTo succeeds; every other branch only shows a toast.
        var result = false
        val oldFile = File(filePath)
        if (oldFile.exists()) {
            var filePath = oldFile.parent
            // Only the text after the last dot is kept as the extension. "/d/report.v2.pdf"
            // renamed to "final" gives "/d/final.pdf". A name with no dot gets no extension, so
            // "readme" renamed to "x" gives "x".
            var fileName = if (oldFile.name.contains(".")) "${newFileName}.${oldFile.name.substringAfterLast(".")}" else "$newFileName"//防止多个.
            var newFilePath = filePath + File.separator + fileName
            val newFile = File(newFilePath)

            //保留拓展名 重命名文件
            if (newFile.exists() && newFile.absolutePath != oldFile.absolutePath) {
                RxToast.info("重命名失败！新文件名已存在")
            } else if (oldFile.renameTo(newFile)) {
                result = true
                RxToast.info("重命名成功！")
            } else {
                RxToast.info("重命名失败！新文件名已存在")
            }
        } else {
            RxToast.info("重命名文件不存在！")
        }
        return result
    }

    private fun initViews() {
        initTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rcv_recycler.layoutManager = LinearLayoutManager(this)
        mAdapter = MyFolderAdapter()
        rcv_recycler.adapter = mAdapter
        // Drops clicks whose position is no longer inside the adapter's data, for example after
        // the list has shrunk.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter?.data == null || mAdapter!!.data.size <= position) return@setOnItemChildClickListener
            when (view.id) {
                R.id.operateIv -> {
                    var bottomDialog = BottomFileDialog(this@MyFolderActivity)
                    bottomDialog.setListener(object : BottomFileDialog.OnBottomClickListener {
                        override fun onFirstOption() {
                            bottomDialog.cancel()
                            // The delete confirmation is built for this position; it reads the
                            // path again only when the user confirms.
                            AppDialogUtil.showDialog(this@MyFolderActivity, createDialogInfo(mAdapter, position))

                        }

                        override fun onSecondOption() {
                            bottomDialog.cancel()
                            var adapter = mAdapter
                            var folderBean = adapter?.data?.get(position)
                            var fileName = folderBean?.name

                            // Prefills the name without its last extension: "a.b.pdf" gives "a.b".
                            // A name with no dot comes back whole, because the fallback passed in
                            // is the name itself.
                            val etName = if (adapter == null || adapter?.data == null || folderBean == null || fileName == null) null else fileName.substringBeforeLast(".",mAdapter?.data?.get(position)?.name ?: "")
                            var editDialog = EditDialog(this@MyFolderActivity)
                            editDialog.setInputText(etName)
                            editDialog.setChoiceListener(object : EditDialog.OnChoiceClickListener {
                                override fun onConfirm(name: String?) {
                                    // An empty name keeps the dialog open so the user can correct
                                    // it.
                                    if (TextUtils.isEmpty(name)) {
                                        RxToast.info("不能为空")
                                        return
                                    }
                                    editDialog.cancel()
                                    var filePath = mAdapter?.data?.get(position)?.path
                                    if (renameFile(filePath, name)) {
                                        // Rereading the folder updates both the name and the type
                                        // shown for the renamed row.
                                        loadData()
                                    }
                                }

                                override fun onCancel() {
                                    editDialog.cancel()
                                }
                            })
                            editDialog.show()

                        }

                        override fun onThirdOption() {
                            bottomDialog.cancel()
                            try{
                                val imageUri: Uri
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageUri = FileProvider.getUriForFile(this@MyFolderActivity, "com.vellevex.project.fileprovider", File(mAdapter?.data?.get(position)?.path))//通过FileProvider创建一个content类型的Uri
                                } else {
                                    imageUri = Uri.fromFile(File(mAdapter?.data?.get(position)?.path))
                                }
                                var intent: Intent = Intent(Intent.ACTION_SEND)
                                var bundle: Bundle = Bundle()
                                bundle.putParcelable(Intent.EXTRA_STREAM, imageUri)//添加要分享的文件uri
                                intent.putExtras(bundle)
                                // The wildcard type lets any app that accepts a shared stream
                                // appear in the chooser.
                                intent.type = "*/*"
                                startActivity(Intent.createChooser(intent, "分享"))
                            }catch (e: Exception) {
                                RxToast.info("分享失败")
                            }
                        }
                    })
                    bottomDialog.show()
                }
            }
        }

        // The status views are attached around the recycler, so they replace the list when shown.
        val builder = StatusLayoutManager.Builder(rcv_recycler)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // In the custom layout only btn_reset retries, which is the permission-checked
                // load.
                if (view.id == R.id.btn_reset) {
                    loadDataWithPermissionCheck()
                }
            }

            override fun onEmptyChildClick(view: View?) {
                // Tapping the empty view rescans the folder, again behind the permission check.
                loadDataWithPermissionCheck()
            }

        })
        statusLayoutManager = builder.build()
        // The empty view stays up until loadData shows something else.
        statusLayoutManager?.showEmptyLayout()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.tv_title) as TextView).text = "我的文件夹"
        val ivBack = findViewById<View>(R.id.iv_back) as ImageView
        ivBack?.setVisible(true)
        // Sends back-arrow clicks to onClick, which finishes the activity.
        ivBack?.onClick2(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }

    private fun createDialogInfo(adapter: MyFolderAdapter?, position: Int): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定删除此文件？")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener { AppDialogUtil.closeDialogSafe() }
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener {
            AppDialogUtil.closeDialogSafe()
            // Reads the path at press time. If the row at this position has changed since the
            // dialog opened, a different file is affected.
            var path = adapter?.data?.get(position)?.path
            var file = File(path)
            // The row is removed only when the delete succeeds, so the list matches what is
            // actually on disk.
            if (file.delete()) {
                adapter?.remove(position)
            } else {
                RxToast.info("删除文件失败")
            }
        }
        return builder.build()
    }
}
