/*
 * Hosts the app's main screen: a bottom tab bar over a pager of four or five fragments, whose
 * order is fixed once from the stored bottom_menu value. onCreate starts TaskService, builds the
 * tabs and pages, subscribes to bus events and acts on a stored push payload. For a logged-in user
 * it also checks for an update, warns about disabled notifications, requests phone-state
 * permission for app config and initializes the X5 core. Tab taps move the pager and pager changes
 * move the tab, so both stay on the same index. Storage and phone-state permissions go through
 * PermissionsDispatcher, whose generated WithPermissionCheck functions call the annotated methods
 * once access is granted.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.PushBean
import com.vellevex.base.provider.common.isLoggedIn
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.BadegUtils
import com.vellevex.base.utils.CheckNotificationUtils
import com.vellevex.base.utils.CommonTool
import com.vellevex.base.utils.SystemUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerHomePageComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.HomePageModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.HomePageContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.HomePagePresenter
import com.vellevex.buildoperator.honyuplatform.ui.fragment.MeFragment
import com.vellevex.buildoperator.honyuplatform.ui.service.TaskService
import com.vellevex.buildoperator.honyuplatform.util.AppConfigManager
import com.vellevex.buildoperator.honyuplatform.util.UpdateManager
import com.vellevex.message.ui.fragment.MessageFragment
import com.vellevex.project.bean.TabEntity
import com.vellevex.project.ui.fragment.ConsoleFragment
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.project.ui.fragment.StrategyFragment
import com.luck.picture.lib.tools.ToastManage
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.home_page_activity.*
import org.jetbrains.anko.startService
import org.jetbrains.anko.toast
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.util.Stack

/**
 * The route lets ARouter open this screen by path, and RuntimePermissions makes
 * PermissionsDispatcher generate the permission-checking wrappers and result dispatcher for the
 * annotated methods below.
 */
@Route(path = "/appcenter/main")
@RuntimePermissions
class HomePageActivity : BaseMvpActivity<HomePagePresenter>(), HomePageContract.View {

    /**
     * Assigned in setupViewPager, so it must not be read before onCreate has called that.
     */
    private lateinit var pagerAdapter: SectionsPagerAdapter
    /**
     * Used as an indexed list, not as a stack: the fragment at index i is the page for the tab at
     * index i in tabEntities, because every add...Tab call appends to both lists together.
     */
    private val fragmentStack = Stack<Fragment>()
    /**
     * Titles and icons for tab_layout, in the same order as fragmentStack.
     */
    private val tabEntities = ArrayList<CustomTabEntity>()

    /**
     * Shrinks and fades pages as they leave the center; position 0 is the centered page, while -1
     * and 1 are one full page width to either side.
     */
    class ZoomOutPageTransformer : ViewPager.PageTransformer {
        private val minScale: Float = 0.85f
        private val minAlpha: Float = 0.75f

        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            // Pages fully off to the left are hidden.
            if (position < -1) { // [-Infinity,-1)
                view.alpha = 0f
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = Math.max(minScale, 1 - Math.abs(position))
                // Worked example: at position 0.1 scaleFactor is 0.9, so on a 1080x1920 page
                // horzMargin is 54 and vertMargin is 96.
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // The translation pulls the shrunken page back toward the center; in the example
                // above, a page at -0.1 moves 54 - 48 = 6 px right and a page at 0.1 moves 6 px
                // left.
                if (position < 0) {
                    view.translationX = horzMargin - vertMargin / 2
                } else {
                    view.translationX = -horzMargin + vertMargin / 2
                }

                // Scale the page down (between minScale and 1)
                view.scaleX = scaleFactor
                // Alpha maps scale 0.85..1 linearly onto 0.75..1: scale 0.9 gives 0.75 + (0.05 /
                // 0.15) * 0.25 ≈ 0.83. Any |position| of 0.15 or more sits at the floor of 0.85
                // scale and 0.75 alpha.
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha))
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast; the starting value of 0 means the
     * first press always shows it.
     */
    private var lastBackPressedTime: Long = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the Umeng share SDK so that share or login flows started from this
        // activity get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // 200 * 10 is a 2000 ms window. A press at 10000 ms shows the "press again to exit" toast,
        // and a second press at 11500 ms falls through to normal back handling. A second press
        // more than 2000 ms later only restarts the window.
        if (currentTime - lastBackPressedTime > 200 * 10) {
            toast("再按一次退出程序")
            lastBackPressedTime = currentTime
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.home_page_activity)

