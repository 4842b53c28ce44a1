/*
 * Shows an employee's basic profile as read-only text, loaded through the presenter using the
 * phone number from the launch intent. The "编辑" title action opens MyInfoBasicEditActivity for a
 * result, passing the presenter's cached info and the phone. When that activity returns RESULT_OK
 * for the shared request code, the profile reloads with refresh set to true. The nested
 * MyInfoBasicTool companion holds the helpers: the request code used by both ends, fresh option
 * lists for gender and marital status, address joining, circular avatar loading with Glide, and
 * single-choice selection over a TypeInfo list.
 */
package com.vellevex.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.user.R
import com.vellevex.user.bean.MyInfoBasicRsp
import com.vellevex.user.injection.component.DaggerMyInfoBasicComponent
import com.vellevex.user.injection.module.MyInfoBasicModule
import com.vellevex.user.mvp.contract.MyInfoBasicContract
import com.vellevex.user.mvp.presenter.MyInfoBasicPresenter
import com.vellevex.user.ui.fragment.bottom_fragment.entity.TypeInfo
import kotlinx.android.synthetic.main.activity_my_info_basic.*

class MyInfoBasicActivity : BaseMvpActivity<MyInfoBasicPresenter>(), MyInfoBasicContract.View, View.OnClickListener {

    // Set from the "phone" extra in onCreate. It can be null when the extra is missing, and then
    // no profile is ever requested.
    private var phone: String? = ""

    override fun initViews() {
        DaggerMyInfoBasicComponent.builder().activityComponent(activityComponent)
                .myInfoBasicModule(MyInfoBasicModule()).build().inject(this)
        // The presenter must be injected before attachView. onCreate's load depends on both.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info_basic)
        // Read before setupViews and loadBasicInfo, since the load needs it.
        phone = intent.getStringExtra("phone")
        setupViews()
        loadBasicInfo(false)
    }

    private fun loadBasicInfo(refresh: Boolean) {
        // isEmpty is true for null as well, so phone is non-null where the !! is applied.
        if (TextUtils.isEmpty(phone).not()) {
            presenter.loadBasicInfo(phone!!,refresh)
        }
    }

    override fun showBasicInfo(rsp: MyInfoBasicRsp?,refresh: Boolean) {
        // A null response leaves every view unchanged. A response with null data sets each field's
        // text to null, which clears it.
        rsp?.let {
            val it = it.data
            // The avatar is requested only when the data has one. Otherwise the header image keeps
            // its current drawable.
            it?.avatar?.let {
                val avatar= ImageHostUtils.resolveImageUrl(it)
                MyInfoBasicTool.loadAvatar(avatar, this, iv_header_image, R.drawable.ic_engineer)
            }
            tv_name.text = it?.name
            tv_user_code.text = it?.code
            tv_phone.text = it?.phone
            tv_id_card.text = it?.idCard
            tv_user_status.text = it?.employeeStatus
            tv_dept.text = it?.orgName
            tv_job.text = it?.post
            tv_join_time.text = it?.joinTime
            tv_sex.text = it?.sex
            tv_married.text = it?.isMarriage
            tv_birth_place.text = it?.residence
            tv_edu.text = it?.education
            tv_gradate_school.text = it?.graduatedForm
            tv_major.text = it?.major
            tv_urgent_person.text = it?.urgentName
            tv_urgent_mobile.text = it?.urgentPhone
            // Province, city and area are joined with "/" and empty parts are skipped. The detail
            // line is shown separately below.
            tv_home_address.text = MyInfoBasicTool.joinAddress(it?.faProvice, it?.faCity, it?.faArear)
            tv_home_address_detail.text = it?.faAddress
            tv_current_address.text = MyInfoBasicTool.joinAddress(it?.currentProvic, it?.currentCity, it?.currentArear)
            tv_current_address_detail.text = it?.currentAddress
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK from the edit screen, matched by the shared request code, triggers
            // a reload.
            if (requestCode == MyInfoBasicTool.getRequestCode()) {
                loadBasicInfo(true)
            }
        }
    }

    private fun setupViews() {
        initTitleBar()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "基础信息"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)

        val commitTv = findViewById<View>(R.id.tv_commit) as TextView
        commitTv.text = "编辑"
        commitTv.setVisible(true)
        commitTv.onClick2(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_commit -> {
                val basic = Intent(this, MyInfoBasicEditActivity::class.java)
                // The cached info is attached only when the presenter holds some. The phone is
                // attached every time.
                if(null!=presenter.basicInfo){
                    basic.putExtra("data", presenter.basicInfo)
                }
                basic.putExtra("phone", phone)
                startActivityForResult(basic, MyInfoBasicTool.getRequestCode())
            }
        }
    }

    class MyInfoBasicTool {

        companion object {

            /**
             * Both startActivityForResult and onActivityResult read this value, so they always
             * match.
             */
            private var requestCode = 1234

            fun getRequestCode(): Int {
                return requestCode
            }

            /**
             * A new list of unselected items is built on each call, so selections made on one list
             * never show up in another.
             */
            fun getMaritalStatusList(): List<TypeInfo> {
                val typeList = mutableListOf<TypeInfo>()
                typeList.add(TypeInfo("未婚", false))
                typeList.add(TypeInfo("已婚", false))
                typeList.add(TypeInfo("离异", false))
                return typeList
            }

            fun getGenderList(): List<TypeInfo> {
                val typeList = mutableListOf<TypeInfo>()
                typeList.add(TypeInfo("男", false))
                typeList.add(TypeInfo("女", false))
                typeList.add(TypeInfo("未指定", false))
                return typeList
            }

            /**
             * Skips null or empty parts and puts "/" only between parts that are present. For
             * example ("P", null, "S") gives "P/S", (null, "C", "S") gives "C/S", and all empty
             * gives "".
             */
            fun joinAddress(address: String?, city: String?, street: String?): String {
                var addressStr = address ?: ""
                if (TextUtils.isEmpty(city).not()) {
                    addressStr = if (TextUtils.isEmpty(addressStr)) {
                        city ?: ""
                    } else {
                        addressStr + "/" + (city ?: "")
                    }
                }
                if (TextUtils.isEmpty(street).not()) {
                    addressStr = if (TextUtils.isEmpty(addressStr)) {
                        street ?: ""
                    } else {
                        addressStr + "/" + (street ?: "")
                    }
                }
                return addressStr
            }

            fun loadAvatar(imagePath: String?, activity: Activity, imageView: ImageView, error: Int) {
                // An empty or null path starts no Glide request, so the view keeps what it already
                // shows.
                if (TextUtils.isEmpty(imagePath).not()) {
                    // The placeholder is shown while loading, the error drawable replaces it on
                    // failure, and circleCrop makes the image round.
                    val options = RequestOptions()
                            .centerInside()
                            .placeholder(R.color.grey_300)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .dontAnimate()
                            .circleCrop()
                            .error(error)

                    Glide.with(activity)
                            .load(imagePath)
                            .apply(options)
                            .into(imageView)
                }
            }

            /**
             * Changes the items in place: items whose name equals the given name are selected and
             * all others are cleared. An empty name returns null and leaves every flag as it was.
             * If several items match, all stay selected and the last match is returned.
             */
            fun selectTypeByName(name: String?, list: List<TypeInfo>): TypeInfo? {
                if(TextUtils.isEmpty(name)){
                    return null
                }else{
                    var selectType: TypeInfo? = null
                    for (item in list) {
                        if (item.name() == name) {
                            item.setSelected(true)
                            selectType = item
                        } else {
                            item.setSelected(false)
                        }
                    }
                    return selectType
                }
            }
        }
    }
}
