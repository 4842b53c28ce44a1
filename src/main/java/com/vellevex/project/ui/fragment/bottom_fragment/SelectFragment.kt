package com.vellevex.project.ui.fragment.bottom_fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.fragment.BaseBottomDialogFragment
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R

@SuppressLint("ValidFragment")
class SelectFragment<T : BaseSelectT> : BaseBottomDialogFragment(), View.OnClickListener {

    /**
     * Created with the dialog, so setType can be called before initViews. The child's adapter only
     * exists once its view is created.
     */
    private var itemFragment: ItemFragment<T>? = ItemFragment()

    /**
     * Appends and never replaces, so repeated calls keep earlier items. It also reveals the
     * container that initViews hides. Before initViews, container is null and nothing is shown.
     */
    fun addItems(datas: List<T>) {
        container?.setVisible(true)
        itemFragment?.items?.addAll(datas)
        itemFragment?.adapter?.setNewData(itemFragment?.items)
        itemFragment?.adapter?.notifyDataSetChanged()
    }


    private var container: FrameLayout? = null
    override fun initViews(root: View, bundle: Bundle?) {
        itemFragment?.let {
            childFragmentManager.beginTransaction().apply {
                b(R.id.mBottomContainer, it)
            }.a()
        }


        root.findViewById<TextView>(R.id.tv_sure)?.onClick2(this)

        container = root.findViewById<FrameLayout>(R.id.mBottomContainer)


        container?.setVisible(false)
        root.findViewById<TextView>(R.id.tv_cancel)?.onClick2(this)
        root.findViewById<TextView>(R.id.tv_sure)?.onClick2(this)

    }

    private var cancelListener: OnCancelLinstener? = null
    private var sureListener: OnSureLinstener<T>? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                cancelListener?.onCancel()
                dismissDialog()
            }
            R.id.tv_sure -> {


                val selectedItems = this.itemFragment!!.selectedItems

                // With nothing selected, a toast is shown and the dialog still closes without
                // calling the sure listener.
                if (selectedItems.size <= 0) {
                    RxToast.show("请选择至少一个条目")
                    dismissDialog()
                    return
                }

                sureListener?.onSure(this.itemFragment!!.selectedItems)

                dismissDialog()
            }
        }
    }

    fun setOnSureListener(listener: OnSureLinstener<T>) {
        this.sureListener = listener
    }

    private var type: TYPE = TYPE.MUTILE

    fun setType(type: TYPE) {
        this.type = type
        // The child reads multiSelect on every check change, so the mode applies from the next
        // tap.
        itemFragment?.multiSelect = this.type == TYPE.MUTILE
    }

    enum class TYPE {
        SINGLE,
        MUTILE
    }


    interface OnCancelLinstener {
        fun onCancel()
    }

    interface OnSureLinstener<T> {
        fun onSure(selected: Set<T>)
    }
}
