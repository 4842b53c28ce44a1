/*
 * Shows a certificate's details as rows built at run time from the entries the presenter returns.
 * The linkUrl extra must hold at least two comma-separated parts, the first used as the id and the
 * second as the org id in the request; an empty or shorter value shows a toast and nothing is
 * loaded. Each entry becomes a row in ll_parent_layout: a "lable" entry is a title with a value
 * text, and an "attachment" entry is a title over a three-column grid of files whose taps open the
 * photo viewer route. Entries of any other type add no row.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.CertificateReq
import com.vellevex.project.bean.CertificateRsp
import com.vellevex.project.injection.component.DaggerCertificateDetailComponent
import com.vellevex.project.injection.module.CertificateDetailModule
import com.vellevex.project.mvp.contract.CertificateDetailContract
import com.vellevex.project.mvp.presenter.CertificateDetailPresenter
import com.vellevex.project.ui.adapter.CertificateAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_certificate_detail.*

/** The bean's Certificates list, under the name this screen reads it by. */
private val CertificateRsp.certificates get() = Certificates

class CertificateDetailActivity : BaseMvpActivity<CertificateDetailPresenter>(), CertificateDetailContract.View, View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certificate_detail)
        val linkUrl = intent.getStringExtra("linkUrl")
        // The title bar is set up before the linkUrl checks, so it shows even when loading is
        // abandoned.
        initView()
        if (TextUtils.isEmpty(linkUrl)) {
            RxToast.info("未获取到linkUrl")
            return
        }
        // Example: "12,34" gives id "12" and orgId "34"; any parts after the second are ignored.
        val strArr =linkUrl.split(",")
        if (strArr.size < 2) {
            RxToast.info("linkUrl格式错误")
            return
        }
        val id = strArr[0]
        val orgId = strArr[1]
        mPresenter.loadCertificateDetail(id, CertificateReq(orgId))
    }

    override fun initViews() {
        DaggerCertificateDetailComponent.builder()
                .activityComponent(activityComponent)
                .certificateDetailModule(CertificateDetailModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * A null response is ignored; otherwise old rows are removed first, so each call rebuilds the
     * layout in the order of the certificates list.
     */
    override fun showCertificateDetail(t: CertificateRsp?) {
        t ?: return
        if (t.certificates != null) {
            this.ll_parent_layout.removeAllViews()
            for (i in 0 until t.certificates!!.size) {
                val certificate = t.certificates!![i]
                // The type strings are matched exactly as they stand, including "lable".
                when (certificate.type) {
                    "lable" -> {
                        //文本
                        val view = LayoutInflater.from(this).inflate(R.layout.item_certificate_detail1, null)
                        (view.findViewById<View>(R.id.tv_title) as TextView).text = certificate.lableText
                        val valueTv = view.findViewById<View>(R.id.tv_value) as TextView
                        valueTv.text = certificate.value
                        // The colour is applied only when fontColor is not empty.
                        // Color.parseColor throws on a string it cannot parse.
                        if (FormatUtil.isNotEmpty(certificate.fontColor)) {
                            valueTv.setTextColor(Color.parseColor(certificate.fontColor))
                        }
                        // Rows are inflated with no parent and added in list order.
                        ll_parent_layout.addView(view)
                    }
                    "attachment" -> {
                        //集合
                        val view = LayoutInflater.from(this).inflate(R.layout.item_certificate_detail2, null)
                        (view.findViewById<View>(R.id.tv_title) as TextView).text = certificate.lableText
                        val rcvView = view.findViewById<View>(R.id.rcv_view) as RecyclerView
                        rcvView.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
                        val mAdapter = CertificateAdapter()
                        mAdapter.setOnItemClickListener { adapter, view, position ->
                            if (mAdapter.data.size > position) {
                                // A tap sends every attachment's linkUrl, with null as an empty
                                // string, together with the tapped position, so the viewer opens
                                // on that item within the whole list.
                                val stringArrayList = ArrayList<String>()
                                for (vl in mAdapter.data) {
                                    stringArrayList.add(vl.linkUrl ?: "")
                                }
                                ARouter.getInstance()
                                        .build("/projectCenter/PhotoView")
                                        .withInt("INTENT_START_PHOTO_POSITION", position)
                                        .withStringArrayList("INTENT_START_PHOTO_PATH", stringArrayList)
                                        .navigation()
                            }
                        }
                        rcvView.adapter = mAdapter
                        // Nested scrolling is off, so the grid does not take part in the parent's
                        // nested scroll.
                        rcvView.isNestedScrollingEnabled = false
                        // Data is set after the adapter is attached; linkInfos supplies the items
                        // whose linkUrl the click handler reads.
                        mAdapter.setNewData(certificate.linkInfos)
                        ll_parent_layout.addView(view)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.mBackIv->{
                finish()
            }
        }
    }

    /**
     * Sets the fixed screen title and makes the back arrow visible; its clicks reach onClick,
     * which finishes the activity.
     */
    private fun initView() {
        //titleBar
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "证件详情"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)//titleBar初始化
        backIv.onClick2(this)//titleBar初始化

    }


}
