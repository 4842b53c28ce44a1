/*
 * Bottom dialog that hosts an ItemFragment as a child and returns the user's choice. addDatas
 * appends to the child's list and refreshes its adapter, and setType switches the child between
 * single and multiple selection. The child is created with this dialog, so both calls work before
 * the views exist. Confirming hands the child's live selected set to sureListener and closes,
 * while cancelling notifies the cancel listener and closes.
 */
package com.vellevex.user.ui.fragment.bottom_fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.fragment.BaseBottomDialogFragment
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R

@SuppressLint("ValidFragment")
class SelectFragment<T:BaseSelectT> : BaseBottomDialogFragment(), View.OnClickListener {
    private var itemFragment: ItemFragment<T>? = ItemFragment()
    private var container: FrameLayout? = null
    /**
     * MUTILE by default, matching ItemFragment's multiSelect = true.
     */
    private var type = TYPE.MUTILE
    var sureListener: OnSureLinstener<T>? = null
    private var cancelListener: OnCancelLinstener? = null

    enum class TYPE {
        SINGLE,
        MUTILE
    }

    fun addDatas(datas: List<T>) {
        // Null until initViews has run, so the container is shown only when data arrives later.
        container?.apply {
            setVisible(true)
        }
        itemFragment?.getDatas()?.addAll(datas)

        // The adapter gets the same list instance that ItemFragment keeps.
        itemFragment?.getAdapter()?.setNewData(itemFragment?.getDatas())
        itemFragment?.getAdapter()?.notifyDataSetChanged()
    }


    override fun initViews(root: View, savedInstanceState: Bundle?) {
        itemFragment?.let {
            childFragmentManager.beginTransaction().run {
                replace(R.id.mBottomContainer, it)
                commit()
            }
        }
        root.findViewById<TextView>(R.id.tv_sure)?.onClick2(this)
        container = root.findViewById<FrameLayout>(R.id.mBottomContainer)
        // The list area stays hidden until at least one item has been added.
        container?.apply { setVisible((itemFragment?.getDatas()?.size ?: 0) > 0) }
        root.findViewById<TextView>(R.id.tv_cancel)?.onClick2(this)
        root.findViewById<TextView>(R.id.tv_sure)?.onClick2(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                cancelListener?.onCancel()
                dismiss()
            }
            R.id.tv_sure -> {
                val selectedSet = itemFragment!!.getSelected()
                // An empty selection shows a toast and keeps the dialog open, without calling
                // sureListener.
                if (selectedSet.size <= 0) {
                    RxToast.showToast("请选择至少一个条目")
                    return
                }
                // The listener receives the live set, so later checkbox changes still show up in
                // it.
                sureListener?.onSure(itemFragment!!.getSelected())
                dismiss()
            }
        }
    }

    interface OnSureLinstener<T> {
        fun onSure(selected: MutableSet<T>)
    }
    interface OnCancelLinstener {
        fun onCancel()
    }


    fun setOnSureListener(listener: OnSureLinstener<T>?) {
        sureListener = listener
    }

    fun setType(type: TYPE) {
        this.type = type
        itemFragment?.setMultiSelect(this.type == TYPE.MUTILE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
