/*
 * Compound row view for a task score, made of a label, the score text, a hint line, a required
 * star and a SeekBar for picking the score. Properties write directly into the child views found
 * in init, and XML attributes are then applied through the setters. The SeekBar listener turns
 * each progress change into a half-point score that updates the text. Child lookups must run
 * before any attribute is applied, and editable comes after nonull because its setter reads it.
 */
package com.vellevex.project.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.vellevex.project.R
import net.qiujuer.genius.ui.widget.SeekBar

class GJTWorkTaskScoreCell : LinearLayout {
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
            tv_right?.setTextColor(Color.parseColor("#757575"))
        }

    /**
     * Unlike the score text, the hint has its own view and no fallback wording.
     */
    public var hint: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
            tv_hint?.setText(field)
        }

    public var nonull: Boolean = false
        get() {
            return field
        }
        set(value) {
            field = value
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
                // The SeekBar is the only control that sets the score from touch, so a
                // non-editable cell shows the score read-only.
                seekBar?.visibility = View.VISIBLE
            } else {
                seekBar?.visibility = View.GONE
            }
        }

    public var score: Float? = null
        get() = field
        set(value) {
            field = value
            // toString on a Float? gives "null" for null, and whole values keep a decimal: 4f
            // shows "4.0" and 3.5f shows "3.5".
            tv_right?.setText(field.toString())
        }

    private var tv_left: AppCompatTextView? = null
    private var tv_right: AppCompatTextView? = null
    private var tv_hint: AppCompatTextView? = null
    private var tv_star: AppCompatTextView? = null
    private var seekBar: SeekBar? = null

    var mView: View? = null
        get() = field
        set(value) {
            field = value
        }

    private lateinit var mContext: Context

    /**
     * Each constructor calls its matching super constructor and then runs init once.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mView = LayoutInflater.from(context).inflate(R.layout.gjt_cell_work_task_score, this)
        mContext = context
        tv_left = mView?.findViewById(R.id.tv_left)
        tv_right = mView?.findViewById(R.id.tv_right)
        tv_hint = mView?.findViewById(R.id.tv_hint)
        tv_star = mView?.findViewById(R.id.tv_star)
        seekBar = mView?.findViewById(R.id.seekbar)

        val a = mContext.obtainStyledAttributes(attrs, R.styleable.GJTWorkTaskScoreCell)

        left_text = a.getString(R.styleable.GJTWorkTaskScoreCell_leftText)
        nonull = a.getBoolean(R.styleable.GJTWorkTaskScoreCell_nonull, false)
        hint = a.getString(R.styleable.GJTWorkTaskScoreCell_hint)
        editable = a.getBoolean(R.styleable.GJTWorkTaskScoreCell_editable, false)
        // The attribute is spelled socre in the styleable; if it is absent it defaults to 0f, so
        // the text starts as "0.0".
        score = a.getFloat(R.styleable.GJTWorkTaskScoreCell_socre, 0f)
        a.recycle()

        // Registered after the attributes are applied; fromUser is ignored, so progress changes
        // made in code update score too.
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Progress is in half points; only whole and .5 scores are taken
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Each progress step is half a point: progress 7 gives 3.5, and 35 % 10 = 5 passes
                // the check; progress 8 gives 4.0 with remainder 0.
                val s: Float = progress / 2f
                // abs keeps negative progress working: -3 gives -1.5, and -15 % 10 = -5 is taken
                // as 5.
                val scoreAfter = Math.abs((s * 10).toInt() % 10)
                if (scoreAfter == 5 || scoreAfter == 0) {
                    score = s
                }

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

    }

}
