/*
 * Applies a confirmed SelectFragment choice to one field, showing the option's title through
 * updateFieldSelectText and storing its id as the item's data value.
 */
package com.vellevex.project.ui.activity

import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment

class FieldSelectSureListener(
    private val fragment: ProjectModuleGroupFragment,
    private val item: ProjectModuleGroupFragment.FieldSelectItem
) : SelectFragment.OnSureLinstener<ProjectModuleTool.ModuleSelectOption> {

    override fun onSure(dataSet: Set<ProjectModuleTool.ModuleSelectOption>) {
        // Only the first element of the set is used, and an empty set makes get(0) throw
        // IndexOutOfBoundsException.
        val selectOption = dataSet.toList().get(0)
        fragment.updateFieldSelectText(selectOption.title, item)
        item.dataItem?.value = selectOption.id
    }

}
