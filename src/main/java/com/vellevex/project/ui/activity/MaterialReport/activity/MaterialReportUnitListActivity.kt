/*
 * Lets the user pick an inspection unit and returns it to the calling screen. onCreate builds the
 * title bar, list and status layout, then loadUnits shows a loading view and asks the presenter
 * for units, whose response reaches showUnits. The search box filters the list from
 * mPresenter.getUnits() locally, with no new request. Tapping a row sets RESULT_OK with the unit's
 * name and id and finishes.
 */
package com.vellevex.project.ui.activity.MaterialReport.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitRsp
import com.vellevex.project.ui.activity.MaterialReport.injection.DaggerMaterialReportUnitListComponent
import com.vellevex.project.ui.activity.MaterialReport.injection.MaterialReportUnitListModule
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListContract
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListPresenter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_material_report_unit_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class MaterialReportUnitListActivity : BaseMvpActivity<MaterialReportUnitListPresenter>(),
        MaterialReportUnitListContract.View, View.OnClickListener {

    /**
     * Switches ll_list between loading, failed, empty and content views. It is null until
     * setupViews builds it, so setupViews must run before loadUnits or the loading view is never
     * shown.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var unitAdapter: MaterialReportUnitAdapter? = null

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "选择检验单位"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    /**
     * Only the back icon is routed here, through initTitleBar. It closes without calling
     * setResult, so the caller gets no unit.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_report_unit_list)
        setupViews()
        loadUnits()
    }

    override fun initViews() {
        DaggerMaterialReportUnitListComponent.builder()
                .activityComponent(activityComponent)
                .materialReportUnitListModule(MaterialReportUnitListModule())
                .build()
                .inject(this)
        // loadUnits calls mPresenter, so this injection and attach must already have happened.
        mPresenter.attachView(this)
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()

        statusLayoutManager = StatusLayoutManager.Builder(ll_list)
                .apply {
                    setDefaultEmptyClickViewVisible(false)
                    setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                        override fun onCustomerChildClick(view: View) {
                            when (view.id) {
                                // mBgRCRL is the retry target of the failed layout set in
                                // showUnits, so tapping it sends the request again.
                                R.id.mBgRCRL -> loadUnits()
                            }
                        }

                        override fun onEmptyChildClick(view: View?) {
                            loadUnits()
                        }
                    })
                }
                .build()

        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s.toString()

                // A keyword keeps only units whose name contains it as a case-sensitive substring,
                // and null names never match. For example, "A Lab" and "B Lab" with keyword "A"
                // leave only "A Lab", while no matches shows the empty layout. Clearing the box
                // restores the full getUnits() list.
                if (!TextUtils.isEmpty(keyword)) {
                    val data = mutableListOf<ApprovalChoiceBean>()
                    mPresenter.getUnits()?.forEach {
                        if (it.name?.contains(keyword) == true) {
                            data.add(it)
                        }
                    }
                    showUnitList(data)
                } else {
                    showUnitList(mPresenter.getUnits())
                }
            }
        })
    }

    fun initRecyclerView() {
        val llm = LinearLayoutManager(this)
        rc_list?.layoutManager = llm

        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build())

        unitAdapter = MaterialReportUnitAdapter()

        rc_list?.adapter = unitAdapter

        unitAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter != null && adapter.data.size > position) {
                val intent = Intent()
                (adapter.data[position] as ApprovalChoiceBean).apply {
                    // The caller reads the choice from the "name" and "id" extras. setResult runs
                    // before finish so that RESULT_OK reaches it.
                    intent.putExtra("name", this.name)
                    intent.putExtra("id", this.id)
                    setResult(RESULT_OK, intent)
                }

                finish()
            }

        }
    }

    fun loadUnits() {
        // The loading view stays until showUnits or showUnitList replaces it. The request is built
        // with its no-argument constructor.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadUnits(MaterialReportUnitReq())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showUnitList(units: List<ApprovalChoiceBean>?) {
        // Null and empty lists both show the empty layout, so a filter with no matches looks the
        // same as a response with no units.
        if (units.isNullOrEmpty()) {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.spin_kit)
        } else {
            statusLayoutManager?.showSuccessLayout()
            unitAdapter?.setNewData(units)
            unitAdapter?.notifyDataSetChanged()
        }
    }

    override fun showUnits(data: MaterialReportUnitRsp?) {
        // A null response counts as failure. Otherwise the comment field carries the units, and an
        // empty list turns the success layout into the empty one.
        if (data == null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        } else {
            statusLayoutManager?.showSuccessLayout()
            showUnitList(data.comment)
        }
    }
}
