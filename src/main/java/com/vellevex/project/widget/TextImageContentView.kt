/*
 * Builds a form block with a title, an optional name and time line, a text field or read-only
 * text, and a grid of picked images. Layout attributes are read once in init, then the picture
 * grid is wired, and reloadView copies the state held in item onto the child views. Callers change
 * item and call reloadView or reloadViewEditState to refresh. Picked media arrive in the hosting
 * Activity, which has to pass them to onChooseResult along with the request code.
 */
package com.vellevex.project.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.user.R.string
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

/**
 * Needs an Activity context: with any other Context, mContext stays null and init throws at
 * obtainStyledAttributes.
 */
class TextImageContentView : LinearLayout {

    protected var rcv_picture: RecyclerView? = null
    protected var mContext: Activity? = null
    protected var tv_title: AppCompatTextView? = null
    protected var tv_name: AppCompatTextView? = null
    protected var tv_time: AppCompatTextView? = null
    protected var tv_content: AppCompatTextView? = null
    protected var tv_star: AppCompatTextView? = null
    protected var et_content: AppCompatEditText? = null
    var mView: View? = null
    private var dialog: NormalSelectionDialog? = null
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Replaced by the max_picture_num attribute; the picker is only offered the slots still free
     * below this bound.
     */
    private var maxSelectNum = 4
    /**
     * Column count for both the grid and the gallery picker, from row_picture_num.
     */
    private var row_picture_num = 4
    var listener: TextImageContentViewListener? = null
    /**
     * A val, so the view always renders this one instance and callers edit its fields in place.
     */
    val item = TextImageContentItem()


    /**
     * Defaults used when the layout leaves show_content or show_picture unset.
     */
    private var show_content = true
    private var show_picture = true

    class TextImageContentItem {
        var title: String? = null
        var name: String? = null
        var time: String? = null
        var editMode: Boolean = true
        var content: String? = null
        var hint: String? = null
        var showStar: Boolean = true
        /**
         * Passed to forResult and matched in onChooseResult, so two of these views on one screen
         * need different codes to keep their results apart.
         */
        var requestCode: Int = 11112
        /**
         * Holds both newly picked and preloaded media; reloadPicRecycler hands this same list to
         * the adapter.
         */
        val selectList: ArrayList<LocalMedia> = ArrayList()

        /**
         * An entry counts as a new local file when compressPath is set, e.g. a camera shot
         * compressed by the picker.
         */
        fun getCompressedMedia(): List<LocalMedia> {
            val listNeedUpload = ArrayList<LocalMedia>()
            selectList.forEach {
                if (!TextUtils.isEmpty(it.compressPath)) {
                    listNeedUpload.add(it)
                }
            }
            return listNeedUpload
        }

        /**
         * An entry with no compressPath but a relativeUrl such as "a/b.jpg" yields that path;
         * entries with both empty appear in neither this list nor getCompressedMedia. The !!
         * cannot fail because isEmpty already excluded null.
         */
        fun getRemoteUrls(): List<String> {
            val listNeedUpload = ArrayList<String>()
            selectList.forEach {
                if (TextUtils.isEmpty(it.compressPath) && !TextUtils.isEmpty(it.relativeUrl)) {
                    listNeedUpload.add(it.relativeUrl!!)
                }
            }
            return listNeedUpload
        }
    }

    /**
     * Fired only around image previews, not for video or audio.
     */
    interface TextImageContentViewListener {
        fun onPreviewOpened(view: TextImageContentView)
        fun onPreviewClosed(view: TextImageContentView)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)

    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mView = LayoutInflater.from(context).inflate(R.layout.view_text_image, this)
        mContext = context as? Activity

        tv_title = mView?.findViewById(R.id.tv_title)
        tv_name = mView?.findViewById(R.id.tv_name)
        tv_time = mView?.findViewById(R.id.tv_time)
        tv_content = mView?.findViewById(R.id.tv_content)
        tv_star = mView?.findViewById(R.id.tv_star)
        et_content = mView?.findViewById(R.id.et_content)
        // Copies the layout's hint into item first so reloadView, which writes item.hint back,
        // keeps it instead of clearing it.
        item.hint = et_content?.hint?.toString()
        rcv_picture = mView?.findViewById(R.id.rcv_picpure)

        val a = mContext!!.obtainStyledAttributes(attrs, R.styleable.TextImageContentView)

        item.title = a.getString(R.styleable.TextImageContentView_titleText)
        // Local only: name and time visibility are set once here and default to hidden.
        val show_name_time = a.getBoolean(R.styleable.TextImageContentView_show_name_time, false)
        show_content = a.getBoolean(R.styleable.TextImageContentView_show_content, show_content)
        show_picture = a.getBoolean(R.styleable.TextImageContentView_show_picture, show_picture)
        item.showStar = a.getBoolean(R.styleable.TextImageContentView_nonull, false)
        maxSelectNum = a.getInt(R.styleable.TextImageContentView_max_picture_num, 4)
        row_picture_num = a.getInt(R.styleable.TextImageContentView_row_picture_num, 4)
        a.recycle()

        // Keeps item.content equal to the typed text; setText in reloadView also fires this and
        // writes the same value back.
        et_content?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                item.content = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Runs after the attributes are read so the column count and maximum take their values,
        // and before reloadView so the adapter exists.
        initPicRecycler()

