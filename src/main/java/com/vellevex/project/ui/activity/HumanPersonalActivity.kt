/*
 * Shows one employee's digital file screen. On create it reads the name and user id from the
 * launching intent, builds the title bar, lists, charts and click listeners, then asks the
 * presenter for ten data sets keyed by that user id. Each presenter callback fills only its own
 * section, so replies can arrive in any order. Two StatusLayoutManager wrappers cover the header
 * and score blocks: loadData puts both into a loading state, and the basic and score callbacks
 * switch them to success or to a failed layout whose retry child calls loadData again. Section
 * headers fold their content and rotate an arrow; the contract, training and exam areas open a
 * photo preview or another activity.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.HumanPersonalBasicRsp
import com.vellevex.project.bean.HumanPersonalCardRsp
import com.vellevex.project.bean.HumanPersonalContractRsp
import com.vellevex.project.bean.HumanPersonalEduRsp
import com.vellevex.project.bean.HumanPersonalExpRsp
import com.vellevex.project.bean.HumanPersonalKPIRsp
import com.vellevex.project.bean.HumanPersonalPerformanceRsp
import com.vellevex.project.bean.HumanPersonalScoreRsp
import com.vellevex.project.bean.HumanPersonalTrainBarRsp
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.injection.component.DaggerHumanPersonalComponent
import com.vellevex.project.injection.module.HumanPersonalModule
import com.vellevex.project.mvp.contract.HumanPersonalContract
import com.vellevex.project.mvp.presenter.HumanPersonalPresenter
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.adapter.HumanPersonalAdapter
import com.vellevex.project.utils.ShowImageUtils
import com.vellevex.project.widget.HumamBarMarker
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.text.SimpleDateFormat
import java.util.Date

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Serves as the View of HumanPersonalContract and as the one OnClickListener for every header and
 * content row registered in initListeners, so onClick has to tell the clicked views apart by id.
 */
class HumanPersonalActivity : BaseMvpActivity<HumanPersonalPresenter>(), HumanPersonalContract.View, View.OnClickListener {

    /* 加载中的显示 */
    private var headerStatusLayout : StatusLayoutManager? = null

    /* 加载中的显示 */
    private var scoreStatusLayout : StatusLayoutManager? = null

    /* 人员姓名 */
    private var employeeName: String? = ""

    /* 人员ID */
    private var userId: String = ""

    /**
     * Attachment list of the contract, set by showPersonalContract and read when
     * ll_contract_detail is clicked. A click before the contract reply arrives finds null, and
     * previewPhotos then shows its toast.
     */
    private var contractAttachments: List<String>? = null

