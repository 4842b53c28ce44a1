/*
 * Pages through training courses and keeps the loaded rows as adapter beans in one of two lists,
 * chosen by statisticsMode. loadCourses first updates hasMore. It then clears the active list on
 * page 0, appends the converted page, and only then calls the view, so both lists are current when
 * showCourseList runs. Row numbers continue from the list size, so pages must arrive in order, and
 * reloading a page without a page-0 reset duplicates rows. A failure leaves both lists and hasMore
 * unchanged.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.TrainCourseListReq
import com.vellevex.project.bean.TrainCourseListRsp
import com.vellevex.project.mvp.contract.TrainCourseListContract
import com.vellevex.project.ui.adapter.TrainCourseListAdapter
import com.vellevex.project.ui.adapter.TrainStatisticsCourseAdapter

class TrainCourseListPresenter : TrainCourseListContract.Presenter() {

    // Selects whether loaded pages fill statisticsItems or courseItems
    var statisticsMode = false
    val courseItems = arrayListOf<TrainCourseListAdapter.TrainCourseListBean>()
    val statisticsItems = arrayListOf<TrainStatisticsCourseAdapter.TrainStatisticsCourseBean>()
    val request = TrainCourseListReq()
    // True when the last page was full, so another page may follow
    var hasMore: Boolean = false

    override fun loadCourses(req: TrainCourseListReq) {
        model.fetchCourseList(req).subscribeWithLifecycle(object : BaseSubscriber<TrainCourseListRsp>(view, context, false) {
            override fun onNext(t: TrainCourseListRsp) {
                // A missing data or list counts as an empty page. A full last page also sets
                // this to true, so the next load may come back empty. For example, a pageSize of
                // 10 with 10 items returns true.
                hasMore = (t.data?.list?.size ?: 0) >= req.pageSize
                // Only the list of the current mode is cleared; the other list keeps its old rows.
                if (req.pageNo == 0) {
                    (if (statisticsMode) statisticsItems else courseItems).clear()
                }
                // The mode is read when the response arrives, not when the request was made, so a
                // switch in between sends the page to the other list.
                if (statisticsMode) {
                    statisticsItems.addAll(buildStatisticsBeans(t.data?.list.orEmpty(), statisticsItems.size))
                } else {
                    courseItems.addAll(buildCourseBeans(t.data?.list.orEmpty(), courseItems.size))
                }
                view.showCourseList(t)
            }

            override fun onError(t: Throwable) {
                view.showCourseList(null)
            }

        }, lifecycleProvider)
    }

    /**
     * index is the number of rows already held. After 10 rows, the first item of the next page
     * gets number 0 + 10 + 1 = 11.
     */
    private fun buildStatisticsBeans(list: List<TrainCourseListRsp.TrainData.TrainDataBean>, index: Int): List<TrainStatisticsCourseAdapter.TrainStatisticsCourseBean> {
        val result = arrayListOf<TrainStatisticsCourseAdapter.TrainStatisticsCourseBean>()
        list.forEachIndexed { i, bean ->
            val item = TrainStatisticsCourseAdapter.TrainStatisticsCourseBean()
            item.text1 = (i + index + 1).toString()
            item.text2 = bean.name
            item.text3 = bean.startTime
            val requiredCount = bean.requiredCount ?: 0
            val unRequiredCount = bean.unRequiredCount ?: 0
            val requiredDoneCount = bean.requiredDoneCount ?: 0
            val unRequiredDoneCount = bean.unRequiredDoneCount ?: 0
            // A missing count shows as 0 and each pair is total/done, so requiredCount 5 and
            // requiredDoneCount 3 give 5/3.
            item.text4 = "$requiredCount/$requiredDoneCount"
            item.text5 = "$unRequiredCount/$unRequiredDoneCount"
            item.extra = bean.courseId
            result.add(item)
        }
        return result
    }

    private fun buildCourseBeans(list: List<TrainCourseListRsp.TrainData.TrainDataBean>, index: Int): List<TrainCourseListAdapter.TrainCourseListBean> {
        val result = arrayListOf<TrainCourseListAdapter.TrainCourseListBean>()
        list.forEachIndexed { i, it ->
            val item = TrainCourseListAdapter.TrainCourseListBean()
            item.text1 = (i + index + 1).toString()
            item.text2 = it.name
            // A missing score shows as 0, but if startTime or typeName is null, the string
            // template writes the word null.
            item.subText2 = "${it.startTime} ${it.typeName} 学分${it.score ?: 0}"
            item.text3 = it.speakerName
            item.text4 = it.patternName
            // Required and optional counts are merged and shown as done/total, reversed from the
            // statistics rows. Required 3 of 5 plus optional 1 of 2 gives 4/7.
            val done = (it.requiredDoneCount ?: 0) + (it.unRequiredDoneCount ?: 0)
            val total = (it.requiredCount ?: 0) + (it.unRequiredCount ?: 0)
            item.text5 = "$done/$total"
            item.order = 0
            item.extra = it.courseId
            result.add(item)
        }
        return result
    }
}
