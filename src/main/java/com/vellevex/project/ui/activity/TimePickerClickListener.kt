/*
 * Opens a time picker anchored to a view that is held in a shared reference.
 */
package com.vellevex.project.ui.activity

import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.internal.Ref

internal class TimePickerClickListener(private val picker: TimePickerView?, private val ref: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The reference is read at click time, and a null picker does nothing.
        picker?.show(ref.element as View?)
    }
}
