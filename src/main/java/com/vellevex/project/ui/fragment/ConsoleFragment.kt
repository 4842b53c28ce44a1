/*
 * Builds a work-console screen of three three-column grids of function entries, filled from a
 * presenter response, with unread counts on some entries and a click handler that opens a screen
 * for each entry code. onViewCreated creates the status layout manager and the three adapters,
 * then loadData shows a loading layout and asks the presenter for the functions. The presenter
 * answers through showConsoleFunctions, which fills the grids and then requests the pending
 * totals. showNeedDealTotal stores those totals in BaseConstant and copies them onto matching
 * entries in the first two grids. onResume and pull-to-refresh repeat these requests, so grids and
 * badges refresh whenever the screen returns or is pulled.
 */
package com.vellevex.project.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.AppManager
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ConsoleFunctionRsp
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.injection.component.DaggerConsoleComponent
import com.vellevex.project.injection.module.ConsoleModule
import com.vellevex.project.mvp.contract.ConsoleContract
import com.vellevex.project.mvp.presenter.ConsolePresenter
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListActivity
import com.vellevex.project.ui.activity.ApprovalActivity
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyListActivity
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyListActivity
import com.vellevex.project.ui.activity.EvalutePersonalActivity
import com.vellevex.project.ui.activity.ExamActivity
import com.vellevex.project.ui.activity.Feedback.activity.FeedbackListActivity
import com.vellevex.project.ui.activity.InterviewListActivity
import com.vellevex.project.ui.activity.KnowledgeActivity
import com.vellevex.project.ui.activity.LibraryListActivity
import com.vellevex.project.ui.activity.NewEmployeeActivity
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceAdjustActivity
import com.vellevex.project.ui.activity.NoticeListActivity
import com.vellevex.project.ui.activity.Oversee.activity.OverseeActivity
import com.vellevex.project.ui.activity.PayrollActivity
import com.vellevex.project.ui.activity.PerformanceActivity
import com.vellevex.project.ui.activity.PersonalKPIActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckListActivity
import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCListActivity
import com.vellevex.project.ui.activity.RuleRegulationActivity
import com.vellevex.project.ui.activity.Scope.activity.ScopeListActivity
import com.vellevex.project.ui.activity.Scope.activity.ScopeListType
import com.vellevex.project.ui.activity.TrainActivity
import com.vellevex.project.ui.activity.UsedReport.activity.UsedReportListActivity
import com.vellevex.project.ui.activity.UserGradeWebActivity
import com.vellevex.project.ui.adapter.ConsoleAdapter

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Implements ConsoleContract.View so the injected presenter can deliver both responses back here.
 * The three adapters map one to one onto mRecycler1..3, and each grid sits inside the wrapper
 * ll_list1..3 that is shown or hidden with it.
 */
class ConsoleFragment : BaseMvpFragment<ConsolePresenter>(), ConsoleContract.View {

    /**
     * Wraps ll_parent_layout and switches it between the loading, empty, failed and content
     * layouts. It stays null until setupViews builds it, so the ?. calls do nothing before then.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Grid for the child list of the first parent entry. It is the only grid whose entries are
     * filtered for admins.
     */
    private var adapter1: ConsoleAdapter? = null
    private var adapter2: ConsoleAdapter? = null
    /**
     * Grid for parentBean.manage. updateAllBadges does not pass this adapter, so stored counts are
     * never copied into its entries.
     */
    private var adapter3: ConsoleAdapter? = null

    /**
     * Uses view!!, so it may only run once onCreateView has returned the layout, as it does when
     * called from setupViews.
     */
    private fun setTitle() {
        //设置Title
        view!!.findViewById<TextView>(R.id.mTitleTv).text = "工作台"
    }

