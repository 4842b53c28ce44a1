/*
 * Shows a pull-to-refresh list of videos for one video type, opened through an ARouter path and
 * given its type as an intent extra. loadVideos shows a loading layout and asks the presenter for
 * the list, and the presenter answers through showList. showList stops the refresh spinner and
 * then either binds the items or shows a failed layout whose retry view calls loadVideos again.
 * The search box filters the presenter's last loaded items in memory on each text change, without
 * a new request. Tapping a row plays that item's video URL through PictureSelector.
 */
package com.vellevex.project.ui.activity.FunctionVideo.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListReq
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListRsp
import com.vellevex.project.ui.activity.FunctionVideo.injection.DaggerFunctionVideoListComponent
import com.vellevex.project.ui.activity.FunctionVideo.injection.FunctionVideoListModule
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListContract
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListPresenter
import com.luck.picture.lib.PictureSelector
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_function_video_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/projectCenter/functionVideo")
class FunctionVideoListActivity : BaseMvpActivity<FunctionVideoListPresenter>(),
    FunctionVideoListContract.View, View.OnClickListener {

    private var adapter: FunctionVideoListAdapter? = null
    private var statusManager: StatusLayoutManager? = null
    private var projectId: String? = null
    /**
     * Starts as all and is replaced in onCreate by the type extra, before the first load.
     */
    private var videoType: FunctionVideoType = FunctionVideoType.all


    @SuppressLint("NotifyDataSetChanged")
    private fun bindList(list: List<FunctionVideoListRsp.ListItem>?) {
        // A search with no matches also comes here with an empty list, so it shows the empty
        // layout; the adapter keeps its old rows until the next non-empty bind.
        if (list.isNullOrEmpty()) {
            statusManager?.showEmptyLayout()
        } else {
            statusManager?.showSuccessLayout()
            // New data is set and then a full notifyDataSetChanged is done, which is the warning
            // that the SuppressLint annotation silences.
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initRefresh() {
        // Load-more is disabled. The only reload path from this layout is the onRefreshing callback, which
        // fetches the full list again.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)

        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadVideos()
            }

            override fun onLoadMore() {
            }
        })
    }

    private fun initTitleBar() {
        // The back icon is hidden by default in the shared title bar, so it is shown here and
        // sends its clicks to onClick, which finishes the activity.
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "操作视频"
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        initRefresh()

        // The status manager wraps mEasylayout, so the loading, empty and failed layouts take the
        // place of the list content. It is built after initRefresh.
        val builder = StatusLayoutManager.Builder(mEasylayout)

        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                loadVideos()
            }

            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    // mBgRCRL is the click view passed with both the loading and the failed custom
                    // layouts, so tapping either one asks for the list again.
                    R.id.mBgRCRL -> {
                        loadVideos()
                    }
                }
            }
        })

        // statusManager stays null until this point, and the safe calls in bindList and loadVideos
        // do nothing before it is set.
        statusManager = builder.build()

        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val word = char.toString()
                if (!TextUtils.isEmpty(word)) {
                    val list = arrayListOf<FunctionVideoListRsp.ListItem>()
                    // The filter reads presenter.items, the full last-loaded list, not the
                    // adapter's rows, so deleting characters widens the results again. For
                    // example, with items named "Setup Guide" and "Report", typing "setup" keeps
                    // only the first, because the match ignores case.
                    for (item in presenter.items.orEmpty()) {
                        if (item.vidoName?.contains(word, true) == true) {
                            list.add(item)
                        }
                    }
                    bindList(list)
                } else {
                    // Clearing the box binds the full list again, and an empty list shows the
                    // empty layout.
                    bindList(presenter.items)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_function_video_list)

        projectId = intent.getStringExtra("projectId")
        // Both extras are read before setupViews and loadVideos, because loadVideos builds its
        // request from videoType.
        videoType = intent.getSerializableExtra("type") as FunctionVideoType

        setupViews()
        loadVideos()
    }

    override fun initViews() {
        DaggerFunctionVideoListComponent.builder().activityComponent(activityComponent)
            .functionVideoListModule(FunctionVideoListModule()).build().inject(this)

        // Setting mView lets the injected presenter send showList back to this activity.
        presenter.mView = this
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this@FunctionVideoListActivity)
        rc_list?.layoutManager = layoutManager

        rc_list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this@FunctionVideoListActivity)
                .color(Color.parseColor("#D8D8D8"))
                .build()
        )
        adapter = FunctionVideoListAdapter()
        rc_list?.adapter = adapter

        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter != null && adapter.data!!.size > position) {
                val item = adapter.getItem(position) as FunctionVideoListRsp.ListItem
                // The size check above keeps a tap on a stale position from reading past the
                // adapter's data.
                PictureSelector.create(this@FunctionVideoListActivity)
                    .externalPictureVideo(item.vidoUrl)
            }
        }

    }

    fun loadVideos() {
        // The request carries only the type's code, so clysjjz, for example, sends "clys".
        val req = FunctionVideoListReq(toCode(videoType))
        statusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        presenter.loadList(req)
    }

    override fun showList(rsp: FunctionVideoListRsp?) {
        // The refresh is completed on both success and failure, so the pull-to-refresh spinner
        // never stays running after a reply.
        mEasylayout.refreshComplete()
        if (rsp != null) {
            // The list is read from the Comment field of the response, and a null list there shows
            // the empty layout.
            bindList(rsp.Comment)
        } else {
            statusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    companion object {

        /**
         * The enum is Serializable so it can travel as the type extra in an Intent.
         */
        enum class FunctionVideoType : Serializable {
            gcjz,
            xcwt,
            xcxs,
            pz,
            clysjjz,
            yshpxjy,
            fashjsp,
            qtgz,
            tzrydj,
            clfjbg,
            all
        }

        /**
         * Each constant maps to a fixed request code, and several codes differ from the constant's
         * name, such as tzrydj to "tzzyry". Only all falls through to the else branch.
         */
        fun toCode(type: FunctionVideoType): String {
            return when (type) {
                FunctionVideoType.gcjz -> {
                    "gcjz"
                }
                FunctionVideoType.xcwt -> {
                    "xcwt"
                }
                FunctionVideoType.xcxs -> {
                    "xcxs"
                }
                FunctionVideoType.pz -> {
                    "pz"
                }
                FunctionVideoType.clysjjz -> {
                    "clys"
                }
                FunctionVideoType.yshpxjy -> {
                    "ysjy"
                }
                FunctionVideoType.fashjsp -> {
                    "fash"
                }
                FunctionVideoType.qtgz -> {
                    "qtgz"
                }
                FunctionVideoType.tzrydj -> {
                    "tzzyry"
                }
                FunctionVideoType.clfjbg -> {
                    "clbg"
                }
                else -> "all"
            }
        }

    }
}
