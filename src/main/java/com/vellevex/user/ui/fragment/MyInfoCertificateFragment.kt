/*
 * Shows and edits one item as a stack of rows inside ll_weidgts_layout. The item is a certificate,
 * education, work or family entry, as chosen by the fragmentType constants. onViewCreated reads
 * the serialized item from arguments, then bindItem sets the header, calls applyEditable and adds
 * the rows that match the type. Each row is inflated once by its getter and cached in a field:
 * text rows push every edit straight into fragmentItem, date rows store the picked date, and the
 * attachment row keeps its picture lists on the item. getFirstMissingHint reports the first empty
 * required field, and the delete label calls the owner's FragmentDeleteCallBack.
 */
package com.vellevex.user.ui.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Calendar

class MyInfoCertificateFragment : BaseFragment(), View.OnClickListener {
    // Span before and after the current time that the date picker allows, in milliseconds
    private val dateRangeMillis: Long = 0L

    /**
     * Only the delete label reaches this handler, and applyEditable wires it only in editable
     * mode. The owner receives this fragment and its item and decides what deleting means.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_delete -> deleteCallback?.onDelete(this, fragmentItem!!)
        }
    }
    /**
     * Serves as the callback for both text rows and date rows. Each caller overrides only the
     * method it needs, and the default bodies just log the value.
     */
    interface DatePickerCallBack  {
        fun onTextPicked(v1: EditText?, date: String?) {
            Log.e("DatePickerCallBack", date)
        }
        fun onViewPicked(v1: View?, date: String?) {
            Log.e("DatePickerCallBack", date)
        }
    }
    /**
     * Set through setDeleteCallback. onClick passes the current item so the owner can drop it from
     * its own list.
     */
    interface FragmentDeleteCallBack {
        fun onDelete(fragment: MyInfoCertificateFragment, fragmentItem: MyInfoCertificateFragmentItem?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated against the container but not attached to it, so the root keeps the layout
        // params from the XML.
        return inflater.inflate(R.layout.fragment_my_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item must be passed as a Serializable under "item"; the !! fails if arguments are
        // missing. It is assigned before bindItem because every row getter and listener reads
        // fragmentItem.
        fragmentItem = arguments!!.getSerializable("item") as MyInfoCertificateFragmentItem
        bindItem(fragmentItem)
    }

    private var deleteCallback: FragmentDeleteCallBack? = null
    /**
     * The data the rows read from and write to. Outside code can read it, but only onViewCreated
     * assigns it.
     */
    var fragmentItem: MyInfoCertificateFragmentItem? = null
        private set
    /**
     * Created when the attachment row is first built. onActivityResult hands it the grown list
     * after a pick.
     */
    private var imageAdapter: GridImageAdapter? = null

    /**
     * Each row field stays null until its getter first runs and then keeps that one view. This
     * means the repeated getter calls in bindItem, applyEditable and getFirstMissingHint all touch
     * the same row.
     */
    private var certificateTypeView: View? = null
    private var certificateNameView: View? = null
    private var certificateNumberView: View? = null
    private var cycleView: View? = null
    private var professionalTitleView: View? = null
    private var startTimeView: View? = null
    private var endTimeView: View? = null
    private var attachmentView: View? = null
    private var schoolNameView: View? = null
    private var educationView: View? = null
    private var majorView: View? = null
    private var remarkView: View? = null
    private var companyNameView: View? = null
    private var companyNatureView: View? = null
    private var companyScaleView: View? = null
    private var deptView: View? = null
    private var jobView: View? = null
    private var leaveReasonsView: View? = null
    private var nameView: View? = null
    private var relationshipView: View? = null
    private var telView: View? = null
    private var ageView: View? = null
    private var birthdayView: View? = null
    private var workUnitView: View? = null
    private var attestorView: View? = null

    // The select rows under the names the edit screen binds its pickers to. They inflate from
    // baseActivity, so they can be had before the fragment is attached.
    val category_view: View? get() = getCertificateTypeView()
    val name_view: View? get() = getCertificateNameView()
    val professional_title_view: View? get() = getProfessionalTitleView()
    val eudcation_view: View? get() = getEducationView()
    val company_nature_view: View? get() = getCompanyNatureView()
    val company_scale_view: View? get() = getCompanyScaleView()
    val relationship_view: View? get() = getRelationshipView()
    /**
     * Short-text row whose star is hidden, and which getFirstMissingHint never checks, so it reads
     * as optional. Like every short-text row, each keystroke copies the EditText's text into the
     * item.
     */
    fun getAttestorFieldView(): View? {
        if (null == attestorView) {
            attestorView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "证明人"
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.attestor = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写证明人"
            }
        }
        return attestorView
    }

    /**
     * Family-only text row with no star. getFirstMissingHint does not check it.
     */
    fun getWorkUnitView(): View? {
        if (null == workUnitView) {
            workUnitView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "工作单位"
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.workUnit = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写工作单位"
            }
        }
        return workUnitView
    }

