/*
 * Loads and shows a project's collection summary: a header with a pie chart of received against
 * pending amounts, above a list of entries. onCreate builds the views, then loadData shows a
 * loading layout and asks the presenter for data. The presenter answers through showReceivable,
 * which shows either the success layout with a new header and list, or a failure layout. Tapping
 * the failure or empty layout, or pulling to refresh, goes back through loadData. The presenter
 * must be injected and attached in initViews before loadData first runs.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.ReceivableRsp
import com.vellevex.project.injection.component.DaggerReceivableComponent
import com.vellevex.project.injection.module.ReceivableModule
import com.vellevex.project.mvp.contract.ReceivableContract
import com.vellevex.project.mvp.presenter.ReceivablePresenter
import com.vellevex.project.ui.adapter.ReceivableAdapter

import kotlinx.android.synthetic.main.activity_receivable.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

/**
 * 项目收款情况
 */
class  ReceivableActivity : BaseMvpActivity<ReceivablePresenter>(), ReceivableContract.View, View.OnClickListener {

    /**
     * Switches mEasylayout between the loading, failure, empty and success layouts; it stays null
     * until setupViews builds it, so earlier ?. calls do nothing.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Created in setupViews; each response replaces its header and its list data.
     */
    private var adapter: com.vellevex.project.ui.adapter.ReceivableAdapter?=null

    /**
     * Only the back icon is registered by initTitleBar, so other ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    private fun setupViews(){
        initTitleBar()
        //设置RecyclerView的格式
        mRecyclerview?.layoutManager = LinearLayoutManager(this)
        adapter = ReceivableAdapter()
        mRecyclerview?.adapter = adapter
        //设置上拉加载的形式-关闭加载更多
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        //注册监听事件
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent{
            // Pull-to-refresh passes false because the refresh layout already shows its own
            // indicator; showReceivable ends it with refreshComplete.
            override fun onRefreshing() {
                loadData(false)
            }
            // Left empty because setLoadMoreModel(LoadModel.NONE) turns load-more off.
            override fun onLoadMore() {

            }
        })
        //顶替加载数据
        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout).setOnStatusChildClickListener(object :
                DefaultOnStatusChildClickListener() {

            // mBgRCRL is the clickable id that showReceivable registers on the failure layout, so
            // tapping it shows the spinner again and retries.
            override fun onCustomerChildClick(v: View) {
                if (v.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,
                            *intArrayOf(R.id.spin_kit))
                    loadData(true)
                }
            }
            // Tapping the empty layout retries the same way as the failure layout.
            override fun onEmptyChildClick(v: View) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,
                        *intArrayOf(R.id.spin_kit))
                loadData(true)
            }
        }).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receivable)
        // Must run before loadData so that statusLayoutManager exists when the loading layout is
        // shown.
        setupViews()
        loadData(true)
    }

    /**
     * Builds the Dagger component, which fills in presenter, then attaches this activity as the
     * view that receives showReceivable.
     */
    override fun initViews() {
        DaggerReceivableComponent.builder()
            .setActivityComponent(activityComponent)
            .setModule(ReceivableModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }




    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "收款情况"
        val backView = findViewById<ImageView>(R.id.mBackIv)
        backView.setVisible(true)
        backView.onClick2(this)
    }

