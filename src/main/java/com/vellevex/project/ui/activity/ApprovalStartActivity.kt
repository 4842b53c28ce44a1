/*
 * Builds an approval form from server-sent fields, collects the input and submits it, with date
 * and city pickers, image attachments, a reviewer choice and PDF export. onCreate reads the intent
 * and loadWidgets asks the presenter for a form; the presenter answers through showApprovalWidget,
 * which stores widgetRsp and has renderFields fill ll_widgets. Widgets write input straight into
 * the Field objects of widgetRsp, so submit only validates that list and passes it to confirmFlow.
 * Picker, upload and reviewer results come back through onActivityResult and presenter callbacks,
 * which find their target through pendingTool, pendingCity and flowData, each set just before the
 * request starts.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.ApprovalWidgerReq
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.bean.ApprovalWidgetType
import com.vellevex.project.bean.ApprovalwidgetReq
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ConfirmFlowRspBean
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.InvoicingStartReq
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.injection.component.DaggerApprovalStartComponent
import com.vellevex.project.injection.module.ApprovalStartModule
import com.vellevex.project.mvp.contract.ApprovalStartContract
import com.vellevex.project.presenter.ApprovalStartPresenter

import kotlinx.android.synthetic.main.activity_approval_start.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import java.io.File
import java.util.UUID

/**
 * 审批：发起流程（entranceStatus 0）、办理待办（1）、查看（2），以及开票报批（isInvoiceApprovalStart）。
 * The form is built from the fields the server sends; each widget writes its input back into its field.
 */
@Route(path = "/projectCenter/approvalStart")
class ApprovalStartActivity : BaseMvpActivity<ApprovalStartPresenter>(), ApprovalStartContract.View, View.OnClickListener {

    /**
     * Sent with ApprovalwidgetReq to load a blank form when entranceStatus is 0; nullable because
     * getStringExtra returns null for a missing extra.
     */
    private var workflowPackage: String? = ""
    private var workflowName: String? = ""
    /**
     * Read from the "id" extra; it loads the saved form when entranceStatus is not 0, and export
     * uses it as the id when no exportPDF field supplies one.
     */
    private var workItemId: String? = ""
    /**
     * Defaults to 0 when the extra is missing; the value 2 makes every field read-only and hides
     * the submit button.
     */
    private var entranceStatus = 0

    /**
     * The current form. Widgets write into its Field objects, renderFields rebuilds from them and
     * submit sends them, so field input survives any rebuild.
     */
    private var widgetRsp: ApprovalWidgetRsp? = null

    /* 字段名 -> 控件，setFieldRequired 用来刷新星号 */
    private val fieldViews = HashMap<String, View>()

    /* 等待选图结果的附件控件 */
    private var pendingTool: AttachmentViewTool? = null

    /* 字段名 -> 附件控件，重建表单时保留已选图片 */
    private val attachmentTools = HashMap<String, AttachmentViewTool>()

    /**
     * Cached after the first successful load, so later province taps open the picker without
     * another request.
     */
    private var cityList: CityListRsp? = null

    /* 等待城市数据的省市区控件 */
    private var pendingCity: Pair<ApprovalWidgetRsp.Field, TextView>? = null

    /* 待选审批人时提交的字段 */
    private var flowData: List<ApprovalWidgetRsp.Field>? = null

    /**
     * inject comes first so mPresenter is set when attachView is called.
     */
    override fun initViews() {
        DaggerApprovalStartComponent.builder()
                .activityComponent(activityComponent)
                .module(ApprovalStartModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval_start)
        workflowPackage = intent.getStringExtra("workflowPackage")
        workflowName = intent.getStringExtra("workflowName")
        workItemId = intent.getStringExtra("id")
        entranceStatus = intent.getIntExtra("entranceStatus", 0)

        // Falls back to "审批" when no title extra is passed.
        find<TextView>(R.id.mTitleTv).text = intent.getStringExtra("title") ?: "审批"
        find<ImageView>(R.id.mBackIv).run {
            setVisible(true)
            onClick2(this@ApprovalStartActivity)
        }
        mEditTv.onClick2(this)
        tv_submit.onClick2(this)
        loadWidgets()
    }

