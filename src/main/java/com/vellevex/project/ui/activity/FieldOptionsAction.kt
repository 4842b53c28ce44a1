/*
 * Loads a field's select options into a bottom SelectFragment only when call() runs, by posting an
 * asynchronous UI-thread addItems with the FieldSelectItem's options cast to a mutable
 * ModuleSelectOption list.
 */
package com.vellevex.project.ui.activity

import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

internal class FieldOptionsAction(private val bottomFragment: SelectFragment<ProjectModuleTool.ModuleSelectOption>,
                                  private val fieldSelect: ProjectModuleGroupFragment.FieldSelectItem) : Action {

    override fun call() {
        Run.onUiAsync(Action {  bottomFragment.addItems(fieldSelect.options as MutableList<ProjectModuleTool.ModuleSelectOption>) })
    }

}
