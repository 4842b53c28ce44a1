/*
 * Runs an editing screen for one section of a user's profile: certificates, education, work or
 * family. Each record is a MyInfoCertificateFragment stacked in a shared container. onCreate reads
 * the section type, phone and serialized records from the intent and adds one fragment per record.
 * The add button appends blank records, and the delete callback either drops unsaved records
 * locally or confirms and asks the presenter to delete saved ones. Option fields open a
 * single-choice SelectFragment, fed from presenter caches or from lists fetched on first use.
 * Saving validates every record and, for certificates with pending photos, uploads them through
 * ImageUploadTool before submitting.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.user.R
import com.vellevex.user.bean.MyInfoCategoryRsp
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.bean.MyInfoWorkRsp
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.injection.component.DaggerMyInfoCertificateEditComponent
import com.vellevex.user.injection.module.MyInfoCertificateEditModule
import com.vellevex.user.mvp.contract.MyInfoCertificateEditContract
import com.vellevex.user.mvp.presenter.MyInfoCertificateEditPresenter
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem
import com.vellevex.user.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.user.ui.fragment.bottom_fragment.entity.TypeInfo
import com.luck.picture.lib.tools.ToastManage
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import net.qiujuer.genius.ui.widget.Button

/**
 * Serves as the presenter's MVP view, the click target for the title bar and add button, the
 * delete callback for each record fragment and the delegate that receives photo upload results.
 */
