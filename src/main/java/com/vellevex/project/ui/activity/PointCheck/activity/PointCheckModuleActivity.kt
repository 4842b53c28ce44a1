/*
 * Loads the form modules for one category and shows them in a PointCheckModuleFragment. On save it
 * validates the entered values and submits them, then returns the updated ModuleItem to the
 * caller. onCreate reads the intent extras, builds the views and status layout, then calls
 * loadModules. The presenter answers through showModules and showSubmitResult. moduleItem is the
 * state shared by those callbacks and the save button: it stays null until modules load, and while
 * it is null a save click does nothing.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleRsp
import com.vellevex.project.ui.activity.PointCheck.injection.DaggerPointCheckModuleComponent
import com.vellevex.project.ui.activity.PointCheck.injection.PointCheckModuleModule
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModulePresenter
import kotlinx.android.synthetic.main.activity_project_module.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class PointCheckModuleActivity :
    BaseMvpActivity<PointCheckModulePresenter>(),
    PointCheckModuleContract.View,
    View.OnClickListener {

    /**
     * Switches ll_root between the loading, empty, error and content states; it stays null until
     * setupViews runs.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Set to "" in onCreate when the extra is missing, so the !! in loadModules only holds after
     * onCreate has run.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var nodeType: String? = null
    /**
     * Holds the loaded module definition and the user's input; showSubmitResult also writes the
     * server-assigned id into it.
     */
    private var moduleItem: PointCheckModuleFragment.ModuleItem? = null

    /**
     * Injects the presenter and attaches this view to it; loadModules and the save button use
     * presenter, so this must run before either of them.
     */
    override fun initViews() {
        DaggerPointCheckModuleComponent
            .builder()
            .activityComponent(activityComponent)
            .pointCheckModuleModule(PointCheckModuleModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = categoryName

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick(this)
    }

    private fun setupViews() {
        initTitleBar()
        btn_save.setOnClickListener(this)

        // A tap on the error layout retries by calling loadModules again, which shows the loading
        // spinner once more.
        statusLayoutManager = StatusLayoutManager.Builder(ll_root).apply {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View?) {
                    loadModules()
                }
            })
        }.build()
    }

    /**
     * Each call puts a new fragment in ll_weidgts_layout in place of any already there, with the
     * item passed as the Serializable argument "item".
     */
    private fun addModuleFragment(item: PointCheckModuleFragment.ModuleItem): PointCheckModuleFragment {
        val fragment = PointCheckModuleFragment()
        val bundle = Bundle()
        bundle.putSerializable("item", item)
        fragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.ll_weidgts_layout, fragment)
        transaction.commit()
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_module)

        categoryId = intent.getStringExtra("categoryId") ?: ""
        // The title falls back to this placeholder text when the caller passes no category name.
        categoryName = intent.getStringExtra("categoryName") ?: "请填写"
        nodeType = intent.getStringExtra("nodeType") ?: ""

        setupViews()

        // This runs after setupViews so statusLayoutManager exists; if it were null, the ?. call
        // would skip the loading spinner without any error.
        loadModules()
    }

    private fun loadModules() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadModules(categoryId!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.btn_save -> {
                // checkResult gives null when the input is valid, or a message to show; the submit
                // only happens when it gives null.
                moduleItem?.let {
                    val errorTip = it.checkResult()
                    if (errorTip != null) {
                        RxToast.warning(errorTip)
                    } else {
                        presenter.submitModules(moduleItem!!.results())
                    }
                }
            }
        }
    }

    /**
     * A null response shows the error layout, which the user can tap to retry. An empty data list
     * shows the empty layout. Otherwise a new ModuleItem is built and shown, replacing any earlier
     * one.
     */
    override fun showModules(objectRsp: PointCheckModuleRsp?) {
        if (objectRsp != null) {
            if (objectRsp.data.isNullOrEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            } else {
                statusLayoutManager?.showSuccessLayout()
                moduleItem = PointCheckModuleFragment.ModuleItem
                    .createModuleItem(
                        objectRsp.data,
                        categoryId,
                        categoryName,
                        true,
                        nodeType = nodeType
                    )
                // addModuleFragment replaces the fragment in ll_weidgts_layout, so a reload never
                // stacks a second form.
                addModuleFragment(moduleItem!!)
            }
        } else {
            statusLayoutManager?.showErrorLayout()
        }
    }

    /**
     * On success the response's chekeLedgerId becomes moduleItem.id, and the item goes back under
     * the "moduleItem" extra with RESULT_OK. A null response keeps the screen open and shows a
     * submit-failed toast.
     */
    override fun showSubmitResult(rsp: PointCheckSubmitModuleRsp?) {
        if (rsp != null) {
            val bundle = Bundle()
            moduleItem?.run {
                id = rsp.data?.chekeLedgerId
            }
            bundle.putSerializable("moduleItem", moduleItem!!)
            // This is called after putSerializable, so whether the returned copy carries the
            // non-editable flag depends on when the Bundle is serialized.
            moduleItem?.setEditable(false)

            val intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            RxToast.error("提交失败")
        }
    }
}
