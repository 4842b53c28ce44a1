/*
 * Draws a section heading: a title label between a left and a right line view, inflated into this
 * LinearLayout. init looks up the three views and then applies the styled attributes through the
 * setters. forwordColor paints the title text and both line backgrounds with one color.
 */
package com.vellevex.project.widget

import android.app.Activity
import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vellevex.project.R

/**
 * 用于分节段的特殊Label
 */
class GJTSectionTitleView : LinearLayout {
    private lateinit var mContext: Context
    var mView: View? = null
    private var tv_title: AppCompatTextView? = null
    private var view_left: View? = null
    private var view_right: View? = null
    var title: String? = null
        set(value) {
            field = value
            tv_title?.text = value
        }

    /**
     * 0xff444444 is a Long literal; toInt keeps its low 32 bits, giving the opaque ARGB int
     * -12303292, which is also the fallback when the attribute is missing.
     */
    var forwordColor = 0xff444444.toInt() // 前景色
        set(value) {
            field = value
            tv_title?.setTextColor(value)
            view_left?.setBackgroundColor(value)
            view_right?.setBackgroundColor(value)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // The context must be an Activity; the cast throws otherwise.
        init(context as Activity, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mView = LayoutInflater.from(context).inflate(R.layout.gjt_view_section_title, this)
        mContext = context

        tv_title = mView?.findViewById(R.id.tv_title) as AppCompatTextView?
        view_left = mView?.findViewById(R.id.view_left)
        view_right = mView?.findViewById(R.id.view_right)

        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GJTSectionTitleView)
        title = typedArray.getString(R.styleable.GJTSectionTitleView_title)
        forwordColor = typedArray.getColor(R.styleable.GJTSectionTitleView_forwordColor, 0xff444444.toInt())
        typedArray.recycle()
    }
}
