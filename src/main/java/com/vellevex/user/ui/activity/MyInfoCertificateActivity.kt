/*
 * Shows one section of the user's personal records (certificates, education, work history or
 * family members) as a vertical stack of fragments, one per record, and opens an edit screen for
 * that section. The section and the phone number come from the launching intent. loadData picks
 * the matching presenter call, and the presenter answers through one of the four show methods.
 * These rebuild the fragment list and switch the status layout between loading, success, empty and
 * failed views. A pull-to-refresh, a retry click or a RESULT_OK return from the edit screen goes
 * back through loadData.
 */
package com.vellevex.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.user.R
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoWorkRsp
import com.vellevex.user.injection.component.DaggerMyInfoCertificateComponent
import com.vellevex.user.injection.module.MyInfoCertificateModule
import com.vellevex.user.mvp.contract.MyInfoCertificateContract
import com.vellevex.user.mvp.presenter.MyInfoCertificatePresenter
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeCertificate
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeEdu
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeFamily
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeWork

import kotlinx.android.synthetic.main.activity_my_info_certificate.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 个人中心 - 父页面 - 证书、学历、工作经历和家庭成员
 */
class MyInfoCertificateActivity : BaseMvpActivity<MyInfoCertificatePresenter>(),
        MyInfoCertificateContract.View, View.OnClickListener {

    /**
     * Built in setupStatusAndRefresh and null until then, so the null-checked calls made before
     * that do nothing.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Request code for the edit screen; onActivityResult reloads only when a result comes back
     * with this code and RESULT_OK.
     */
    private val requestCode = 1122

    /**
     * Account phone from the intent; when it is null or empty, loadData sends no request and the
     * screen stays on the loading view.
     */
    private var phone:String? = ""
    /**
     * Selects the section: it decides the title, the presenter call in loadData and which stored
     * response goes to the edit screen. onCreate overwrites it with the intent extra.
     */
    private var fragmentType:String = fragmentTypeCertificate
    /**
     * Fragments currently added to ll_weidgts_layout, in record order; clearFragments removes
     * exactly these.
     */
    private var mFragments = arrayListOf<MyInfoCertificateFragment>()


    /**
     * Injects mPresenter through the Dagger component, then attaches this activity as its view so
     * presenter results reach the show methods below.
     */
    override fun initViews() {
        DaggerMyInfoCertificateComponent
                .builder()
                .setActivityComponent(activityComponent)
                .setModule(MyInfoCertificateModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    //清除所有fragment
    private fun clearFragments() {
        // All tracked fragments go in one transaction before the new list is added, so a reload
        // replaces the records instead of appending them a second time.
        val trans = supportFragmentManager.beginTransaction()
        mFragments.forEach { trans.remove(it) }
        trans.commit()
        mFragments.clear()
        // Also drops any child views left in the container after the fragments are removed.
        findViewById<LinearLayout>(R.id.ll_weidgts_layout).removeAllViews()
    }

    //标题栏和类型标签
    private fun setupTitleBar() {
        val mTitleTv = findViewById<View>(R.id.mTitleTv) as TextView
        // The title depends on fragmentType, so this must run after onCreate has read the intent
        // extra.
        mTitleTv.text = MyInfoCertificateFragmentItem.getSectionTitle(fragmentType)

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv?.apply {
            setVisible(mBackIv,true)
            onClick2(mBackIv, this@MyInfoCertificateActivity)
        }
        val tv_commit = findViewById<View>(R.id.tv_commit) as TextView
        tv_commit?.apply {
            // The right-hand button is the edit entry; onClick opens MyInfoCertificateEditActivity
            // from it.
            text = "编辑"
            setVisible(tv_commit,true)
            onClick2(tv_commit,this@MyInfoCertificateActivity)
        }
    }

    //加载状态视图和刷新视图
    private fun setupStatusAndRefresh() {
        //标题
        setupTitleBar()

        //加载状态视图
        statusLayoutManager = StatusLayoutManager.Builder((ll_root))
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    // Only mBgRCRL retries here; it is the clickable id registered when
                    // status_failed_layout is shown.
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL){
                            // The retry runs as a first load, not a refresh, so the spinner stays
                            // up until a show method replaces it.
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                            loadData(false)
                        }
                    }
                    // A click on the empty view retries the same way.
                    override fun onEmptyChildClick(v: View?) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                        loadData(false)
                    }
                }).build()

        //刷新视图
        mEasyRefresh.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            // No paging: load-more does nothing.
            override fun onLoadMore() {
            }
            // Pull-to-refresh reloads with isRefresh true, which keeps the current view and lets
            // the show method end the refresh animation.
            override fun onRefreshing() {
                loadData(true)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info_certificate)
        //获取上一个页面传过来的数据
        phone = intent.getStringExtra("phone")
        // Read before setupStatusAndRefresh, because the title and loadData both depend on it.
        fragmentType = intent.getStringExtra("fragmentType")

        setupStatusAndRefresh()
        loadData(false)
    }

    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean) {
        // On a first load or a retry the spinner layout is shown; a refresh relies on the
        // pull-to-refresh indicator instead.
        if (!isRefresh){
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        }
        // Nothing is requested without a phone, and a fragmentType that matches none of the four
        // constants sends nothing either.
        if (!TextUtils.isEmpty(phone)){
            if (fragmentType == fragmentTypeCertificate){
                mPresenter.loadCertificateRecords(phone!!, isRefresh)
            }else if(fragmentType == fragmentTypeEdu){
                mPresenter.loadEducationRecords(phone!!,isRefresh)
            }else if(fragmentType == fragmentTypeWork){
                mPresenter.loadWorkRecords(phone!!,isRefresh)
            }else if(fragmentType == fragmentTypeFamily){
                mPresenter.loadFamilyRecords(phone!!,isRefresh)
            }
        }
    }

    /**
     *个人信息 - 证书列表
     * @param rsp 结果对象
     * @param isRefresh 是否是刷新
     */
    override fun showCertificates(rsp: MyInfoCertificateRsp?, isRefresh: Boolean){
        // The refresh animation is ended first, so it stops whatever the outcome.
        if (isRefresh){
            mEasyRefresh.refreshComplete()
        }
        if (rsp != null){
            // A non-empty list replaces all fragments, and each record gets a 1-based position:
            // the third record (index 2) is numbered 3.
            if (rsp.data != null && rsp.data.isNotEmpty()){
                statusLayoutManager?.showSuccessLayout()
                clearFragments()
                for ((mark,item) in rsp.data.withIndex()){
                    addFragment(MyInfoCertificateFragmentItem.fromCertificateBean(item,false,mark+1))
                }
            }else{
                // A null or empty list shows the empty layout, whose click retries.
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            // With a null response, a refresh leaves the current records on screen; a first load
            // shows the failed layout with mBgRCRL as its retry target.
            if(!isRefresh){
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            }
        }
    }

    /**
     *个人信息 - 学历列表
     * @param rsp 结果对象
     * @param isRefresh 是否是刷新
     */
    override fun showEducations(rsp: MyInfoEducationRsp?, isRefresh: Boolean){
        // Same flow as showCertificates, applied to education records.
        if (isRefresh){
            mEasyRefresh.refreshComplete()
        }
        if (rsp != null){
            if (rsp.data != null && rsp.data.isNotEmpty()){
                statusLayoutManager?.showSuccessLayout()
                clearFragments()
                for ((mark,item) in rsp.data.withIndex()){
                    addFragment(MyInfoCertificateFragmentItem.fromEducationBean(item,false,mark+1))
                }
            }else{
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            if(!isRefresh){
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            }
        }
    }

    /**
     *个人信息 - 工作经历列表
     * @param rsp 结果对象
     * @param isRefresh 是否是刷新
     */
    override fun showWorks(rsp: MyInfoWorkRsp?, isRefresh: Boolean){
        // Same flow as showCertificates, applied to work history records.
        if (isRefresh){
            mEasyRefresh.refreshComplete()
        }
        if (rsp != null){
            if (rsp.data != null && rsp.data.isNotEmpty()){
                statusLayoutManager?.showSuccessLayout()
                clearFragments()
                for ((mark,item) in rsp.data.withIndex()){
                    addFragment(MyInfoCertificateFragmentItem.fromWorkBean(item,false,mark+1))
                }
            }else{
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            if(!isRefresh){
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            }
        }
    }

    /**
     *个人信息 - 家庭成员列表
     * @param rsp 结果对象
     * @param isRefresh 是否是刷新
     */
    override fun showFamilies(rsp: MyInfoFamilyRsp?, isRefresh: Boolean){
        // Same flow as showCertificates, applied to family member records.
        if (isRefresh){
            mEasyRefresh.refreshComplete()
        }
        if (rsp != null){
            if (rsp.data != null && rsp.data.isNotEmpty()){
                statusLayoutManager?.showSuccessLayout()
                clearFragments()
                for ((mark,item) in rsp.data.withIndex()){
                    addFragment(MyInfoCertificateFragmentItem.fromFamilyBean(item,false,mark+1))
                }
            }else{
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            if(!isRefresh){
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            }
        }
    }

    /**
     * Creates one fragment for a record and adds it to ll_weidgts_layout in its own transaction;
     * the show methods call it once per record after clearFragments.
     */
    private fun addFragment(item: MyInfoCertificateFragmentItem): MyInfoCertificateFragment {
        val trans = supportFragmentManager.beginTransaction()
        val fragment = MyInfoCertificateFragment()
        // The fragment gets a direct reference to this activity.
        fragment.setActivity(this@MyInfoCertificateActivity)
        // Tracked so the next clearFragments can remove it.
        mFragments.add(fragment)
        val bundle = Bundle()
        // The item travels as a Serializable argument under "item", so
        // MyInfoCertificateFragmentItem has to be Serializable.
        bundle.putSerializable("item", item)
        fragment.arguments = bundle
        trans.add(R.id.ll_weidgts_layout, fragment)
        trans.commit()
        return fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // Reloads as a refresh, so the old list stays visible until the show method replaces
            // it.
            loadData(true)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_commit -> {
                // The edit screen gets the presenter's stored response for this section under
                // "data", which is skipped when it is null, plus the phone and fragmentType.
                val intent = Intent(this,MyInfoCertificateEditActivity::class.java)
                //传递相关信息到编辑界面
                when (fragmentType) {
                    fragmentTypeCertificate -> {
                        //证书列表
                        if (mPresenter.certificateRsp != null){
                            //传递数据
                            intent.putExtra("data",mPresenter.certificateRsp)
                        }
                    }
                    fragmentTypeEdu -> {
                        //学历列表
                        if (mPresenter.educationRsp != null){
                            //传递数据
                            intent.putExtra("data",mPresenter.educationRsp)
                        }
                    }
                    fragmentTypeWork -> {
                        //工作经历列表
                        if (mPresenter.workRsp != null){
                            //传递数据
                            intent.putExtra("data",mPresenter.workRsp)
                        }
                    }
                    fragmentTypeFamily -> {
                        //家庭成员列表
                        if (mPresenter.familyRsp!= null){
                            //传递数据
                            intent.putExtra("data",mPresenter.familyRsp)
                        }
                    }
                }
                intent.putExtra("phone",phone)//登录账号
                intent.putExtra("fragmentType",fragmentType)//标签
                // Started for a result, so a successful edit triggers a reload in
                // onActivityResult.
                startActivityForResult(intent, this@MyInfoCertificateActivity.requestCode)
            }
        }
    }
}