    private fun loadWidgets() {
        when {
            // 开票报批：k8 发起开票，k90 发起 IT 申请，都带当前项目
            intent.hasExtra("isInvoiceApprovalStart") -> {
                val req = InvoicingStartReq(BaseConstant.projectId)
                // The extra's presence selects the invoice path and its value selects the call:
                // true starts the invoicing approval and false submits, both for the current
                // project.
                if (intent.getBooleanExtra("isInvoiceApprovalStart", false)) {
                    mPresenter.startInvoicingApproval(req)
                } else {
                    mPresenter.submitApproval(req)
                }
            }
            // Status 0 loads a blank form by workflow package and name; any other status loads the
            // saved form of the work item.
            entranceStatus == 0 -> mPresenter.loadApprovalWidget(ApprovalwidgetReq(workflowPackage, workflowName))
            else -> mPresenter.loadApprovalWidgetForm(ApprovalWidgerReq(workItemId))
        }
    }

    /**
     * Both conditions must hold, so an editable field is still read-only in view mode: editable
     * true with entranceStatus 2 gives false.
     */
    private fun isEditable(field: ApprovalWidgetRsp.Field) = field.editable && entranceStatus != 2

    /**
     * Submit shows only outside view mode and when the form has at least one field; the export
     * button mEditTv shows only when some field has type exportPDF.
     */
    override fun showApprovalWidget(rsp: ApprovalWidgetRsp) {
        widgetRsp = rsp
        renderFields()
        tv_submit.setVisible(entranceStatus != 2 && !rsp.fields.isNullOrEmpty())
        mEditTv.setVisible(rsp.fields?.any { it.type == ApprovalWidgetType.exportPDF } == true)
    }

    /**
     * Rebuilds every view from widgetRsp, so it can run again at any time without losing input
     * held in the fields. fieldViews is refilled with the new views, while attachmentTools is kept
     * so that picked images carry over.
     */
    private fun renderFields() {
        ll_widgets.removeAllViews()
        fieldViews.clear()
        widgetRsp?.fields?.forEachIndexed { index, field ->
            field.viewIndex = index
            // A default only fills an empty value, so a rebuild never overwrites input:
            // defaultValue "1" with value "" gives "1", while value "3" stays "3".
            if (TextUtils.isEmpty(field.value) && !TextUtils.isEmpty(field.defaultValue)) {
                field.value = field.defaultValue
            }
            // type_none fields get no view and no fieldViews entry; any type not listed here falls
            // through to a disabled read-only box.
            val view = when (field.getItemType()) {
                ApprovalWidgetType.type_none -> null
                ApprovalWidgetType.type_text, ApprovalWidgetType.type_long_text, ApprovalWidgetType.type_discussion -> textWidget(field)
                ApprovalWidgetType.type_choice, ApprovalWidgetType.type_mutable_choice -> choiceWidget(field)
                ApprovalWidgetType.type_picture -> pictureWidget(field)
                else -> readOnlyWidget(field)
            }
            view?.let {
                ll_widgets.addView(it)
                // Fields without a dataFieldName share the "" key, so the last of them is the one
                // kept.
                fieldViews[field.dataFieldName.orEmpty()] = it
            }
        }
        // 审批记录
        widgetRsp?.workHistory?.forEach {
            // Each history record gets a padded TextView after the fields: the name, participant
            // and finish time on one line and the opinion below; null parts print as empty.
            val history = TextView(this)
            history.setPadding(30, 12, 30, 12)
            history.text = "${it.activeName.orEmpty()}  ${it.participant.orEmpty()}  ${it.finishTime.orEmpty()}\n${it.approvalOpinion.orEmpty()}"
            ll_widgets.addView(history)
        }
    }

    /**
     * type_text uses the single-line layout, while long text and discussion use the long one. The
     * star is looked up as nullable because a layout may lack it, and the hint falls back to "请输入"
     * plus the display name when there is no placeholder.
     */
    private fun textWidget(field: ApprovalWidgetRsp.Field): View {
        val long = field.getItemType() != ApprovalWidgetType.type_text
        val view = LayoutInflater.from(this).inflate(if (long) R.layout.approval_long_text_widget else R.layout.approval_text_widget, null)
        view.findViewById<TextView>(R.id.tv_title).text = field.displayName
        view.findViewById<View?>(R.id.tv_star)?.setVisible(field.required)
        val editText = view.findViewById<EditText>(R.id.et_name)
        editText.setText(field.value)
        editText.hint = field.placeholder ?: "请输入${field.displayName.orEmpty()}"
        editText.isEnabled = isEditable(field)
        // From here on, each edit is copied into field.value, which is what submit checks and
        // sends.
        editText.addTextChangedListener(FieldValueWatcher(field, editText))
        return view
    }

