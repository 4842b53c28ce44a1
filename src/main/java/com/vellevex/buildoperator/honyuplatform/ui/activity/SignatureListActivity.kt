/*
 * Shows the user's signatures in a list, lets them add one through SignatureActivity, and lets
 * them act on one by tapping it. onCreate sets up the toolbar and a RecyclerView backed by
 * SignatureAdapter, then asks the presenter to load the list. The presenter answers through
 * showSignatureList, which replaces the adapter's data. Tapping a row stores that item in
 * selectedSignature and opens a dialog built from it; each of the dialog's two buttons sends the
 * item's id to the presenter and closes the dialog. Returning from SignatureActivity under the
 * matching request code reloads the list.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.bean.SignatureInfo
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerSignatureListComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.SignatureListModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureListContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.SignatureListPresenter
import com.vellevex.project.utils.ShowImageUtils
import kotlinx.android.synthetic.main.return_materiel_activity_signature_list.*
import net.qiujuer.genius.ui.widget.CheckBox
import org.jetbrains.anko.startActivityForResult

class SignatureListActivity : BaseMvpActivity<SignatureListPresenter>(), SignatureListContract.View, View.OnClickListener {
    companion object {
        // Request code used when opening SignatureActivity to add a signature
        private var requestCode = 0xff01
    }

    /**
     * Null until onCreate creates it; showSignatureList uses a safe call, so any data delivered
     * before then is dropped.
     */
    private var signatureAdapter: SignatureAdapter? = null
    /**
     * Set by the row click listener just before the dialog is built, so getDialog and both button
     * listeners read the tapped row; it stays set after the dialog closes.
     */
    private var selectedSignature: SignatureInfo? = null

    // Builds a new action dialog for the currently selected signature
    private fun getDialog(): BaseDialog {
        val builder = BaseDialog.Builder()
        // Fixed w and h query parameters of 280 are appended to the path before it is resolved;
        // for example, path "a.png" becomes "a.png?w=280&h=280" before it is passed to
        // ImageHostUtils.resolveImageUrl.
        builder.setUrl(ImageHostUtils.resolveImageUrl(selectedSignature?.path + "?w=${280}&h=${280}"))
        val btn1Str = this.getString(R.string.str_signature_delete)
        builder.setBtn1Str(btn1Str)
        // The button lambdas read selectedSignature when the button is pressed, not when the
        // dialog is built.
        builder.setBtn1Listener {
            presenter.deleteSignature(selectedSignature?.id ?: "")
            AppDialogUtil.closeDialogSafe()
        }
        val btn2Str = this.getString(R.string.str_signature_set_default)
        builder.setBtn2Str(btn2Str)
        builder.setBtn2Listener {
            presenter.cancelSignature(selectedSignature?.id?:"")
            AppDialogUtil.closeDialogSafe()
        }
        return builder.build()
    }

    override fun initViews() {
        // Injection fills presenter, so attachView has to come after it.
        DaggerSignatureListComponent.builder().activityComponent(activityComponent).signatureListModule(SignatureListModule()).build().inject(this)
        presenter.attachView(this)
    }

    private fun setupViews(){
        (findViewById(R.id.mToolbarTitle) as TextView).text = "签名列表"
        val toolbarRight = findViewById(R.id.mToolbarRight) as ImageView
        toolbarRight.setVisible(true)
        toolbarRight.onClick2(this)
        val toolbarIcon = findViewById(R.id.mToolbarIcon) as ImageView
        toolbarIcon.setVisible(true)
        toolbarIcon.onClick2(this)
    }

    override fun showLoading() {
        presenter.loadSignatureList()
    }

    override fun hideLoading() {
        presenter.loadSignatureList()
    }

    override fun showSignatureList(result: List<SignatureInfo>) {
        signatureAdapter?.setNewData(result)
    }

    /**
     * Only the add-signature request triggers a reload; resultCode is not checked, so returning
     * without adding also reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parameter named requestCode shadows the companion field, so the field has to be
        // qualified here.
        if (requestCode == Companion.requestCode) {
            presenter.loadSignatureList()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mToolbarRight -> {
                // No parameter shadows the name here, so requestCode is the companion value that
                // onActivityResult matches.
                startActivityForResult<SignatureActivity>(requestCode)
            }
            R.id.mToolbarIcon -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.return_materiel_activity_signature_list)
        setupViews()
        // The adapter is attached before loadSignatureList is called, so the result has somewhere
        // to go.
        mRecycler.layoutManager = LinearLayoutManager(this@SignatureListActivity)
        signatureAdapter = SignatureAdapter()
        signatureAdapter!!.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mRecycler.adapter = signatureAdapter
        mRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item is read from the adapter at the clicked position, so it matches
                // whatever data setNewData last supplied.
                selectedSignature = signatureAdapter?.getItem(position)
                AppDialogUtil.showDialog(this@SignatureListActivity, getDialog())
            }
        })
        presenter.loadSignatureList()
    }

    /**
     * It starts with null data; rows appear only once showSignatureList calls setNewData.
     */
    inner class SignatureAdapter: BaseQuickAdapter<SignatureInfo, BaseViewHolder>(R.layout.return_materiel_layout_item_signature, null) {
        override fun convert(helper: BaseViewHolder, item: SignatureInfo) {
            val checkBox = helper.getView<CheckBox>(R.id.mStataCb)
            // The box is checked only when isDefault equals the string "0"; any other value leaves
            // it unchecked.
            checkBox.isChecked = "0" == item.isDefault
            val signatureImage = helper.getView<ImageView>(R.id.mSignatrueIv)
            ShowImageUtils.loadThumbnail(mContext, signatureImage, item.path)
        }
    }
}
