/*
 * Serializable edit modes that WorkTaskStartPresneter.toEditType picks from a server integer.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import java.io.Serializable

enum class WorkTaskStartEditType : Serializable {
    no,
    base,
    reply,
    evalute,
    has_evaluted
}
