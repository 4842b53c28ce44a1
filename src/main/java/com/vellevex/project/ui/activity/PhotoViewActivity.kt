/*
 * Shows a swipeable full-screen gallery of images, taking the paths, start index, title and
 * share/expiry options from intent extras. onCreate reads those extras, then setupViewPager builds
 * the header through initView and creates one PicFragment per path for a FragmentPagerAdapter.
 * When the expiry button is enabled, the presenter is asked for the file's status. Its callbacks,
 * showKnowledgeFileExpired and showUpdateResult, switch the button between a clickable
 * mark-as-expired action and a greyed, inert state. Long-pressing an image offers to save its
 * bitmap.
 */
package com.vellevex.project.ui.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bm.library.PhotoView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.KnowledgeFileExpiredRsp
import com.vellevex.project.injection.component.DaggerKnowledgePhotoDetailComponent
import com.vellevex.project.injection.module.KnowledgeDetailModule
import com.vellevex.project.mvp.contract.KnowledgeDetailContract
import com.vellevex.project.mvp.presenter.KnowledgeDetailPresenter
import com.vellevex.project.tools.UMShareManager
import com.vellevex.project.ui.fragment.PicFragment
import com.luck.picture.lib.manager.ImageSaveTool
import kotlinx.android.synthetic.main.activity_photo_view.*
import org.jetbrains.anko.dip

@Route(path = "/projectCenter/PhotoView")
class PhotoViewActivity : BaseMvpActivity<KnowledgeDetailPresenter>(), KnowledgeDetailContract.View, View.OnClickListener, PicFragment.OnPicLongPressListener {
    /**
     * Stays null unless showExpiredBtnEnabled is set; every later use goes through ?., so
     * setExpiredStatus does nothing without it.
     */
    private var commitTv: TextView? = null
    private var startPosition = 0
    /**
     * Must be supplied by the INTENT_START_PHOTO_PATH extra, because setupViewPager requires it to
     * be non-null.
     */
    private var photoPaths: ArrayList<String>? = null
    private var shareTitle: String? = ""
    private var shareUrl: String? = ""
    private var shareContent: String? = ""
    private var knowledgeId: String? = ""
    private var title: String = "查看图片"
    private var showShareEnabled:Boolean = false  //控制分享按钮显示
    private var showExpiredBtnEnabled :Boolean = false
    private val fragments: ArrayList<Fragment> = ArrayList();
    /**
     * Only reached from setupViewPager, so it runs after onCreate has read the extras that these
     * flags and ids depend on.
     */
    private fun initView() {
        findViewById<TextView>(R.id.mTitleTv).text = title
        val mBackIv = findViewById<ImageView>(R.id.mBackIv)
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
        if (showShareEnabled){
            val mEditTv = findViewById<TextView>(R.id.mEditTv)
            mEditTv.text = "分享"
            mEditTv.setVisible(true)
            mEditTv.onClick2(this)
        }
        if (showExpiredBtnEnabled){
            commitTv = findViewById<TextView>(R.id.tv_commit)
            commitTv?.visibility = View.VISIBLE
            // Without an id, no status is requested, so the button keeps its layout text and gets
            // no click handler.
            if (!TextUtils.isEmpty(knowledgeId)){
                presenter.loadFileExpired(knowledgeId!!)
            }
        }
        // With both header actions visible, the title is capped at 140dp so it does not crowd
        // them.
        if (showShareEnabled && showExpiredBtnEnabled){
            findViewById<TextView>(R.id.mTitleTv).maxWidth = dip(140)
        }
    }
    private fun setupViewPager() {
        initView()
        // Keeps up to two pages on each side of the current one alive, so neighbouring images stay
        // loaded while swiping.
        viewpager.offscreenPageLimit = 2
        val listViews = photoPaths!!
        // Builds one fragment per path, passing the path in its arguments under "path"; order
        // matches photoPaths, so startPosition indexes the same list.
        for (url in listViews) {
            val picFragment = PicFragment()
            picFragment.setOnPicLongPressListener(this)
            val args = Bundle()
            args.putString("path", url)
            picFragment.arguments = args
            fragments.add(picFragment)
        }
        val myPagerAdapter = MyPagerAdapter(supportFragmentManager, fragments)
        viewpager.adapter = myPagerAdapter
        // ViewPager clamps an index past the end to the last page, so an oversized start position
        // shows the final image.
        viewpager.currentItem = startPosition;
    }

