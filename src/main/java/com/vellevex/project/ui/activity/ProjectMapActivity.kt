/*
 * Shows a company's projects as clustered markers on an AMap map, next to a live marker for the
 * device's location. The presenter's project list arrives in onResult, which splits it into
 * per-type lists and hands one list to showProjectMarkers. showProjectMarkers builds a fresh
 * ClusterOverlay on a worker thread, and that overlay calls back createMarkerIcon to draw markers
 * and onClick when a cluster is tapped. A single-project tap, or a project returned from the list
 * screen, opens CustomOperativeDialog; its store button goes through the presenter and comes back
 * in showStoreIncData. Location updates come from an AMapLocationClient set up in initLocation,
 * and the lifecycle overrides forward to the MapView and register or drop the sensor helper.
 */
package com.vellevex.project.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vellevex.base.db.model.ProjectStoreIncDataRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectServiceTypeRsp
import com.vellevex.project.injection.component.DaggerProjectMapComponent
import com.vellevex.project.injection.module.ProjectMapModule
import com.vellevex.project.mvp.contract.ProjectMapContract
import com.vellevex.project.presenter.ProjectMapPresenter
import com.vellevex.project.tools.SensorEventHelper
import com.vellevex.project.widget.dialog.CustomOperativeDialog
import com.vellevex.project.widget.map.ClusterClickListener
import com.vellevex.project.widget.map.ClusterItem
import com.vellevex.project.widget.map.ClusterOverlay
import com.vellevex.project.widget.map.ClusterRender
import com.vellevex.project.widget.map.RegionItem

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import net.qiujuer.genius.ui.Ui
import net.qiujuer.genius.ui.widget.Button

import permissions.dispatcher.PermissionRequest

@Route(path = "/projectCenter/projectMapShow")
class ProjectMapActivity : BaseMvpActivity<ProjectMapPresenter>(), AMapLocationListener, ClusterRender, ClusterClickListener, View.OnClickListener, ProjectMapContract.View, CustomOperativeDialog.onStoreButtonClickListener {

    /**
     * The refresh icon, captured in initTitleAndButtons; while a reload runs it spins through
     * refreshAnimator and cannot be clicked until onResult arrives.
     */
    private var refreshView: View? = null
    private var refreshAnimator: ObjectAnimator? = null

    /**
     * Holds the worker most recently started by showProjectMarkers; each call replaces the
     * reference.
     */
    private var loadThread: Thread? = null
    /**
     * companyId, projectStatus and orgId are read from intent extras in onCreate and sent with
     * every load request; projectStatus also picks the title and is passed to the list screen.
     */
    private var companyId = ""
    private var projectStatus = "0"
    private var orgId = ""
    /**
     * Converted from dp to pixels with Ui.dipToPx before it reaches ClusterOverlay, so at density
     * 3 the 20 here becomes 60 px.
     */
    private val gridSize = 20// 聚合范围的大小（指点像素单位距离内的点会聚合到一个点显示）
    private var aMap: AMap? = null
    private var marker: Marker? = null// 定位点的标记

    private var wifiManager: WifiManager? = null
    private var sensorHelper: SensorEventHelper? = null
    /**
     * Cluster sizes 2 to 4, 5 to 9 and 10 or more are cached under keys 2, 3 and 4, so each circle
     * bitmap is drawn once per activity.
     */
    private var drawableCache: HashMap<Int, Drawable> = HashMap()// 1 单独 2、3、4 有聚合
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Stays false until the first successful fix after the client starts or restartLocation runs;
     * only that fix recentres the camera.
     */
    private var locationFixed: Boolean = false
    /**
     * Last successful fix from onLocationChanged, used by moveToLastKnownLocation when the client
     * has no cached location.
     */
    private var lastLatLng: LatLng? = null
    private var targetLatLng: LatLng? = null
    private var allCount: Int = 1//判断是否弹窗过，保证点击按钮只弹窗一次
    /**
     * Works like allCount, one counter per filter: each starts at 1 and is lowered once per
     * finished build of its type, so the toast fires only when it reaches 0 on the first build;
     * later builds push it below 0 and stay silent.
     */
    private var manageCount: Int = 1
    private var superCount: Int = 1
    private var bothCount: Int = 1

