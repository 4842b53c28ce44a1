/*
 * Provides a screen for editing a project's basic information (names, contract start and end
 * times, region, address, type, stage and image) and saving it through the presenter. On creation
 * it wires the click handlers, requests storage permission, builds a shared time picker, shows a
 * loading layout and asks the presenter for the city list and the stage list. When the city list
 * arrives, the saved values in BaseConstant are copied into the fields, and saved region names are
 * matched to picker positions. Submitting validates the fields in a fixed order; if a new local
 * image was picked it is uploaded first, and showMessage receives the uploaded path and then sends
 * updateBaseInfo. onSaveComplete writes the values back to BaseConstant, sends Event.Project on
 * the bus and closes the screen.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ProjectBaseInfoReq
import com.vellevex.project.bean.ProjectStageListRsp
import com.vellevex.project.injection.component.DaggerProjectBaseInfoComponent
import com.vellevex.project.injection.module.ProjectBaseInfoModule
import com.vellevex.project.mvp.contract.ProjectBaseInfoContract
import com.vellevex.project.presenter.ProjectBaseInfoPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.entity.TypeAuditState
import com.vellevex.project.utils.ShowImageUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_project_base_info_setting_layout.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 项目基本信息设置
 */
class ProjectBaseInfoSettingActivity : BaseMvpActivity<ProjectBaseInfoPresenter>(), ProjectBaseInfoContract.View, View.OnClickListener, OnDateSetListener {

    /*城市数据*/
    private var cityData: CityListRsp? = null
    /*城市选中项*/
    private var cityItem: CityListRsp.CityItem? = null
    /*省选中项*/
    private var provinceItem: CityListRsp.CityItem? = null
    /*区县选中项*/
    private var districtItem: CityListRsp.CityItem? = null
    /**
     * One dialog serves both the start and end fields; currentPickerType decides which field
     * onDateSet fills.
     */
    private var timePicker: TimePickerDialog? = null
    /**
     * Kept in a field so the item listener in showPhotoDialog can dismiss the dialog it belongs
     * to.
     */
    private var typeDialog: NormalSelectionDialog? = null
    /*选择照片*/
    private val REQUEST_CODE_CHOOSE_PHOTO = 188
    /**
     * String form of the chosen stage's numeric state; the stage picker parses it with toInt to
     * mark the current entry.
     */
    private var stageId: String? = null
    private var stageName: String? = null
    /**
     * Path of an image picked on this screen; when non-empty, submitting uploads it before saving.
     */
    private var localImagePath: String? = null
    private var projectName: String? = null
    /**
     * Holds "0", "1" or "2", matching the three fixed options of the type picker and the labels
     * set in restoreSavedInfo.
     */
    private var projectType: String? = null
    private var simpleName: String? = null
    /**
     * Remote image path, taken from the saved info or from the upload result in showMessage, and
     * sent in the save request.
     */
    private var imageUrl: String? = null
    private var address: String? = null
    /**
     * Ten 365-day years in milliseconds: the Int product 10*365*24*60*60 = 315,360,000 fits, and
     * multiplying by the Long 1000 gives 315,360,000,000 without overflow.
     */
    private var timeRange: Long = 10 * 365 * 24 * 60 * 60 * 1000.toLong()
    /**
     * Zero means no time has been chosen; submitting rejects any value of zero or below for both
     * times.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Set just before the picker is shown; while it is empty, onDateSet updates neither time.
     */
    private var currentPickerType: String = ""
    private val typeStartTime: String = "TYPE_START_TIME"
    private val typeEndTime: String = "TYPE_END_TIME"
    /**
     * Built in setupViews before requestData runs, because requestData and showCityList
     * dereference it with !!.
     */
    private var statusLayout: StatusLayoutManager? = null

    /**
     * 项目阶段
     */
    private val stageList = arrayListOf<TypeAuditState>()

