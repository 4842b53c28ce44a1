/*
 * Shows a user's evaluation statistics as two line charts, each with three monthly series, plus a
 * headline total under each chart. After the view is created it reads userId from the arguments,
 * styles both charts, hooks up pull-to-refresh and asks the presenter for data. The presenter
 * answers through showPersonalChart, which either fills both charts or shows a failure layout. A
 * StatusLayoutManager over ll_root switches between loading, success and failure views, and its
 * retry and empty clicks feed back into loadData. Chart 1 is filled from evaluateReplyChart and
 * chart 2 from evaluateChart; the same index also picks the legend labels, the marker and the
 * total text.
 */
package com.vellevex.project.ui.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ajguan.library.EasyRefreshLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.EvalutePersonalChartRsp
import com.vellevex.project.injection.component.DaggerEvalutePersonalChartComponent
import com.vellevex.project.injection.module.EvalutePersonalChartModule
import com.vellevex.project.mvp.contract.EvalutePersonalChartContract
import com.vellevex.project.mvp.presenter.EvalutePersonalChartPresenter
import com.vellevex.project.widget.EvalutePersonalChartMarker
import kotlinx.android.synthetic.main.fragment_evalute_personal_chart.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class EvalutePersonalChartFragment : BaseMvpFragment<EvalutePersonalChartPresenter>(), EvalutePersonalChartContract.View {

    /**
     * 用户ID
     */
    private var userId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_evalute_personal_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key yields an empty string rather than null, so the later userId!! in loadData
        // cannot fail for that case; the arguments bundle itself must be set by the host.
        userId = arguments!!.getString("userId", "")
        initChartViews()
    }

    private var mStatusLayoutManager: StatusLayoutManager? = null

    private fun initChartViews() {
        val builder = StatusLayoutManager.Builder(ll_root)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    // mBgRCRL is the retry view of status_failed_layout, which showPersonalChart
                    // shows on a null response, so tapping it reloads behind the loading view.
                    R.id.mBgRCRL -> {
                        loadData(false)
                    }
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadData(false)
            }
        })
        mStatusLayoutManager = builder.build()

        setupChart(chart_evalute1, 1)
        setupChart(chart_evalute2, 2)
        setupRefreshLayout()
        // Runs last so the status manager exists for the loading layout and both charts are styled
        // before any data can arrive.
        loadData(false)
    }


    override fun initViews() {
        DaggerEvalutePersonalChartComponent
            .builder()
            .activityComponent(activityComponent)
            .evalutePersonalChartModule(EvalutePersonalChartModule())
            .build()
            .inject(this)
        // The presenter gets its view right after injection, before initChartViews calls loadData
        // through mPresenter.
        mPresenter.attachView(this)
    }

    /**
     * Applies styling only; data, x range, axis labels and value formatting are set on each load
     * in reloadChartView. index is 1 or 2 and matches the index later given to reloadChartView for
     * the same chart.
     */
    private fun setupChart(chart: LineChart, index: Int) {

        chart.setDrawBorders(true)
        chart.setBorderColor(Color.parseColor("#5AD8A6"))
        chart.setBorderWidth(0.5f)

        // no description text
        chart.description.setEnabled(false)

        chart.legend.setEnabled(true)

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false)

        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.grey_500))

        val rightAxis = chart.axisRight
        rightAxis.setEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)

        val l = chart.legend
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)


        val mv = EvalutePersonalChartMarker(context, index)
        mv.setChartView(chart)
        chart.setMarker(mv)


        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // Replaced in reloadChartView by the data's smallest x minus 0.5, which is 0 because the
        // first point sits at 0.5.
        xAxis.setAxisMinimum(0.5f)
        xAxis.setCenterAxisLabels(true)

        val leftAxis = chart.axisLeft
        // The y axis starts at zero; reloadChartView adds 20 percent top space so value labels
        // above the highest point stay visible.
        leftAxis.setAxisMinimum(0.0f)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
    }


    private fun setupRefreshLayout() {
        mEasylayout
            .addEasyEvent(object : EasyRefreshLayout.EasyEvent {
                override fun onRefreshing() {
                    // Passes true so loadData skips the full-screen loading view, since the
                    // refresh header already shows progress; refreshComplete in showPersonalChart
                    // ends it.
                    loadData(true)
                }

                override fun onLoadMore() {}

            })

    }

    private fun loadData(more: Boolean) {
        // Only a non-refresh load replaces the content with the loading spinner.
        if (!more) {
            // 显示加载视图
            mStatusLayoutManager?.showCustomLayout(
                R.layout.status_loading_layout,
                R.id.spin_kit
            )
        }
        // Safe to unwrap because onViewCreated assigns userId before initChartViews calls this.
        mPresenter.loadPersonalChart(userId!!, false)
    }

    /**
     * Both branches call refreshComplete so a pull-to-refresh stops spinning whether the load
     * succeeded or not.
     */
    override fun showPersonalChart(rsp: EvalutePersonalChartRsp?, isMore: Boolean) {
        if (rsp != null) {
            mStatusLayoutManager?.showSuccessLayout()
            mEasylayout.refreshComplete()
            reloadChartView(chart_evalute1, rsp.data!!.evaluateReplyChart, 1)
            reloadChartView(chart_evalute2, rsp.data!!.evaluateChart, 2)
        } else {
            mEasylayout.refreshComplete()
            mStatusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Builds three series from one list, one point per element: the total count, evaluateCount and
     * evaluateReplyCount. On a null or empty list nothing is touched, so the chart and its total
     * keep what they showed before, or the no-data text.
     */
    fun reloadChartView(chart: LineChart, data: List<EvalutePersonalChartRsp.ChartData.EvaluteBean>?, index: Int) {
        if (data.isNullOrEmpty()) {

        } else {
            val count = ArrayList<Entry>()
            val count1 = ArrayList<Entry>()
            val count2 = ArrayList<Entry>()
            val names = ArrayList<String>()

            for (i in 0 until data.size) {

                val evalute = data.get(i)
                names.add(evalute.month!! + "月")
                // Points sit at i + 0.5 so each month occupies the unit slot from i to i+1; with
                // three months the x values are 0.5, 1.5 and 2.5.
                val e1 = Entry(i + 0.5f, evalute.count.toFloat())
                val e2 = Entry(i + 0.5f, evalute.evaluateCount!!.toFloat())
                val e3 = Entry(i + 0.5f, evalute.evaluateReplyCount!!.toFloat())

                // Attaches the source bean to each entry, so it can be read from any Entry handed
                // to the marker.
                e1.setData(evalute)
                e2.setData(evalute)
                e3.setData(evalute)

                count.add(e1)
                count1.add(e2)
                count2.add(e3)
            }

            val set = LineDataSet(count, "合计")
            set.setAxisDependency(YAxis.AxisDependency.LEFT)
            set.setDrawValues(true)
            set.setColor(Color.parseColor("#5B8FF9"))
            set.setDrawCircleHole(true)
            set.setCircleColor(set.color)
            set.setCircleRadius(3f)
            set.setLineWidth(2f)
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER)


            // Index 1 picks the passive labels 被评价 and 被复评, any other index the active forms.
            val set2 = LineDataSet(count1, if (index == 1) "被评价" else "评价")
            set2.setAxisDependency(YAxis.AxisDependency.LEFT)
            set2.setDrawValues(true)
            set2.setColor(Color.parseColor("#5AD8A6"))
            set2.setDrawCircleHole(true)
            set2.setCircleColor(set2.color)
            set2.setCircleRadius(3f)
            set2.setLineWidth(2f)
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER)


            val set3 = LineDataSet(count2, if (index == 1) "被复评" else "复评")
            set3.setAxisDependency(YAxis.AxisDependency.LEFT)
            set3.setDrawValues(true)
            set3.setColor(Color.parseColor("#FC8907"))
            set3.setDrawCircleHole(true)
            set3.setCircleColor(set3.color)
            set3.setCircleRadius(3f)
            set3.setLineWidth(2f)
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER)


            val sets = LineData()
            sets.addDataSet(set)
            sets.addDataSet(set2)
            sets.addDataSet(set3)
            val xAxis = chart.xAxis

            // For three months x runs from 0.5 to 2.5, so the axis spans 0 to 3 with four forced
            // labels at 0, 1, 2 and 3; centering moves each label halfway into its slot, under its
            // point.
            xAxis.setLabelCount(names.size + 1, true)
            xAxis.setAxisMinimum(sets.getXMin() - 0.5f)
            xAxis.setAxisMaximum(sets.getXMax() + 0.5f)
            // Values 0 to size-1 map to month names; the closing label at size (3 in the example)
            // falls outside the range and prints empty.
            xAxis.setValueFormatter(IAxisValueFormatter { value, axis ->
                if (value >= 0 && value < names.size)
                    names[value.toInt()]
                else ""
            })

            sets.setDrawValues(true)
            // Point labels show only the integer part, so a count shows as 5 rather than 5.0.
            sets.setValueFormatter(IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> "" + value.toInt().toString() })
            sets.setValueTextSize(9f)
            sets.setValueTextColor(ContextCompat.getColor(chart.context, R.color.text_normal))

            chart.data = sets
            val leftAxis = chart.axisLeft
            leftAxis.setSpaceTop(20f)
            chart.invalidate()

            // The total comes from the first element, so the list's order decides which month
            // counts as the current one.
            val ee = data.first()
            if (index == 1)
                tv_total1.text = "本月合计：${ee.count}"
            else
                tv_total2.text = "本月合计：${ee.count}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
