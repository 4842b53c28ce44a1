package com.vellevex.project.ui.fragment.bottom_fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentManager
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
                replace(R.id.mBottomContainer, it)
            }.commit()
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
                dismiss()
            }
            R.id.tv_sure -> {


                val selectedItems = this.itemFragment!!.selectedItems

                // With nothing selected, a toast is shown and the dialog still closes without
                // calling the sure listener.
                if (selectedItems.size <= 0) {
                    RxToast.show("请选择至少一个条目")
                    dismiss()
                    return
                }

                sureListener?.onSure(this.itemFragment!!.selectedItems)

                dismiss()
            }
        }
    }

    fun setOnSureListener(listener: OnSureLinstener<T>?) {
        this.sureListener = listener
    }

    /** The spelling some screens call it by. */
    fun setOnSureLinstener(listener: OnSureLinstener<T>?) = setOnSureListener(listener)

    /**
     * The sure listener as a property, for screens that assign it; the accessors get other JVM
     * names than setOnSureListener.
     */
    var onSureListener: OnSureLinstener<T>?
        @JvmName("sureListener") get() = sureListener
        @JvmName("assignSureListener") set(value) {
            sureListener = value
        }

    /** Replaces the items, where addItems appends. */
    fun setData(datas: List<T>) {
        itemFragment?.items?.clear()
        addItems(datas)
    }

    fun setItems(datas: List<T>) = setData(datas)

    /**
     * Sets the items and the ones shown checked. Screens call it from a background thread, so the
     * work is posted to the main thread.
     */
    fun initData(datas: List<T>?, selected: Set<T>) {
        Handler(Looper.getMainLooper()).post {
            itemFragment?.selectedItems?.apply {
                clear()
                addAll(selected)
            }
            setData(datas ?: emptyList())
        }
    }

    fun showDialog(manager: FragmentManager?, tag: String?) = show(manager, tag)

    fun showFragment(manager: FragmentManager?, tag: String?) = show(manager, tag)

    /**
     * Screens assign type or call setType; both set the child's mode. The accessors get other JVM
     * names because setType is a function of its own here.
     */
    var type: TYPE = TYPE.MUTILE
        @JvmName("selectionType") get
        @JvmName("assignSelectionType") set(value) {
            field = value
            itemFragment?.multiSelect = value == TYPE.MUTILE
        }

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
