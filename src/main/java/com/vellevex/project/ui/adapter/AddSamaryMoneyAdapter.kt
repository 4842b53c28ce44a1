/*
 * Shows a salary adjustment split as table rows of before and after values, each row read-only or
 * editable. parseItems builds eleven rows in a fixed order from a current JSON object and an
 * optional changed one. convert binds each row, replaces the recycled EditText's old TextWatcher
 * with a fresh one, and on every keystroke writes the text back into the item, recolours the row
 * and calls the value-changed listener. Summable rows show a signed difference; sumBeforeValues
 * and sumAfterValues total them, and toJsonString maps each serverKey to its afterValue for
 * submission.
 */
package com.vellevex.project.ui.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import android.widget.EditText
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import org.json.JSONObject

/**
 * 调薪拆分
 */
class AddSamaryMoneyAdapter : BaseQuickAdapter<AddSamaryMoneyAdapter.AddSamaryMoneyItem, BaseViewHolder>(
    R.layout.item_approval_add_salary,
    null
) {
    //value改变的监听
    private var valueChangedListener: addSamaryValueChanged? = null

    /**
     * One table row. Values are kept as text and parsed only when compared or totalled.
     */
    class AddSamaryMoneyItem {
        var sumable = false //是否可合计
        var editable = false
        var title = "" //表格行标题
        var beforeValue = "" //调薪前的值
        var afterValue = "" //表格调薪后的值

        var serverKey = "" //后端数据字段

        /**
         * Non-summable rows show no comparison; summable ones show formatDiff, e.g. before "100"
         * and after "150.5" give "+50.50".
         */
        fun getDisplayValue(): String {
            return if (sumable) {
                formatDiff(
                    beforeValue,
                    afterValue
                )
            } else
                ""
        }

        companion object {
            fun create(
                title: String,
                beforeValue: String?,
                afterValue: String?,
                sumable: Boolean,
                editable: Boolean,
                serverKey: String
            ): AddSamaryMoneyItem {
                val item = AddSamaryMoneyItem()
                item.title = title
                // Null values become empty text, so later isEmpty checks treat them as 0.
                item.beforeValue = beforeValue ?: ""
                item.afterValue = afterValue ?: ""
                item.sumable = sumable
                item.editable = editable
                item.serverKey = serverKey
                return item
            }

            /**
             * Returns after minus before; empty, null or unparseable text counts as 0, so "" to
             * "200" gives 200.0 and "abc" to "5" gives 5.0.
             */
            fun calcDiff(str1: String?, str2: String?): Float {
                val value1 =
                    if (TextUtils.isEmpty(str1)) 0f else (str1?.toFloatOrNull() ?: 0f)
                val value2 =
                    if (TextUtils.isEmpty(str2)) 0f else (str2?.toFloatOrNull() ?: 0f)
                return value2 - value1
            }

            /**
             * Only summable rows are added and an empty beforeValue counts as 0, e.g. "100", ""
             * and "50.5" total "150.50".
             */
            fun sumBeforeValues(list: List<AddSamaryMoneyItem>): String {
                var sum = 0f
                for (item in list) {
                    if (item.sumable) {
                        var value =
                            if (TextUtils.isEmpty(item.beforeValue)) 0f else item.beforeValue.toFloat()
                        sum += value
                    }
                }
                return formatValue(sum)
            }

            /**
             * Same rules as sumBeforeValues, applied to afterValue, except that text which does
             * not parse as a float counts as 0.
             */
            fun sumAfterValues(list: List<AddSamaryMoneyItem>): String {
                var sum = 0f
                for (item in list) {
                    // The rank title row is not summable, so it never enters either total.
                    if (item.sumable) {
                        val value =
                            if (TextUtils.isEmpty(item.afterValue)) 0f else (item.afterValue.toFloatOrNull() ?: 0f)
                        sum += value
                    }
                }
                return formatValue(sum)
            }

            /**
             * 从json对象解析items
             */
            fun parseItems(
                current: JSONObject?,
                other: JSONObject?,
                editable: Boolean
            ): List<AddSamaryMoneyItem> {
                // Rows are added in the order they are built, which sets the display order; only
                // the first row, the rank title, is not summable.
                val list = ArrayList<AddSamaryMoneyItem>()
                // Every row takes its before value from current alone and its after value from
                // other, falling back to current.
                val titleItem = create(
                    "职级",
                    getJsonString(current, "title"),
                    getJsonValue(current, other, "title"),
                    false,
                    editable,
                    "title"
                )
                val studyItem = create(
                    "学历工资",
                    getJsonString(current, "educationWage"),
                    getJsonValue(current, other, "educationWage"),
                    true,
                    editable,
                    "educationWage"
                )
                val titleItem1 = create(
                    "职称工资",
                    getJsonString(current, "titleWage"),
                    getJsonValue(current, other, "titleWage"),
                    true,
                    editable,
                    "titleWage"
                )
                val additionalItem = create(
                    "附加工资",
                    getJsonString(current, "additionalWage"),
                    getJsonValue(current, other, "additionalWage"),
                    true,
                    editable,
                    "additionalWage"
                )
                val postWageItem = create(
                    "职级工资",
                    getJsonString(current, "postWage"),
                    getJsonValue(current, other, "postWage"),
                    true,
                    editable,
                    "postWage"
                )

                val seniorityItem = create(
                    "年功工资",
                    getJsonString(current, "seniorityWage"),
                    getJsonValue(current, other, "seniorityWage"),
                    true,
                    editable,
                    "seniorityWage"
                )
                val presentationItem = create(
                    "兼项",
                    getJsonString(current, "concurrentTerm"),
                    getJsonValue(current, other, "concurrentTerm"),
                    true,
                    editable,
                    "concurrentTerm"
                )
                val projectItem = create(
                    "重大项目津贴",
                    getJsonString(current, "majorProjects"),
                    getJsonValue(current, other, "majorProjects"),
                    true,
                    editable,
                    "majorProjects"
                )
                val specialWageItem = create(
                    "专业组津贴",
                    getJsonString(current, "groupAllowance"),
                    getJsonValue(current, other, "groupAllowance"),
                    true,
                    editable,
                    "groupAllowance"
                )
                val spareHumanItem = create(
                    "储备人才",
                    getJsonString(current, "reserveTalents"),
                    getJsonValue(current, other, "reserveTalents"),
                    true,
                    editable,
                    "reserveTalents"
                )
                val remoteItem = create(
                    "驻外津贴",
                    getJsonString(current, "expatriateAllowance"),
                    getJsonValue(current, other, "expatriateAllowance"),
                    true,
                    editable,
                    "expatriateAllowance"
                )
                list.add(titleItem)
                list.add(studyItem)
                list.add(titleItem1)
                list.add(additionalItem)
                list.add(postWageItem)
                list.add(seniorityItem)
                list.add(presentationItem)
                list.add(projectItem)
                list.add(specialWageItem)
                list.add(spareHumanItem)
                list.add(remoteItem)
                return list
            }

            /**
             * Uses org.json getString, which requires the key to be present in a non-null object;
             * a null object gives empty text.
             */
            private fun getJsonString(json: JSONObject?, key: String): String {
                return if (json != null) (json.getString(key) ?: "") else ""
            }

            /**
             * The changed value wins when non-empty: current postWage "3000" with other postWage
             * "3500" gives "3500"; with other null, or its optString returning empty text, the
             * result is "3000".
             */
            private fun getJsonValue(
                current: JSONObject?,
                other: JSONObject?,
                key: String
            ): String {
                val now = current?.optString(key)
                val change = other?.optString(key)
                if (!TextUtils.isEmpty(change)) {
                    return change!!
                }
                return now ?: ""
            }

            /**
             * Always two decimals, e.g. 50.5 becomes "50.50"; String.format without a locale uses
             * the default locale's number format.
             */
            private fun formatValue(value: Float): String {
                return String.format("%.2f", value)
            }

            /**
             * Positive differences get a leading "+", negative ones keep the minus from
             * formatting, and exactly zero gives plain "0" with no decimals, e.g. "200" to "180"
             * gives "-20.00".
             */
            fun formatDiff(str1: String?, str2: String?): String {
                val diff = calcDiff(str1, str2)
                if (diff > 0f) {
                    return "+" + formatValue(diff)
                }
                if (diff < 0f) {
                    return formatValue(diff)
                }
                return "0"
            }

            /**
             * Every row is written, edited or not and summable or not, with its afterValue as
             * text; keys are serverKey values, so a repeated key keeps the later row's value,
             * though the eleven keys from parseItems all differ.
             */
            fun toJsonString(list: List<AddSamaryMoneyItem>): String {
                val map = HashMap<String, String?>()
                for (item in list) {
                    map[item.serverKey] = item.afterValue
                }
                val jsonStr = JSON.toJSONString(map)
                Log.e("调薪申请 json", jsonStr)
                return jsonStr
            }
        }
    }

    /**
     * 更新 after value的颜色
     */
    fun updateValueColor(holder: BaseViewHolder?, item: AddSamaryMoneyItem?) {
        // Summable rows compare by number, so "100" and "100.0" count as unchanged, and their
        // difference label is refreshed too; other rows compare the raw text.
        if (item?.sumable == true) {
            holder?.setText(R.id.tv_compare_value, item.getDisplayValue())
            val diff = AddSamaryMoneyItem.calcDiff(item.beforeValue, item.afterValue)
            if (diff == 0f) {
                setAfterValueColor(false, holder)
            } else {
                setAfterValueColor(true, holder)
            }
        } else {
            // With a null item both sides are null and compare equal, so it gets the unchanged
            // colour.
            if (item?.beforeValue == item?.afterValue) {
                setAfterValueColor(false, holder)
            } else {
                setAfterValueColor(true, holder)
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setValueChangedListener(listener: addSamaryValueChanged) {
        this.valueChangedListener = listener
    }

    /**
     * Called after each edit with the row whose afterValue has already been updated.
     */
    interface addSamaryValueChanged {
        fun onValueChanged(item: AddSamaryMoneyItem)
    }

    override fun convert(holder: BaseViewHolder?, item: AddSamaryMoneyItem?) {
        // Views are recycled, so the watcher left on this EditText by an earlier row is found
        // through the tag and removed before any text is set; otherwise setting this row's text
        // would fire it and write the value into the earlier row's item.
        val oldEdit: EditText? = holder?.getView(R.id.et_after_value)
        (oldEdit?.tag as? TextWatcher)?.let { oldEdit.removeTextChangedListener(it) }
        holder?.setText(R.id.tv_title, item?.title)
            ?.setText(R.id.tv_before_value, item?.beforeValue)
            ?.setText(R.id.tv_after_value, item?.afterValue)
            ?.setText(R.id.et_after_value, item?.afterValue)
        // Colours follow the freshly bound values before any new watcher is attached.
        updateValueColor(holder, item)

        // setGone's second argument means visible, so editable rows show the EditText and hide the
        // TextView, and read-only rows do the reverse.
        if (item?.editable == true) {
            holder?.setGone(R.id.tv_after_value, false)
            holder?.setGone(R.id.et_after_value, true)
            val editText: EditText? = holder?.getView(R.id.et_after_value)
            // Summable rows accept only digits with an optional sign and decimal point via
            // DigitsKeyListener(sign, decimal); the rank title row keeps its default input.
            if (item.sumable) {
                editText?.inputType = InputType.TYPE_CLASS_NUMBER
                val ll = DigitsKeyListener(true, true)
                editText?.keyListener = ll
            }
            // The watcher is also stored in the EditText's tag so the next convert on this holder
            // can detach it.
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Writes straight into the bound item, so the list later passed to the totals
                    // and toJsonString already holds the edit.
                    item?.afterValue = editText.text.toString()
                    updateValueColor(holder, item)
                    valueChangedListener?.onValueChanged(item!!)
                }

            }.also { editText.tag = it })
        } else {
            holder?.setGone(R.id.tv_after_value, true)
            holder?.setGone(R.id.et_after_value, false)
        }
    }

    /**
     * 改变调整后value的颜色
     */
    fun setAfterValueColor(change: Boolean, holder: BaseViewHolder?) {
        // Red marks a changed after value and dark text an unchanged one; both the TextView and
        // the EditText are coloured, since either may be the visible one.
        if (!change) { //没改变过
            holder?.setTextColor(R.id.tv_after_value, mContext.resources.getColor(R.color.text_dark))
            holder?.setTextColor(R.id.et_after_value, mContext.resources.getColor(R.color.text_dark))
        } else { //改变了，变成红色
            holder?.setTextColor(R.id.tv_after_value, mContext.resources.getColor(R.color.red_400))
            holder?.setTextColor(R.id.et_after_value, mContext.resources.getColor(R.color.red_400))
        }
    }

}
