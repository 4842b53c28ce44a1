/*
 * Shows one interview candidate's evaluation and lets the business department, the HR side, or
 * both (evaluteType 1, 2 or 3) score it, then sends it as a draft ("0") or a final submit ("1").
 * onCreate reads the record id and type, and setupViews wires the clicks and asks the presenter to
 * load. showInterviewEvaluate, the view callback that receives the loaded data, fills in the
 * candidate info and decides editability from the apply state. It then binds the business and HR
 * beans and adds two group fragments whose score callbacks keep the total text views current.
 * Label toggles and the free-text field live on the presenter as flags and evaluteId.
 * submitEvalute reads these, the total text views and the current beans to build an
 * InterviewEvaluteSubmitReq.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.InterviewEvaluteRsp
import com.vellevex.project.bean.InterviewEvaluteSubmitReq
import com.vellevex.project.injection.component.DaggerInterviewEvaluteComponent
import com.vellevex.project.injection.module.InterviewEvaluteModule
import com.vellevex.project.mvp.contract.InterviewEvaluteContract
import com.vellevex.project.mvp.presenter.InterviewEvalutePresenter
import com.vellevex.project.ui.fragment.InterviewEvaluteFragment
import com.vellevex.project.ui.fragment.InterviewEvaluteGroupFragment
import com.luck.picture.lib.tools.ToastManage
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_interview_evalute.*

class InterviewEvaluteActivity : BaseMvpActivity<InterviewEvalutePresenter>(),
    InterviewEvaluteContract.View,
  View.OnClickListener {
  // Used both to load the evaluation and as applyUserId on submit; it stays empty when the intent
  // has no "id" extra.
  private var recordId = ""
  // Both sections use the same fragment class. Each instance is created with the activity so score
  // callbacks can be attached before it is added, and each receives its own bean.
  private val businessFragment = InterviewEvaluteGroupFragment()
  private val hrFragment = InterviewEvaluteGroupFragment()

  // 1 means business only, 2 means HR only, and 3 means both. With 3, updateBottomLayout always
  // disables input and back simply finishes.
  private var evaluteType: Int = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_interview_evalute)
    recordId = intent.getStringExtra("id") ?: ""
    evaluteType = intent.getIntExtra("evaluteType", 1)
    setupViews()
  }

  // Injects the presenter and attaches this view; setupViews and every click handler dereference
  // presenter, so this must have run first.
  override fun initViews() {
    DaggerInterviewEvaluteComponent
      .builder().activityComponent(activityComponent)
      .interviewEvaluteModule(InterviewEvaluteModule())
      .build().inject(this)
    presenter.attachView(this)
  }

  private fun initTitleBar() {
    (findViewById<View>(R.id.mTitleTv) as TextView).text = "面试评定"
    val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
    setVisible(mBackIv, true)
    mBackIv.onClick2(this)
  }

  private val businessTypeId = "492e4fe0-36c0-11ec-92b3-e0d55e4de687"
  private val hrTypeId = "6a38d68c-36c0-11ec-92b3-e0d55e4de687"

  private fun setupViews() {
    initTitleBar()
    // Any other type leaves both sections at their layout defaults.
    when (evaluteType) {
      1 -> {
        ll_business.visibility = View.VISIBLE
        ll_hr.visibility = View.GONE
      }
      2 -> {
        ll_business.visibility = View.GONE
        ll_hr.visibility = View.VISIBLE
      }
      3 -> {
        ll_business.visibility = View.VISIBLE
        ll_hr.visibility = View.VISIBLE
      }
    }
    tv_confrim.onClick2(this)
    tv_save.onClick2(this)
    ll_label1.onClick2(this)
    ll_label2.onClick2(this)
    ll_label3.onClick2(this)
    ll_label4.onClick2(this)
    ll_label5.onClick2(this)
    ll_label6.onClick2(this)
    tv_evalute_standerd1.onClick2(this)
    tv_evalute_standerd2.onClick2(this)
    // Every edit copies the whole field into presenter.evaluteId, which submitEvalute sends as the
    // HR item2.
    et_field.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        presenter.evaluteId = et_field.text.toString()
      }

      override fun afterTextChanged(s: Editable?) {
      }
    })
    // The response arrives through showInterviewEvaluate.
    presenter.loadEvalute(recordId)
  }

  // Set by bindEvaluteData from the loaded data; the fragments edit these objects and
  // submitEvalute flattens them.
  private var currentBusinessBean: InterviewEvaluteRsp.EvaluteBean? = null
  private var currentHrBean: InterviewEvaluteRsp.EvaluteBean? = null

  override fun onClick(v: View?) {
    when (v?.id) {

      R.id.tv_confrim -> {
        // 提交评定
        submitEvalute("1")
      }
      R.id.tv_save -> {
        submitEvalute("0")
      }
      R.id.ll_no_written, R.id.ll_written -> {
      }
      R.id.ll_label1 -> {
        // showSubmit is false whenever updateBottomLayout disabled input, so the labels become
        // read-only. Labels 1, 2 and 6 use checkbox images, while 3, 4 and 5 use radio images but
        // still toggle independently.
        if (!presenter.showSubmit) return // 不可编辑
        presenter.editable = !presenter.editable
        setCheckboxImage(presenter.editable, image_label_1)
        updateStandardContentVisibility()
      }
      R.id.ll_label2 -> {
        if (!presenter.showSubmit) return // 不可编辑
        presenter.commentRequired = !presenter.commentRequired
        setCheckboxImage(presenter.commentRequired, image_label_2)
        updateStandardContentVisibility()
      }
      R.id.ll_label3 -> {
        if (!presenter.showSubmit) return // 不可编辑
        presenter.scoreRequired = !presenter.scoreRequired
        setRadioImage(presenter.scoreRequired, image_label_3)
        updateStandardContentVisibility()
      }
      R.id.ll_label4 -> {
        if (!presenter.showSubmit) return // 不可编辑
        presenter.attachmentRequired = !presenter.attachmentRequired
        setRadioImage(presenter.attachmentRequired, image_label_4)
        updateStandardContentVisibility()
      }
      R.id.ll_label5 -> {
        if (!presenter.showSubmit) return // 不可编辑
        presenter.readOnly = !presenter.readOnly
        setRadioImage(presenter.readOnly, image_label_5)
        updateStandardContentVisibility()
      }
      // Label 6 is exclusive with labels 1-5. Selecting it clears them, hides the standard area
      // and empties the text, while deselecting it only flips the flag.
      R.id.ll_label6 -> {
        if (!presenter.showSubmit) return // 不可编辑
        presenter.submitted = !presenter.submitted
        setCheckboxImage(presenter.submitted, image_label_6)
        if (presenter.submitted) {
          clearAllLabels()
          ll_standerd_content.visibility = View.GONE
          // setText("") also fires the watcher, which sets evaluteId to "" before the explicit
          // reset on the next line.
          et_field.setText("")
          presenter.evaluteId = ""
        }
      }
      R.id.tv_evalute_standerd1 -> {
        ARouter.getInstance().build("/appcenter/web")
          .withString("title", "面试评价标准")
          .withString("url", "http://www.company.example/upload/standard.png")
          .navigation()
      }
      R.id.tv_evalute_standerd2 -> {
        // 标准
        ARouter.getInstance().build("/appcenter/web")
          .withString("title", "面试评价标准")
          .withString("url", "http://www.company.example/upload/standard.png")
          .navigation()
      }
      // Mirrors onBackPressed so the icon and the system back key behave the same way.
      R.id.mBackIv -> {
        // 底部按钮可见时提示是否暂存
        if (evaluteType == 3) {
          finish()
          return
        }
        if (rl_bottom_layout.visibility == View.VISIBLE) {
          showSaveDraftDialog()
        } else {
          finish()
        }
      }
      else -> {

      }
    }
  }

  // When the bottom bar is visible, back asks whether to save a draft instead of leaving at once.
  override fun onBackPressed() {
    if (evaluteType == 3) {
      super.onBackPressed()
      return
    }
    if (rl_bottom_layout.visibility == View.VISIBLE) {
      showSaveDraftDialog()
    } else {
      super.onBackPressed()
    }
  }

  // Maps the apply state to section editability: 0 means both, 1 means neither, 2 means HR only
  // and 3 means business only. For example, with state "2", isSectionApplicable(1) is false, so
  // business items become read-only. toInt throws on a non-numeric state.
  fun isSectionApplicable(type: Int): Boolean = when (presenter.state.toInt()) {
    0 -> true
    1 -> false
    2 -> type != 1
    3 -> type != 2
    else -> true
  }

  // Section validation runs for drafts as well, so an error in a fragment blocks saving a draft
  // too.
  fun submitEvalute(state: String) {
    // 组装submitData数据 提交
    val businessTotalScore = tv_business_score.text.toString()
    val hrTotalScore = tv_hr_score.text.toString()
    val submitReq = InterviewEvaluteSubmitReq()
    submitReq.applyUserId = recordId

    // The stored user id becomes assessorId on whichever section is sent.
    val userId = AppPrefsUtils.getString("userId")
    //1表示仅业务部门进行评价，2表示仅人力资源部进行评价，3标识业务部门和人力资源部门都要进行评价
    if (evaluteType == 1) {
      val error = businessFragment.validationError
      if (!TextUtils.isEmpty(error)) {
        RxToast.info(error!!)
        return
      }
      val rootBean = InterviewEvaluteSubmitReq.EvaluteRootBean()
      rootBean.assessorId = userId
      rootBean.state = state
      rootBean.total = businessTotalScore
      val submitDataList = buildSubmitItems(currentBusinessBean)
      rootBean.items = submitDataList
      submitReq.businessDept = rootBean
    }
    if (evaluteType == 2) {
      val error = hrFragment.validationError
      if (!TextUtils.isEmpty(error)) {
        RxToast.info(error!!)
        return
      }
      val rootBean = InterviewEvaluteSubmitReq.EvaluteRootBean()
      rootBean.assessorId = userId
      rootBean.state = state
      rootBean.total = hrTotalScore

      val submitDataList = buildSubmitItems(currentHrBean)
      rootBean.items = submitDataList
      // Only the HR section carries the label ids and the free text.
      rootBean.item1 = getSelectedLabelIds()
      rootBean.item2 = presenter.evaluteId
      submitReq.personnelDept = rootBean
    }

    // A final submit requires a positive total for the section this evaluator fills in.
    if (state == "1") {
      // Since zero totals are displayed as "", an untouched section fails the empty check rather
      // than the <= 0 check.
      if (evaluteType == 1 && (TextUtils.isEmpty(businessTotalScore) || businessTotalScore.toFloat() <= 0.0f)) {
        RxToast.info("请填写业务部门评分")
        return
      }
      if (evaluteType == 2 && (TextUtils.isEmpty(hrTotalScore) || hrTotalScore.toFloat() <= 0.0f)) {
        RxToast.info("请填写资源保障部评分")
        return
      }
    }
    // The presenter's outcome returns through showSubmitResult with this same state.
    presenter.submitEvalute(submitReq, state)
  }

  // When true, the fragments get the current beans; when false, they get the initial beans.
  private var written = true

  private var initialBusinessBean: InterviewEvaluteRsp.EvaluteBean? = null
  private var initialHrBean: InterviewEvaluteRsp.EvaluteBean? = null

  private fun setWrittenState(isWritten: Boolean) {
    written = isWritten
    updateWrittenState(written)
    bindEvaluteBeans(written)
  }

  // The two radio images are set to opposite values, so exactly one of them appears selected.
  private fun updateWrittenState(isWritten: Boolean) {
    setRadioImage(!isWritten, image_no_written)
    setRadioImage(isWritten, image_written)
  }

  private fun bindEvaluteBeans(isWritten: Boolean) {
    if (isWritten) {
      businessFragment.setBean(currentBusinessBean)
      hrFragment.setBean(currentHrBean)
    } else {
      businessFragment.setBean(initialBusinessBean)
      hrFragment.setBean(initialHrBean)
    }
  }

  private fun setRadioImage(selected: Boolean, imageView: ImageView) {
    if (selected) {
      imageView.setImageResource(R.drawable.yj_selected)
    } else {
      imageView.setImageResource(R.drawable.yj_normal)
    }
  }

  private fun setCheckboxImage(selected: Boolean, imageView: ImageView) {
    if (selected) {
      imageView.setImageResource(R.drawable.checkbox_select)
    } else {
      imageView.setImageResource(R.drawable.checkbox_normal)
    }
  }

  // Business input is open at states "0" and "3", and HR input at "0" and "2", matching
  // isSectionApplicable. For example, type 1 with state "2" disables input and hides the bottom
  // bar, so back finishes with no prompt.
  private fun updateBottomLayout(state: String) {
    when (evaluteType) {
      1 -> {
        if (state == "0" || state == "3") {
          setInputEnabled(true)
          rl_bottom_layout.visibility = View.VISIBLE
        } else {
          setInputEnabled(false)
          rl_bottom_layout.visibility = View.GONE
        }
      }
      2 -> {
        if (state == "0" || state == "2") {
          setInputEnabled(true)
          rl_bottom_layout.visibility = View.VISIBLE
        } else {
          setInputEnabled(false)
          rl_bottom_layout.visibility = View.GONE
        }
      }
      3 -> {
        setInputEnabled(false)
        rl_bottom_layout.visibility = View.GONE
      }
    }
  }

  // showSubmit is also the flag every label click checks.
  private fun setInputEnabled(enabled: Boolean) {
    presenter.showSubmit = enabled
    presenter.showSave = enabled
    et_field.isEnabled = enabled
  }

  // Null, empty or non-positive scores are shown as "", so "0" displays as blank. A non-numeric
  // score throws.
  fun setBusinessScore(score: String?) {
    if (!TextUtils.isEmpty(score) && score!!.toFloat() > 0) {
      tv_business_score.text = score
    } else {
      tv_business_score.text = ""
    }
  }

  fun setHrScore(score: String?) {
    if (!TextUtils.isEmpty(score) && score!!.toFloat() > 0) {
      tv_hr_score.text = score
    } else {
      tv_hr_score.text = ""
    }
  }

  override fun showInterviewEvaluate(data: InterviewEvaluteRsp?) {
    if (data == null) return
    tv_name.text = data.data?.user?.name
    tv_sex.text = data.data?.user?.sex
    tv_age.text = data.data?.user?.age
    tv_interview_job.text = data.data?.user?.postName
    tv_interview_time.text = data.data?.user?.interviewDate
    // The state must be stored before bindEvaluteData, because isSectionApplicable reads
    // presenter.state while the beans are bound.
    presenter.state = data.data?.user?.applyState ?: "0"
    updateBottomLayout(presenter.state)

    bindEvaluteData(data.data)

    // Reopens the standard area when restoreSelections turned on any of labels 1-5.
    if (hasAnyLabelSelected()) {
      ll_standerd_content.visibility = View.VISIBLE
    }

    // The callbacks write the recomputed totals into the text views that submitEvalute reads.
    businessFragment.setScoreChange(object : InterviewEvaluteFragment.InterviewEvaluteScoreChange {
      override fun onScoreChanged() {
        // tv_business_score 绑定score
        tv_business_score.text = calculateTotalScore(getBusinessFragment())
      }
    })
    hrFragment.setScoreChange(object : InterviewEvaluteFragment.InterviewEvaluteScoreChange {
      override fun onScoreChanged() {
        // tv_hr_score 绑定score
        tv_hr_score.text = calculateTotalScore(getHrFragment())
      }
    })
    // A null bean adds the fragment without arguments.
    addFragment(currentBusinessBean, businessFragment, R.id.ll_business_weigets)
    addFragment(currentHrBean, hrFragment, R.id.ll_hr_weigets)
    setWrittenState(written)
  }

  fun getBusinessFragment() = businessFragment
  fun getHrFragment() = hrFragment

  // 有标签1-5选中时，取消标签6并显示标准内容区域
  fun updateStandardContentVisibility() {
    // Only acts when something is selected; clearing all of labels 1-5 leaves the area visible and
    // label 6 unchecked.
    if (hasAnyLabelSelected()) {
      presenter.submitted = false
      setCheckboxImage(presenter.submitted, image_label_6)
      ll_standerd_content.visibility = View.VISIBLE
    }
  }

  // 检查标签1-5是否有被选中的
  fun hasAnyLabelSelected(): Boolean {
    return presenter.editable
      || presenter.commentRequired
      || presenter.scoreRequired
      || presenter.attachmentRequired
      || presenter.readOnly
  }

  // 获取所有选中标签的id，以逗号拼接成字符串
  // 约定顺序：1,2,3,4,5,6
  fun getSelectedLabelIds(): String {
    // For example, editable plus readOnly gives "1,5", and nothing selected gives "".
    val ids = mutableListOf<String>()
    if (presenter.editable) ids.add("1")
    if (presenter.commentRequired) ids.add("2")
    if (presenter.scoreRequired) ids.add("3")
    if (presenter.attachmentRequired) ids.add("4")
    if (presenter.readOnly) ids.add("5")
    if (presenter.submitted) ids.add("6")
    return if (ids.isNotEmpty()) ids.joinToString(",") else ""
  }

  // 清空标签1-5的选择
  fun clearAllLabels() {
    // Label 6 is not touched here; the label 6 handler manages that flag itself.
    presenter.editable = false
    setCheckboxImage(presenter.editable, image_label_1)
    presenter.commentRequired = false
    setCheckboxImage(presenter.commentRequired, image_label_2)
    presenter.scoreRequired = false
    setRadioImage(presenter.scoreRequired, image_label_3)
    presenter.attachmentRequired = false
    setRadioImage(presenter.attachmentRequired, image_label_4)
    presenter.readOnly = false
    setRadioImage(presenter.readOnly, image_label_5)
  }

  // The bean goes in as the serializable "item" argument, and the fragment is added into the given
  // container.
  private fun addFragment(
    evaluteBean: InterviewEvaluteRsp.EvaluteBean?,
    groupFragment: InterviewEvaluteGroupFragment,
    id: Int
  ) {
    val manager = supportFragmentManager
    val ft = manager.beginTransaction()
    if (evaluteBean != null) {
      val data = Bundle()
      data.putSerializable("item", evaluteBean)
      groupFragment.arguments = data
    }
    ft.add(id, groupFragment)
    ft.commit()
  }

  // Only sets flags to true and never clears them. Unknown ids are ignored, so "2,6" turns on just
  // commentRequired and submitted.
  private fun restoreSelections(currentHrBean: InterviewEvaluteRsp.EvaluteBean) {
    if (!TextUtils.isEmpty(currentHrBean.item1)) {
      val ids = currentHrBean.item1!!.split(",")
      for (id in ids) {
        when (id) {
          "1" -> {
            presenter.editable = true
            setCheckboxImage(presenter.editable, image_label_1)
          }
          "2" -> {
            presenter.commentRequired = true
            setCheckboxImage(presenter.commentRequired, image_label_2)
          }
          "3" -> {
            presenter.scoreRequired = true
            setRadioImage(presenter.scoreRequired, image_label_3)
          }
          "4" -> {
            presenter.attachmentRequired = true
            setRadioImage(presenter.attachmentRequired, image_label_4)
          }
          "5" -> {
            presenter.readOnly = true
            setRadioImage(presenter.readOnly, image_label_5)
          }
          "6" -> {
            presenter.submitted = true
            setCheckboxImage(presenter.submitted, image_label_6)
          }
        }
      }
    }
    if (!TextUtils.isEmpty(currentHrBean.item2)) {
      // setText triggers the watcher, so presenter.evaluteId picks up the restored text.
      et_field.setText(currentHrBean.item2)
    }
  }

  // A successful response finishes the activity for drafts and final submits alike, but only a
  // final submit toasts and sets RESULT_OK. On failure, a draft stays open with no message.
  override fun showSubmitResult(rsp: SimpleBeanRsp?, state: String) {
    if (rsp != null) {
      if (rsp.code.equals("success")) {
        if (state == "1") {
          RxToast.success("提交成功！")
          setResult(Activity.RESULT_OK)
        }
        finish()
      } else {
        if (state == "1") {
          if (!TextUtils.isEmpty(rsp.msg)) {
            ToastManage.s(this@InterviewEvaluteActivity, rsp.msg)
          } else {
            ToastManage.s(this@InterviewEvaluteActivity, "提交失败")
          }
        }
      }
    } else {
      if (state == "1") {
        ToastManage.s(this@InterviewEvaluteActivity, "提交失败")
      }
    }
  }

  // Flattens category → item two levels deep into submit rows, skipping categories with no
  // children. For example, categories holding 3 items and 0 items yield 3 rows. A null bean or an
  // empty top list gives null, and a missing grade or score becomes "".
  fun buildSubmitItems(bean: InterviewEvaluteRsp.EvaluteBean?): MutableList<InterviewEvaluteSubmitReq.EvaluteSubmitBean>? {
    if (bean != null && bean.childNode != null && bean.childNode.isNotEmpty()) {
      val submitList = ArrayList<InterviewEvaluteSubmitReq.EvaluteSubmitBean>()
      for (categoryBean in bean.childNode) {
        categoryBean.childNode?.takeIf { it.isNotEmpty() }?.forEach { item ->
          val submitBean = InterviewEvaluteSubmitReq.EvaluteSubmitBean()
          submitBean.normId = item.id
          submitBean.weight = item.weight
          if (!TextUtils.isEmpty(item.grade)) {
            submitBean.grade = item.grade
          } else {
            submitBean.grade = ""
          }
          if (!TextUtils.isEmpty(item.score)) {
            submitBean.score = item.score
          } else {
            submitBean.score = ""
          }
          submitList.add(submitBean)
        }
      }
      return submitList
    }
    return null
  }

  // Only the first entry of isWritten is read, and it needs at least two child nodes. Node type
  // "1" becomes the business bean and "2" the HR bean; other types are ignored. If these checks
  // fail, the current beans stay null and buildSubmitItems returns null.
  fun bindEvaluteData(data: InterviewEvaluteRsp.EvaluteDataBean?) {
    data?.isWritten?.takeIf { it.isNotEmpty() }?.first()?.let {
      if (it.childNode != null && it.childNode.isNotEmpty() && it.childNode.size >= 2) {
        for (bean in it.childNode) {
          if (bean.nodeType.equals("1")) {
            this.currentBusinessBean = bean
            setChildrenEditable(currentBusinessBean!!, isSectionApplicable(1))
            setBusinessScore(bean.score)
          }
          if (bean.nodeType.equals("2")) {
            this.currentHrBean = bean
            setChildrenEditable(currentHrBean!!, isSectionApplicable(2))
            restoreSelections(bean)
            setHrScore(bean.score)
          }
        }
      }
    }
  }

  // Only third-level items get the flag; the root and category nodes are left as they are.
  private fun setChildrenEditable(root: InterviewEvaluteRsp.EvaluteBean, editable: Boolean) {
    if (root.childNode == null || root.childNode.isEmpty()) return
    root.childNode.forEach { category ->
      category.childNode?.forEach { item ->
        item.editable = editable
      }
    }
  }

  // "Yes" saves a draft, which finishes the screen only if showSubmitResult reports success. "No"
  // leaves without saving.
  private fun showSaveDraftDialog() {
    val confirmBuilder = BaseDialog.Builder().setTitle("").setContent("是否暂存您已填写的信息?")
      .setBtn2Str("否")
      .setBtn2Listener(View.OnClickListener {
        AppDialogUtil.closeDialogSafe()
        finish()
      })
      .setBtn1Str("是")
      .setBtn1Listener(View.OnClickListener {
        AppDialogUtil.closeDialogSafe()
        submitEvalute("0")
      })
    AppDialogUtil.showDialog(presenter.context, confirmBuilder.build())
  }

  // Sums every item score under the fragment's bean and writes the result back to bean.score. For
  // example, 3.5 + 4.25 gives "7.75", and 2.0 + 3.0 gives "5" under the "0.##" pattern. A zero sum
  // stores and returns "". A bean without children returns "" and leaves bean.score unchanged, and
  // a non-numeric score throws.
  private fun calculateTotalScore(fragment: InterviewEvaluteGroupFragment): String {
    var result = ""
    if (fragment.bean?.childNode != null && fragment.bean?.childNode!!.isNotEmpty()) {
      var totalScore = 0.0
      for (categoryBean in fragment.bean?.childNode!!) {
        if (categoryBean.childNode != null && categoryBean.childNode.isNotEmpty()) {
          for (item in categoryBean.childNode) {
            if (!TextUtils.isEmpty(item.score)) {
              totalScore += item.score!!.toDouble()
            }
          }
        }
      }
      if (totalScore > 0) {
        val df = DecimalFormat("0.##")
        result = df.format(totalScore)
        fragment.bean?.score = result
      } else {
        fragment.bean?.score = ""
      }
    }
    return result
  }

}
