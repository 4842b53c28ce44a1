/*
 * Shows one training course: onCreate reads the course id from the intent, setupLayout builds the
 * title bar, the list and a status layout, and requestData shows a loading view and asks the
 * presenter for the course. The presenter answers through showCourseDetail, which either shows a
 * failed view with a retry target or fills the text fields, the remark and a table whose first row
 * is a header and whose other rows open TrainActivity for their user. The remark is cut to three
 * lines behind an expand/collapse toggle, with expanded and remarkText holding that state between
 * clicks. requestData relies on the presenter that initViews injects and attaches.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.TrainCourseDetailRsp
import com.vellevex.project.injection.component.DaggerTrainCourseDetailComponent
import com.vellevex.project.injection.module.TrainCourseDetailModule
import com.vellevex.project.mvp.contract.TrainCourseDetailContract
import com.vellevex.project.mvp.presenter.TrainCourseDetailPresenter
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.adapter.TrainCourseDetailAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_train_course_detail.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

/**
 * @description : 详情课程
 */
class TrainCourseDetailActivity : BaseMvpActivity<TrainCourseDetailPresenter>(), TrainCourseDetailContract.View, View.OnClickListener {

    /**
     * Built in setupLayout; requestData dereferences it with !!, so it must not run before
     * setupLayout.
     */
    private var statusLayoutManager: StatusLayoutManager ?= null
    /**
     * True while the remark is shown in full; toggleRemark sets it and the remark click handler
     * flips it.
     */
    private var expanded = false
    private var courseId: String? = ""
    /**
     * The full, uncut remark, kept so expanding can restore it and collapsing can cut again from
     * the whole text.
     */
    private var remarkText: String? = ""
    private val maxLines = 3

    fun currentMaxLines(): Int = maxLines

