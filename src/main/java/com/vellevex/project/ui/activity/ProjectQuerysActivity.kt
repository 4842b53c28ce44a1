/*
 * Shows a query filter screen whose sections depend on the workType intent extra, collects the
 * user's choices and opens ProjectQueryResultActivity with a ProjectWorkListReq plus a list of
 * readable labels. onCreate reads workType, and setupViews shows the matching sections, wires taps
 * and builds the shared date picker and grids; category and status data are then loaded. The
 * presenter reports back through showMetaValues (category grid), showOtherMetaValues (work-type
 * grid) and showReportPeople (a multi-select sheet), while the area comes back through
 * onActivityResult. Choices live partly in fields (times, areaId, reportIds) and partly in the
 * adapters' isCheck flags, which confirm turns into comma-joined ids and reset clears.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.roundview.RoundTextView
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.injection.component.DaggerProjectQueryComponent
import com.vellevex.project.injection.module.ProjectQueryModule
import com.vellevex.project.mvp.contract.ProjectQueryContract
import com.vellevex.project.mvp.presenter.ProjectQueryPresenter
import com.vellevex.project.ui.adapter.ProjectQueryAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import org.jetbrains.anko.startActivity

/**
 * Needed for resources.getColor(int), which is deprecated on newer Android versions and is used
 * when building the picker.
 */
@Suppress("DEPRECATION")
class ProjectQuerysActivity : BaseMvpActivity<ProjectQueryPresenter>(), ProjectQueryContract.View,View.OnClickListener,OnDateSetListener {
    /**
     * Grid adapters whose items' isCheck flags hold the current selection; confirm reads them and
     * reset clears them. statusAdapter stays null unless workType is "0", and then the status
     * filter contributes nothing.
     */
    private var workTypeAdapter: ProjectQueryAdapter? = null
    private var categoryAdapter: ProjectQueryAdapter? = null
    private var statusAdapter: ProjectQueryAdapter? = null
    /**
     * Selected range in epoch millis, where 0 means not chosen. endTime holds the end of the
     * picked day (see onDateSet).
     */
    private var endTime: Long = 0
    private var startTime: Long = 0
    private var workType :String?="0"//工作类型
    private var categoryCode :String=""//类别代码
    private var statusEnabled: Boolean=false
    /**
     * Ten 365-day years: 10 × 1000 × 60 × 60 × 24 × 365 = 315,360,000,000 ms, the span the picker
     * allows before and after now. The 1000L makes the product Long, so it does not overflow Int.
     */
    private val timeRange: Long=10*1000L*60*60*24*365//时间范围限制
    private var timePicker: TimePickerDialog?=null
    /**
     * Tells onDateSet which field the single shared picker is filling; it is set to one of the two
     * keys just before the picker is shown.
     */
    private var pickerTarget=""
    private val startTimeKey="TYPE_START_TIME"
    private val endTimeKey="TYPE_END_TIME"

    /**
     * Selection state sent with the query. The ids strings are comma-joined without a trailing
     * comma, and the names strings only feed the result screen's labels. reportIds is set by the
     * report sheet and areaId by the area screen; the rest are rebuilt on confirm.
     */
    private var areaId: String?= ""
    private var categoryIds= ""
    private var workTypeIds= ""
    private var reportIds= ""
    private var statusIds= ""
    private var workTypeNames= ""
    private var categoryNames= ""
    private var statusNames= ""

    override fun initViews() {
        DaggerProjectQueryComponent.builder().activityComponent(this.activityComponent)
                .projectQueryModule(ProjectQueryModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * workType must be read before setupViews, which switches on it. setupViews also sets
     * categoryCode and statusEnabled, so the two checks below must come after it. If the extra is
     * missing, no branch matches, categoryCode stays empty and nothing loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_query)
        workType=intent.getStringExtra("workType")
        setupViews()
        if(!TextUtils.isEmpty(categoryCode)){
            loadCategoryData()
        }
        if(statusEnabled){
            initStatusRecycler()
        }
    }
    /**
     * Category data arrives in showMetaValues; categoryAdapter already exists because setupViews
     * built it first.
     */
    private fun loadCategoryData(){
        mPresenter.loadMetaValues(categoryCode)
    }

