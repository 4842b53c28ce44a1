/*
 * Edits a single payer roster record. The id from the launching intent drives a load through the
 * presenter, and its showRoster callback fills six text fields and keeps the loaded record as the
 * baseline. A status layout switches between loading, success and failed views, and tapping the
 * failed view reloads. Leaving by the back key or the back icon compares each field with that
 * baseline and asks before discarding changes. The confirm button validates all six fields and
 * hands a new request to the presenter, whose showSaveResult closes the screen on success.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.RosterEditReq
import com.vellevex.project.injection.component.DaggerRosterEditComponent
import com.vellevex.project.injection.module.RosterEditModule
import com.vellevex.project.mvp.contract.RosterEditContract
import com.vellevex.project.mvp.presenter.RosterEditPresenter

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.ui.widget.Button

class RosterEditActivity : BaseMvpActivity<RosterEditPresenter>(), RosterEditContract.View,
        View.OnClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Holds the record from the last showRoster call, and confirmExit compares the form against
     * it. It stays null until a load returns data.
     */
    private var rosterReq: RosterEditReq? = null

    /**
     * Empty when the intent carries no id. In that case nothing is loaded and confirmExit finishes
     * without comparing anything.
     */
    private var rosterId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roster_edit)
        // Read before setupViews and loadRoster, because loadRoster skips the request when this is
        // empty.
        rosterId = intent.getStringExtra("id") ?: ""
        // Must run before loadRoster so the status layout exists; with a null manager the safe
        // calls in loadRoster would show no loading view.
        setupViews()
        loadRoster()
    }

    override fun initViews() {
        // The presenter is injected here, so attachView below has to come after the build and
        // inject chain.
        DaggerRosterEditComponent.builder().activityComponent(activityComponent)
                .rosterEditModule(RosterEditModule()).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun showRoster(req: RosterEditReq?) {
        rosterReq = req
        // A null record means the load failed, so the failed layout is shown; its mBgRCRL view
        // retries through the listener set in setupViews.
        if (req != null) {
            statusLayoutManager?.showSuccessLayout()
            findViewById<EditText>(R.id.et_name).setText(req.payerName)
            findViewById<EditText>(R.id.et_bank_name).setText(req.payerBank)
            findViewById<EditText>(R.id.et_account).setText(req.payerAccount)
            findViewById<EditText>(R.id.et_duty_paragraph).setText(req.payerTfn)
            findViewById<EditText>(R.id.et_address).setText(req.payerAddress)
            findViewById<EditText>(R.id.et_moblie).setText(req.payerPhone)
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    override fun showSaveResult(rsp: SimpleBeanRsp) {
        // Only status 1 counts as saved. Any other status keeps the screen open with the server
        // message, or with an empty toast when msg is null.
        if (rsp.status == 1) {
            RxToast.success("保存成功")
            finish()
        } else {
            RxToast.error(rsp.msg ?: "")
        }
    }

    /**
     * Not calling super means the back key never closes the screen directly; confirmExit decides
     * whether to finish or to ask first.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                confirmExit()
            }
            R.id.tv_confrim -> {
                submitRoster()
            }
        }
    }

    /**
     * Fields are checked in form order, and the first one that differs from the loaded record
     * shows the dialog and returns. If none differ, or no record was loaded, the screen simply
     * finishes. For example, changing only the phone passes the first five checks and opens the
     * dialog at the last one.
     */
    private fun confirmExit() {
        if (TextUtils.isEmpty(rosterId)) {
            finish()
            return
        }
        if (null != rosterReq) {
            val req = rosterReq
            //付款单位名称
            val payerName = findViewById<EditText>(R.id.et_name).text.toString()
            if (payerName != req!!.payerName) {
                val confirmDia = createConfirmDialog()
                AppDialogUtil.showDialog(this, confirmDia)
                return
            }
            //付款方开户银行全称
            val payerBank = findViewById<EditText>(R.id.et_bank_name).text.toString()
            if (payerBank != req.payerBank) {
                val comfirmDia = createConfirmDialog()
                AppDialogUtil.showDialog(this, comfirmDia)
                return
            }
            //付款方账户
            val payerAccount = findViewById<EditText>(R.id.et_account).text.toString()
            if (payerAccount != req.payerAccount) {
                val comfirmDia = createConfirmDialog()
                AppDialogUtil.showDialog(this, comfirmDia)
                return
            }
            //付款方纳税人识别号（税号）
            val payerTfn = findViewById<EditText>(R.id.et_duty_paragraph).text.toString()
            if (payerTfn != req.payerTfn) {
                val comfirmDia = createConfirmDialog()
                AppDialogUtil.showDialog(this, comfirmDia)
                return
            }
            //付款方地址
            val payerAddress = findViewById<EditText>(R.id.et_address).text.toString()
            if (payerAddress != req.payerAddress) {
                val comfirmDia = createConfirmDialog()
                AppDialogUtil.showDialog(this, comfirmDia)
                return
            }
            //付款方电话
            val payerPhone = findViewById<EditText>(R.id.et_moblie).text.toString()
            if (payerPhone != req.payerPhone) {
                val comfirmDia = createConfirmDialog()
                AppDialogUtil.showDialog(this, comfirmDia)
                return
            }
        }
        finish()
    }
    
   /**
    * Validation stops at the first empty field with a toast naming it, so at most one error shows
    * per tap. Only when all six are filled is a request built and sent, and the result comes back
    * through showSaveResult.
    */
   private fun submitRoster() {
       //付款单位名称
       val payerName = findViewById<EditText>(R.id.et_name).text.toString()
       if (TextUtils.isEmpty(payerName)) {
           RxToast.error("请输入付款方单位名称")
           return
       }
       //付款方开户银行全称
       val payerBank = findViewById<EditText>(R.id.et_bank_name).text.toString()
       if (TextUtils.isEmpty(payerBank)) {
           RxToast.error("请输入付款方开户银行全称")
           return
       }
       //付款方账户
       val payerAccount = findViewById<EditText>(R.id.et_account).text.toString()
       if (TextUtils.isEmpty(payerAccount)) {
           RxToast.error("请输入付款账户")
           return
       }
       //付款方纳税人识别号（税号）
       val payerTfn = findViewById<EditText>(R.id.et_duty_paragraph).text.toString()
       if (TextUtils.isEmpty(payerTfn)) {
           RxToast.error("请输入付款方纳税人识别号（税号）")
           return
       }
       //付款方地址
       val payerAddress = findViewById<EditText>(R.id.et_address).text.toString()
       if (TextUtils.isEmpty(payerAddress)) {
           RxToast.error("请输入付款方地址")
           return
       }
       //付款方电话
       val payerPhone = findViewById<EditText>(R.id.et_moblie).text.toString()
       if (TextUtils.isEmpty(payerPhone)) {
           RxToast.error("请输入付款方电话")
           return
       }
       // The id read in onCreate is sent with the six field values, and BaseConstant.textSix is
       // passed unchanged as the last argument.
       val req = RosterEditReq(rosterId, payerName, payerBank, payerAccount, payerTfn,payerAddress,payerPhone,BaseConstant.textSix)
       mPresenter.saveRoster(req)
   }

  /**
   * Cancel discards the edits by closing the dialog and finishing. Confirm closes the dialog and
   * runs submitRoster, which can still stop on an empty field and leave the user on the form.
   */
  private fun createConfirmDialog(): BaseDialog {
       val builder = BaseDialog.Builder()
       builder.setUrl("")
       builder.setContent("是否确定保存？")
       val btn1Str = this.getString(R.string.str_cancel)
       builder.setBtn1Str(btn1Str)
       builder.setBtn1Listener(object : View.OnClickListener {
               override fun onClick(v: View) {
                       AppDialogUtil.closeDialogSafe()
                       finish()
                   }
           })
       val btn2Str = this.getString(R.string.str_sure)
       builder.setBtn2Str(btn2Str)
       builder.setBtn2Listener(object : View.OnClickListener {
               override fun onClick(v: View) {
                       AppDialogUtil.closeDialogSafe()
                       submitRoster()
                   }
           })
       return builder.build()
   }

    private fun setupTitleBar() {
        val titleTV = findViewById<View>(R.id.mTitleTv) as TextView
        titleTV.text = "名册"
        val backIV = findViewById<View>(R.id.mBackIv) as ImageView
        if (backIV != null) {
            backIV.setVisible(true)
            backIV.onClick2(this)
        }
    }

   private fun setupViews() {
        setupTitleBar()
        val confirmBtn = findViewById<Button>(R.id.tv_confrim)
        confirmBtn.onClick2(this)
        // The status views are swapped in over ll_parent_layout. Only a click on mBgRCRL in the
        // failed layout triggers a reload.
        val builder = StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_parent_layout))
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    loadRoster()
                }
            }
        })
        statusLayoutManager = builder.build()
    }

   private fun loadRoster() {
        // Without an id, no request is made and the loading view never appears, so the form stays
        // blank.
        if (!TextUtils.isEmpty(rosterId)) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
            mPresenter.loadRosterEdit(rosterId)
        }
    }
    
}