    fun isExpanded(): Boolean  = expanded




    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_course_detail)
        // Null when the extra is absent, in which case the !! in requestData throws.
        courseId = intent.getStringExtra("id")
        setupLayout()
    }

    override fun initViews() {
        DaggerTrainCourseDetailComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(TrainCourseDetailModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    fun requestData() {
        // Also the retry path: the failed layout's mBgRCRL child leads back here through the
        // listener set in setupLayout.
        statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadCourseDetail(courseId!!)
    }

    private fun initRecycler() {
        mRecycler.layoutManager = LinearLayoutManager(this)
        val builder = HorizontalDividerItemDecoration.Builder(this)
        mRecycler.addItemDecoration(builder.color(Color.parseColor("#D8D8D8")).build())
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "课程详情"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun setupLayout(){
        initTitleBar()
        initRecycler()
        val builder = StatusLayoutManager.Builder(ns_root)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener(){
            override fun onCustomerChildClick(view: View) {
                // Only mBgRCRL reacts, the retry target that showCourseDetail's failed layout is
                // shown with.
                if (view.id == R.id.mBgRCRL){
                    requestData()
                }
            }

            override fun onEmptyChildClick(view: View?) {
            }

        })
        statusLayoutManager = builder.build()
        requestData()
    }

    override fun showCourseDetail(courseDetail: TrainCourseDetailRsp?) {

        // A null response and a null data field end the same way, with the failed layout and no
        // fields changed.
        if (courseDetail == null){
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }

        if (courseDetail.data == null){
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }

        statusLayoutManager?.showSuccessLayout()

        //课程信息
        tv_title.text = courseDetail.data.courseName
        tv_time.text = courseDetail.data.startTime
        tv_category.text = courseDetail.data.type
        tv_score.text = courseDetail.data.score + "分"
        tv_teach_style.text = courseDetail.data.pattern
        tv_match_style.text = courseDetail.data.allocationScheme
        tv_address.text = courseDetail.data.location
        tv_teacher.text = courseDetail.data.speakerName
        setRemark(courseDetail.data.remark)

        //完成情况
        tv_people_total.text = ReimbursementTool.buildAppearanceSpanText(courseDetail.data.count.toString(), "人")
        tv_people_finish.text = ReimbursementTool.buildAppearanceSpanText(courseDetail.data.doneCount.toString(), "人")
        tv_people_unfinish.text = ReimbursementTool.buildAppearanceSpanText(courseDetail.data.undoneCount.toString(), "人")

        // A non-empty list gives a header row plus one row per entry; null or empty shows the
        // no-data text and leaves the list untouched.
        val pList: List<TrainCourseDetailRsp.CourseDetailBean.ListBean> ?= courseDetail.data?.list

        val list = arrayListOf<TrainCourseDetailAdapter.TrainCourseDetailBean>()

        if (pList != null && pList.size > 0){
            tv_no_data.visibility = View.GONE



            // The header is highlighted and takes the default text6, so clicking it opens nothing.
            list.add(createBean("姓名", "部门", "岗位", "必修/选修", "完成情况",true))
            for (index in 0..pList.size-1){
                // userId goes into text6, which the click handler reads to open TrainActivity.
                list.add(createBean(pList[index].nickName,pList[index].orgName,pList[index].postName,pList[index].isRequired,pList[index].isDone,false,pList[index].userId))
            }
            val adapter = TrainCourseDetailAdapter(list)
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { quickAdapter, view, position ->
                run {
                    // The adapter holds this same list, so a position maps straight into it:
                    // position 0 is the header, position 1 is pList[0].
                    if (quickAdapter != null && quickAdapter.data.size > position) {
                        val bean = list[position]
                        if (!TextUtils.isEmpty(bean.text6)){
                            //查看员工
                            startActivity<TrainActivity>("userId" to bean.text6!!)
                        }
                    }

                }
            }
            mRecycler.apply {
                this.adapter = adapter
            }
            adapter.setNewData(list)
        }else{
            tv_no_data.visibility = View.VISIBLE
        }





    }

    /**
     * 备注
     */
    fun ellipsizeRemark(maxLines: Int): String {
        // Drops three characters at a time, re-setting the text and re-reading the line count,
        // until the remark fits; when it lands on exactly maxLines, three more are dropped to make
        // room for the three-dot suffix. With maxLines 3 and a five-line remark, trimming goes on
        // until three lines, then three more characters go before "..." is added.
        var lines = tv_remark.lineCount
        var remark = remarkText!!
        while (lines > maxLines) {
            remark = remark.substring(0, remark.length - 3)
            tv_remark.setText(remark)
            lines = tv_remark.lineCount
            if (lines == maxLines) {
                remark = remark.substring(0, remark.length - 3)
            }
        }
        return "$remark..."
    }

    fun setRemark(remark: String?) {
        tv_remark.setText(remark)
        remarkText = remark

        // Posted so the count is read after the TextView has laid out the new text.
        tv_remark.post(Runnable {
            if (tv_remark.lineCount <= currentMaxLines()) {
                tv_remark_expend.visibility = View.GONE
            } else {
                tv_remark_expend.visibility = View.VISIBLE
                // Remarks longer than three lines start collapsed.
                toggleRemark(false, currentMaxLines())
            }
            // Clicks only toggle when the expand label is visible, so a remark of three lines or
            // fewer never changes.
            tv_remark.setOnClickListener {
                if (tv_remark_expend.visibility == View.VISIBLE) {
                    toggleRemark(!isExpanded(), currentMaxLines())
                }
            }
        })
    }

    /**
     * expand shows the full text with no line limit and a collapse label; otherwise the limit is
     * set first and the text is cut by ellipsizeRemark, with an expand label.
     */
    fun toggleRemark(expand: Boolean, maxLines: Int) {
        expanded = expand
        if (expand) {
            tv_remark_expend.text = "收起"
            // Restores the full text, since the collapsed view holds a cut copy.
            tv_remark.text = remarkText
            tv_remark.setMaxLines(Integer.MAX_VALUE)
        } else {
            tv_remark_expend.text = "展开"
            tv_remark.setMaxLines(maxLines)
            tv_remark.setText(ellipsizeRemark(maxLines))
        }
    }

    /**
     * 创建Bean
     */
    fun createBean(text1 : String?, text2 : String?, text3 : String?,text4 : String?, text5 : String?, highlighted: Boolean = false,text6 : String?=""): TrainCourseDetailAdapter.TrainCourseDetailBean {
        // A missing text shows as an empty cell.
        val text1 = text1 ?: ""
        val text2 = text2 ?: ""
        val text3 = text3 ?: ""
        val text4 = text4 ?: ""
        val text5 = text5 ?: ""
        val text6 = text6 ?: ""
        val bean = TrainCourseDetailAdapter.TrainCourseDetailBean()
        bean.text1 = text1
        bean.text2 = text2
        bean.text3 = text3
        bean.text4 = text4
        bean.text5 = text5
        bean.text6 = text6
        bean.highlighted = highlighted
        return bean
    }


}