    /**
     * Fills the category grid. Where isAllOptionVisible is true, a "全部" item with an empty id goes
     * first, and the click handler treats it as exclusive. An empty list leaves the grid as it
     * was.
     */
    override fun showMetaValues(data: List<MetaValueRsp>) {
        if(data.isNotEmpty()){
            val newlist=arrayListOf<MetaValueRsp>()
            if(isAllOptionVisible()){
                newlist.add(MetaValueRsp("","","全部","",false))
            }
            newlist.addAll(data)
            categoryAdapter?.setNewData(newlist)
        }
    }
    /**
     * Fills the work-type grid, always with a leading "全部" item, matching its click handler, which
     * always treats position 0 as exclusive.
     */
    override fun showOtherMetaValues(data: List<MetaValueRsp>){
        if(data.isNotEmpty()){
            val newlist= arrayListOf<MetaValueRsp>()
            newlist.add(MetaValueRsp("","","全部","",false))
            newlist.addAll(data)
            workTypeAdapter?.setNewData(newlist)
        }
    }

    /**
     * Opens a multi-select sheet of report people, or shows a toast when the list is empty.
     */
    override fun showReportPeople(dataList: List<ReportPeopleRsp>) {
        if(dataList.size>0){
            val fragment= SelectFragment<ReportPeopleRsp>()
            fragment.type=SelectFragment.TYPE.MUTILE
            fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener(object :SelectFragment.OnSureLinstener<ReportPeopleRsp>{
                // Rebuilds the name and id strings from the chosen set. For example, {A id 7, B id
                // 9} gives "A,B" and "7,9", and an empty set clears both. Confirm later reads the
                // name back from the text view, while reportIds goes into the request.
                override fun onSure(data: Set<ReportPeopleRsp>) {
                    var name=""
                    reportIds=""
                    data.forEach{
                        name=name+it.reportName+","
                        reportIds=reportIds+it.reportId+","
                    }
                    if(!TextUtils.isEmpty(name)&&name.endsWith(",")){
                        name=name.substring(0,name.length-1)
                    }
                    if(!TextUtils.isEmpty(reportIds)&&reportIds.endsWith(",")){
                        reportIds=reportIds.substring(0,reportIds.length-1)
                    }
                    val tvReportName=findViewById<TextView>(R.id.tv_report_name)
                    tvReportName.text=name
                }
            })
            // Hops to a background thread and back, so addItems runs on the UI thread in a later
            // message than the show() call above.
            Run.onBackground(Action {
                Run.onUiAsync(Action {
                    fragment.addItems(dataList as MutableList<ReportPeopleRsp>)
                })
            })
        }else{
            RxToast.showToast("暂无数据")
        }
    }
    /**
     * Request code 5 matches the area list opened in onClick. The id goes into the request, and
     * the full name is used only for display and the labels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择区域结果
        if(resultCode== Activity.RESULT_OK&&requestCode==5&&data!=null){
            areaId=data.getStringExtra("AREAID")
            val areaName=data.getStringExtra("AREAFULNAME")
            val tvAreaName=findViewById<TextView>(R.id.tv_area_name)
            tvAreaName.text=areaName
        }
    }
    /**
     * Single tap dispatcher for every view wired in setupViews and initTitleBar.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv ->
                //返回按钮
                finish()
            // Fetches report people for the project; the result arrives in showReportPeople.
            R.id.tv_report_name -> {
                //汇报人
                mPresenter.loadReportPeople(BaseConstant.textSix)
            }
            // Both date fields share one picker, so pickerTarget must be set before show for
            // onDateSet to write the right field.
            R.id.tv_start_time -> {
                pickerTarget=startTimeKey
                //开始时间
                timePicker?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_end_time -> {
                //结束时间
                pickerTarget=endTimeKey
                timePicker?.show(supportFragmentManager, "year_month_day")
            }
            // Multi-select area list opened for a result with request code 5, which
            // onActivityResult handles.
            R.id.tv_area_name -> {
                //选择区域
                ARouter.getInstance()
                        .build("/projectCenter/AreaList")
                        .withBoolean("isMultiSelect",true)
                        .navigation(this@ProjectQuerysActivity,5)
            }
            // Clears every filter field, unchecks all grid items and empties the visible texts.
            // workType is kept, so the same sections stay shown.
            R.id.tv_reset -> {
                //重置
                workTypeIds= ""
                reportIds= ""
                endTime=0
                startTime=0
                categoryIds= ""
                areaId= ""
                statusIds= ""
                workTypeNames= ""
                categoryNames= ""
                statusNames= ""
                workTypeAdapter?.data?.forEach {
                    it.isCheck=false
                }
                workTypeAdapter?.notifyDataSetChanged()
                categoryAdapter?.data?.forEach {
                    it.isCheck=false
                }
                categoryAdapter?.notifyDataSetChanged()
                statusAdapter?.data?.forEach {
                    it.isCheck=false
                }
                statusAdapter?.notifyDataSetChanged()
                findViewById<TextView>(R.id.tv_report_name).text = ""
                findViewById<RoundTextView>(R.id.tv_start_time).text = ""
                findViewById<RoundTextView>(R.id.tv_end_time).text = ""
                findViewById<TextView>(R.id.tv_area_name).text = ""
                findViewById<AppCompatEditText>(R.id.tv_content).text = null
            }
            R.id.tv_confrim -> {
                // Requires both dates or neither, and a start no later than the end. Because
                // endTime is the end of its day, picking the same day for both passes.
                if(startTime>0&&endTime<=0){
                    RxToast.showToast("请选择结束时间")
                    return
                }
                if(startTime<=0&&endTime>0){
                    RxToast.showToast("请选择开始时间")
                    return
                }
                if(startTime>0&&startTime>endTime){
                    RxToast.showToast("开始时间不能大于结束时间")
                    return
                }
                // Empty strings mean no time filter.
                val startTimes=if(startTime>0){ startTime.toString()}else{""}
                val endTimes=if(endTime>0){ endTime.toString() } else{""}
                // Ids and names are rebuilt from the isCheck flags on every confirm, so earlier
                // values are discarded.
                workTypeNames=""
                workTypeIds= ""
                categoryNames=""
                categoryIds= ""
                statusNames=""
                statusIds= ""
                // Each checked item appends "id," and "name,", and one trailing comma is then cut
                // from both. Checked ids a and b give "a,b". Picking only 全部, whose id is empty,
                // gives ",", which trims to "", so no work-type filter is sent while the name
                // becomes "全部".
                workTypeAdapter?.data?.forEach {
                    if(it.isCheck){
                        workTypeIds=workTypeIds+it.id+","
                        workTypeNames=workTypeNames+it.name+","
                    }
                }
                // Names are trimmed under the ids test; both strings gain a comma for the same
                // items, so a non-empty ids string means the names string also ends in a comma.
                if(!TextUtils.isEmpty(workTypeIds)&&workTypeIds.endsWith(",")){
                    workTypeIds=workTypeIds.substring(0,workTypeIds.length-1)
                    workTypeNames=workTypeNames.substring(0,workTypeNames.length-1)
                }
                categoryAdapter?.data?.forEach {
                    if(it.isCheck){
                        categoryIds=categoryIds+it.id+","
                        categoryNames=categoryNames+it.name+","
                    }
                }
                if(!TextUtils.isEmpty(categoryIds)&&categoryIds.endsWith(",")){
                    categoryIds=categoryIds.substring(0,categoryIds.length-1)
                    categoryNames=categoryNames.substring(0,categoryNames.length-1)
                }
                statusAdapter?.data?.forEach {
                    if(it.isCheck){
                        statusIds=statusIds+it.id+","
                        statusNames=statusNames+it.name+","
                    }
                }
                if(!TextUtils.isEmpty(statusIds)&&statusIds.endsWith(",")){
                    statusIds=statusIds.substring(0,statusIds.length-1)
                    statusNames=statusNames.substring(0,statusNames.length-1)
                }

                // Readable labels for the result screen, in a fixed order: work type, reporter,
                // date range, category, status, area, free text. If nothing was chosen the list is
                // just "全部". A lone 全部 selection is renamed per section so the labels stay
                // distinct.
                val keyList= arrayListOf<String>()
                if(workTypeNames=="全部"){
                    workTypeNames="类型全部"
                }
                if(!TextUtils.isEmpty(workTypeNames)){
                    keyList.add(workTypeNames)
                }
                val tvReport = findViewById<TextView>(R.id.tv_report_name)
                // The reporter label is taken from the displayed text, which onSure and reset keep
                // in step with reportIds.
                if(!TextUtils.isEmpty(tvReport.text)){
                    keyList.add(findViewById<TextView>(R.id.tv_report_name).text.toString())
                }

                // After the validation above, either both times are set or neither is.
                if((startTime>0)&&(endTime>0)){
                    val startTimeStr=TimeUtils.formatMillis(startTime, TimeUtils.datePattern())
                    val endTimeStr=TimeUtils.formatMillis(endTime, TimeUtils.datePattern())
                    keyList.add(startTimeStr+"至"+endTimeStr)
                }
                if(categoryNames =="全部"){
                    categoryNames ="类别全部"
                }
                if(!TextUtils.isEmpty(categoryNames)){
                    keyList.add(categoryNames)
                }
                if(statusNames=="全部"){
                    statusNames="状态全部"
                }
                if(!TextUtils.isEmpty(statusNames)){
                    keyList.add(statusNames)
                }
                val tvArea = findViewById<TextView>(R.id.tv_area_name)
                if(!TextUtils.isEmpty(tvArea.text)){
                    // Newlines are stripped from the area name so it fits a one-line label.
                    keyList.add(findViewById<TextView>(R.id.tv_area_name).text.toString().replace("\n",""))
                }
                val content=findViewById<AppCompatEditText>(R.id.tv_content).text.toString()
                if(!TextUtils.isEmpty(content )){
                    keyList.add(content)
                }
                if(keyList.isEmpty()){
                    keyList.add("全部")
                }

                // Requests the first page (0) with size 10; the times are strings of epoch millis,
                // and workType passes through as received.
                val req = ProjectWorkListReq(areaIds = areaId, category = categoryIds, endTime = endTimes, jobType = workTypeIds, page = 0, projectId = BaseConstant.textSix, reportIds = reportIds, size = 10, startTime = startTimes, workType = workType, state = statusIds, content = content)
                startActivity<ProjectQueryResultActivity>(
                        Pair("ProjectWorkListReq",req),
                        Pair("keyList",keyList))
            }
        }
    }

    /**
     * Chooses the sections and the category meta code for workType. Only "0" shows status, and
     * only "3" shows the work-type grid and requests its values here. "1" and "5" leave
     * categoryCode empty, so no categories are requested, and "7" hides the area row.
     */
    private fun setupViews(){
        initTitleBar()
        when(workType){
            "0"->{
                findViewById<LinearLayout>(R.id.ll_category_layout).visibility=View.VISIBLE//显示 类别
                categoryCode="XCWTLB"
                findViewById<LinearLayout>(R.id.ll_status_layout).visibility=View.VISIBLE//显示状态
                statusEnabled=true
            }
            "1"->{
                categoryCode=""
            }
            "2"->{
                findViewById<LinearLayout>(R.id.ll_category_layout).visibility=View.VISIBLE//显示 类别
                categoryCode="PZLB"
            }
            "3"->{
                findViewById<LinearLayout>(R.id.ll_work_type_layout).visibility=View.VISIBLE//显示 类型
                findViewById<LinearLayout>(R.id.ll_category_layout).visibility=View.VISIBLE//显示 类别
                categoryCode="CLYSYJZ"
                loadChildWorkTypes("CLYSGZLX")
            }
            "4"->{
                findViewById<LinearLayout>(R.id.ll_category_layout).visibility=View.VISIBLE//显示 类别
                categoryCode="YSPXJY"
            }
            "5"->{
                categoryCode=""
            }
            "6"->{
                findViewById<LinearLayout>(R.id.ll_category_layout).visibility=View.VISIBLE//显示 类别
                categoryCode="FASHJSP"
            }
            "7"->{
                findViewById<LinearLayout>(R.id.ll_category_layout).visibility=View.VISIBLE//显示 类别
                findViewById<LinearLayout>(R.id.ll_area_layout).visibility=View.GONE//隐藏 区域
                categoryCode="QTGZLB"
            }
        }

        findViewById<TextView>(R.id.tv_report_name).onClick2(this)//汇报人
        findViewById<RoundTextView>(R.id.tv_start_time).onClick2(this)//开始时间
        findViewById<RoundTextView>(R.id.tv_end_time).onClick2(this)//结束时间
        findViewById<TextView>(R.id.tv_area_name).onClick2(this)//区域名称
        findViewById<RoundTextView>(R.id.tv_reset).onClick2(this)//重置
        findViewById<RoundTextView>(R.id.tv_confrim).onClick2(this)//确定
        // The picker and grids are created here, before onCreate triggers the category load that
        // fills them.
        initTimePicker()
        initRecyclerViews()
    }

