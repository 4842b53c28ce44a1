/*
 * Shows one library borrow record for the user and book passed in the intent and lets the user
 * submit it. onCreate reads the two ids, then setupViews wires the title bar, submit button and
 * status layout and fires the first load through the presenter's borrowBook. The answer comes back
 * in showLibraryBorrow, which fills the card and stores the record's status. Pressing submit sends
 * that stored status with the same ids through returnBook, and showSubmitResult toasts the outcome
 * using the title that showLibraryBorrow set.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryBorrowReq
import com.vellevex.project.bean.LibraryBorrowRsp
import com.vellevex.project.injection.component.DaggerLibraryBorrowComponent
import com.vellevex.project.injection.module.LibraryBorrowModule
import com.vellevex.project.mvp.contract.LibraryBorrowContract
import com.vellevex.project.mvp.presenter.LibraryBorrowPresenter
import kotlinx.android.synthetic.main.activity_library_borrow.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class LibraryBorrowActivity : BaseMvpActivity<LibraryBorrowPresenter>(),
    LibraryBorrowContract.View, View.OnClickListener {

    /**
     * Built in setupViews before the first request, which the !! calls below rely on.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * A missing extra becomes an empty string, so requests are still sent with a blank id rather
     * than failing here.
     */
    private var userId: String = ""
    private var infoId: String = ""
    /**
     * Holds the loaded record's status as text, e.g. 1 becomes "1" and a null status becomes
     * "null". It stays empty until a load succeeds with data, and submitBorrow sends whatever it
     * holds.
     */
    private var status: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library_borrow)
        userId = intent.getStringExtra("userId") ?: ""
        infoId = intent.getStringExtra("infoId") ?: ""
        setupViews()
    }

    /**
     * Builds the Dagger component from the base activity's component and injects this activity,
     * then attaches this view so presenter results reach showLibraryBorrow and showSubmitResult.
     */
    override fun initViews() {
        DaggerLibraryBorrowComponent
            .builder()
            .activityComponent(activityComponent)
            .libraryBorrowModule(LibraryBorrowModule())
            .build().inject(this)
        presenter.attachView(this)
    }

    fun setupViews() {
        setupTitleBar()
        btn_submit.setOnClickListener(this)
        // Wraps ll_rc_root, so both the failure layout's retry view and the empty layout reload
        // the same record.
        statusLayoutManager = StatusLayoutManager.Builder(ll_rc_root)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    when (view.id) {
                        R.id.mBgRCRL -> requestBorrowInfo()
                    }
                }

                override fun onEmptyChildClick(view: View?) {
                    requestBorrowInfo()
                }
            })
            .build()
        requestBorrowInfo()
    }

    private fun requestBorrowInfo() {
        // The spinner stays until showLibraryBorrow replaces it with the success or failure
        // layout.
        statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.borrowBook(LibraryBorrowReq(infoId, userId))
    }

    fun submitBorrow() {
        // Reuses the ids from the load and the status captured by the last successful
        // showLibraryBorrow. The result arrives in showSubmitResult.
        presenter.returnBook(LibraryBorrowReq(infoId, userId, status))
    }

    /**
     * A null response is treated as a request failure and shows the retry layout. A non-null one
     * always shows the success layout first, then either the record card or the no-data text.
     */
    override fun showLibraryBorrow(rsp: LibraryBorrowRsp?) {
        if (rsp != null) {
            statusLayoutManager!!.showSuccessLayout()
            if (rsp.success && rsp.data != null) {
                ll_rc_root.visibility = View.VISIBLE
                tv_no_data.visibility = View.GONE
                status = "${rsp.data.status}"
                tv_user_name.text = rsp.data.operatorName
                tv_book_name.text = rsp.data.bookName
                tv_book_num.text = rsp.data.mark
                tv_start_date.text = rsp.data.borrowDate
                tv_end_date.text = rsp.data.returnDate
                // Appends the day unit to pastDate, e.g. 3 displays as "3天".
                tv_day_count.text = "${rsp.data.pastDate}天"
                val titleTv = findViewById<View>(R.id.mTitleTv) as TextView
                // status 0: borrow request, 1: return request, otherwise book info only
                if (rsp.data.status != null && rsp.data.status == 0) {
                    ll_end_date.visibility = View.GONE
                    ll_day_count.visibility = View.GONE
                    ll_submit.visibility = View.VISIBLE
                    titleTv.text = "借书申请"
                } else if (rsp.data.status != null && rsp.data.status == 1) {
                    ll_end_date.visibility = View.VISIBLE
                    ll_day_count.visibility = View.VISIBLE
                    ll_submit.visibility = View.VISIBLE
                    titleTv.text = "还书申请"
                } else {
                    ll_end_date.visibility = View.GONE
                    ll_day_count.visibility = View.GONE
                    ll_submit.visibility = View.GONE
                    // In the info-only case the name field shows the borrower instead of the
                    // operator set above.
                    tv_user_name.text = rsp.data.borrowUser
                    titleTv.text = "书本信息"
                }
            } else {
                ll_rc_root.visibility = View.GONE
                tv_no_data.visibility = View.VISIBLE
                // Keeps the layout's default no-data text when the server message is null or
                // empty.
                if (!TextUtils.isEmpty(rsp.msg)) {
                    tv_no_data.text = rsp.msg
                }
            }
        } else
            statusLayoutManager!!.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
    }

    private fun setupTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "电子图书馆"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    override fun showSubmitResult(rsp: SimpleBeanRsp?) {
        // The title read here is the one showLibraryBorrow set, so the toast reads e.g. "还书申请成功"
        // for a return request.
        val title = (findViewById<View>(R.id.mTitleTv) as TextView).text
        if (rsp != null) {
            if (rsp.success) {
                RxToast.normal("${title}成功")
                // The screen closes only on success. A refusal shows the server message and leaves
                // the screen open so the user can submit again.
                finish()
            } else RxToast.normal(rsp.msg.orEmpty())
        } else RxToast.normal("${title}失败")
    }

    /**
     * The back icon and the submit button share this listener; clicks from other views are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.btn_submit -> submitBorrow()
        }
    }
}
