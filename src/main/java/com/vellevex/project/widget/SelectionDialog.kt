package com.vellevex.project.widget

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT

/**
 * Rows for the bottom selection sheets.
 */
object SelectionDialog {

    /**
     * a is the text shown, b the text on the right, c the id kept by the screen.
     */
    class SelectionDialogItem : BaseSelectT {
        var a: String = ""
        var b: String = ""
        var c: String = ""

        override fun name(): String = a

        override fun rightText(): String = b
    }
}