    /**
     * true covers the content with the spinner layout (first load and retries); false leaves the
     * current content visible during pull-to-refresh. In both cases the result arrives later in
     * showReceivable.
     */
    private fun loadData(showLoading: Boolean) {
        if (showLoading) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,
                    *intArrayOf(R.id.spin_kit))
        }

        // ProjectContractActivity gets the same BaseConstant.textSix value as its projectId in
        // createHeaderView.
        presenter.loadReceivable(BaseConstant.textSix)
    }

    /**
     * A null response counts as failure: the refresh stops and the failure layout appears with
     * mBgRCRL clickable for a retry.
     */
    override fun showReceivable(rsp: ReceivableRsp?) {
        if (null != rsp) {
            mEasylayout.refreshComplete()
            statusLayoutManager?.showSuccessLayout()

            // The old header is removed first so that repeated refreshes do not stack headers.
            adapter?.removeAllHeaderView()
            if (rsp.data != null) {
                adapter?.addHeaderView(createHeaderView(rsp.data!!))
            }
            // The list is replaced only when info is non-null, so a response without info keeps
            // the previous rows.
            if (rsp.data?.info != null) {
                adapter?.setNewData(rsp.data!!.info)
            }
        } else {
            mEasylayout.refreshComplete()
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout,
                    *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * Null amount fields show as "0" with a 万元 suffix; total is not shown as text and only feeds
     * the chart's center label and its no-data check.
     */
    private fun createHeaderView(bean: ReceivableRsp.ReceivableDataBean): View {
        val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_header_receivable, null)
        itemView.findViewById<TextView>(R.id.tv_project_name).text = bean.projectName
        val receivable= if(bean.receivable!=null) bean.receivable else "0"
        val pending= if(bean.pending!=null) bean.pending else "0"
        val total= if(bean.total!=null) bean.total else "0"
        itemView.findViewById<TextView>(R.id.tv_have_amount).text = "$receivable" + "万元"
        itemView.findViewById<TextView>(R.id.tv_have_not_amount).text = "$pending" + "万元"
        itemView.findViewById<TextView>(R.id.tv_contract).setOnClickListener {
            startActivity<ProjectContractActivity>(
                    "projectId" to BaseConstant.textSix)
        }

        //饼状图
        val chart = itemView.findViewById<PieChart>(R.id.chart)
        // orEmpty and then normalizeAmount turn empty or negative values into "0", so "-3.5"
        // becomes "0" and "12.5" stays "12.5".
        val chargeAmount = normalizeAmount(total.orEmpty())
        val receivableAmount = normalizeAmount(receivable.orEmpty())
        val pendingAmount = normalizeAmount(pending.orEmpty())
        setupChart(chart, chargeAmount, receivableAmount, pendingAmount)
        return itemView
    }

    /**
     * A non-empty value must parse as a float, because toFloat is called on it.
     */
    private fun normalizeAmount(value: String): String {
        if (TextUtils.isEmpty(value)) return "0"
        return if (value.toFloat() < 0) "0" else value
    }

    /**
     * The amount goes on the first line (bold, 1.9x) and the caption on the second (normal,
     * text_light_dark, 1.1x). amount.length splits the spans, so for "120" the range 0..3 styles
     * the number and 3..end styles the newline and caption.
     */
    private fun buildCenterText(amount: String): SpannableString {
        val centerText = SpannableString("$amount\n合同金额(万元)")
        centerText.setSpan(StyleSpan(Typeface.BOLD), 0, amount.length, 0)
        centerText.setSpan(RelativeSizeSpan(1.9f), 0, amount.length, 0)
        centerText.setSpan(StyleSpan(Typeface.NORMAL), amount.length, centerText.length, 0)
        centerText.setSpan(ForegroundColorSpan(resources.getColor(R.color.text_light_dark)),
                amount.length,
                centerText.length,
                0)
        centerText.setSpan(RelativeSizeSpan(1.1f), amount.length, centerText.length, 0)
        return centerText
    }

    private fun setupChart(chart: PieChart,
                           chargeAmount: String,
                           receivableAmount: String,
                           pendingAmount: String) {
        // Slices are sized by raw values. Only receivable and pending become entries, so the chart
        // shows their ratio to each other, not their share of total.
        chart.setUsePercentValues(false)
        chart.description.isEnabled = false
        chart.setCenterText(buildCenterText(chargeAmount))

        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        chart.holeRadius = 80f

        chart.setDrawCenterText(true)
        // 270 degrees starts the first slice, receivable, at the top.
        chart.rotationAngle = 270f
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = true
        chart.setDrawEntryLabels(false)
        chart.legend.isEnabled = false
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad)

        // Entry order must match the color order below: receivable uses color_strategy_blue and
        // pending uses common_blue_light.
        val values = ArrayList<PieEntry>()
        values.add(PieEntry(receivableAmount.toFloat()))
        values.add(PieEntry(pendingAmount.toFloat()))

        val dataSet = PieDataSet(values, "")
        dataSet.setSliceSpace(3f)
        dataSet.setSelectionShift(3f)
        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.color_strategy_blue))
        colors.add(resources.getColor(R.color.common_blue_light))
        dataSet.setColors(colors)

        val data = PieData(dataSet)
        data.setDrawValues(false)
        data.setValueTextSize(12f)
        data.setValueTextColor(Color.WHITE)
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(resources.getColor(R.color.text_light_dark))
        // The chart gets data only when total is positive; otherwise it shows 暂无数据. For example,
        // total "0" with receivable "5" still shows the no-data text.
        if (chargeAmount.toFloat() > 0) {
            chart.data = data
        } else {
            chart.data = null
        }
        // Clears any highlight left over from earlier data, then invalidate redraws the chart.
        chart.highlightValues(null)
        chart.invalidate()
    }

}