    /**
     * Reset at the start of each showProjectMarkers call, then set on the main thread from the
     * count made by its worker thread and read for the toast.
     */
    private var unlocatedCount: Int = 0//统计共有多少项目未设置经纬度

    /**
     * projects holds every loaded project; the three lists below are refilled from it by
     * projectType in onResult.
     */
    private var projects: MutableList<ProjectModel> = arrayListOf()
    private var supervisorProjects = arrayListOf<ProjectModel>()
    private var managerProjects = arrayListOf<ProjectModel>()
    private var bothProjects = arrayListOf<ProjectModel>()
    private var clusterOverlay: ClusterOverlay? = null

    /**
     * Position of the project last picked by a cluster tap or a list-screen return;
     * showOperativeDialog passes it to the dialog.
     */
    private var selectedLatLng: LatLng? = null

    /**
     * The dialog most recently opened; showStoreIncData reads it with !!, so a store result must
     * only come after a dialog has been shown.
     */
    private var operativeDialog : CustomOperativeDialog<ProjectModel>? = null

    /**
     * Builds the Dagger component on the base activity component and injects this activity, which
     * supplies mPresenter; the presenter then gets this view for its callbacks.
     */
    override fun initViews() {
        DaggerProjectMapComponent.builder()
                .activityComponent(activityComponent)
                .projectMapModule(ProjectMapModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    @SuppressLint("NoCorrespondingNeedsPermission")
    fun showCameraRationale(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    /**
     * The dialog cannot be dismissed, so the request is always settled by the user's choice:
     * proceed on allow, cancel on deny.
     */
    fun showRationaleDialog(messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_allow, { _, _ ->
            request.proceed()
        })
                .setNegativeButton(R.string.button_deny, { _, _ ->
            request.cancel()
        })
                .setCancelable(false)
                .setMessage(messageResId)
                .show()
    }

    fun onPermissionDeniedNoAsk() {
        Toast.makeText(this, "不被允许，下次不在询问", Toast.LENGTH_SHORT).show()
    }

    fun onPermissionDenied() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    /**
     * Prefers the client's cached last location and falls back to lastLatLng; when both are null
     * the camera does not move. Either way it zooms to level 14.
     */
    fun moveToLastKnownLocation() {
        val last = locationClient?.getLastKnownLocation()
        if (last != null) {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(last.getLatitude(), last.getLongitude()), 14f))
        } else {
            lastLatLng?.let {
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 14f))
            }
        }
    }

    /**
     * Clears locationFixed so the next fix recentres the map, and re-applies the changed option
     * object to the client before starting it.
     */
    fun restartLocation() {
        locationFixed = false
        applyLocationOptionFlags()
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    /**
     * Hides the zoom and my-location buttons; the negative logo margins shift the logo past the
     * map's left and bottom edges.
     */
    fun initMapUiSettings() {
        aMap?.getUiSettings()?.apply {
            setZoomControlsEnabled(false)
            setMyLocationButtonEnabled(false)
            setLogoLeftMargin(-200)
            setLogoBottomMargin(-200)
        }
    }

    /**
     * Must run before initRefreshAnimator, which builds its animation on the refreshView captured
     * at the end here.
     */
    fun initTitleAndButtons() {
        findViewById<TextView?>(R.id.mTitleTv)!!.setText(getStatusText(projectStatus))
        setVisible(findViewById<ImageView?>(R.id.mBackIv)!!, true)
        onClick2(findViewById<ImageView?>(R.id.mBackIv)!!, this)
        setVisible(findViewById<ImageView?>(R.id.mRefreshIv)!!, true)
        onClick2(findViewById<ImageView?>(R.id.mRefreshIv)!!, this)
        refreshView = findViewById<ImageView?>(R.id.mRefreshIv)
    }

    /**
     * aMap must already be set (initRefreshAnimator does this), or the location marker is null.
     * The centre anchor puts the icon's middle on the fix. The client is only configured here;
     * startLocationWithPermissionCheck in onCreate starts it.
     */
    fun initLocation() {
        val icons = ArrayList<BitmapDescriptor>()
        icons.add(BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked))
        marker = aMap?.addMarker(MarkerOptions().anchor(0.5f, 0.5f)
                .icons(icons).period(50))
        marker?.setZIndex(0f)
        locationClient = AMapLocationClient(getApplicationContext())
        locationOption = createLocationOption()
        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener(this)
    }

    /**
     * One full turn every 2000 ms, linear and repeating until onResult cancels it. This method
     * also fetches the map from the MapView and sets its UI options, and it records the camera
     * target each time a camera move finishes.
     */
    fun initRefreshAnimator() {
        refreshAnimator = ObjectAnimator.ofFloat(refreshView, "rotation", 0f, 360f)
        refreshAnimator?.setDuration(2000)
        refreshAnimator?.setRepeatCount(ObjectAnimator.INFINITE)
        refreshAnimator?.setRepeatMode(ObjectAnimator.RESTART)
        refreshAnimator?.setInterpolator(LinearInterpolator())

        if (aMap == null) {
            aMap = findViewById<MapView?>(R.id.mapView)!!.getMap()
            initMapUiSettings()
        }

        wifiManager = getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager

        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                targetLatLng = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {
            }
        })

        aMap?.setOnMapLoadedListener {
        }
    }

    /**
     * Turns off the address, cache and sensor options that createLocationOption turned on, and
     * shortens the HTTP timeout from 30000 to 3000 ms. Failures from the interval and timeout
     * setters are printed and skipped, so the rest of the options still apply.
     */
    fun applyLocationOptionFlags() {
        locationOption?.setNeedAddress(false)
        locationOption?.setGpsFirst(false)
        locationOption?.setLocationCacheEnable(false)
        locationOption?.setOnceLocation(false)
        locationOption?.setOnceLocationLatest(false)
        locationOption?.setSensorEnable(false)
        try {
            locationOption?.setInterval(2000)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        try {
            locationOption?.setHttpTimeOut(3000)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Turns "0", "1" and "2" into the in-progress, finished and paused titles; any other value,
     * including null, gives an empty title.
     */
    private fun getStatusText(status: String?) = when (status) {
        "0" -> {
            "在建项目"
        }
        "1" -> {
            "已结项目"
        }
        "2" -> {
            "暂停项目"
        }
        else -> {
            ""
        }
    }

    /**
     * After onDestroy the fields are nulled, so later calls made through ?. do nothing.
     */
    private fun releaseLocationClient() {
        if (locationClient != null) {
            locationClient?.onDestroy()
            locationClient = null
            locationOption = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_project_map_show_layout)

        // All three extras must be present: these fields are non-null Strings, so a missing extra
        // fails at assignment.
        companyId = intent.getStringExtra("companyId")
        projectStatus = intent.getStringExtra("projectStatus")
        orgId = intent.getStringExtra("orgId")

        findViewById<MapView?>(R.id.mapView)!!.onCreate(intent.getExtras())
        onClick2(findViewById<ImageView?>(R.id.im_location_toggle)!!, this)
        onClick2(findViewById<Button?>(R.id.btn_all)!!, this)
        // Starts on "all" to match the first draw, which onResult makes with the "typeAll" list.
        findViewById<Button?>(R.id.btn_all)!!.setSelected(true)
        onClick2(findViewById<Button?>(R.id.btn_supervisor)!!, this)
        onClick2(findViewById<Button?>(R.id.btn_manager)!!, this)
        onClick2(findViewById<Button?>(R.id.btn_both)!!, this)
        onClick2(findViewById<LinearLayout?>(R.id.lin_bottom_search)!!, this)
        // Order matters: the title step captures refreshView, the animator step obtains aMap, and
        // only then can initLocation add its marker to the map.
        initTitleAndButtons()
        initRefreshAnimator()
        initLocation()
        startLocationWithPermissionCheck()

        // A first overlay for use before any data arrives; every showProjectMarkers call destroys
        // it and makes a new one.
        clusterOverlay = ClusterOverlay(aMap, Ui.dipToPx(getResources(), gridSize.toFloat()).toInt(),
                this)
        clusterOverlay?.setClusterRenderer(this)
        clusterOverlay?.setOnClusterClickListener(this)
        sensorHelper = SensorEventHelper(this)
        sensorHelper?.register()

        // Starts the first load; the list comes back through onResult, which draws it.
        mPresenter.loadIncrementData(ProjectMapReq(
                companyId = companyId,
                projectStatus = projectStatus,
                orgMustId = orgId
        ))
        // Runs before any fix has arrived, so only the client's cached location can move the
        // camera here.
        moveToLastKnownLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 56578 is the request code used when the search bar opens the project list screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 56578) {
            val intent = data

            val card = intent?.getParcelableExtra<ProjectModel?>("project")
            findViewById<Button?>(R.id.btn_all)!!.setSelected(true)
            findViewById<Button?>(R.id.btn_supervisor)!!.setSelected(false)
            findViewById<Button?>(R.id.btn_manager)!!.setSelected(false)
            findViewById<Button?>(R.id.btn_both)!!.setSelected(false)

            // Resets the filter to "all" and redraws it, so the returned project is on the map
            // whatever filter was active before.
            showProjectMarkers("typeAll", projects)
            if (card != null) {
                // A zero in either coordinate counts as unset here, while showProjectMarkers skips
                // a project only when both are zero. A project at latitude 30.5 and longitude 0.0
                // is drawn on the map, but the camera does not move to it and selectedLatLng keeps
                // its earlier value.
                val latLng = if (card.longitude != 0.0 && card.latitude != 0.0) {
                    LatLng(card.latitude,
                            card.longitude)
                }else null
                if (latLng != null) {
                    aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            latLng, 14f))
                    selectedLatLng = latLng
                }

                showOperativeDialog(card)
            }
        }
    }

    /**
     * Fits the camera to all tapped items with 80 px padding. Only a one-item cluster opens the
     * dialog; the cast holds because showProjectMarkers adds only RegionItems that carry a
     * ProjectModel.
     */
    override fun onClick(clickedMarker: Marker?, items: List<ClusterItem>?) {

        val builder = LatLngBounds.Builder()
        for (i in items!!.indices) {
            builder.include(items[i].getPosition())
        }

        val bounds = builder.build()
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80))
        if (items.size == 1) {
            selectedLatLng = items[0].getPosition()
            val card = (items[0] as RegionItem<ProjectModel>).data

            showOperativeDialog(card)
        }
    }

    /**
     * A new dialog is made on every call and replaces the old reference. selectedLatLng is read
     * now, so callers must set it first.
     */
    private fun showOperativeDialog(card: ProjectModel) {
        operativeDialog = CustomOperativeDialog(this)
        operativeDialog?.apply {
            setCanceledOnTouchOutside(false)
            setSelectedLatLng(selectedLatLng)
            setOnStoreButtonClickListener(this@ProjectMapActivity)
            initData(card)
            show()
            setData(card)
        }
    }

    /**
     * Nothing is sent when the model or its id is null.
     */
    override fun onStoreClick(model: ProjectModel?) {
        model?.id?.apply {
            mPresenter.loadStoreIncrement(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView?>(R.id.mapView)!!.onDestroy()
        releaseLocationClient()
    }

    override fun onLocationChanged(location: AMapLocation?) {

        // A null location is ignored. A non-zero error code is only logged and leaves lastLatLng
        // and the marker unchanged.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                lastLatLng = LatLng(location.getLatitude(), location.getLongitude())
                marker?.setPosition(lastLatLng)
                sensorHelper?.setMarker(marker)
                if (locationFixed == false) {
                    locationFixed = true
                    // 第一次定位后，将定位点移动到地图中心点
                    aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 14f))
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo())
            }
        }
    }

    /**
     * Rebuilds the full list and the three per-type lists from scratch. Types 0, 1 and 2 go to
     * supervisor, manager and both; any other type appears only under all. The presenter drops a
     * null list, so a failed load leaves the refresh animation running and the icon unclickable.
     */
    @Synchronized override fun onResult(data: List<ProjectModel>) {
        data?.let {
            projects?.clear()
            projects?.addAll(data)
            supervisorProjects?.clear()
            managerProjects?.clear()
            bothProjects?.clear()
            for (p in projects) {

                if (p.projectType == 0) {
                    supervisorProjects.add(p)
                } else if (p.projectType == 1) {
                    managerProjects.add(p)
                } else if (p.projectType == 2) {
                    bothProjects.add(p)
                }
            }
            // After every rebuild the map shows the "all" set, which matches the refresh handler
            // selecting the all button.
            showProjectMarkers("typeAll", projects)

            // Ends the refresh state that the refresh click started.
            refreshAnimator?.cancel()
            refreshView?.setClickable(true)
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView?>(R.id.mapView)!!.onPause()
        // The helper is dropped here and recreated in onResume, so it listens only while the
        // activity is in the foreground.
        if (sensorHelper != null) {
            sensorHelper?.unregister()
            sensorHelper?.setMarker(null)
            sensorHelper = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView?>(R.id.mapView)!!.onResume()
        if (sensorHelper == null) {
            sensorHelper = SensorEventHelper(this)
        }
        sensorHelper?.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView?>(R.id.mapView)!!.onSaveInstanceState(outState)
    }

    /**
     * Each filter button selects itself, clears the other three and redraws its own list.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.im_location_toggle -> {
                moveToLastKnownLocation()
            }
            R.id.btn_all -> {
                findViewById<Button?>(R.id.btn_all)!!.setSelected(true)
                findViewById<Button?>(R.id.btn_supervisor)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_manager)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_both)!!.setSelected(false)
                showProjectMarkers("typeAll", projects)
            }
            R.id.btn_supervisor -> {
                findViewById<Button?>(R.id.btn_all)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_supervisor)!!.setSelected(true)
                findViewById<Button?>(R.id.btn_manager)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_both)!!.setSelected(false)
                showProjectMarkers("typeSuper", supervisorProjects)
            }
            R.id.btn_manager -> {
                findViewById<Button?>(R.id.btn_all)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_supervisor)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_manager)!!.setSelected(true)
                findViewById<Button?>(R.id.btn_both)!!.setSelected(false)
                showProjectMarkers("typeManage", managerProjects)
            }
            R.id.btn_both -> {
                findViewById<Button?>(R.id.btn_all)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_supervisor)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_manager)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_both)!!.setSelected(true)
                showProjectMarkers("typeBoth", bothProjects)
            }
            R.id.lin_bottom_search -> {
                // Opens the list screen for a result under 56578; onActivityResult handles the
                // picked project.
                ARouter.getInstance().build("/projectCenter/projectListShow")
                        .withString("projectStatus", projectStatus)
                        .withString("orgId", orgId)
                        .navigation(this, 56578)
            }
            R.id.mBackIv -> {
                this@ProjectMapActivity.finish()
            }
            R.id.mRefreshIv -> {
                // The icon spins and stays disabled until onResult, and the filter resets to "all"
                // because onResult redraws the full list.
                refreshAnimator?.start()
                refreshView?.setClickable(false)

                mPresenter.loadIncrementData(ProjectMapReq(
                        companyId = companyId,
                        projectStatus = projectStatus,
                        orgMustId = orgId
                ))

                findViewById<Button?>(R.id.btn_all)!!.setSelected(true)
                findViewById<Button?>(R.id.btn_supervisor)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_manager)!!.setSelected(false)
                findViewById<Button?>(R.id.btn_both)!!.setSelected(false)
            }
        }
    }

    /**
     * On "success" this flips the dialog's collect state from the collected flag it holds: a
     * collected value of 1 becomes 0, and any other value becomes 1. Any other code shows the
     * server message.
     */
    override fun showStoreIncData(rep: ProjectStoreIncDataRsp) {
        if ("success" == rep.code) {
            operativeDialog!!.setCollectState(if (operativeDialog!!.getData()!!.collected == 1) {
                0
            } else {
                1
            })
        } else {
            RxToast.showToast(rep.msg)
        }
    }

    override fun showServiceTypes(result: ProjectServiceTypeRsp?) {
        TODO("not implemented")
    }

    /**
     * A single project gets an icon by type code: 0xE012, 0xE011 or 0xE013; any other code reaches
     * the !! and throws. Clusters get a 40 dp red circle whose alpha grows with size: a cluster of
     * 7 falls in the 5 to 9 band, key 3, alpha 150.
     */
    override fun createMarkerIcon(count: Int, type: Int): Drawable {

        val markerSize = Ui.dipToPx(getResources(), 40f).toInt()
        val drawable: Drawable
        if (count == 1) {// 单独
            drawable = drawableCache?.get(1)
                    ?: (if (type == 0xE012) {// 监理
                        getResources()
                                .getDrawable(R.drawable.ic_superviser)
                    } else if (type == 0xE011) {// 项管
                        getResources()
                                .getDrawable(R.drawable.ic_manager)
                    } else if (type == 0xE013) {// 一体化
                        getResources()
                                .getDrawable(R.drawable.ic_both)
                    } else {
                        null
                    })!!.also { drawableCache?.put(type, it) }
        } else {
            if (count < 5) {
                drawable = drawableCache?.get(2)
                        ?: BitmapDrawable(null, createCircleBitmap(markerSize,
                                Color.argb(100, 252, 124, 120)))
                drawableCache?.put(2, drawable)
            } else if (count < 10) {
                drawable = drawableCache?.get(3)
                        ?: BitmapDrawable(null,
                                createCircleBitmap(markerSize, Color.argb(150, 252, 124, 120)))
                drawableCache?.put(3, drawable)
            } else {
                drawable = drawableCache?.get(4)
                        ?: BitmapDrawable(null,
                                createCircleBitmap(markerSize, Color.argb(250, 252, 124, 120)))
                drawableCache?.put(4, drawable)
            }
        }
        return drawable
    }

    private fun createCircleBitmap(markerSize: Int, color: Int): Bitmap {
        // The bitmap is twice markerSize on each side, so 40 dp at density 2 gives markerSize 80
        // and a 160 by 160 bitmap. A full 360-degree arc with useCenter fills the whole disc.
        val circleBitmap = Bitmap.createBitmap((markerSize * 2), (markerSize * 2),
                Bitmap.Config.ARGB_8888)
        val bcanvas = Canvas(circleBitmap)
        val paint = Paint()
        val rect = RectF(0f, 0f, (markerSize * 2).toFloat(), (markerSize * 2).toFloat())

        paint.setColor(color)
        bcanvas.drawArc(rect, 0f, 360f, true, paint)
        return circleBitmap
    }

    /**
     * Builds the first-start options: high accuracy, a 2000 ms interval, a 30000 ms timeout,
     * address and cache on. The protocol setter is called on the class, not on this option.
     */
    private fun createLocationOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        /**
         * 设置定位协议
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
        /**
         * 设置为高精度定位模式
         */
        option.setLocationMode(AMapLocationMode.Hight_Accuracy)
        option.setGpsFirst(false)
        option.setHttpTimeOut(30000)
        /**
         * 设置定位间隔，单位毫秒
         */
        option.setInterval(2000)
        /**
         * 设置是否返回地址信息
         */
        option.setNeedAddress(true)
        /**
         * 设置是否只定位一次
         */
        option.setOnceLocation(false)
        /**
         * 设置是否强制刷新WIFI
         */
        option.setWifiScan(true)
        /**
         * 设置是否开启缓存
         */
        option.setLocationCacheEnable(true)
        /**
         * 设置是否等待设备wifi刷新
         */
        option.setOnceLocationLatest(false)
        /**
         * 设置是否使用传感器
         */
        option.setSensorEnable(false)
        return option
    }

    /**
     * Each call discards the old overlay and builds a new one, so only the chosen set is drawn.
     * Items are built and added on a worker thread, and the toast is posted back through Run.onUiSync.
     */
    @Synchronized private fun showProjectMarkers(type: String, datas: MutableList<ProjectModel>) {
        // Cleared before the worker starts; the worker's own count replaces it on the UI thread.
        unlocatedCount = 0
        clusterOverlay?.onDestroy()
        clusterOverlay = ClusterOverlay(aMap, Ui.dipToPx(getResources(), gridSize.toFloat()).toInt(),
                this)
        clusterOverlay?.setClusterRenderer(this)
        clusterOverlay?.setOnClusterClickListener(this)
        // The worker keeps this overlay, so its items go to the overlay made by this call even if
        // a later call has replaced clusterOverlay.
        val overlay = clusterOverlay
        // A copy, so onResult clearing and refilling the source list cannot change the list while
        // the worker walks it.
        val snapshot = ArrayList(datas)
        loadThread = null
        loadThread = object : Thread() {
            override fun run() {

                var unlocated = 0
                val items = arrayListOf<ClusterItem>()
                for (p in snapshot) {

                    var latitude = p.latitude
                    var longitude = p.longitude
                    // A project is skipped and counted only when both coordinates are zero.
                    if (latitude == 0.0 && longitude == 0.0) {
                        unlocated += 1
                        continue
                    }
                    val regionItem = RegionItem(
                            LatLng(latitude, longitude, false),
                            p.fullName, p.shortName, p.id, p)
                    items.add(regionItem)
                }

                val len = items.size
                for (i in 0..len - 1) {
                    overlay?.addClusterItem(items[i])
                }
                // The counters and the toast are handled on the UI thread, after every item has
                // been added to the overlay.
                Run.onUiSync(object : Action {
                    override fun call() {
                        unlocatedCount = unlocated
                        if (type == "typeAll") {
                            allCount -= 1
                            if (allCount == 0) {
                                RxToast.showToast("所有类型的项目中，总共有" + unlocatedCount + "个项目尚未设置经纬度！！！")
                            }
                        }

                        if (type == "typeSuper") {
                            superCount -= 1
                            if (superCount == 0) {
                                RxToast.showToast("监理类型的项目中，总共有" + unlocatedCount + "个项目尚未设置经纬度！！！")
                            }
                        }

                        if (type == "typeManage") {
                            manageCount -= 1
                            if (manageCount == 0) {
                                RxToast.showToast("项管类型的项目中，总共有" + unlocatedCount + "个项目尚未设置经纬度！！！")
                            }
                        }

                        if (type == "typeBoth") {
                            bothCount -= 1
                            if (bothCount == 0) {
                                RxToast.showToast("一体化类型的项目中，总共有" + unlocatedCount + "个项目尚未设置经纬度！！！")
                            }
                        }
                    }
                })
            }
        }
        loadThread?.start()
    }
}
