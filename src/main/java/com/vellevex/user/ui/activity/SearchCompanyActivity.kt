/*
 * Company picker that searches as the user types and hands the chosen company back to the calling
 * screen. Each change to the search box stores the trimmed text and asks the presenter for
 * matches. The presenter answers through showCompanies, which moves the status layout between the
 * list, an empty message and a failed view. The failed view has a retry target that shows a
 * loading state and repeats the last search. Tapping a row sets RESULT_OK with the company's id
 * and fullname and closes the screen.
 */
package com.vellevex.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.user.R
import com.vellevex.user.bean.SimpleCompanyRsp
import com.vellevex.user.injection.component.DaggerSearchCompanyComponent
import com.vellevex.user.injection.module.SearchCompanyModule
import com.vellevex.user.mvp.contract.SearchCompanyContract
import com.vellevex.user.mvp.presenter.SearchCompanyPresenter
import com.vellevex.user.ui.adapter.SearchCompanyAdapter
import kotlinx.android.synthetic.main.activity_search_company.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class SearchCompanyActivity : BaseMvpActivity<SearchCompanyPresenter>(), SearchCompanyContract.View, View.OnClickListener {

    /**
     * Holds the last trimmed search text; a retry reuses it, so a retry repeats the most recent
     * search.
     */
    private var searchKeyword = ""
    /**
     * Built at the end of initRecyclerView; it stays null until then, so calls on it go through ?.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: SearchCompanyAdapter? = null


    override fun initViews() {
        // Injection must come before attachView, because presenter is only set by inject.
        DaggerSearchCompanyComponent.builder().activityComponent(activityComponent).searchCompanyModule(SearchCompanyModule()).build().inject(this)
        presenter.attachView(this)
    }

    private fun initView() {

        initTitleBar()
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit, including one that clears the box, so an empty keyword is
                // also sent.
                searchKeyword = et_search.text.toString().trim()
                requestCompanies()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        initRecyclerView()
    }

    private fun initRecyclerView() {
        recycler.layoutManager = LinearLayoutManager(this)

        adapter = SearchCompanyAdapter()
        adapter?.let {
            it.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    this@SearchCompanyActivity.adapter?.data?.let {
                        // The size check skips taps on positions that the current data no longer
                        // holds.
                        if (it.size > position) {
                            val intent = Intent()
                            // Both extras come from the same row; if that row is null, the extras
                            // are null but the result is still set.
                            intent.putExtra("id", (this@SearchCompanyActivity.adapter?.data?.get(position) as SimpleCompanyRsp?)?.id)
                            intent.putExtra("fullname", (this@SearchCompanyActivity.adapter?.data?.get(position) as SimpleCompanyRsp?)?.fullName)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }

                }
            }
        }

        recycler.adapter = adapter

        // The manager wraps the recycler view, so its layouts take the list's place on screen.
        val statusLayoutBuilder = StatusLayoutManager.Builder(recycler)
        statusLayoutBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // Only the retry target in the failed layout, mBgRCRL, starts a new request.
                if (view.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    requestCompanies()
                }
            }

        })
        statusLayoutManager = statusLayoutBuilder.build()

    }

    private fun requestCompanies() {
        presenter.searchCompany(searchKeyword)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "选择企业"
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        backView.onClick2(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_company)
        initView()
    }

    /**
     * A null list is treated as a failed request; a non-null list, even an empty one, counts as a
     * success.
     */
    override fun showCompanies(companies: List<SimpleCompanyRsp>?) {
        companies?.let {
            statusLayoutManager?.showSuccessLayout()
            adapter?.setNewData(companies)
            // This checks the adapter after setNewData, so an empty result shows the empty layout
            // in place of a blank list.
            if (adapter!!.data.isEmpty()) {
                statusLayoutManager?.showCustomLayout(R.layout.layout_empty)?.let { emptyView ->
                    (emptyView.findViewById<View>(R.id.tv_name) as TextView).text = "未查询到数据"
                }
            }
        } ?: let {

            // Passing mBgRCRL makes that view clickable, which sends taps to onCustomerChildClick
            // for a retry.
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }
}
