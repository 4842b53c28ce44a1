/*
 * Loads staff evaluation statistics as two separate requests, a chart and a list, and caches each
 * last successful reply in chart and list. Both requests pass showLoading to BaseSubscriber and
 * back to the view. Both send null to the view after super.onError when they fail.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EvaluteStatisticsChartRsp
import com.vellevex.project.bean.EvaluteStatisticsListRsp
import com.vellevex.project.mvp.contract.EvaluteStatisticsContract

/**
 * @ Description   人员评价统计
 */
class EvaluteStatisticsPresenter : EvaluteStatisticsContract.Presenter() {
  var chart: EvaluteStatisticsChartRsp? = null
  var list: EvaluteStatisticsListRsp? = null
  /**
   * Held for the calling code. loadList takes its filter as a parameter and does not read this
   * field.
   */
  var filter = ""

  /**
   * A failed load leaves chart at its last successful value.
   */
  override fun loadChart(showLoading: Boolean) {
    model.loadStatisticsChart().subscribeWithLifecycle(object :
            BaseSubscriber<EvaluteStatisticsChartRsp>(view, context, showLoading) {
      override fun onNext(t: EvaluteStatisticsChartRsp) {
        chart = t
        view.showChart(t, showLoading)
      }

      override fun onError(e: Throwable) {
        super.onError(e)
        view.showChart(null, showLoading)
      }
    }, lifecycleProvider)
  }

  /**
   * A null filter is sent as an empty month.
   */
  override fun loadList(filter: String?, showLoading: Boolean) {
    // For example, loadList(null, true) requests with "", and a successful reply is stored in list
    // before showList is called.
    model.loadStatisticsList(filter.orEmpty()).subscribeWithLifecycle(object :
            BaseSubscriber<EvaluteStatisticsListRsp>(view, context, showLoading) {
      override fun onNext(t: EvaluteStatisticsListRsp) {
        list = t
        view.showList(t, showLoading)
      }

      // As with the chart, super.onError runs first, and the view gets null with the same
      // showLoading.
      override fun onError(e: Throwable) {
        super.onError(e)
        view.showList(null, showLoading)
      }
    }, lifecycleProvider)
  }
}