    /**
     * Date row. Tapping it opens the system date picker through addClickListener, and the chosen
     * date is shown in tv_value and stored as the item's birthday. It is required for family
     * items.
     */
    fun getBirthdayView(): View? {
        if (null == birthdayView) {
            birthdayView = LayoutInflater.from(context).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "生日"
                addClickListener(this, object : DatePickerCallBack {
                    override fun onViewPicked(v1: View?, date: String?) {
                        v1?.findViewById<TextView>(R.id.tv_value)?.text = date
                        fragmentItem?.birthday = date
                    }
                })
                findViewById<TextView>(R.id.tv_value).hint = "请选择生日"
            }
        }
        return birthdayView
    }

    /**
     * Age is optional, so the star is hidden.
     */
    fun getAgeView(): View? {
        if (null == ageView) {
            ageView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "年龄"
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                // Limits input to the numeric keyboard; the value is still stored on the item as
                // text.
                findViewById<EditText>(R.id.tv_value)?.inputType = InputType.TYPE_CLASS_NUMBER
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.age = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写年龄"
            }
        }
        return ageView
    }

    /**
     * This one row serves both work and family items. Family items require it, while for editable
     * work items applyEditable hides its star, and getFirstMissingHint does not check it for work.
     */
    fun getTelView(): View? {
        if (null == telView) {
            telView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "联系方式"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.tel = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写联系方式"
            }
        }
        return telView
    }

    /**
     * Like the other select rows, this one gets only a title and a hint here. Its click handling
     * is bound elsewhere through relationship_view, and bindItem shows the stored value.
     */
    fun getRelationshipView(): View? {
        if (null == relationshipView) {
            relationshipView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "关系"
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择关系"
            }
        }
        return relationshipView
    }

    /**
     * Family member's name, stored in the item's name field.
     */
    fun getNameView(): View? {
        if (null == nameView) {
            nameView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "姓名"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.name = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写姓名"
            }
        }
        return nameView
    }

    /**
     * Uses the long-text layout. It is optional for work items.
     */
    fun getLeaveReasonsView(): View? {
        if (null == leaveReasonsView) {
            leaveReasonsView = LayoutInflater.from(context).inflate(R.layout.item_my_info_long_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "离职原因"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.leaveReasons = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写离职原因"
            }
        }
        return leaveReasonsView
    }

    /**
     * Required for work items.
     */
    fun getJobView(): View? {
        if (null == jobView) {
            jobView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "职务"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.job = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写职务"
            }
        }
        return jobView
    }

    /**
     * Required for work items.
     */
    fun getDeptView(): View? {
        if (null == deptView) {
            deptView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "所属部门"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.dept = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写所属部门"
            }
        }
        return deptView
    }

    /**
     * Select row with no listener of its own, reached through company_scale_view. It is required
     * for work items.
     */
    fun getCompanyScaleView(): View? {
        if (null == companyScaleView) {
            companyScaleView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "公司规模"
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择公司规模"
            }
        }
        return companyScaleView
    }

    /**
     * Select row reached through company_nature_view. It is required for work items.
     */
    fun getCompanyNatureView(): View? {
        if (null == companyNatureView) {
            companyNatureView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "公司性质"
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择公司性质"
            }
        }
        return companyNatureView
    }

    /**
     * The company name is stored in the item's shared name field. bindItem and getFirstMissingHint
     * use that same field for this row.
     */
    fun getCompanyNameView(): View? {
        if (null == companyNameView) {
            companyNameView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "单位名称"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.name = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写单位名称"
            }
        }
        return companyNameView
    }

    /**
     * Education items show this row and are not required to fill it. getAttachmentView also reads
     * reMark, splitting it into file ids for certificate items.
     */
    fun getRemarkView(): View? {
        if (null == remarkView) {
            remarkView = LayoutInflater.from(context).inflate(R.layout.item_my_info_long_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "备注"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.reMark = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写备注"
            }
        }
        return remarkView
    }

    /**
     * Required for education items.
     */
    fun getMajorView(): View? {
        if (null == majorView) {
            majorView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "专业"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.major = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写专业"
            }
        }
        return majorView
    }

    /**
     * Select row with its star hidden; getFirstMissingHint does not check it.
     */
    fun getEducationView(): View? {
        if (null == educationView) {
            educationView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "学历"
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择学历"
            }
        }
        return educationView
    }

    /**
     * Like the company name row, this row stores into the item's name field, which is also what
     * bindItem shows here.
     */
    fun getSchoolNameView(): View? {
        if (null == schoolNameView) {
            schoolNameView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "学校名称"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.name = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写学校名称"
            }
        }
        return schoolNameView
    }

    /**
     * Builds the picture grid used by certificate items. On first build it seeds the lists from
     * the item's saved ids and wires three handlers: the add tile for picking, tile taps for
     * preview and deletion. It also requests storage permission and sets the grid's visibility.
     * The row is cached, so all of this runs once per fragment.
     */
    fun getAttachmentView(): View? {
        if (null == attachmentView) {
            attachmentView = LayoutInflater.from(context).inflate(R.layout.item_my_info_image_picker, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "附件(请上传证件照片)"
                val rcv_picpure = findViewById<RecyclerView>(R.id.rcv_picpure)
                // Clearing first means the lists hold exactly what reMark describes when the row
                // is built.
                fragmentItem?.selectList?.clear()
                fragmentItem?.oldSelectList?.clear()
                // reMark is read here as a comma-separated list of file ids. Example: reMark "a,b"
                // with fileUrl "u/" gives networkPhotoIds [a, b] and networkPhotoPaths [u/a, u/b].
                // Each path is also wrapped in a LocalMedia added to both selectList and
                // oldSelectList.
                if (!TextUtils.isEmpty(fragmentItem?.reMark)) {
                    val imgUrl = arrayListOf<String>()
                    val imgIds = fragmentItem?.reMark!!.split(",")
                    fragmentItem?.networkPhotoIds = imgIds
                    imgIds.forEachIndexed { index, _ ->
                        // 附件地址由文件地址前缀和id拼接而成
                        val url = fragmentItem?.fileUrl + imgIds[index]
                        if (!TextUtils.isEmpty(url)) {
                            val localMedia = LocalMedia()
                            localMedia.mimeType = PictureMimeType.ofImage()
                            localMedia.pictureType = "image/png"
                            localMedia.path = url
                            fragmentItem?.selectList?.add(localMedia)
                            fragmentItem?.oldSelectList?.add(localMedia)
                        }
                        imgUrl.add(url)
                    }
                    fragmentItem?.networkPhotoPaths = imgUrl
                }

                // Four columns, with nested scrolling turned off on the grid.
                rcv_picpure.layoutManager = FullyGridLayoutManager(this@MyInfoCertificateFragment.context, 4, GridLayoutManager.VERTICAL, false)
                rcv_picpure.isNestedScrollingEnabled = false
                // The add tile opens a two-choice dialog. Choice 0 opens the camera and choice 1
                // the gallery; both return through onActivityResult with CHOOSE_REQUEST.
                imageAdapter = GridImageAdapter(this@MyInfoCertificateFragment.context, object : GridImageAdapter.onAddPicClickListener {
                    override fun onAddPicClick() {
                        val builder = NormalSelectionDialog.Builder(baseActivity)
                        builder.setOnItemListener(object : DialogOnItemClickListener {
                            override fun onItemClick(v: Button?, position: Int) {
                                selectionDialog?.dismiss()
                                if (position == 0) {
                                    // The picker is allowed only the remaining quota. For example,
                                    // with 3 pictures already listed it may return 1000 - 3 = 997
                                    // more.
                                    PictureSelector.create(this@MyInfoCertificateFragment)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .previewImage(true)
                                            .maxSelectNum(maxSelectNum - fragmentItem?.selectList!!.size)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                } else if (position == 1) {
                                    PictureSelector.create(this@MyInfoCertificateFragment)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(false)
                                            .previewImage(true)
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .maxSelectNum(maxSelectNum - fragmentItem?.selectList!!.size)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        })
                        // The dialog is kept in selectionDialog so the item handler above can
                        // dismiss it before launching the picker.
                        selectionDialog = builder.build()
                        val selectionItems = arrayListOf("拍摄", "从相册选择")
                        selectionDialog?.setDatas(selectionItems)
                        selectionDialog?.show()
                    }
                })
                // Preview mode applies unless editable is exactly true, so a missing item also
                // gives preview mode.
                imageAdapter?.setPreviewMode(fragmentItem?.editable != true)
                // The adapter gets the item's selectList, the same list onActivityResult appends
                // to before calling setList again.
                imageAdapter?.setList(fragmentItem?.selectList)
                imageAdapter?.setSelectMax(maxSelectNum)
                rcv_picpure.adapter = imageAdapter
                imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, v: View?) {
                        // Tapping a tile previews it by its media type. The size check guards the
                        // index into selectList.
                        if (fragmentItem?.selectList!!.size > 0) {
                            val media = fragmentItem?.selectList!![position]
                            when (PictureMimeType.pictureToVideo(media.pictureType)) {
                                1 // 预览图片
                                -> PictureSelector
                                        .create(this@MyInfoCertificateFragment).externalPicturePreview(position, fragmentItem?.selectList)
                                2 // 预览视频
                                -> PictureSelector.create(this@MyInfoCertificateFragment).externalPictureVideo(media.path)
                                3 // 预览音频
                                -> PictureSelector.create(this@MyInfoCertificateFragment).externalPictureAudio(media.path)
                            }
                        }
                    }
                })
                // After each delete, deletePhoto realigns the network id and path lists with
                // whatever selectList still holds.
                imageAdapter?.setmOnDeleteClickListener(object : GridImageAdapter.onDedelteClickListener {
                    override fun onDeleteClick(position: Int) {
                        Log.e("OnDeleteClick:", position.toString())
                        deletePhoto(position)
                    }

                    override fun isFinishDelete(position: Int): Boolean {
                        return false
                    }
                })

                // Requests write-storage permission when the row is built. When granted, the
                // picture cache directory is emptied; when refused, a toast is shown; errors are
                // ignored. baseActivity must already be set.
                RxPermissions(baseActivity!!)
                        .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(object : Observer<Boolean> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onNext(aBoolean: Boolean) {
                                if (aBoolean) PictureFileUtils.deleteCacheDirFile(baseActivity)
                                else RxToast.info(this@MyInfoCertificateFragment.resources.getString(R.string.picture_jurisdiction))
                            }

                            override fun onComplete() {}
                            override fun onError(throwable: Throwable) {}
                        })

                // Editable items always show the grid so the add tile stays reachable. Read-only
                // items show it only when at least one picture exists.
                if (fragmentItem?.editable == true) {
                    rcv_picpure.visibility = View.VISIBLE
                } else {
                    if (fragmentItem?.selectList.isNullOrEmpty()) {
                        rcv_picpure.visibility = View.GONE
                    } else {
                        rcv_picpure.visibility = View.VISIBLE
                    }
                }
            }
        }
        return attachmentView
    }

    /**
     * 删除图片
     */
    fun deletePhoto(position: Int) {
        // With no pictures left, both network lists are dropped entirely.
        if (fragmentItem?.selectList.isNullOrEmpty()) {
            fragmentItem?.networkPhotoPaths = null
            fragmentItem?.networkPhotoIds = null
        } else {
            if (!fragmentItem?.networkPhotoIds.isNullOrEmpty()) {
                if (!fragmentItem?.networkPhotoPaths?.isNullOrEmpty()!!) {
                    // 按剩余的图片重新整理网络图片的id和地址
                    val imgUrl = arrayListOf<String>()
                    val imgId = arrayListOf<String>()
                    // The rebuild keeps only entries whose path still appears in selectList, in
                    // selectList order, so ids and paths stay paired by index. Example: paths
                    // [p1,p2,p3] and ids [i1,i2,i3], with selectList now holding p3, p1 and one
                    // new local pick. The result is paths [p3,p1] and ids [i3,i1].
                    fragmentItem?.selectList!!.forEach {
                        // Entries with no path are skipped, and so are local picks whose path is
                        // not in networkPhotoPaths.
                        if (it == null || TextUtils.isEmpty(it.path)) return@forEach
                        val index = fragmentItem?.networkPhotoPaths!!.indexOf(it.path)
                        if (index < 0) return@forEach
                        imgId.add(fragmentItem?.networkPhotoIds!![index])
                        imgUrl.add(fragmentItem?.networkPhotoPaths!![index])
                    }
                    fragmentItem?.networkPhotoPaths = imgUrl
                    fragmentItem?.networkPhotoIds = imgId
                }
            }
        }
    }

    /**
     * Same date-row pattern as the start time row. For certificate items applyEditable retitles
     * both rows.
     */
    fun getEndTimeView(): View? {
        if (null == endTimeView) {
            endTimeView = LayoutInflater.from(context).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "结束时间"
                addClickListener(this, object : DatePickerCallBack {
                    override fun onViewPicked(v1: View?, date: String?) {
                        v1?.findViewById<TextView>(R.id.tv_value)?.text = date
                        fragmentItem?.endTime = date
                    }
                })
                findViewById<TextView>(R.id.tv_value).hint = "请选择结束时间"
            }
        }
        return endTimeView
    }

    /**
     * Shared by certificate, education and work items. bindItem writes the stored start time into
     * it for every type.
     */
    fun getStartTimeView(): View? {
        if (null == startTimeView) {
            startTimeView = LayoutInflater.from(context).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "开始时间"
                addClickListener(this, object : DatePickerCallBack {
                    override fun onViewPicked(v1: View?, date: String?) {
                        v1?.findViewById<TextView>(R.id.tv_value)?.text = date
                        fragmentItem?.startTime = date
                    }
                })
                findViewById<TextView>(R.id.tv_value).hint = "请选择开始时间"
            }
        }
        return startTimeView
    }

    /**
     * Select row reached through professional_title_view. It is the one certificate field that
     * stays optional.
     */
    fun getProfessionalTitleView(): View? {
        if (null == professionalTitleView) {
            professionalTitleView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "职称"
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择职称"
            }
        }
        return professionalTitleView
    }

    /**
     * Free text, required for certificate items.
     */
    fun getCycleView(): View? {
        if (null == cycleView) {
            cycleView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "年审周期"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.cycle = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写年审周期"
            }
        }
        return cycleView
    }

    /**
     * Select row reached through name_view. Its value comes from the item's name field.
     */
    fun getCertificateNameView(): View? {
        if (null == certificateNameView) {
            certificateNameView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "证件名称"
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择证件名称"
            }
        }
        return certificateNameView
    }

    /**
     * Select row reached through category_view. It is shown first and checked first for
     * certificate items.
     */
    fun getCertificateTypeView(): View? {
        if (null == certificateTypeView) {
            certificateTypeView = LayoutInflater.from(baseActivity).inflate(R.layout.item_my_info_select, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "证件类别"
                findViewById<TextView>(R.id.tv_value)?.hint = "请选择证件类别"
            }
        }
        return certificateTypeView
    }

    /**
     * Required for certificate items.
     */
    fun getCertificateNumberView(): View? {
        if (null == certificateNumberView) {
            certificateNumberView = LayoutInflater.from(context).inflate(R.layout.item_my_info_short_text, null).apply {
                findViewById<TextView>(R.id.tv_title).text = "证件编号"
                addTextListener(findViewById<EditText>(R.id.tv_value), object : DatePickerCallBack {
                    override fun onTextPicked(view: EditText?, date: String?) {
                        fragmentItem?.number = view?.text.toString()
                    }
                })
                findViewById<EditText>(R.id.tv_value)?.hint = "请填写证件编号"
            }
        }
        return certificateNumberView
    }

    /**
     * Upper bound on pictures per item. The picker is asked for this bound minus the current
     * count.
     */
    private val maxSelectNum = 1000
    private var selectionDialog: NormalSelectionDialog? = null
    /**
     * Must be set through setActivity before any select row is inflated or a date row is tapped.
     * The select rows inflate from it, and the date picker and the permission request dereference
     * it with !!.
     */
    var baseActivity: BaseActivity? = null
        private set
    fun setActivity(activity: BaseActivity?) {
        this.baseActivity = activity
    }

    /**
     * Stores the owner that onClick notifies when the delete label is tapped.
     */
    fun setDeleteCallback(deleteCallback: FragmentDeleteCallBack?) {
        this.deleteCallback = deleteCallback
    }

    /**
     * Row values come from fragmentItem, while the title, editability and row set come from item;
     * onViewCreated passes fragmentItem itself, so both name one object there. A null item changes
     * nothing.
     */
    fun bindItem(item: MyInfoCertificateFragmentItem?) {
        if (null != item) {
            updateTitle(item.title)
            // applyEditable runs before any row is added. It builds every row it touches through
            // the getters, so the addView calls below reuse those cached views.
            applyEditable(item.editable)
            // If the fragment has no view yet, this is null and no rows are added, but the value
            // assignments below still run on the cached rows.
            view?.findViewById<ViewGroup>(R.id.ll_weidgts_layout).apply {
                // Meant to run once per view. After the first call the cached rows already have a
                // parent, and ViewGroup.addView rejects a child that has one.
                if (item.fragmentType == MyInfoCertificateFragmentItem.fragmentTypeCertificate) {
                    this?.addView(getCertificateTypeView())
                    this?.addView(getCertificateNameView())
                    this?.addView(getCertificateNumberView())
                    this?.addView(getCycleView())
                    this?.addView(getProfessionalTitleView())
                    this?.addView(getStartTimeView())
                    this?.addView(getEndTimeView())
                    this?.addView(getAttachmentView())
                    getCertificateTypeView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.category
                    getCertificateNameView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.name
                    // setText on a text row fires its watcher, which writes the same text back
                    // into fragmentItem.
                    getCertificateNumberView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.number)
                    getCycleView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.cycle)
                    getProfessionalTitleView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.professionalTitle
                } else if (item.fragmentType == MyInfoCertificateFragmentItem.fragmentTypeEdu) {
                    this?.addView(getStartTimeView())
                    this?.addView(getEndTimeView())
                    this?.addView(getSchoolNameView())
                    this?.addView(getEducationView())
                    this?.addView(getMajorView())
                    this?.addView(getRemarkView())
                    getSchoolNameView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.name)
                    getEducationView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.education
                    getMajorView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.major)
                    getRemarkView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.reMark)
                } else if (item.fragmentType == MyInfoCertificateFragmentItem.fragmentTypeWork) {
                    this?.addView(getStartTimeView())
                    this?.addView(getEndTimeView())
                    this?.addView(getCompanyNameView())
                    this?.addView(getCompanyNatureView())
                    this?.addView(getCompanyScaleView())
                    this?.addView(getDeptView())
                    this?.addView(getJobView())
                    this?.addView(getAttestorFieldView())
                    this?.addView(getTelView())
                    this?.addView(getLeaveReasonsView())
                    getCompanyNameView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.name)
                    getCompanyNatureView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.companyNature
                    getCompanyScaleView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.companyScale
                    getDeptView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.dept)
                    getJobView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.job)
                    getAttestorFieldView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.attestor)
                    getTelView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.tel)
                    getLeaveReasonsView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.leaveReasons)
                } else if (item.fragmentType == MyInfoCertificateFragmentItem.fragmentTypeFamily) {
                    this?.addView(getNameView())
                    this?.addView(getRelationshipView())
                    this?.addView(getTelView())
                    this?.addView(getAgeView())
                    this?.addView(getBirthdayView())
                    this?.addView(getWorkUnitView())
                    getNameView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.name)
                    getRelationshipView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.relationship
                    getTelView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.tel)
                    getAgeView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.age)
                    getBirthdayView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.birthday
                    getWorkUnitView()?.findViewById<EditText>(R.id.tv_value)?.setText(fragmentItem?.workUnit)
                }
                // These two lines run for every type, so the time rows are inflated even for
                // family items, which never add them.
                getStartTimeView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.startTime
                getEndTimeView()?.findViewById<TextView>(R.id.tv_value)?.text = fragmentItem?.endTime
            }
        }
    }

    /**
     * 获取第一个没有填写完整的内容提示，为null时全部填写完整
     */
    fun getFirstMissingHint(): String? {
        // Each branch checks required fields in on-screen order and stops at the first empty one,
        // using that row's current hint as the message. Fields not checked here count as optional:
        // professional title, education, remark, company attestor, work tel, leave reasons, age
        // and work unit.
        var hint: String? = null
        when (fragmentItem?.fragmentType) {
            MyInfoCertificateFragmentItem.fragmentTypeCertificate -> when {
                fragmentItem?.category.isNullOrEmpty() ->
                    hint = getCertificateTypeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                fragmentItem?.name.isNullOrEmpty() ->
                    hint = getCertificateNameView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                fragmentItem?.number.isNullOrEmpty() ->
                    hint = getCertificateNumberView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                fragmentItem?.cycle.isNullOrEmpty() ->
                    hint = getCycleView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                fragmentItem?.startTime.isNullOrEmpty() ->
                    hint = getStartTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                fragmentItem?.endTime.isNullOrEmpty() ->
                    hint = getEndTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                (fragmentItem?.selectList.isNullOrEmpty() && fragmentItem?.networkPhotoIds.isNullOrEmpty()) -> hint = "请上传附件"
            }
            MyInfoCertificateFragmentItem.fragmentTypeEdu ->
                when {
                    fragmentItem?.startTime.isNullOrEmpty() -> hint = getStartTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.endTime.isNullOrEmpty() -> hint = getEndTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.name.isNullOrEmpty() -> hint = getSchoolNameView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.major.isNullOrEmpty() -> hint = getMajorView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                }
            MyInfoCertificateFragmentItem.fragmentTypeWork ->
                when {
                    fragmentItem?.startTime.isNullOrEmpty() -> hint = getStartTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.endTime.isNullOrEmpty() -> hint = getEndTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.name.isNullOrEmpty() -> hint = getCompanyNameView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.companyNature.isNullOrEmpty() -> hint = getCompanyNatureView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.companyScale.isNullOrEmpty() -> hint = getCompanyScaleView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.dept.isNullOrEmpty() -> hint = getDeptView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.job.isNullOrEmpty() -> hint = getJobView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                }
            MyInfoCertificateFragmentItem.fragmentTypeFamily ->
                when {
                    fragmentItem?.name.isNullOrEmpty() -> hint = getNameView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.relationship.isNullOrEmpty() -> hint = getRelationshipView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.tel.isNullOrEmpty() -> hint = getTelView()?.findViewById<EditText>(R.id.tv_value)?.hint.toString()
                    fragmentItem?.birthday.isNullOrEmpty() -> hint = getBirthdayView()?.findViewById<TextView>(R.id.tv_value)?.hint.toString()
                }
        }
        // Example: with title T and an empty certificate number, the result is "T: " followed by
        // the number row's hint. A null result means every required field is filled.
        if (null != hint) hint = "${fragmentItem?.title}: $hint"
        return hint
    }

    /**
     * In editable mode it wires the delete label and adjusts stars and certificate titles. In
     * read-only mode it hides the delete label, arrows, stars and hints and removes the input
     * styling. Both modes end by enabling or disabling every row: date and select rows as whole
     * views, text rows through their EditText.
     */
    fun applyEditable(boolean: Boolean) {
        view?.findViewById<TextView>(R.id.tv_delete).apply {
            if (boolean) {
                if (this != null) this.onClick2(this@MyInfoCertificateFragment)
                if (fragmentItem?.fragmentType.equals(MyInfoCertificateFragmentItem.fragmentTypeCertificate)) {
                    // The professional title stays starless for certificates, matching
                    // getFirstMissingHint, which never checks it.
                    hideStars(listOf(getProfessionalTitleView()!!))
                    //证件
                    getStartTimeView()?.findViewById<TextView>(R.id.tv_title)?.text = "发证时间"
                    getStartTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint = "请选择发证时间"

                    getEndTimeView()?.findViewById<TextView>(R.id.tv_title)?.text = "到期时间"
                    getEndTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint = "请选择到期时间"

                } else if (fragmentItem?.fragmentType.equals(MyInfoCertificateFragmentItem.fragmentTypeWork)) {
                    //工作
                    hideStars(listOf(getTelView()!!))
                }
            } else {
                // Read-only mode starts here. Without the delete label, onClick cannot fire.
                if (this != null) this.visibility = View.GONE
                if (fragmentItem?.fragmentType.equals(MyInfoCertificateFragmentItem.fragmentTypeCertificate)) {
                    getStartTimeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getEndTimeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getCertificateTypeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getCertificateNameView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getProfessionalTitleView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    // This hides stars on every certificate row, including the attachment row,
                    // which is built here if it does not exist yet.
                    hideStars(listOf(getCertificateTypeView()!!,
                            getCertificateNameView()!!, getCertificateNumberView()!!,
                            getCycleView()!!, getProfessionalTitleView()!!,
                            getStartTimeView()!!, getEndTimeView()!!, getAttachmentView()!!))
                    resetEditTextStyle(listOf(getCertificateNumberView()!!, getCycleView()!!))
                    // clearTextViewHints below blanks these hints again, so only the new titles
                    // stay visible.
                    getStartTimeView()?.findViewById<TextView>(R.id.tv_title)?.text = "发证时间"
                    getStartTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint = "请选择发证时间"

                    getEndTimeView()?.findViewById<TextView>(R.id.tv_title)?.text = "到期时间"
                    getEndTimeView()?.findViewById<TextView>(R.id.tv_value)?.hint = "请选择到期时间"

                } else if (fragmentItem?.fragmentType.equals(MyInfoCertificateFragmentItem.fragmentTypeEdu)) {
                    getStartTimeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getEndTimeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getEducationView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    hideStars(listOf(getStartTimeView()!!, getEndTimeView()!!, getSchoolNameView()!!, getEducationView()!!, getMajorView()!!, getRemarkView()!!))
                    resetEditTextStyle(listOf(getSchoolNameView()!!, getMajorView()!!, getRemarkView()!!))
                } else if (fragmentItem?.fragmentType.equals(MyInfoCertificateFragmentItem.fragmentTypeWork)) {
                    getStartTimeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getEndTimeView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getCompanyScaleView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getCompanyNatureView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    hideStars(listOf(getStartTimeView()!!, getEndTimeView()!!, getCompanyNameView()!!, getCompanyScaleView()!!,
                            getCompanyNatureView()!!, getDeptView()!!, getJobView()!!, getAttestorFieldView()!!, getTelView()!!, getLeaveReasonsView()!!))
                    resetEditTextStyle(listOf(getCompanyNameView()!!, getDeptView()!!, getJobView()!!, getAttestorFieldView()!!, getTelView()!!, getLeaveReasonsView()!!))
                } else if (fragmentItem?.fragmentType.equals(MyInfoCertificateFragmentItem.fragmentTypeFamily)) {
                    getRelationshipView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    getBirthdayView()?.findViewById<LinearLayout>(R.id.ll_right_arraw)?.visibility = View.GONE
                    hideStars(listOf(getNameView()!!, getRelationshipView()!!, getTelView()!!, getAgeView()!!, getBirthdayView()!!, getWorkUnitView()!!))
                    resetEditTextStyle(listOf(getNameView()!!, getTelView()!!, getAgeView()!!, getWorkUnitView()!!))
                }
                // Hints are cleared on the rows of every type, not only this item's, so every row
                // getter inflates its row here.
                clearEditTextHints(listOf(getCycleView()!!, getCertificateNumberView()!!, getSchoolNameView()!!,
                        getMajorView()!!, getCompanyNameView()!!, getDeptView()!!, getJobView()!!,
                        getAttestorFieldView()!!, getTelView()!!, getLeaveReasonsView()!!,
                        getNameView()!!, getAgeView()!!, getWorkUnitView()!!))
                clearTextViewHints(listOf(getCertificateTypeView()!!, getCertificateNameView()!!,
                        getProfessionalTitleView()!!, getStartTimeView()!!, getEndTimeView()!!
                        , getEducationView()!!, getRemarkView()!!, getCompanyNatureView()!!
                        , getCompanyScaleView()!!, getRelationshipView()!!, getBirthdayView()!!
                ))
            }
        }
        // Select and date rows are toggled as whole views, while text rows are toggled only
        // through their EditText.
        getCertificateTypeView()?.setEnabled(boolean)
        getCertificateNameView()?.setEnabled(boolean)
        getCertificateNumberView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getCycleView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getProfessionalTitleView()?.setEnabled(boolean)
        getStartTimeView()?.setEnabled(boolean)
        getEndTimeView()?.setEnabled(boolean)

        getSchoolNameView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getMajorView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getRemarkView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getEducationView()?.setEnabled(boolean)

        getNameView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getCompanyNameView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getCompanyNatureView()?.setEnabled(boolean)
        getCompanyScaleView()?.setEnabled(boolean)
        getDeptView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getJobView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getAttestorFieldView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getTelView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getLeaveReasonsView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getAgeView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
        getRelationshipView()?.setEnabled(boolean)
        getBirthdayView()?.setEnabled(boolean)
        getWorkUnitView()?.findViewById<EditText>(R.id.tv_value)?.setEnabled(boolean)
    }

    /**
     * 删除hint内容
     */
    fun clearEditTextHints(list: List<View>) {
        // Rows without a tv_value EditText are skipped.
        list.forEach {
            val editText = it.findViewById<EditText>(R.id.tv_value)
            if (editText != null) {
                editText.hint = ""
            }

        }
    }

    /**
     * Same as clearEditTextHints, for rows whose value is a TextView.
     */
    fun clearTextViewHints(list: List<View>) {
        list.forEach {
            val textView = it.findViewById<TextView>(R.id.tv_value)
            if (textView != null) {
                textView.hint = ""
            }
        }
    }

    /**
     * Rows without a tv_star view are left as they are.
     */
    private fun hideStars(list: List<View>) {
        list.forEach {
            val star = it.findViewById<TextView>(R.id.tv_star)
            if (star != null) {
                star.visibility = View.GONE
            }
        }
    }

    private fun resetEditTextStyle(list: List<View>) {
        list.forEach {
            // Expects each row to have a tv_value EditText. Removing the padding, fixed height and
            // background takes away the input-box look in read-only mode.
            it.findViewById<EditText>(R.id.tv_value).apply {
                setPadding(0, 0, 0, 0)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                background = null
            }
        }
    }

    /**
     * Calls back on every text change, including the programmatic setText calls from bindItem. The
     * second argument is the new text, but the row callbacks read the EditText directly.
     */
    fun addTextListener(view: EditText?, callBack: DatePickerCallBack?) {
        view?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(v1: Editable?) {

            }

            override fun beforeTextChanged(v1: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(v1: CharSequence?, p1: Int, p2: Int, p3: Int) {
                callBack?.onTextPicked(view, v1.toString())
            }
        })
    }

    fun addClickListener(view: View?, callBack: DatePickerCallBack?) {
        view?.setOnClickListener {
            // The picker opens on today and cannot go past now plus maxDateMillis.
            // DatePickerDialog months are 0-based, so month + 1 is printed and zero-padded below
            // 10: month 8 gives "09", month 9 gives "10", and day 7 gives "07". The tapped row is
            // passed back so onViewPicked can find its tv_value.
            val dialog = DatePickerDialog(baseActivity!!, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                callBack?.onViewPicked(it, "$year-${if (month < 9) "0${month + 1}" else "${month + 1}"}-${if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"}")
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            dialog.datePicker.maxDate = System.currentTimeMillis() + maxDateMillis
            dialog.show()
        }
    }

    /**
     * Same as addTextListener with the arguments swapped and a non-null EditText. It passes the
     * EditText's whole current text instead of the changed sequence.
     */
    fun addTextChangedListener(callBack: DatePickerCallBack?, text: EditText) {
        text.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callBack?.onTextPicked(text, text.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


        })
    }

    /**
     * Alternative date binding that uses the wheel picker. It opens at the date already shown in
     * tv_value, parsed as yyyy-MM-dd, and returns the picked time formatted by
     * TimeUtils.dateFormat(). The allowed range is now plus or minus dateRangeMillis.
     */
    fun addOnClickListenerTo(view: View, callBack: DatePickerCallBack?) {
        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val dateString = view.findViewById<TextView>(R.id.tv_value).text.toString()
                val date = MyInfoCertificateFragmentItem.parseDate(dateString, "yyyy-MM-dd")

                val timePickerDialog = TimePickerDialog.Builder()
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - dateRangeMillis)
                    .setMaxMillseconds(System.currentTimeMillis() + dateRangeMillis)
                    .setCurrentMillseconds(date.time)//设置时间选择器默认打开时间
                    .setThemeColor(resources.getColor(R.color.common_red))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("")
                    .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                    .setWheelItemTextSize(12)
                    .setCallBack(OnDateSetListener { _, millSeconds ->
                        val text = TimeUtils.formatMillis(millSeconds, TimeUtils.dateFormat())
                        callBack?.onViewPicked(view, text)
                    })
                    .build()
                // Shown through the activity's fragment manager under the tag "YEAR_MONTH_DAY".
                timePickerDialog.show(activity?.supportFragmentManager, "YEAR_MONTH_DAY")
            }
        })
    }

    /**
     * 100 years of 365 days in milliseconds: 365 × 24 × 60 × 60 × 1000 × 100 = 3,153,600,000,000.
     * The 365L keeps the product in Long, so it does not overflow Int.
     */
    private var maxDateMillis: Long = 365L * 24 * 60 * 60 * 1000 * 100
    /**
     * Only CHOOSE_REQUEST is handled, and null data leaves the picture list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                // 图片、视频、音频选择结果回调
                if (data != null) {
                    // New picks are appended to the existing pictures rather than replacing them.
                    // They are not added to networkPhotoIds, so deletePhoto's realignment skips
                    // them.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    fragmentItem?.selectList!!.addAll(selectList)
                    imageAdapter?.setList(fragmentItem?.selectList)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Keeps the header text and the item's title in step; getFirstMissingHint prefixes its message
     * with this title.
     */
    fun updateTitle(title: String?) {
        view?.findViewById<TextView>(R.id.tv_header_title)?.text = title
        fragmentItem?.title = title
    }
}
