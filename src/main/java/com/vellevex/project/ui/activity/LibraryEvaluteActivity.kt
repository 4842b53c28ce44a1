/*
 * A screen for writing either a review of a book or a reply to an existing review, chosen by the
 * "type" extra. onCreate copies the intent extras into fields, sets the layout and calls
 * setupViews, which shows either the book card or the original review. Pressing send builds a
 * LibraryEvaluteReq from those fields and the typed text and hands it to the presenter.
 * showEvaluateResult then closes the screen with RESULT_OK on success or shows a toast on failure.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryEvaluteReq
import com.vellevex.project.injection.component.DaggerLibraryEvaluteComponent
import com.vellevex.project.injection.module.LibraryEvaluteModule
import com.vellevex.project.mvp.contract.LibraryEvaluteContract
import com.vellevex.project.mvp.presenter.LibraryEvalutePresenter
import com.vellevex.project.utils.ShowImageUtils

class LibraryEvaluteActivity : BaseMvpActivity<LibraryEvalutePresenter>(), LibraryEvaluteContract.View, View.OnClickListener {
    private var evaluteType = 0  //0：书籍评论  1：评论回复
    /**
     * Filled from intent extras in onCreate; each one falls back to the empty string when its
     * extra is absent.
     */
    private var authorName = ""
    private var content = ""
    private var bookId = ""
    private var replyId = ""
    /**
     * Read only for book reviews (type 0).
     */
    private var bookName = ""
    private var imagePath = ""
    private var category = ""
    private var publisher = ""
    /**
     * Read only for replies (any type other than 0).
     */
    private var time = ""

    /**
     * A null response counts as a failure, the same as success being false.
     */
    override fun showEvaluateResult(rsp: SimpleBeanRsp?) {
        if (rsp != null && rsp.success) {
            // The caller receives RESULT_OK in onActivityResult with an empty data intent.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            RxToast.normal("评论失败！")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_commit -> {
                val et = findViewById<EditText>(R.id.et_evalute)
                // This local shadows the content field, which holds the text passed in through the
                // intent; what gets sent is the typed text, not the field.
                val content = et.text.toString()
                if (TextUtils.isEmpty(content)) {
                    RxToast.normal("请输入评论内容！！")
                    return
                }
                // replyId is sent as the empty string when the launching intent carried no such
                // extra.
                val request = LibraryEvaluteReq(bookId, AppPrefsUtils.getString("userId"), replyId, content)
                presenter.submitEvaluation(request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than 0 selects reply mode, so a missing extra means a book review.
        evaluteType = intent.getIntExtra("type", 0)
        authorName = intent.getStringExtra("name") ?: ""
        content = intent.getStringExtra("content") ?: ""
        bookId = intent.getStringExtra("bookId") ?: ""
        replyId = intent.getStringExtra("replyId") ?: ""
        if (evaluteType == 0) {
            bookName = intent.getStringExtra("bookName") ?: ""
            imagePath = intent.getStringExtra("imagePath") ?: ""
            category = intent.getStringExtra("category") ?: ""
            publisher = intent.getStringExtra("publisher") ?: ""
        } else
            time = intent.getStringExtra("time") ?: ""
        // The layout must be set before setupViews, which looks up its views.
        setContentView(R.layout.activity_library_evalute)
        setupViews()
    }

    /**
     * Injects the presenter; this must happen before any click reaches presenter.submitEvaluation.
     */
    override fun initViews() {
        // 注入依赖并绑定视图
        DaggerLibraryEvaluteComponent.builder().activityComponent(activityComponent).libraryEvaluteModule(LibraryEvaluteModule()).build().inject(this)
        presenter.attachView(this)
    }

    private fun initTitleBar() {
        val mTitleTv = findViewById<TextView>(R.id.mTitleTv)
        mTitleTv.text = "评论"
        val iv_back = findViewById<ImageView>(R.id.mBackIv)
        iv_back.setVisible(true)
        iv_back.onClick2(this)

        val tv_commit = findViewById<TextView>(R.id.tv_commit)
        tv_commit.text = "发送"
        tv_commit.setVisible(true)
        tv_commit.onClick2(this)
    }

    fun setupViews() {
        initTitleBar()
        // Exactly one of the two panels is visible: the book info for type 0, or the original
        // review for anything else.
        if (evaluteType == 0) {
            val ll_reply = findViewById<LinearLayout>(R.id.ll_origin_evalute)
            ll_reply.visibility = View.GONE
            val ll_book = findViewById<LinearLayout>(R.id.ll_book_info)
            ll_book.visibility = View.VISIBLE

            val tvName = findViewById<TextView>(R.id.tv_book_name)
            tvName.text = bookName
            val tvContent = findViewById<TextView>(R.id.tv_autor)
            tvContent.text = authorName
            val tvPublisher = findViewById<TextView>(R.id.tv_publisher)
            tvPublisher.text = publisher
            val tvCategory = findViewById<TextView>(R.id.tv_category)
            tvCategory.text = category
            val tvTime = findViewById<TextView>(R.id.tv_content)
            tvTime.text = content

            // Without an image path, the bundled default_book drawable is shown instead of loading
            // a thumbnail.
            if (TextUtils.isEmpty(imagePath)) {
                val ivBook = findViewById<ImageView>(R.id.iv_book)
                ivBook.setImageResource(R.drawable.default_book)
            } else {
                // ImageHostUtils turns the stored path into a loadable URL before the thumbnail
                // loads.
                ShowImageUtils.loadThumbnail(this, findViewById(R.id.iv_book), ImageHostUtils.resolveImageUrl(imagePath))
            }
        } else {
            val ll_reply = findViewById<LinearLayout>(R.id.ll_origin_evalute)
            ll_reply.visibility = View.VISIBLE
            val ll_book = findViewById<LinearLayout>(R.id.ll_book_info)
            ll_book.visibility = View.GONE
            // Reply mode shows the original review's author, text and time from the extras.
            findViewById<TextView>(R.id.tv_name1).text = authorName
            findViewById<TextView>(R.id.tv_content1).text = content
            findViewById<TextView>(R.id.tv_time1).text = time
        }
    }
}
