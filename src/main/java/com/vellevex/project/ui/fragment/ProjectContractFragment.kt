/*
 * Shows one contract's details in a fragment and lets the user switch its payment explanation
 * between read-only and editable. The contract arrives as the serialized "item" argument;
 * onViewCreated passes it to bindContract, which fills the text views and builds one attachment
 * section for each of three attachment fields. Each attachment field is a JSON string with
 * comma-separated "name" and "url" values; AttachmentViewTool splits it into image and non-image
 * entries, shows them in two RecyclerViews and opens a preview on tap. The activity must be set
 * before the view is created, because bindContract dereferences it with !!.
 */
package com.vellevex.project.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.base.utils.FormatUtil
import com.vellevex.project.R
import com.vellevex.project.bean.FileBean
import com.vellevex.project.bean.ProjectContractRsp
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.ui.adapter.FileAdapter
import com.vellevex.project.utils.FileUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.fragment_project_contract.*
import org.json.JSONObject

class ProjectContractFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the bound contract; bindContract compares against it with equals, so setting this
     * field directly makes a later bind with an equal contract do nothing.
     */
    @JvmField var contract: ProjectContractRsp.ContractBean? = null
    private var activity: Activity? = null
    private var editDelegate: ProjectContractEditDelegate? = null

    /**
     * Called only when the explanation leaves edit mode, with the text as it was typed.
     */
    interface ProjectContractEditDelegate {
        fun onSaveExplain(fragment: ProjectContractFragment, explain: String?)
    }

    /**
     * Does all its work in the constructor; when s is null or empty the two RecyclerViews are left
     * untouched, with no layout manager or adapter.
     */
    class AttachmentViewTool(s: String?, photoView: RecyclerView, fileView: RecyclerView, context: Activity) {
        private var photoAdapter: GridImageAdapter? = null
        private var fileAdapter: FileAdapter? = null
        private val photoList = ArrayList<LocalMedia>()
        private val fileList = ArrayList<FileBean>()
        private val maxCount = 100
        private var photoRecycler: RecyclerView? = photoView
        private var fileRecycler: RecyclerView? = fileView
        private var context: Activity? = context

        init {
            if (!TextUtils.isEmpty(s)) {
                // A string that is not valid JSON makes JSONObject throw, and nothing here catches
                // it, so the exception leaves bindContract.
                val jsonObject = JSONObject(s)
                // opt gives null for a missing key and the safe cast gives null for a non-string
                // value, so either case adds no entries.
                val nameStr = jsonObject.opt("name") as? String
                val urlStr = jsonObject.opt("url") as? String
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(urlStr)) {
                    val names = nameStr!!.split(",")
                    val urls = urlStr!!.split(",")
                    // Names and urls are paired by index: "a.jpg,b.pdf" with "u1,u2" gives one
                    // photo and one file. With unequal counts, such as 2 names and 3 urls, nothing
                    // is added, yet initViews still runs and shows empty lists.
                    if (names.size == urls.size) {
                        for (i in names.indices) {
                            val name = names[i]
                            val url = resolveFileUrl(urls[i])
                            // The split into photo and file is decided by the name, not the url.
                            if (FormatUtil.isImageFile(name)) {
                                photoList.add(FileUtil.createImageMedia(name, url))
                            } else {
                                fileList.add(FileBean(name, url, false, null, "", ""))
                            }
                        }
                    }
                }
                initViews()
            }
        }

        fun getFileAdapter(): FileAdapter? {
            return fileAdapter
        }

        /**
         * A value that contains an http or https scheme anywhere is returned as it is; any other
         * non-empty value gets a fixed server prefix; null or empty comes back unchanged.
         */
        private fun resolveFileUrl(url: String?): String? {
            if (!TextUtils.isEmpty(url)) {
                if (!url!!.contains("http://") && !url.contains("https://")) {
                    return "http://files.example:8083/app/file/" + url
                }
            }
            return url
        }

        private fun initViews() {
            // A three-column grid with nested scrolling off, so the list moves with the
            // surrounding scroll instead of scrolling on its own.
            photoRecycler?.layoutManager = FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            photoRecycler?.isNestedScrollingEnabled = false

            photoAdapter = GridImageAdapter(context, null)
            photoAdapter?.isPreviewMode = true
            photoAdapter?.setList(photoList)
            photoRecycler?.adapter = photoAdapter

            photoAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?) {
                    // Guards against a tap when there are no photos; position is an index into
                    // photoList, the same list handed to the adapter.
                    if (photoList.size > 0) {
                        val media = photoList[position]
                        // Only the results 1, 2 and 3 open a preview, for image, video and audio;
                        // any other value does nothing.
                        when (PictureMimeType.pictureToVideo(media.pictureType)) {
                            1 -> PictureSelector.create(context).externalPicturePreview(position, photoList, 27702) // 预览照片
                            2 -> PictureSelector.create(context).externalPictureVideo(media.path) // 预览视频
                            3 -> PictureSelector.create(context).externalPictureAudio(media.path) // 预览音频
                        }
                    }
                }
            })

            fileRecycler?.layoutManager = LinearLayoutManager(context)
            fileRecycler?.isNestedScrollingEnabled = false
            fileAdapter = FileAdapter()
            fileRecycler?.adapter = fileAdapter
            fileAdapter?.setNewData(fileList)
            // Reads the entry from the adapter's data, with a bounds check, rather than from
            // fileList.
            fileAdapter?.setOnItemClickListener { adapter, view, position ->
                getFileAdapter()?.apply {
                    if (data.size > position) {
                        var bean = data[position]
                        var name = bean.name
                        // The suffix is the text after the last dot: "report.final.pdf" gives
                        // "pdf", a name without a dot gives the whole name, and a null name gives
                        // an empty string.
                        var suffix = name?.split(".")?.last() ?: ""
                        // Entries with an empty url are not opened.
                        if (!TextUtils.isEmpty(bean.url)) {
                            PreviewFileActivity.startPreviewWithShare(context!!, bean.url!!, suffix, name?: "", true)
                        }
                    }
                }
            }
        }
    }

    /** The host screen, under the name ProjectContractActivity sets it by. */
    var hostActivity: Activity?
        get() = activity
        set(value) = setActivity(value)

    /**
     * Backing setter for hostActivity.
     */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_pay_expalin_title) {
            // The flag is flipped first, and then the typed text is copied into the contract, so
            // the text is stored on both transitions.
            contract!!.payExplainEditable = !contract!!.payExplainEditable
            contract!!.payExplain = et_pay_explain.text.toString()
            // The done icon is shown while editing and the edit icon otherwise.
            if (contract!!.payExplainEditable) {
                tv_pay_expalin_title.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.contract_done), null)
            } else {
                tv_pay_expalin_title.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.contract_edit), null)
            }
            et_pay_explain.isEnabled = contract!!.payExplainEditable
            // Entering edit mode makes the field focusable, focuses it and brings up the keyboard.
            if (contract!!.payExplainEditable) {
                et_pay_explain.isFocusable = true
                et_pay_explain.isFocusableInTouchMode = true
                et_pay_explain.requestFocus()
                val inputManager:InputMethodManager = et_pay_explain.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(2, 2)
            } else {
                // Leaving edit mode reports the text to the delegate; with no delegate the text
                // stays only in the contract.
                editDelegate?.apply {
                    onSaveExplain(this@ProjectContractFragment, contract!!.payExplain)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching; the value from the super call is not used.
        return inflater.inflate(R.layout.fragment_project_contract, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws when the fragment has no arguments. A null item while no contract is bound makes
        // bindContract a no-op, because null equals null.
        val item = arguments!!.getSerializable("item") as ProjectContractRsp.ContractBean?
        bindContract(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getContract(): ProjectContractRsp.ContractBean? {
        return contract
    }

    fun setEditDelegate(delegate: ProjectContractEditDelegate?) {
        editDelegate = delegate
    }

    /**
     * Rebinds only when the contract differs by equals, so a repeated call with the same contract
     * neither refreshes the views nor registers the click handler again.
     */
    fun bindContract(contract: ProjectContractRsp.ContractBean?) {
        if (this.contract != contract) {
            this.contract = contract
            tv_title.text = this@ProjectContractFragment.contract!!.title
            tv_project_name.text = this@ProjectContractFragment.contract!!.projectName
            tv_contract_partA.text = this@ProjectContractFragment.contract!!.partyA
            tv_service_type.text = this@ProjectContractFragment.contract!!.serviceTypeName
            tv_project_invest.text = this@ProjectContractFragment.contract!!.projectInvest
            tv_contract_amount.text = this@ProjectContractFragment.contract!!.agreementAmount
            tv_bid_time.text = this@ProjectContractFragment.contract!!.bidDate
            tv_contract_time.text = this@ProjectContractFragment.contract!!.signDate
            tv_start_time.text = this@ProjectContractFragment.contract!!.startDate
            tv_end_time.text = this@ProjectContractFragment.contract!!.endDate
            et_pay_explain.setText(this@ProjectContractFragment.contract!!.payExplain)

            // One section each for the bidding announcement, the award notice and the agreement
            // file; the tool instances are not kept.
            AttachmentViewTool(this@ProjectContractFragment.contract!!.biddingAnnounce,
                    rcv_picpure_bid_people,
                    rcv_file_bid_people, activity!!)

            AttachmentViewTool(this@ProjectContractFragment.contract!!.noticeAward,
                    rcv_picpure_notice_award,
                    rcv_file_notice_award, activity!!)

            AttachmentViewTool(this@ProjectContractFragment.contract!!.officialAgreementFile,
                    rcv_picpure_contract,
                    rcv_file_contract, activity!!)

            // The editable state comes from the contract, so the next tap on the title continues
            // from that state; the title icon is only changed in onClick.
            et_pay_explain.isEnabled = this@ProjectContractFragment.contract!!.payExplainEditable

            // The title view is paired with this fragment as its click listener; onClick acts only
            // on that view's id.
            onClick2(tv_pay_expalin_title, this)
        }
    }
}
