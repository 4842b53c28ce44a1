/*
 * Shows one form row whose right side is either a read-only text view or an editable text field,
 * next to a left label and a required-field star. init looks up the views and passes the XML
 * attributes through the property setters. editable switches which right-side view is visible, and
 * right_text and hint are written to both views. et_right is public so callers can read the typed
 * input.
 */
package com.vellevex.project.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vellevex.project.R

/**
 * 标准的Text行
 */
class GJTTextFieldCell : LinearLayout {

    private lateinit var mContext: Activity
    var mView: View? = null

    private var tv_left: AppCompatTextView? = null
    private var tv_right: AppCompatTextView? = null
    var et_right: AppCompatEditText? = null
    private var tv_star: AppCompatTextView? = null

    var left_text: String? = null
        set(value) {
            field = value
            tv_left?.text = value
        }

    var right_text: String? = null
        set(value) {
            field = value
            tv_right?.text = value
            tv_right?.setTextColor(Color.parseColor("#757575"))
            et_right?.setText(value)
        }

    var hint: String? = null
        set(value) {
            field = value
            tv_right?.text = value
            tv_right?.setTextColor(Color.parseColor("#dddddd"))
            et_right?.hint = value
        }

    var nonull: Boolean = false
        set(value) {
            field = value
            tv_star?.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Exactly one of et_right and tv_right is visible: editable true shows the field, false shows
     * the label; the star needs nonull set first, as in init's order.
     */
    var editable = false
        set(value) {
            field = value
            tv_star?.visibility = if (editable && nonull) View.VISIBLE else View.GONE
            // Every assignment to editable, even of the same value, empties the field, so set
            // right_text after editable to keep a value in it.
            et_right?.setText(null)
            et_right?.visibility = if (editable) View.VISIBLE else View.GONE
            tv_right?.visibility = if (editable) View.GONE else View.VISIBLE
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // The context must be an Activity; the cast throws otherwise.
        init(context as Activity, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mView = LayoutInflater.from(context).inflate(R.layout.gjt_cell_text_field, this)
        mContext = context as Activity

        tv_left  = mView?.findViewById(R.id.tv_left) as AppCompatTextView?
        tv_right = mView?.findViewById(R.id.tv_right) as AppCompatTextView?
        tv_star  = mView?.findViewById(R.id.tv_star) as AppCompatTextView?
        et_right = mView?.findViewById(R.id.et_right) as AppCompatEditText?

        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GJTTextFieldCell)
        left_text = typedArray.getString(R.styleable.GJTRadioBoxCell_leftText)
        nonull = typedArray.getBoolean(R.styleable.GJTRadioBoxCell_nonull, false)
        editable = typedArray.getBoolean(R.styleable.GJTRadioBoxCell_editable, false)
        hint = typedArray.getString(R.styleable.GJTRadioBoxCell_hint)
        typedArray.recycle()
    }
}
