/*
 * Collects filter criteria for a training-course search and returns them to the calling activity
 * as a result. Text fields and pickers each write into one of six string fields through the
 * setters. The confirm button packs those fields into an Intent with RESULT_OK and finishes, while
 * reset clears fields and views together. The teacher list is requested through the presenter that
 * initViews injects, comes back through showTeacherList, and is cached in teacherItems so later
 * taps reopen the selector without a new request.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.TrainTeacherListRsp
import com.vellevex.project.injection.component.DaggerTrainCourseSearchComponent
import com.vellevex.project.injection.module.TrainCourseSearchModule
import com.vellevex.project.mvp.contract.TrainCourseSearchContract
import com.vellevex.project.mvp.presenter.TrainCourseSearchPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.widget.SelectionDialog.SelectionDialogItem
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import kotlinx.android.synthetic.main.activity_train_course_search.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class TrainCourseSearchActivity : BaseMvpActivity<TrainCourseSearchPresenter>(), TrainCourseSearchContract.View, View.OnClickListener {
    /**
     * Each filter starts as an empty string and is sent back unchanged on confirm, so the caller
     * receives "" for any criterion the user never set.
     */
    private var year: String = ""
    private var name: String = ""
    private var category: String = ""
    private var teacher: String = ""
    private var minScore: String = ""
    private var maxScore: String = ""

    /**
     * Sets the title and shows the back icon, sending its clicks to onClick, where the mBackIv
     * case finishes the activity.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "高级查询"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    /**
     * Wires every clickable row and both buttons to this activity's onClick and mirrors each text
     * field into its backing field on every keystroke, so the fields already match the screen when
     * confirm is pressed.
     */
    private fun setupViews() {
        initTitleBar()
        tv_confrim.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
        ll_year.setOnClickListener(this)
        ll_category.setOnClickListener(this)
        ll_teacher.setOnClickListener(this)
        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Reads the whole current text rather than the changed range, so the stored name
                // always equals what the field shows.
                setName(et_name.text.toString())
            }
        })
        et_min_score.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                setMinScore(et_min_score.text.toString())
            }
        })
        et_max_score.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                setMaxScore(et_max_score.text.toString())
            }
        })
    }

    /**
     * 显示老师列表
     */
    fun showTeacherListWith(teacherList: List<SelectionDialogItem>?) {
        // Used both on the first load from showTeacherList and on later taps that reuse the cache;
        // a null or empty list only shows a toast and opens no dialog.
        if (null == teacherList || teacherList.isNullOrEmpty()) {
            RxToast.normal("没有可供选择的讲师")
            return
        }

        val fragment = SelectFragment<SelectionDialogItem>()

        // The dialog is shown first and filled afterwards through the background-then-UI hop
        // below.
        fragment.show(supportFragmentManager, SelectFragment::class.java.getSimpleName())
        fragment.setOnSureListener(object:SelectFragment.OnSureLinstener<SelectionDialogItem>{
            override fun onSure(dataSet: Set<SelectionDialogItem>) {
                // Only the first element of the confirmed set is used, so the selection acts as
                // single-choice; its a value is both stored as the teacher filter and shown in
                // tv_teacher.
                val selectedItem = dataSet.first()
                setTeacher(selectedItem.a)
                tv_teacher.text = selectedItem.a
            }
        })
        // Hopping to a background thread and back posts addItems to a later UI-thread turn, after
        // show has been requested for the fragment.
        Run.onBackground(Action{
            Run.onUiAsync(Action{
                fragment.addItems(teacherList as MutableList<SelectionDialogItem>)
            })
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_course_search)
        // setupViews runs after setContentView because the synthetic view references it uses
        // resolve against this layout.
        setupViews()
    }

    /**
     * Builds the Dagger component from the shared activityComponent, injects presenter, then
     * attaches this view so presenter results can reach showTeacherList.
     */
    override fun initViews() {
        val builder = DaggerTrainCourseSearchComponent.builder()
        builder.activityComponent(activityComponent)
        builder.module(TrainCourseSearchModule())
        builder.build().inject(this)
        presenter.attachView(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.ll_year -> {
                // With no year chosen yet the picker opens at KPITool.getCurrentYear(); otherwise
                // it opens at the stored year, parsed with pattern "yyyy" into milliseconds for
                // setCurrentMillseconds.
                val currYear = year.takeIf { !TextUtils.isEmpty(it) } ?: KPITool.getCurrentYear()
                val mDate = KPITool.StrToDate(currYear, "yyyy")
                val mYear = mDate.time
                // selectable range: 3650 days before and after now
                val timePickerView = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                        .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                        .setCurrentMillseconds(mYear)
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack(OnDateSetListener { _, millseconds ->
                                val text = TimeUtils.formatTime(millseconds, TimeUtils.getYearFormat())
                                // The label gets the 年 suffix, but only the bare formatted text is
                                // stored as the year filter.
                                tv_year.text = "$text" + "年"
                                setYear(text!!)
                            })
                        .build()
                timePickerView.show(supportFragmentManager, "YEAR")
            }
            // The category options carry their code in c: "0", "1", and "" for 全部, so picking 全部
            // stores an empty category, the same as never choosing one.
            R.id.ll_category -> {
                val mCategoryDataList = ArrayList<SelectionDialogItem>()
                mCategoryDataList.add(createItem("素质培训", "", "0"))
                mCategoryDataList.add(createItem("技术培训", "", "1"))
                mCategoryDataList.add(createItem("全部", "", ""))

                val fragment = SelectFragment<SelectionDialogItem>()

                fragment.show(supportFragmentManager, SelectFragment::class.java.getSimpleName())
                fragment.setOnSureListener(object:SelectFragment.OnSureLinstener<SelectionDialogItem>{
                    override fun onSure(dataSet: Set<SelectionDialogItem>) {
                        val selected = dataSet.first()
                        // The filter stores c, the code, while the label shows a, so the returned
                        // category differs from the displayed text.
                        setCategory(selected.c)
                        tv_category.text = selected.a
                    }
                })

                Run.onBackground(Action{
                    Run.onUiAsync(Action{
                        fragment.addItems(mCategoryDataList)
                    })
                })
            }
            R.id.ll_teacher -> {
                // Only an empty cache triggers a load through the presenter; once showTeacherList
                // has filled teacherItems, later taps reuse it without a new request.
                if (teacherItems.isNullOrEmpty()){
                    presenter.loadTeacherList()
                }else{
                    showTeacherListWith(teacherItems)
                }
            }
            // Returns all six filters under the keys year, name, category, teacher, min_score and
            // max_score; the scores stay raw text with no numeric or range check here.
            R.id.tv_confrim -> {
                val intent = Intent()
                intent.putExtra("year", year)
                intent.putExtra("name", name)
                intent.putExtra("category", category)
                intent.putExtra("teacher", teacher)
                intent.putExtra("min_score", minScore)
                intent.putExtra("max_score", maxScore)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.tv_reset -> {
                resetFilters()
            }
        }
    }

    /**
     * Clears the fields, then the views; setting the edit texts to null fires their watchers,
     * which write the empty text back into name and the scores, so both end empty.
     */
    fun resetFilters() {
        year = ""
        name = ""
        category = ""
        teacher = ""
        minScore = ""
        maxScore = ""
        et_name.setText(null)
        tv_year.setText(null)
        tv_category.setText(null)
        tv_teacher.setText(null)
        et_min_score.setText(null)
        et_max_score.setText(null)
    }

    fun setYear(year: String) {
        this.year = year
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setMinScore(minScore: String) {
        this.minScore = minScore
    }

    fun setMaxScore(maxScore: String) {
        this.maxScore = maxScore
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setTeacher(teacher: String) {
        this.teacher = teacher
    }

    /**
     * Stores a, b and id into the item's a, b and c; teacher items pass a count label as b and
     * leave c empty, which is why setTeacher reads a.
     */
    fun createItem(a: String, b: String="", id:String=""): SelectionDialogItem {
        val item = SelectionDialogItem()
        item.a = a
        item.b = b
        item.c = id
        return item
    }

    /**
     * Cache filled only by showTeacherList and read by the ll_teacher click.
     */
    private val teacherItems = ArrayList<SelectionDialogItem>()

    /**
     * A null response shows the load-failed toast, an empty data list shows the no-teacher toast,
     * and otherwise the cache is rebuilt and the selector opened.
     */
    override fun showTeacherList(rsp: TrainTeacherListRsp?) {
        if (rsp != null) {
            if (rsp.data?.size!! > 0) {
                teacherItems.clear()
                for (teacher in rsp.data) {
                    // Each entry uses speakerName, or "" when it is null, with b built from count;
                    // for example, count 3 gives "共3门".
                    teacherItems.add(createItem(teacher.speakerName ?: "", "共"+teacher.count+"门"))
                }
                showTeacherListWith(teacherItems)
            } else {
                RxToast.normal("没有可供选择的讲师")
            }
        } else {
            RxToast.normal("获取讲师列表失败")
        }
    }
}
