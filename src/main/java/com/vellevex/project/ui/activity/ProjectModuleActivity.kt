/*
 * Shows one category's module form and returns it to the caller. onCreate reads the intent extras,
 * builds the title bar, save button and status layout, then asks the presenter for the detail. The
 * presenter answers through showModuleDetail, which builds a ModuleItem and hosts it in a
 * ProjectModuleFragment. Field taps arrive at onFieldSelect, which reuses cached options or has
 * the presenter fetch them into showFieldSelect, ending in a single-choice picker. The activity
 * finishes with RESULT_OK and an extra "type": 0 after a confirmed quit, or 1 with the serialized
 * item after a valid save.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.injection.component.DaggerProjectModuleComponent
import com.vellevex.project.injection.module.ProjectModelModule
import com.vellevex.project.mvp.contract.ProjectModuleContract
import com.vellevex.project.mvp.presenter.ProjectModulePresenter
import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.tools.ProjectModuleTool.ModuleSelectOption
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleFragment.ModuleItem
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment.FieldSelectItem
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.luck.picture.lib.tools.ToastManage
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.ui.widget.Button

/**
 * 模块详情
 */
class ProjectModuleActivity : BaseMvpActivity<ProjectModulePresenter>(), ProjectModuleContract.View,
        View.OnClickListener, ProjectModuleGroupFragment.ProjectModuleGroupFragmentDelegate{
    private var categoryName: String? = null
    private var projectId: String? = null
    private var workType: String? = null
    private var categoryId: String? = null
    /**
     * Set only when a load returns at least one SG or JL entry; while null, the save button does
     * nothing.
     */
    private var moduleItem: ModuleItem? = null
    private var statusLayoutManager: StatusLayoutManager? = null

    // Shows a single-choice picker with the field's options and writes the chosen one back
    private fun showFieldSelectFragment(fragment: ProjectModuleGroupFragment, item: FieldSelectItem) {
        // The picker is shown before it has items; the options are added later through the
        // background-to-UI hop below.
        val selectFragment = SelectFragment<ModuleSelectOption>()
        selectFragment.setType(SelectFragment.TYPE.SINGLE)
        selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        selectFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ModuleSelectOption> {
            override fun onSure(t: Set<ModuleSelectOption>) {
                // In SINGLE mode the set holds the one chosen option, so its first element is
                // taken.
                val option = t.toList()[0]
                fragment.updateFieldSelectText(option.title, item)
                // The label shows the option's title, but its id is what is stored.
                // showFieldSelect sets the id to the same name.
                item.dataItem?.value = option.id
            }
        })
        // Posting from a background thread back to the UI thread makes addItems run after show has
        // returned.
        Run.onBackground {
            Run.onUiAsync {
                selectFragment.addItems(item.options as MutableList<ModuleSelectOption>)
            }
        }
    }

    /**
     * Cancel only closes the dialog. Confirm finishes with "type" 0 and no module data, so edits
     * are not returned.
     */
    private fun createQuitDialogInfo(): BaseDialog {
        val baseBuilder = BaseDialog.Builder()
        baseBuilder.setUrl("");
        baseBuilder.setContent(getString(R.string.str_quit_content))
        baseBuilder.setBtn1Str(getString(R.string.str_cancel))
        baseBuilder.setBtn1Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
        })
        baseBuilder.setBtn2Str(getString(R.string.str_sure))
        baseBuilder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var intent = Intent()
                intent.putExtra("type", 0)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        return baseBuilder.build()
    }

    private fun initTitleBar() {
        val mTitleTv = findViewById<TextView>(R.id.mTitleTv)
        mTitleTv.text = categoryName
        val mBackIv = findViewById<ImageView>(R.id.mBackIv)
        mBackIv.setVisible(true)
        // The back icon goes through onClick, which asks for confirmation instead of finishing at
        // once.
        mBackIv.onClick2(this)
    }
    private fun initContentViews() {
        initTitleBar()
        var btnSave = findViewById<Button>(R.id.btn_save)
        btnSave.setOnClickListener(this)
        // Wraps ll_root so it can switch between loading, empty, error and content states. A tap
        // on the error state's retry child reloads.
        var builder = StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_root))
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onErrorChildClick(view: View?) {
                loadModuleDetail()
            }
        })
        statusLayoutManager = builder.build()
    }
    private fun loadModuleDetail() {
        // The spinner layout stays until showModuleDetail picks the success, empty or error state.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        // onCreate turns a missing extra into "", so this is non-null after onCreate; an empty id
        // is still sent.
        mPresenter.loadModuleDetail(categoryId!!)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                val dialog: BaseDialog = createQuitDialogInfo()
                AppDialogUtil.showDialog(this, dialog)
            }
            R.id.btn_save -> {
                moduleItem?.apply {
                    // A non-null message means validation failed; it is shown and the return
                    // leaves onClick without saving or finishing.
                    var msg = checkResult()
                    if (msg != null) {
                        RxToast.normal(msg)
                        return
                    }
                    saveHistory()
                    // Editing is turned off before the item is serialized, so the returned copy
                    // carries that state.
                    setEditable(false)
                    var bundle = Bundle()
                    bundle.putSerializable("moduleItem", this)
                    var intent = Intent()
                    intent.putExtras(bundle)
                    // 1 marks a save, as opposed to the quit dialog's 0.
                    intent.putExtra("type", 1)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_module)
        // A missing categoryId becomes "", and a missing name falls back to the "请填写" title.
        categoryId = intent.getStringExtra("categoryId") ?: ""
        categoryName = intent.getStringExtra("categoryName") ?: "请填写"

        projectId = intent.getStringExtra("projectId") ?: ""
        workType = intent.getStringExtra("workType") ?: null

        initContentViews()
        loadModuleDetail()
    }

    override fun initViews() {
        DaggerProjectModuleComponent
                .builder()
                .setActivityComponent(activityComponent)
                .setModule(ProjectModelModule())
                .build()
                .inject(this)
        // Results then come back to this activity through showModuleDetail and showFieldSelect.
        mPresenter.view = this
    }

    override fun showModuleDetail(rsp: ProjectModuleDetailRsp?) {
        rsp?.apply {
            // A missing list counts as 0. For example, SG with 2 entries and JL null give 2, so
            // the form is shown; both absent or empty give 0 and the empty state.
            var count1 = data?.SG?.size ?: 0
            var count2 = data?.JL?.size ?: 0
            if (count1 + count2 <= 0) {
                statusLayoutManager?.showEmptyLayout()
                return
            } else {
                statusLayoutManager?.showSuccessLayout()
                // data is non-null here, because a positive total needs at least one of its lists.
                moduleItem = ProjectModuleTool.buildModuleItem(data!!, this@ProjectModuleActivity)
                moduleItem?.let {
                    // A freshly loaded item starts editable until it is saved.
                    it.setEditable(true)
                    addModuleFragment(it)
                }
            }
        } ?: let {
            // A null response shows the error state, whose retry calls loadModuleDetail again.
            statusLayoutManager?.showErrorLayout()
        }
    }

    override fun showFieldSelect(list: List<ProjectModuleFieldSelectBean>?, fragment: ProjectModuleGroupFragment, selectItem: FieldSelectItem) {
        // Nothing is cached on failure, so the next tap on the field asks the presenter again.
        if (list.isNullOrEmpty()) {
            ToastManage.s(this, "加载失败")
            return
        }
        val options = mutableListOf<ModuleSelectOption>()
        list.forEach {
            // Each bean's name serves as both title and id, so the stored field value is the
            // displayed name.
            ModuleSelectOption().apply {
                title = it.name()
                id = title
                options.add(this)
            }
        }
        // Cached on the item, so later taps on the same field open the picker without a request.
        selectItem.options = options
        showFieldSelectFragment(fragment, selectItem)
    }

    private fun addModuleFragment(item: ModuleItem): ProjectModuleFragment {
        val fragment = ProjectModuleFragment()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val bundle = Bundle()
        bundle.putSerializable("item", item)
        fragment.arguments = bundle
        // This replaces rather than adds, so each successful load puts its fragment in place of
        // any already in the container.
        transaction.replace(R.id.ll_weidgts_layout, fragment)
        transaction.commit()
        return fragment
    }

    /**
     * Order matters: cached options win, then history fields stop with a toast, and only then is a
     * fetch tried.
     */
    override fun onFieldSelect(fragment: ProjectModuleGroupFragment, selectItem: FieldSelectItem) {
        val options = selectItem.options
        if (!options.isNullOrEmpty()) {
            showFieldSelectFragment(fragment, selectItem)
            return
        }

        val url = selectItem.url
        if (selectItem.inputHistory) { // 历史记录字段
            RxToast.info("暂无数据")
            return // 没有历史记录数据
        }
        // projectId defaults to "" in onCreate, so a missing project id silently skips the fetch.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(projectId)) {
            return
        }
       // The same fragment and item come back with the list in showFieldSelect.
       mPresenter.loadFieldSelectItems(url!!, projectId!!, fragment, selectItem)
    }

}
