/*
 * Shows one contract's amount, dates, duration, explanation and three image grids. On create it
 * builds the title bar and the three grids, then asks the presenter for the contract; the
 * presenter answers through showContractDetail, which fills the text views, keeps the contract and
 * hands comma-separated image paths to the grid adapters. Tapping an image opens a photo viewer
 * with that grid's full list and the tapped position. The edit button passes the kept contract to
 * the edit screen with request code 7, and a RESULT_OK return with that code reloads the contract.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByContractComponent
import com.vellevex.project.injection.module.DataCabinetDetailByContractModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByContractContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByContractPresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager

import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_contract.*

import org.jetbrains.anko.internals.AnkoInternals

class DataCabinetDetailByContractActivity : BaseMvpActivity<DataCabinetDetailByContractPresenter>(),
    DataCabinetDetailByContractContract.View, View.OnClickListener {

    /**
     * Stays null until showContractDetail receives a non-null contract; while null, the edit
     * button only shows a toast.
     */
    private  var contractRsp:ContractRsp?=null
    /**
     * Each adapter backs one grid and is created in initRecyclerview; the ?. calls elsewhere skip
     * silently if it has not run yet.
     */
    private var coversAdapter: MyImageGridAdapter? = null
    private var signatureAdapter: MyImageGridAdapter? = null
    private var paymentTermsAdapter: MyImageGridAdapter? = null

    override fun initViews() {
        // Builds the injection component and injects the presenter; attaching this activity as the
        // view is what lets results come back to showContractDetail, so this must have run before
        // loadData touches the presenter.
        DaggerDataCabinetDetailByContractComponent.builder().setActivityComponent(activityComponent)
            .setModule(DataCabinetDetailByContractModule()).build().inject(this)
        presenter.attachView(this@DataCabinetDetailByContractActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, because the title bar lookups and the
        // synthetic recycler views need it.
        setContentView(R.layout.activity_data_cabinet_detail_by_contract)
        setupViews()
        // Runs last so the adapters exist before any result is shown.
        loadData()
    }

    /**
     * Sets the title and makes the back and edit buttons visible, routing both clicks to onClick.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "合同"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
        val mEditTv = findViewById<View>(R.id.mEditTv) as TextView
        mEditTv.setVisible(true)
        mEditTv.onClick2(this)

    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerview()
    }

    private fun loadData() {
        // Runs on create and again after a successful edit, so the screen always shows the freshly
        // loaded contract.
        presenter.loadContract(BaseConstant.textSix)
    }

    private fun initRecyclerview() {
        // Three columns per row; nested scrolling is turned off so the grid moves with its parent
        // instead of scrolling on its own.
        recycler1.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler1.isNestedScrollingEnabled = false
        coversAdapter = MyImageGridAdapter()
        recycler1.adapter = coversAdapter
        // Sends the adapter's whole data list plus the tapped index, so tapping the third of five
        // images opens the viewer at position 2 with all five paths.
        coversAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/projectCenter/PhotoView")
                .withInt("INTENT_START_PHOTO_POSITION", position)
                .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                .navigation()
        }


        // Same three-column setup and viewer handler as the covers grid, for the signature images.
        recycler2.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler2.isNestedScrollingEnabled = false
        signatureAdapter = MyImageGridAdapter()
        recycler2.adapter = signatureAdapter
        signatureAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/projectCenter/PhotoView")
                .withInt("INTENT_START_PHOTO_POSITION", position)
                .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                .navigation()
        }



        // Same setup again, for the payment terms images.
        recycler3.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler3.isNestedScrollingEnabled = false
        paymentTermsAdapter = MyImageGridAdapter()
        recycler3.adapter = paymentTermsAdapter
        paymentTermsAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/projectCenter/PhotoView")
                .withInt("INTENT_START_PHOTO_POSITION", position)
                .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                .navigation()
        }
    }

    override fun showContractDetail(contract: ContractRsp?) {
        // A null contract leaves the views and contractRsp as they were.
        contract ?: return
        contractRsp=contract
        tv_contract_amount.text = contract.amount.toString() + "万元"

        // A timestamp of zero or less counts as unset and shows as an empty string instead of a
        // formatted date.
        val contractTime = if (contract.contractTime > 0) {
            TimeUtils.formatTime(contract.contractTime, TimeUtils.dateFormat)
        } else
            ""
        tv_contract_time.text = contractTime


        val contractStartTime = if (contract.contractStartTime > 0) {
            TimeUtils.formatTime(contract.contractStartTime, TimeUtils.dateFormat)
        } else
            ""
        val contractEndTime = if (contract.contractEndTime > 0) {
            TimeUtils.formatTime(contract.contractEndTime, TimeUtils.dateFormat)
        } else
            ""
        // If both dates are unset the label still shows the separator alone.
        tv_section_time.text = contractStartTime + " 至 " + contractEndTime

        tv_total_time.text = contract.total.toString() + "日历天"

        tv_explain.text = contract.explain ?: ""

        // Starts empty, so an empty or null image string clears the grid through setNewData.
        var coversList: MutableList<String> = mutableListOf()
        if (!TextUtils.isEmpty(contract.contractCoversImage)) {
            // Drop the last character before splitting into image paths
            if (contract.contractCoversImage?.endsWith(",")!!){
                // The trimmed string is written back onto the contract object. That same object is
                // held in contractRsp and handed to the edit screen, so the editor receives the
                // shortened value. The trim runs only when the value ends with a comma: "a.jpg,b.jpg,"
                // becomes "a.jpg,b.jpg" and splits into two paths, while a lone "a.jpg" is split
                // whole.
                contract.contractCoversImage = contract.contractCoversImage?.substring(0, contract.contractCoversImage!!.length - 1)
            }
            val coversSplit = contract.contractCoversImage?.split(",")
            if (coversSplit != null) {
                coversList = coversSplit as MutableList<String>
            }
        }
        coversAdapter?.setNewData(coversList)

        var signatureList: MutableList<String> = mutableListOf()
        if (!TextUtils.isEmpty(contract.signatureImage)) {
            // Same trailing-comma trim as the covers, also written back onto the contract.
            if (contract.signatureImage?.endsWith(",")!!){
                contract.signatureImage = contract.signatureImage?.substring(0, contract.signatureImage!!.length - 1)
            }
            val signatureSplit = contract.signatureImage?.split(",")
            if (signatureSplit != null) {
                signatureList = signatureSplit as MutableList<String>
            }
        }
        signatureAdapter?.setNewData(signatureList)

        var paymentTermsList: MutableList<String> = mutableListOf()
        // Same trim, split and fallback to an empty list as the other two grids.
        if (!TextUtils.isEmpty(contract.paymentTermsImage)) {
            if (contract.paymentTermsImage?.endsWith(",")!!){
                contract.paymentTermsImage = contract.paymentTermsImage?.substring(0, contract.paymentTermsImage!!.length - 1)
            }
            val paymentTermsSplit = contract.paymentTermsImage?.split(",")
            if (paymentTermsSplit != null) {
                paymentTermsList = paymentTermsSplit as MutableList<String>
            }
        }
        paymentTermsAdapter?.setNewData(paymentTermsList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 7 matches the one used when opening the edit screen; a cancelled edit
        // leaves the shown data unchanged.
        if (requestCode==7&&resultCode==Activity.RESULT_OK){
           loadData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mEditTv -> {
                // Copied to a local so the null check smart-casts it for the Pair below.
                val contract = contractRsp
                if (contract==null){
                    RxToast.info("获取数据失败时不能编辑，请退出重试")
                    return
                }
                // The edit screen receives the contract under the key "bean", including any image
                // strings already trimmed in showContractDetail.
                val pairs = arrayOf(Pair("bean", contract))
                AnkoInternals.internalStartActivityForResult(this, DataCabinetEditByContractActivity::class.java,7, pairs)
            }
        }

    }

}
