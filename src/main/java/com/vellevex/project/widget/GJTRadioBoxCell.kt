/*
 * Shows one form row with a left label, a right value or hint, a required-field star and an arrow,
 * inflated from a layout into this LinearLayout. The constructors all funnel into init, which
 * looks up the child views and then passes the XML attributes through the property setters, so the
 * same setters drive the views from XML and from code. The star and arrow visibility depend on
 * nonull and editable together, and right_text and hint share one text view.
 */
package com.vellevex.project.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vellevex.project.R

/**
 * 标准的RaioBox行
 */
class GJTRadioBoxCell : LinearLayout {

    /**
     * Constructors pass the context through as is, so any Context can build this cell.
     */
    private lateinit var mContext: Context
    /**
     * Inflating with this as root attaches the layout and returns this cell itself, so lookups
     * through mView search the cell's own children.
     */
    var mView: View? = null

    private var tv_left: AppCompatTextView? = null
    private var tv_right: AppCompatTextView? = null
    private var tv_star: AppCompatTextView? = null
    private var iv_arrow: AppCompatImageView? = null

    var left_text: String? = null
        set(value) {
            field = value
            tv_left?.text = value
        }

    /**
     * Shares tv_right with hint; whichever setter runs last decides the text and its color,
     * #757575 for a value and #dddddd for a hint.
     */
    var right_text: String? = null
        set(value) {
            field = value
            tv_right?.text = value
            tv_right?.setTextColor(Color.parseColor("#757575"))
        }

    var hint: String? = null
        set(value) {
            field = value
            tv_right?.text = value
            tv_right?.setTextColor(Color.parseColor("#dddddd"))
        }

    var nonull: Boolean = false
        set(value) {
            field = value
            tv_star?.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * The star shows only when both flags are true, so nonull must be set first; for example
     * nonull true followed by editable false leaves the star gone.
     */
    var editable = false
        set(value) {
            field = value
            tv_star?.visibility = if (editable && nonull) View.VISIBLE else View.GONE
            iv_arrow?.visibility = if (editable) View.VISIBLE else View.GONE
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Every constructor path reaches this call.
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mView = LayoutInflater.from(context).inflate(R.layout.gjt_cell_radio_box, this)
        mContext = context

        tv_left  = mView?.findViewById(R.id.tv_left) as AppCompatTextView?
        tv_right = mView?.findViewById(R.id.tv_right) as AppCompatTextView?
        iv_arrow = mView?.findViewById(R.id.iv_arrow) as AppCompatImageView?
        tv_star  = mView?.findViewById(R.id.tv_star) as AppCompatTextView?

        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GJTRadioBoxCell)
        left_text = typedArray.getString(R.styleable.GJTRadioBoxCell_leftText)
        nonull = typedArray.getBoolean(R.styleable.GJTRadioBoxCell_nonull, false)
        editable = typedArray.getBoolean(R.styleable.GJTRadioBoxCell_editable, false)
        hint = typedArray.getString(R.styleable.GJTRadioBoxCell_hint)
        typedArray.recycle()
    }

}
