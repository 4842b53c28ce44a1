/*
 * Edits one contract record received through the "bean" intent extra. fillViews copies the record
 * into the form and into three image grids, and the user can change dates, numbers and images. On
 * confirm the form is validated and the upload chain starts. uploadPictures1, uploadPictures2 and
 * uploadPictures3 each work out which images are new and send those one at a time through the
 * presenter. Each result comes back to showUploadResult, which sends the next file or moves on to
 * the next group. After group 3, submitContract builds the edited record, and
 * showContractSaveResult closes the screen with RESULT_OK. Each group N uses its own selectListN,
 * existingListN, needUploadN, uploadIndexN and uploadedUrlsN, and the group number travels with
 * every upload call so the result reaches the right set.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.injection.component.DaggerDataCabinetEditByContractComponent
import com.vellevex.project.injection.module.DataCabinetEditByContractModule
import com.vellevex.project.mvp.contract.DataCabinetEditByContractContract
import com.vellevex.project.mvp.presenter.DataCabinetEditByContractPresenter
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

import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_contract.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

/**
 * 资料柜合同编辑
 */
class DataCabinetEditByContractActivity :
    BaseMvpActivity<DataCabinetEditByContractPresenter>(),
    DataCabinetEditByContractContract.View,
    View.OnClickListener, OnDateSetListener {
    /**
     * Built once in initTimePicker and shared by the three date fields; pickerType records which
     * field opened it.
     */
    private var timePicker: TimePickerDialog? = null
    /**
     * Holds the most recently built source dialog so its item listener can dismiss it; every tap
     * on an add tile builds a new one and replaces this.
     */
    private var selectionDialog: NormalSelectionDialog? = null
    /**
     * Grid adapters for the three image groups; each one is bound to the matching selectListN in
     * initRecyclerViews.
     */
    private var pictureAdapter1 : GridImageAdapter? = null
    private var pictureAdapter2 : GridImageAdapter? = null
    private var pictureAdapter3 : GridImageAdapter? = null

    /**
     * Position in needUploadN of the file currently being sent; set to 0 when a group's upload
     * starts and advanced in showUploadResult.
     */
    private var uploadIndex1 = 0
    private var uploadIndex2 = 0
    private var uploadIndex3 = 0
    /**
     * Fallback record used when the intent has no "bean". Its zero times show as blank text in
     * fillViews, and its zero amount and total fail the confirm checks until the user edits them.
     */
    private var contract = ContractRsp(0L, 0L, 0L, 0, "", BaseConstant.textSix, "", "", "", "", 0.0, "")

    /**
     * Per-group limit: the picker is asked for at most maxSelectNum minus what the group already
     * holds, e.g. 4 - 3 = 1 more.
     */
    private val maxSelectNum = 4
    /**
     * What each grid shows: server images added by fillViews followed by images appended in
     * onActivityResult.
     */
    private val selectList1 = ArrayList<LocalMedia>()
    private val selectList2 = ArrayList<LocalMedia>()
    private val selectList3 = ArrayList<LocalMedia>()

    /**
     * Images already on the server, loaded in fillViews. The same bean objects are also put in
     * selectListN, so contains() can tell kept images from newly picked ones.
     */
    private val existingList1 = ArrayList<LocalMedia>()
    private val existingList2 = ArrayList<LocalMedia>()
    private val existingList3 = ArrayList<LocalMedia>()

    /**
     * Images in selectListN that are not in existingListN, recomputed on every submit; only these
     * are sent to the server.
     */
    private var needUpload1 = ArrayList<LocalMedia>()
    private var needUpload2 = ArrayList<LocalMedia>()
    private var needUpload3 = ArrayList<LocalMedia>()
    /**
     * Comma-joined relative URLs for one group. Kept server images come first, then the URLs
     * returned by uploads in the order they were sent.
     */
    private var uploadedUrls1 = ""
    private var uploadedUrls2 = ""
    private var uploadedUrls3 = ""

    /**
     * Ten years in milliseconds: 10*365*24*60*60*1000 = 315,360,000,000. It is used as the
     * picker's span before and after the current time.
     */
    private var timeRange = 10 * 365 * 24 * 60 * 60 * 1000L

    /**
     * Tells onDateSet which field the shared picker was opened for; it keeps the last value
     * between picks.
     */
    private var pickerType = ""
    private val timeTypeContract = "TYPETIME1"
    private val timeTypeStart = "TYPE_TIME2"
    private val timeTypeEnd = "TYPE_TIME3"

    /**
     * Group 1 step. Kept images are written first: existing [a,b] with selected [a,c] gives "a,"
     * and needUpload1 = [c]. c is then uploaded and its URL appended. Existing images the user
     * removed (b) simply drop out.
     */
    private fun uploadPictures1() {
        uploadedUrls1 = ""
        intersectMedia(existingList1,selectList1).forEach {
            uploadedUrls1 += "${it.relativeUrl},"
        }
        needUpload1 = excludeMedia(existingList1,selectList1)
        // Trim the trailing comma only when something was written. If nothing is kept and nothing
        // is new, the string stays "" and substring(0, -1) is never reached.
        if(needUpload1.isEmpty() && uploadedUrls1.isNotEmpty()){
            uploadedUrls1 = uploadedUrls1.substring(0,uploadedUrls1.length-1)
            uploadPictures2()
            return
        }
        // Only the first file is sent here; showUploadResult sends the rest, so a group's requests
        // go out one at a time in list order. The trailing 1 routes the reply back to group 1, and
        // compressPath is used because the picker was set to compress.
        if(needUpload1.size>0){
            uploadIndex1 = 0
            mPresenter.uploadContractFile(createImagePart(needUpload1[uploadIndex1].compressPath),1)
        }else{
            uploadPictures2()
        }
    }

    /**
     * Same steps as group 1 for the second image group; it ends by starting group 3.
     */
    private fun uploadPictures2() {
        uploadedUrls2 = ""
        intersectMedia(existingList2,selectList2).forEach {
            uploadedUrls2 += "${it.relativeUrl},"
        }
        needUpload2 = excludeMedia(existingList2,selectList2)
        if(needUpload2.isEmpty() && uploadedUrls2.isNotEmpty()){
            uploadedUrls2 = uploadedUrls2.substring(0,uploadedUrls2.length-1)
            uploadPictures3()
            return
        }

        // The trailing 2 routes this upload's reply to the group 2 branch of showUploadResult.
        if(needUpload2.size>0){
            uploadIndex2 = 0
            mPresenter.uploadContractFile(createImagePart(needUpload2[uploadIndex2].compressPath),2)
        }else{
            uploadPictures3()
        }
    }

    /**
     * Same steps for the third group; it is the last step before submitContract.
     */
    private fun uploadPictures3() {
        uploadedUrls3 = ""
        intersectMedia(existingList3,selectList3).forEach {
            uploadedUrls3 += "${it.relativeUrl},"
        }
        needUpload3 = excludeMedia(existingList3,selectList3)
        if(needUpload3.isEmpty() && uploadedUrls3.isNotEmpty()){
            uploadedUrls3 = uploadedUrls3.substring(0,uploadedUrls3.length-1)
            submitContract()
            return
        }
        // The trailing 3 routes this upload's reply to the group 3 branch, which calls
        // submitContract after the last file.
        if(needUpload3.size>0){
            uploadIndex3 = 0
            mPresenter.uploadContractFile(createImagePart(needUpload3[uploadIndex3].compressPath),3)
        }else{
            submitContract()
        }
    }

    /**
     * Builds the multipart part under the form field "file". The MIME subtype is taken from the
     * file extension, so "/x/a.jpg" gives "image/jpg".
     */
    private fun createImagePart(path: String): MultipartBody.Part {
        val file = File(path)
        // A path with no extension, e.g. "/x/photo", is sent as "image/png".
        val extension = file.extension.takeIf { it.isNotEmpty() } ?: "png"
        // toMediaTypeOrNull returns null rather than throwing if the built string is not a valid
        // media type.
        val requestBody = RequestBody.create("image/$extension".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }


    /**
     * Builds a fresh record from the validated form values and the three joined URL strings.
     * Arguments follow the same positional order as the default record, with the same
     * BaseConstant.textSix in the sixth slot.
     */
    private fun submitContract() {
        val newBean = ContractRsp(
            contract.contractTime,
            contract.contractStartTime,
            contract.contractEndTime,
            contract.total,
            contract.id,
            BaseConstant.textSix,
            contract.categoryId,
            uploadedUrls1,
            uploadedUrls2,
            uploadedUrls3,
            contract.amount,
            contract.explain
        )
        // The save reply arrives in showContractSaveResult.
        mPresenter.editByContract(newBean)
    }

    /**
     * Sets up three grids that differ only in their list, their adapter and their request code:
     * 188, 190 or 191. onActivityResult uses that code to route picked images. It ends by
     * requesting storage permission.
     */
    private fun initRecyclerViews() {
        // Four columns. Nested scrolling is turned off so the grid does not take part in nested
        // scrolling with an enclosing scrolling parent.
        recycler1.layoutManager = FullyGridLayoutManager(this,4,GridLayoutManager.VERTICAL,false)
        recycler1.isNestedScrollingEnabled = false
        // The add tile opens a two-entry dialog. Position 0 is the first entry at 220 (capture)
        // and position 1 the second (pick from album).
        pictureAdapter1 = GridImageAdapter(this,object :GridImageAdapter.onAddPicClickListener{
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByContractActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                        override fun onItemClick(button: Button, position: Int) {
                            // selectionDialog was assigned at 219 before show(), so it is set by
                            // the time an item can be tapped.
                            selectionDialog!!.dismiss()
                            when(position){
                                0->{
                                    // Camera capture of an image, compressed; the result comes
                                    // back to onActivityResult with code 188.
                                    PictureSelector.create(this@DataCabinetEditByContractActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .previewImage(true)
                                        .maxSelectNum(maxSelectNum-selectList1.size)
                                        .forResult(188)
                                }
                                1->{
                                    // Gallery multi-select of 1 up to the remaining slots, with
                                    // the in-gallery camera off; the result also returns with code
                                    // 188.
                                    PictureSelector.create(this@DataCabinetEditByContractActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .previewImage(true)
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .maxSelectNum(maxSelectNum-selectList1.size)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188)
                                }
                            }
                        }
                    })
                selectionDialog = builder.build()
                val list =  arrayListOf("拍摄","从相册选择")
                selectionDialog?.setDatas(list)
                selectionDialog?.show()
            }
        })


        // The adapter is given selectList1 itself; onActivityResult appends to that list and then
        // notifies the adapter.
        pictureAdapter1?.setList(selectList1)
        pictureAdapter1?.setSelectMax(maxSelectNum)
        recycler1.adapter = pictureAdapter1
        pictureAdapter1?.setOnItemClickListener(object :GridImageAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, v: View) {
                // Positions index into selectList1. The viewer is chosen from pictureType, which
                // fillViews sets to "image/png" for server images.
                if (selectList1.size > 0) {
                    val media = selectList1[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        PictureConfig.TYPE_VIDEO -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPictureVideo(media.path)
                        }
                        PictureConfig.TYPE_AUDIO -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPictureAudio(media.path)
                        }
                        PictureConfig.TYPE_IMAGE -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPicturePreview(position, selectList1)
                        }
                    }
                }
            }

        })

        // Second grid, same setup as the first; its picker results return with code 190.
        recycler2.layoutManager = FullyGridLayoutManager(this,4,GridLayoutManager.VERTICAL,false)
        recycler2.isNestedScrollingEnabled = false
        pictureAdapter2 = GridImageAdapter(this,object :GridImageAdapter.onAddPicClickListener{
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByContractActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                        override fun onItemClick(button: Button, position: Int) {
                            selectionDialog!!.dismiss()
                            when(position){
                                0->{
                                    PictureSelector.create(this@DataCabinetEditByContractActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .previewImage(true)
                                        .maxSelectNum(maxSelectNum-selectList2.size)
                                        .forResult(190)
                                }
                                1->{
                                    PictureSelector.create(this@DataCabinetEditByContractActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .previewImage(true)
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .maxSelectNum(maxSelectNum-selectList2.size)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(190)
                                }
                            }
                        }
                    })
                selectionDialog = builder.build()
                val list =  arrayListOf("拍摄","从相册选择")
                selectionDialog?.setDatas(list)
                selectionDialog?.show()
            }
        })
        pictureAdapter2?.setList(selectList2)
        pictureAdapter2?.setSelectMax(maxSelectNum)
        recycler2.adapter = pictureAdapter2
        pictureAdapter2?.setOnItemClickListener(object :GridImageAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, v: View) {
                if (selectList2.size > 0) {
                    val media = selectList2[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        PictureConfig.TYPE_VIDEO -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPictureVideo(media.path)
                        }
                        PictureConfig.TYPE_AUDIO -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPictureAudio(media.path)
                        }
                        PictureConfig.TYPE_IMAGE -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPicturePreview(position, selectList2)
                        }
                    }
                }
            }
        })


        // Third grid, same setup; its picker results return with code 191.
        recycler3.layoutManager = FullyGridLayoutManager(this,4,GridLayoutManager.VERTICAL,false)
        recycler3.isNestedScrollingEnabled = false
        pictureAdapter3 = GridImageAdapter(this,object :GridImageAdapter.onAddPicClickListener{
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@DataCabinetEditByContractActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                        override fun onItemClick(button: Button, position: Int) {
                            selectionDialog!!.dismiss()
                            when(position){
                                0->{
                                    PictureSelector.create(this@DataCabinetEditByContractActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .previewImage(true)
                                        .maxSelectNum(maxSelectNum-selectList3.size)
                                        .forResult(191)
                                }
                                1->{
                                    PictureSelector.create(this@DataCabinetEditByContractActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .previewImage(true)
                                        .compress(true)
                                        .minimumCompressSize(200)
                                        .maxSelectNum(maxSelectNum-selectList3.size)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(191)
                                }
                            }
                        }
                    })
                selectionDialog = builder.build()
                val list =  arrayListOf("拍摄","从相册选择")
                selectionDialog?.setDatas(list)
                selectionDialog?.show()
            }
        })
        pictureAdapter3?.setList(selectList3)
        pictureAdapter3?.setSelectMax(maxSelectNum)
        recycler3.adapter = pictureAdapter3
        pictureAdapter3?.setOnItemClickListener(object :GridImageAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, v: View) {
                if (selectList3.size > 0) {
                    val media = selectList3[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        PictureConfig.TYPE_VIDEO -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPictureVideo(media.path)
                        }
                        PictureConfig.TYPE_AUDIO -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPictureAudio(media.path)
                        }
                        PictureConfig.TYPE_IMAGE -> {
                            PictureSelector.create(this@DataCabinetEditByContractActivity).externalPicturePreview(position, selectList3)
                        }
                    }
                }
            }
        })
        // If storage permission is granted, the picker's cache files are deleted; if refused, a
        // toast is shown. Errors and completion are ignored.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(this@DataCabinetEditByContractActivity)
                        } else {
                            Toast.makeText(
                                this@DataCabinetEditByContractActivity,
                                getString(R.string.picture_jurisdiction),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Date-only picker whose OnDateSetListener is this activity, so every confirmed pick arrives
     * in onDateSet.
     */
    private fun initTimePicker(){
        val builder = TimePickerDialog.Builder()
        builder.setCallBack(this)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(true)
            .setMinMillseconds(System.currentTimeMillis()-timeRange)
            .setMaxMillseconds(System.currentTimeMillis()+timeRange)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(resources.getColor(R.color.common_red))
            .setType(Type.YEAR_MONTH_DAY)
            .setTitleStringId("")
            .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            .setWheelItemTextSize(12)

        timePicker = builder.build()
    }
    /**
     * Sets the title text and makes the back icon visible; taps on it go to onClick, which
     * finishes the activity.
     */
    private fun initTitleBar(){
        findViewById<TextView>(R.id.mTitleTv).text = "编辑"
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        backIv.onClick2(this)
    }


    /**
     * Order matters: the image lists are filled before initRecyclerViews, so each adapter is bound
     * to a list that already holds the server images.
     */
    private fun fillViews(){
        initTitleBar()
        et_amount.setText("${contract.amount}")
        // A time of zero or less is shown as blank. The confirm checks read this text, so a record
        // without a signing date must be given one before saving.
        tv_contract_time.text = if(contract.contractTime>0) TimeUtils.formatTime(contract.contractTime,TimeUtils.dateFormatYMD) else ""

        tv_start_time.text = if(contract.contractStartTime>0) TimeUtils.formatTime(contract.contractStartTime,TimeUtils.dateFormatYMD) else ""
        tv_end_time.text = if(contract.contractEndTime>0) TimeUtils.formatTime(contract.contractEndTime,TimeUtils.dateFormatYMD) else ""

        et_total_time.setText("${contract.total}")
        // Explain may be null in the record, so it falls back to "" for the edit text.
        et_explain.setText(contract.explain ?: "")

        // The stored value is split on commas and empty pieces are skipped, so "a.png,,b.png,"
        // gives two images. If the value is empty, the lists keep whatever they held.
        if(!TextUtils.isEmpty(contract.contractCoversImage)){
            val path = contract.contractCoversImage?.split(",")
            selectList1.clear()
            existingList1.clear()
            if(path!=null && path.isNotEmpty()){
                path.forEach {
                    if(!TextUtils.isEmpty(it)){
                        // relativeUrl keeps the stored value for re-submission, and path holds the
                        // resolved address the grid displays.
                        val bean = LocalMedia()
                        bean.relativeUrl = it
                        bean.mimeType = PictureMimeType.ofImage()
                        bean.path = ImageHostUtils.resolveImageUrl(it)
                        bean.pictureType = "image/png"
                        selectList1.add(bean)
                        // The same instance goes into both lists, which is what lets
                        // intersectMedia and excludeMedia match it later.
                        existingList1.add(bean)
                    }
                }
            }
        }
        // Same parsing for the second group's stored image string.
        if(!TextUtils.isEmpty(contract.signatureImage)){
            val path = contract.signatureImage?.split(",")
            selectList2.clear()
            existingList2.clear()
            if(path!=null && path.isNotEmpty()){
                path.forEach {
                    if(!TextUtils.isEmpty(it)){
                        val bean = LocalMedia()
                        bean.relativeUrl = it
                        bean.mimeType = PictureMimeType.ofImage()
                        bean.path = ImageHostUtils.resolveImageUrl(it)
                        bean.pictureType = "image/png"
                        selectList2.add(bean)
                        existingList2.add(bean)
                    }
                }
            }
        }
        // Same parsing for the third group's stored image string.
        if(!TextUtils.isEmpty(contract.paymentTermsImage)){
            val path = contract.paymentTermsImage?.split(",")
            selectList3.clear()
            existingList3.clear()
            if(path!=null && path.isNotEmpty()){
                path.forEach {
                    if(!TextUtils.isEmpty(it)){
                        val bean = LocalMedia()
                        bean.relativeUrl = it
                        bean.mimeType = PictureMimeType.ofImage()
                        bean.path = ImageHostUtils.resolveImageUrl(it)
                        bean.pictureType = "image/png"
                        selectList3.add(bean)
                        existingList3.add(bean)
                    }
                }
            }
        }
        // The three date fields and the confirm button all route to onClick.
        tv_contract_time.onClick2(this)
        tv_start_time.onClick2(this)
        tv_end_time.onClick2(this)
        tv_confrim.onClick2(this)

        initRecyclerViews()
        initTimePicker()
    }

    /**
     * Only RESULT_OK with data changes anything. The request code picks the group, and picked
     * images are appended after those already shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            when (requestCode) {
                188 -> {
                    data ?: return
                    selectList1.addAll(PictureSelector.obtainMultipleResult(data))
                    pictureAdapter1?.setList(selectList1)
                    pictureAdapter1?.notifyDataSetChanged()
                }
                190 -> {
                    data ?: return
                    selectList2.addAll(PictureSelector.obtainMultipleResult(data))
                    pictureAdapter2?.setList(selectList2)
                    pictureAdapter2?.notifyDataSetChanged()
                }
                191 -> {
                    data ?: return
                    selectList3.addAll(PictureSelector.obtainMultipleResult(data))
                    pictureAdapter3?.setList(selectList3)
                    pictureAdapter3?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Handles the back icon, the three date fields and the confirm button; any other id is
     * ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.mBackIv->{
                finish()
            }
            R.id.tv_contract_time->{
                pickerType = timeTypeContract
                // All three date fields reuse one picker and tag; only pickerType tells them
                // apart.
                timePicker?.show(supportFragmentManager, "year_month_day");
            }
            R.id.tv_start_time->{
                pickerType = timeTypeStart
                timePicker?.show(supportFragmentManager, "year_month_day");
            }
            R.id.tv_end_time->{
                pickerType = timeTypeEnd
                timePicker?.show(supportFragmentManager, "year_month_day");
            }
            // Confirm checks amount, signing date, the start/end pair and total, in that order. It
            // stops at the first failure with a toast and writes parsed values into contract
            // before any upload.
            R.id.tv_confrim->{
                val amount = et_amount.text.toString().trim()
                if(TextUtils.isEmpty(amount)){
                    RxToast.info("请输入合同金额")
                    return
                }
                // Text that is not a number, e.g. "abc", becomes 0.0 and is then rejected by the
                // next check.
                try {
                    contract.amount = amount.toDouble()
                }catch (e:Exception){
                    e.printStackTrace()
                    contract.amount = 0.0
                }
                if(contract.amount<=0){
                    RxToast.info("合同金额不能小于0元")
                    return
                }
                // Both the shown text and the stored time must be set.
                if(TextUtils.isEmpty(tv_contract_time.text) || contract.contractTime<=0){
                    RxToast.info("请选择合同签订日期")
                    return
                }

                // Start and end dates are optional as a pair. Both blank skips these checks; if
                // one is set, both are required. For example, start set with end blank shows the
                // end-date prompt.
                if(!(TextUtils.isEmpty(tv_start_time.text) && TextUtils.isEmpty(tv_end_time.text))){
                    if(TextUtils.isEmpty(tv_start_time.text) || contract.contractStartTime<=0){
                        RxToast.info("请选择开始日期")
                        return
                    }
                    if(TextUtils.isEmpty(tv_end_time.text) || contract.contractEndTime<=0){
                        RxToast.info("请选择结束日期")
                        return
                    }
                }

                val totalStr = et_total_time.text.toString().trim()
                // Text that is not an integer, e.g. "3.5" or "", becomes 0 and is rejected below.
                try {
                    contract.total = totalStr.toInt()
                }catch (e:Exception){
                    contract.total = 0
                }
                if(contract.total<=0){
                    RxToast.info("总工期不能小于0天")
                    return
                }
                // Explain is taken as typed, without trimming.
                contract.explain = et_explain.text.toString()

                // Group 1's string is reset inside uploadPictures1; groups 2 and 3 are also reset
                // in their own methods.
                uploadedUrls2 = ""
                uploadedUrls3 = ""
                uploadPictures1()
            }
        }
    }


    /**
     * Uses the "bean" extra when present, otherwise the default record, then fills the form from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_edit_by_contract)
        (intent.getSerializableExtra("bean") as ContractRsp?)?.let {
            contract = it
        }
        fillViews()
    }

    /**
     * Stores the pick in milliseconds and shows it formatted. The signing date has no bounds
     * check. A start after the stored end, or an end before the stored start, is refused, and the
     * old value and text stay. Equal start and end are allowed.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val text = TimeUtils.formatTime(millseconds,TimeUtils.dateFormatYMD)
        when(pickerType){
            timeTypeContract->{
                contract.contractTime = millseconds
                tv_contract_time.text = text
            }
            timeTypeStart->{
                if(contract.contractEndTime>0 && millseconds>contract.contractEndTime){
                    RxToast.info("开始时间不能大于结束时间")
                    return
                }
                contract.contractStartTime = millseconds
                tv_start_time.text = text
            }
            timeTypeEnd->{
                if(contract.contractStartTime>0 && millseconds<contract.contractStartTime){
                    RxToast.info("结束时间不能小于开始时间")
                    return
                }
                contract.contractEndTime = millseconds
                tv_end_time.text = text
            }
        }
    }

    /**
     * Builds the injection component, which sets mPresenter, then attaches this view; the upload
     * and save calls all go through that presenter.
     */
    override fun initViews() {
        DaggerDataCabinetEditByContractComponent.builder()
            .activityComponent(activityComponent)
            .dataCabinetEditByContractModule(DataCabinetEditByContractModule())
            .build()
            .inject(this);
        mPresenter.attachView(this)
    }

    /**
     * 取交集
     */
    private fun intersectMedia(m1:List<LocalMedia>,m2:List<LocalMedia>):List<LocalMedia>{
        // Keeps m1's order. contains() relies on LocalMedia equality, which matches here because
        // kept images are the same objects in both lists.
        val sames = ArrayList<LocalMedia>()
        m1.forEach {
            if(m2.contains(it)){
                sames.add(it)
            }
        }
        return sames
    }

    /**
     * 取差集，从m2中取出m1没有的
     */
    private fun excludeMedia(m1:List<LocalMedia>,m2:List<LocalMedia>):ArrayList<LocalMedia>{
        // Keeps m2's order, so new images upload in the order they appear in the grid.
        val list = ArrayList<LocalMedia>()
        m2.forEach {
            if(!m1.contains(it)){
                list.add(it)
            }
        }
        return list
    }
    /**
     * The reply's content is not read. The caller gets RESULT_OK and this screen closes.
     */
    override fun showContractSaveResult(bean: SimpleBeanRsp?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each URL is appended with a comma and the index advances. With two new images after kept
     * "a": "u1" gives "a,u1," and index 1 < 2, so the second is sent. "u2" gives "a,u1,u2," and
     * index 2, so the comma is trimmed to "a,u1,u2" and group 2 starts.
     */
    override fun showUploadResult(url: String?, index: Int) {
        when(index){
            1->{
                if(!TextUtils.isEmpty(url)){
                    uploadedUrls1 += "$url,"
                    uploadIndex1+=1
                    if(needUpload1.size<=uploadIndex1){
                        uploadedUrls1 = uploadedUrls1.substring(0,uploadedUrls1.length-1)
                        uploadPictures2()
                        return
                    }
                    mPresenter.uploadContractFile(createImagePart(needUpload1[uploadIndex1].compressPath),1)
                }

            }
            // Same handling for group 2; when its last file returns, group 3 starts.
            2->{
                if(!TextUtils.isEmpty(url)){
                    uploadedUrls2 += "$url,"
                    uploadIndex2+=1
                    if(needUpload2.size<=uploadIndex2){
                        uploadedUrls2 = uploadedUrls2.substring(0,uploadedUrls2.length-1)
                        uploadPictures3()
                        return
                    }
                    mPresenter.uploadContractFile(createImagePart(needUpload2[uploadIndex2].compressPath),2)
                }
            }

            // Same handling for group 3; when its last file returns, the edited record is
            // submitted.
            3->{
                if(!TextUtils.isEmpty(url)){
                    uploadedUrls3 += "$url,"
                    uploadIndex3+=1
                    if(needUpload3.size<=uploadIndex3){
                        uploadedUrls3 = uploadedUrls3.substring(0,uploadedUrls3.length-1)
                        submitContract()
                        return
                    }
                    mPresenter.uploadContractFile(createImagePart(needUpload3[uploadIndex3].compressPath),3)
                }
            }
        }
    }


}
