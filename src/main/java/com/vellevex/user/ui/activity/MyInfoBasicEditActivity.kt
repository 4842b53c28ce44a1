/*
 * Lets the user edit their basic profile and save it through the presenter; the form starts from
 * the MyInfoBasicRsp passed in the intent extra "data". Tapping a row opens a photo picker for the
 * avatar, a single-choice sheet for gender or marital status, or a three-level
 * province/city/district picker whose lists are kept in presenter.cityList once loaded. On save
 * the fields are checked in order; if a new avatar was picked it is uploaded first with
 * ImageUploadTool and onUploadFinished sends the request, otherwise buildEditReq is sent directly.
 * A successful save returns RESULT_OK and closes, and a failure shows a toast. Address choices are
 * written back into basicRsp.data, which is where buildEditReq reads province, city and district
 * from.
 */
package com.vellevex.user.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.vellevex.base.bean.CityListRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.user.R
import com.vellevex.user.bean.MyInfoBasicEditReq
import com.vellevex.user.bean.MyInfoBasicRsp
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.injection.component.DaggerMyInfoBasicEditComponent
import com.vellevex.user.injection.module.MyInfoBasicEditModule
import com.vellevex.user.mvp.contract.MyInfoBasicEditContract
import com.vellevex.user.mvp.presenter.MyInfoBasicEditPresenter
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.vellevex.user.ui.activity.MyInfoBasicActivity.MyInfoBasicTool
import com.vellevex.user.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.user.ui.fragment.bottom_fragment.entity.TypeInfo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastManage
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog
import kotlinx.android.synthetic.main.activity_my_info_basic_edit.*
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

/**
 * Serves as the MVP view for MyInfoBasicEditPresenter, as the click handler for the rows and
 * title-bar buttons, and as the delegate that ImageUploadTool reports back to.
 */
