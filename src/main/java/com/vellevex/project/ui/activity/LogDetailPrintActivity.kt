/*
 * Shows the printable detail of one log and lets the user export it. onCreate reads the log
 * identifiers from the launching intent, then builds the title bar, the status layout and
 * pull-to-refresh before the first load. Requests go through the presenter, which answers through
 * showLogPrintDetail and showLogPrintExport. A detail response fills the header rows, the weather
 * fields and four content sections. Each section is flattened into a list of content beans in
 * which every entry is followed by its replies. statusLayoutManager is shared by all of these: it
 * shows the loading layout before a non-refresh load, the failure layout on a null response and
 * the success layout otherwise.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogPrintDetailRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.injection.component.DaggerLogDetailPrintComponent
import com.vellevex.project.injection.module.LogDetailPrintModule
import com.vellevex.project.mvp.contract.LogDetailPrintContract
import com.vellevex.project.mvp.presenter.LogDetailPrintPresenter
import com.vellevex.project.ui.adapter.LogPrintContentAdapter
import com.vellevex.project.ui.adapter.LogPrintContentStyle
import com.vellevex.project.widget.LogPrint.LogPrintContentView
import com.vellevex.project.widget.LogPrint.LogPrintTextView
import com.vellevex.project.widget.LogPrint.LogPrintWeatherView

import java.util.UUID

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

class LogDetailPrintActivity : BaseMvpActivity<LogDetailPrintPresenter>(),
        LogDetailPrintContract.View,
        View.OnClickListener {

    /**
     * Builds the Dagger component, injects the presenter and attaches this activity as its view;
     * loadDetail and the export button both call presenter, so this must have run before either of
     * them.
     */
    override fun initViews() {
        DaggerLogDetailPrintComponent.builder()
                .activityComponent(activityComponent)
                .logDetailPrintModule(LogDetailPrintModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    //标题栏
    private fun setupTitleBar() {
        // Sets a fixed title, routes the back arrow to onClick and turns the right text into an
        // export button; the category label comes from getCategoryTitle, so logCategory must
        // already be read from the intent.
        val title = findViewById<TextView>(R.id.mTitleTv)
        title.text = "日志详情"
        //返回按钮控制
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        // The back icon is handled only if present: it is made visible and its clicks go to this
        // activity's onClick, which finishes.
        backIv?.let {
            setVisible(it, true)
            it.onClick2(this)
        }
        //右上角编辑按钮
        val rightTv = findViewById<TextView>(R.id.mEditTv)
        setVisible(rightTv, true)
        rightTv.text = "导出"
        findViewById<TextView>(R.id.tv_project_category).text=getCategoryTitle()
        // The export request carries the same identifiers as loadDetail but passes logTime again
        // as the two extra trailing arguments that the detail request omits.
        rightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //导出请求
                presenter.exportPrintLog(LogDetailReq(areaId,
                        logCategory,
                        logId,
                        logTime,
                        projectId,
                        reportId,
                        "0",
                        logTime,
                        logTime))
            }
        })
    }

    //搭建View结构
    private fun initLayout() {
        // Order matters: the status manager must be built before loadDetail, because loadDetail
        // shows the loading layout through it.
        setupTitleBar()
        var builder = StatusLayoutManager.Builder(findViewById(R.id.ll_root))
        // A tap on the failure layout's mBgRCRL child or on the empty layout reloads with
        // isRefresh false, so the loading layout is shown again.
        builder?.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    loadDetail(false)
                }
            }

            override fun onEmptyChildClick(view: View) {
                loadDetail(false)
            }

        })
        statusLayoutManager = builder?.build()
        // Pull-to-refresh reloads with isRefresh true, leaving the current content visible;
        // showLogPrintDetail calls refreshComplete to stop the header. Load more does nothing.
        findViewById<EasyRefreshLayout>(R.id.mEasylayout)?.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadDetail(true)
            }

            override fun onLoadMore() {
            }
        })
        loadDetail(false)
    }

    /**
     * These start empty but are overwritten from intent extras in onCreate; getStringExtra returns
     * null for a missing key, so any of them can be null afterwards.
     */
    private var logId: String? = ""
    private var areaId: String? = ""
    private var reportId: String? = ""
    private var logTime: String? = ""
    private var projectId: String? = ""
    private var logCategory: Int = 0 // 1 项目, 2 区域, 3 个人
    /**
     * Built in initLayout and null until then, which is why every use goes through a safe call.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initLayout looks up views, and the extras must be
        // read before initLayout because setupTitleBar and loadDetail use them.
        setContentView(R.layout.activity_log_print)
        logId = intent.getStringExtra("logId")
        areaId = intent.getStringExtra("areaId")
        reportId = intent.getStringExtra("reportId")
        logTime = intent.getStringExtra("logTime")
        projectId = intent.getStringExtra("projectId")
        // A missing category extra defaults to 1, the project log.
        logCategory = intent.getIntExtra("logCategory", 1)
        initLayout()
    }

    /**
     * Only the back icon is routed here; clicks from any other id are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    /**
     * With isRefresh false the loading layout replaces the content; with true only the refresh
     * header indicates progress. Both cases send the same request, with "0" as its last argument.
     */
    fun loadDetail(isRefresh: Boolean) {
        if (!isRefresh) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        presenter.loadPrintDetail(LogDetailReq(
                areaId,
                logCategory,
                logId,
                logTime,
                projectId,
                reportId,
                "0"))
    }

    /**
     * 打印日志导出
     */
    override fun showLogPrintExport(logPrintExportRsp: LogPrintExportRsp?) {
        // A null response shows the failure toast. Otherwise the file browser opens with a
        // DownloadInfoRsp built from the formatted current time, a random UUID, and the file
        // length, name, path and host from data; each of these four is null when data is null.
        if (logPrintExportRsp != null) {
            startActivity<FileBrowserActivity>("DownloadInfoRsp" to DownloadInfoRsp(TimeUtils.formatTime(TimeUtils.getNow()), UUID.randomUUID().toString(), logPrintExportRsp.data?.fileLength,
                    logPrintExportRsp.data?.fileName,
                    logPrintExportRsp.data?.path,
                    logPrintExportRsp.data?.host))
        } else {
            RxToast.normal("导出失败！")
        }
    }

    /**
     * 打印日志详情
     */
    override fun showLogPrintDetail(logPrintDetailRsp: LogPrintDetailRsp?) {
        // On a null detail, the refresh spinner is stopped and the failure layout is shown; its
        // mBgRCRL child retries through the listener set in initLayout.
        if (logPrintDetailRsp == null) {
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        statusLayoutManager?.showSuccessLayout()
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
        // The date row joins today and week with a space, and a null part is printed as the text
        // "null". The category row text comes from buildReportTitle.
        findViewById<LogPrintTextView>(R.id.log_project_name).setRightText(
                logPrintDetailRsp?.projectLog?.projectName
        )
        findViewById<LogPrintTextView>(R.id.log_project_date).setRightText(
                "${logPrintDetailRsp?.projectLog?.today} ${logPrintDetailRsp?.projectLog?.week}"
        )

        findViewById<LogPrintTextView>(R.id.log_category).setRightText(
                buildReportTitle(logPrintDetailRsp?.projectLog?.areaName, logPrintDetailRsp?.projectLog?.reportName)
        )
        // The left label columns wrap their content. The category's right text gets a 20 pixel top
        // margin, because LayoutParams margins are in pixels.
        findViewById<LogPrintTextView>(R.id.log_project_name).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<LogPrintTextView>(R.id.log_project_date).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        val params = findViewById<LogPrintTextView>(R.id.log_category).rightTextViewLayoutParams()
        params.topMargin = 20
        findViewById<LogPrintTextView>(R.id.log_category).setRightTextViewLayoutParams(params)
        findViewById<LogPrintTextView>(R.id.log_category).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        // The five weather text fields receive, in order, weather info, temperature, humidity,
        // wind direction and wind strength.
        findViewById<LogPrintWeatherView>(R.id.log_weather).textView1!!.text = logPrintDetailRsp?.projectLog?.weatherInfo
        findViewById<LogPrintWeatherView>(R.id.log_weather).textView2!!.text = logPrintDetailRsp?.projectLog?.temperature
        findViewById<LogPrintWeatherView>(R.id.log_weather).textView3!!.text = logPrintDetailRsp?.projectLog?.humidity
        findViewById<LogPrintWeatherView>(R.id.log_weather).textView4!!.text = logPrintDetailRsp?.projectLog?.windDirection
        findViewById<LogPrintWeatherView>(R.id.log_weather).textView5!!.text = logPrintDetailRsp?.projectLog?.windStrength

        // All four sections share the ShiGongGinZhan item type; only the problems section uses the
        // problem style, and the rest use normal.
        val sgzhan = logPrintDetailRsp.shiGongGinZhan//施工
        val jianli = logPrintDetailRsp.jianLiGongZuo
        val problems = logPrintDetailRsp.cunZaiWenTi
        val other = logPrintDetailRsp.qiTaShiXiang
        val stLog = buildContentBeans(sgzhan, LogPrintContentStyle.normal)
        val regiLog = buildContentBeans(jianli, LogPrintContentStyle.normal)
        val problemLog = buildContentBeans(problems, LogPrintContentStyle.problem)
        val otherLog = buildContentBeans(other, LogPrintContentStyle.normal)
        // When a section list is null or empty, setData is skipped and only the section's left
        // label height is set to wrap content.
        if (stLog != null) {
            findViewById<LogPrintContentView>(R.id.log_content1).setData(stLog)
        } else {
            findViewById<LogPrintContentView>(R.id.log_content1).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (regiLog != null) {
            findViewById<LogPrintContentView>(R.id.log_content2).setData(regiLog)
        } else {
            findViewById<LogPrintContentView>(R.id.log_content2).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (problemLog != null) {
            findViewById<LogPrintContentView>(R.id.log_content3).setData(problemLog)
        } else {
            findViewById<LogPrintContentView>(R.id.log_content3).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (otherLog != null) {
            findViewById<LogPrintContentView>(R.id.log_content4).setData(otherLog)
        } else {
            findViewById<LogPrintContentView>(R.id.log_content4).setLeftLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    //工作种类
    fun getWorkTypeName(workType: String?): String {
        // Maps the workType codes "0" to "7" to labels; null or any other value falls back to the
        // same label as "0".
        var workTypeStr = "问题"
        when (workType) {
            "0" -> workTypeStr = "问题"
            "1" -> workTypeStr = "现场巡视"
            "2" -> workTypeStr = "旁站"
            "3" -> workTypeStr = "材料验收及见证"
            "4" -> workTypeStr = "验收或平行检验"
            "5" -> workTypeStr = "施工进展"
            "6" -> workTypeStr = "方案审核及审批"
            "7" -> workTypeStr = "其他工作"
        }
        return workTypeStr
    }

    //日志类型
    fun getCategoryTitle(): String {
        // Categories 1, 2 and 3 give the project, area and personal titles; any other value
        // returns an empty string.
        var result = ""
        if (logCategory == 1) {
            result = "项目日志"
        }
        if (logCategory == 2) {
            result = "区域日志"
        }
        if (logCategory == 3) {
            result = "个人日志"
        }
        return result
    }

    fun buildReportTitle(title1: String?, title2: String?): String {
        // Appends " / " and a suffix to the category title: a fixed "all" label for category 1,
        // title1 for 2 and title2 for 3. For example, category 2 with title1 "A" gives the area
        // title followed by " / A". Another category returns an empty string, and a null title
        // prints "null".
        var result = getCategoryTitle()
        if (logCategory == 1) {
            result = "$result / 全部"
        }
        if (logCategory == 2) {
            result = "$result / $title1"
        }
        if (logCategory == 3) {
            result = "$result / $title2"
        }
        return result
    }

    /**
     * Flattens the list depth-first: each item becomes a bean numbered from 1, followed at once by
     * its logReplyList flattened recursively in repeat style, with the replies restarting at 1.
     * For example, [a with replies r1, r2; b] gives a#1, r1#1, r2#2, b#2. Null or empty input
     * returns null, which the caller treats as no section.
     */
    fun buildContentBeans(datas: List<LogPrintDetailRsp.ShiGongGinZhan>?, style: LogPrintContentStyle): List<LogPrintContentAdapter.LogPrintContentBean>? {
        if (datas == null) {
            return null
        }
        if (datas.size > 0) {
            var results = mutableListOf<LogPrintContentAdapter.LogPrintContentBean>()
            for ((i, data) in datas.withIndex()) {
                results.add(buildContentBean(data, i + 1, style))
                val repeats = buildContentBeans(data.logReplyList, LogPrintContentStyle.repeat)
                if (repeats != null) {
                    results.addAll(repeats)
                }
            }
            return results
        }
        return null
    }

    /**
     * Fills the shared fields first, then the fields for the given style; the problem and repeat
     * styles replace the imagePath set here.
     */
    fun buildContentBean(data: LogPrintDetailRsp.ShiGongGinZhan, i: Int, style: LogPrintContentStyle): LogPrintContentAdapter.LogPrintContentBean {
        val result = LogPrintContentAdapter.LogPrintContentBean()
        result.style = style
        result.sort = "$i"
        result.area = data.areaName
        result.imagePath = data.path
        if (style == LogPrintContentStyle.problem) {
            result.notify = data.adviceName
            result.category = data.categoryName
            result.responseUnit = data.unitsName
            result.responseName = data.personLiable
            // An empty endTime is formatted as time 0 rather than left blank.
            result.responseTime = TimeUtils.formatTime(
                    if (!TextUtils.isEmpty(data.endTime)) data.endTime!!.toLong() else 0,
                    TimeUtils.getDefaultPattern())
            result.imagePath = data.logProblemImagePath
        }
        if (style == LogPrintContentStyle.repeat) {

            result.recheckTime = TimeUtils.formatTime(
                    if (!TextUtils.isEmpty(data.startTime)) data.startTime!!.toLong() else 0,
                    TimeUtils.getDefaultPattern()
            )

            // A changeState of 4 gives a qualified result and state. Values 1, 2 and 3 give an
            // unqualified result with their own state texts. Null or any other value gives an
            // unqualified result and leaves recheckState unset.
            val switcher = data.changeState?.toInt()

            if (switcher == null || switcher != 4) {
                result.recheckResult = "不合格"
            } else {
                result.recheckResult = "合格"
            }
            if (switcher != null && switcher == 3) {
                result.recheckState = "整改结束(不合格)"
            }
            if (switcher != null && switcher == 2) {
                result.recheckState = "继续整改"
            }
            if (switcher != null && switcher == 1) {
                result.recheckState = "整改中"
            }
            if (switcher == 4) {
                result.
                        recheckState = "整改合格"
            }
            result.imagePath = data.logReplyPath
        }
        // The title is the work-type label followed by a description suffix. reportTime is derived
        // from startTime, the same source as recheckTime for replies.
        result.title = "${getWorkTypeName(data?.workType)}描述："
        result.content = data.content
        result.reportName = data.reportName
        result.reportTime = TimeUtils.formatTime(
                if (!TextUtils.isEmpty(data.startTime)) data.startTime!!.toLong() else 0,
                TimeUtils.getDefaultPattern())
        return result
    }
}
