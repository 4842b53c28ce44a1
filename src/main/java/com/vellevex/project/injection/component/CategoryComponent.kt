/*
 * Declares one inject method that accepts a CategoryActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.CategoryActivity

interface CategoryComponent {
    fun inject(activity: CategoryActivity)
}
