/*
 * Applies the option picked in the choice sheet. It switches the activity between flow views and
 * action views, and toggles whether the associated field is required. It then writes the choice
 * into the text view and the field value.
 */
package com.vellevex.project.ui.activity

import android.text.TextUtils

import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.ApprovalWidgetType
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment

class ChoiceSelectionListener(private val listener: ChoiceClickListener) : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
    override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
        // Expects a non-empty selection, because only the first item is read; a null name or id
        // becomes an empty string.
        val name = dataSet.toList()[0].name.orEmpty()
        val id = dataSet.toList()[0].id.orEmpty()

        if (id.contains(ApprovalWidgetType.reimbursementId)) {       //报销流程
            listener.activity.updateFlowViews()
        } else {
            listener.activity.updateActionViews()
        }

        if (!TextUtils.isEmpty(listener.field.fieldAssociation)) {
            // The associated field becomes required when the name contains any of these three
            // values, and optional otherwise.
            if (name.contains(ApprovalWidgetType.processRegularSuggestDefaultValue) || name.contains(ApprovalWidgetType.addSalarySuggestDefaultValue) || name.contains(ApprovalWidgetType.lZAgreeValue)) {
                listener.activity.setFieldRequired(listener.field.fieldAssociation, true)
            } else {
                listener.activity.setFieldRequired(listener.field.fieldAssociation, false)
            }
        }

        listener.view.text = name
        listener.field.value = name

        // Radio-select fields store the id instead of the name, overwriting the value set just
        // above, while the view still shows the name.
        if (listener.field.type == ApprovalWidgetType.radioSelectId) {
            listener.field.value = id
        }
    }
}
