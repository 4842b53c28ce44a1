/*
 * Shows the projects from projectList, collectList and regulationList as titled sections in one
 * vertical layout, and returns the chosen project id to the caller through the activity result.
 * The presenter answers loadProjects by calling showSwitchInfo, which rebuilds the whole list,
 * picks a default selection and wires the collected section's edit toggle. In edit mode, taps on
 * collected rows fill selectedItems, and the bottom button confirms them through a dialog. The
 * presenter reports the outcome in showSwitchResult, which leaves edit mode and reloads. editMode,
 * selectedItems and collectTitleView are shared by these callbacks, and every setEditMode call
 * empties the selection.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectSwitchRsp
import com.vellevex.project.injection.component.DaggerProjectSwitchComponent
import com.vellevex.project.injection.module.ProjectSwitchModule
import com.vellevex.project.mvp.contract.ProjectSwitchContract
import com.vellevex.project.mvp.presenter.ProjectSwitchPresenter
import net.qiujuer.genius.ui.widget.Button

class ProjectSwitchActivity : BaseMvpActivity<ProjectSwitchPresenter>(), ProjectSwitchContract.View, View.OnClickListener {

    /**
     * True while collected rows show selection icons; it changes only through setEditMode.
     */
    private var editMode = false
    /**
     * Id drawn as the current project; it starts from the caller's extra and may be replaced by
     * selectDefaultProject.
     */
    private var selectedProjectId: String? = null

    /**
     * Title row of the collected section, kept so setEditMode can change its tv_right label and
     * icon; it is null until a collected section has been built.
     */
    private var collectTitleView: View? = null

    /**
     * Collected items ticked in edit mode; row taps add and remove them, and every mode change
     * clears them.
     */
    private val selectedItems: ArrayList<ProjectSwitchRsp.ProjectItem> = ArrayList()

    /**
     * Built fresh on each press, so the message carries the current selection count.
     */
    private fun buildCancelCollectDialog(): BaseDialog {
            val builder = BaseDialog.Builder()
            builder.setUrl("")
            builder.setContent("确定要取消收藏这${selectedItems.size}个项目吗？")
            builder.setBtn1Str(getString(R.string.str_sure))
            builder.setBtn2Listener(View.OnClickListener {
                AppDialogUtil.closeDialogSafe()
            })
            builder.setBtn2Str(getString(R.string.str_cancel))
            builder.setBtn1Listener(View.OnClickListener {
                // Ids are gathered when the user confirms, not when the dialog is built; a null id
                // throws here.
                val list = ArrayList<String>()
                selectedItems.forEach { item ->
                    list.add(item.id!!)
                }
                // The outcome comes back through showSwitchResult.
                presenter.submitProjectSwitch(list)
                AppDialogUtil.closeDialogSafe()
            })
            return builder.build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_switch)
        // Read before the list loads, so the first render can mark the current project.
        selectedProjectId = intent.getStringExtra("selectdProjectId")
        initTitleBar()
        initBottomButton()
        // Rows are drawn later, when the presenter calls showSwitchInfo.
        presenter.loadProjects()
    }

    override fun initViews() {
        // Injection sets presenter, which onCreate, the dialog and showSwitchResult all call.
        DaggerProjectSwitchComponent.builder()
                .activityComponent(activityComponent)
                .projectSwitchModule(ProjectSwitchModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    private fun initBottomButton() {
        findViewById<Button>(R.id.btn_bottom).setOnClickListener(View.OnClickListener {
            // With nothing ticked, only a toast is shown and no request is made.
            if (selectedItems.size > 0) {
                val dialog = buildCancelCollectDialog()
                AppDialogUtil.showDialog(this, dialog)
            } else {
                RxToast.info("请先选择要取消收藏的项目")
            }
        })
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).setText("切换项目")
        val mBackIv = findViewById<ImageView>(R.id.mBackIv)
        mBackIv.setVisible(true)
        // The activity's onClick handles the back icon.
        mBackIv.onClick(this)
    }

    override fun showSwitchInfo(rsp: ProjectSwitchRsp?) {
        if (rsp == null) {
            return;
        }
        // Clears earlier rows, so a reload after a successful submit does not duplicate sections.
        findViewById<LinearLayout>(R.id.ll_project_layout).removeAllViews()
        // Runs before any rows are built, so the highlight uses the possibly replaced id.
        selectDefaultProject(rsp)
        // Index of the first collected item row inside ll_project_layout
        var firstCount = 0;
        val projects = rsp.projectList;
        if (projects != null && projects.isNotEmpty()) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_project_switch_title, null)
            val tvLeft = view.findViewById<TextView>(R.id.tv_left);
            tvLeft.text = "参建项目" + projects.size.toString() + "个"

            findViewById<LinearLayout>(R.id.ll_project_layout).addView(view)
            addProjectItems(projects, false)
            // Counts one title plus each row: with 3 projects the collected title lands at index
            // 4, and the increment below makes firstCount 5.
            firstCount = projects.size + 1;
        }

        val collectProjects = rsp.collectList;
        if (collectProjects != null && collectProjects.isNotEmpty()) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_project_switch_title, null)
            val tvLeft = view.findViewById<TextView>(R.id.tv_left);
            tvLeft.text = "收藏项目" + collectProjects.size.toString() + "个"
            // Stored before setEditMode(false), so that call can find this title's tv_right.
            collectTitleView = view
            findViewById<LinearLayout>(R.id.ll_project_layout).addView(view)
            firstCount++
            setEditMode(false);
            addProjectItems(collectProjects, false)
            val tvRight = view.findViewById<TextView>(R.id.tv_right)
            tvRight.setOnClickListener(View.OnClickListener {
                setEditMode(!editMode)
                // Drops the collected rows, which start at firstCount, before adding them again in
                // the new mode. The views after them are taken off and added back behind the new
                // rows, so the section order stays the same.
                val layout = findViewById<LinearLayout>(R.id.ll_project_layout)
                // Example: 3 projects, 2 collected and 1 supervised give children 0 to 8 with
                // firstCount 5. tail holds indices 7 and 8, removeViews drops 5 through 8, and
                // then 2 new rows and the 2 saved views are appended.
                val tail = (firstCount + collectProjects.size until layout.childCount).map { layout.getChildAt(it) }
                layout.removeViews(firstCount, layout.childCount - firstCount)
                addProjectItems(collectProjects, editMode)
                tail.forEach { layout.addView(it) }

            });

        }

        val monitorProjects = rsp.regulationList;
        if (monitorProjects != null && monitorProjects.isNotEmpty()) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_project_switch_title, null)
            val tvLeft = view.findViewById<TextView>(R.id.tv_left);
            tvLeft.text = "监管项目" + monitorProjects.size.toString() + "个"
            findViewById<LinearLayout>(R.id.ll_project_layout).addView(view)
            addProjectItems(monitorProjects, false)
        }
    }

    /**
     * Each row's click behaviour is fixed by isEditing when the row is built, so a mode change
     * needs the rows rebuilt, as the tv_right listener does.
     */
    fun addProjectItems(list: List<ProjectSwitchRsp.ProjectItem>, isEditing: Boolean) {
        for ((index, item) in list.withIndex()) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_project_switch, null)
            val tvProjectName = view.findViewById<TextView>(R.id.tv_project_name)
            val ivLeftImage = view.findViewById<ImageView>(R.id.iv_left_image)
            val ivRightImage = view.findViewById<ImageView>(R.id.iv_right_image)
            tvProjectName.text = item.projectName
            // A divider is shown under every row but the last.
            if (index < list.size - 1) {
                view.findViewById<View>(R.id.line2).visibility = View.VISIBLE
            }
            if (isEditing) {
                // In edit mode no row is highlighted and only the left tick icon shows.
                tvProjectName.setTextColor(resources.getColor(R.color.project_switch_normal_title_color))
                ivRightImage.visibility = View.GONE
                ivLeftImage.visibility = View.VISIBLE
            } else {
                ivLeftImage.visibility = View.GONE
                // Outside edit mode, only a row whose id matches selectedProjectId gets the
                // highlight colour and the right icon.
                if (selectedProjectId.equals(item.id)) {
                    tvProjectName.setTextColor(resources.getColor(R.color.project_switch_select_title_color))
                    ivRightImage.visibility = View.VISIBLE
                }
            }

            view.setOnClickListener(View.OnClickListener {
                if (isEditing) {
                    // The membership test decides whether a tap ticks or unticks, so a second tap
                    // on the same row removes it.
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item)
                        ivLeftImage.setImageResource(R.drawable.ic_project_switch_select)
                    } else {
                        selectedItems.remove(item)
                        ivLeftImage.setImageResource(R.drawable.ic_project_switch_nomal)
                    }
                } else {
                    // Returns the tapped id to the caller and closes.
                    setResultProjectId(item.id!!)
                    finish()
                }

            })
            findViewById<LinearLayout>(R.id.ll_project_layout).addView(view)
        }
    }

    // Falls back to the first available project when the passed-in id is not in the lists
    fun selectDefaultProject(t: ProjectSwitchRsp) {
        // Stays true until an item in any of the three lists matches selectedProjectId.
        var isEmpty = true;
        var defaultProjectId: String = ""

        val projectList = t.projectList
        if (projectList != null && projectList.isNotEmpty()) {
            projectList.forEachIndexed { index, item ->
                if (selectedProjectId.equals(item.id)) {
                    isEmpty = false;
                }
                // The first item of the project list is the preferred fallback.
                if (index == 0) {
                    defaultProjectId = item.id!!
                }
            }
        }

        val collectList = t.collectList
        if (collectList != null && collectList.isNotEmpty()) {
            collectList.forEachIndexed { index, item ->
                if (selectedProjectId.equals(item.id)) {
                    isEmpty = false;
                }
                // The first collected item is used only when the project list gave no fallback.
                if (index == 0 && TextUtils.isEmpty(defaultProjectId)) {
                    defaultProjectId = item.id!!
                }
            }
        }
        // Supervised projects can count as a match but never supply a fallback.
        t.regulationList?.forEach { item ->
            if (selectedProjectId.equals(item.id)) {
                isEmpty = false;
            }
        }
        // Example: if id X is absent, projectList is [B, C] and collectList is [D], the fallback
        // is B; with projectList empty it would be D. If every list is empty, nothing changes.
        if (isEmpty && !TextUtils.isEmpty(defaultProjectId)) {
            selectedProjectId = defaultProjectId
            // The result is set without finishing, so leaving by the back icon still hands the
            // fallback to the caller.
            setResultProjectId(defaultProjectId)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun showSwitchResult(t: SimpleBeanRsp?) {
        if (t != null) {
            // On success the activity ends edit mode and reloads, so the rebuilt list shows the
            // server's current collections.
            if (t.code.equals("success")) {
                setEditMode(false)
                presenter.loadProjects()
            } else {
                // Shows the server message when there is one, otherwise a generic error.
                if (!TextUtils.isEmpty(t.msg)) {
                    RxToast.error(t.msg!!);
                } else {
                    RxToast.error("处理失败");
                }
            }
        } else {
            RxToast.error("处理失败");
        }
    }

    fun setEditMode(isEdit: Boolean) {
        // Every mode change drops the selection, since the collected rows are then rebuilt.
        selectedItems.clear()
        editMode = isEdit
        val tvRight = collectTitleView?.findViewById<TextView>(R.id.tv_right)
        // tvRight is null when no collected section has been built; the bottom bar still toggles.
        tvRight?.setVisibility(View.VISIBLE)
        if (isEdit) {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            tvRight?.setCompoundDrawables(null, null, null, null);
            tvRight?.text = "取消";
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            tvRight?.text = "操作";
            val drawable = resources.getDrawable(R.drawable.ic_project_switch_edit);
            // setCompoundDrawables draws the drawable with its own bounds, so they must be set
            // first for the icon to have a size.
            drawable?.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight);
            tvRight?.setCompoundDrawables(drawable, null, null, null);
        }
    }

    fun setResultProjectId(selectedProjectId: String) {
        // Each call replaces the earlier result, so the last one before finish is what the caller
        // receives.
        val intent = Intent();
        intent.putExtra("projectId", selectedProjectId);
        setResult(Activity.RESULT_OK, intent);
    }
}
