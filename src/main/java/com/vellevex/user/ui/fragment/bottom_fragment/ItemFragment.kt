/*
 * Shows a list of selectable items in a RecyclerView and records which ones the user checks. The
 * host fills getDatas() and reads getSelected(), and both calls return the live collections, not
 * copies. The inner Adapter binds each row and attaches a checkbox listener that updates
 * `selected`. In single-select mode that listener first clears `selected` and unchecks every
 * checkbox in `checkBoxes`. The adapter exists only after onViewCreated, so getAdapter() returns
 * null before that.
 */
package com.vellevex.user.ui.fragment.bottom_fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vellevex.user.R
import kotlinx.android.synthetic.main.fragment_select_layout.*

class ItemFragment<T : BaseSelectT> : Fragment() {

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: Adapter? = null
    // When false, checking any row first clears every other selection.
    private var multiSelect = true
    // Backing list for the rows; SelectFragment appends to it and hands it to the adapter.
    private var datas = mutableListOf<T>()
    // Items currently checked by the user, changed only by checkbox listeners, never by binding.
    private var selected = mutableSetOf<T>()
    // Every checkbox of this view, so single-select mode can uncheck all visible rows. Holds views,
    // not items.
    private val checkBoxes = hashSetOf<CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_layout, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(activity)
        mRecyclerview.layoutManager = layoutManager
        mRecyclerview.setHasFixedSize(true)
        adapter = Adapter()
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mRecyclerview.adapter = adapter
        mRecyclerview.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })
    }

    // Null until onViewCreated has run.
    fun getAdapter(): Adapter? {
        return adapter
    }

    fun getDatas(): MutableList<T> {
        return datas
    }

    fun getSelected(): MutableSet<T> {
        return selected
    }

    fun isMultiSelect(): Boolean {
        return multiSelect
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }


    inner class Adapter : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_type_layout, null) {

        private val requestOptions = RequestOptions().override(480,480).placeholder(R.color.grey_300).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE)
        override fun convert(helper: BaseViewHolder, item: T) {
            // Recycled rows return the same CheckBox, so the set keeps one entry per view.
            checkBoxes.add(helper.getView(R.id.mStataCb))

            helper.setText(R.id.mNameTv, item.name())
            helper.setText(R.id.mRightTv, item.rightText())
            // Removing the old listener first stops setChecked below from firing the handler left
            // by the item this recycled view showed before.
            helper.getView<CheckBox>(R.id.mStataCb)?.setOnCheckedChangeListener(null)
            // The box starts from item.select(); with no listener attached, `selected` is not
            // updated here.
            helper.setChecked(R.id.mStataCb,item.select())
            // Clicking anywhere on the row toggles the box, which then runs the listener below.
            helper.itemView.setOnClickListener {helper.setChecked(R.id.mStataCb,!(helper.getView<View>(R.id.mStataCb) as CheckBox).isChecked)}
            helper.getView<net.qiujuer.genius.ui.widget.CheckBox>(R.id.mStataCb)?.setOnCheckedChangeListener { buttonView, isChecked ->
                // In single-select mode only the newly checked item stays selected
                if (!multiSelect) {
                    selected.clear()
                    checkBoxes.forEach {
                        it.isChecked = false
                    }
                }

                // The loop above also unchecks this box, so its state is set again here.
                buttonView.isChecked = isChecked
                if (isChecked) selected.add(item)
                else selected.remove(item)
            }


        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to views of the destroyed layout.
        checkBoxes.clear()
    }
}