    /**
     * Builds the component, injects the presenter and attaches this activity as its view; the
     * presenter must be set before requestData calls it.
     */
    override fun initViews() {
        activityComponent.run {
            val injector = DaggerProjectBaseInfoComponent.builder()
                    .activityComponent(this)
                    .projectBaseInfoModule(ProjectBaseInfoModule())
                    .build()
            injector.inject(this@ProjectBaseInfoSettingActivity)
            presenter.attachView(this@ProjectBaseInfoSettingActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupViews, since the synthetic view references
        // resolve against it.
        setContentView(R.layout.activity_project_base_info_setting_layout)
        setupViews()
    }

    private fun setupViews() {
        initTitleBar()
        btn_ok.onClick(this)
        im_project.onClick(this)
        et_project_start_time.onClick(this)
        et_project_end_time.onClick(this)
        et_project_type.onClick(this)
        et_project_stage.onClick(this)
        et_project_city.onClick(this)
        requestPermissions()
        initTimePicker()

        // Reload hooks: a click on the retry view of the custom layout or on the empty layout
        // calls requestData again.
        statusLayout = StatusLayoutManager.Builder(ll_root)
                .setOnStatusChildClickListener(
                        object : DefaultOnStatusChildClickListener() {
                            override fun onCustomerChildClick(view: View) {
                                // Only the view with id mBgRCRL triggers a reload; other clicks in
                                // the custom layout are ignored.
                                if (view.id == R.id.mBgRCRL)
                                    requestData()
                            }
                            override fun onEmptyChildClick(view: View?) {
                                requestData()
                            }
                        }
                ).build()

        requestData()
    }
    /**
     * Only showCityList swaps the loading layout for the content, so the stage list result does
     * not change what is shown.
     */
    private fun requestData(){
        this.statusLayout!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        presenter.loadCityList()
        presenter.loadStageList()
    }
    private fun requestPermissions() {
        // On grant, the picture cache directory is cleared; on denial, a toast is shown; errors
        // are ignored.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(this@ProjectBaseInfoSettingActivity)
                        } else {
                            Toast.makeText(this@ProjectBaseInfoSettingActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(t: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * The selectable range is now plus or minus timeRange, ten years each way; Type.ALL shows date
     * and time wheels, and the chosen value arrives in onDateSet.
     */
    private fun initTimePicker() {
        timePicker = TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - timeRange)
                .setMaxMillseconds(System.currentTimeMillis() + timeRange)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.ALL)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the photo request code that carries data is handled.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_CHOOSE_PHOTO || data == null) return
        val selectList: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
        if (!selectList?.isEmpty()!!) {
            // Only the first item is used; both pickers allow at most one image.
            val media = selectList!![0]
            localImagePath = ""
            // Cropped-only images use cutPath, any compressed image (cropped or not) uses
            // compressPath, and all others use the original path.
            localImagePath = if (media.isCut && !media.isCompressed) {
                // 裁剪过
                media.cutPath
            } else if (media.isCompressed || media.isCut && media.isCompressed) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                media.compressPath
            } else {
                // 原图
                media.path
            }
            val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.grey_50)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            // The local file is only previewed here; nothing is uploaded until the save button is
            // pressed.
            Glide.with(this)
                    .load(localImagePath)
                    .apply(options)
                    .into(im_project)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            // Checks run in order: name, short name, start, end, start not after end, region,
            // address, type; the first failure shows a toast and stops. Stage and image are
            // optional.
            R.id.btn_ok -> {
                projectName = et_project_name.text.toString()
                if (TextUtils.isEmpty(projectName)) {
                    RxToast.info("请输入项目名称")
                    return
                }
                simpleName = et_project_simple_name.text.toString()
                if (TextUtils.isEmpty(simpleName)) {
                    RxToast.info("请输入项目简称")
                    return
                }
                if (startTime <= 0) {
                    RxToast.info("请选择开始时间")
                    return
                }
                if (endTime <= 0) {
                    RxToast.info("请选择结束时间")
                    return
                }
                if (startTime > 0 && endTime > 0) {
                    // Equal times pass; a start of 2000 ms with an end of 1000 ms is rejected.
                    if (startTime > endTime) {
                        RxToast.info("开始时间不能大于结束时间")
                        return
                    }
                }
                // Only the province is checked; the region is set either from the saved names or
                // from the city picker, which fills all three levels at once.
                if(provinceItem == null){
                    RxToast.info("请选择行政区域")
                    return
                }
                address = et_project_address.text.toString()
                if (TextUtils.isEmpty(address)) {
                    RxToast.info("请输入详细地址")
                    return
                }
                if (TextUtils.isEmpty(projectType)) {
                    RxToast.info("请选择项目类型")
                    return
                }

                // Without a new local image, the existing imageUrl is saved as is; otherwise the
                // upload runs first and showMessage finishes the save.
                if (TextUtils.isEmpty(localImagePath)){
                    presenter.updateBaseInfo(BaseConstant.projectId ,
                            ProjectBaseInfoReq(address,endTime.toString(),startTime.toString(),projectName,
                            BaseConstant.projectId,imageUrl,projectType,simpleName,stageId,provinceItem?.name,
                                    cityItem?.name,districtItem?.name))
                }else {
                    uploadImage(localImagePath ?: "")
                }
            }
            R.id.im_project -> {
                showPhotoDialog()
            }
            R.id.et_project_start_time -> {
                currentPickerType = typeStartTime
                // Showing is skipped while the dialog is already added, visible or being removed,
                // so repeated taps do not show it twice.
                if (!timePicker?.isAdded!! && !timePicker?.isVisible!! && !timePicker?.isRemoving!!) timePicker?.show(supportFragmentManager, "all")
            }
            R.id.et_project_end_time -> {
                currentPickerType = typeEndTime
                if (!timePicker?.isAdded!! && !timePicker?.isVisible!! && !timePicker?.isRemoving!!) timePicker?.show(supportFragmentManager, "all")
            }
            // The type picker has three fixed options; the one whose number equals the current
            // projectType starts selected.
            R.id.et_project_type -> { // 项目类型
                val stageDialogFragment = SelectFragment<TypeAuditState>()
                stageDialogFragment.setType(SelectFragment.TYPE.SINGLE)
                val instanceList = ArrayList<TypeAuditState>()
                val pid = projectType?.toInt()
                instanceList.add(TypeAuditState("监理", 0, pid == 0))
                instanceList.add(TypeAuditState("项管", 1, pid == 1))
                instanceList.add(TypeAuditState("一体化", 2, pid == 2))
                stageDialogFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
                stageDialogFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<TypeAuditState> {
                    override fun onSure(dataSet: Set<TypeAuditState>) {
                        // In single mode the first element of the returned set is taken as the
                        // choice; its state becomes projectType.
                        projectType = dataSet.toList()[0].state.toString()
                        et_project_type.setText(dataSet.toList()[0].name)
                    }

                })
                // The items reach the fragment on a later UI pass, after show() has already been
                // called.
                Run.onBackground(Action {
                    Run.onUiAsync(Action {
                        stageDialogFragment.addItems(instanceList)
                    })
                })
            }
            R.id.et_project_stage -> {
                // stageList is filled by showStageList; before it has data, a toast is shown
                // instead of a picker.
                if (stageList.isNotEmpty()) {
                    val stageDialogFragment = SelectFragment<TypeAuditState>()
                    stageDialogFragment.setType(SelectFragment.TYPE.SINGLE)
                    // Marks the entry matching stageId as selected and clears every other mark, so
                    // the picker opens on the saved stage.
                    for (item in stageList) {
                        item.select = item.state == stageId?.toInt()
                    }
                    stageDialogFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
                    stageDialogFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<TypeAuditState> {
                        override fun onSure(dataSet: Set<TypeAuditState>) {
                            val it = dataSet.toList()[0]
                            stageId = it.state.toString()
                            stageName = it.name
                            et_project_stage.setText(stageName)
                        }

                    })
                    Run.onBackground(Action {
                        Run.onUiAsync(Action {
                            stageDialogFragment.addItems(stageList)
                        })
                    })
                } else {
                    RxToast.info("暂无可选择的项目阶段")
                }
            }
            R.id.et_project_city -> {
                // The picker opens only after city data has loaded and all three items exist;
                // fillCityIndexes sets defaults when no region was saved.
                if (cityData == null || provinceItem == null || cityItem == null || districtItem == null) return
                val optionsPV = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        //返回的分别是三个级别的选中位置
                        provinceItem = cityData?.cityItems1!![options1]
                        // The three options are nested positions: province at options1, city at
                        // [options1][options2], district at [options1][options2][options3]; each
                        // index is stored on its item so the next opening preselects it.
                        provinceItem?.index = options1
                        cityItem = cityData?.cityItems2!![options1][options2]
                        cityItem?.index = options2
                        districtItem = cityData?.cityItems3!![options1][options2][options3]
                        districtItem?.index = options3
                        et_project_city.setText(buildCityName())
                    }
                }).build<String>()
                // Preselects the stored positions, which fillCityIndexes or the previous selection
                // set.
                optionsPV.setSelectOptions(provinceItem!!.index!!, cityItem!!.index!!, districtItem!!.index!!)
                optionsPV.setPicker(cityData?.optionItems1!!, cityData?.optionItems2!!, cityData?.optionItems3!!)
                optionsPV.show()
            }
        }
    }

    /**
     * 构建城市数据
     * @return 返回省市区名称字符串，格式如 "四川/成都锦江/双流区"，使用"/"分割，如果有项为空则返回""，不会返回null.
     */
    private fun buildCityName(): String {
        // Returns "" if any of the three names is missing; otherwise, for names A, B and C, the
        // result is "A/B/C".
        if (provinceItem?.name.isNullOrEmpty()) {
            return ""
        }
        if (cityItem?.name.isNullOrEmpty()) {
            return ""
        }
        if (districtItem?.name.isNullOrEmpty()) {
            return ""
        }
        return provinceItem?.name + "/" + cityItem?.name + "/" + districtItem?.name

    }

    /**
     * The same formatted text goes into whichever field currentPickerType names, and the raw
     * milliseconds are kept for validation and saving.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val text = TimeUtils.formatTime(millseconds, TimeUtils.datePattern())
        when (currentPickerType) {
            typeStartTime -> {
                startTime = millseconds
                et_project_start_time.setText(text)
            }
            typeEndTime -> {
                endTime = millseconds
                et_project_end_time.setText(text)
            }
        }
    }

    override fun showCityList(data: CityListRsp?) {
        // The content is shown even when the city data is empty, so the saved fields still appear.
        statusLayout!!.showSuccessLayout()
        // Runs before fillCityIndexes, which matches the restored region names against the loaded
        // lists.
        restoreSavedInfo()
        if (data != null && !data.data.isNullOrEmpty()) { // 填充城市数据
            this.cityData = data
            // fillArrays is called before fillCityIndexes reads the option lists.
            cityData!!.fillArrays()
            fillCityIndexes()
        }
    }

    override fun showStageList(data: ProjectStageListRsp?) {
        // A null or empty response leaves any earlier stage list in place.
        if (data?.data.isNullOrEmpty()) return
        stageList.clear()
        data?.data?.forEach { item ->
            stageList.add(
                    TypeAuditState(item.dataName ?: "", item.dataValue?.toInt()
                            ?: 0)
            )
        }
    }

    /**
     * Finds each saved name's position at its level: with provinces ["A","B"] and a saved "B", the
     * province index becomes 1, and the city is then searched only within province 1. A name with
     * no match leaves its index unchanged.
     */
    private fun fillCityIndexes() {
        if (cityData?.optionItems1!!.isNotEmpty()) {
            if (provinceItem?.name?.isNotEmpty() == true) { // Set province index
                cityData?.optionItems1!!.forEachIndexed { index, s ->
                    if (s == provinceItem?.name) {
                        provinceItem?.index = index
                    }
                }
                if (cityItem?.name?.isNotEmpty() == true) {
                    // The city lookup runs only when the province index is within the range of the
                    // city lists.
                    if (cityData?.optionItems2!!.isNotEmpty() && cityData?.optionItems2!!.size > provinceItem?.index!!) {// Set city index
                        cityData?.optionItems2!![provinceItem!!.index].forEachIndexed { index, s ->
                            if (s == cityItem?.name) {
                                cityItem?.index = index
                            }
                        }
                        if (districtItem?.name?.isNotEmpty() == true) { // Set district index
                            if (cityData?.optionItems3!!.isNotEmpty()) {
                                // The district list is picked by the province and city indexes
                                // found above.
                                cityData?.optionItems3!![provinceItem!!.index][cityItem!!.index].forEachIndexed { index, s ->
                                    if (s == districtItem?.name) {
                                        districtItem?.index = index
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no saved province, the first entry at each level becomes the default, so
                // the city picker can open.
                provinceItem = cityData?.cityItems1!![0]
                cityItem = cityData?.cityItems2!![0][0]
                districtItem = cityData?.cityItems3!![0][0][0]
            }
        }
    }

    /**
     * Copies each saved value into its field and view only when it is non-empty or, for times,
     * above zero; otherwise the field keeps its current value.
     */
    private fun restoreSavedInfo() {
        if (!BaseConstant.projectAddr.isNullOrEmpty()) {
            address = BaseConstant.projectAddr
            et_project_address.setText(address)
        }

        // The times are the project's contract start and end, the same ones onSaveComplete
        // writes.
        if (BaseConstant.contractStartTime > 0) {
            startTime = BaseConstant.contractStartTime
            et_project_start_time.setText(TimeUtils.formatTime(startTime, TimeUtils.datePattern()))
        }

        if (BaseConstant.contractEndTime > 0) {
            endTime = BaseConstant.contractEndTime
            et_project_end_time.setText(TimeUtils.formatTime(endTime, TimeUtils.datePattern()))
        }
        if (!BaseConstant.projectFullName.isNullOrEmpty()) {
            projectName = BaseConstant.projectFullName
            et_project_name.setText(projectName)
        }

        if (!BaseConstant.projectShortName.isNullOrEmpty()) {
            simpleName = BaseConstant.projectShortName
            et_project_simple_name.setText(simpleName)
        }

        if (!BaseConstant.projectType.isNullOrEmpty()) {
            projectType = BaseConstant.projectType
            // The labels match the type picker's options; any other value sets projectType but
            // leaves the text unchanged.
            when (projectType) {
                "0" -> et_project_type.setText("监理")
                "1" -> et_project_type.setText("项管")
                "2" -> et_project_type.setText("一体化")
            }
        }

        if (!BaseConstant.projectCycleName.isNullOrEmpty() && !BaseConstant.projectCycle.isNullOrEmpty()) {
            stageId = BaseConstant.projectCycle
            stageName = BaseConstant.projectCycleName
            et_project_stage.setText(stageName)
        }

        // The region is restored only when all three names are present; the new items hold just
        // the names, and fillCityIndexes fills their positions later.
        if (!BaseConstant.province.isNullOrEmpty() && !BaseConstant.city.isNullOrEmpty() && !BaseConstant.town.isNullOrEmpty()) {
            provinceItem = CityListRsp.CityItem(BaseConstant.province)
            cityItem = CityListRsp.CityItem(BaseConstant.city)
            districtItem = CityListRsp.CityItem(BaseConstant.town)
            et_project_city.setText(buildCityName())
        }

        if (!BaseConstant.projectImagePath.isNullOrEmpty()) {
            imageUrl = BaseConstant.projectImagePath
            // Only imageUrl is set here; localImagePath stays empty, so a save without a new pick
            // sends this path again.
            ShowImageUtils.loadThumbnail(this, im_project, imageUrl ?: "")
        }

    }

    /**
     * A non-empty message is taken as the uploaded image path and triggers the save with it; an
     * empty message does nothing.
     */
    override fun showMessage(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            imageUrl = msg!!
            presenter.updateBaseInfo(BaseConstant.projectId ,
                    ProjectBaseInfoReq(address,endTime.toString(),startTime.toString(),projectName,
                            BaseConstant.projectId,imageUrl,projectType,simpleName,stageId,provinceItem?.name,
                            cityItem?.name,districtItem?.name))
        }
    }

    /**
     * Null fields are stored as ""; the values are written before the event is sent, so anything
     * reading BaseConstant on that event sees the new data.
     */
    override fun onSaveComplete() {
        BaseConstant.projectAddr = address ?: ""
        BaseConstant.contractStartTime = startTime
        BaseConstant.contractEndTime = endTime
        BaseConstant.projectFullName = projectName ?: ""
        BaseConstant.projectShortName = simpleName ?: ""
        BaseConstant.projectType = projectType ?: ""
        BaseConstant.projectImagePath = imageUrl ?: ""
        BaseConstant.province = provinceItem?.name ?: ""
        BaseConstant.city = cityItem?.name ?: ""
        BaseConstant.town = districtItem?.name ?: ""
        BaseConstant.projectCycle = stageId ?: ""
        BaseConstant.projectCycleName = stageName ?: ""
        Bus.send(Event.Project())
        RxToast.success("保存成功")
        finish()
    }

    /**
     * The back icon is routed through onClick, where mBackIv finishes the screen.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目信息设置"
        (findViewById<View>(R.id.mBackIv) as ImageView).run {
            setVisible(true)
            this.onClick(this@ProjectBaseInfoSettingActivity)
        }
    }

    private fun showPhotoDialog() {
        val builder = NormalSelectionDialog.Builder(this)
        // Position 0 opens the camera and position 1 the gallery; both allow one image, compress
        // it and return to onActivityResult under REQUEST_CODE_CHOOSE_PHOTO.
        builder.setOnItemListener(DialogOnItemClickListener { button, position ->
            typeDialog?.dismiss() // Typr: 0,拍照，1，相册
            if (position == 0) {
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .minimumCompressSize(200)
                        .previewImage(true)
                        .maxSelectNum(1)
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO)
            } else if (position == 1) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部PictureMimeType.ofAll(),图片PictureMimeType.ofImage()，视频PictureMimeType.ofVideo()，音频PictureMimeType.ofAudio()
                        .isCamera(false)//是否显示拍照
                        .previewImage(true)//是否可预览图片
                        .compress(true)//是否压缩
                        .minimumCompressSize(200)//图片大小多少才压缩
                        .maxSelectNum(1)//最大图片选择数量
                        .minSelectNum(1)//最小选择数量
                        .imageSpanCount(4)//每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO)//结果回调onActivityResult
            }
        })
        // The dialog is assigned after its listener is set, so the listener reads it through the
        // field when an item is clicked.
        typeDialog = builder.build()
        val selects = arrayListOf("拍摄", "从相册选择")
        typeDialog?.setDatas(selects)
        typeDialog?.show()
    }
    /*上传文件*/
    private fun uploadImage(imagePath: String) {
        // Sends the file as a multipart part named "file" with its file name; the presenter's
        // result comes back through showMessage.
        val localFile = File(imagePath)
        val localPathTemp = localFile.absolutePath
        // The image type is the part of the path after the last dot. For example, "/x/photo.jpg"
        // gives "jpg", so the media type is "image/jpg".
        val nameIndex = localFile.absolutePath.lastIndexOf('.') + 1
        val length = localFile.absolutePath.length
        val returnToTag = localPathTemp.substring(nameIndex, length) ?: "png"//返回的图片类型
        val requestFile = RequestBody.create("image/$returnToTag".toMediaTypeOrNull(), localFile)
        val body = MultipartBody.Part.createFormData("file", localFile.name, requestFile)
        presenter.uploadFile(body)
    }

}

// The province, city and district names of the picker, read as properties
private val CityListRsp.optionItems1 get() = getOptionItems1()
/**
 * Nested by level: optionItems2[p] lists the cities of province p, and optionItems3[p][c] lists
 * the districts of city c in province p.
 */
private val CityListRsp.optionItems2: List<List<String>> get() = getOptionItems2()
private val CityListRsp.optionItems3: List<List<List<String>>> get() = getOptionItems3()
