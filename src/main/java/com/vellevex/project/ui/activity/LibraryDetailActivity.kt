/*
 * Shows one library book's details: its cover, metadata, a description that can be expanded or
 * collapsed, counts of comments, stars and borrow records, and the list of comments. onCreate
 * reads the bookId and bookName extras, builds the views and calls loadData, and the presenter
 * answers through showLibraryDetail or showStarResult. A full load fills the header and shows a
 * loading spinner; a reload with loadMore = true refreshes only the counts, the star icon and the
 * list. Borrowing goes through a camera permission check, then a scanner started with request
 * 10011, then LibraryBorrowActivity. detailRsp, content and isExpanded hold the state that the
 * click handlers and the description methods share.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryDetailRsp
import com.vellevex.project.bean.LibraryStarReq
import com.vellevex.project.bean.LibraryStarRsp
import com.vellevex.project.injection.component.DaggerLibraryDetailComponent
import com.vellevex.project.injection.module.LibraryDetailModule
import com.vellevex.project.mvp.contract.LibraryDetailContract
import com.vellevex.project.mvp.presenter.LibraryDetailPresenter
import com.vellevex.project.ui.adapter.LibraryDetailAdapter
import com.vellevex.project.utils.ShowImageUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_library_detail.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity
import org.json.JSONObject

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * With this annotation, PermissionsDispatcher supplies scanQRWithPermissionCheck and the
 * two-argument onRequestPermissionsResult used below, and it calls the annotated CAMERA methods,
 * so those methods must not be private.
 */
