/*
 * Hosts a three-page performance screen and offers a download of the department adjustment export.
 * The root fragment reports two things through its listener: the chosen month, stored in
 * currentMonth, and the selected page, which shows the download button only on page 0. A tap on
 * that button asks the presenter for the export of currentMonth. The presenter answers through
 * showExportResult, which either shows a toast or opens FileBrowserActivity with the file details.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerPerformanceAdjustComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.PerformanceAdjustModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustPresenter
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import java.util.UUID

class PerformanceAdjustActivity : BaseMvpActivity<PerformanceAdjustPresenter>(), PerformanceAdjustContract.View, View.OnClickListener{
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv -> finish()
            R.id.mShareIV ->{
                // currentMonth is null until the list fragment reports a month, so a tap before
                // that sends a null checkMonth.
                presenter.downloadDeptAdjust(PerformanceDeptDownloadReq(checkMonth = currentMonth, type = 2))
            }
        }
    }

    override fun initViews() {
        DaggerPerformanceAdjustComponent.builder()
                .activityComponent(activityComponent)
                .performanceAdjustModule(PerformanceAdjustModule())
                .build()
                .inject(this)
        // The presenter gets this view so it can call showExportResult later; presenter is used
        // only after initViews has run the injection.
        presenter.view = this
    }

    private fun setupViews() {
        initTitleBar()
        // The pager opens on page 0, the only page with a download, so the button starts visible.
        setShareVisible(true)

    }
    private fun initTitleBar() {
        find<TextView>(R.id.mTitleTv).text = "绩效评定"
        find<ImageView>(R.id.mBackIv).apply {
            setVisible(true)
            onClick2(this@PerformanceAdjustActivity)
        }
    }
    /**
     * Only the onMonthChange callback set in onCreate writes this, after the list fragment
     * forwards a month through the root fragment.
     */
    private var currentMonth: String? = null
    /**
     * Each call with true registers this activity as the click handler again and resets the icon;
     * false only hides the view and leaves its handler in place.
     */
    fun setShareVisible(isVisible: Boolean){
        if (isVisible){
            find<ImageView>(R.id.mShareIV).apply {
                setVisible(true)
                onClick2(this@PerformanceAdjustActivity)
            }
            find<ImageView>(R.id.mShareIV).setImageResource(R.drawable.ic_special_oparetion_download)
        }else{
            find<ImageView>(R.id.mShareIV).setVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews looks up mTitleTv, mBackIv and mShareIV with find, so this layout must be set
        // first.
        setContentView(R.layout.activity_contact)
        setupViews()

        val fragment = PerformanceAdjustRootFragment()
        // The listener is attached before the transaction is committed, so it is already in place
        // when the fragment builds its pager and forwards events.
        fragment.listener = object : PerformanceAdjustRootFragment.PerformanceAdjustRootFragmentLinstener{
            override fun onMonthChange(month: String?) {
                currentMonth = month
            }

            override fun onPageSelected(position: Int) {
                // For example, a swipe to position 1 gives false and hides the button, and a swipe
                // back to 0 shows it again.
                setShareVisible(position == 0)
            }
        }


        val fragmentManager = supportFragmentManager
        // 开启Fragment事务
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_body, fragment)
        // 提交事务
        transaction.commit()
    }

    override fun showExportResult(result: LogPrintExportRsp?) {
        // A null result or any code other than "success" counts as failure, and the server's msg
        // is shown when there is one.
        if (result==null||result.code!="success"){
            RxToast.showToast(result?.msg?:"导出失败！")
        }else{
            val bean = result.let {
                // Each export gets the current formatted time and a fresh random UUID, and the
                // file fields are copied from data. They stay null if data is missing.
                DownloadInfoRsp(
                        TimeUtils.formatTime(TimeUtils.now()),
                        UUID.randomUUID().toString(),
                        it?.data?.fileLength,
                        it?.data?.fileName,
                        it?.data?.path,
                        it?.data?.host
                )
            }
            // FileBrowserActivity reads the bean under the "DownloadInfoRsp" key.
            startActivity<FileBrowserActivity>("DownloadInfoRsp" to bean)
        }

    }

}