        startService<TaskService>()

        // Must run before setupTabLayout and the currentTab lines at the end, because it fills the
        // tab data and sets the pager adapter they act on.
        setupViewPager()

        setupTabLayout()

        subscribeToBus()

        handleNotificationAction()

        // These steps only run for a logged-in user; the update check sends the stored token.
        if (isLoggedIn()) {
            checkUpdate()

            checkNotificationStatus()

            initAppConfigWithPermissionCheck()

            CommonTool.initX5Core(applicationContext)
        }

        // Index 1 is the project tab in both layouts, since message is always added first and
        // project second. Both tab and pager are set so the highlighted tab and the shown page
        // agree from the start.
        tab_layout.currentTab = 1
        mContainer.setCurrentItem(1)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This two-argument overload is the PermissionsDispatcher dispatcher. It routes the grant
        // result to the annotated method, or to its denied or never-ask handler.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun initViews() {
        // Dagger injection fills mPresenter and has to finish before attachView on the next line,
        // which uses the injected presenter.
        DaggerHomePageComponent.builder().run {
            activityComponent(activityComponent)
            homePageModule(HomePageModule())
            build().inject(this@HomePageActivity)
        }
        mPresenter.attachView(this)
    }

    fun checkUpdate() {
        // Sends the stored login token with the update request; showUpdateApp is the view callback
        // for an update response.
        mPresenter.checkUpdate(UpdateAppReq(AppPrefsUtils.getString("token")))
    }

    private fun setupViewPager() {

        // A bottom_menu value of 5 or more adds the strategy tab, giving five tabs: message,
        // project, strategy, console, me. Any lower value gives four, with strategy left out.
        if (AppPrefsUtils.getInt("bottom_menu") >= 5) {
            addMessageTab()
            addProjectTab()
            addStrategyTab()
            addConsoleTab()
            addMeTab()
        } else {
            addMessageTab()
            addProjectTab()
            addConsoleTab()
            addMeTab()
        }

        // Runs after every add...Tab call, so the tab bar gets the full list.
        tab_layout.setTabData(tabEntities)

        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        mContainer.adapter = pagerAdapter
        mContainer.setCanScroll(false)

        // A limit of 5 on each side covers all four or five tabs, so switching tabs keeps every
        // page's view alive.
        mContainer.offscreenPageLimit = 5

        // The adapter doubles as the page listener, so a page change in the pager updates the
        // highlighted tab.
        mContainer.setOnPageChangeListener(pagerAdapter)
    }

    private fun setupTabLayout() {
        // A tap selects the page of the same index, which relies on tabEntities and fragmentStack
        // sharing one order.
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mContainer.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    private fun subscribeToBus() {
        val subscription = Bus.observe<Event.MessageBadgeEvent>().subscribe { event ->

        }
        // Every subscription here is tied to the activity through registerInBus and released in
        // onDestroy.
        subscription.registerInBus(this)

        Bus.observe<Event.HomeTittleEvent>().subscribe { event ->

        }.registerInBus(this)

        // Switches to the project tab at index 1, then re-broadcasts the event's id as
        // DefaultProject for whatever listens for it.
        Bus.observe<Event.StartProject>().subscribe { event ->
            tab_layout.currentTab = 1
            mContainer.setCurrentItem(1)
            Bus.send(Event.DefaultProject(event.id))
        }.registerInBus(this)

        // Tab 0 is always the message tab. A count above 0 shows the number there, shifted 10 px
        // left. A count of 0 or less hides it. The app icon badge gets the raw count either way.
        Bus.observe<Event.UnreadNumber>().subscribe { event ->
            if (event.num > 0) {
                tab_layout.showMsg(0, event.num)
                tab_layout.setMsgMargin(0, -10f, 0f)
            } else {
                tab_layout.hideMsg(0)
            }

            BadegUtils.setBadgeCount(this, event.num, null)
        }.registerInBus(this)
    }

    private fun handleNotificationAction() {
        // A push payload saved as JSON under notification_action is read here each time the
        // activity is created.
        val notification_action = AppPrefsUtils.getString("notification_action")
        if (!TextUtils.isEmpty(notification_action)) {
            try {
                val pushBean: PushBean? = Gson().fromJson(notification_action, PushBean::class.java)

                // Cleared right after a successful parse and before routing, so the same payload
                // is not acted on again at the next creation. A parse failure is cleared in the
                // catch below.
                AppPrefsUtils.putString("notification_action", "")

                if (pushBean != null) {
                    // Type "3" opens a project item: workType "0" goes to question detail, and any
                    // other workType goes to work detail with workType forwarded. Type "4" opens
                    // approval start with entranceStatus 1. A type that matches no branch opens
                    // nothing.
                    when (pushBean.type) {
                        "3" -> {
                            if (pushBean.workType == "0") {
                                ARouter.getInstance().build("/projectCenter/projectQuestionDetail")
                                        .withString("id", pushBean.projectId)
                                        .navigation()
                            } else {
                                ARouter.getInstance().build("/projectCenter/projectWorkDetail")
                                        .withString("id", pushBean.projectId)
                                        .withString("workType", pushBean.workType)
                                        .navigation()
                            }
                        }
                        "3-1",
                        "3-2" -> {

                        }
                        "4" -> {
                            ARouter.getInstance().build("/projectCenter/approvalStart")
                                    .withString("id", pushBean.workItemId)
                                    .withString("title", pushBean.workItemName)
                                    .withInt("entranceStatus", 1)
                                    .navigation()
                        }
                    }
                }
            } catch (e: Exception) {
                AppPrefsUtils.putString("notification_action", "")
            }
        }
    }

    override fun showUpdateApp(updateAppRsp: UpdateAppRsp) {
        updateAppRsp.result?.apk?.let {
            // Example: a server version_code of 12 against an installed 11 shows the dialog, while
            // 11 or lower shows nothing.
            val versionCode = SystemUtils.getVersionCode(this)
            if (it.version_code!! > versionCode) {
                // The generated wrapper asks for the storage permissions first and calls
                // showUpdateAPKDialog only once they are granted.
                showUpdateAPKDialogWithPermissionCheck(it)
            }
        }
    }

    private fun checkNotificationStatus() {

        // A dialog appears only when notifications are off for the app. The first button just
        // closes it, and the second closes it and then opens the system notification settings.
        if (!CheckNotificationUtils.isNotificationEnabled(this)) {
            val bean = BaseDialog.Builder()
            bean.setUrl("")
            bean.setContent(getString(R.string.str_permissions_notification))
            bean.setBtn1Str(getString(R.string.str_cancel))
            bean.setBtn1Listener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppDialogUtil.closeDialogSafe()
                }
            })
            bean.setBtn2Str("去开启")
            bean.setBtn2Listener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppDialogUtil.closeDialogSafe()
                    CheckNotificationUtils.openNotificationSettings(this@HomePageActivity)
                }
            })
            val dialog = bean.build()
            AppDialogUtil.showDialog(this, dialog)
        }

    }

    /**
     * 添加项目菜单
     */
    private fun addProjectTab() {
        // Every add...Tab method appends one tab entry and its fragment in the same call, which
        // keeps the two lists index-aligned.
        tabEntities.add(TabEntity(resources.getString(R.string.project), R.drawable.work_nor, R.drawable.work_sel))
        val projectFragment = ProjectFragment()
        fragmentStack.add(projectFragment)
    }

    /**
     * 添加我的菜单
     */
    private fun addMeTab() {
        tabEntities.add(TabEntity(resources.getString(R.string.me), R.drawable.me_nor, R.drawable.me_sel))
        val meFragment = MeFragment()
        fragmentStack.add(meFragment)
    }

    /**
     * 添加战略菜单
     */
    private fun addStrategyTab() {
        tabEntities.add(TabEntity(resources.getString(R.string.strategy), R.drawable.strategy_nor, R.drawable.strategy_sel))
        val contactFragment = StrategyFragment()
        fragmentStack.add(contactFragment)
    }

    /**
     * 添加消息菜单
     */
    private fun addMessageTab() {
        tabEntities.add(TabEntity(resources.getString(R.string.message), R.drawable.msg_nor, R.drawable.msg_sel))
        val chatFragment = MessageFragment()
        fragmentStack.add(chatFragment)
    }

    /**
     * 添加工作台菜单
     */
    private fun addConsoleTab() {
        tabEntities.add(TabEntity(resources.getString(R.string.console), R.drawable.console_nor, R.drawable.console_sel))
        val consoleFragment = ConsoleFragment()
        fragmentStack.add(consoleFragment)
    }

    /**
     * Reached through showUpdateAPKDialogWithPermissionCheck once both storage permissions are
     * held.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showUpdateAPKDialog(apk: UpdateAppRsp.ApkRspModel.ApkInfo) {
        UpdateManager(this).run {
            // A null apkFilePath becomes an empty string. The force flag is true only when
            // force_update is exactly 1, so null or any other value gives an optional update.
            showUpdateDialog(apk.version_name, apk.contents, apk.apkFilePath
                    ?: "", apk.force_update != null && apk.force_update == 1)
        }
    }

    /**
     * The dispatcher calls this before asking again after an earlier denial; the dialog decides
     * whether the request goes ahead.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showStorageRationale(request: PermissionRequest) {
        showRationaleDialog(getString(R.string.str_permissions_storage), request)
    }


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showStorageDeniedToast() {
        // Tells the user to enable read/write access under the app's entry in system settings.
        ToastManage.s(this, "读写权限已被拒绝，请到系统设置-应用里开启")
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showStorageNeverAskToast() {
        ToastManage.s(this, "读写权限已被拒绝，下次不在询问")
    }


    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    fun initAppConfig() {
        // Needs phone-state permission and initializes app config against the application object
        // returned by UpdateManager.currentApplication().
        AppConfigManager().init(UpdateManager.currentApplication())
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    fun showPhoneDeniedToast() {
        ToastManage.s(this, "设备信息权限已被拒绝，请到系统设置-应用里开启")
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    fun showPhoneNeverAskToast() {
        ToastManage.s(this, "设备信息权限已被拒绝，下次不在询问")
    }


    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    fun showRationale(request: PermissionRequest) {
        // The text says device information is used for push messages, sharing and error
        // statistics.
        showRationaleDialog("我们需要使用您的设备信息包括MAC地址、IMEI信息、IMSI信息等，用于在消息推送、分享、错误信息统计等功能。我们建议您开启设备信息权限", request)
    }

    /**
     * Shared by both rationale handlers and not cancelable, so the user must choose. Allow calls
     * proceed, which shows the system prompt; deny calls cancel, which leads to the
     * OnPermissionDenied handler.
     */
    fun showRationaleDialog(message: String, request: PermissionRequest) {
        AlertDialog.Builder(this).apply {
            setPositiveButton(R.string.permission_allow) { dialog, button ->
                request.proceed()
            }
            setNegativeButton(R.string.permission_deny) { dialog, button ->
                request.cancel()
            }
            setCancelable(false)
            setMessage(message)
            show()
        }
    }

    /**
     * An inner class, so it reads the activity's fragmentStack and tab_layout directly.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), ViewPager.OnPageChangeListener {

        /**
         * Hands back the prebuilt fragment at that index; an index past the end returns null
         * instead of throwing.
         */
        override fun getItem(position: Int): Fragment? {
            val list = fragmentStack
            if (list.size > position) {
                return list[position]
            }
            return null
        }

        override fun getCount(): Int {
            // The page count follows fragmentStack, so it is four or five as chosen in
            // setupViewPager.
            return fragmentStack.size
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Keeps the tab bar in step whenever the pager changes page, including changes made
            // through setCurrentItem.
            tab_layout.currentTab = position
        }
    }
}
