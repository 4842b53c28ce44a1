/*
 * Shows the users available for cooperation on one project, lets the user tick several of them and
 * returns the ticked ones to the calling screen. onCreate reads the project id, builds the views
 * and asks the presenter to load users. The presenter's answer comes back through
 * showCooperationUsers, which hands the list to displayUsers. A StatusLayoutManager switches the
 * list area between loading, failed, empty and content layouts. The presenter's loaded list is the
 * shared state: search filtering and the confirm step both read it, and selection flags live on
 * its UserBean objects.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.CooperationUserListRsp
import com.vellevex.project.injection.component.DaggerCooperationUserListComponent
import com.vellevex.project.injection.module.CooperationUserListModule
import com.vellevex.project.mvp.contract.CooperationUserListContract
import com.vellevex.project.mvp.presenter.CooperationUserListPresenter
import com.vellevex.project.ui.adapter.CooperationUserListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_cooperation_user_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/** The presenter's last loaded users, under the name this screen reads them by. */
private fun CooperationUserListPresenter.getUsers() = users

class CooperationUserListActivity : BaseMvpActivity<CooperationUserListPresenter>(), CooperationUserListContract.View,
    View.OnClickListener {
    private var projectId: String? = null
    private var adapter: CooperationUserListAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cooperation_user_list)
        // A missing extra becomes an empty string, so reloadUsers always passes a non-null id.
        projectId = intent.getStringExtra("projectId") ?: ""
        initView()

        // initView runs first so that the status manager and adapter exist before any loaded
        // result is shown.
        reloadUsers()
    }

    private fun reloadUsers() {
        presenter.loadCooperationUsers(projectId ?: "")
    }

    override fun initViews() {
        // The injected presenter must be attached to this view before any load result can be
        // delivered here.
        DaggerCooperationUserListComponent
            .builder()
            .activityComponent(activityComponent)
            .cooperationUserListModule(CooperationUserListModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    private fun initView() {
        initTitleBar()

        initRecyclerView()

        tv_confrim.onClick2(this)

        val builder = StatusLayoutManager.Builder(ll_list)
        // With the default empty-layout button hidden, retrying goes through the custom layouts'
        // mBgRCRL view.
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                getStatusLayoutManager()?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                reloadUsers()
            }

            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> {
                        // Both the failed and the empty layout register mBgRCRL, so tapping either
                        // one shows the spinner layout and loads again.
                        getStatusLayoutManager()?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        reloadUsers()
                    }
                }
            }
        })
        statusLayoutManager = builder.build()

        // Filters the loaded users by name as the search text changes
        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke filters the full loaded list, not the list currently shown, so
                // deleting characters brings back users that were filtered out.
                val users = presenter.getUsers()
                if (users?.isEmpty() != false) {
                    return
                }
                val targetList = ArrayList<CooperationUserListRsp.UserBean>()
                presenter.getUsers()!!.forEach {
                    // The match is a case-sensitive substring test. An empty query keeps every
                    // user whose name is not null, and users with a null name never match.
                    if (it.name?.contains(s.toString()) == true) {
                        targetList.add(it)
                    }
                }
                // If nothing matches, displayUsers shows the empty layout instead of the list.
                displayUsers(targetList)
            }
        })
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "请选择"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun getSelectedUsers(): List<CooperationUserListRsp.UserBean>? {
        val users = presenter.getUsers()
        // Returns null both when nothing has loaded and when no user is ticked, so the caller only
        // has to check for null or empty.
        if (users?.isEmpty() != false) {
            return null
        }

        val targetList = ArrayList<CooperationUserListRsp.UserBean>()
        // The filtered list shown in the adapter holds these same objects, so users ticked under
        // an earlier search are still counted.
        presenter.getUsers()!!.forEach {
            if (it.selected == true) {
                targetList.add(it)
            }
        }
        return if (targetList.isEmpty()) null else targetList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_confrim -> {
                val selectedUsers = getSelectedUsers()
                if (selectedUsers.isNullOrEmpty()) {
                    RxToast.show("请选择人员")
                    return
                }
                val intent = Intent()
                val bundle = Bundle()
                // The list built by getSelectedUsers is an ArrayList, which is Serializable, so
                // this cast succeeds.
                bundle.putSerializable(
                    "items",
                    selectedUsers as Serializable
                )
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun showCooperationUsers(rsp: CooperationUserListRsp?) {
        // A null response shows the failed layout. A response whose data is null or empty shows
        // the empty layout through displayUsers.
        if (null == rsp) {
            getStatusLayoutManager()?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        val users = rsp.data
        displayUsers(users)
    }

    private fun displayUsers(users: List<CooperationUserListRsp.UserBean>?) {
        if (users.isNullOrEmpty()) {
            getStatusLayoutManager()?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
            return
        }
        getStatusLayoutManager()?.showSuccessLayout()
        // Used both for fresh results and for search filtering. Either way the adapter gets a new
        // list, and the whole list is redrawn.
        adapter?.setNewData(users)
        adapter?.notifyDataSetChanged()
    }

    fun getStatusLayoutManager(): StatusLayoutManager? = statusLayoutManager

    fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = linearLayoutManager
        rc_list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8")).build()
        )
        adapter = CooperationUserListAdapter()
        rc_list?.adapter = adapter
        // Tapping an item toggles its selection
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter == null || adapter.data!!.size <= position) {
                return@setOnItemClickListener
            }
            val item = (adapter.data[position] as CooperationUserListRsp.UserBean?)
            // A ticked user becomes unticked and an unticked user becomes ticked. An unset flag
            // becomes false, so the first tap on such a user leaves it unselected.
            item?.selected = item?.selected?.not() ?: false
            adapter.notifyDataSetChanged()
        }
    }

}