class MyInfoCertificateEditActivity : BaseMvpActivity<MyInfoCertificateEditPresenter>()
    , MyInfoCertificateEditContract.View, View.OnClickListener, MyInfoCertificateFragment.FragmentDeleteCallBack
    , ImageUploadTool.ImageUploadDelegate {

    // Section type that decides which bean converter, request builder and presenter call every
    // branch uses. The init block sets the certificate type as a default, and onCreate replaces it
    // with the intent's value.
    private var fragmentType: String
    // Phone from the intent; every submit path dereferences it with !!, so the caller must supply
    // the "phone" extra before the user saves.
    private var phone: String? = ""
    // Only the response matching fragmentType is read from the "data" extra; the other three stay
    // null.
    private var certificateRsp: MyInfoCertificateRsp? = null
    private var educationRsp: MyInfoEducationRsp? = null
    private var workRsp: MyInfoWorkRsp? = null
    private var familyRsp: MyInfoFamilyRsp? = null


    // Record fragments in on-screen order. A fragment's position here gives its displayed number
    // (position + 1) and, for photo uploads, the id that links an upload result back to it.
    private val mFragments = ArrayList<MyInfoCertificateFragment>()

    init {
        // Gives the non-null field a value before onCreate reads the intent.
        fragmentType = MyInfoCertificateFragmentItem.getFragmentTypeCertificate()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info_certification_edit)

        val pa = intent

        phone = pa.getStringExtra("phone")
        fragmentType = pa.getStringExtra("fragmentType")

        // Each branch casts the "data" extra to its section's response type and adds one fragment
        // per entry, numbered from 1. A missing extra or a null data list leaves the screen with
        // no records.
        if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeCertificate()) {
            certificateRsp = pa.getSerializableExtra("data") as MyInfoCertificateRsp?
            certificateRsp?.data?.run {
                for ((index, obj) in this.withIndex()) {
                    addFragment(
                        MyInfoCertificateFragmentItem.fromCertificateBean(
                            obj,
                            true,
                            index + 1
                        )
                    )
                }
            }
        } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeEdu()) {
            educationRsp = pa.getSerializableExtra("data") as MyInfoEducationRsp?
            educationRsp?.data?.run {
                for ((index, obj) in this.withIndex()) {
                    addFragment(
                        MyInfoCertificateFragmentItem.fromEducationBean(
                            obj,
                            true,
                            index + 1
                        )
                    )
                }
            }
        } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeWork()) {
            workRsp = pa.getSerializableExtra("data") as MyInfoWorkRsp?
            workRsp?.data?.run {
                for ((index, obj) in this.withIndex()) {
                    addFragment(
                        MyInfoCertificateFragmentItem.fromWorkBean(
                            obj,
                            true,
                            index + 1
                        )
                    )
                }
            }
        } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeFamily()) {
            familyRsp = pa.getSerializableExtra("data") as MyInfoFamilyRsp?
            familyRsp?.data?.run {
                for ((index, obj) in this.withIndex()) {
                    addFragment(
                        MyInfoCertificateFragmentItem.fromFamilyBean(
                            obj,
                            true,
                            index + 1
                        )
                    )
                }

            }
        }

        // Runs after fragmentType is read, so the title and add button reflect the intent's
        // section.
        initView()
    }

    private fun initTitleBar() {
        //titlebar
        val titleView = findViewById<TextView>(R.id.mTitleTv)
        // Title text is looked up from the section type, so one layout serves all four sections.
        titleView.text = MyInfoCertificateFragmentItem.getSectionTitle(fragmentType)

        val imageView = findViewById<ImageView>(R.id.mBackIv)
        imageView.setVisible(true)
        // Back, save and add all route to onClick, which tells them apart by view id.
        imageView.onClick2(this)

        val textView = findViewById<TextView>(R.id.tv_commit)
        textView.text = "保存"
        textView.setVisible(true)
        textView.onClick2(this)
    }

    private fun initView() {

        initTitleBar()

        val textView: Button = findViewById(R.id.tv_add)
        // Label is a plus sign, the word for adding and the section's page title, so the same
        // button reads per section.
        textView.text = "+ 新增" + MyInfoCertificateFragmentItem.getPageTitle(fragmentType)
        textView.onClick2(this)
    }

    // Renumbers every remaining fragment after a removal; with three records and the second
    // removed, the former third becomes item 2.
    private fun updateFragmentIndexes() {
        for ((index, obj) in mFragments.withIndex()) {
            obj.updateTitle(MyInfoCertificateFragmentItem.buildItemTitle(fragmentType, index + 1, true))
        }
    }

    // Confirms deletion of a record that already has a server id. The confirm button closes the
    // dialog, then calls a presenter method chosen by the current section, passing the id of the
    // fragment saved in deleteFragment. The fragment stays on screen until handleDeleteResult sees
    // a successful response.
    private fun showDeleteDialog() {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定删除此纪录？")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener { AppDialogUtil.closeDialogSafe() }
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener {
            AppDialogUtil.closeDialogSafe()

            val type = currentFragmentType()
            if (type == MyInfoCertificateFragmentItem.getFragmentTypeCertificate()) {
                val fragment = deleteFragment
                // The !! throws if deleteFragment or its item id is null; onDelete only opens this
                // dialog for items with a non-empty id.
                presenter.loadCertificateDetail(fragment?.fragmentItem?.id!!)
            } else if (type == MyInfoCertificateFragmentItem.getFragmentTypeEdu()) {
                val fragment = deleteFragment
                presenter.loadEducationDetail(fragment?.fragmentItem?.id!!)
            } else if (type == MyInfoCertificateFragmentItem.getFragmentTypeWork()) {
                val fragment = deleteFragment
                presenter.loadFamilyDetail(fragment?.fragmentItem?.id!!)
            } else if (type == MyInfoCertificateFragmentItem.getFragmentTypeFamily()) {
                val fragment = deleteFragment
                presenter.loadWorkDetail(fragment?.fragmentItem?.id!!)
            }
        }
        AppDialogUtil.showDialog(this, builder.build())
    }

    // Injects the presenter through Dagger using the base activity's component, then attaches this
    // screen as the presenter's view.
    override fun initViews() {
        DaggerMyInfoCertificateEditComponent.builder().apply {
            this.activityComponent(activityComponent)
            this.myInfoCertificateEditModule(MyInfoCertificateEditModule())
        }.build().inject(this)
        presenter.attachView(this)
    }

    // Read by the delete dialog to choose which presenter call to make.
    fun currentFragmentType(): String {
        return fragmentType
    }

    // Creates a fragment for one record and wires this activity as its delete callback and host.
    // It then records the fragment in mFragments and commits an add into the shared container,
    // with the item in its arguments under "item". bindFragmentClicks then attaches listeners to
    // whichever option views the fragment exposes as non-null at that moment.
    private fun addFragment(item: MyInfoCertificateFragmentItem): MyInfoCertificateFragment {
        val beginTransaction = supportFragmentManager.beginTransaction()

        val fragment = MyInfoCertificateFragment()
        fragment.setDeleteCallback(this)
        fragment.setActivity(this)
        // Added before the transaction commits, so mFragments.size already counts this fragment.
        mFragments.add(fragment)

        val bundle = Bundle()
        bundle.putSerializable("item", item)
        fragment.arguments = bundle
        beginTransaction.add(R.id.ll_weidgts_layout, fragment)
        beginTransaction.commit()

        bindFragmentClicks(fragment)

        return fragment
    }

    // Opens the picker for the field named by type once the presenter delivers its option list. A
    // null response shows a fetch-failed toast and an empty list shows a no-data toast. Otherwise
    // the field's tv_value text view goes to showSelectFragment, and the chosen name is written
    // into the matching property of the fragment's item. A type matching no branch does nothing.
    private fun showCategoryOptions(
        rsp: MyInfoCategoryRsp?,
        type: String,
        fragment: MyInfoCertificateFragment
    ) {
        if (rsp != null) {
            if (!rsp.data.isNullOrEmpty()) {
                when (type) {
                    MyInfoCertificateFragmentItem.getCategoryTypeCategory() -> {
                        // The !! assumes the fragment exposes the view for this type, so the
                        // section must show the field the callback names.
                        val v = fragment.category_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.category = s
                                }
                            }
                        )
                    }
                    MyInfoCertificateFragmentItem.getCategoryTypeName() -> {
                        val v = fragment.name_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.name = s
                                }
                            }
                        )
                    }
                    MyInfoCertificateFragmentItem.getCategoryTypePost() -> {
                        val v =
                            fragment.professional_title_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.professionalTitle = s
                                }
                            }
                        )
                    }
                    MyInfoCertificateFragmentItem.getCategoryTypeEducation() -> {
                        val v = fragment.eudcation_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.education = s
                                }
                            }
                        )
                    }
                    MyInfoCertificateFragmentItem.getCategoryTypeNature() -> {
                        val v =
                            fragment.company_nature_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.companyNature = s
                                }
                            }
                        )
                    }
                    MyInfoCertificateFragmentItem.getCategoryTypeScale() -> {
                        val v =
                            fragment.company_scale_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.companyScale = s
                                }
                            }
                        )
                    }
                    MyInfoCertificateFragmentItem.getCategoryTypeFamily() -> {
                        val v = fragment.relationship_view!!.findViewById<TextView>(R.id.tv_value)
                        showSelectFragment(v, rsp.optionList()!!,
                            object : OnSelectFragmentLinstener {
                                override fun onItemSelected(s: String) {
                                    fragment.fragmentItem?.relationship = s
                                }
                            }
                        )
                    }
                }
            } else {
                ToastManage.s(this, "暂无数据")
            }
        } else {
            ToastManage.s(this, "获取失败")
        }
    }

    // This untyped callback is fixed to the family relationship field.
    override fun showCategories(rsp: MyInfoCategoryRsp?, fragment: MyInfoCertificateFragment) {
        showCategoryOptions(rsp, MyInfoCertificateFragmentItem.getCategoryTypeFamily(), fragment)
    }

    // Both typed callbacks pass the caller's type through unchanged.
    override fun showNamedCategories(
        rsp: MyInfoCategoryRsp?,
        type: String,
        fragment: MyInfoCertificateFragment
    ) {
        showCategoryOptions(rsp, type, fragment)
    }

    override fun showNamedParentCategories(
        rsp: MyInfoCategoryRsp?,
        type: String,
        fragment: MyInfoCertificateFragment
    ) {
        showCategoryOptions(rsp, type, fragment)
    }

    // This untyped callback is fixed to the education field.
    override fun showParentCategories(rsp: MyInfoCategoryRsp?, fragment: MyInfoCertificateFragment) {
        showCategoryOptions(rsp, MyInfoCertificateFragmentItem.getCategoryTypeEducation(), fragment)
    }


    // Attaches a click handler to each option field the fragment exposes. Each handler checks the
    // presenter's cached list for that field. When the list is null or empty, the handler asks the
    // presenter to load it, passing this fragment. Otherwise it opens the picker at once from the
    // cache. Cache per field: category second, name first, professional title third, education
    // general, nature fourth, scale fifth, relationship sixth.
    private fun bindFragmentClicks(fragment: MyInfoCertificateFragment) {
        fragment.category_view?.setOnClickListener {
            presenter.run {
                if (this.getSecondCategory()?.optionList().isNullOrEmpty()) {
                    // Passing the fragment lets the later show callback open the picker on this
                    // same record.
                    presenter.loadCategoryByType(MyInfoCertificateFragmentItem.getCategoryTypeCategory(), fragment)
                } else {
                    showSelectFragment(
                        fragment.category_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getSecondCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.category = s
                            }
                        }
                    )
                }
            }
        }
        fragment.name_view?.setOnClickListener {
            presenter.run {
                if (this.getFirstCategory()?.optionList().isNullOrEmpty()) {
                    presenter.loadCategoryByType(
                        MyInfoCertificateFragmentItem.getCategoryTypeName(),
                        fragment
                    )
                } else {
                    showSelectFragment(
                        fragment.name_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getFirstCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.name = s
                            }
                        }
                    )
                }
            }

        }

        fragment.professional_title_view?.setOnClickListener {
            presenter.run {
                if (this.getThirdCategory()?.optionList().isNullOrEmpty()) {
                    presenter.loadCategoryByType(MyInfoCertificateFragmentItem.getCategoryTypePost(), fragment)
                } else {
                    showSelectFragment(
                        fragment.professional_title_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getThirdCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.professionalTitle = s
                            }
                        }
                    )
                }
            }
        }

        fragment.eudcation_view?.setOnClickListener {
            presenter.run {
                if (this.getGeneralCategory()?.optionList().isNullOrEmpty()) {
                    // Education and relationship loaders take only the fragment; the two untyped
                    // show callbacks are fixed to these fields.
                    presenter.loadGeneralCategory(fragment)
                } else {
                    showSelectFragment(
                        fragment.eudcation_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getGeneralCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.education = s
                            }
                        }
                    )
                }
            }
        }
        fragment.company_nature_view?.setOnClickListener {
            presenter.run {
                if (this.getFourthCategory()?.optionList().isNullOrEmpty()) {
                    // Nature and scale use loadCategoryForFragment rather than loadCategoryByType,
                    // still passing the field type with the fragment.
                    presenter.loadCategoryForFragment(MyInfoCertificateFragmentItem.getCategoryTypeNature(), fragment)
                } else {
                    showSelectFragment(
                        fragment.company_nature_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getFourthCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.companyNature = s
                            }
                        }
                    )
                }
            }
        }

        fragment.company_scale_view?.setOnClickListener {
            presenter.run {
                if (this.getFifthCategory()?.optionList().isNullOrEmpty()) {
                    presenter.loadCategoryForFragment(MyInfoCertificateFragmentItem.getCategoryTypeScale(), fragment)
                } else {
                    showSelectFragment(
                        fragment.company_scale_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getFifthCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.companyScale = s
                            }
                        }
                    )
                }
            }
        }

        fragment.relationship_view?.setOnClickListener {
            presenter.run {
                if (this.getSixthCategory()?.optionList().isNullOrEmpty()) {
                    presenter.loadSixthCategory(fragment)
                } else {
                    showSelectFragment(
                        fragment.relationship_view!!.findViewById<TextView>(R.id.tv_value),
                        this.getSixthCategory()?.optionList()!!,
                        object : OnSelectFragmentLinstener {
                            override fun onItemSelected(s: String) {
                                fragment.fragmentItem?.relationship = s
                            }
                        }
                    )
                }
            }
        }
    }

    // An item with a null or empty id has never been saved, so it is dropped from the screen with
    // no request. A saved item is remembered in deleteFragment and needs confirmation first.
    override fun onDelete(fragment: MyInfoCertificateFragment, item: MyInfoCertificateFragmentItem?) {
        if (TextUtils.isEmpty(item?.id)) {
            removeFragment(fragment)
        } else {
            deleteFragment = fragment
            showDeleteDialog()
        }
    }

    // Removes the fragment from the container and from mFragments, then renumbers. mFragments must
    // change first so the numbering skips the removed record.
    private fun removeFragment(fragment: MyInfoCertificateFragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.remove(fragment)
        beginTransaction.commit()
        mFragments.remove(fragment)
        updateFragmentIndexes()
    }

    // Record awaiting server deletion; set in onDelete and cleared by handleDeleteResult after
    // success. Only one is held, so a second delete before the first reply replaces it.
    private var deleteFragment: MyInfoCertificateFragment? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                this.finish()
            }
            R.id.tv_add -> {
                if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeCertificate()) {
                    // A new record gets no bean and the next number, for example 4 when three
                    // records are shown.
                    addFragment(MyInfoCertificateFragmentItem.fromCertificateBean(null, true, mFragments.size + 1))
                } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeEdu()) {
                    addFragment(MyInfoCertificateFragmentItem.fromEducationBean(null, true, mFragments.size + 1))
                } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeWork()) {
                    addFragment(MyInfoCertificateFragmentItem.fromWorkBean(null, true, mFragments.size + 1))
                } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeFamily()) {
                    addFragment(MyInfoCertificateFragmentItem.fromFamilyBean(null, true, mFragments.size + 1))
                }
            }

            R.id.tv_commit -> {
                // Saving with no records does nothing, not even a request.
                if (mFragments.isNotEmpty()) {

                    // Stops at the first record that reports a missing field and toasts its hint,
                    // so nothing is sent until every record is complete.
                    for (item in mFragments) {
                        val itemError = item.getFirstMissingHint()
                        if (itemError != null) {
                            ToastManage.s(this, itemError)
                            return
                        }
                    }

                    if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeCertificate()) {
                        // Only certificates carry photos. A null list means no record needs an
                        // upload, so the request goes out directly. Otherwise the upload runs
                        // first and onUploadFinished submits afterwards.
                        val list = buildUploadBeans()
                        if (list == null) {
                            presenter.submitCertificateEdit(MyInfoCertificateFragmentItem.toCertificateEditReq(mFragments, phone!!))
                        } else {
                            // 照片上传成功之后才上传列表
                            val tool = ImageUploadTool()
                            tool.start(list, this, this, phone!!)
                        }
                    } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeEdu()) {
                        presenter.submitEducationEdit(MyInfoCertificateFragmentItem.toEducationEditReq(mFragments, phone!!))
                    } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeWork()) {
                        presenter.submitWorkEdit(MyInfoCertificateFragmentItem.toWorkEditReq(mFragments, phone!!))
                    } else if (fragmentType == MyInfoCertificateFragmentItem.getFragmentTypeFamily()) {
                        presenter.submitFamilyEdit(MyInfoCertificateFragmentItem.toFamilyEditReq(mFragments, phone!!))
                    }
                }
            }
        }
    }

    // All four save callbacks share one handler.
    override fun onSaved(rsp: MyInfoSimpleRsp?) {
        handleSaveResult(rsp)
    }

    override fun onFamilySaved(rsp: MyInfoSimpleRsp?) {
        handleSaveResult(rsp)
    }

    override fun onEducationSaved(rsp: MyInfoSimpleRsp?) {
        handleSaveResult(rsp)
    }

    override fun onCertificateSaved(rsp: MyInfoSimpleRsp?) {
        handleSaveResult(rsp)
    }

    // All four delete callbacks share one handler.
    override fun onWorkDeleted(rsp: MyInfoSimpleRsp?) {
        handleDeleteResult(rsp)
    }

    override fun onFamilyDeleted(rsp: MyInfoSimpleRsp?) {
        handleDeleteResult(rsp)
    }

    override fun onEducationDeleted(rsp: MyInfoSimpleRsp?) {
        handleDeleteResult(rsp)
    }

    override fun onCertificateDeleted(rsp: MyInfoSimpleRsp?) {
        handleDeleteResult(rsp)
    }

    /**
     * 删除
     */
    private fun handleDeleteResult(rsp: MyInfoSimpleRsp?) {
        // A null response or null data counts as failure. On success the result is set to
        // RESULT_OK so the caller can refresh even if the user backs out later. The pending
        // fragment is then removed while the screen stays open. On failure the server's message is
        // shown, or a default text when it is empty.
        val apiMessage = rsp?.data
        if (apiMessage != null) {
            if (apiMessage.success) {
                setResult(RESULT_OK)

                deleteFragment?.run {
                    removeFragment(this)
                    deleteFragment = null
                }
            } else {
                if (!TextUtils.isEmpty(apiMessage.msg)) {
                    ToastManage.s(this, apiMessage.msg)
                } else {
                    ToastManage.s(this, "删除失败")
                }
            }
        } else {
            ToastManage.s(this, "删除失败")
        }

    }

    /**
     * 保存
     * @param rsp
     */
    private fun handleSaveResult(rsp: MyInfoSimpleRsp?) {
        // Success sets RESULT_OK and closes the screen. Failure keeps the screen open and shows
        // the server's message, or a default save-failed toast when none is given.
        val apiMessage = rsp?.data
        if (apiMessage != null) {
            if (apiMessage.success) {
                setResult(RESULT_OK)
                finish()
            } else {
                if (!TextUtils.isEmpty(apiMessage.msg)) {
                    ToastManage.s(this, apiMessage.msg)
                } else {
                    ToastManage.s(this, "保存失败")
                }
            }
        } else {
            ToastManage.s(this, "保存失败")
        }

    }

    /**
     * 准备需要上传的照片
     */
    private fun buildUploadBeans(): List<ImageUploadBean>? {

        // Builds one upload entry per fragment whose item returns a non-null value from
        // needUploadFile. Each entry carries the item's selectList and, as its id, the fragment's
        // position in mFragments as text, for example "2" for the third record. onUploadFinished
        // parses that id back to find the record. Returns null instead of an empty list when
        // nothing needs uploading.
        val list = ArrayList<ImageUploadBean>()

        for (item in mFragments) {
            val fragmentItem = item.fragmentItem
            val needUploadFiles = fragmentItem?.needUploadFile()

            // Skips records whose item is null or has nothing to upload.
            needUploadFiles ?: continue

            val bean = ImageUploadBean()
            bean.uploadList = fragmentItem.selectList
            bean.id = mFragments.indexOf(item).toString()
            list.add(bean)
        }
        if (list.size > 0) {
            return list
        } else {
            return null
        }
    }

    // Opens a single-choice bottom picker over list, tagged with the picker class's simple name.
    // On confirm, the first chosen option's name is written to v and passed to the listener, which
    // stores it on the record's item.
    fun showSelectFragment(v: TextView, list: List<TypeInfo>, linstener: OnSelectFragmentLinstener?) {
        // The option matching the field's current text is marked before the picker
        // opens.
        MyInfoBasicActivity.MyInfoBasicTool.selectTypeByName(v.text.toString(), list)

        val fragment = SelectFragment<TypeInfo>()
        fragment.setType(SelectFragment.TYPE.SINGLE)
        fragment.show(
            supportFragmentManager,
            SelectFragment::class.java.simpleName
        )

        fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<TypeInfo> {
            override fun onSure(dataSet: MutableSet<TypeInfo>) {
                // In single mode the set is expected to hold one option, taken as its first
                // element.
                val string = dataSet.toList().get(0).name
                v.text = string
                linstener?.onItemSelected(string)
            }
        })

        // Options are added through a background action that posts back to the UI thread, so they
        // arrive after show() has been called.
        Run.onBackground(object : Action {
            override fun call() {
                Run.onUiAsync(object : Action {
                    override fun call() {
                        fragment.addDatas(list as MutableList<TypeInfo>)
                    }
                })
            }
        })
    }

    // Receives the name of the option chosen in the picker.
    interface OnSelectFragmentLinstener {
        fun onItemSelected(s: String)
    }

    // Called by ImageUploadTool after the photos are sent. Each entry's id is the record position
    // set in buildUploadBeans, and its extra is an UploadBean whose fileIds is a comma-separated
    // list. Those ids are appended to the record's existing networkPhotoIds, so [a] plus "b,c"
    // gives [a, b, c]. The certificate request is then built from every fragment and submitted
    // once. A null list submits nothing.
    override fun onUploadFinished(list: MutableList<ImageUploadBean>?) {
        if (list != null) {
            for (item in list) {
                val bean = (item.extra as UploadBean?)!!

                var index = item.id!!
                // The stored position must still match mFragments, so records should not be added
                // or removed while the upload runs.
                val canvasItem = mFragments[index.toInt()].fragmentItem
                if (!canvasItem?.networkPhotoIds.isNullOrEmpty()) {
                    val fileIds = ArrayList<String>()
                    fileIds.addAll(canvasItem?.networkPhotoIds!!)
                    fileIds.addAll(bean.fileIds.split(","))
                    canvasItem?.networkPhotoIds = fileIds
                } else {
                    canvasItem?.networkPhotoIds = bean.fileIds.split(",")
                }
            }

            presenter.submitCertificateEdit(MyInfoCertificateFragmentItem.toCertificateEditReq(mFragments, phone!!))
        }
    }
}
