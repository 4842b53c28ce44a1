/*
 * Selects which sections LogPrintContentAdapter shows for a printed row.
 */
package com.vellevex.project.ui.adapter

enum class LogPrintContentStyle{
    normal,problem,repeat
}