class MyInfoBasicEditActivity : BaseMvpActivity<MyInfoBasicEditPresenter>(),
        MyInfoBasicEditContract.View, View.OnClickListener, ImageUploadTool.ImageUploadDelegate {

    /**
     * Set when the picker returns a result. A non-null value means the avatar must be uploaded
     * before saving, and it also passes the avatar check when the profile has none yet.
     */
    private var selectedMedia: LocalMedia? = null

    /**
     * Read from the intent in onCreate and then changed in place by the address picker, so it
     * holds both loaded and edited address parts. Other classes can read it, but only this class
     * can assign it.
     */
    var basicRsp: MyInfoBasicRsp? = null
        private set

    /**
     * Local path of the picked image (crop, original or compressed path), used only for the
     * on-screen preview.
     */
    private var imagePath: String? = null

    /**
     * Kept in a field so that the item listener, which is created before the dialog is built, can
     * dismiss that same dialog.
     */
    private var imageSourceDialog: NormalSelectionDialog? = null

    /**
     * Phone number from the intent extra "phone", or empty when absent; it is handed to the upload
     * tool.
     */
    private var phone: String = ""

    /**
     * 头像上传，选择相片、拍照
     */
    private fun showImageSourceDialog() {
        // Position 0 opens the camera and position 1 the gallery, in the same order as the entries
        // in modeData below. Both ask for one square-cropped, compressed image and report under
        // request code 188, which onActivityResult handles.
        imageSourceDialog = NormalSelectionDialog.Builder(this).apply {
            setOnItemListener(object : DialogOnItemClickListener {
                override fun onItemClick(button: Button?, position: Int) {
                    imageSourceDialog?.dismiss() // 取消弹窗
                    if (position == 0) {
                        // 拍照
                        PictureSelector.create(this@MyInfoBasicEditActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .minimumCompressSize(200)
                                .previewImage(true)
                                .enableCrop(true)
                                .showCropFrame(true)
                                .withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true)
                                .maxSelectNum(1) // 最大图片选择数量 int
                                .forResult(188) //结果回调onActivityResult code
                    } else if (position == 1) {
                        PictureSelector.create(this@MyInfoBasicEditActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)
                                .previewImage(true)
                                .compress(true)
                                .minimumCompressSize(200)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .enableCrop(true)
                                .showCropFrame(true)
                                .withAspectRatio(1, 1)
                                .imageSpanCount(4)
                                .selectionMode(2)
                                .forResult(188) //结果回调onActivityResult code
                    }
                }
            })
        }.build()
        // 设置要显示的item
        val modeData = arrayListOf("拍摄", "从相册选择")
        imageSourceDialog?.setDatas(modeData)
        // 显示dialog
        imageSourceDialog?.show()
    }

    /**
     * Text fields come from the views, but the six province/city/district parts come from
     * basicRsp.data, because the address picker stores its choice there rather than in a view.
     * Only the two address detail lines are read from views.
     */
    private fun buildEditReq(): MyInfoBasicEditReq {
        val req = MyInfoBasicEditReq()
        req.id = basicRsp?.data?.id
        req.sex = tv_sex.text.toString()
        req.isMarriage = tv_married.text.toString()
        req.residence = tv_birth_place.text.toString()
        req.education = tv_edu.text.toString()
        req.graduatedForm = tv_gradate_school.text.toString()
        req.major = tv_major.text.toString()
        req.urgentName = tv_urgent_person.text.toString()
        req.urgentPhone = tv_urgent_mobile.text.toString()
        req.faProvice = basicRsp?.data?.faProvice
        req.faCity = basicRsp?.data?.faCity
        req.faArear = basicRsp?.data?.faArear
        req.faAddress = tv_home_address_detail.text.toString()
        req.currentProvic = basicRsp?.data?.currentProvic
        req.currentCity = basicRsp?.data?.currentCity
        req.currentArear = basicRsp?.data?.currentArear
        req.currentAddress = tv_current_address_detail.text.toString()
        // Only a stored avatar containing exactly one "?id=" separator splits into two parts, and
        // the second part is sent as the avatar id. Zero or several separators give one, or three
        // or more, parts and leave req.avatar unset. onUploadFinished overwrites this field when a
        // new image was uploaded.
        if (!TextUtils.isEmpty(basicRsp?.data?.avatar)) {
            val split = basicRsp?.data?.avatar!!.split("?id=")
            if (split.isNotEmpty() && split.size == 2) {
                req.avatar = split[1]
            }
        }
        return req
    }

    /**
     * Fills every view from basicRsp.data, and with no data each view gets null. The avatar is
     * loaded only when a value exists, after passing through ImageHostUtils.resolveImageUrl. The
     * two address rows show the joined province, city and district, while the detail rows hold
     * free text.
     */
    private fun bindBasicInfo() {
        val data = basicRsp?.data
        if (data?.avatar != null) {
            val url = ImageHostUtils.resolveImageUrl(data.avatar!!)
            MyInfoBasicTool.loadAvatar(url, this, iv_header_image, R.drawable.ic_engineer)
        }
        tv_name.text = data?.name
        tv_user_code.text = data?.code
        tv_phone.text = data?.phone
        tv_id_card.text = data?.idCard
        tv_user_status.text = data?.employeeStatus
        tv_dept.text = data?.orgName
        tv_job.text = data?.post
        tv_join_time.text = data?.joinTime
        tv_sex.text = data?.sex
        tv_married.text = data?.isMarriage
        tv_birth_place.setText(data?.residence)
        tv_edu.setText(data?.education)
        tv_gradate_school.setText(data?.graduatedForm)
        tv_major.setText(data?.major)
        tv_urgent_person.setText(data?.urgentName)
        tv_urgent_mobile.setText(data?.urgentPhone)
        tv_home_address.text = MyInfoBasicTool.joinAddress(data?.faProvice, data?.faCity, data?.faArear)
        tv_home_address_detail.setText(data?.faAddress)
        tv_current_address.text = MyInfoBasicTool.joinAddress(data?.currentProvic, data?.currentCity, data?.currentArear)
        tv_current_address_detail.setText(data?.currentAddress)
    }

    /**
     * The back icon and the save button tv_commit both route to onClick, where tv_commit starts
     * validation and saving.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "基础信息"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)

        (findViewById<View>(R.id.tv_commit) as TextView).apply {
            text = "保存"
            setVisible(true)
            onClick2(this@MyInfoBasicEditActivity)
        }
    }

    /**
     * Called from onCreate after setContentView and after basicRsp is read, so bindBasicInfo sees
     * the intent data.
     */
    private fun setupViews() {
        initTitleBar()
        bindBasicInfo()
        ll_header.onClick2(this)
        ll_sex.onClick2(this)
        ll_married.onClick2(this)
        ll_home_address.onClick2(this)
        ll_current_address.onClick2(this)
    }

    /**
     * Presenter callback for the save call. Success returns RESULT_OK to the caller and finishes.
     * A failed response shows its own message, and the generic failure toast appears when that
     * message is empty or the response is null.
     */
    override fun onSaveBasicInfo(rsp: MyInfoSimpleRsp?) {
        if (rsp != null) {
            if (rsp.success) {
                setResult(RESULT_OK)
                finish()
            } else {
                if (!TextUtils.isEmpty(rsp.msg)) {
                    ToastManage.s(this, rsp.msg)
                } else {
                    ToastManage.s(this, "提交失败")
                }
            }
        } else {
            ToastManage.s(this, "提交失败")
        }
    }

    /**
     * Only RESULT_OK with request code 188 is handled; a cancelled picker leaves selectedMedia as
     * it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> when(requestCode) {
                188 -> {
                    // 图片选择
                    data?.let {
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        // Takes the first selected item. A cropped but uncompressed image uses
                        // cutPath, an image neither cropped nor compressed uses the original path,
                        // and any compressed result, cropped or not, uses compressPath.
                        if (!selectList?.isEmpty()!!) {
                            selectedMedia = selectList[0]
                            imagePath = ""
                            if (selectedMedia!!.isCut && !selectedMedia!!.isCompressed) {
                                //裁剪过
                                imagePath = selectedMedia!!.cutPath
                            } else if (!selectedMedia!!.isCompressed && (!selectedMedia!!.isCut || !selectedMedia!!.isCompressed)) {
                                // 原图地址
                                imagePath = selectedMedia!!.path
                            } else {
                                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                imagePath = selectedMedia!!.compressPath
                            }
                            // Only the preview changes here. The stored avatar stays as is, and
                            // the new file id reaches the request only after the upload, in
                            // onUploadFinished.
                            MyInfoBasicTool.loadAvatar(imagePath, this, iv_header_image, R.drawable.ic_engineer)
                        }
                    }
                }
                else -> {}
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_header -> { // 选择头像
                showImageSourceDialog()
            }
            R.id.ll_sex -> { // 选择性别
                showTypeSelector(tv_sex, MyInfoBasicTool.getGenderList())
            }
            R.id.ll_married -> { // 选择婚否
                showTypeSelector(tv_married, MyInfoBasicTool.getMaritalStatusList())
            }
            R.id.ll_home_address -> { // 选择家庭住址
                // The picker needs presenter.cityList. Until it exists, the presenter is asked to
                // load it with the same flag showAddressPicker takes, and showCityList opens the
                // picker when a list arrives; later taps use the loaded list directly.
                if (presenter.cityList == null) {
                    presenter.loadCities(false)
                } else {
                    showAddressPicker(false)
                }
            }
            R.id.ll_current_address -> { // 选择现住址
                if (presenter.cityList == null) {
                    presenter.loadCities(true)
                } else {
                    showAddressPicker(true)
                }
            }
            // Checks run top to bottom and stop at the first empty field with a toast. The avatar
            // counts as present if the profile already has one or a new image was picked.
            R.id.tv_commit -> { // 保存
                // 校验
                if (TextUtils.isEmpty(basicRsp?.data?.avatar) && selectedMedia == null) {
                    // 图片地址
                    ToastManage.s(this, "请选择头像")
                    return
                }
                if (TextUtils.isEmpty(tv_sex.text)) {
                    ToastManage.s(this, "请选择性别")
                    return
                }
                if (TextUtils.isEmpty(tv_married.text)) {
                    ToastManage.s(this, "请选择婚否")
                    return
                }
                if (TextUtils.isEmpty(tv_birth_place.text)) {
                    ToastManage.s(this, "请填写户籍地")
                    return
                }
                if (TextUtils.isEmpty(tv_edu.text)) {
                    ToastManage.s(this, "请填写最高学历")
                    return
                }
                if (TextUtils.isEmpty(tv_gradate_school.text)) {
                    ToastManage.s(this, "请填写毕业院校")
                    return
                }
                if (TextUtils.isEmpty(tv_major.text)) {
                    ToastManage.s(this, "请填写专业")
                    return
                }
                if (TextUtils.isEmpty(tv_urgent_person.text)) {
                    ToastManage.s(this, "请填写紧急联系人")
                    return
                }
                if (TextUtils.isEmpty(tv_urgent_mobile.text)) {
                    ToastManage.s(this, "请填写紧急联系人电话")
                    return
                }
                if (TextUtils.isEmpty(tv_home_address.text)) {
                    ToastManage.s(this, "请选择家庭住址")
                    return
                }
                if (TextUtils.isEmpty(tv_current_address.text)) {
                    ToastManage.s(this, "请选择现住址")
                    return
                }
                // A new image is uploaded first so its file id can go into the request; this
                // activity is the delegate, and onUploadFinished builds and sends it. With no new
                // image, the existing avatar id from buildEditReq is kept.
                if (selectedMedia != null) {
                    // 上传图片
                    val bean = ImageUploadBean()
                    bean.uploadList = arrayListOf(selectedMedia!!)
                    ImageUploadTool().start(listOf(bean), this, this, phone)
                } else {
                    presenter.saveBasicInfo(buildEditReq())
                }
            }
        }
    }

    /**
     * basicRsp and phone are read before setupViews so the views are filled from the intent data.
     * A missing "data" extra leaves basicRsp null and every field empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info_basic_edit)
        basicRsp = intent.getSerializableExtra("data") as MyInfoBasicRsp?
        phone = intent.getStringExtra("phone") ?: ""
        setupViews()
    }

    /**
     * Dagger injects the presenter here, and the presenter is then given this activity as its
     * view.
     */
    override fun initViews() {
        DaggerMyInfoBasicEditComponent.builder().activityComponent(activityComponent)
                .myInfoBasicEditModule(MyInfoBasicEditModule()).build().inject(this)
        presenter.view = this
    }

    /**
     * Finds the picker's starting position for one address. current=false reads the fa* parts and
     * stores the result in provinceItem/cityItem/districtItem, while current=true reads the
     * current* parts and stores them in the hometown* items; showAddressPicker reads the same
     * pairing. Each level is matched by exact name against the option strings, and the matched
     * item's index is set for setSelectOptions.
     */
    private fun fillCityIndexes(current: Boolean) {
        val cityList = presenter.cityList
        // Requires cityList to be loaded and filled already. An empty province list leaves the
        // presenter items untouched.
        if (cityList?.optionItems1!!.isNotEmpty()) {
            var provinceName = basicRsp?.data?.faProvice
            var cityName = basicRsp?.data?.faCity
            var districtName = basicRsp?.data?.faArear
            var provItem: CityListRsp.CityItem? = null
            var cityItem: CityListRsp.CityItem? = null
            var distItem: CityListRsp.CityItem? = null
            if (current) {
                provinceName = basicRsp?.data?.currentProvic
                cityName = basicRsp?.data?.currentCity
                districtName = basicRsp?.data?.currentArear
            }
            // If several provinces share a name, the last match wins. An unknown province falls
            // back to index 0, and an unmatched city or district falls back below to index 0 under
            // the chosen parent. Example: province matched at 3 and city not found gives city
            // [3][0] and district [3][0][0].
            if (!TextUtils.isEmpty(provinceName)) {
                presenter.cityList?.optionItems1!!.forEachIndexed { index1, it1 ->
                    if (it1 == provinceName) {
                        val prov = presenter.cityList?.cityItems1!![index1]
                        provItem = prov
                        provItem!!.index = index1
                    }
                }
                if (provItem == null) {
                    provItem = presenter.cityList?.cityItems1!![0]
                    provItem!!.index = 0
                }
                if (!TextUtils.isEmpty(cityName) && !presenter.cityList?.optionItems2.isNullOrEmpty()) {
                    presenter.cityList?.optionItems2!![provItem!!.index].forEachIndexed { index2, it2 ->
                        if (it2 == cityName) {
                            val city = presenter.cityList?.cityItems2!![provItem!!.index][index2]
                            cityItem = city
                            cityItem!!.index = index2
                        }
                    }
                    if (cityItem != null && !TextUtils.isEmpty(districtName) && !presenter.cityList?.optionItems3.isNullOrEmpty()) {
                        presenter.cityList?.optionItems3!![provItem!!.index][cityItem!!.index].forEachIndexed { index3, it3 ->
                            if (it3 == districtName) {
                                val dist = presenter.cityList?.cityItems3!![provItem!!.index][cityItem!!.index][index3]
                                distItem = dist
                                distItem?.index = index3
                            }
                        }
                    }
                }
            } else {
                // With no stored province, the picker starts at the first province, first city and
                // first district.
                provItem = presenter.cityList?.cityItems1!![0]
                cityItem = presenter.cityList?.cityItems2!![0][0]
                distItem = presenter.cityList?.cityItems3!![0][0][0]
            }
            // Reached when the city name was empty or not found, or when optionItems2 was empty.
            if (cityItem == null) {
                cityItem = presenter.cityList?.cityItems2!![provItem!!.index][0]
                cityItem!!.index = 0
            }
            if (distItem == null) {
                distItem = presenter.cityList?.cityItems3!![provItem!!.index][cityItem!!.index][0]
                distItem!!.index = 0
            }
            // current=true fills the hometown* fields, and showAddressPicker(true) reads those
            // same fields.
            if (current) {
                presenter.hometownProvinceItem = provItem
                presenter.hometownCityItem = cityItem
                presenter.hometownDistrictItem = distItem
            } else {
                presenter.provinceItem = provItem
                presenter.cityItem = cityItem
                presenter.districtItem = distItem
            }
        }
    }

    /**
     * Returns early on a null response or one with empty data. Both starting positions are
     * computed because later taps call showAddressPicker directly for either address, and that
     * method dereferences those items with !!. It then opens the picker the load was requested
     * for.
     */
    override fun showCityList(rsp: CityListRsp?, current: Boolean) {
        if (rsp == null || TextUtils.isEmpty(rsp.data)) {
            return
        }
        presenter.cityList!!.fillArrays()
        // 确定要默认显示的市区
        fillCityIndexes(false)
        fillCityIndexes(true)
        // 显示地址选择器
        showAddressPicker(current)
    }

    /**
     * Takes the first result's extra as an UploadBean and sends its fileIds as the avatar,
     * replacing the id buildEditReq took from the old avatar. A null list sends nothing.
     */
    override fun onUploadFinished(resultList: MutableList<ImageUploadBean>?) {
        if (resultList != null) {
            val extra = (resultList.first().extra as UploadBean?)!!
            val req = buildEditReq()
            req.avatar = extra.fileIds
            presenter.saveBasicInfo(req)
        }
    }

    /**
     * Opens a single-choice bottom sheet. The current text goes to selectTypeByName first as the
     * preset, and the chosen name is written back into the same TextView that buildEditReq later
     * reads.
     */
    fun showTypeSelector(textView: TextView, typeList: List<TypeInfo>) {
        // 预设
        val typeName = textView.text.toString()
        MyInfoBasicTool.selectTypeByName(typeName, typeList)
        val dialogFragment = SelectFragment<TypeInfo>()
        dialogFragment.setType(SelectFragment.TYPE.SINGLE)
        dialogFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        dialogFragment.sureListener = object : SelectFragment.OnSureLinstener<TypeInfo> {
            override fun onSure(dataSet: MutableSet<TypeInfo>) {
                // The sheet is in single mode, so only the first element of the set is used.
                val selectType = dataSet.toList()[0]
                // 显示选中的类型
                textView.text = selectType.name
            }
        }
        // 后台线程转到主线程加载数据
        Run.onBackground(object : Action {
            // Hopping to a background thread and back means addDatas runs later on the main
            // thread, not inside this call after show(), which commits the fragment
            // asynchronously.
            override fun call() {
                Run.onUiAsync(object : Action {
                    override fun call() {
                        dialogFragment.addDatas(typeList as MutableList<TypeInfo>)
                    }
                })
            }
        })
    }

    /**
     * Builds the three-level picker. The listener gets one position per level and turns each into
     * a city item.
     */
    private fun showAddressPicker(current: Boolean) {
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int,
                                         options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx1 = presenter.cityList?.cityItems1!![options1]
                // Index fields are set on the shared item objects so setSelectOptions can reopen
                // the picker at this position next time.
                tx1.index = options1
                val tx2 = presenter.cityList?.cityItems2!![options1][option2]
                tx2.index = option2
                val tx3 = presenter.cityList?.cityItems3!![options1][option2][options3]
                tx3.index = options3
                val address = MyInfoBasicTool.joinAddress(tx1.name, tx2.name, tx3.name)
                // The names are also written into basicRsp.data, because buildEditReq takes
                // province, city and district from there, not from the address TextView.
                if (current) {
                    presenter.hometownProvinceItem = tx1
                    presenter.hometownCityItem = tx2
                    presenter.hometownDistrictItem = tx3
                    basicRsp?.data?.currentProvic = tx1.name
                    basicRsp?.data?.currentCity = tx2.name
                    basicRsp?.data?.currentArear = tx3.name
                    tv_current_address.text = address
                } else {
                    presenter.provinceItem = tx1
                    presenter.cityItem = tx2
                    presenter.districtItem = tx3
                    basicRsp?.data?.faProvice = tx1.name
                    basicRsp?.data?.faCity = tx2.name
                    basicRsp?.data?.faArear = tx3.name
                    tv_home_address.text = address
                }
            }
        }).build<String>()
        // Starting positions come from fillCityIndexes or the last selection. These items must be
        // non-null, which showCityList ensures by filling both sets before any picker opens.
        if (current) {
            pvOptions.setSelectOptions(presenter.hometownProvinceItem!!.index,
                                 presenter.hometownCityItem!!.index,
                                 presenter.hometownDistrictItem!!.index)
        } else {
            pvOptions.setSelectOptions(presenter.provinceItem!!.index,
                                 presenter.cityItem!!.index,
                                 presenter.districtItem!!.index)
        }
        // The option lists are cityList's parallel string arrays: level two is indexed by
        // province, and level three by province then city. This is the same shape as the
        // cityItems1/2/3 read in the listener.
        pvOptions.setPicker(presenter.cityList?.optionItems1!!, presenter.cityList?.optionItems2!! as List<List<String>>, presenter.cityList?.optionItems3!! as List<List<List<String>>>)
        pvOptions.show()
    }

}