    private fun initTitleBar(){
        findViewById<TextView>(R.id.mTitleTv).text="高级查询"
        findViewById<ImageView>(R.id.mBackIv).apply {
            this.setVisible(true)
            onClick2(this@ProjectQuerysActivity)
        }
    }

    /**
     * One picker serves both fields. It offers dates from now minus timeRange to now plus
     * timeRange at day precision, with the bounds fixed when the activity is created.
     */
    private fun initTimePicker(){
        val tb=TimePickerDialog.Builder()
        tb.setCallBack(this)
        tb.setCancelStringId("取消")
        tb.setSureStringId("确定")
        tb.setYearText("年")
        tb.setMonthText("月")
        tb.setDayText("日")
        tb.setHourText("时")
        tb.setMinuteText("分")
        tb.setCyclic(true)
        tb.setMinMillseconds(System.currentTimeMillis()-timeRange)
        tb.setMaxMillseconds(System.currentTimeMillis()+timeRange)
        tb.setCurrentMillseconds(System.currentTimeMillis())
        tb.setThemeColor(resources.getColor(R.color.common_red))
        tb.setType(Type.YEAR_MONTH_DAY)
        tb.setTitleStringId("")
        tb.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
        tb.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
        tb.setWheelItemTextSize(12)
        timePicker=tb.build()
    }