    /**
     * 初始化主要雷达图
     */
    private fun initRadarChart(){
        // Configures the radar chart once. showPersonalScore later supplies the five entries and
        // replaces the 100 maximum set at the end.
        val chart = findViewById<RadarChart>(R.id.radar_chart)
        //set no data text
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(resources.getColor(R.color.text_light_dark))
        // disable touch
        chart.setTouchEnabled(false)
        //disable description text
        val description = chart.description
        description.isEnabled = false
        //disable highlight on tap
        chart.setHighlightPerTapEnabled(false)
        val legend = chart.legend
        legend.isEnabled = false
        // Highlight on tap is turned off a second time here; this repeats the call made a few
        // lines above.
        chart.setHighlightPerTapEnabled(false)

        chart.setWebLineWidth(0.5f)
        chart.setWebColor(resources.getColor(R.color.text_light_dark))
        chart.setWebColorInner(resources.getColor(R.color.text_light_dark))
        chart.setWebLineWidthInner(0.5f)
        // Alpha applies to the web lines, on a 0..255 scale.
        chart.setWebAlpha(100)

        val axis = chart.xAxis
        axis.textColor = resources.getColor(R.color.color_receivable_blue)
        axis.setTextSize(10f)
        chart.getXAxis().setCenterAxisLabels(true)
        // Maps the radar's x index to a spoke label. Indices 0 to 4 match the order in which
        // showPersonalScore adds entries (contribution, jxScore, specialty, synthesis, course), so
        // moving an entry there means moving its label here. Any other index gets "".
        chart.getXAxis().setValueFormatter(object : IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                if (value == 0f) return "平均贡献值"
                if (value == 1f) return "绩效"
                if (value == 2f) return "专业能力值"
                if (value == 3f) return "综合能力值"
                if (value == 4f) return "培训值"
                return ""
            }
        })

        // The y axis sets the radial scale. Labels are hidden, and five forced rings are drawn
        // between the minimum and maximum.
        val yAxis = chart.getYAxis()
        yAxis.setDrawLabels(false)
        yAxis.setLabelCount(5, true)
        // Placeholder maximum; showPersonalScore overwrites it with the parsed "limit" value, or
        // with 0f when limit is empty or null.
        yAxis.setAxisMaximum(100f)
        yAxis.setAxisMinimum(0f)
    }

    /**
     * 旋转箭头
     */
    private fun rotateArrow(view: View, rotation: Float){
        // The pivot is set to the centre so the arrow turns in place. It is read from the current
        // size, so it only takes effect once the view has been laid out.
        view.pivotX = view.width.toFloat() / 2
        view.pivotY = view.height.toFloat() / 2
        view.rotation = rotation
    }

    /**
     * 预览附件照片
     */
    fun previewPhotos(list: List<String>?){
        // A null or empty list shows a toast and does not navigate.
        if (list != null && list.isNotEmpty()){
            // Routes to the photo viewer path with the full list, starting at position 0. The cast
            // assumes the list passed in is really an ArrayList.
            ARouter.getInstance()
                    .build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", 0)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", list as ArrayList<String>)
                    .navigation()
        }else{
            RxToast.show("暂未上传原件")
        }
    }

    /**
     * 显示基础信息
     */
    fun showBasicInfo(t: HumanPersonalBasicRsp){
        // Every field is null-safe through data?, so a reply with null data leaves all ten text
        // views empty.
        findViewById<TextView>(R.id.tv_basic_1).text = t.data?.userCode
        findViewById<TextView>(R.id.tv_basic_2).text = t.data?.fileNumber
        findViewById<TextView>(R.id.tv_basic_3).text = t.data?.idCard
        findViewById<TextView>(R.id.tv_basic_4).text = t.data?.userStatus
        findViewById<TextView>(R.id.tv_basic_5).text = t.data?.major
        findViewById<TextView>(R.id.tv_basic_6).text = t.data?.education
        findViewById<TextView>(R.id.tv_basic_7).text = t.data?.joinTiem
        findViewById<TextView>(R.id.tv_basic_8).text = t.data?.email
        findViewById<TextView>(R.id.tv_basic_9).text = t.data?.qQ
        findViewById<TextView>(R.id.tv_basic_10).text = t.data?.address
    }

    /**
     * 显示头像信息
     */
    fun showHeaderInfo(t: HumanPersonalBasicRsp){

        //  头像
        ShowImageUtils.loadCircleImage(this, findViewById(R.id.mHeaderIV), t.data!!.headPortrait?:"",
                R.drawable.icon_human_header)
        //  姓名
        findViewById<TextView>(R.id.tv_user_name).text = t.data!!.userName
        //  手机号
        findViewById<TextView>(R.id.tv_phone).text = t.data!!.phone
        //  性别 + 年龄
        val sexAge = if (!TextUtils.isEmpty(t.data!!.sex) && !TextUtils.isEmpty(t.data!!.age)){
            "${t.data!!.sex}  ${t.data!!.age}岁"
        }else if (!TextUtils.isEmpty(t.data!!.sex)){
            t.data!!.sex!!
        }else if (!TextUtils.isEmpty(t.data!!.age)){
            "  ${t.data!!.age}岁"
        }else{
            ""
        }
        findViewById<TextView>(R.id.tv_sex_age).text = sexAge
        //  公司、部门、职务
        var company = ""
        if (!TextUtils.isEmpty(t.data!!.orgName)){
            company = t.data!!.orgName!!
        }
        if (!TextUtils.isEmpty(t.data!!.deptName)){
            if (company.isNotEmpty()){
                company += " | "
            }
            company += t.data!!.deptName
        }
        if (!TextUtils.isEmpty(t.data!!.titleName)){
            if (company.isNotEmpty()){
                company += " | "
            }
            company += t.data!!.titleName
        }
        findViewById<TextView>(R.id.tv_job).text = company
    }

    /**
     * 格式化合同期限
     */
    fun formatContractPeriod(month: String?): String{
        // Maps a month count to its display text. Only 12, 36 and 60 get their own labels. Any
        // value above 500 counts as no fixed term, and every other number, 0 and negatives
        // included, gets the custom label. Example: "600" becomes the no-fixed-term text and "24"
        // the custom one. Null or "" returns "". A non-integer string makes toInt throw
        // NumberFormatException.
        month?.let {
            if (month.isNotEmpty()){
                val m = month.toInt()
                return when {
                    m == 12 -> "12个月"
                    m == 36 -> "36个月"
                    m == 60 -> "60个月"
                    m > 500 -> "无固定期限"
                    else -> "自定义"
                }
            }
        }
        return ""
    }

    /**
     * 解析String为Float，若为空，则为0
     */
    fun parseFloatOrZero(str: String?): Float{
        // Example: "85.5" gives 85.5f, while null or "" gives 0f. Any other non-numeric text makes
        // toFloat throw NumberFormatException. Charts and axis limits use this so that a missing
        // score draws as zero.
        str?.let {
            if (it.isNotEmpty()){
                return it.toFloat()
            }
        }
        return 0f
    }

    /**
     * 日期格式化
     */
    fun formatDate(s: String?): String{
        // Expects a string that wraps epoch milliseconds in parentheses. Example:
        // "/Date(1500000000000)/" gives "1500000000000", which is read as a Long and formatted as
        // yyyy-MM-dd in the device's default time zone. Null, "", or empty parentheses return "".
        s?.let {
            if (s.isNotEmpty()){
                // The bracketed part must be all digits, because toLong throws
                // NumberFormatException otherwise.
                val substringBetween = substringBetween(s, "(", ")")
                substringBetween?.let {
                    if (substringBetween.isNotEmpty()){
                        val lTime = substringBetween.toLong()
                        val date = Date(lTime)
                        val formatter = SimpleDateFormat("yyyy-MM-dd")
                        return formatter.format(date)
                    }
                }
            }
        }
        return ""
    }

    /**
     * 截取子串
     */
    fun substringBetween(str: String?, start: String, end: String): String? {
        // Uses only the first "(" and the first ")". The text between them starts one character
        // after the opener, which is why startIndex + 1 is used. Example: "a(12)b" has indices 1
        // and 4 and gives "12". When either bracket is missing the result is "", and formatDate
        // then returns "". A null str throws at the !!.
        val startIndex = str?.indexOf(start)!!
        val endIndex = str?.indexOf(end)!!
        if (startIndex >= 0 && endIndex >= 0) {
            return str?.substring(startIndex + 1, endIndex)
        }
        return ""
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Each header branch flips its content between GONE and VISIBLE, then reads the new state
        // to pick the arrow angle: content now shown gives -90f, content now hidden gives 90f. The
        // rotation must stay after the toggle, because it reads the updated visibility.
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_basic_header -> {
                findViewById<LinearLayout>(R.id.ll_basic_content).visibility = if (findViewById<LinearLayout>(R.id.ll_basic_content).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_basic_arrow), if (findViewById<LinearLayout>(R.id.ll_basic_content).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_card_header -> {
                findViewById<RecyclerView>(R.id.rc_card).visibility = if (findViewById<RecyclerView>(R.id.rc_card).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_card_arrow), if (findViewById<RecyclerView>(R.id.rc_card).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_edu_header -> {
                findViewById<RecyclerView>(R.id.rc_edu).visibility = if (findViewById<RecyclerView>(R.id.rc_edu).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_edu_arrow), if (findViewById<RecyclerView>(R.id.rc_edu).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_contract_header -> {
                findViewById<LinearLayout>(R.id.ll_contract_content).visibility = if (findViewById<LinearLayout>(R.id.ll_contract_content).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_contract_arrow), if (findViewById<LinearLayout>(R.id.ll_contract_content).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_exp_header -> {
                findViewById<RecyclerView>(R.id.rc_exp).visibility = if (findViewById<RecyclerView>(R.id.rc_exp).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_exp_arrow), if (findViewById<RecyclerView>(R.id.rc_exp).visibility != View.GONE) -90f else 90f)
            }
            // Opens the attachments from the most recent contract reply.
            R.id.ll_contract_detail ->{
                previewPhotos(contractAttachments)
            }
            R.id.ll_kpi_header ->{
                findViewById<LinearLayout>(R.id.ll_kpi_content).visibility = if (findViewById<LinearLayout>(R.id.ll_kpi_content).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_kpi_arrow), if (findViewById<LinearLayout>(R.id.ll_kpi_content).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_performance_header ->{
                findViewById<LinearLayout>(R.id.ll_performance_content).visibility = if (findViewById<LinearLayout>(R.id.ll_performance_content).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_performance_arrow), if (findViewById<LinearLayout>(R.id.ll_performance_content).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_train_header ->{
                findViewById<LinearLayout>(R.id.ll_train_content).visibility = if (findViewById<LinearLayout>(R.id.ll_train_content).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_train_arrow), if (findViewById<LinearLayout>(R.id.ll_train_content).visibility != View.GONE) -90f else 90f)
            }
            R.id.ll_exam_header ->{
                findViewById<LinearLayout>(R.id.ll_exam_content).visibility = if (findViewById<LinearLayout>(R.id.ll_exam_content).visibility != View.GONE) View.GONE else View.VISIBLE
                rotateArrow(findViewById(R.id.iv_exam_arrow), if (findViewById<LinearLayout>(R.id.ll_exam_content).visibility != View.GONE) -90f else 90f)
            }
            // The training and exam content rows open detail screens. They pass the same "name"
            // and "userId" extras that this screen received.
            R.id.ll_train_content ->{
                val intent = Intent(this, TrainActivity::class.java)
                intent.putExtra("name", employeeName)
                intent.putExtra("userId", userId)
                startActivity(intent)
            }
            R.id.ll_exam_content ->{
                val intent = Intent(this, ExamActivity::class.java)
                intent.putExtra("name", employeeName)
                intent.putExtra("userId", userId)
                startActivity(intent)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, since every helper looks its views up with
        // findViewById.
        setContentView(R.layout.activity_human_personal)
        employeeName = intent.getStringExtra("name")
        // setupViews ends in loadData, which calls the presenter. That presenter has to be
        // injected and attached by initViews before this point.
        userId = intent.getStringExtra("userId")?: ""
        setupViews()
    }

    override fun initViews() {
        // Builds the Dagger component from the base activity's component, injects the presenter
        // into this activity, then attaches this View so the presenter's callbacks reach the show
        // methods below.
        DaggerHumanPersonalComponent.builder()
            .activityComponent(activityComponent)
            .humanPersonalModule(HumanPersonalModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    /* 初始化组件 */
    fun initListeners(){
        // Every header and clickable row sends its clicks to onClick; a view that is not
        // registered here does nothing when tapped.
        findViewById<LinearLayout>(R.id.ll_basic_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_card_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_edu_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_contract_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_exp_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_contract_detail).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_kpi_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_performance_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_train_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_exam_header).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_train_content).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_exam_content).setOnClickListener(this)
    }

    /**
     * 初始化图表
     */
    fun initCharts(){
        //  初始化主要雷达图
        initRadarChart()

        //  初始化kpi柱状图
        val chartKpi = findViewById<BarChart>(R.id.bar_chart_kpi)
        // The int passed along is handed to HumamBarMarker.type: 1 for KPI, 2 for performance and
        // 3 for training.
        setupBarChart(chartKpi, 1)
        //  初始化绩效柱状图
        val chartPerformance = findViewById<BarChart>(R.id.bar_chart_performance)
        setupBarChart(chartPerformance, 2)

        //  初始化培训柱状图
        val chartTrain = findViewById<BarChart>(R.id.bar_chart_train)
        setupBarChart(chartTrain, 3)
        // setupBarChart turns the legend off, so it is turned back on only for the training chart.
        // This lets the stack labels set in fillBarChart ("required" and "elective") show for the
        // two-part bars.
        chartTrain.legend.isEnabled = true
        chartTrain.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

        //  初始化饼状图
        setupPieChart(findViewById(R.id.pie_train_total))
        setupPieChart(findViewById(R.id.pie_train_left))
        setupPieChart(findViewById(R.id.pie_train_right))
        // Extra offsets and entry labels apply only to the three training pies, which draw slice
        // labels and values outside the slices. The exam pies keep the plain setup.
        findViewById<PieChart>(R.id.pie_train_total).setExtraOffsets(10f, 10f, 10f, 10f)
        findViewById<PieChart>(R.id.pie_train_left).setExtraOffsets(10f, 10f, 10f, 10f)
        findViewById<PieChart>(R.id.pie_train_right).setExtraOffsets(10f, 10f, 10f, 10f)
        findViewById<PieChart>(R.id.pie_train_total).setDrawEntryLabels(true)
        findViewById<PieChart>(R.id.pie_train_left).setDrawEntryLabels(true)
        findViewById<PieChart>(R.id.pie_train_right).setDrawEntryLabels(true)

        //  初始化考试饼状图
        setupPieChart(findViewById(R.id.pie_exam_left))
        setupPieChart(findViewById(R.id.pie_exam_right))

    }

    /**
     * 初始化列表
     */
    fun initRecyclerViews(){
        // Each list gets a vertical LinearLayoutManager and a grey divider. Adapters are attached
        // later by the card, education and experience callbacks.
        val rcCard = findViewById<RecyclerView>(R.id.rc_card)
        rcCard.layoutManager = LinearLayoutManager(this)

        val rcEdu = findViewById<RecyclerView>(R.id.rc_edu)
        rcEdu.layoutManager = LinearLayoutManager(this)

        val rcExp = findViewById<RecyclerView>(R.id.rc_exp)
        rcExp.layoutManager = LinearLayoutManager(this)

        //  添加分割线
        rcCard.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        rcEdu.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        rcExp.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
    }

    /* 初始化头部 */
    fun initTitleBar(){
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "${employeeName}的数字档案"
        (findViewById<View>(R.id.mBackIv) as ImageView).let {
            // The back icon uses this activity as its click handler, and onClick handles mBackIv
            // by calling finish.
            it.setVisible(true)
            it.onClick2(this)
        }
    }


    /**
     * The order matters: the views, charts and listeners must exist before loadData, because
     * replies write straight into them. Both status wrappers are also built before loadData, which
     * calls their showCustomLayout.
     */
    fun setupViews(){
        //  初始化头部
        initTitleBar()
        //  初始化列表
        initRecyclerViews()
        //  初始化图表
        initCharts()
        //  初始化组件
        initListeners()

        //  初始化LoadingView
        val headerStatusLayoutManagerBuilder =
                StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_header))
        // A tap on the failed layout's mBgRCRL child or on the empty layout reloads the whole
        // screen, not only this block, because loadData reissues all ten requests.
        headerStatusLayoutManagerBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    loadData()
                }
            }
            override fun onEmptyChildClick(view: View?) {
                loadData()
            }
        })
        headerStatusLayout = headerStatusLayoutManagerBuilder.build()

        //  初始化LoadingView
        val scoreStatusLayoutManagerBuilder =
                StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_score))
        // Same retry wiring as the header block, applied to the score block.
        scoreStatusLayoutManagerBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    loadData()
                }
            }
            override fun onEmptyChildClick(view: View?) {
                loadData()
            }
        })
        scoreStatusLayout = scoreStatusLayoutManagerBuilder.build()

        loadData()
    }

    /* 加载数据 */
    fun loadData(){
        // Only the header and score blocks show a loading spinner; the other sections have no
        // loading state and are filled as their replies come in.
        headerStatusLayout?.showCustomLayout(R.layout.status_loading_layout,
                R.id.spin_kit)
        //  基础信息
        presenter.loadBasic(userId)

        scoreStatusLayout?.showCustomLayout(R.layout.status_loading_layout,
                R.id.spin_kit)
        //  主要分数
        presenter.loadScore(userId)
        //  证件
        presenter.loadCard(userId)
        //  合同信息
        presenter.loadContract(userId)
        //  加载教育信息
        presenter.loadEdu(userId)
        //  工作履历
        presenter.loadExp(userId)
        //  kpi
        presenter.loadKpi(userId)
        //  绩效
        presenter.loadPerformance(userId)
        //  培训头部
        presenter.loadTrainHeader(userId)
        //  柱状图
        presenter.loadTrainBar(userId)
    }

    /**
     * 初始化bar图表
     */
    fun setupBarChart(chart: BarChart, type: Int){
        // Shared setup for the three bar charts. Axis ranges, labels and data are set per fill in
        // fillBarChart.
        chart.setDrawBorders(true)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setPinchZoom(false)
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(resources.getColor(R.color.text_light_dark))

        val right = chart.axisRight
        right.isEnabled = false


        chart.setBorderColor(resources.getColor(R.color.color_receivable_blue))

        chart.setDoubleTapToZoomEnabled(false)

        // One marker is created per chart, and type tells it which of the three charts it belongs
        // to.
        val mv = HumamBarMarker(this)
        mv.type = type
        mv.setChartView(chart)
        chart.marker = mv

        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // This minimum of 0 is only an initial value; fillBarChart resets both ends of the x range
        // around the entries.
        xAxis.setAxisMinimum(0f)
        xAxis.setCenterAxisLabels(true)

        val yAxis = chart.getAxisLeft()
        // Bars start at 0 on the left axis, so negative scores would fall below the visible range.
        yAxis.setAxisMinimum(0f)	//设置最小值
        //检查DashPathEffect的其他构造函数，以创建虚线
        yAxis.setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
    }

    /**
     * 初始化饼状图
     */
    fun setupPieChart(chart: PieChart){
        // Shared setup for all five pies. A pie whose callback never passes its total > 0 check
        // keeps this no-data text.
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(resources.getColor(R.color.text_light_dark))
        chart.setUsePercentValues(false)

        chart.setTouchEnabled(false)
        //禁用描述文字
        val description = chart.description
        description.isEnabled = false
        chart.setHighlightPerTapEnabled(false)
        val legend = chart.legend
        legend.isEnabled = false
        // The hole covers 70 percent of the radius, which leaves room for the centre text that the
        // callbacks set through ReimbursementTool.
        chart.setHoleRadius(70f)
        // Highlight on tap is turned off a second time here; touch is already disabled above.
        chart.setHighlightPerTapEnabled(false)
        //设置旋转角度
        chart.setRotationAngle(-90f)
        //设置是否显示中心空心，(中心会变成一个洞)
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        //设置中心文本
        chart.setDrawCenterText(true)
        // 设置entry标签文本(饼图下方显示的文本)  size  color
        chart.setEntryLabelTextSize(11f)
        chart.setEntryLabelColor(resources.getColor(R.color.text_light_dark))
    }

    /**
     * 回显基本数据
     */
    override fun showPersonalBasic(rsp: HumanPersonalBasicRsp?) {
        // A non-null reply switches the header block to success and fills it. A null reply shows
        // the failed layout, whose mBgRCRL child triggers loadData.
        rsp?.let {
            headerStatusLayout?.showSuccessLayout()
            //  头像信息
            showHeaderInfo(rsp)
            //  基础信息
            showBasicInfo(rsp)
        } ?: let {
            headerStatusLayout?.showCustomLayout(R.layout.status_failed_layout,
                    R.id.mBgRCRL)
        }
    }

    /**
     * 主要分数
     */
    override fun showPersonalScore(rsp: HumanPersonalScoreRsp?) {
        // A non-null reply switches the score block to success, writes four score texts and
        // redraws the radar. A null reply shows the failed layout with its retry child.
        rsp?.let {
            scoreStatusLayout?.showSuccessLayout()
            //  分数
            findViewById<TextView>(R.id.tv_score_avg).text = it.data?.conScore
            findViewById<TextView>(R.id.tv_score_zy).text = it.data?.specialtyScore
            findViewById<TextView>(R.id.tv_score_zh).text = it.data?.synthesisScore
            findViewById<TextView>(R.id.tv_score_train).text = it.data?.courseScore

            //  雷达图
            val entries = ArrayList<RadarEntry>()

            // The five entries are added in the order expected by the radar's x-axis formatter; a
            // missing score draws at 0.
            entries.add(RadarEntry(parseFloatOrZero(it.data?.conScore)))
            entries.add(RadarEntry(parseFloatOrZero(it.data?.jxScore)))
            entries.add(RadarEntry(parseFloatOrZero(it.data?.specialtyScore)))
            entries.add(RadarEntry(parseFloatOrZero(it.data?.synthesisScore)))
            entries.add(RadarEntry(parseFloatOrZero(it.data?.courseScore)))

            val dataSet = RadarDataSet(entries, "")
            dataSet.setColor(resources.getColor(R.color.color_receivable_blue))
            dataSet.setDrawFilled(true)
            dataSet.setFillColor(resources.getColor(R.color.color_receivable_blue))
            dataSet.setFillAlpha(40)
            dataSet.setLineWidth(1f)
            dataSet.setDrawHighlightIndicators(false)

            val data = RadarData()
            data.addDataSet(dataSet)
            data.setDrawValues(false)

            // The radar's top ring becomes the server's limit, replacing the 100 set in
            // initRadarChart. Example: limit "150" and conScore "75" put the first point halfway
            // out. An empty limit gives a maximum of 0.
            findViewById<RadarChart>(R.id.radar_chart).yAxis.setAxisMaximum(parseFloatOrZero(it.data?.limit))
            findViewById<RadarChart>(R.id.radar_chart).data = data
        }?:let {
            scoreStatusLayout?.showCustomLayout(R.layout.status_failed_layout,
                    R.id.mBgRCRL)
        }
    }

    /**
     * 证件
     */
    override fun showPersonalCard(rsp: HumanPersonalCardRsp?) {
        // A null or empty reply hides the list, and a later non-empty reply shows it again.
        // Because the header toggle also works on this view's visibility, a reply can undo what
        // the user folded.
        if (rsp != null && rsp.data != null && rsp.data!!.isNotEmpty()){
            findViewById<RecyclerView>(R.id.rc_card).visibility = View.VISIBLE
            val cardList = ArrayList<HumanPersonalAdapter.HumanPersonalBean>()
            for (i in rsp.data!!){
                val bean = HumanPersonalAdapter.HumanPersonalBean()
                // Row type 0 is passed to HumanPersonalAdapter for card rows; the education and
                // experience lists use 1 and 2.
                bean.type = 0
                bean.cardType = i.type
                bean.cardRightText = i.certificateNO
                if (i.fJList != null && i.fJList!!.isNotEmpty()){
                    // Only the first attachment is used as the row image, while tags keeps the
                    // whole list for the click preview.
                    bean.imageUrl = i.fJList!![0]
                }
                bean.tags = i.fJList
                cardList.add(bean)
            }

            val adapter = HumanPersonalAdapter()
            adapter.setNewData(cardList)
            // The position indexes cardList, the same list given to the adapter, so item and bean
            // always match.
            adapter.setOnItemClickListener { _, _, position ->
                val bean = cardList[position]
                //  预览
                previewPhotos(bean.tags)
            }
            findViewById<RecyclerView>(R.id.rc_card).adapter = adapter
        }else{
            findViewById<RecyclerView>(R.id.rc_card).visibility = View.GONE
        }
    }

    /**
     * 合同信息
     */
    override fun showPersonalContract(rsp: HumanPersonalContractRsp?) {
        // A null reply leaves the contract texts and the stored attachments as they were.
        rsp?.let {
            findViewById<TextView>(R.id.tv_contract_1).text = it.data?.startTime
            findViewById<TextView>(R.id.tv_contract_2).text = it.data?.endTime
            findViewById<TextView>(R.id.tv_contract_3).text = formatContractPeriod(it.data?.month)
            contractAttachments = it.data?.hTFJ
        }

    }

    /**
     * 教育履历
     */
    override fun showPersonalEdu(rsp: HumanPersonalEduRsp?) {

        // Same show and hide rule as the card list. Each row's time is the two formatted dates
        // joined by a dash, so a missing date shows as an empty side.
        if (rsp != null && rsp.data != null && rsp.data!!.isNotEmpty()){
            findViewById<RecyclerView>(R.id.rc_edu).visibility = View.VISIBLE
            val list = ArrayList<HumanPersonalAdapter.HumanPersonalBean>()
            for (i in rsp.data!!){
                val bean = HumanPersonalAdapter.HumanPersonalBean()
                bean.type = 1
                bean.eduTime = "${formatDate(i.beginDate)} — ${formatDate(i.endDate)}"
                bean.eduTitle = i.schoolName
                bean.eduRight2 = i.specialty
                bean.eduRight1 = i.job
                list.add(bean)
            }

            val adapter = HumanPersonalAdapter()
            adapter.setNewData(list)

            findViewById<RecyclerView>(R.id.rc_edu).adapter = adapter
        }else{
            findViewById<RecyclerView>(R.id.rc_edu).visibility = View.GONE
        }
    }

    /**
     * 工作履历
     */
    override fun showPersonalExp(rsp: HumanPersonalExpRsp?) {

        // Like education, but with type 2, and the row's job is stored in eduRightOther rather
        // than eduRight1.
        if (rsp != null && rsp.data != null && rsp.data!!.isNotEmpty()){
            findViewById<RecyclerView>(R.id.rc_exp).visibility = View.VISIBLE
            val list = ArrayList<HumanPersonalAdapter.HumanPersonalBean>()
            for (i in rsp.data!!){
                val bean = HumanPersonalAdapter.HumanPersonalBean()
                bean.type = 2
                bean.eduTime = "${formatDate(i.beginDate)} — ${formatDate(i.endDate)}"
                bean.eduTitle = i.name
                bean.eduRightOther = i.job
                list.add(bean)
            }

            val adapter = HumanPersonalAdapter()
            adapter.setNewData(list)
            findViewById<RecyclerView>(R.id.rc_exp).adapter = adapter
        }else{
            findViewById<RecyclerView>(R.id.rc_exp).visibility = View.GONE
        }
    }

    /**
     * Bars sit at index + 0.5, so each bar is centred inside its one-unit slot. fillBarChart pads
     * the x range by the same amount on each side.
     */
    private val barXOffset = 0.5f

    /**
     * 填充柱状图
     */
    fun fillBarChart(chart: BarChart, aXisList: List<String>, entrys: List<BarEntry>, showTwoSeries: Boolean){
        // Example with three entries at x 0.5, 1.5 and 2.5: the axis runs from 0 to 3 with 4
        // forced labels. Centred labels land at 0.5, 1.5 and 2.5, and toInt maps them to aXisList
        // indices 0, 1 and 2. Any label at or past the list size shows "".
        val data = BarData()
        val dataSet = BarDataSet(entrys, "")
        // For stacked entries, the two stack labels and two colours match the order of the float
        // array built in showPersonalTrainBar: required score first, then elective.
        if (showTwoSeries){
            dataSet.setStackLabels(arrayOf("必修课程", "选修课程"))
            dataSet.setColors(*intArrayOf(resources.getColor(R.color.color_receivable_blue), resources.getColor(R.color.train_pie_green_color)))
        }else{
            dataSet.setColor(resources.getColor(R.color.color_receivable_blue))
        }
        data.addDataSet(dataSet)

        // One label is forced per slot boundary, which is size + 1 for size bars, so the positions
        // line up with the one-unit slots.
        chart.xAxis.setLabelCount(aXisList.size + 1, true)

        chart.xAxis.setAxisMinimum(data.getXMin() - barXOffset)
        chart.xAxis.setAxisMaximum(data.getXMax() + barXOffset)
        chart.xAxis.setValueFormatter(object : IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                if (value < 0 || value >= aXisList.size) return ""
                return aXisList[value.toInt()]
            }
        })

        // A width of 0.4 leaves a gap of 0.6 in each one-unit slot.
        data.setBarWidth(0.4f)

        chart.data = data
        chart.invalidate()
    }

    /**
     * 填充饼状图
     */
    fun fillPieChart(chart: PieChart, dataSet: PieDataSet, unit: String){
        // Example: a value of 12.6 with unit "分" is drawn as "13分", because Math.round rounds to
        // the nearest whole number. The exam pies pass "" and also turn values off.
        val data = PieData()
        data.addDataSet(dataSet)
        data.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                return Math.round(value).toString() + unit
            }
        })
        data.setValueTextSize(11f)
        data.setValueTextColor(resources.getColor(R.color.grey_500))
        chart.data = data
        // Clears any earlier highlight before the redraw, since the new data set may have fewer
        // slices.
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * KPI
     */
    override fun showPersonalKpi(rsp: HumanPersonalKPIRsp?) {
        // The max, min and average texts are written whenever the reply is non-null, even when the
        // monthly list is empty. When data is null they show the text "null".
        rsp?.let {
            findViewById<TextView>(R.id.tv_kpi_max).text = "最高值  ${it.data?.maxScore}分"
            findViewById<TextView>(R.id.tv_kpi_min).text = "最低值  ${it.data?.minScore}分"
            findViewById<TextView>(R.id.tv_kpi_avg).text = "平均值  ${it.data?.avgScore}分"

            it.data?.let {
                // An empty or missing monthly list leaves the KPI chart untouched; return@let only
                // leaves the inner let.
                if (it.dataList ==null || it.dataList!!.isEmpty()) return@let

                val aXisList= ArrayList<String>()
                val entrys = ArrayList<BarEntry>()
                for ((index, i) in it.dataList!!.withIndex()){
                    aXisList.add("${i.mouth}月")
                    // The label is the month number with a month suffix. The score is parsed with
                    // 0f as the fallback, and the source row is attached as the entry's data
                    // object.
                    entrys.add(BarEntry(index + barXOffset, parseFloatOrZero(i.monthlyScore), i))
                }
                //  填充数据
                val chart = findViewById<BarChart>(R.id.bar_chart_kpi)
                fillBarChart(chart, aXisList, entrys, false)
            }
        }
    }

    /**
     * 绩效、考试
     */
    override fun showPersonalPerformance(rsp: HumanPersonalPerformanceRsp?) {
        // A null reply changes nothing. Otherwise the three summary texts, the monthly bars and
        // the two exam pies are each filled only when their own data is present.
        rsp?.let {
            findViewById<TextView>(R.id.tv_performance_max).text = "最高值  ${it.data?.performance?.max}分"
            findViewById<TextView>(R.id.tv_performance_min).text = "最低值  ${it.data?.performance?.min}分"
            findViewById<TextView>(R.id.tv_performance_avg).text = "平均值  ${it.data?.performance?.avg}分"

            it.data?.let {
                if (it.performance?.histogram !=null && it.performance?.histogram!!.isNotEmpty()){
                    val aXisList= ArrayList<String>()
                    val entrys = ArrayList<BarEntry>()
                    for ((index, i) in it.performance!!.histogram!!.withIndex()){
                        // Performance months are used as the label exactly as given, with no
                        // suffix added, and month must be non-null.
                        aXisList.add(i.month!!)
                        entrys.add(BarEntry(index + barXOffset, parseFloatOrZero(i.score), i))
                    }
                    //  填充数据
                    val chart = findViewById<BarChart>(R.id.bar_chart_performance)
                    fillBarChart(chart, aXisList, entrys, false)
                }

                // When examination is present, both its specialty and synthetical parts and their
                // paperScore and score fields must be non-null numeric strings; the !! and toFloat
                // calls throw otherwise.
                it.examination?.let {
                    val zbData = it.specialty?.paperScore!!.toFloat()
                    val zbAuData = it.specialty?.score!!.toFloat()
                    val zhData = it.synthetical?.paperScore!!.toFloat()
                    val zhAuData = it.synthetical?.score!!.toFloat()

                    // Each exam pie is drawn only when the paper's total is positive. It shows the
                    // achieved score and the rest of the paper. Example: paper 100 and score 80
                    // give slices of 80 and 20, with "80.0" in the centre, since the Float's
                    // toString is used.
                    if (zbData > 0){
                        val entries = ArrayList<PieEntry>()
                        entries.add(PieEntry(zbAuData, ""))
                        entries.add(PieEntry(zbData - zbAuData, ""))
                        val dataSet = PieDataSet(entries, "")
                        //  填充颜色
                        dataSet.setColors(
                                listOf(
                                        resources.getColor(R.color.train_pie_green_color),
                                        resources.getColor(R.color.train_pie_light_grey_color)
                                )
                        )
                        dataSet.setDrawValues(false)
                        val chart = findViewById<PieChart>(R.id.pie_exam_left)
                        chart.centerText = ReimbursementTool.buildBoldTitleWithNewline(zbAuData.toString(), "专业能力分")
                        fillPieChart(chart, dataSet, "")
                    }
                    if (zhData > 0){
                        val entries = ArrayList<PieEntry>()
                        entries.add(PieEntry(zhAuData, ""))
                        entries.add(PieEntry(zhData - zhAuData, ""))
                        val dataSet = PieDataSet(entries, "")
                        //  填充颜色
                        dataSet.setColors(
                                listOf(
                                        resources.getColor(R.color.train_pie_green_color),
                                        resources.getColor(R.color.train_pie_light_grey_color)
                                )
                        )
                        dataSet.setDrawValues(false)
                        val chart = findViewById<PieChart>(R.id.pie_exam_right)
                        chart.centerText = ReimbursementTool.buildBoldTitleWithNewline(zhAuData.toString(), "综合能力分")
                        fillPieChart(chart, dataSet, "")
                    }

                }
            }
        }
    }

    /**
     * 培训
     */
    override fun showTrainHeader(rsp: TrainHeaderRsp?) {

        // Every field read with !! must be present whenever the reply is non-null. All three
        // training pies depend on this one reply.
        rsp?.let {
            //  总数据分数
            val requiredCompletedPoints = it.data?.actualRequiredScore!!.toFloat()
            val optionalCompletedPoints = it.data?.actualUnRequiredScore!!.toFloat()
            val requiredNotCompletedPoints = it.data?.requiredNotDoneScore!!.toFloat()
            val optionalNotCompletedPoints = it.data?.unRequiredNotDoneScore!!.toFloat()

            // The total pie is drawn only when the four point values sum above 0. Example: 30, 10,
            // 20 and 0 give four slices, whose values are labelled "30分", "10分", "20分" and "0分".
            if (requiredCompletedPoints+optionalCompletedPoints+requiredNotCompletedPoints+optionalNotCompletedPoints > 0){
                val pieEntries = ArrayList<PieEntry>()
                pieEntries.add(PieEntry(requiredCompletedPoints, "必修已完成"))
                pieEntries.add(PieEntry(optionalCompletedPoints, "选修已完成"))
                pieEntries.add(PieEntry(requiredNotCompletedPoints, "必修未完成"))
                pieEntries.add(PieEntry(optionalNotCompletedPoints, "选修未完成"))

                val pieDataSet = PieDataSet(pieEntries, "")
                //  饼图块之间的间隔
                pieDataSet.setSliceSpace(1f)
                pieDataSet.setDrawValues(true)
                pieDataSet.setValueLineColor(resources.getColor(R.color.text_light_dark))
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                //  颜色
                pieDataSet.setColors(listOf(
                        resources.getColor(R.color.train_pie_green_color),
                        resources.getColor(R.color.train_pie_green_color),
                        resources.getColor(R.color.train_pie_dark_grey_color),
                        resources.getColor(R.color.train_pie_light_grey_color)
                ))

                //  中心文字
                val totalPoints = it.data?.totalPoints!!
                // The centre shows totalPoints exactly as the server sends it, not the sum of the
                // four slices.
                val chart = findViewById<PieChart>(R.id.pie_train_total)
                chart.centerText = ReimbursementTool.buildBoldTitleWithNewline(totalPoints.toString(), "总分")
                //  填充数据
                fillPieChart(chart, pieDataSet, "分")
            }

            //  必修课数据
            val requiredCourseTotal = it.data?.requiredCount!!.toFloat()
            val optionalCourseTotal = it.data?.unRequiredCount!!.toFloat()
            // Each course pie is drawn only when its total count is above 0. The centre shows that
            // total as a Float string, such as "5.0", while the slices show done and not-done
            // counts with the "门" suffix.
            if (requiredCourseTotal > 0){
                val pieEntries = ArrayList<PieEntry>()

                val requiredCompletedTotal = it.data?.requiredDoneCount!!.toFloat()
                val requiredNotCompletedTotal = it.data?.requiredNotDoneCount!!.toFloat()

                pieEntries.add(PieEntry(requiredCompletedTotal, "已完成"))
                pieEntries.add(PieEntry(requiredNotCompletedTotal, "未完成"))

                val pieDataSet = PieDataSet(pieEntries, "")
                //  饼图块之间的间隔
                pieDataSet.setSliceSpace(1f)
                // Unlike the total pie, setDrawValues is not called here, so the data set's
                // default decides whether values are drawn.
                pieDataSet.setValueLineColor(resources.getColor(R.color.text_light_dark))
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                //  颜色
                pieDataSet.setColors(listOf(
                        resources.getColor(R.color.train_pie_green_color),
                        resources.getColor(R.color.train_pie_light_grey_color)
                ))
                //  中心文字
                val chart = findViewById<PieChart>(R.id.pie_train_left)
                chart.centerText = ReimbursementTool.buildBoldTitleWithNewline(requiredCourseTotal.toString(), "总门数")
                //  填充数据
                fillPieChart(chart, pieDataSet, "门")
            }
            //  选修课数据
            if (optionalCourseTotal > 0){
                val pieEntries = ArrayList<PieEntry>()

                val optionalCompletedTotal = it.data?.unRequiredDoneCount!!.toFloat()
                val optionalNotCompletedTotal = it.data?.unRequiredNotDoneCount!!.toFloat()
                
                pieEntries.add(PieEntry(optionalCompletedTotal, "已完成"))
                pieEntries.add(PieEntry(optionalNotCompletedTotal, "未完成"))
                
                val pieDataSet = PieDataSet(pieEntries, "")
                //  饼图块之间的间隔
                pieDataSet.setSliceSpace(1f)
                pieDataSet.setValueLineColor(resources.getColor(R.color.text_light_dark))
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                //  颜色
                pieDataSet.setColors(listOf(
                        resources.getColor(R.color.train_pie_green_color),
                        resources.getColor(R.color.train_pie_light_grey_color)
                ))
                //  中心文字
                val chart = findViewById<PieChart>(R.id.pie_train_right)
                chart.centerText = ReimbursementTool.buildBoldTitleWithNewline(optionalCourseTotal.toString(), "总门数")
                //  填充数据
                fillPieChart(chart, pieDataSet, "门")
            }
        }
    }

    /**
     * 培训柱状图
     */
    override fun showPersonalTrainBar(rsp: HumanPersonalTrainBarRsp?) {
        // A null or empty reply leaves the training bar chart as it was. Each month must be
        // non-null because of the !!.
        if (rsp != null && rsp.data != null && rsp.data!!.isNotEmpty()){
            val aXisList= ArrayList<String>()
            val entrys = ArrayList<BarEntry>()
            for ((index, i) in rsp.data!!.withIndex()){
                aXisList.add("${i.month!!}月")
                // Each month becomes one stacked bar: required score at the bottom, elective on
                // top. The order must match the stack labels and colours applied in fillBarChart
                // when showTwoSeries is true.
                entrys.add(BarEntry(index + barXOffset, floatArrayOf(parseFloatOrZero(i.requiredScore), parseFloatOrZero(i.unRequiredScore)), i))
            }
            val chart = findViewById<BarChart>(R.id.bar_chart_train)
            fillBarChart(chart, aXisList, entrys, true)
        }
    }
}
