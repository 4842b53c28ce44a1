/*
 * Shows a list of categories for the metaValue passed in the intent and returns the one the user
 * picks to the caller. onCreate reads the title, metaValue and jobType extras and only then builds
 * the list, because initRecyclerView picks one of two adapters and layouts by comparing metaValue
 * with the two fixed values. A StatusLayoutManager wraps the list: it starts in the loading state,
 * switches to success, empty or failed when showCategories or showToast is called, and reloads
 * from the failed or empty view. A pick is sent back as name and jobType extras with RESULT_OK,
 * and then the activity finishes.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.recyclerview.FlowLayoutManager
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.CategoryRsp
import com.vellevex.project.injection.component.DaggerCategoryComponent
import com.vellevex.project.injection.module.CategoryModule
import com.vellevex.project.mvp.contract.CategoryContract
import com.vellevex.project.mvp.presenter.CategoryPresenter
import com.vellevex.project.ui.adapter.Category1Adapter
import com.vellevex.project.ui.adapter.Category2Adapter
import kotlinx.android.synthetic.main.activity_category.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Opened through ARouter by this path; the caller passes title, metaValue and jobType extras and
 * gets name and jobType back in the result.
 */
@Route(path = "/projectCenter/category")
class CategoryActivity : BaseMvpActivity<CategoryPresenter>(), CategoryContract.View, View.OnClickListener {

    private var category1Adapter: Category1Adapter? = null
    private var category2Adapter: Category2Adapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * These three are filled from the intent in onCreate; jobType is handed to the adapter's
     * setSelectedMetaValue, with null as an empty string.
     */
    private var title: String? = ""
    private var metaValue: String? = ""
    private var jobType: String? = ""
    /**
     * Starting list for whichever adapter is built; setNewData later replaces the adapter's data
     * with the presenter's list.
     */
    private var categories = ArrayList<CategoryRsp>()
    private var category1MetaValue = "CYSGFA"//第一类目录
    private var category2MetaValue = "ZXSGFA"//第二类目录

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        title = intent.getStringExtra("title")
        metaValue = intent.getStringExtra("metaValue")
        jobType = intent.getStringExtra("jobType")
        // Runs after the extras are read because it branches on metaValue and starts the first
        // load.
        initRecyclerView()
    }

    /**
     * Injects mPresenter through Dagger and attaches this view, so the presenter can call back
     * into the contract methods below.
     */
    override fun initViews() {
        DaggerCategoryComponent.builder()
                .activityComponent(activityComponent)
                .categoryModule(CategoryModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Shows the success layout first, then the empty layout if the adapter still has no data. Only
     * a non-empty result replaces the data, so an empty or null result keeps the previous list.
     * Example: the first load returns 3 items and a retry returns 0; the 3 stay on screen and the
     * empty layout is not shown.
     */
    override fun showCategories(category: List<CategoryRsp>?) {
        val t = category.orEmpty()
        statusLayoutManager?.showSuccessLayout()
        // A metaValue other than the two known values only shows the success layout.
        when (metaValue) {
            category1MetaValue -> {
                if (t.isNotEmpty())
                    category1Adapter?.setNewData(t)
                if (category1Adapter?.data?.isEmpty()!!) {
                    statusLayoutManager?.showEmptyLayout()
                }
            }
            category2MetaValue -> {
                if (t.isNotEmpty())
                    category2Adapter?.setNewData(t)
                if (category2Adapter?.data?.isEmpty()!!) {
                    statusLayoutManager?.showEmptyLayout()
                }
            }
        }
    }

    override fun showToast(text: String) {
        super.showToast(text)
        // Replaces the list with the failed layout; its mBgRCRL view reloads through the listener
        // built in initRecyclerView.
        statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
    }

    private fun initRecyclerView() {
        initTitleBar()
        when (metaValue) {
            category1MetaValue -> {
                // The first kind is a vertical list; a tap on a child item returns that child's
                // name and id.
                recycler.layoutManager = LinearLayoutManager(this)
                category1Adapter = Category1Adapter(categories)
                category1Adapter?.setSelectedMetaValue(jobType ?: "")
                category1Adapter?.setChildClickListener(object : Category1Adapter.OnClickCategoryChildListener {
                    override fun onClickChildItem(metadataDto: CategoryRsp.MetadataAuditDto) {
                        val intent = Intent()
                        intent.putExtra("name", metadataDto.name)
                        intent.putExtra("jobType", metadataDto.id)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
                recycler.adapter = category1Adapter
            }
            category2MetaValue -> {
                // The second kind lays items out in a flow with 5 dp spacing; a tap on an item
                // returns that item.
                recycler.layoutManager = FlowLayoutManager()
                category2Adapter = Category2Adapter(categories)
                recycler.addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5f)))
                category2Adapter?.setSelectedMetaValue(jobType ?: "")
                // The size check ignores a position that is no longer inside the adapter's data.
                category2Adapter?.setOnItemClickListener { adapter, view, position ->
                    if (category2Adapter?.data?.size!! > position) {
                        val intent = Intent()
                        intent.putExtra("name", category2Adapter?.data?.get(position)?.name)
                        intent.putExtra("jobType", category2Adapter?.data?.get(position)?.id)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                recycler.adapter = category2Adapter
            }
        }
        // On the failed layout only a click on mBgRCRL reloads, while any click on the empty
        // layout reloads; both show the loading layout before calling loadData.
        statusLayoutManager = StatusLayoutManager.Builder(recycler).run {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        loadData()
                    }
                }

                override fun onEmptyChildClick(view: View?) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    loadData()
                }

            })
            build()
        }
        // Starts in the loading state, which showCategories or showToast replaces when the
        // presenter answers.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        loadData()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        // Clicks go to onClick, which finishes the activity for mBackIv.
        backIv.onClick2(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv->{
                finish()
            }
        }
    }

    private fun loadData() {
        // A null metaValue is sent as an empty string.
        mPresenter.loadCategories(metaValue ?: "")
    }



}
