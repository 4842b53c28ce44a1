/*
 * Declares one inject method that accepts a KnowledgeActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.KnowledgeActivity

interface KnowledgeComponent {
    fun inject(activity: KnowledgeActivity)
}