        setViewVisiable(show_name_time, tv_name)
        setViewVisiable(show_name_time, tv_time)

        reloadView()
    }

    private fun initPicRecycler() {
        rcv_picture?.layoutManager = FullyGridLayoutManager(mContext, row_picture_num, GridLayoutManager.VERTICAL, false)
        rcv_picture?.isNestedScrollingEnabled = false
        imageAdapter = GridImageAdapter(mContext, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(mContext)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, which: Int) {
                        dialog?.dismiss()
                        if (which == 0) {
                            // Limit is the remaining room, e.g. maximum 4 with 1 already selected
                            // lets the picker return 3.
                            PictureSelector.create(mContext as Activity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                .previewImage(true)// 是否可预览图片
                                .maxSelectNum(maxSelectNum - item.selectList.size)// 最大图片选择数量
                                .forResult(item.requestCode)
                        } else if (which == 1) {
                            PictureSelector.create(mContext as Activity)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)
                                .previewImage(true)
                                .compress(true)
                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                .maxSelectNum(maxSelectNum - item.selectList.size)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(row_picture_num)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                .forResult(item.requestCode)
                        }
                    }
                })
                // A new dialog is built on every add tap and kept in the field so the item handler
                // can dismiss it.
                dialog = builder.build()
                val list = arrayListOf("拍摄", "从相册选择")
                dialog?.setDatas(list)
                dialog?.show()
            }
        })
        // item.editMode still has its default true here, so the grid starts editable until
        // reloadViewEditState updates it.
        imageAdapter?.setPreviewMode(!item.editMode)
        imageAdapter?.setSelectMax(maxSelectNum)
        rcv_picture?.adapter = imageAdapter

        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // position indexes selectList directly; the size check skips taps when nothing is
                // selected.
                if (item.selectList.size > 0) {
                    val media = item.selectList[position]
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        PictureConfig.TYPE_VIDEO -> PictureSelector.create(mContext as Activity)
                            .externalPictureVideo(media.path)
                        PictureConfig.TYPE_AUDIO -> PictureSelector.create(mContext as Activity)
                            .externalPictureAudio(media.path)
                        // The listener is told before and after the image preview is started.
                        PictureConfig.TYPE_IMAGE -> {
                            listener?.onPreviewOpened(this@TextImageContentView)
                            PictureSelector.create(mContext as Activity).externalPicturePreview(position, item.selectList)
                            listener?.onPreviewClosed(this@TextImageContentView)
                        }
                    }
                }
            }
        })
        // Delete callbacks only log the position; isFinishDelete always answers false.
        imageAdapter?.setmOnDeleteClickListener(object : GridImageAdapter.onDedelteClickListener {
            override fun onDeleteClick(p: Int) {
                Log.e("OnDeleteClick:", p.toString())
            }

            override fun isFinishDelete(number: Int): Boolean {
                return false
            }
        })
        // Asked once at setup: on grant the picture cache directory is cleared, on denial a toast
        // is shown. Each value emitted is cast to Boolean in onNext.
        RxPermissions(mContext as Activity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Any> {
                override fun onNext(t: Any) {
                    if (t as Boolean) {
                        PictureFileUtils.deleteCacheDirFile(mContext)
                    } else {
                        RxToast.info(resources.getString(string.picture_jurisdiction))
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    /**
     * GONE rather than INVISIBLE, so hidden parts take no space; a null view is ignored.
     */
    private fun setViewVisiable(visiable: Boolean, view: View?) {
        if (visiable) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Appends to the current selection rather than replacing it, then refreshes the grid; results
     * with another code or no data are ignored.
     */
    fun onChooseResult(requestCode: Int, data: Intent?) {
        if (requestCode == item.requestCode && data != null) {
            item.selectList.addAll(PictureSelector.obtainMultipleResult(data))

            reloadPicRecycler()
        }
    }

    /**
     * When selectList is empty nothing is sent to the adapter; otherwise the whole grid is
     * redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reloadPicRecycler() {
        if (imageAdapter != null) {
            if (item.selectList.isNotEmpty()) {
                imageAdapter?.setList(item.selectList)
                imageAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Pushes every field of item to the views, then the pictures and the edit state, in that
     * order.
     */
    fun reloadView() {
        tv_title?.text = item.title
        tv_content?.text = item.content
        et_content?.hint = item.hint
        et_content?.setText(item.content)

        reloadPicRecycler()

        reloadViewEditState()
    }

    fun reloadViewEditState() {
        // Edit mode shows the editor if show_content is set, hides the read-only text and shows
        // the star per item.showStar; read mode fills name and time and shows tv_content only if
        // show_content is set.
        if (item.editMode) {
            setViewVisiable(false, tv_content)
            setViewVisiable(show_content, et_content)
            setViewVisiable(item.showStar, tv_star)
        } else {
            tv_name?.text = item.name
            tv_time?.text = item.time
            tv_star?.visibility = View.GONE
            et_content?.visibility = View.GONE
            tv_content?.visibility = View.VISIBLE
            setViewVisiable(show_content, tv_content)
            setViewVisiable(false, et_content)
        }
        // The grid's visibility depends on show_picture in both modes; the adapter's preview mode
        // is the opposite of editMode.
        setViewVisiable(show_picture, rcv_picture)
        imageAdapter?.setPreviewMode(!item.editMode)
    }
}
