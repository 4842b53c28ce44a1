/*
 * Declares one method that accepts the list activity for injection; an implementation does the
 * work.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.component

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionListActivity

interface SpecialOparetionListComponent {

    fun inject(activity: SpecialOparetionListActivity)

}
