/*
 * Shows the user's push messages as a paged list with pull-to-refresh and load-more, and opens a
 * destination chosen by each message's type when a message is tapped. loadFirstPage and
 * loadNextPage set pageNum and isRefresh before asking the presenter for a page. The presenter's
 * callbacks (showMessageList, showReadResult, showReadAll) read that state to decide whether to
 * replace or append items and which status layout to show. unreadCount follows the server's count
 * and is broadcast as Event.UnreadNumber on the Bus after each change.
 */
package com.vellevex.message.ui.fragment

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.google.gson.Gson
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.message.R
import com.vellevex.message.bean.MessageInfo
import com.vellevex.message.bean.MessageListReq
import com.vellevex.message.bean.OpenParm
import com.vellevex.message.injection.component.DaggerMessageComponent
import com.vellevex.message.injection.module.MessageModule
import com.vellevex.message.mvp.contract.MessageContract
import com.vellevex.message.mvp.presenter.MessagePresenter
import com.vellevex.message.ui.adapter.MessageAdapter

import kotlinx.android.synthetic.main.fragment_message.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class MessageFragment : BaseMvpFragment<MessagePresenter>(), MessageContract.View {
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    private var messageAdapter: MessageAdapter? = null
    /**
     * Zero-based page index sent in MessageListReq; reset to 0 on refresh, raised before each
     * load-more and lowered again if that load fails.
     */
    private var pageNum = 0
    private val pageSize = 10
    /**
     * Marks whether the request in flight is a first-page load; showMessageList depends on it
     * because the callback carries no page number.
     */
    private var isRefresh = true
    private val messageLists = arrayListOf<MessageInfo.PushMessageLists>()
    /**
     * Seeded from info.num on each successful first page, set to 0 after read-all, and lowered by
     * one for each successful single read.
     */
    private var unreadCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The loading layout can be shown here because init has just built statusLayoutManager.
        loadFirstPage(true)
    }

    override fun onDestroyView() {
        // Unregistering ends the Event.UpdateMessage subscription made in init, so later events no
        // longer trigger loads once the view is gone.
        Bus.unregister(this)
        super.onDestroyView()
    }

    override fun initViews() {
        DaggerMessageComponent
                .builder()
                .activityComponent(activityComponent)
                .messageModule(MessageModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    private fun init() {
        //初始化标题栏
        initTitleBar()
        //初始化RecyclerView、适配器、数据、点击事件、状态页管理器
        initRecyclerView()
        //初始化刷新加载控件以及相关事件
        initRefreshLayout()
        // Any Event.UpdateMessage posted on the Bus reloads page 0 with the loading layout;
        // registerInBus ties the subscription to this fragment so Bus.unregister can end it.
        Bus.observe<Event.UpdateMessage>()
                .subscribe {
                    loadFirstPage(true)
                }.registerInBus(this)
    }

    /**
     * show is true for first loads, Bus events and retries; pull-to-refresh passes false, since
     * the refresh header already shows progress.
     */
    private fun loadFirstPage(show: Boolean) {
        if (show) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        pageNum = 0
        isRefresh = true
        presenter.loadMessageList(MessageListReq(pageNum, pageSize))
    }

    private fun loadNextPage() {
        // Raised before the request and rolled back in showMessageList on failure; with pages 0
        // and 1 loaded, pageNum is 1, this asks for page 2, and a failure returns it to 1.
        pageNum++
        isRefresh = false
        presenter.loadMessageList(MessageListReq(pageNum, pageSize))
    }

    private fun initRefreshLayout() {
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
                loadNextPage()
            }

            override fun onRefreshing() {
                loadFirstPage(false)
            }
        })
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        mRecyclerview.layoutManager = layoutManager
        mRecyclerview.setHasFixedSize(true)
        // The adapter wraps messageLists; later setNewData and addData go through the adapter, and
        // the click and result handlers index messageAdapter.data by position.
        messageAdapter = MessageAdapter(messageLists)
        mRecyclerview.adapter = messageAdapter
        // An unread item (isRead 0) is marked read and redrawn at once, then reported to the
        // server, and its detail opens only in showReadResult; any other isRead value opens the
        // detail directly.
        messageAdapter?.setOnItemClickListener { _, _, position ->
            if (messageAdapter?.data?.get(position)?.isRead == 0) {
                messageAdapter?.data?.get(position)?.isRead = 1
                messageAdapter?.notifyItemChanged(position)
                // A null id is sent as an empty string rather than skipping the call.
                presenter.readMessage(messageAdapter?.data?.get(position)?.id
                        ?: "", position)
            } else {
                startDetail(position)
            }
        }

        // The status layouts wrap mEasylayout; a click on the failed layout's mBgRCRL view or on
        // any child of the empty layout reloads the first page.
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    //重试逻辑，根据自身情况重写
                    loadFirstPage(true)
                }
            }

            override fun onEmptyChildClick(view: View) {
                //重试逻辑，根据自身情况重写
                loadFirstPage(true)
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun startDetail(position: Int) {
        // Returns without action if the item or its type is missing; a type matching no branch
        // below also does nothing.
        val data: MessageInfo.PushMessageLists = messageAdapter?.data?.get(position) ?: return
        val type: String = data.type ?: return
        when (type) {
            "7" -> {
                //审批申请模块
                var workId: String? = null
                try {
                    // openParms holds JSON parsed into OpenParm; a parse error is swallowed and
                    // leaves workId null, so nothing opens.
                    val openParm: OpenParm = Gson().fromJson(data.openParms, OpenParm::class.java)
                    workId = openParm.workId
                } catch (e: Exception) {
                }
                if (!TextUtils.isEmpty(workId)) {
                    // A workType starting with "0" picks the question detail route; any other
                    // value, null included, goes to work detail and passes workType along.
                    if (data.workType?.startsWith("0") == true) {
                        ARouter.getInstance()
                                .build("/projectCenter/projectQuestionDetail")
                                .withString("id", workId)
                                .withString("simpleId", data.evaluationJobId)
                                .withBoolean("isApplyModule", true)
                                .navigation()
                    } else {
                        ARouter.getInstance()
                                .build("/projectCenter/projectWorkDetail")
                                .withString("id", workId)
                                .withString("simpleId", data.evaluationJobId)
                                .withString("workType", data.workType)
                                .withBoolean("isApplyModule", true)
                                .navigation()
                    }
                }
            }
            "6" -> {
                ARouter.getInstance()
                        .build("/projectCenter/feedbackStart")
                        .withString("id", data.evaluationJobId)
                        .withBoolean("isAdd",false)
                        .navigation()
            }
            "4" -> {
                //审批流
                try {
                    // The route is built inside the try, so a parse error skips navigation
                    // entirely.
                    val openParm: OpenParm = Gson().fromJson(data.openParms, OpenParm::class.java)
                    ARouter.getInstance()
                            .build("/projectCenter/approvalStart")
                            .withString("id", openParm.workItemId)
                            .withString("title", openParm.workItemName)
                            .withInt("entranceStatus", 1)
                            .navigation()
                } catch (e: Exception) {
                }
            }
            "3-2"
            , "3-1"
            , "5"
            , "3" -> if (data.workType == "0") {
                // Here workType must equal "0" exactly, whereas type "7" tests only the prefix,
                // and the route id is evaluationJobId rather than a parsed workId.
                ARouter.getInstance()
                        .build("/projectCenter/projectQuestionDetail")
                        .withString("id", data.evaluationJobId)
                        .navigation()
            } else {
                ARouter.getInstance()
                        .build("/projectCenter/projectWorkDetail")
                        .withString("id", data.evaluationJobId)
                        .withString("workType", data.workType)
                        .navigation()
            }
            "3-4" -> {
                // This type does not navigate; the message content is shown in a focusable popup
                // that fills the window.
                val contentView = activity!!.layoutInflater.inflate(R.layout.layout, null)
                val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true)
                val t = contentView.findViewById<TextView>(R.id.tv_content)
                t.text = data.content ?: ""
                popupWindow.setBackgroundDrawable(ColorDrawable(0x00ffffff.toInt()))
                //使popwindow布满全屏
                popupWindow.isClippingEnabled = false
                // The y offset from getStatusBarHeight places the popup's top below the status
                // bar; a tap anywhere on its content dismisses it.
                popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, getStatusBarHeight(activity!!))
                contentView.setOnClickListener { popupWindow.dismiss() }
            }
        }
    }

    private fun initTitleBar() {
        (view?.findViewById<View>(R.id.mTitleTv) as TextView).text = "消息中心"
        val mEditTv = view?.findViewById<View>(R.id.mEditTv) as TextView
        mEditTv.text = "全部已读"
        setVisible(mEditTv, true)
        mEditTv.setOnClickListener {
            // A missing adapter counts as size 0, so an absent or empty list gives the warning.
            if (messageAdapter?.data?.size ?: 0 <= 0) {
                RxToast.warning("没有可标记为已读的消息！")
                return@setOnClickListener
            }
            // Set when at least one item has isRead other than 1; only then is the confirm dialog
            // shown.
            var isHaveRead = false
            for (index in 0 until messageAdapter!!.data.size) {
                if (messageAdapter!!.data[index].isRead != 1) {
                    isHaveRead = true
                    break
                }
            }
            if (!isHaveRead) {
                RxToast.warning("没有可标记为已读的消息！")
                return@setOnClickListener
            }
            // Confirming in this dialog calls presenter.readAllMessages, and its success arrives
            // in showReadAll.
            val dialog = createDialogInfo()
            AppDialogUtil.showDialog(context!!, dialog)
        }
    }

    private fun createDialogInfo(): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定将消息全部标记为已读？")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
        })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(View.OnClickListener {
            // The dialog is closed before the request, so it is gone whatever the outcome.
            AppDialogUtil.closeDialogSafe()
            presenter.readAllMessages()
        })
        return builder.build()
    }

    /**
     * After read-all succeeds, the count is zeroed and broadcast, then page 0 is reloaded so the
     * list shows the server's read state.
     */
    override fun showReadAll(message: SimpleBeanRsp) {
        RxToast.success("已全部标记为已读")
        unreadCount = 0
        Bus.send(Event.UnreadNumber(unreadCount))
        loadFirstPage(true)
    }

    /**
     * A null rsp means the read call failed; the detail still opens, but unreadCount is left as it
     * was, while the item stays marked read from the click handler.
     */
    override fun showReadResult(rsp: SimpleBeanRsp?, position: Int) {
        //成功或失败都走详情页面
        startDetail(position)
        if (rsp != null) {
            messageAdapter?.data?.get(position)?.isRead = 1
            // Not clamped at zero; each successful single read lowers it by one.
            unreadCount--
            Bus.send(Event.UnreadNumber(unreadCount))
        }
    }

    /**
     * A null info means the request failed; isRefresh then decides between refresh and load-more
     * handling in both branches.
     */
    override fun showMessageList(info: MessageInfo?) {
        if (info != null) {
            //加载数据成功
            if (isRefresh) {
                //刷新
                unreadCount = info.num
                // The server's num replaces unreadCount on every successful first page, which
                // corrects any drift from local decrements.
                Bus.send(Event.UnreadNumber(unreadCount))
                statusLayoutManager?.showSuccessLayout()
                mEasylayout?.refreshComplete()
                // A null first page leaves the adapter data as it was.
                info.pushMessageLists?.let { messageAdapter?.setNewData(it) }
            } else {
                //加载更多
                if (info.pushMessageLists != null && info.pushMessageLists!!.isNotEmpty()) {
                    // A non-empty page is appended; an empty or null page calls loadNothing and
                    // leaves pageNum at the requested page.
                    mEasylayout.loadMoreComplete()
                    messageAdapter?.addData(info.pushMessageLists!!)
                } else {
                    mEasylayout?.loadNothing()
                }
            }
            //如果新数据和原本数据都为空
            if (messageAdapter != null && messageAdapter!!.data.isEmpty())
                // Runs after either branch, so an adapter left with no items shows the empty
                // layout instead of the success layout set above.
                statusLayoutManager?.showEmptyLayout()
        } else {
            //加载数据失败
            if (isRefresh) {
                mEasylayout?.refreshComplete()
                // A failed refresh shows the failed layout only when the list is empty; items
                // already loaded stay visible.
                if (messageAdapter?.data?.isEmpty()!!)
                    statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            } else {
                // Undoes the increment from loadNextPage so the next load-more asks for the same
                // page again.
                pageNum--
                mEasylayout?.loadMoreFail()
            }
        }
    }

    /**
     * Returns the top of the decor view's visible display frame, which is the status bar height
     * when the status bar is showing; used as the popup's y offset.
     */
    fun getStatusBarHeight(mActivity: Activity): Int {
        val frame = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