    /**
     * A disabled box with no star and no watcher, so it shows the field's value but never changes
     * it.
     */
    private fun readOnlyWidget(field: ApprovalWidgetRsp.Field): View {
        val view = LayoutInflater.from(this).inflate(R.layout.approval_text_widget, null)
        view.findViewById<TextView>(R.id.tv_title).text = field.displayName
        view.findViewById<View?>(R.id.tv_star)?.setVisible(false)
        val editText = view.findViewById<EditText>(R.id.et_name)
        editText.setText(field.value)
        editText.isEnabled = false
        return view
    }

    /**
     * Shows the value, else the placeholder, else "请选择". Read-only fields get no click listener;
     * date, month and province types open pickers, and any other type opens ChoiceClickListener
     * with the options from choicesOf.
     */
    private fun choiceWidget(field: ApprovalWidgetRsp.Field): View {
        val view = LayoutInflater.from(this).inflate(R.layout.approval_choice_widget, null)
        view.findViewById<TextView>(R.id.tv_title).text = field.displayName
        val choiceView = view.findViewById<TextView>(R.id.tv_choice_name)
        choiceView.text = if (TextUtils.isEmpty(field.value)) field.placeholder ?: "请选择" else field.value
        if (!isEditable(field)) return view
        when (field.type) {
            ApprovalWidgetType.dateTime, ApprovalWidgetType.applyDateTime, ApprovalWidgetType.monthSelect ->
                choiceView.setOnClickListener { showDatePicker(field, choiceView) }
            ApprovalWidgetType.province -> choiceView.setOnClickListener {
                // Stored before any request so that showCityList knows which field and view to
                // fill once the data arrives.
                pendingCity = Pair(field, choiceView)
                if (cityList == null) mPresenter.loadCityList() else showCityPicker()
            }
            else -> choiceView.setOnClickListener(ChoiceClickListener(this, field, choiceView, choicesOf(field)))
        }
        return view
    }

    /**
     * Options come comma-separated in dataFormatString, each "name" or "name|id"; a bare name is its own id.
     */
    private fun choicesOf(field: ApprovalWidgetRsp.Field): List<ApprovalChoiceBean> {
        // Blank entries are dropped: "A|1,,B" yields A with id 1 and B with id B.
        return field.dataFormatString.orEmpty().split(",").filter { it.isNotBlank() }.map {
            val parts = it.split("|")
            val id = if (parts.size > 1) parts[1] else parts[0]
            // An option starts selected when the value matches its name or its id; with value "1"
            // in the example above, A is selected.
            ApprovalChoiceBean(parts[0], id, field.value == parts[0] || field.value == id)
        }
    }

