/*
 * Compound view that inflates a section title and a RecyclerView into itself, reads the title text
 * and colour from XML attributes, and sets the list up with a vertical layout and grey dividers.
 * Setting title or forwordColor, from XML or from code later, also updates the inner title view.
 * Callers attach their own adapter through rc_list.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.vellevex.project.R
import com.vellevex.project.widget.GJTSectionTitleView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ReviewDetailContentView : LinearLayout {
    var mView: View? = null
    private var tv_section_title: GJTSectionTitleView? = null
    var rc_list: RecyclerView? = null
    private lateinit var mContext: Context

    var title: String? = null
        set(value) {
            field = value
            tv_section_title?.title = value
        }

    var forwordColor: Int = Color.DKGRAY
        set(value) {
            field = value
            tv_section_title?.forwordColor = value
        }
    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        // The context is passed through as is, so any Context can build this view.
        init(mContext, attrs)
    }

    private fun init(mContext: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the layout to this LinearLayout, so mView refers to
        // this view itself.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_review_detail_content, this)
        this.mContext = mContext
        tv_section_title = mView?.findViewById(R.id.tv_section_title)
        rc_list = mView?.findViewById(R.id.rc_list)
        val typeArray = mContext.obtainStyledAttributes(attrs, R.styleable.ReviewDetailContentView)
        // These assignments go through the property setters, which push the XML values into the
        // title view found just above; a missing colour falls back to DKGRAY.
        title = typeArray.getString(R.styleable.ReviewDetailContentView_title)
        forwordColor = typeArray.getColor(R.styleable.ReviewDetailContentView_forwordColor, Color.DKGRAY)
        // The TypedArray has to be recycled once the attributes are read.
        typeArray.recycle()
        initRecyclerView()
    }

    fun initRecyclerView(){
        val manager = LinearLayoutManager(mContext)
        rc_list?.layoutManager = manager
        rc_list?.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext).color(Color.parseColor("#D8D8D8")).build())
    }

}
