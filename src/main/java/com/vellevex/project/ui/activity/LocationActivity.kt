/*
 * Lets the user pick a project's coordinates by panning an AMap map under a pin fixed at the
 * screen centre, then sends the centre point through LocationSetPresenter. onCreate wires things
 * up in order: the map and its listeners, the location client, a tuned location request, a request
 * for the stored default, and a camera move to the device position. Every finished camera move
 * bounces the pin and records centerLatLng, which is what the OK button saves. onLocationChanged
 * keeps currentLatLng as a fallback for seekLocation. The map view's lifecycle calls follow the
 * activity's own, and the location client is destroyed with the activity.
 */
package com.vellevex.project.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.TranslateAnimation
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.LocationDefaultRsp
import com.vellevex.project.bean.LocationSetReq
import com.vellevex.project.injection.component.DaggerLocationSetComponent
import com.vellevex.project.injection.module.LocationSetModule
import com.vellevex.project.mvp.contract.LocationSetContract
import com.vellevex.project.mvp.presenter.LocationSetPresenter
import kotlinx.android.synthetic.main.activity_project_location_layout.*
import permissions.dispatcher.PermissionRequest

class LocationActivity : BaseMvpActivity<LocationSetPresenter>(), LocationSetContract.View, AMapLocationListener, View.OnClickListener {


    private var locationOption: AMapLocationClientOption? = null
    private var locationClient: AMapLocationClient? = null
    private var screenMarker: Marker? = null
    private var aMap: AMap? = null