@RuntimePermissions
class LibraryDetailActivity : BaseMvpActivity<LibraryDetailPresenter>(),
        LibraryDetailContract.View, View.OnClickListener {
    /**
     * Builds the Dagger component so that mPresenter is injected, then attaches this view to it;
     * loadData and starBook both go through mPresenter.
     */
    override fun initViews() {
        DaggerLibraryDetailComponent.builder()
                .activityComponent(activityComponent)
                .libraryDetailModule(LibraryDetailModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * The title comes from the bookName extra, and the back icon is sent through onClick, where it
     * finishes the activity.
     */
    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = bookName
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
    }

    /**
     * Created in initView; loadData and showLibraryDetail dereference it with !!, so initView must
     * run before either of them.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    private var adapter: LibraryDetailAdapter? = null

    /**
     * Holds the last response whose success flag was true; until one arrives, the book-comment
     * button passes null book fields to the evaluation screen.
     */
    private var detailRsp: LibraryDetailRsp? = null
    var isExpanded: Boolean = false
        private set
    var bookId: String = ""
        private set
    private var bookName: String = ""
    /**
     * Read once when the activity is created; a null value is sent as "" in loadData and starBook.
     */
    private val userId = AppPrefsUtils.getString("userId")
    val maxLines: Int = 5
    /**
     * Keeps the full description text, because the collapsed view replaces tv_content's text with
     * a shortened copy.
     */
    private var content: String? = ""
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }

            R.id.btn_submit -> {
                scanQRWithPermissionCheck()
            }

            // Type 0 opens the comment screen for the book itself; comment replies below use type
            // 1. Request code 22 causes a reload when that screen returns RESULT_OK.
            R.id.ll_evalute -> {
                val bookInfo = detailRsp?.data?.bookInfo
                var intent = Intent(this, LibraryEvaluteActivity::class.java)
                intent.putExtra("name", bookInfo?.chiefEditor)
                intent.putExtra("content", bookInfo?.info)
                intent.putExtra("type", 0)
                intent.putExtra("imagePath", bookInfo?.coverPic?.let { ImageHostUtils.resolveImageUrl(it) })
                intent.putExtra("bookName", bookInfo?.name)
                intent.putExtra("category", bookInfo?.typeName)
                intent.putExtra("publisher", bookInfo?.press)
                intent.putExtra("bookId", bookId)
                startActivityForResult(intent, 22)
            }

            // An empty commentId makes starBook fill in bookId, so this stars the book rather than
            // a comment.
            R.id.ll_star -> {
                starBook("")
            }

            R.id.ll_record -> {
                startActivity<LibraryRecordListActivity>("bookId" to bookId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before setContentView and initView, because initTitleBar and the
        // first loadData use them; a missing extra becomes "".
        bookId = intent.getStringExtra("bookId") ?: ""
        bookName = intent.getStringExtra("bookName") ?: ""
        setContentView(R.layout.activity_library_detail)
        initView()
    }

    fun initView() {
        initTitleBar()
        btn_submit.setOnClickListener(this)
        ll_evalute.setOnClickListener(this)
        ll_star.setOnClickListener(this)
        ll_record.setOnClickListener(this)
        // The status manager wraps ll_root. A tap on the failed layout's mBgRCRL or on the empty
        // layout runs a full reload.
        val builder = StatusLayoutManager.Builder(ll_root)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> {
                        loadData(false)
                    }
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadData(false)
            }

        })
        statusLayoutManager = builder.build()
        val manager = LinearLayoutManager(this)
        rc_list.layoutManager = manager
        val divider = HorizontalDividerItemDecoration.Builder(this).color(
                Color.parseColor("#D8D8D8")
        ).build()
        rc_list.addItemDecoration(divider)
        adapter = LibraryDetailAdapter()
        rc_list.adapter = adapter
        loadData(false)
    }

    fun loadData(loadMore: Boolean) {
        // Only a full load replaces the page with the spinner; a loadMore refresh keeps the
        // current content on screen.
        if (!loadMore) statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        // loadMore is passed to the presenter, which hands it back in showLibraryDetail to decide
        // whether the header is redrawn.
        mPresenter.loadBookDetail(bookId, userId ?: "", loadMore)
    }

    override fun showLibraryDetail(rsp: LibraryDetailRsp?, loadMore: Boolean) {
        // A null response shows the failed layout, whose mBgRCRL child retries through the status
        // listener.
        if (rsp == null) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        // The success layout is shown even when rsp.success is false; in that case no field is
        // updated and detailRsp keeps its old value.
        statusLayoutManager!!.showSuccessLayout()
        if (rsp.success) {
            detailRsp = rsp
            // The header is filled only on a full load; refreshes after a star or a comment leave
            // it alone.
            if (!loadMore) {
                tv_book_name.text = rsp.data?.bookInfo?.name
                tv_autor.text = rsp.data?.bookInfo?.chiefEditor
                tv_publisher.text = rsp.data?.bookInfo?.press
                tv_category.text = rsp.data?.bookInfo?.typeName
                showContent(rsp.data?.bookInfo?.info)
                if (!TextUtils.isEmpty(rsp.data?.bookInfo?.coverPic)) {
                    ShowImageUtils.loadThumbnail(this, iv_book, ImageHostUtils.resolveImageUrl(rsp.data?.bookInfo?.coverPic!!))
                } else {
                    iv_book.setImageResource(R.drawable.default_book)
                }
            }
            tv_evalute.text = rsp.data?.commentNum
            tv_star.text = rsp.data?.praiseNum?.toString()
            tv_record.text = rsp.data?.recordNum
            // A null isPpraised counts as 0; only 1 shows the filled star icon.
            if (rsp.data?.isPpraised ?: 0 == 1) {
                iv_star.setImageResource(R.drawable.dianzan_1)
            } else {
                iv_star.setImageResource(R.drawable.dianzan)
            }
            // setNewData replaces the list. The listener is set again on every response and
            // captures that rsp, so a position is looked up in the same list the adapter was
            // given.
            adapter!!.setNewData(rsp.data?.tCommentInfoVOList)
            adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    val bean = rsp?.data?.tCommentInfoVOList?.get(position)
                    when (view?.id) {
                        R.id.ll_evalute -> {
                            var intent = Intent(this@LibraryDetailActivity, LibraryEvaluteActivity::class.java)
                            intent.putExtra("name", bean?.show_name)
                            intent.putExtra("content", bean?.content)
                            intent.putExtra("type", 1)
                            intent.putExtra("time", bean?.createTime)
                            intent.putExtra("replyId", bean?.id)
                            intent.putExtra("bookId", bookId)
                            startActivityForResult(intent, 22)
                        }

                        R.id.ll_star -> {
                            // Passing the comment's id makes starBook leave bookId empty, so the
                            // star goes to that comment.
                            starBook(bean?.id)
                        }
                    }
                }
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher helper, which calls scanQR, showDenied or
        // showDeniedNoAsk.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanner's "result" string must be a JSON object with a string "info_id". Text that
        // is not JSON, a missing key or a value that is not a string throws, and the catch shows
        // an error toast. An empty id returns without any message.
        if (requestCode == 10011) {
            if (data == null || resultCode != Activity.RESULT_OK) {
                return
            }
            val result = data.getStringExtra("result") ?: ""
            try {
                val infoId = JSONObject(result)["info_id"] as String?
                if (TextUtils.isEmpty(infoId)) {
                    return
                }
                // This reads userId from preferences again instead of using the field, and it may
                // be null when it is passed on.
                val userId = AppPrefsUtils.getString("userId")
                startActivity<LibraryBorrowActivity>("userId" to userId, "infoId" to infoId!!)
            } catch (ex: Exception) {
                RxToast.error("无法解析扫描结果，请重试！")
            }
        } else if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful comment or reply only needs the counts and the list refreshed, so
                // loadMore is true.
                loadData(true)
            }
        }
    }

    /**
     * Any failure, or a null response, is ignored without a message; success refreshes the star
     * count and icon through loadData(true).
     */
    override fun showStarResult(rsp: LibraryStarRsp?) {
        if (rsp != null && rsp.success) {
            loadData(true)
        }
    }

    fun starBook(commentId: String?) {
        // The request starts with an empty bookId. For example, starBook("") sends bookId =
        // this.bookId with an empty commentId, and starBook("c1") sends bookId "" with commentId
        // "c1".
        val req = LibraryStarReq("", userId ?: "", commentId)
        if (TextUtils.isEmpty(commentId)) req.bookId = bookId
        mPresenter.starBook(req)
    }

    fun showContent(content: String?) {
        tv_content.text = content
        this.content = content
        // lineCount is only valid after layout, so the measurement runs in a posted block once
        // tv_content has laid out its text.
        tv_content.post {
            if (tv_content.lineCount <= maxLines) {
                tv_content_expend.visibility = View.GONE
            } else {
                tv_content_expend.visibility = View.VISIBLE
                updateContentExpand(false, maxLines)
            }
            // Installed only after measuring, so each tap on a long description toggles between
            // the full text and the maxLines-line preview.
            tv_content.setOnClickListener {
                if (tv_content_expend.visibility == View.VISIBLE) updateContentExpand(!isExpanded, maxLines)
            }
        }
    }

    /**
     * Sets the shared isExpanded flag that the tap handler flips. Expanding restores the full text
     * from content with no line limit; collapsing sets the line limit and shows the shortened
     * copy.
     */
    fun updateContentExpand(isExpanded: Boolean, maxLines: Int) {
        this.isExpanded = isExpanded
        if (isExpanded) {
            tv_content_expend.text = "收起"
            tv_content.text = this.content
            tv_content.maxLines = Int.MAX_VALUE
        } else {
            tv_content_expend.text = "展开"
            tv_content.maxLines = maxLines
            tv_content.text = ellipsizeContent(maxLines)
        }
    }

    /**
     * 截取展开的文本
     */
    fun ellipsizeContent(maxLines: Int): String {
        // content!! needs showContent to have run first. Each pass drops 3 characters and sets the
        // text again so that tv_content measures it anew. When the count reaches maxLines, 3 more
        // characters are dropped to make room for the "...". For example, with a 7-line
        // description and maxLines 5, trimming goes on until the text fits in 5 lines, then 3 more
        // characters go before "..." is added.
        var text = content!!
        var lineCount = tv_content.lineCount
        while (lineCount > maxLines) {
            text = text.substring(0, text.length - 3)
            tv_content.text = text
            lineCount = tv_content.lineCount
            if (lineCount == maxLines) {
                text = text.substring(0, text.length - 3)
            }
        }
        return text + "..."
    }

    /**
     * Runs only once the camera permission is granted. The type and the prompt are read by the
     * scanner, and its result comes back under 10011 in onActivityResult.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun scanQR() {
        var intent = Intent(this, ScanCaptureActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("promptText", "扫描需借阅书籍背面二维码")
        startActivityForResult(intent, 10011)
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showCameraRationale(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    /**
     * The dialog cannot be dismissed, so the user must choose. Allow calls proceed, which asks the
     * system for the permission; Deny calls cancel, which leads to showDenied.
     */
    fun showRationaleDialog(messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_allow,
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> request.proceed() })
                .setNegativeButton(R.string.button_deny,
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> request.cancel() })
                .setCancelable(false)
                .setMessage(messageResId)
                .show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showDenied() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called when the user has chosen not to be asked again; the system dialog will not appear any
     * more, so this toast is the only feedback.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showDeniedNoAsk() {
        Toast.makeText(this, "不被允许，下次不再询问", Toast.LENGTH_SHORT).show()
    }
}
