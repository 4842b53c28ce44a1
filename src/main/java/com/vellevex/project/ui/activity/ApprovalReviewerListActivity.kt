/*
 * Shows the candidate reviewers passed in the "selectUser" extra, filters them as the user types,
 * and returns the confirmed choice to the caller. onCreate reads the list, then initRecyclerView
 * builds the adapter and makes the first reloadRcView call. Each text change in the search box
 * calls reloadRcView again with either a filtered copy or the full list. Tapping a row opens a
 * confirm dialog. Confirming sends that SelectUser back under the same "selectUser" key with
 * RESULT_OK and finishes.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.project.R
import com.vellevex.project.bean.ConfirmFlowRspBean
import com.vellevex.project.ui.adapter.ApprovalReviewerListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ApprovalReviewerListActivity : BaseActivity(), View.OnClickListener, TextWatcher{

    /**
     * The full, unfiltered list is assigned only in onCreate, so clearing the search box can
     * always restore it.
     */
    private var selectUsers: List<ConfirmFlowRspBean.SelectUser>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reviewer_list)

        val serializableExtra = intent.getSerializableExtra("selectUser")
        // The safe cast gives null when the extra is missing or is not a List; in that case the
        // empty-state text is shown.
        selectUsers = serializableExtra as? List<ConfirmFlowRspBean.SelectUser>

        initTitleBar()
        initRecyclerView()
    }

    /**
     * Created in initRecyclerView; reloadRcView dereferences it with !!, so it must not run before
     * that.
     */
    var adapter: ApprovalReviewerListAdapter? = null

    /**
     * For a null or empty list, shows tv_no_data, hides the list and leaves the adapter's old data
     * in place. Otherwise it loads the data and registers a new item-click listener on each call.
     */
    private fun reloadRcView(list: List<ConfirmFlowRspBean.SelectUser>?) {
        if (list.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.mRecycler).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<RecyclerView>(R.id.mRecycler).visibility = View.VISIBLE

            adapter!!.setNewData(list!!)

            // Reads the adapter's current data, so the position refers to the filtered rows on
            // screen; the size check skips positions outside that list.
            adapter!!.setOnItemClickListener { quickAdapter, _, position ->
                if (quickAdapter != null && quickAdapter.data.size > position) {
                    val user = adapter?.data?.get(position)!!

                    val builder = BaseDialog.Builder()
                    builder.setUrl("")
                    builder.setContent("确定提交给  ${user.Name}  吗？")
                    builder.setBtn1Str(this@ApprovalReviewerListActivity.getString(R.string.str_cancel))
                    builder.setBtn1Listener { AppDialogUtil.closeDialogSafe() }
                    builder.setBtn2Str(this@ApprovalReviewerListActivity.getString(R.string.str_sure))
                    // Only the second button ends the screen; the first button just closes the
                    // dialog and leaves the list open.
                    builder.setBtn2Listener {
                        AppDialogUtil.closeDialogSafe()
                        val intent = Intent()
                        intent.putExtra("selectUser", user)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    AppDialogUtil.showDialog(this@ApprovalReviewerListActivity, builder.build())
                }
            }



            adapter!!.notifyDataSetChanged()
        }

    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecycler).addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        findViewById<EditText>(R.id.mSearchWordEt).addTextChangedListener(this)

        findViewById<RecyclerView>(R.id.mRecycler).layoutManager = LinearLayoutManager(this)
        adapter = ApprovalReviewerListAdapter()
        findViewById<RecyclerView>(R.id.mRecycler).adapter = adapter

            // First display uses the whole list, before anything is typed.
            reloadRcView(selectUsers)
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "请选择"

        (findViewById(R.id.mBackIv) as ImageView).run {
            setVisible(true)
            onClick2(this@ApprovalReviewerListActivity)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.mBackIv -> finish()
                else -> {

                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Filters with a case-sensitive substring test on simpleName(). For example, typing "an" keeps
     * only users whose simpleName contains "an", and if none match, the empty list shows the
     * no-data text. Empty text restores selectUsers.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val string = s.toString()
        if (!TextUtils.isEmpty(string)) {
            val list = arrayListOf<ConfirmFlowRspBean.SelectUser>()
            selectUsers?.forEach {
                val simpleName = it.simpleName()
                if (simpleName.contains(string)){
                    list.add(it)
                }
            }
            reloadRcView(list)
        } else{
            reloadRcView(selectUsers)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
