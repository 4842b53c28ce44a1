/*
 * Compound row view showing a label, a value or hint, a required star and an arrow. init inflates
 * the row layout into this view, finds the child views, then pushes XML attributes through the
 * property setters, which write straight into those children. The child lookups must come first,
 * since the setters use safe calls and would otherwise do nothing. nonull and hint are set before
 * editable because the editable setter reads both.
 */
package com.vellevex.project.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vellevex.project.R

class GJTUserSelectCell : LinearLayout {
    public var left_text: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
            tv_left?.setText(field)
        }

    public var right_text: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
            tv_right?.setText(field)
            // A real value is drawn darker than the lighter colour the hint setter uses.
            tv_right?.setTextColor(Color.parseColor("#757575"))
        }

    public var hint: String? = null
        get() {
            // Falls back to a prompt built from the label: left_text "部门" gives "请选择部门", and a
            // null label gives "请选择null".
            if (TextUtils.isEmpty(field)) return "请选择" + left_text
            return field
        }
        set(value) {
            field = value
            // Writes the raw hint, possibly null, as the text; the label-based fallback reaches
            // the view only through the TextView hint set in the editable setter.
            tv_right?.setText(field)
            tv_right?.setTextColor(Color.parseColor("#dddddd"))
        }

    public var nonull: Boolean = false
        get() {
            return field
        }
        set(value) {
            field = value
            // Shows the star without checking editable, so whichever of nonull and editable is set
            // last decides whether the star shows.
            if (field) {
                tv_star?.visibility = View.VISIBLE
            } else {
                tv_star?.visibility = View.GONE
            }
        }

    public var editable = false
        get() = field
        set(value) {
            field = value
            if (field && nonull) {
                tv_star?.visibility = View.VISIBLE
            } else {
                tv_star?.visibility = View.GONE
            }
            if (field) {
                iv_arrow?.visibility = View.VISIBLE
            } else {
                iv_arrow?.visibility = View.GONE
            }
            if (field) {
                // The prompt hint appears only while the row is editable.
                tv_right?.hint = this.hint
            } else {
                tv_right?.hint = null
            }
        }


    private var tv_left: AppCompatTextView? = null
    private var tv_right: AppCompatTextView? = null
    private var iv_arrow: AppCompatImageView? = null
    private var tv_star: AppCompatTextView? = null

    var mView: View? = null
        get() = field
        set(value) {
            field = value
        }

    private lateinit var mContext: Context

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With this view as root, inflate attaches the layout and returns this view itself, so
        // mView is the cell, not a separate child.
        mView = LayoutInflater.from(context).inflate(R.layout.gjt_cell_user_select, this)
        mContext = context
        tv_left = mView?.findViewById(R.id.tv_left)
        tv_right = mView?.findViewById(R.id.tv_right)
        iv_arrow = mView?.findViewById(R.id.iv_arrow)
        tv_star = mView?.findViewById(R.id.tv_star)

        val a = mContext.obtainStyledAttributes(attrs, R.styleable.GJTUserSelectCell)

        left_text = a.getString(R.styleable.GJTUserSelectCell_leftText)
        nonull = a.getBoolean(R.styleable.GJTUserSelectCell_nonull, false)
        hint = a.getString(R.styleable.GJTUserSelectCell_hint)
        editable = a.getBoolean(R.styleable.GJTUserSelectCell_editable, false)
        a.recycle()

    }

}