    /**
     * Shows the loading layout with spin_kit as its child before requesting. The answer in
     * showConsoleFunctions then replaces it with the content, empty or failed layout. This method
     * serves the first load and both retry clicks.
     */
    private fun loadData() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        presenter.loadConsoleFunctions()

    }

    /**
     * Pull-to-refresh reloads the functions without showing the loading layout. Load-more is
     * switched off with LoadModel.NONE, and its callback is left empty.
     */
    private fun setupRefreshLayout() {
        view!!.findViewById<EasyRefreshLayout>(R.id.mConsoleEasylayout)
            .setLoadMoreModel(LoadModel.NONE)
        view!!.findViewById<EasyRefreshLayout>(R.id.mConsoleEasylayout).addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                // showConsoleFunctions calls refreshComplete on every response, null or not, which
                // ends the refresh spinner started here.
                presenter.loadConsoleFunctions()
            }

            override fun onLoadMore() {
            }
        })
    }

    /**
     * Copies the stored counts into the first two grids only.
     */
    private fun updateAllBadges() {
        updateBadges(adapter1)
        updateBadges(adapter2)
    }

    /**
     * The super call's return value is discarded. The layout is inflated without attaching, so the
     * framework adds it to group itself.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, group, bundle)
        return inflater.inflate(R.layout.fragment_console, group, false)
    }

    /**
     * Requests the pending totals each time the fragment resumes, so badge counts update after the
     * user comes back from any screen opened from the grid.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadNeedDealTotal()
    }

    /**
     * Order matters here. setupViews must come first because it creates statusLayoutManager and
     * the adapters that loadData and the responses use. If loadData ran first, statusLayoutManager
     * would still be null and no loading layout would appear.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        setupRefreshLayout()
        loadData()
    }

    /**
     * Builds the Dagger component from the host's activityComponent and injects presenter. It then
     * attaches this view so the presenter's callbacks reach showConsoleFunctions and
     * showNeedDealTotal.
     */
    override fun initViews() {
        DaggerConsoleComponent.builder()
            .activityComponent(activityComponent)
            .consoleModule(ConsoleModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    fun setupViews() {
        setTitle()

        val builder = StatusLayoutManager.Builder(
            view!!.findViewById<LinearLayout>(R.id.ll_parent_layout))
        // Both the empty layout's child and the failed layout's mBgRCRL child retry through
        // loadData. Clicks on any other custom child id are ignored.
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                loadData()
            }

            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> {
                        loadData()
                    }
                    else -> {
                    }
                }
            }
        })
        statusLayoutManager = builder.build()

        // Three columns per row. Nested scrolling is turned off on each grid so the grids do not
        // scroll on their own inside the page.
        view!!.findViewById<RecyclerView>(R.id.mRecycler1).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        adapter1 =
            ConsoleAdapter()
        // The bounds check drops clicks whose index is beyond the current list. For example, a
        // click at position 5 that arrives after setNewData has put 3 entries in place is ignored.
        adapter1?.setOnItemClickListener { _, _, i ->
            if (adapter1 != null && adapter1?.data?.size!! > i) {
                dispatchItemClick(adapter1?.data?.get(i)!!)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecycler1).adapter = adapter1
        view!!.findViewById<RecyclerView>(R.id.mRecycler1).isNestedScrollingEnabled = false


        view!!.findViewById<RecyclerView>(R.id.mRecycler2).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        adapter2 =
            ConsoleAdapter()
        // Same guarded click path as the first grid, reading adapter2's data.
        adapter2?.setOnItemClickListener { _, _, i ->
            if (adapter2 != null && adapter2?.data?.size!! > i) {
                dispatchItemClick(adapter2?.data?.get(i)!!)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecycler2).adapter = adapter2
        view!!.findViewById<RecyclerView>(R.id.mRecycler2).isNestedScrollingEnabled = false

        view!!.findViewById<RecyclerView>(R.id.mRecycler3).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        adapter3 =
            ConsoleAdapter()
        // Same guarded click path as the first grid, reading adapter3's data.
        adapter3?.setOnItemClickListener { _, _, i ->
            if (adapter3 != null && adapter3?.data?.size!! > i) {
                dispatchItemClick(adapter3?.data?.get(i)!!)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecycler3).adapter = adapter3
        view!!.findViewById<RecyclerView>(R.id.mRecycler3).isNestedScrollingEnabled = false
    }

    /**
     * A null response changes nothing, so the previous counts and badges stay. The totals live in
     * BaseConstant rather than in this fragment, and updateBadges reads them from there.
     */
    override fun showNeedDealTotal(rsp: NeedDealTotalRsp?) {
        if (rsp != null) {
            BaseConstant.intTwo = rsp.totalCount
            BaseConstant.intThree = rsp.nodeCheckCount
            updateAllBadges()
        }
    }

    /**
     * Ends the pull-to-refresh first, whatever the response, and then picks a layout. A null
     * response shows the failed layout, an empty appAuthorityDtos shows the empty layout, and
     * anything else shows the content.
     */
    override fun showConsoleFunctions(rsp: ConsoleFunctionRsp?) {
        view!!.findViewById<EasyRefreshLayout>(R.id.mConsoleEasylayout).refreshComplete()
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()

            val appAuthorityDtos = rsp.appAuthorityDtos
            if (!appAuthorityDtos.isNullOrEmpty()) {
                // Only the first parent entry is read. Any further entries in appAuthorityDtos are
                // ignored.
                val parentBean = appAuthorityDtos.first()
                val entryList = parentBean.appAuthorityDtos
                if (!entryList.isNullOrEmpty()) {
                    val data: MutableList<ConsoleAdapter.ConsoleBean> = mutableListOf()

                    // For admins, entries coded GZT_GZZD and GZT_ZSK are skipped, so those users
                    // get no RuleRegulationActivity or KnowledgeActivity tile here. Example: codes
                    // [GZT_SP1, GZT_GZZD, GZT_ZSK] give an admin one tile and anyone else three.
                    for (bean in entryList) {
                        if (AppManager.isAdmin()) {
                            //管理员不显示规章制度和知识库
                            if (bean.code.equals("GZT_GZZD")) {
                                continue
                            }
                            if (bean.code.equals("GZT_ZSK")) {
                                continue
                            }
                            data.add(toConsoleBean(bean))
                        } else {
                            data.add(toConsoleBean(bean))
                        }
                    }
                    // setNewData puts the freshly built list in place of the grid's current
                    // entries.
                    adapter1?.setNewData(data)
                    view!!.findViewById<LinearLayout>(R.id.ll_list1).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.ll_list1).visibility = View.GONE
                }
                val appAuthority = parentBean.appAuthority
                if (!appAuthority.isNullOrEmpty()) {
                    val data: MutableList<ConsoleAdapter.ConsoleBean> = mutableListOf()
                    for (bean in appAuthority) {
                        data.add(toConsoleBean(bean))
                    }
                    adapter2?.setNewData(data)
                    view!!.findViewById<LinearLayout>(R.id.ll_list2).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.ll_list2).visibility = View.GONE
                }
                val manage = parentBean.manage
                if (!manage.isNullOrEmpty()) {
                    val data: MutableList<ConsoleAdapter.ConsoleBean> = mutableListOf()
                    for (bean in manage) {
                        data.add(toConsoleBean(bean))
                    }
                    adapter3?.setNewData(data)
                    view!!.findViewById<LinearLayout>(R.id.ll_list3).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.ll_list3).visibility = View.GONE
                }

                // Badges are requested only after the new lists are in the adapters, so
                // updateBadges writes counts onto the fresh beans rather than onto beans that have
                // been replaced.
                presenter.loadNeedDealTotal()
            } else {
                statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout)
            }
        } else {
            // A null response shows the failure layout with mBgRCRL as its clickable child. The
            // click handler registered in setupViews calls loadData for that id, which
            // retries.
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * Turns one server entry into a grid bean with the fixed ic_approval drawable; name and code
     * must be non-null. A non-empty imgPath is parsed as a JSON object, and its url field is
     * appended to a fixed file-server base. If the text does not parse or has no url key, the
     * JSONException is printed and the raw imgPath is kept. Example: {"url":"a.png"} becomes the
     * base followed by a.png, while plain a.png stays a.png.
     */
    private fun toConsoleBean(it: ConsoleFunctionRsp.ConsoleFunctionBean): ConsoleAdapter.ConsoleBean {
        var imgPath = it.imgPath
        if (!TextUtils.isEmpty(imgPath)) {
            try {
                imgPath = "http://files.example:8083/app/file/${JSONObject(imgPath).get("url")}"
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return ConsoleAdapter.ConsoleBean(it.name!!, R.drawable.ic_approval, it.code!!, imgPath)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateBadges(adapter: ConsoleAdapter?) {
        val adapterData = adapter?.data
        if (!adapterData.isNullOrEmpty()) {
            for (consoleBean in adapterData) {
                if ("GZT_SP1" == consoleBean.type) {
                    consoleBean.unreadCount = BaseConstant.intTwo
                    adapter?.notifyDataSetChanged()
                } else if ("GZT_JDYS" == consoleBean.type) {
                    consoleBean.unreadCount = BaseConstant.intThree
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /** The grid opens its screens from the host activity, which is there while the grid is shown. */
    private inline fun <reified T : Activity> FragmentActivity?.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this!!, T::class.java, params)

    /**
     * Maps an entry's code to a destination. Most codes open an activity from the host through the
     * helper above. GZT_TXL and the two web codes navigate through ARouter paths, and GZT_RSXX
     * uses UserGradeWebActivity's own starter. Any code not listed shows a toast.
     */
    private fun dispatchItemClick(bean: ConsoleAdapter.ConsoleBean) {
        when (bean.type) {
            "GZT_SP1" -> {
                activity.startActivity<ApprovalActivity>()
            }
            "GZT_TXL" -> {
                ARouter.getInstance().build("/userCenter/contact").navigation()
            }
            "GZT_RZGL" -> {
                activity.startActivity<NewEmployeeActivity>()
            }
            "GZT_HYXY" -> {
                // Opens the shared web route with the entry's name as its title. The URL is built
                // on the www host, with the phone number stored in preferences passed as a query
                // parameter.
                ARouter.getInstance().build("/appcenter/web")
                        .withString("title", bean.name)
                        .withString("url", ApiConstants.getFullUrl(HostType.wwwType, "/Platform/HY/Mxy/toMxyIndex?mobile=${AppPrefsUtils.getString("phone")
                        }&type=2"))
                        .navigation()
            }
            "GZT_GZZD" -> {
                activity.startActivity<RuleRegulationActivity>()
            }
            "GZT_WDJX" -> {
                // userId is read from preferences at click time, so it reflects whoever is signed
                // in when the tile is tapped.
                activity.startActivity<PerformanceActivity>("name" to "我", "userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_GRSYBG" -> {
                activity.startActivity<UsedReportListActivity>("userId" to AppPrefsUtils.getString("userId"), "type" to "1")
            }
            "GZT_GZLZYB" -> {
                activity.startActivity<ApplyModuleListActivity>("showAll" to true)
            }
            "GZT_TBGL" -> {
                // The two scope codes open the same screen with the same title extra; only the
                // ScopeListType passed in differs.
                activity.startActivity<ScopeListActivity>("title" to bean.name, "type" to ScopeListType.master)
            }
            "GZT_TBGL_FZ" -> {
                activity.startActivity<ScopeListActivity>("title" to bean.name, "type" to ScopeListType.branch)
            }
            "GZT_WDPJ" -> {
                activity.startActivity<EvalutePersonalActivity>("userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_JDYS" -> {
                // Extras mix types: type is the Int 2 here but the String "1" for
                // UsedReportListActivity. Each receiver must read the type it is given.
                activity.startActivity<PointCheckListActivity>("type" to 2)
            }
            "GZT_SKJH" -> {
                activity.startActivity<CollectMoneyListActivity>("userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_WDFK" -> {
                // FeedbackListActivity serves both feedback codes, and its type extra is the
                // String "1" or "2".
                activity.startActivity<FeedbackListActivity>("type" to "1")
            }
            "GZT_XXHFK" -> {
                activity.startActivity<FeedbackListActivity>("type" to "2")
            }
            "GZT_MSGL" -> {
                activity.startActivity<InterviewListActivity>()
            }
            "GZT_RYXQ" -> {
                activity.startActivity<EmployeeApplyListActivity>("isTotal" to true, "userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_DZTSG" -> {
                activity.startActivity<LibraryListActivity>()
            }
            "GZT_JCGSL" -> {
                activity.startActivity<NoticeListActivity>()
            }
            "GZT_RSXX" -> {
                // This starter takes a Context rather than going through the activity helper, and
                // context!! assumes the fragment is still attached.
                UserGradeWebActivity.startPersonImage(context!!, AppPrefsUtils.getString("userId"))
            }
            "GZT_PXXX" -> {
                activity.startActivity<TrainActivity>("userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_KSXX" -> {
                activity.startActivity<ExamActivity>("userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_JXPD" -> {
                activity.startActivity<PerformanceAdjustActivity>()
            }
            "GZT_ZSK" -> {
                activity.startActivity<KnowledgeActivity>()
            }
            "GZT_ZCRYXX" -> {
                activity.startActivity<RCListActivity>()
            }
            "GZT_WDGXZ" -> {
                activity.startActivity<PersonalKPIActivity>("name" to "我", "userId" to AppPrefsUtils.getString("userId"))
            }
            "GZT_GSJG" -> {
                activity.startActivity<OverseeActivity>("type" to 1)
            }
            "GZT_JLFJS" -> {
                // Same web route as GZT_HYXY, but with a fixed path on the www host and no phone
                // parameter.
                ARouter.getInstance().build("/appcenter/web")
                        .withString("title", bean.name)
                        .withString("url", ApiConstants.getFullUrl(HostType.wwwType, "/weixin/#/calculator"))
                        .navigation()
            }
            "GZT_GZFL" -> {
                activity.startActivity<PayrollActivity>()
            }
            else -> {
                // Any code the server sends that has no branch here ends in this not-supported
                // toast, and no screen opens.
                RxToast.showToast("当前版本不支持此功能！")
            }
        }
    }
}
