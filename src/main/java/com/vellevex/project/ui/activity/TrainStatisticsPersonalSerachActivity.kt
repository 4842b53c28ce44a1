/*
 * Collects a person search filter made of a name, a department, a job and a score range, then
 * returns it to the caller as a result Intent. Department and job are chosen in
 * HumanSearchTreeActivity, which is started for a result with request codes 17 and 18.
 * onActivityResult stores the returned ids as one comma-joined string and shows the matching names
 * one per line. Text watchers mirror the name and the two scores from their EditTexts. Reset
 * clears views and properties together, while confirm sends all five values as string extras and
 * finishes.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.DivideLinearLayout
import com.vellevex.project.R

class TrainStatisticsPersonalSerachActivity : BaseActivity(), View.OnClickListener {

    var name: String = ""
    /**
     * Comma-joined ids from the department picker; empty until a result with a non-empty id list
     * arrives, and emptied again by reset.
     */
    private var deptId: String = ""
    private var jobId: String = ""
    /**
     * Raw score text exactly as typed; it is neither parsed nor range-checked here, so "" or any
     * typed string is sent unchanged.
     */
    var minScore: String = ""
    var maxScore: String = ""


    /**
     * Results are dispatched on the request code alone and applied whenever data is non-null. Each
     * branch replaces the stored ids and the shown names only when the returned id list is
     * non-empty, so an empty result keeps the previous choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 17: department picker, 18: job picker
        when (requestCode){
            17 -> {
                data?.let {
                    val deptIdList = it.getStringArrayListExtra("id")
                    val deptNameList = it.getStringArrayListExtra("name")
                    if (!deptIdList.isEmpty()) {
                        // Example: ids ["3","8"] with names ["A","B"] store "3,8" and show A and B
                        // on two lines.
                        deptId = FormatUtil.join(deptIdList, ",")
                        findViewById<TextView>(R.id.tv_dept).text = FormatUtil.join(deptNameList, "\n")
                    }
                }
            }
            18 -> {
                data?.let {
                    val jobIdList = it.getStringArrayListExtra("id")
                    val jobNameList = it.getStringArrayListExtra("name")
                    if (!jobIdList.isEmpty()) {
                        // Same joining as the department branch; ids go into jobId and names into
                        // tv_job.
                        jobId = FormatUtil.join(jobIdList, ",")
                        findViewById<TextView>(R.id.tv_job).text = FormatUtil.join(jobNameList, "\n")
                    }
                }
            }
        }
    }

    /**
     * One handler serves the back icon, confirm, reset and both picker rows; any other id does
     * nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id;
        when (id){
            R.id.mBackIv -> {
                finish();
            }
            // All five keys are always put, with "" for any value not set.
            R.id.tv_confrim -> {
                val data = Intent()
                data.putExtra("name",name)
                data.putExtra("dept_id",deptId)
                data.putExtra("job_id",jobId)
                data.putExtra("min_score",minScore)
                data.putExtra("max_score",maxScore)
                setResult(Activity.RESULT_OK,data)
                finish()
            }
            R.id.tv_reset -> {
                // Clearing the EditTexts also fires their watchers, which set name, minScore and
                // maxScore to "". Department and job have no watcher, so their ids have to be
                // cleared explicitly below.
                findViewById<TextView>(R.id.tv_dept).setText(null as CharSequence?)
                findViewById<TextView>(R.id.tv_job).setText(null as CharSequence?)
                findViewById<EditText>(R.id.et_name).setText(null as CharSequence?)
                findViewById<EditText>(R.id.et_min_score).setText(null as CharSequence?)
                findViewById<EditText>(R.id.et_max_score).setText(null as CharSequence?)
                deptId = ""
                jobId = ""
                name = ""
                minScore = ""
                maxScore = ""
            }
            // Request code 17 must match the onActivityResult branch that fills deptId; the picker
            // is opened with flag "1" and single selection.
            R.id.ll_dept -> {
                val intent = Intent(this,HumanSearchTreeActivity::class.java)
                intent.putExtra("flag","1")
                intent.putExtra("isMultiSelect",false)
                startActivityForResult(intent,17)
            }

            // Request code 18 must match the branch that fills jobId; the picker is opened with
            // flag "2".
            R.id.ll_job -> {
                val intent = Intent(this,HumanSearchTreeActivity::class.java)
                intent.putExtra("flag","2")
                intent.putExtra("isMultiSelect",false)
                startActivityForResult(intent,18)
            }
        }
    }

    /**
     * The layout must be set before initListeners, because every lookup there calls findViewById
     * on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_statistics_personal_serach)
        initListeners()
    }

    /**
     * Sets the fixed title text and shows the back icon, handing this activity to onClick2 so the
     * icon's click reaches the mBackIv branch of onClick.
     */
    fun initTitle() {
        (findViewById<View>(R.id.mTitleTv) as TextView).setText("高级查询")
        (findViewById<View>(R.id.mBackIv) as ImageView).apply {
            setVisible(true)
            onClick2(this@TrainStatisticsPersonalSerachActivity)
        }
    }

    fun initListeners() {
        initTitle()

        findViewById<RoundTextView>(R.id.tv_confrim).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tv_reset).setOnClickListener(this)
        // The DivideLinearLayout rows act as the buttons that open the pickers; tv_dept and tv_job
        // only display the results.
        findViewById<DivideLinearLayout>(R.id.ll_dept).setOnClickListener(this)
        findViewById<DivideLinearLayout>(R.id.ll_job).setOnClickListener(this)
        // Each watcher reads its own EditText's full text on every change, so its property always
        // matches the visible text, including "" after reset.
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               findViewById<EditText>(R.id.et_name).text.toString().let {
                   name = it
               }
            }

        })
        findViewById<EditText>(R.id.et_min_score).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.et_min_score).text.toString().let {
                    minScore = it
                }
            }

        })
        findViewById<EditText>(R.id.et_max_score).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.et_max_score).text.toString().let {
                    maxScore = it
                }
            }

        })
    }


}
