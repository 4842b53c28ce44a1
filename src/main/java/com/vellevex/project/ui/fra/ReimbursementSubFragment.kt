/*
 * Builds one sub-form of a reimbursement request inside the host ReimbursementAddActivity, backed
 * by a ReimbursementSubFragmentBean passed in the "bean" argument. Each form widget is inflated
 * lazily by its own getter and cached. bindBean picks which widgets to add from the bean's type
 * and then fills them from the bean. Text watchers, date pickers and selection sheets write each
 * edit straight back into that same bean, which validateFields later reads to return the first
 * error message or null. The picture widget splits the bean's network attachments into an image
 * grid and a file list, and picked or deleted images flow back through onActivityResult and
 * removePhoto.
 */
package com.vellevex.project.ui.fra

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.setClickListener
import com.vellevex.base.ext.visible
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.ApprovalWidgetType
import com.vellevex.project.bean.FileBean
import com.vellevex.project.bean.ReimbursementSubFragmentBean
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.ui.activity.ReimbursementAddActivity
import com.vellevex.project.ui.adapter.FileAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class ReimbursementSubFragment : BaseFragment(), View.OnClickListener {

    /**
     * Callback shared by text edits and date picks. Both methods have logging default bodies, so
     * each anonymous implementation overrides only the one it needs.
     */
    interface DatePickerCallBack{
        /**
         * Called from addTextWatcher on every text change, with the edited field and its current
         * text.
         */
        fun onTextValueChanged(text: EditText?, value: String?){
            Log.e("DatePickerCallBack",value)
        }

        /**
         * Called from setClickCallback after a date is chosen, with the clicked widget root and
         * the formatted date.
         */
        fun onViewValueChanged(view: View?, value: String?){
            Log.e("DatePickerCallBack",value)
        }

    }
    /**
     * Shared, mutable state of the form. Watchers and selection callbacks write into it, and
     * validateFields and removePhoto read it. It is assigned in onViewCreated from the arguments.
     */
    @JvmField var fragmentBean: ReimbursementSubFragmentBean? = null
    /**
     * Receives delete requests from the tv_delete button, which is wired as a click target only in
     * edit mode.
     */
    private var deleteCallBack: ReimbursementSubFragmentDeleteCallBack? = null

    /**
     * Kept in a field so the item listener of the add-picture dialog can dismiss the dialog it
     * belongs to.
     */
    private var selectionDialog: NormalSelectionDialog? = null
    /**
     * The host context, cast in onViewCreated. It supplies the fragment manager for sheets and
     * pickers, the dialog owner, the permission request and the file preview.
     */
    private var addActivity: ReimbursementAddActivity? = null

    /**
     * Cached widget roots. Each is inflated once by its getter and then reused by bindBean,
     * setEditMode and validateFields, so all of them read and change the same view instances.
     */
    private var startAddressView: View? = null
    private var endAddressView: View? = null

    private var startTimeView: View? = null
    private var endTimeView: View? = null

    private var transportToolView: View? = null

    private var categoryView: View? = null

    private var peopleNumView: View? = null
    private var descView: View? = null
    private var moneyView: View? = null
    private var pictureView: View? = null

    /**
     * Grid adapter for image attachments. It is created in getPictureView and refreshed by
     * onActivityResult.
     */
    private var photoAdapter: GridImageAdapter? = null

    /**
     * Upper bound for images. The pickers ask for this minus the images already selected, e.g.
     * 1000 - 3 = 997.
     */
    private val maxSelectNum = 1000

    /**
     * 10 * 365 * 24 * 60 * 60 is 315,360,000 as an Int. Multiplying by 1000L gives 315,360,000,000
     * ms, about ten 365-day years. The date pickers allow this span before and after the current
     * time.
     */
    private var timeSpan: Long = 10 *365 * 24 * 60 * 60 * 1000.toLong()

    /**
     * Only tv_delete is handled, and setEditMode registers it only when the form is editable. The
     * registered listener decides what deleting means.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_delete -> {
                deleteCallBack?.onDeleteRequested(this, fragmentBean!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with attachToRoot false so the fragment framework attaches the view. The
        // widgets are added later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_reimbursement_sub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a ReimbursementAddActivity; the cast throws otherwise.
        addActivity = context as ReimbursementAddActivity
        // The arguments must carry a ReimbursementSubFragmentBean under the key "bean".
        fragmentBean = arguments!!.getSerializable("bean") as ReimbursementSubFragmentBean
        // Runs after the view exists because bindBean, setHeaderTitle and setEditMode look up
        // children of view.
        bindBean(fragmentBean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Without a callback set, the delete button does nothing.
     */
    fun setDeleteCallBack(deleteCallBack: ReimbursementSubFragmentDeleteCallBack?) {
        this.deleteCallBack = deleteCallBack
    }

    interface ReimbursementSubFragmentDeleteCallBack {
        /**
         * Called with this fragment and its bean when tv_delete is clicked in edit mode.
         */
        fun onDeleteRequested(subFragment: ReimbursementSubFragment, bean: ReimbursementSubFragmentBean)
    }
    /**
     * A null bean does nothing. The header and edit mode are applied first, and setEditMode calls
     * every widget getter, so all ten widgets, including the picture widget, are inflated and
     * cached before any is added. The when then adds only the widgets for the bean's type, in
     * display order; a type that matches no branch adds nothing. Last, the stored values are
     * copied into the widgets.
     */
    fun bindBean(bean: ReimbursementSubFragmentBean?) {
        if(bean != null){
            setHeaderTitle(bean.title)
            setEditMode(bean.editable)
            // ll_weidgts_layout is the container that receives the widgets chosen for this type.
            val container = view?.findViewById<ViewGroup>(R.id.ll_weidgts_layout)
            when{
                bean.type.equals(ApprovalWidgetType.travelTable) ->{
                    container?.addView(getStartAddressView())
                    container?.addView(getEndAddressView())
                    container?.addView(getStartTimeView())
                    container?.addView(getEndTimeView())
                    container?.addView(getTransportToolView())
                    container?.addView(getPeopleNumView())
                    container?.addView(getMoneyView())
                    container?.addView(getPictureView())
                }
                // Lodging reuses the start-address, start-time, end-time, people and money widgets
                // with new labels and hints. Relabelling before or after adding makes no
                // difference, since the cached instances are the same.
                bean.type.equals(ApprovalWidgetType.accoTable) ->{
                    getStartAddressView()?.findViewById<TextView>(R.id.tv_title)?.text = "住宿地点"
                    getStartAddressView()?.findViewById<EditText>(R.id.et_name)?.hint = "请填写住宿地点"
                    getStartTimeView()?.findViewById<TextView>(R.id.tv_title)?.text = "入住日期"
                    getStartTimeView()?.findViewById<TextView>(R.id.tv_choice_name)?.hint = "请选择入住日期"
                    getEndTimeView()?.findViewById<TextView>(R.id.tv_title)?.text = "离开日期"
                    getEndTimeView()?.findViewById<TextView>(R.id.tv_choice_name)?.hint = "请选择离开日期"
                    getPeopleNumView()?.findViewById<TextView>(R.id.tv_title)?.text = "入住人数"
                    getPeopleNumView()?.findViewById<EditText>(R.id.et_name)?.hint = "请填写入住人数"
                    getMoneyView()?.findViewById<TextView>(R.id.tv_title)?.text = "报销金额"
                    getMoneyView()?.findViewById<EditText>(R.id.et_name)?.hint = "请填写报销金额"

                    container?.addView(getStartAddressView())
                    container?.addView(getStartTimeView())
                    container?.addView(getEndTimeView())
                    container?.addView(getPeopleNumView())
                    container?.addView(getMoneyView())
                    container?.addView(getPictureView())
                }
                // Meals show only place, head count, money and attachments, relabelled after being
                // added.
                bean.type.equals(ApprovalWidgetType.foodTable) ->{
                    container?.addView(getStartAddressView())
                    container?.addView(getPeopleNumView())
                    container?.addView(getMoneyView())
                    container?.addView(getPictureView())
                    getStartAddressView()?.findViewById<TextView>(R.id.tv_title)?.text = "消费地点"
                    getStartAddressView()?.findViewById<EditText>(R.id.et_name)?.hint = "请填写消费地点"
                    getPeopleNumView()?.findViewById<TextView>(R.id.tv_title)?.text = "消费人数"
                    getPeopleNumView()?.findViewById<EditText>(R.id.et_name)?.hint = "请填写消费人数"
                    getMoneyView()?.findViewById<TextView>(R.id.tv_title)?.text = "报销金额"
                    getMoneyView()?.findViewById<EditText>(R.id.et_name)?.hint = "请填写报销金额"
                }
                // The expense-category form shows category, summary, money and attachments, and
                // restores the chosen category name and the summary text.
                bean.type.equals(ApprovalWidgetType.reimbursementChild) ->{
                    container?.addView(getCategoryView())
                    container?.addView(getDescView())
                    container?.addView(getMoneyView())
                    container?.addView(getPictureView())
                    getCategoryView()?.findViewById<TextView>(R.id.tv_choice_name)?.text = fragmentBean?.categorySelectName
                    getDescView()?.findViewById<EditText>(R.id.et_name)?.setText(fragmentBean?.desc)
                    getMoneyView()?.findViewById<EditText>(R.id.et_name)?.setText(fragmentBean?.money)
                }
            }
            // Values are written into every cached widget, including those not added for this
            // type. setText fires the text watchers, which write the shown text back into the
            // bean, so a null field becomes an empty string here. validateFields treats both the
            // same.
            getStartAddressView()?.findViewById<EditText>(R.id.et_name)?.setText(fragmentBean?.startAddress)
            getEndAddressView()?.findViewById<EditText>(R.id.et_name)?.setText(fragmentBean?.endAddress)
            getStartTimeView()?.findViewById<TextView>(R.id.tv_choice_name)?.setText(fragmentBean?.startTime)
            getEndTimeView()?.findViewById<TextView>(R.id.tv_choice_name)?.setText(fragmentBean?.endTime)
            getTransportToolView()?.findViewById<TextView>(R.id.tv_choice_name)?.setText(fragmentBean?.transportToolSelectNames)
            getPeopleNumView()?.findViewById<EditText>(R.id.et_name)?.setText(fragmentBean?.peopleNum)
            getMoneyView()?.findViewById<EditText>(R.id.et_name)?.setText(fragmentBean?.money)
        }

    }

    /**
     * Returns the cached widget if present. Otherwise it inflates the single-line text widget,
     * labels it as the start place, and mirrors its text into startAddress.
     */
    fun getStartAddressView(): View? {
        if(startAddressView != null){
            return startAddressView
        }
        // Inflated without a parent; bindBean attaches it to the container.
        val view = LayoutInflater.from(context).inflate(R.layout.approval_text_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "出发地"
        view.findViewById<EditText>(R.id.et_name)?.hint = "请填写出发地"

        addTextWatcher(view.findViewById<EditText>(R.id.et_name),object : DatePickerCallBack{
            override fun onTextValueChanged(text: EditText?, value: String?) {
                fragmentBean?.startAddress = text?.text.toString()
            }
        })
        startAddressView = view
        return startAddressView
    }

    /**
     * Same pattern as getStartAddressView, writing into endAddress.
     */
    fun getEndAddressView(): View? {
        if(endAddressView != null){
            return endAddressView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_text_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "目的地"
        view.findViewById<EditText>(R.id.et_name)?.hint = "请填写目的地"
        addTextWatcher(view.findViewById<EditText>(R.id.et_name), object : DatePickerCallBack{
            override fun onTextValueChanged(text: EditText?, value: String?) {
                fragmentBean?.endAddress = text?.text.toString()
            }
        })
        endAddressView = view
        return endAddressView
    }

    /**
     * Date widget. A click opens the picker from setClickCallback, and the chosen date is shown
     * and stored in endTime.
     */
    fun getEndTimeView(): View? {
        if(endTimeView != null){
            return endTimeView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_choice_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "抵达时间"
        view.findViewById<TextView>(R.id.tv_choice_name).hint = "请选择抵达时间"
        setClickCallback(view,object : DatePickerCallBack{
            // v is the widget root handed back by setClickCallback, which is why tv_choice_name is
            // looked up from it.
            override fun onViewValueChanged(v: View?,value: String?) {
                v?.findViewById<TextView>(R.id.tv_choice_name)?.text = value
                fragmentBean?.endTime = value
            }
        })

        endTimeView = view
        return endTimeView
    }

    /**
     * Same as getEndTimeView, storing the picked date in startTime.
     */
    fun getStartTimeView(): View? {
        if(startTimeView != null){
            return startTimeView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_choice_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "出发时间"
        view.findViewById<TextView>(R.id.tv_choice_name).hint = "请选择出发时间"
        setClickCallback(view,object : DatePickerCallBack{
            override fun onViewValueChanged(v: View?,value: String?) {
                v?.findViewById<TextView>(R.id.tv_choice_name)?.text = value
                fragmentBean?.startTime = value
            }
        })

        startTimeView = view
        return startTimeView
    }

    /**
     * Choice widget for transport. Each click opens a multi-select sheet built from the bean's
     * transportToolList.
     */
    fun getTransportToolView(): View? {
        if(transportToolView != null){
            return transportToolView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_choice_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "交通工具"
        view.findViewById<TextView>(R.id.tv_choice_name).hint = "请选择交通工具"
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The choice list is rebuilt on every click, so later changes to transportToolList
                // appear the next time the sheet opens.
                val dataSet = mutableListOf<ApprovalChoiceBean>()
                fragmentBean?.transportToolList?.forEach {
                    dataSet.add(ApprovalChoiceBean(it.value, it.id))
                }
                val fragment = SelectFragment<ApprovalChoiceBean>()
                fragment.setType(SelectFragment.TYPE.MUTILE)
                fragment.show(addActivity?.supportFragmentManager, SelectFragment::class.java.simpleName)
                fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {

                    override fun onSure(collection: Set<ApprovalChoiceBean>) {
                        var name = ""
                        var id = ""
                        // Joins names and ids with commas. Example: picking A (id 1) and B (id 2)
                        // gives the name "A,B" once the last comma is cut, and the id "1,2,",
                        // which keeps its trailing comma. An empty set gives "" for both.
                        collection.forEach {
                            name += "${it.name},"
                            id += "${it.id},"
                        }
                        if (!TextUtils.isEmpty(name)) {
                            name = name.substring(0, name.length - 1)
                        }
                        view.findViewById<TextView>(R.id.tv_choice_name).text  = name
                        // Ids and names are stored together, but validateFields checks only
                        // transportToolSelectNames.
                        fragmentBean?.transportToolSelectIds = id
                        fragmentBean?.transportToolSelectNames = name
                    }
                })
                // The items reach the sheet through a background hop back to the UI thread.
                // addItems therefore runs after show has been called and after this click handler
                // returns.
                Run.onBackground(Action {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            fragment.addItems(dataSet)
                        }
                    })
                })

            }
        })


        transportToolView = view
        return transportToolView
    }

    /**
     * Number-only text widget for the head count. Its tv_star view is hidden, and validateFields
     * does not check peopleNum.
     */
    fun getPeopleNumView(): View? {
        if(peopleNumView != null){
            return peopleNumView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_text_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "同行人数"
        view.findViewById<TextView>(R.id.tv_star).visible(false)
        view.findViewById<EditText>(R.id.et_name).inputType = InputType.TYPE_CLASS_NUMBER
        view.findViewById<EditText>(R.id.et_name)?.hint = "请填写同行人数"
        addTextWatcher(view.findViewById<EditText>(R.id.et_name), object : DatePickerCallBack{
            override fun onTextValueChanged(text: EditText?, value: String?) {
                fragmentBean?.peopleNum = text?.text.toString()
            }
        })

        peopleNumView = view
        return peopleNumView
    }

    fun getDescView(): View? {
        if(descView != null){
            return descView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_long_text_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "摘要"
        // The 30-character limit named in the hint is enforced only by validateFields, not while
        // typing.
        view.findViewById<EditText>(R.id.et_name)?.hint = "请输入摘要(文字字数请控制在30个字以内)"
        view.findViewById<EditText>(R.id.et_name)?.setLines(5)
        addTextWatcher(view.findViewById<EditText>(R.id.et_name), object : DatePickerCallBack{
            override fun onTextValueChanged(text: EditText?, value: String?) {
                fragmentBean?.desc = text?.text.toString()
            }
        })
        descView = view
        return descView
    }

    /**
     * Single-choice widget for the expense category. The previous selection is marked when the
     * sheet opens.
     */
    fun getCategoryView(): View? {
        if(categoryView != null){
            return categoryView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_choice_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "费用类别"
        view.findViewById<TextView>(R.id.tv_choice_name).hint = "请选择费用类别"
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val dataSet = mutableListOf<ApprovalChoiceBean>()
                fragmentBean?.categoryList?.forEach {
                    // An item is preselected when its id equals categorySelectId.
                    dataSet.add(ApprovalChoiceBean(it.dataName, it.id, it.id!!.equals(fragmentBean?.categorySelectId)))
                }
                val fragment = SelectFragment<ApprovalChoiceBean>()
                fragment.setType(SelectFragment.TYPE.SINGLE)
                fragment.show(addActivity?.supportFragmentManager, SelectFragment::class.java.simpleName)
                fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(collection: Set<ApprovalChoiceBean>) {
                        // In single mode, the first element of the confirmed set is the chosen
                        // category. Its id and name are stored together.
                        val bean = collection.first()
                        view.findViewById<TextView>(R.id.tv_choice_name).text = bean.name
                        fragmentBean?.categorySelectId = bean.id
                        fragmentBean?.categorySelectName = bean.name
                    }
                })
                Run.onBackground(Action {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            fragment.addItems(dataSet)
                        }
                    })
                })
            }
        })
        categoryView = view
        return categoryView
    }

    fun getMoneyView(): View? {
        if(moneyView != null){
            return moneyView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_text_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "报销金额(元)"
        view.findViewById<EditText>(R.id.et_name).hint = "请填写报销金额"
        view.findViewById<EditText>(R.id.et_name).inputType = InputType.TYPE_CLASS_NUMBER
        // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign, so a
        // value like 12.50 can be typed. It is set after inputType and decides which characters
        // are accepted.
        view.findViewById<EditText>(R.id.et_name).keyListener = DigitsKeyListener(false,true)
        addTextWatcher(view.findViewById<EditText>(R.id.et_name), object : DatePickerCallBack{
            override fun onTextValueChanged(text: EditText?, value: String?) {
                fragmentBean?.money = text?.text.toString()
            }
        })
        moneyView = view
        return moneyView
    }

    /**
     * Builds the attachment widget once. Images go to a three-column grid whose list is the bean's
     * selectList, and other files go to a list below it. Whether the widget is shown depends on
     * edit mode and on whether any attachment exists.
     */
    fun getPictureView(): View? {
        if(pictureView != null){
            return pictureView
        }
        val view = LayoutInflater.from(context).inflate(R.layout.approval_picture_widget,null)
        view.findViewById<TextView>(R.id.tv_title).text = "附件（票据）"
        // rcv_picpure holds images and rcv_file holds non-image files.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcv_picpure)
        val  fileView = view.findViewById<RecyclerView>(R.id.rcv_file)
        //构造文件数据
        val dataset = mutableListOf<FileBean>()
        //构造图片数据
        fragmentBean?.selectList?.clear()
        // Both image lists are cleared first, so they hold only the entries derived here from the
        // network lists.
        fragmentBean?.oldSelectList?.clear()
        fragmentBean?.networkPhotoPaths?.size?.let {networkPhotoPathsCount ->
            if(networkPhotoPathsCount > 0){
                val networkPhotoNames = fragmentBean?.networkPhotoNames
                val networkPhotoPaths = fragmentBean?.networkPhotoPaths
                // The loop reads paths by the names' indices. It is skipped when either list is
                // null or there are fewer paths than names; extra paths are ignored.
                if ((networkPhotoNames == null || networkPhotoPaths == null )|| networkPhotoPaths.size < networkPhotoNames.size) return@let
                for (index in 0 until networkPhotoNames.size) {
                    val fileName = networkPhotoNames[index]
                    val filePath = networkPhotoPaths[index]
                    // An entry with an empty name or an empty path goes into neither list.
                    if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) continue
                    // Entries are classified by name. Example: names [a.jpg, b.pdf] with paths
                    // [p1, p2], where FormatUtil.isImage accepts a.jpg and rejects b.pdf, put one
                    // image with path p1 into selectList and oldSelectList and one file row b.pdf
                    // into dataset.
                    if (FormatUtil.isImage(fileName)) {//图片处理
                        val previewMedia = LocalMedia()
                        previewMedia.mimeType = PictureMimeType.ofImage()
                        previewMedia.pictureType = "image/png"
                        previewMedia.path = filePath
                        fragmentBean?.selectList?.add(previewMedia)
                        fragmentBean?.oldSelectList?.add(previewMedia)
                    } else {
                        dataset.add(FileBean(fileName, filePath))
                    }

                }
            }
        }
        // Vertical grid with three columns. Nested scrolling is off so the grid scrolls with the
        // outer form.
        recyclerView.layoutManager =
                FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        // The add tile opens a two-item dialog. Both choices return through onActivityResult with
        // request code 188.
        photoAdapter = GridImageAdapter(context, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(addActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                            override fun onItemClick(btn: Button?, position: Int) {
                                selectionDialog?.dismiss()
                                // Position 0 opens the camera, and position 1 opens the gallery
                                // with multi-select and at least one picture. Both compress images
                                // and ask for at most maxSelectNum minus the images already held.
                                if (position == 0) {
                                    // 进入相机 拍照
                                    PictureSelector.create(this@ReimbursementSubFragment)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .previewImage(true)
                                            .maxSelectNum(maxSelectNum - fragmentBean?.selectList!!.size)
                                            .forResult(188)
                                } else if (position == 1) {
                                    //选择照片
                                    PictureSelector.create(this@ReimbursementSubFragment)
                                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .isCamera(false)
                                            .previewImage(true)
                                            .compress(true)
                                            .minimumCompressSize(200)
                                            .maxSelectNum(maxSelectNum - fragmentBean?.selectList!!.size)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(2)
                                            .forResult(188)
                                }
                            }
                        })
                selectionDialog = builder.build()
                // The item order matches the positions checked in the item listener: 0 is shoot, 1
                // is album.
                val list = arrayListOf("拍摄", "从相册选择")
                selectionDialog?.setDatas(list)
                selectionDialog?.show()
            }
        })
        // A missing bean is treated as read-only.
        val previewMode = fragmentBean == null || !fragmentBean!!.editable
        photoAdapter?.setPreviewMode(previewMode)
        // The adapter receives the bean's selectList itself. onActivityResult adds to that list
        // and passes it in again.
        photoAdapter?.setList(fragmentBean?.selectList)
        photoAdapter?.setSelectMax(maxSelectNum)
        recyclerView.adapter = photoAdapter

        photoAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Chooses the preview by media kind: 1 is image, 2 is video, 3 is audio, and any
                // other value does nothing.
                if (fragmentBean?.selectList!!.size > 0) {
                    val media = fragmentBean?.selectList!![position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(this@ReimbursementSubFragment).externalPicturePreview(position, fragmentBean?.selectList)
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@ReimbursementSubFragment).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@ReimbursementSubFragment).externalPictureAudio(media.path)
                    }
                }
            }
        })

        photoAdapter?.setmOnDeleteClickListener(object : GridImageAdapter.onDedelteClickListener {
            override fun isFinishDelete(position: Int) = false

            // Deleting a tile calls removePhoto, which rebuilds the three network lists from what
            // selectList holds afterwards.
            override fun onDeleteClick(position: Int) {
                Log.e("OnDeleteClick:", "" + position)
                removePhoto(position)
            }
        })

        // Each time this widget is built, storage permission is requested. Granting it clears the
        // picture library's cache directory; refusing it shows a toast.
        RxPermissions(addActivity!!)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(addActivity)
                        } else {
                            RxToast.show(resources.getString(R.string.picture_jurisdiction))
                        }
                    }
                })

        // File rows: tapping one opens PreviewFileActivity with the file url, or "" when it is
        // null, and its extension.
        fileView.layoutManager = LinearLayoutManager(addActivity)
        fileView.isNestedScrollingEnabled = false
        val fileAdapter = FileAdapter()
        fileAdapter.setNewData(dataset)
        fileView.adapter = fileAdapter
        fileAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (fileAdapter != null && fileAdapter.data.size > position) {
                    // The extension is the part after the last dot: "report.final.pdf" gives
                    // "pdf", and a name without a dot gives the whole name.
                    val fileNameArray = (fileAdapter.data[position] as FileBean).name!!.split(".")
                    val fileType = fileNameArray.lastOrNull() ?: ""
                    PreviewFileActivity.startPreview(addActivity!!,(fileAdapter.data[position] as FileBean).url?:"",fileType)
                }
            }
        }

        // In edit mode the widget is shown so attachments can be added. In read-only mode it is
        // hidden when there are neither images nor files.
        if(fragmentBean != null && fragmentBean!!.editable){
            view.visibility = View.VISIBLE
        }else{
            if((fragmentBean?.selectList?.size?:0) > 0 || dataset.size > 0){
                view.visibility = View.VISIBLE
            }else{
                view.visibility = View.GONE
            }
        }
        pictureView = view
        return pictureView
    }

    /**
     * 数据校验
     */
    fun validateFields(): String? {
        // Returns null when the form is complete, otherwise one message. For each type, the first
        // empty field in a fixed order wins and is named by its widget label, prefixed with the
        // form title. If all fields are filled, an empty selectList gives the attachment message.
        // Example: a travel form titled T with startAddress set and endAddress empty returns "T的",
        // then the end-place label, then "不能为空".
        var hintText:String? = null
        // Every getter is called, so the labels come from the cached widgets, including any
        // relabelling done by bindBean.
        val tvFields = getStartAddressView()?.findViewById<TextView>(R.id.tv_title)
        val tvEndAddressFields = getEndAddressView()?.findViewById<TextView>(R.id.tv_title)
        val tvStartTimeFields = getStartTimeView()?.findViewById<TextView>(R.id.tv_title)
        val tvEndTimeFields = getEndTimeView()?.findViewById<TextView>(R.id.tv_title)
        val tvTransportToolFields = getTransportToolView()?.findViewById<TextView>(R.id.tv_title)
        val tvMoneyFields = getMoneyView()?.findViewById<TextView>(R.id.tv_title)
        val tvCategoryFields = getCategoryView()?.findViewById<TextView>(R.id.tv_title)
        val tvDescFields = getDescView()?.findViewById<TextView>(R.id.tv_title)
        if(fragmentBean?.type.equals(ApprovalWidgetType.travelTable)){
            hintText = when{
                TextUtils.isEmpty(fragmentBean?.startAddress) -> "${tvFields?.text}"
                TextUtils.isEmpty(fragmentBean?.endAddress) -> "${tvEndAddressFields?.text}"
                TextUtils.isEmpty(fragmentBean?.startTime) -> "${tvStartTimeFields?.text}"
                TextUtils.isEmpty(fragmentBean?.endTime) -> "${tvEndTimeFields?.text}"
                TextUtils.isEmpty(fragmentBean?.transportToolSelectNames) -> "${tvTransportToolFields?.text}"
                TextUtils.isEmpty(fragmentBean?.money) -> "${tvMoneyFields?.text}"
                else -> null
            }
        }else if(fragmentBean?.type.equals(ApprovalWidgetType.accoTable)){
            hintText = when {
                TextUtils.isEmpty(fragmentBean?.startAddress) -> "${tvFields?.text}"
                TextUtils.isEmpty(fragmentBean?.startTime) -> "${tvStartTimeFields?.text}"
                TextUtils.isEmpty(fragmentBean?.endTime) -> "${tvEndTimeFields?.text}"
                TextUtils.isEmpty(fragmentBean?.money) -> "${tvMoneyFields?.text}"
                else -> null
            }
        }else if(fragmentBean?.type.equals(ApprovalWidgetType.foodTable)){
            hintText = when {
                TextUtils.isEmpty(fragmentBean?.startAddress) -> "${tvFields?.text}"
                TextUtils.isEmpty(fragmentBean?.money) -> "${tvMoneyFields?.text}"
                else -> null
            }
        }else if(fragmentBean?.type.equals(ApprovalWidgetType.reimbursementChild)){
            hintText = when {
                TextUtils.isEmpty(fragmentBean?.categorySelectName) -> "${tvCategoryFields?.text}"
                TextUtils.isEmpty(fragmentBean?.desc) -> "${tvDescFields?.text}"
                TextUtils.isEmpty(fragmentBean?.money) -> "${tvMoneyFields?.text}"
                else -> null
            }
        }
        // The type-specific field message takes precedence. Only image entries in selectList
        // satisfy the attachment check; file rows in the file list do not.
        if(hintText != null){
            hintText = "${fragmentBean?.title}的$hintText"+"不能为空"
        }else if(fragmentBean?.selectList!!.size <= 0){
            hintText = "${fragmentBean?.title}的${getPictureView()?.findViewById<TextView>(R.id.tv_title)?.text}"+"不能为空"
        }
        // This check runs last, so a summary longer than 30 characters replaces any earlier
        // message. Example: a filled 31-character summary returns the summary label plus
        // "超出30个字符", without the title prefix.
        if(fragmentBean?.type.equals(ApprovalWidgetType.reimbursementChild)) {
            //摘要限制30个字
            if(!TextUtils.isEmpty(fragmentBean?.desc)){
                val length = fragmentBean?.desc?.length!!
                if(length > 30){
                    hintText = tvDescFields?.text.toString() + "超出30个字符"
                }
            }
        }
        return hintText

    }

    /**
     * Writes both the header view and bean.title; validateFields uses the title as its message
     * prefix.
     */
    fun setHeaderTitle(title: String?) {
        view?.findViewById<TextView>(R.id.tv_header_title)?.text = title
        fragmentBean?.title = title
    }

    /**
     * Returns the same bean the widgets write into, so callers see the current edits.
     */
    fun getFragmentBean(): ReimbursementSubFragmentBean? = fragmentBean

    /**
     * 设置编辑模式还是只读模式
     */
    fun setEditMode(isEditable: Boolean) {
        // When editable, the delete button reports to deleteCallBack through onClick. When
        // read-only, the delete button and the arrows of the four choice widgets are hidden.
        val tvDelete = view?.findViewById<TextView>(R.id.tv_delete)
        if (isEditable) {
            tvDelete?.setClickListener(this)
        } else {
            tvDelete?.visibility = View.GONE
            getStartTimeView()?.findViewById<TextView>(R.id.tv_right_arrow)?.visibility = View.GONE
            getEndTimeView()?.findViewById<TextView>(R.id.tv_right_arrow)?.visibility = View.GONE
            getTransportToolView()?.findViewById<TextView>(R.id.tv_right_arrow)?.visibility = View.GONE
            getCategoryView()?.findViewById<TextView>(R.id.tv_right_arrow)?.visibility = View.GONE
        }
        // Text fields are disabled on their EditText. Choice widgets are disabled on their root,
        // which carries the click listener.
        getStartAddressView()?.findViewById<EditText>(R.id.et_name)?.setEnabled(isEditable)
        getEndAddressView()?.findViewById<EditText>(R.id.et_name)?.setEnabled(isEditable)
        getStartTimeView()?.setEnabled(isEditable)
        getEndTimeView()?.setEnabled(isEditable)
        getTransportToolView()?.setEnabled(isEditable)
        getCategoryView()?.setEnabled(isEditable)

        getDescView()?.findViewById<EditText>(R.id.et_name)?.setEnabled(isEditable)
        getPeopleNumView()?.findViewById<EditText>(R.id.et_name)?.setEnabled(isEditable)
        getMoneyView()?.findViewById<EditText>(R.id.et_name)?.setEnabled(isEditable)
        getPictureView()?.setEnabled(isEditable)
        // The attachment label is rebuilt by ReimbursementTool.buildRequiredLabel according to
        // edit mode. validateFields quotes this label.
        getPictureView()?.findViewById<TextView>(R.id.tv_title)?.text = ReimbursementTool.buildRequiredLabel("附件（票据）",isEditable, null)

    }

    /**
     * Forwards each text change with the field and its full current text. Programmatic setText
     * calls trigger it as well as typing.
     */
    fun addTextWatcher(text: EditText?,back:DatePickerCallBack?) {
        text?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                back?.onTextValueChanged(text,text.text.toString())
            }
        })
    }

    /**
     * Opens a year-month-day picker on each click. The range is timeSpan before and after now, and
     * the picker starts at now. The chosen time is formatted with TimeUtils.datePattern and sent
     * to the callback together with the widget root.
     */
    fun setClickCallback(view: View?,back:DatePickerCallBack?) {
        view?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val mDialogAll = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - timeSpan)
                        .setMaxMillseconds(System.currentTimeMillis() + timeSpan)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                                val text = TimeUtils.formatTime(millseconds, TimeUtils.datePattern())
                                // view is the widget this listener was set on, so the callback can
                                // update that widget's tv_choice_name.
                                back?.onViewValueChanged(view,text)
                            }
                        })
                        .build()
                // Shown through the host activity's fragment manager under the tag
                // "YEAR_MONTH_DAY".
                mDialogAll.show(addActivity?.supportFragmentManager, "YEAR_MONTH_DAY")
            }
        })

    }

    /**
     * Rebuilds the three network lists by path from whatever selectList holds now, and keeps every
     * non-image file entry. Example:
     * networkPhotoPaths [a, b, c] with selectList paths [a, c, x] keeps the ids, names and paths
     * of a and c, in selectList order. x is locally picked and is skipped. The ids, names and
     * paths lists must stay index-aligned, because each entry is copied by the same index from all
     * three.
     */
    fun removePhoto(position: Int) {
        // Rebuilds the lists when images remain or some network entry is not an image; otherwise
        // the else branch clears them.
        if ((fragmentBean?.selectList?.size ?: 0)  > 0 || fragmentBean?.networkPhotoNames?.any { !FormatUtil.isImage(it) } == true) {
            // If any of the three network lists is null or empty, nothing changes.
            if (fragmentBean?.networkPhotoIds.isNullOrEmpty()
                    || fragmentBean?.networkPhotoNames.isNullOrEmpty()
                    || fragmentBean?.networkPhotoPaths.isNullOrEmpty()) return
            val networkPhotoIds = arrayListOf<String>()
            val networkPhotoNames = arrayListOf<String>()
            val networkPhotoPaths = arrayListOf<String>()
            fragmentBean?.selectList?.forEach { selectMedia ->
                if (selectMedia == null || TextUtils.isEmpty(selectMedia.path)) return@forEach
                // Each remaining image is located in networkPhotoPaths by path. The same index is
                // then read from the ids and names lists.
                val selectPosition = fragmentBean?.networkPhotoPaths?.indexOf(selectMedia.path)
                // 本地新选择的图片不在网络图片中，跳过
                if (selectPosition!! < 0) return@forEach
                networkPhotoIds.add(fragmentBean!!.networkPhotoIds!![selectPosition])
                networkPhotoNames.add(fragmentBean!!.networkPhotoNames!![selectPosition])
                networkPhotoPaths.add(fragmentBean!!.networkPhotoPaths!![selectPosition])
            }
            // Non-image entries are appended after the kept images. The new order is therefore
            // images in selectList order, then files in their old order. Example: names [a.jpg,
            // r.pdf, c.jpg] with only a left in selectList become [a.jpg, r.pdf].
            fragmentBean?.networkPhotoNames?.forEachIndexed { index, name ->
                // 非图片附件不在图片列表中，保留
                if (FormatUtil.isImage(name)) return@forEachIndexed
                networkPhotoIds.add(fragmentBean!!.networkPhotoIds!![index])
                networkPhotoNames.add(name)
                networkPhotoPaths.add(fragmentBean!!.networkPhotoPaths!![index])
            }
            // All three lists are replaced by the newly built ones rather than edited in place.
            fragmentBean?.networkPhotoPaths = networkPhotoPaths
            fragmentBean?.networkPhotoNames = networkPhotoNames
            fragmentBean?.networkPhotoIds = networkPhotoIds

        } else {
            // An empty selectList with no file entries means every network attachment is gone, so the lists become
            // null, not empty.
            fragmentBean?.networkPhotoPaths = null
            fragmentBean?.networkPhotoNames = null
            fragmentBean?.networkPhotoIds = null
        }

    }

    /**
     * Request code 188 is used by both pickers. Their results are appended to selectList and the
     * grid is refreshed. A null intent leaves everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        when (requestCode) {
            188 -> {
                // 图片选择结果回调
                data?.let {
                    // Results are appended rather than replacing the list, so images picked
                    // earlier stay.
                    fragmentBean?.selectList!!.addAll(PictureSelector.obtainMultipleResult(data))
                    photoAdapter?.setList(fragmentBean?.selectList)
                    photoAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