    /**
     * Builds the confirmation dialog. Cancel only closes it, and confirm closes it and submits
     * knowledgeId with the phone stored in preferences. The reply arrives in showUpdateResult. It
     * is opened only when knowledgeId is non-empty, which the !! relies on.
     */
    private fun showExpiredDialogInfo() {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定将此文件标记为过期？")
        builder.setBtn2Str(this.getString(R.string.str_cancel))
        builder.setBtn2Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
        })
        builder.setBtn1Str(this.getString(R.string.str_sure))
        builder.setBtn1Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            presenter.submitPhone(knowledgeId!!, AppPrefsUtils.getString("phone"))
        })
        AppDialogUtil.showDialog(presenter.context, builder.build())
    }
    override fun onClick(v: View?) {
        when (v?.id){
            R.id.mBackIv -> {
                finish()
            }
            R.id.mEditTv -> {
                // Sharing requires non-empty content; title and url are passed through as they
                // are, even when null.
                if (!TextUtils.isEmpty(shareContent)) {
                    UMShareManager.getInstance().shareWebPage(this,shareTitle,shareContent,null,shareUrl)
                } else {
                    RxToast.showToast("没有内容，不可分享!")
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)
        startPosition = intent.getIntExtra("INTENT_START_PHOTO_POSITION", 0)
        photoPaths = intent.getStringArrayListExtra("INTENT_START_PHOTO_PATH")
        // The title keeps its default unless a non-empty title extra is given.
        if (!TextUtils.isEmpty(intent.getStringExtra("INTENT_START_TITLE"))){
            title = intent.getStringExtra("INTENT_START_TITLE")
        }
        showShareEnabled = intent.getBooleanExtra("showShare",false)
        shareTitle = intent.getStringExtra("shareTitle")
        shareUrl = intent.getStringExtra("shareUrl")
        shareContent = intent.getStringExtra("shareContent")
        showExpiredBtnEnabled = intent.getBooleanExtra("showExpiredBtn",false)
        knowledgeId = intent.getStringExtra("knowledgeId")
        setupViewPager()
    }
    /**
     * Any non-null reply marks the file as expired; its content is not inspected.
     */
    override fun showUpdateResult(data: SimpleBeanRsp?) {
        if (data != null) {
            setExpiredStatus(false)
        }
    }
    override fun initViews() {
        DaggerKnowledgePhotoDetailComponent.builder()
                .activityComponent(activityComponent)
                .knowledgeDetailModule(KnowledgeDetailModule())
                .build().inject(this)
        presenter.attachView(this)
    }
    /**
     * Returns the pre-built fragment instances by position; the count is the number of image
     * paths.
     */
    inner class MyPagerAdapter(fm: FragmentManager, private val fragmentList: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
        override fun getCount(): Int {
            return fragmentList.size
        }
    }
    /**
     * Fragments the manager attaches, including ones it restores itself, may not be the instances
     * built in setupViewPager, so the long-press listener is wired here as well.
     */
    override fun onAttachFragment(fragment: Fragment?) {
        super.onAttachFragment(fragment)
        if (fragment is PicFragment) {
            fragment.setOnPicLongPressListener(this)
        }
    }
    override fun onLongPress(fragment: PicFragment, photoView: PhotoView) {
        // Takes the bitmap from the displayed drawable, cast to BitmapDrawable, and hands it to
        // the save action sheet.
        val mBitmap = (photoView.drawable as BitmapDrawable).bitmap
        val imageSaveTool = ImageSaveTool()
        imageSaveTool.showSavePicActionSheet(mBitmap, this)
    }
    /**
     * true leaves the file current with a clickable mark-expired action; false shows the expired
     * label, greys the text and removes the click handler.
     */
    private fun setExpiredStatus(status: Boolean) {
        if (status) {
            commitTv?.text =  "过期"
            commitTv?.setOnClickListener {
                if (!TextUtils.isEmpty(knowledgeId)) {
                    showExpiredDialogInfo()
                }
            }
        } else {
            commitTv?.text =  "已过期"
            commitTv?.setTextColor(resources.getColor(R.color.grey_500))
            commitTv?.setOnClickListener(null)
        }
    }
    override fun showKnowledgeFileExpired(data: KnowledgeFileExpiredRsp?) {
        if (data != null) {
           // The status is current only when the reply text contains the marker string checked
           // here.
           setExpiredStatus(data.data.contains("现行"))
        }
    }
}
