/*
 * Bottom dialog that hosts a UnitItemFragment and returns its selection through OnSureLinstener.
 * initViews attaches the child and hides its container. setDatas shows the container and loads the
 * tree, so it has to follow initViews and the creation of the child's view. Sure passes the
 * child's selectedItems to the listener and then dismisses the dialog.
 */
package com.vellevex.project.ui.fragment.bottom_fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.fragment.BaseBottomDialogFragment
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R

class UnitSelectFragment<T : BaseSelectT, M : BaseSelectT> : BaseBottomDialogFragment(), View.OnClickListener {

    /**
     * Created together with the dialog so that setDatas can reach it; attached in initViews.
     */
    private var unitItemFragment: UnitItemFragment<T, M>? = UnitItemFragment()

    fun setDatas(datas:List<T>) {
        container?.setVisible(true)
        unitItemFragment?.loadItems(datas)
    }


    private var container: FrameLayout? = null
    override fun initViews(root: View, bundle: Bundle?) {
        unitItemFragment?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.mBottomContainer, it)
            }.commit()
        }


        root.findViewById<TextView>(R.id.tv_sure)?.onClick2(this)

        container = root.findViewById<FrameLayout>(R.id.mBottomContainer)


        // Hidden until setDatas supplies something to show.
        container?.setVisible(false)
        root.findViewById<TextView>(R.id.tv_cancel)?.onClick2(this)
        root.findViewById<TextView>(R.id.tv_sure)?.onClick2(this)

    }

    private var cancelListener: OnCancelLinstener? = null
    private var sureListener: OnSureLinstener<M>? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                cancelListener?.onCancel()
                dismiss()
            }
            R.id.tv_sure -> {


                val selectedItems = this.unitItemFragment!!.selectedItems

                // With nothing selected, a toast is shown and the dialog closes without calling
                // the listener.
                if (selectedItems.size <= 0) {
                    RxToast.show("请选择至少一个条目")
                    dismiss()
                    return
                }

                // The listener receives the child's own selectedItems set.
                sureListener?.onSure(this.unitItemFragment!!.selectedItems)

                dismiss()
            }
        }
    }

    fun setOnSureListener(listener: OnSureLinstener<M>) {
        this.sureListener = listener
    }


    interface OnCancelLinstener {
        fun onCancel()
    }

    interface OnSureLinstener<M> {
        fun onSure(selected: Set<M>)
    }
}
