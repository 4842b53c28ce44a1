/*
 * Template picker. It loads the module categories once on create and lists them with
 * PointCheckModuleCategoryAdapter. Each category row holds a grid of selectable entries. Tapping
 * an entry marks it checked and returns it to the caller as the Serializable extra "data" with
 * RESULT_OK, then finishes. StatusLayoutManager covers the loading, empty and failure states, and
 * both the empty and failure layouts offer a retry.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleCategoryRsp
import com.vellevex.project.ui.activity.PointCheck.injection.DaggerPointCheckModuleCategoryComponent
import com.vellevex.project.ui.activity.PointCheck.injection.PointCheckModuleCategoryModule
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryPresenter
import com.vellevex.project.ui.adapter.ProjectQueryAdapter
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_project_module_category.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class PointCheckModuleCategoryActivity :
    BaseMvpActivity<PointCheckModuleCategoryPresenter>(),
    PointCheckModuleCategoryContract.View,
    View.OnClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Created in initRecyclerView before loadCategories runs, which is what makes the !! in
     * onModuleCategoryLoaded hold.
     */
    private var adapter: PointCheckModuleCategoryAdapter? = null

    /**
     * Injects the presenter and attaches this view; loadCategories needs the presenter ready.
     */
    override fun initViews() {
        DaggerPointCheckModuleCategoryComponent.builder()
            .activityComponent(activityComponent)
            .pointCheckModuleCategoryModule(PointCheckModuleCategoryModule())
            .build()
            .inject(this)

        presenter.attachView(this)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "选择模版"

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick(this)
    }

    private fun initRecyclerView() {
        recycler.layoutManager = LinearLayoutManager(this)

        val dividerBuilder: FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> =
            HorizontalDividerItemDecoration.Builder(this)
        // Sets the light grey line drawn between category rows.
        dividerBuilder.color(Color.parseColor("#D8D8D8"))
        // The declared type is the generic base builder, so it is cast back to
        // HorizontalDividerItemDecoration.Builder to reach build().
        recycler.addItemDecoration((dividerBuilder as HorizontalDividerItemDecoration.Builder).build())

        adapter = PointCheckModuleCategoryAdapter()
        recycler.adapter = adapter

        // Receives taps from the inner grids; the nested adapter passes both the outer adapter and
        // the grid's own adapter.
        adapter?.onCategoryItemClickListener = object : PointCheckModuleCategoryAdapter.OnCategoryItemClickListener {
            override fun onClick(rootAdapter: PointCheckModuleCategoryAdapter, categoryAdapter: ProjectQueryAdapter, rsp: MetaValueRsp?, i: Int) {
                // A null entry is ignored and the picker stays open.
                if (rsp != null) {
                    // The entry is marked and its grid refreshed before finish, so the highlight
                    // shows briefly; the returned object also carries isCheck = true.
                    rsp.isCheck = true
                    categoryAdapter.notifyDataSetChanged()

                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data", rsp)
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()

        // Retry hooks: onCustomerChildClick reacts only to mBgRCRL, the view registered with the
        // failure layout, and onEmptyChildClick reloads from the empty layout.
        statusLayoutManager = StatusLayoutManager.Builder(ll_root).apply {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadCategories()
                    }
                }

                override fun onEmptyChildClick(view: View?) {
                    loadCategories()
                }
            })
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_module_category)

        // Must come before loadCategories so the adapter and status layout exist when the loading
        // state and the result arrive.
        setupViews()

        loadCategories()

    }

    private fun loadCategories() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        // Shows the loading spinner, then asks for categories with the fixed argument "1".
        presenter.loadModuleCategories("1")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    /**
     * A null response shows the custom failure layout. An empty list shows the empty layout.
     * Otherwise setNewData replaces the whole list.
     */
    override fun onModuleCategoryLoaded(rsp: PointCheckModuleCategoryRsp?) {
        if (rsp != null) {
            if (rsp.data.isNullOrEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            } else {
                statusLayoutManager?.showSuccessLayout()
                adapter!!.setNewData(rsp.data)
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }
}
