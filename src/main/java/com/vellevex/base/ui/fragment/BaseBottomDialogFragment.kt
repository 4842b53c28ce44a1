/*
 * Base fragment for dialogs that slide up from the bottom of the screen. onCreateDialog builds a
 * title-less dialog that closes on back or on a touch outside it. onCreateView inflates a shared
 * layout and hands it to the subclass through initViews. onResume then stretches the window to
 * full width at a fixed height and pins it to the bottom.
 */
package com.vellevex.base.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.vellevex.base.R

abstract class BaseBottomDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(activity!!, R.style.BottomDialog_NoTitle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This changes the host activity's window, not the dialog's, so the keyboard stays hidden
        // while this dialog is up.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog_NoTitle)
        val view = inflater.inflate(R.layout.fragment_base_dialog, container, false)
        initViews(view, savedInstanceState)
        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after onStart has shown the dialog, so this size and gravity
        // replace the window's defaults each time.
        val height = resources.getDimensionPixelSize(R.dimen.bottom_dialog_height)
        dialog!!.window!!.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
        }
    }

    protected abstract fun initViews(view: View, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