    /**
     * monthSelect gets a year-month wheel and YEAR_MONTH_FORMAT text, while the other date types
     * get a full date and DATE_FORMAT; the picked text goes to both the view and field.value.
     */
    private fun showDatePicker(field: ApprovalWidgetRsp.Field, view: TextView) {
        val month = field.type == ApprovalWidgetType.monthSelect
        // 前后十年
        val span = 315360000000L
        TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - span)
                .setMaxMillseconds(System.currentTimeMillis() + span)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(if (month) Type.YEAR_MONTH else Type.YEAR_MONTH_DAY)
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                        val text = TimeUtils.formatTime(millseconds, if (month) TimeUtils.YEAR_MONTH_FORMAT else TimeUtils.DATE_FORMAT)
                        view.text = text
                        field.value = text
                    }
                })
                .build()
                .show(supportFragmentManager, field.dataFieldName)
    }

    /**
     * Needs both the cached cities and a pending province widget and otherwise returns without
     * showing anything. The three wheel indexes select province, city and district, which are
     * joined with spaces into one value.
     */
    private fun showCityPicker() {
        val city = cityList ?: return
        val (field, view) = pendingCity ?: return
        val picker = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                val text = city.getOptionItems1()[options1] + " " + city.getOptionItems2()[options1][options2] + " " +
                        city.getOptionItems3()[options1][options2][options3]
                view.text = text
                field.value = text
            }
        }).build<String>()
        // The nested option lists are cast to String lists to match setPicker; generic casts are
        // not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        picker.setPicker(city.getOptionItems1(), city.getOptionItems2() as List<List<String>>, city.getOptionItems3() as List<List<List<String>>>)
        picker.show()
    }

    /**
     * Already uploaded attachment names are listed as text, and new images go into a four-column
     * grid. The id field is the first field of type attachmentId1 when this is an attachmentName1
     * field, and otherwise the first field of type attachmentId.
     */
    private fun pictureWidget(field: ApprovalWidgetRsp.Field): View {
        val view = LayoutInflater.from(this).inflate(R.layout.approval_picture_widget, null)
        view.findViewById<TextView>(R.id.tv_title).text = field.displayName
        view.findViewById<View>(R.id.tv_delete).setVisible(false)
        view.findViewById<View>(R.id.rcv_file).setVisible(false)
        // 已上传的附件按名称列出
        val names = (field.flowPicAttachments.orEmpty() + field.flowFileAttachments.orEmpty()).mapNotNull { it.name }
        view.findViewById<TextView>(R.id.tv_header_title).run {
            setVisible(names.isNotEmpty())
            text = names.joinToString("\n")
        }
        val idType = if (field.type == ApprovalWidgetType.attachmentName1) ApprovalWidgetType.attachmentId1 else ApprovalWidgetType.attachmentId
        val idField = widgetRsp?.fields?.firstOrNull { it.type == idType }
        val recycler = view.findViewById<RecyclerView>(R.id.rcv_picpure)
        recycler.layoutManager = GridLayoutManager(this, 4)
        // lateinit because the adapter's click listener needs the tool and the tool needs the
        // adapter; it is assigned before the view is returned, and so before any click.
        lateinit var tool: AttachmentViewTool
        val adapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // Stored so that onActivityResult knows which widget the picked images belong to;
                // the gallery allows up to 9 images, the camera and compression.
                pendingTool = tool
                PictureSelector.create(this@ApprovalStartActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .compress(true)
                        .maxSelectNum(9)
                        .forResult(REQUEST_PICTURE)
            }
        })
        adapter.setPreviewMode(!isEditable(field))
        tool = AttachmentViewTool(field, idField, adapter)
        // On a rebuild the old tool's images move to the new tool and the map entry is replaced,
        // so picked images survive renderFields.
        attachmentTools[field.dataFieldName.orEmpty()]?.let {
            tool.medias.addAll(it.medias)
            adapter.setList(tool.medias)
        }
        attachmentTools[field.dataFieldName.orEmpty()] = tool
        recycler.adapter = adapter
        return view
    }

    /**
     * Ties an attachment widget to its name field and the matching id field, so an upload result lands in both.
     */
    class AttachmentViewTool(val field: ApprovalWidgetRsp.Field, val idField: ApprovalWidgetRsp.Field?, val adapter: GridImageAdapter) {
        /**
         * Local images picked for this widget, as shown in the grid; upload results go to the
         * fields, not into this list.
         */
        val medias = ArrayList<LocalMedia>()

        fun onUploaded(upload: UploadBean) {
            field.value = join(field.value, upload.fileNames)
            idField?.value = join(idField?.value, upload.fileIds)
        }

        /**
         * Joins the non-empty parts with commas: old "a.jpg" and added "b.jpg" give "a.jpg,b.jpg",
         * old null gives just "b.jpg", and both empty give "".
         */
        private fun join(old: String?, added: String?) = listOf(old, added).filter { !TextUtils.isEmpty(it) }.joinToString(",")
    }

    /**
     * Called by the presenter after a batch has uploaded; the tool passed with the request
     * identifies the widget to update.
     */
    override fun showUploadedAttachment(upload: UploadBean, tool: AttachmentViewTool) {
        tool.onUploaded(upload)
    }

    /**
     * The media type comes from the file extension, so "x.png" becomes "image/png", and the part
     * is sent under the form name "file".
     */
    private fun createFilePart(path: String): MultipartBody.Part {
        val file = File(path)
        val body = RequestBody.create("image/${file.extension}".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, body)
    }

    /**
     * Called when a choice picks a flow; the form is rebuilt after the listener has stored the choice.
     */
    fun updateFlowViews() {
        // Posted rather than run directly, so the views are not removed while the choice's own
        // click handling is still running.
        ll_widgets.post { renderFields() }
    }

    /**
     * Called when a choice picks an action; rebuilt the same way so required marks follow the choice.
     */
    fun updateActionViews() {
        ll_widgets.post { renderFields() }
    }

    /**
     * Sets the flag on every field with that name, which is what submit reads, and updates the
     * star on its view if one was rendered.
     */
    fun setFieldRequired(fieldName: String?, required: Boolean) {
        widgetRsp?.fields?.filter { it.dataFieldName == fieldName }?.forEach { it.required = required }
        fieldViews[fieldName.orEmpty()]?.findViewById<View?>(R.id.tv_star)?.setVisible(required)
    }

    private fun submit() {
        val fields = widgetRsp?.fields ?: return
        // Only fields that are visible, required and empty block the submit, and only the first
        // one is reported; hidden required fields are not checked.
        fields.firstOrNull { it.visible && it.required && TextUtils.isEmpty(it.value) }?.let {
            RxToast.info("请填写${it.displayName.orEmpty()}")
            return
        }
        // Sends every field, hidden ones included.
        mPresenter.confirmFlow(fields)
    }

    /**
     * null means the request failed and was reported; a reviewer list asks for the next handler first.
     */
    override fun showConfirmFlow(rsp: ConfirmFlowRspBean?) {
        if (rsp == null) return
        if (!rsp.selectUser.isNullOrEmpty()) {
            // Kept for the resubmit after a reviewer is picked: the server's flowData when it is
            // given, otherwise the form's own fields.
            flowData = rsp.flowData ?: widgetRsp?.fields
            // The reviewer screen's choice comes back under REQUEST_REVIEWER in onActivityResult.
            startActivityForResult<ApprovalReviewerListActivity>(REQUEST_REVIEWER, "selectUser" to ArrayList(rsp.selectUser))
            return
        }
        // No reviewer is needed, so the flow is complete and the caller gets RESULT_OK.
        RxToast.success("提交成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null response is ignored and cityList stays null, so the next province tap requests the
     * list again.
     */
    override fun showCityList(rsp: CityListRsp?) {
        if (rsp == null) return
        cityList = rsp
        showCityPicker()
    }

    override fun showLogPrintExport(rsp: LogPrintExportRsp?) {
        if (rsp == null) {
            RxToast.normal("导出失败！")
            return
        }
        // The download record uses the current time and a random UUID, with the size, name, path
        // and host taken from the export response, any of which may be null.
        startActivity<FileBrowserActivity>("DownloadInfoRsp" to DownloadInfoRsp(TimeUtils.formatTime(System.currentTimeMillis()),
                UUID.randomUUID().toString(), rsp.data?.fileLength, rsp.data?.fileName, rsp.data?.path, rsp.data?.host))
    }

    private fun export() {
        val fields = widgetRsp?.fields ?: return
        // The exportPDF field's value is the export id; workItemId is used only when that field is
        // missing or its value is null, not when the value is empty.
        val id = fields.firstOrNull { it.type == ApprovalWidgetType.exportPDF }?.value ?: workItemId.orEmpty()
        // 专项资金流程导出资金单，其余导出报销单
        if (fields.any { it.type.orEmpty().startsWith(ApprovalWidgetType.SpecialFunds) }) {
            // Any field whose type starts with the SpecialFunds prefix selects this path.
            mPresenter.loadExportRecord(id)
        } else {
            mPresenter.loadApprovalDetail(id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_PICTURE -> {
                val tool = pendingTool ?: return
                val picked = PictureSelector.obtainMultipleResult(data)
                if (picked.isEmpty()) return
                // Images join the grid before the upload; the uploaded names and ids reach the
                // fields later through showUploadedAttachment.
                tool.medias.addAll(picked)
                tool.adapter.setList(tool.medias)
                tool.adapter.notifyDataSetChanged()
                // Each image is sent from its compressed file when compression produced one, and
                // otherwise from its original path.
                mPresenter.uploadAttachments(picked.map { createFilePart(if (it.isCompressed) it.compressPath else it.path) }, tool)
            }
            REQUEST_REVIEWER -> {
                val user = data.getSerializableExtra("selectUser") as? ConfirmFlowRspBean.SelectUser ?: return
                val fields = flowData ?: return
                // The chosen user's id and name go into every single-select id and name field of
                // flowData, and then the same list is confirmed again, which may ask for another
                // reviewer.
                fields.filter { it.type == ApprovalWidgetType.singleSelectId }.forEach { it.value = user.UserId }
                fields.filter { it.type == ApprovalWidgetType.singleSelectName }.forEach { it.value = user.Name }
                mPresenter.confirmFlow(fields)
            }
        }
    }

    /**
     * mEditTv runs the export and is visible only when the form has an exportPDF field.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.tv_submit -> submit()
            R.id.mEditTv -> export()
        }
    }

    companion object {
        /**
         * The two codes only need to differ so that onActivityResult can tell the picture and
         * reviewer results apart.
         */
        private const val REQUEST_PICTURE = 188
        private const val REQUEST_REVIEWER = 14
    }
}