    /**
     * Three-column grids. In the work-type grid, tapping position 0 (全部) unchecks everything else,
     * tapping any other item unchecks position 0, and then the tapped item toggles. So 全部 and
     * specific items are never checked together.
     */
    private fun initRecyclerViews(){
        //子工作类型
        val layoutManager=GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.recycler_child_work_type).layoutManager=layoutManager
        workTypeAdapter= ProjectQueryAdapter()
        findViewById<RecyclerView>(R.id.recycler_child_work_type).adapter=workTypeAdapter
        workTypeAdapter?.setOnItemClickListener{
            _, _, position: Int ->
            if(workTypeAdapter!=null&&workTypeAdapter!!.data!=null){
                if(position==0){
                    for( i in workTypeAdapter!!.data.indices){
                        if(i!=0){
                            workTypeAdapter!!.data[i].isCheck=false
                        }
                    }
                }else{
                    workTypeAdapter!!.data[0].isCheck=false
                }

                workTypeAdapter!!.data[position].isCheck=!workTypeAdapter!!.data[position].isCheck
                workTypeAdapter?.notifyDataSetChanged()
            }
        }

        //类别
        val categoryLayoutManager=GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.recycler_category).layoutManager=categoryLayoutManager
        findViewById<RecyclerView>(R.id.recycler_category).addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5f)))
        categoryAdapter= ProjectQueryAdapter()
        findViewById<RecyclerView>(R.id.recycler_category).adapter=categoryAdapter
        // The category grid applies the same rule only when isAllOptionVisible, that is, when
        // showMetaValues put a 全部 item at position 0. For workType "6", every item toggles freely.
        categoryAdapter?.setOnItemClickListener{
            _, _, position: Int ->
            if(categoryAdapter!=null&&categoryAdapter!!.data!=null){
                if(isAllOptionVisible()){
                    if(position==0){
                        for( i in categoryAdapter!!.data.indices){
                            if(i!=0){
                                categoryAdapter!!.data[i].isCheck=false
                            }
                        }
                    }else{
                        categoryAdapter!!.data[0].isCheck=false
                    }
                }
                categoryAdapter!!.data[position].isCheck=!categoryAdapter!!.data[position].isCheck
                categoryAdapter?.notifyDataSetChanged()
            }
        }



    }

    /**
     * Work-type values arrive in showOtherMetaValues.
     */
    private fun loadChildWorkTypes(categoryCode:String){
        mPresenter.loadMetaValueList(categoryCode)
    }

    /**
     * Status choices are a fixed local list. Position 0 is 全部 with an empty id and is exclusive,
     * as in the other grids. For example, checking 合格 and 整改中 sends state "4,1".
     */
    private fun initStatusRecycler(){
        val statusLayoutManager=GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.recycler_status).layoutManager=statusLayoutManager
        findViewById<RecyclerView>(R.id.recycler_status).addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5f)))
        statusAdapter= ProjectQueryAdapter()
        findViewById<RecyclerView>(R.id.recycler_status).adapter=statusAdapter
        statusAdapter?.setOnItemClickListener{
            _, _, position: Int ->
            if(statusAdapter!=null&&statusAdapter!!.data!=null){
                if(position==0){
                    for( i in statusAdapter!!.data.indices){
                        if(i!=0){
                            statusAdapter!!.data[i].isCheck=false
                        }
                    }
                }else{
                    statusAdapter!!.data[0].isCheck=false
                }
                statusAdapter!!.data[position].isCheck=!statusAdapter!!.data[position].isCheck
                statusAdapter?.notifyDataSetChanged()
            }
        }
        val list=ArrayList<MetaValueRsp>()
        list.add(MetaValueRsp("","","全部","",false))
        list.add(MetaValueRsp("4","4","合格","",false))
        list.add(MetaValueRsp("3","3","不合格","",false))
        list.add(MetaValueRsp("1","1","整改中","",false))
        list.add(MetaValueRsp("2","2","继续整改","",false))
        statusAdapter?.setNewData(list)
    }

    /**
     * Writes the picked date to whichever field pickerTarget names. The end time is moved
     * 86,400,000 − 1 ms later, to the last millisecond of the 24 hours starting at the picked
     * value, so a range ending on that day covers the whole day.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millSeconds: Long) {
        val text=TimeUtils.formatMillis(millSeconds,TimeUtils.datePattern())
        if(pickerTarget==startTimeKey){
            startTime=millSeconds
            findViewById<RoundTextView>(R.id.tv_start_time).text=text
        }else if(pickerTarget==endTimeKey){
            endTime=millSeconds+(1000*60*60*24)-1
            findViewById<RoundTextView>(R.id.tv_end_time).text=text
        }
    }
    /**
     * Work types whose category list gets a leading 全部 item. It must stay in step with the
     * category click handler, which reads it to decide whether position 0 is exclusive.
     */
    private fun isAllOptionVisible()=workType=="0"||workType=="2"||workType=="3"||workType=="4"||workType=="7"
}
