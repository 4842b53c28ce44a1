/*
 * Renders one evaluation group as a titled list of input rows and writes what the user enters back
 * into the group's bean. onViewCreated reads the serialized bean from the "item" argument and
 * passes it to setBean, which sets the title and calls addWidgets to inflate one row per child
 * node by its type: a 1–10 circle picker, a numeric field or a free-text field. Editable rows
 * update the child's grade and score in place and notify scoreChange. getValidationError later
 * scans the same child objects for required ones still blank. Views looked up by id are cached
 * until the view is destroyed.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.bean.InterviewEvaluteRsp

class InterviewEvaluteFragment : BaseFragment() {
    /**
     * Group bean shown by this fragment; its childNode entries are the same objects the rows edit,
     * so edits land in it with no separate save step.
     */
    private var bean: InterviewEvaluteRsp.EvaluteBean? = null

    /**
     * Container that receives the inflated rows; it is set in onViewCreated and stays null until
     * then.
     */
    private var widgetLayout: LinearLayout? = null

    private fun addWidgets(children: List<InterviewEvaluteRsp.EvaluteBean>?) {
        // Drops existing rows first, so a repeated call does not stack a second copy of each row.
        clearWidgets()
        children ?: return
        for (child in children) {
            var view: View? = null

            if (child.type == 0) {//打分类型
                view = createScoreView(child)
            } else if (child.type == 1) {//输入数字类型
                view = createTextFieldView(child)
            } else if (child.type == 2) {//输入文字类型
                view = createTextViewWeiget(child)
            }
            widgetLayout?.addView(view)
        }
    }

    fun createTextFieldView(item: InterviewEvaluteRsp.EvaluteBean): View {
        val textFieldView =
            LayoutInflater.from(context).inflate(R.layout.item_interview_evalute_textfield, null)
        val tv_title = textFieldView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = item.name
        val tv_star = textFieldView.findViewById<View>(R.id.tv_star)
        // The star marks required children, and nonull() also decides which blank children
        // getValidationError reports.
        tv_star.setVisible(item.nonull())
        val editText = textFieldView.findViewById<EditText>(R.id.et_field)
        editText.setText(item.grade)
        if (item.editable) {//可编辑
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val gd = editText.text.toString()
                    if (!TextUtils.isEmpty(gd)) {
                        // With a weight, the score is the entered value times the weight divided
                        // by 100, e.g. 80 with weight 50 gives 4000 / 100 = 40.0; without a weight
                        // the raw text becomes the score.
                        val score = if (item.weight == null) null else (gd.toFloat() * item.weight!!).toDouble() / 100.0
                        item.grade = gd
                        item.score = score?.toString() ?: gd
                        // tv_score is looked up on the fragment's root view through getCachedView,
                        // not inside this row.
                        getCachedView<TextView>(R.id.tv_score)!!.text = item.score
                    } else {
                        // Clearing the field empties both grade and score, so a required child
                        // counts as blank for validation.
                        item.grade = ""
                        item.score = ""
                        getCachedView<TextView>(R.id.tv_score)!!.text = item.score
                    }
                    // Fires on every text change, including when the field is cleared.
                    scoreChange?.onScoreChanged()

                }
            })
        } else {
            // Read-only rows keep the saved grade but show it as plain text, with no underline
            // background, no hint and no input.
            editText.background = null
            editText.isEnabled = false
            editText.hint = ""
        }
        return textFieldView
    }

    fun createTextViewWeiget(item: InterviewEvaluteRsp.EvaluteBean): View {
        val textView =
            LayoutInflater.from(context).inflate(R.layout.item_interview_evalute_textview, null)
        val tv_title = textView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = item.name
        val tv_star = textView.findViewById<View>(R.id.tv_star)
        tv_star.setVisible(item.nonull())
        val et_field = textView.findViewById<EditText>(R.id.et_field)
        et_field.setText(item.grade)
        if (item.editable) {//可编辑
            et_field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Free text carries no score; only grade is stored, on each change.
                    item.grade = et_field.text.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        } else {
            et_field.background = null
            et_field.isEnabled = false
            et_field.hint = ""
        }
        return textView
    }

    fun setBean(bean: InterviewEvaluteRsp.EvaluteBean?) {
        if (this.bean != bean) {
            this.bean = bean
        }
        val name = this.bean?.name
        // A null or empty name, or one containing "null", hides the group title instead of showing
        // it.
        if (name == null || name.contains("null") || TextUtils.isEmpty(name)) {
            val tv_group_title = getCachedView<RoundTextView>(R.id.tv_group_title)
            tv_group_title!!.visibility = View.GONE

        } else {
            val tv_group_title = getCachedView<RoundTextView>(R.id.tv_group_title)
            tv_group_title!!.text = this.bean?.name
        }
        val children = this.bean?.childNode
        // Null or empty children add no rows.
        if (children == null || children.isEmpty())
        else
            addWidgets(children)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_interview_evalute,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item =
            arguments!!.getSerializable("item")
        // widgetLayout has to be found before setBean, because addWidgets clears it through a
        // non-null assertion.
        widgetLayout = this.view?.findViewById<LinearLayout>(R.id.ll_weidgts_layout)
        setBean(item as InterviewEvaluteRsp.EvaluteBean?)
    }

    /**
     * Returns a message naming the group and the first required child, in childNode order, whose
     * grade is empty, or null when every required child has a grade; it reads the bean, so it
     * reflects edits made in the rows.
     */
    fun getValidationError(): String? {
        bean?.apply {
            childNode?.apply {
                forEach {
                    if (it.nonull() && TextUtils.isEmpty(it.grade)) {
                        return "${this@InterviewEvaluteFragment.bean?.name}中的${it.name}不能为空"
                    }
                }
            }
        }
        return null
    }

    /**
     * Listener called after each score or numeric-field change; the closures read this field when
     * they fire, so setting it any time before the user edits is enough.
     */
    var scoreChange: InterviewEvaluteScoreChange? = null

    fun clearWidgets() {
        // Needs widgetLayout, so it can only run after onViewCreated has set it.
        widgetLayout!!.removeAllViews()
    }

    fun createScoreView(item: InterviewEvaluteRsp.EvaluteBean): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_interview_evalute_score, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        tv_title.text = item.name
        val tv_star = view.findViewById<View>(R.id.tv_star)
        tv_star.setVisible(item.nonull())
        val tv_business_score = view.findViewById<TextView>(R.id.tv_business_score)
        tv_business_score.text = item.score
        // A saved grade must parse as an integer, and only values 1–10 have a circle to highlight.
        if (!TextUtils.isEmpty(item.grade)) {
            val grade = item.grade!!
            setValueBackground(grade.toInt(), true, view)
        }
        if (item.editable) {//可编辑
            // Each of the ten circles picks its own value; tapping the selected circle again
            // clears the grade (see selectGrade).
            for (i in 1..10) {
                val valueTextView = getValueTextView(i, view)
                valueTextView?.apply {
                    setOnClickListener {
                        item.grade = selectGrade(item.grade, i, view)
                        if (TextUtils.isEmpty(item.grade) || item.weight == null) {
                            item.score = item.grade
                            tv_business_score.text = item.score
                        } else {
                            // The score is grade times weight divided by 10, e.g. grade 7 with
                            // weight 20 gives 140 / 10 = 14.0.
                            val score = item.grade!!.toFloat() * item.weight!!.toFloat() / 10F
                            item.score = score.toString()
                            tv_business_score.text = item.score
                        }
                        scoreChange?.onScoreChanged()
                    }
                }
            }
        }

        val ll_ball = view.findViewById<LinearLayout>(R.id.ll_ball)
        // hideBall hides only the circle row; the title and score stay visible.
        if (item.hideBall) {
            ll_ball.visibility = View.GONE
        }

        return view
    }

    interface InterviewEvaluteScoreChange {
        fun onScoreChanged()
    }

    private fun getValueTextView(value: Int, view: View): TextView? {
        // Values outside 1–10 have no circle and give null, which callers skip with ?.
        if (value < 1 || value > 10) return null
        when (value) {
            1 -> return view.findViewById<TextView>(R.id.tv_value1)
            2 -> return view.findViewById<TextView>(R.id.tv_value2)
            3 -> return view.findViewById<TextView>(R.id.tv_value3)
            4 -> return view.findViewById<TextView>(R.id.tv_value4)
            5 -> return view.findViewById<TextView>(R.id.tv_value5)
            6 -> return view.findViewById<TextView>(R.id.tv_value6)
            7 -> return view.findViewById<TextView>(R.id.tv_value7)
            8 -> return view.findViewById<TextView>(R.id.tv_value8)
            9 -> return view.findViewById<TextView>(R.id.tv_value9)
            10 -> return view.findViewById<TextView>(R.id.tv_value10)
        }
        return null
    }

    private fun setValueBackground(value: Int, isSelect: Boolean, view: View) {
        val valueTextView = getValueTextView(value, view)
        valueTextView?.apply {
            if (isSelect) {
                setBackgroundResource(R.drawable.bg_circle_interview_select)
            } else {
                setBackgroundResource(R.drawable.bg_circle_interview_normal)
            }
        }
    }

    private fun selectGrade(lastGrade: String?, grade: Int, view: View): String {
        // A blank previous grade becomes -1 so that it takes the first branch.
        val lg = if (!TextUtils.isEmpty(lastGrade)) lastGrade!!.toInt() else -1
        // With no earlier pick, only the new circle is highlighted and nothing needs resetting.
        if (lg < 1) {
            setValueBackground(grade, true, view)
        } else {
            // Tapping the current grade toggles it off, e.g. last "4" and a tap on 4 unhighlight 4
            // and return "".
            if (grade == lg) {
                setValueBackground(grade, false, view)
                return ""
            } else {
                // Switching grades repaints all ten circles so only the new one stays selected,
                // e.g. last "4" and a tap on 7 leave only 7 highlighted and return "7".
                for (i in 1..10) {
                    setValueBackground(i, grade == i, view)
                }
            }
        }
        return grade.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views stops getCachedView from returning views of the destroyed
        // hierarchy once the view is recreated.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View?>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Memoizes findViewById on the fragment's root view by id; a null result is not kept and is
     * retried on the next call. The cast to T is unchecked, so the caller's type must match the
     * real view.
     */
    fun <T : View?> getCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        if (viewCache!![id] == null) {
            viewCache!![id] = view?.findViewById(id)
        }
        return viewCache!![id] as T?
    }

}
