/*
 * Shows a list of per-person training results, loads it through the injected presenter, and lets
 * the user narrow it with filters from a search screen. initViews injects and attaches the
 * presenter. onViewCreated then builds the list and the status layout before the first request.
 * Every request puts up a loading layout, and the presenter's answer arrives in
 * showStatisticsPersonal, which switches to a failed, empty or filled state. The
 * statusLayoutManager field is shared by these steps and is null until setupViews has built it.
 */
package com.vellevex.project.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.flyco.roundview.RoundTextView
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.TrainStatisticsPersonalReq
import com.vellevex.project.bean.TrainStatisticsPersonalRsp
import com.vellevex.project.injection.component.DaggerTrainStatisticsPersonalComponent
import com.vellevex.project.injection.module.TrainStatisticsPersonalModule
import com.vellevex.project.mvp.contract.TrainStatisticsPersonalContract
import com.vellevex.project.mvp.presenter.TrainStatisticsPersonalPresenter
import com.vellevex.project.ui.activity.TrainActivity
import com.vellevex.project.ui.activity.TrainStatisticsPersonalSerachActivity
import com.vellevex.project.ui.adapter.TrainStatisticsPersonalAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.support.v4.startActivity

class TrainStatisticsPersonalFragment : BaseMvpFragment<TrainStatisticsPersonalPresenter>(), TrainStatisticsPersonalContract.View,View.OnClickListener {
    /** The support Fragment has no requireView: the root view, which exists from onViewCreated on. */
    private fun requireView(): View = view!!

    /**
     * A null response shows the failed layout, whose mBgRCRL view retries through the click
     * listener set up in setupViews; any non-null response first switches back to the normal
     * layout.
     */
    override fun showStatisticsPersonal(rsp: TrainStatisticsPersonalRsp?) {
        if(rsp==null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        statusLayoutManager?.showSuccessLayout()
        // A non-null response is assumed to carry non-null data, and an empty list swaps the
        // recycler for the tv_no_data label.
        rsp.data!!.run {
            if(this.size<=0){
                requireView().findViewById<TextView>(R.id.tv_no_data).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.mRecycler).visibility=View.GONE
                return
            }
            requireView().findViewById<TextView>(R.id.tv_no_data).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecycler).visibility=View.VISIBLE

            // Each response entry becomes one row in the same order: text1 to text4 hold nickname,
            // organization, post and score, and extra keeps the entry id for the click handler.
            val trainList= arrayListOf<TrainStatisticsPersonalAdapter.TrainStatisticsPersonalBean>()
            (0..lastIndex).forEach { i->
                val bean=this[i]
                val item= TrainStatisticsPersonalAdapter.TrainStatisticsPersonalBean()
                with(item){
                    text1=bean.nickname
                    text2=bean.organization
                    text3=bean.post
                    text4=bean.score
                    extra=bean.id
                }
                trainList.add(item)
            }
            val statisticsPersonalAdapter=TrainStatisticsPersonalAdapter(trainList)
            // The position indexes trainList, the same list handed to the adapter, so tapping the
            // third row opens TrainActivity with the third entry's id as "userId".
            statisticsPersonalAdapter.setOnItemClickListener { adapter, view, position ->
                if(adapter!=null&&adapter.data.size>position){
                    val bean=trainList[position]
                    startActivity<TrainActivity>("userId" to bean.extra!!)
                }
            }
            // Each response gets a new adapter, which replaces the one from the previous load.
            requireView().findViewById<RecyclerView>(R.id.mRecycler).adapter=statisticsPersonalAdapter
            statisticsPersonalAdapter.setNewData(trainList)
        }

    }

    private var statusLayoutManager:StatusLayoutManager?=null
    override fun initViews() {
        // Injection must run first, because mPresenter is only set by inject, and attachView needs
        // it.
        DaggerTrainStatisticsPersonalComponent.builder().activityComponent(activityComponent).trainStatisticsPersonalModule(TrainStatisticsPersonalModule()).build().inject(this)
        mPresenter.attachView(this)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_train_statistics_personal, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        requestStatistics()
    }

    private fun setupViews(){
        setupRecyclerView()
        requireView().findViewById<RoundTextView>(R.id.tv_search).setOnClickListener(this)
        // The manager wraps the recycler, so its loading and failed layouts take the list's place
        // until showSuccessLayout is called.
        StatusLayoutManager.Builder(requireView().findViewById(R.id.mRecycler)).apply {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onEmptyChildClick(view: View) {}
                override fun onCustomerChildClick(view: View) {
                    when(view.id){
                        // A retry uses the default empty filters, not the ones from the last
                        // search.
                        R.id.mBgRCRL-> requestStatistics()
                    }
                }
            })
        }.also {
            statusLayoutManager=it.build()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 21 is the request code used when opening the search screen
        if(requestCode==21&&data!=null){
            requestStatistics(data.getStringExtra("name"), data.getStringExtra("dept_id"), data.getStringExtra("job_id"), data.getStringExtra("min_score"), data.getStringExtra("max_score"))
        }
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_search -> {
                startActivityForResult(Intent(context, TrainStatisticsPersonalSerachActivity::class.java), 21)
            }
        }
    }

    private fun setupRecyclerView(){
        requireView().findViewById<RecyclerView>(R.id.mRecycler).layoutManager= LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecycler).addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8"))
                .build()
        )
    }
    /**
     * The empty-string defaults mean the first load and retries send no filter values. The call
     * must come after setupViews, because statusLayoutManager is dereferenced with !!. The loading
     * layout stays up until the presenter calls showStatisticsPersonal.
     */
    private fun requestStatistics(name:String?="", deptId:String?="", jobId:String?="", minScore:String?="", maxScore:String?=""){
        statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadPersonalStatistics(TrainStatisticsPersonalReq(name, deptId, jobId, maxScore, minScore))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
