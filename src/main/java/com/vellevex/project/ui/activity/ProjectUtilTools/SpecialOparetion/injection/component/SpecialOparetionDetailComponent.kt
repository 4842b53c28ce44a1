/*
 * Declares one method that accepts the detail activity for injection; an implementation does the
 * work.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.component

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionDetailActivity

interface SpecialOparetionDetailComponent {

    fun inject(activity: SpecialOparetionDetailActivity)

}
