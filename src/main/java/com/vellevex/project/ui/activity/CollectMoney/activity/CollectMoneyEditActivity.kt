/*
 * Shows and edits one project's yearly collection plan. The detail for the chosen year is
 * requested through the presenter, shown in read-only views, and copied into the presenter's
 * shared save request, mPresenter.req. A header button switches to edit mode, where twelve month
 * EditTexts and a plan-total EditText replace the text views. Each change in those fields is
 * written back into mPresenter.req by a TextWatcher, and the months are re-summed into tv_total. A
 * second tap submits mPresenter.req, and a successful save leaves edit mode and reloads, while a
 * year picker changes req.year and reloads.
 */
package com.vellevex.project.ui.activity.CollectMoney.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailRsp
import com.vellevex.project.ui.activity.CollectMoney.injection.component.DaggerCollectMoneyEditComponent
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneyEditModule
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyEditContract
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneyEditPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.math.BigDecimal

/**
 * Acts as the view of the edit contract: showDetail takes a loaded detail and showSaveResult takes
 * a save outcome. The activity handles its own back, toggle and year-row clicks in onClick.
 */
class CollectMoneyEditActivity : BaseMvpActivity<CollectMoneyEditPresenter>(),
    CollectMoneyEditContract.View, View.OnClickListener {

    /**
     * Read from the intent extra of the same name in onCreate, and left empty when the extra is
     * missing. It is sent with every detail request and stored in the save request.
     */
    private var projectId = ""
    /**
     * False shows the read-only text views and true shows the editable fields. It turns true on
     * the first toggle tap and turns false again only after a save reported as success.
     */
    private var editMode = false
    /**
     * Guards the one-time watcher registration in refreshEditViews, which runs from setupViews,
     * every showDetail and every toggle tap. Without it, each run would add one more watcher per
     * field, so a single keystroke would write the request several times.
     */
    private var watchersAdded = false
    // Ten years in milliseconds: the year picker's range before and after now
    private val YEAR_UNIT = 10L * 365 * 24 * 60 * 60 * 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_money_edit)
        projectId = intent.getStringExtra("projectId") ?: ""
        // setupViews must run before loadDetail, because it sets req.year and req.projectId, which
        // loadDetail reads.
        setupViews()
        loadDetail()
    }

    private fun initTitleBar() {
        findViewById<ImageView>(R.id.mBackIv).apply {
            setVisible(this, true)
            onClick2(this, this@CollectMoneyEditActivity)
        }
        findViewById<TextView>(R.id.mTitleTv).text = "收款计划"
    }

    private fun setupViews() {
        initTitleBar()
        refreshEditViews()
        // The save request gets the project and the current year here, before any detail arrives;
        // showDetail later adds the record id and the amounts.
        mPresenter.req.projectId = projectId
        mPresenter.req.year = KPITool.getCurrentYear()
        findViewById<TextView>(R.id.tv_time).text = mPresenter.req.year
        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener(this)
    }

    private fun loadDetail() {
        // The detail query is a fresh request built from the year held in the save request, which
        // is how a year chosen in the picker takes effect.
        val req = CollectMoneyDetailReq(mPresenter.req.year, projectId)
        mPresenter.loadDetail(req)
    }

    /**
     * Switches every amount cell between its read-only TextView and its EditText according to
     * editMode, and swaps the header icon. The two branches must stay mirror images, or a cell
     * would show both views or neither.
     */
    private fun refreshEditViews() {
        val shareIv = findViewById<ImageView>(R.id.mShareIV)
        setVisible(shareIv, true)
        onClick2(shareIv, this)
        if (editMode) {
            shareIv.setImageResource(R.drawable.contract_done)
            findViewById<TextView>(R.id.tv_month1).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month3).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month4).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month5).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month6).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month7).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month8).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month9).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month10).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month11).visibility = View.GONE
            findViewById<TextView>(R.id.tv_month12).visibility = View.GONE
            findViewById<EditText>(R.id.et_month1).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month2).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month3).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month4).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month5).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month6).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month7).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month8).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month9).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month10).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month11).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month12).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_plan_total).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_plan_total).visibility = View.GONE
        } else {
            shareIv.setImageResource(R.drawable.contract_edit)
            findViewById<TextView>(R.id.tv_month1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month6).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month7).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month8).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month9).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month10).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month11).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month12).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_month1).visibility = View.GONE
            findViewById<EditText>(R.id.et_month2).visibility = View.GONE
            findViewById<EditText>(R.id.et_month3).visibility = View.GONE
            findViewById<EditText>(R.id.et_month4).visibility = View.GONE
            findViewById<EditText>(R.id.et_month5).visibility = View.GONE
            findViewById<EditText>(R.id.et_month6).visibility = View.GONE
            findViewById<EditText>(R.id.et_month7).visibility = View.GONE
            findViewById<EditText>(R.id.et_month8).visibility = View.GONE
            findViewById<EditText>(R.id.et_month9).visibility = View.GONE
            findViewById<EditText>(R.id.et_month10).visibility = View.GONE
            findViewById<EditText>(R.id.et_month11).visibility = View.GONE
            findViewById<EditText>(R.id.et_month12).visibility = View.GONE
            findViewById<EditText>(R.id.et_plan_total).visibility = View.GONE
            findViewById<TextView>(R.id.tv_plan_total).visibility = View.VISIBLE
        }
        // The watchers are attached on the first call, which comes from setupViews, so they are
        // already listening when showDetail fills the EditTexts; index 0 marks the plan-total
        // field.
        if (watchersAdded) return
        watchersAdded = true
        addMonthWatcher(findViewById<EditText>(R.id.et_month1), 1)
        addMonthWatcher(findViewById<EditText>(R.id.et_month2), 2)
        addMonthWatcher(findViewById<EditText>(R.id.et_month3), 3)
        addMonthWatcher(findViewById<EditText>(R.id.et_month4), 4)
        addMonthWatcher(findViewById<EditText>(R.id.et_month5), 5)
        addMonthWatcher(findViewById<EditText>(R.id.et_month6), 6)
        addMonthWatcher(findViewById<EditText>(R.id.et_month7), 7)
        addMonthWatcher(findViewById<EditText>(R.id.et_month8), 8)
        addMonthWatcher(findViewById<EditText>(R.id.et_month9), 9)
        addMonthWatcher(findViewById<EditText>(R.id.et_month10), 10)
        addMonthWatcher(findViewById<EditText>(R.id.et_month11), 11)
        addMonthWatcher(findViewById<EditText>(R.id.et_month12), 12)
        addMonthWatcher(findViewById<EditText>(R.id.et_plan_total), 0)
    }

    /**
     * A null response changes nothing. Otherwise it reapplies the current mode, then fills both
     * the read-only and the editable copy of each amount so that either mode shows the same
     * numbers.
     */
    override fun showDetail(rsp: CollectMoneyDetailRsp?) {
        rsp?.let {
            refreshEditViews()
            findViewById<TextView>(R.id.tv_project_name).text = it.data?.projectName
            findViewById<TextView>(R.id.tv_contract_money).text = it.data?.contractAmount
            findViewById<TextView>(R.id.tv_received_money).text = it.data?.receivableAmount
            findViewById<TextView>(R.id.tv_plan_total).text = it.data?.receivable
            findViewById<EditText>(R.id.et_plan_total).setText(it.data?.receivable)
            findViewById<TextView>(R.id.tv_plan_month).text = it.data?.monthAmount
            findViewById<TextView>(R.id.tv_total).text = it.data?.total
            findViewById<TextView>(R.id.tv_month1).text = it.data?.jan
            findViewById<TextView>(R.id.tv_month2).text = it.data?.feb
            findViewById<TextView>(R.id.tv_month3).text = it.data?.mar
            findViewById<TextView>(R.id.tv_month4).text = it.data?.apr
            findViewById<TextView>(R.id.tv_month5).text = it.data?.may
            findViewById<TextView>(R.id.tv_month6).text = it.data?.jun
            findViewById<TextView>(R.id.tv_month7).text = it.data?.jul
            findViewById<TextView>(R.id.tv_month8).text = it.data?.aug
            findViewById<TextView>(R.id.tv_month9).text = it.data?.sep
            findViewById<TextView>(R.id.tv_month10).text = it.data?.oct
            findViewById<TextView>(R.id.tv_month11).text = it.data?.nov
            findViewById<TextView>(R.id.tv_month12).text = it.data?.dec
            // Each setText here fires that field's watcher, which writes the text into the request
            // and overwrites tv_total with calculateTotal. After the twelfth month, tv_total shows
            // that computed sum rather than data.total.
            findViewById<EditText>(R.id.et_month1).setText(it.data?.jan)
            findViewById<EditText>(R.id.et_month2).setText(it.data?.feb)
            findViewById<EditText>(R.id.et_month3).setText(it.data?.mar)
            findViewById<EditText>(R.id.et_month4).setText(it.data?.apr)
            findViewById<EditText>(R.id.et_month5).setText(it.data?.may)
            findViewById<EditText>(R.id.et_month6).setText(it.data?.jun)
            findViewById<EditText>(R.id.et_month7).setText(it.data?.jul)
            findViewById<EditText>(R.id.et_month8).setText(it.data?.aug)
            findViewById<EditText>(R.id.et_month9).setText(it.data?.sep)
            findViewById<EditText>(R.id.et_month10).setText(it.data?.oct)
            findViewById<EditText>(R.id.et_month11).setText(it.data?.nov)
            findViewById<EditText>(R.id.et_month12).setText(it.data?.dec)
            // The id and amounts are copied into the request again directly, so a null response
            // field ends up null here, although its watcher had stored the EditText's empty text.
            // The id ties a later submit to the record just loaded.
            mPresenter.req.id = it.data?.id
            mPresenter.req.receivable = it.data?.receivable
            mPresenter.req.jan = it.data?.jan
            mPresenter.req.feb = it.data?.feb
            mPresenter.req.mar = it.data?.mar
            mPresenter.req.apr = it.data?.apr
            mPresenter.req.may = it.data?.may
            mPresenter.req.jun = it.data?.jun
            mPresenter.req.jul = it.data?.jul
            mPresenter.req.aug = it.data?.aug
            mPresenter.req.sep = it.data?.sep
            mPresenter.req.oct = it.data?.oct
            mPresenter.req.nov = it.data?.nov
            mPresenter.req.dec = it.data?.dec
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.mShareIV -> {
                if (editMode) {
                    // Submits the request as built by showDetail and the watchers. editMode stays
                    // true until showSaveResult sees success, so a failed save keeps the fields
                    // editable.
                    mPresenter.submitEdit(mPresenter.req)
                } else {
                    editMode = true
                    refreshEditViews()
                }
            }
            R.id.ll_time -> {
                showYearPicker()
            }
        }
    }

    private fun showYearPicker() {
        // The picker opens on the year currently held in the request, parsed with the pattern
        // yyyy.
        val mDate = KPITool.StrToDate(mPresenter.req.year, "yyyy").time
        TimePickerDialog.Builder().apply {
            setCancelStringId("取消")
            setSureStringId("确定")
            setYearText("年")
            setCyclic(true)
            // The limits come from the device clock, not the shown year: now minus and plus
            // 315,360,000,000 ms, which is 365-day years without leap days, so slightly less than
            // ten calendar years.
            setMinMillseconds(System.currentTimeMillis() - YEAR_UNIT)
            setMaxMillseconds(System.currentTimeMillis() + YEAR_UNIT)
            setCurrentMillseconds(mDate)
            setThemeColor(resources.getColor(R.color.common_red))
            setType(Type.YEAR)
            setTitleStringId("")
            setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            setWheelItemTextSize(12)
            setCallBack(object : OnDateSetListener {
                override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                    // The chosen time is turned back into a year string, which becomes both the
                    // label and req.year before the reload. req.id changes only when that reload
                    // reaches showDetail.
                    val year = TimeUtils.millisToString(millseconds, TimeUtils.yearPattern())
                    findViewById<TextView>(R.id.tv_time).text = year
                    mPresenter.req.year = year!!
                    loadDetail()
                }
            })
        }.build().show(supportFragmentManager, "YEAR_MONTH")
    }

    override fun showSaveResult(rsp: SimpleBeanRsp?) {
        rsp?.let {
            // A null response is ignored. Only the code success counts as saved; anything else
            // shows the server message, or a fallback text when msg is null, and leaves edit mode
            // on.
            if (it.code == "success") {
                editMode = false
                // With editMode cleared, the reload's showDetail calls refreshEditViews, and that
                // call is what switches the screen back to the read-only views.
                loadDetail()
            } else {
                RxToast.show(it.msg ?: "保存失败")
            }
        }
    }

    /**
     * Null or empty gives zero, surrounding spaces are trimmed, and text BigDecimal cannot parse,
     * such as 12a or 1,000, also gives zero, so one bad field never blocks the total.
     */
    private fun parseAmount(value: String?): BigDecimal {
        if (TextUtils.isEmpty(value)) return BigDecimal.ZERO
        return value!!.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Sums only the twelve month fields of the request; the plan total in receivable is not part
     * of it.
     */
    private fun calculateTotal(): String {
        // Starting from 0.0 gives the sum at least one decimal place. All months empty yields 0.0,
        // and jan 1200 with feb 300.25 goes 0.0 + 1200 = 1200.0, then 1500.25.
        val monthTotal = BigDecimal("0.0") + parseAmount(mPresenter.req.jan) +
                parseAmount(mPresenter.req.feb) +
                parseAmount(mPresenter.req.mar) +
                parseAmount(mPresenter.req.apr) +
                parseAmount(mPresenter.req.may) +
                parseAmount(mPresenter.req.jun) +
                parseAmount(mPresenter.req.jul) +
                parseAmount(mPresenter.req.aug) +
                parseAmount(mPresenter.req.sep) +
                parseAmount(mPresenter.req.oct) +
                parseAmount(mPresenter.req.nov) +
                parseAmount(mPresenter.req.dec)
        // toPlainString keeps exponent notation out of the label, so an input typed as 1E3 still
        // appears as 1000.0.
        return monthTotal.toPlainString()
    }

    /**
     * Forwards the field's whole current text to setMonthAmount on every change, including changes
     * made by setText in showDetail; month is the index setMonthAmount maps to a request field.
     */
    fun addMonthWatcher(textV: EditText?, month: Int) {
        textV?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setMonthAmount(month, s.toString())
            }
        })
    }


    /**
     * Injects mPresenter through the Dagger component, then attaches this activity as its view.
     * setupViews and loadDetail in onCreate read mPresenter, so this must already have run by
     * then.
     */
    override fun initViews() {
        DaggerCollectMoneyEditComponent.builder()
            .activityComponent(activityComponent)
            .collectMoneyEditModule(CollectMoneyEditModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    // 0 is the plan total, 1..12 are the months
    private fun setMonthAmount(month: Int, value: String) {
        // An index outside 0 to 12 writes nothing, though the total below is still recomputed.
        when (month) {
            0 -> mPresenter.req.receivable = value
            1 -> mPresenter.req.jan = value
            2 -> mPresenter.req.feb = value
            3 -> mPresenter.req.mar = value
            4 -> mPresenter.req.apr = value
            5 -> mPresenter.req.may = value
            6 -> mPresenter.req.jun = value
            7 -> mPresenter.req.jul = value
            8 -> mPresenter.req.aug = value
            9 -> mPresenter.req.sep = value
            10 -> mPresenter.req.oct = value
            11 -> mPresenter.req.nov = value
            12 -> mPresenter.req.dec = value
            else -> {}
        }
        // Runs on every change in any watched field; an edit to the plan-total field recomputes
        // the same month sum.
        findViewById<TextView>(R.id.tv_total).text = calculateTotal()
    }

}