    /**
     * Last successful fix from onLocationChanged; seekLocation falls back to it when the client
     * has no last known location.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Map point under the fixed pin after the latest finished camera move; it stays null until one
     * finishes, and OK does nothing while it is null.
     */
    private var centerLatLng:LatLng? = null
    private var wifiManager : WifiManager? = null

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null)
        {
            // Only error code 0 updates currentLatLng; any other code is logged and the previous
            // fix is kept.
            if (0 == location!!.getErrorCode())
            {
               currentLatLng = LatLng(location!!.getLatitude(), location!!.getLongitude())
            }
            else
            {
                Log.e("AmapError", "location Error, ErrCode:" + location!!.getErrorCode() + ", errInfo:" + location!!.getErrorInfo())
            }
        }

    }
    override fun initViews() {
        DaggerLocationSetComponent.builder().activityComponent(activityComponent).locationSetModule(LocationSetModule()).build()
            .inject(this)
        presenter.attachView(this)
    }

    fun showPermissionDenied() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    fun onPermissionNeverAskAgain() {
        Toast.makeText(this, "不被允许，下次不在询问", Toast.LENGTH_SHORT).show()
    }


    private fun setupMap() {
        // The map is fetched and configured only once, so later calls keep the existing UI
        // settings.
        if (aMap == null) {
            aMap = mapView.map
            configureUiSettings()
        }
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            // The camera target is the screen centre where the pin sits, so after each move it
            // becomes the point the OK button will save.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                startJumpAnimation()
                centerLatLng = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {
            }

        })

        aMap?.setOnMapLoadedListener(object : AMap.OnMapLoadedListener{
            override fun onMapLoaded() {
                // The argument is ignored; addMarkerAtCenter reads the camera target itself.
                addMarkerAtCenter(null)
            }
        })

    }

    /**
     * Moves the camera to the device position at zoom 14, preferring the client's last known
     * location and otherwise the last fix from onLocationChanged; if neither exists the camera
     * stays put. Starting the client does not wait for a new fix.
     */
    fun seekLocation() {
        locationClient?.startLocation()
        val location: AMapLocation? = locationClient?.lastKnownLocation
        if (location != null) {
            val point = LatLng(location.getLatitude(), location.getLongitude())
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14f))
        } else{
            val lastLatLng = currentLatLng
            if (lastLatLng != null){
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 14f))
            }
        }
    }


    /**
     * 设置一些amap的属性
     */
    private fun configureUiSettings() {
        aMap?.uiSettings?.run {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            setLogoLeftMargin(-200)
            setLogoBottomMargin(-200)
        }

    }


    /**
     * Must run after initLocationClient, because configureLocationOption edits the option that
     * call created and does nothing while it is null.
     */
    private fun startLocating(){
        configureLocationOption()
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    /**
     * Overrides parts of createLocationOption's settings on the same object: address lookup and
     * the cache are turned off, and the network timeout drops from 30000 to 3000 ms, while the
     * 2000 ms interval stays. These values reach the client only because startLocating passes the
     * option in again afterwards.
     */
    private fun configureLocationOption(){
        locationOption?.run {
            setNeedAddress(false)
            setGpsFirst(false)
            setLocationCacheEnable(false)
            setOnceLocation(false)
            setOnceLocationLatest(false)
            setSensorEnable(false)
            try {
                interval = 2000
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            try {
                httpTimeOut = 3000
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * 销毁一个声明的对象需要调用AMapLocationClient的onDestroy()方法
     */
    private fun releaseLocationClient(){
        // The null check makes a second call do nothing; both fields are cleared so neither the
        // client nor its option is used after destruction.
        if (locationClient != null) {
            locationClient!!.onDestroy()
            locationClient = null
            locationOption = null
        }
    }

    private fun initLocationClient(){
        locationClient = AMapLocationClient(getApplicationContext())
        //声明AMapLocationClientOption对象
        locationOption = createLocationOption()
        locationClient!!.setLocationOption(locationOption)
        // 设置定位监听
        locationClient!!.setLocationListener(this)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目坐标设置"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        setVisible(backIv, true)
        backIv.onClick2(this)
    }
    /**
     * Starting option: high-accuracy mode, continuous updates every 2000 ms, a 30000 ms network
     * timeout, and address lookup, Wi-Fi scanning and caching on. setLocationProtocol is called on
     * the class, not on this instance.
     */
    private fun createLocationOption(): AMapLocationClientOption{
        var locationOption =  AMapLocationClientOption()
        locationOption.run {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isGpsFirst = false
            // 设置网络请求超时时间
            httpTimeOut = 30000

            // 设置定位间隔，单位毫秒
            interval = 2000
            isNeedAddress = true
            isOnceLocation = false
            isOnceLocationLatest = false

            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            isSensorEnable = false
            isWifiScan = true
            isLocationCacheEnable = true
        }

        return locationOption
    }

    override fun onLocationSet() {
        RxToast.success("项目坐标设置成功！")
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.mBackIv -> finish()
            R.id.im_location_toggle ->
                seekLocationWithPermissionCheck()
            // Saves only after a camera move has finished; the coordinates go as the Doubles' text
            // form, together with BaseConstant.textSix as the project id.
            R.id.btn_ok ->{
                if(centerLatLng != null) {
                   val latStr = centerLatLng!!.latitude.toString()
                   val lonStr = centerLatLng!!.longitude.toString()
                    val projectid = BaseConstant.textSix
                    val locationSetReq = LocationSetReq(latStr, lonStr, projectid)
                    presenter.saveLocation(locationSetReq)
                }
            }
        }
    }



    /**
     * mapView.onCreate receives the saved state before setupMap reads mapView.map, and the client
     * is created before startLocating tunes its option.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_location_layout)
        mapView.onCreate(savedInstanceState)
        im_location_toggle.onClick2(this)
        btn_ok.onClick2(this)

        initTitleBar()

        setupMap()
        initLocationClient()
        startLocating()
        // Both this request and seekLocation move the camera; the move that happens last sets the
        // initial pin position, and its camera-finish callback sets centerLatLng.
        presenter.loadDefaultLocation(BaseConstant.textSix)
        seekLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // Runs after the map view is destroyed and also clears both location fields.
        releaseLocationClient()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call resolves to the dispatcher's extension function, which handles
        // only the seek-location request code.
        onRequestPermissionsResult(requestCode, grantResults)


    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun showLocationDefault(rsp: LocationDefaultRsp) {
        try {
            // A null field (through !!) or non-numeric text throws here and becomes an error
            // toast, leaving the camera unchanged.
            val latlon = LatLng(rsp.latitude!!.toDouble(), rsp.longitude!!.toDouble())
            this.aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlon, 14f))
        }catch (e:Exception) {
            RxToast.error("获取项目位置异常！")
        }
    }

    fun showRationale(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_gps_rationale, request)
    }

    fun showRationaleDialog(messageResId: Int, request: PermissionRequest) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.button_allow, object : DialogInterface.OnClickListener {
            // Allow asks for the permissions again, and deny ends in showPermissionDenied.
            override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                request.proceed()
            }
        })

        builder.setNegativeButton(R.string.button_deny, object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                request.cancel()
            }
        })
        // Back or an outside touch cannot dismiss the dialog, so closing it takes one of the two
        // buttons and ends in proceed or cancel.
        builder.setCancelable(false)
        builder.setMessage(messageResId)
        builder.show()
    }

    /**
     * 在地图正中央放置一个像标记
     */
    private fun addMarkerAtCenter(latLng: LatLng?){
        // The parameter is shadowed, so the pin starts at the current camera target. It is
        // anchored at its centre and fixed by screen pixels, so the map pans beneath it and it
        // keeps marking the centre; z-index 1 raises it above markers with a lower index.
        val latLng: LatLng? = aMap?.getCameraPosition()?.target
        //获取在地图上的显示的位置
        val screenPosition: Point? = aMap?.getProjection()?.toScreenLocation(latLng)


        screenMarker = aMap?.addMarker(MarkerOptions()
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory
                .fromResource(R.drawable.purple_pin)))
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker?.setPositionByPixels(screenPosition!!.x, screenPosition!!.y)
        screenMarker?.setZIndex(1f)
    }


    /*
     * 地图移动结束时的动画
     */
    fun startJumpAnimation() {
        // Bounces the pin after each camera move. Without a pin, which exists only once the map
        // has loaded, the move is just logged.
        if (screenMarker != null){
            val latLng: LatLng? = screenMarker?.getPosition()
            val point: Point? = aMap!!.getProjection()?.toScreenLocation(latLng)
            // Lifts the target 125 dp above the pin on screen, then converts it back to map
            // coordinates because TranslateAnimation takes a LatLng.
            point!!.y -= DisplayUtil.dp2px(125.0f)
            val animLatLng = aMap?.getProjection()?.fromScreenLocation(point)
            val animation = TranslateAnimation(animLatLng)
            animation.setInterpolator(object :Interpolator{
                override fun getInterpolation(input: Float): Float {
                    val t = input.toDouble()
                    // The value is the fraction of the way to the raised point. It rises on a
                    // parabola and falls back on a circular arc: t=0.25 gives 0.375, t=0.5 gives
                    // 0.5, t=0.75 about 0.067 and t=1 gives 0. So over 600 ms the pin jumps about
                    // half of 125 dp and lands where it started.
                    return if (t <= 0.5) (0.5f - 2.0*(0.5-t)*(0.5-t)).toFloat() else (0.5f - kotlin.math.sqrt(((input - 0.5f)*(1.5f - input)).toDouble())).toFloat()
                }

            })
            animation.setDuration(600)
            screenMarker?.setAnimation(animation)
            screenMarker?.startAnimation()
        }else {
            Log.e("ama","screenMarker is null")
        }

    }

}
