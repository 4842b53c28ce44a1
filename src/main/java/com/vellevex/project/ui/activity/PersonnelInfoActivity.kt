/*
 * Builds a personnel information page from one presenter response by inflating views into
 * ll_parent_layout. onCreate sets up the title bar and asks the presenter to load;
 * showPersonnelInfo clears the container, adds a header showing the stored nickname, then adds one
 * view per entry according to its type. "lable" entries become a title and value row; "link"
 * entries become a title over a nested list whose taps open CertificateDetailActivity with the
 * link's URL. Entries of any other type are skipped.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.FormatUtil
import com.vellevex.project.R
import com.vellevex.project.bean.PersonnelInfoRsp
import com.vellevex.project.injection.component.DaggerPersonnelInfoComponent
import com.vellevex.project.injection.module.PersonnelInfoModule
import com.vellevex.project.mvp.contract.PersonnelInfoContract
import com.vellevex.project.mvp.presenter.PersonnelInfoPresenter
import com.vellevex.project.ui.adapter.PersonnelInfoAdapter
import kotlinx.android.synthetic.main.activity_personnel_info.*
import org.jetbrains.anko.startActivity

class PersonnelInfoActivity : BaseMvpActivity<PersonnelInfoPresenter>(), PersonnelInfoContract.View, View.OnClickListener {
    override fun showPersonnelInfo(rsp: PersonnelInfoRsp) {
        // A null personInfos list leaves the views already on screen untouched.
        if (rsp.personInfos != null) {
            // Clearing first keeps a repeated response from stacking a second copy of the page.
            ll_parent_layout.removeAllViews()
            // The header name comes from the stored "nickname" preference, not from the response.
            var personView: View = LayoutInflater.from(this).inflate(R.layout.item_header_personnel_info, null)
            (personView.findViewById<View>(R.id.tv_name) as TextView).text = AppPrefsUtils.getString("nickname")
            ll_parent_layout.addView(personView)
            for (index in 0 until rsp.personInfos!!.size) {
                val item = rsp.personInfos!![index]
                when (item.type) {
                    "lable" -> {
                        val itemView: View = LayoutInflater.from(this).inflate(R.layout.item_personnel_info1, null)
                        val tvTitle = itemView.findViewById<View>(R.id.tv_title) as TextView
                        tvTitle.text = item.lableText
                        val tvValue = itemView.findViewById<View>(R.id.tv_value) as TextView
                        tvValue.text = item.value
                        // The value color is changed only when fontColor is non-empty; otherwise
                        // the layout's default color stays.
                        if (FormatUtil.isNotEmpty(item.fontColor)) {
                            tvValue.setTextColor(Color.parseColor(item.fontColor))
                        }
                        ll_parent_layout.addView(itemView)
                    }
                    "link" -> {
                        val itemView: View = LayoutInflater.from(this).inflate(R.layout.item_personnel_info2, null)
                        val tvTitle = itemView.findViewById<View>(R.id.tv_title) as TextView
                        tvTitle.text = item.lableText
                        val rcvView = itemView.findViewById<View>(R.id.rcv_view) as RecyclerView
                        val layoutManager = LinearLayoutManager(this)
                        rcvView.layoutManager = layoutManager
                        val adapter = PersonnelInfoAdapter()
                        // A null fontColor is passed on as an empty string.
                        adapter.setColor(item.fontColor ?: "")
                        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                            if (adapter.data.size > position) {
                                // A null linkUrl is sent as an empty string.
                                startActivity<CertificateDetailActivity>("linkUrl" to (adapter.data[position] as PersonnelInfoRsp.PersonInfo.LinkInfo).linkUrl.orEmpty())
                            }
                        }
                        rcvView.adapter = adapter
                        // Nested scrolling is off so the inner link list scrolls along with the
                        // outer page.
                        rcvView.isNestedScrollingEnabled = false
                        // Link data is set after the adapter is attached to the RecyclerView.
                        adapter.setNewData(item.linkInfos)
                        ll_parent_layout.addView(itemView)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personnel_info)
        initPage()
        // The load starts right after the title bar is set up; the result arrives in
        // showPersonnelInfo.
        presenter.loadPersonnelInfo()
    }

    override fun initViews() {
        // Builds the Dagger component that injects the presenter, then attaches this activity as
        // its view.
        DaggerPersonnelInfoComponent
                .builder()
                .activityComponent(activityComponent)
                .personnelInfoModule(PersonnelInfoModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * The only page setup is the title bar; content views are added when the response arrives.
     */
    private fun initPage() {
        initTitleBar()
    }

    /**
     * 初始化标题
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "人事信息"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

}
